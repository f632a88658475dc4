package com.zendano.sinetoolbox;

/**
 * Holds integer string-resource IDs for screen titles, button labels and about texts.
 * MoyeAPP.checkCertificate reads app_developer and app_cib through getString and compares them
 * with exact texts. Editing either string makes certification fail, and the gated screens then
 * open the error screen instead.
 */
public final class R$string {
  public static int about_app=0x7f0f001b;
  public static int about_button=0x7f0f001c;
  public static int activity_open_title=0x7f0f001d;
  public static int activity_remount_title=0x7f0f001e;
  public static int activity_root_dpi_title=0x7f0f001f;
  public static int activity_root_reboot_title=0x7f0f0020;
  public static int activity_root_title=0x7f0f0021;
  public static int activity_setting_title=0x7f0f0022;
  public static int app_cib=0x7f0f0024;
  public static int app_describe=0x7f0f0025;
  public static int app_developer=0x7f0f0026;
  public static int app_name=0x7f0f0027;
  public static int app_version=0x7f0f0028;
  public static int kiss_me=0x7f0f003c;
  public static int open_button=0x7f0f009c;
  public static int root_button=0x7f0f00a2;
  public static int root_check=0x7f0f00a3;
  public static int root_shell_second=0x7f0f00a4;
  public static int root_shell_third=0x7f0f00a5;
  public static int root_shell_title=0x7f0f00a6;
  public static int setting_button=0x7f0f00ab;
  public static int update_log=0x7f0f00af;
  private R$string() {}
}
