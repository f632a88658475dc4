package com.zendano.sinetoolbox;

/**
 * Holds integer resource IDs for the app's color resources: button and toggle-button states, font
 * colors for titles, descriptions and errors, and list, page and tip backgrounds. The fields are
 * IDs, so an actual color needs a Resources lookup.
 */
public final class R$color {
  public static int button_default=0x7f050027;
  public static int button_pressed=0x7f05002a;
  public static int button_toggle_checked_default=0x7f05002b;
  public static int button_toggle_checked_pressed=0x7f05002c;
  public static int button_toggle_default=0x7f05002d;
  public static int button_toggle_pressed=0x7f05002e;
  public static int font_describe=0x7f05005f;
  public static int font_error=0x7f050060;
  public static int font_pagetitle=0x7f050061;
  public static int font_subtitle=0x7f050062;
  public static int font_title=0x7f050063;
  public static int list_bg=0x7f050068;
  public static int list_line=0x7f050069;
  public static int page_bg=0x7f050274;
  public static int tip_bg=0x7f050289;
  private R$color() {}
}
