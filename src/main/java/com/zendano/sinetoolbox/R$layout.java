package com.zendano.sinetoolbox;

/**
 * Holds integer layout resource IDs passed to setContentView. Each activity sets its own layout in
 * onCreate. AboutActivity also swaps to activity_about_log or activity_about_egg in place on
 * clicks, replacing its view tree instead of starting a new screen. findViewById returns null for
 * any ID the current layout lacks, so later lookups must match the layout in place.
 */
public final class R$layout {
  public static int activity_about=0x7f0b001c;
  public static int activity_about_egg=0x7f0b001d;
  public static int activity_about_kiss=0x7f0b001e;
  public static int activity_about_log=0x7f0b001f;
  public static int activity_about_new_log=0x7f0b0020;
  public static int activity_error_cert=0x7f0b0021;
  public static int activity_error_dialog=0x7f0b0022;
  public static int activity_main=0x7f0b0023;
  public static int activity_open=0x7f0b0024;
  public static int activity_remount=0x7f0b0025;
  public static int activity_root=0x7f0b0026;
  public static int activity_root_check=0x7f0b0027;
  public static int activity_root_dpi=0x7f0b0028;
  public static int activity_root_reboot=0x7f0b0029;
  public static int activity_root_reboot_tip=0x7f0b002a;
  public static int activity_root_remount_tip=0x7f0b002b;
  public static int activity_root_shell=0x7f0b002c;
  public static int activity_root_shell_first=0x7f0b002d;
  public static int activity_root_shell_second=0x7f0b002e;
  public static int activity_root_shell_third=0x7f0b002f;
  public static int activity_setting=0x7f0b0030;
  public static int activity_shell_remove_tip=0x7f0b0031;
  private R$layout() {}
}
