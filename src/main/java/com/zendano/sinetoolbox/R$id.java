package com.zendano.sinetoolbox;

/**
 * Holds integer view IDs for findViewById. The About screen uses about_updateTip,
 * AboutNewlogActivity uses the two last_update views, and ErrorDialog uses the two err_dialog
 * views to set their texts.
 */
public final class R$id {
  public static int about_updateTip=0x7f08000e;
  public static int dpiInput=0x7f08009e;
  public static int err_dialog_content=0x7f0800b3;
  public static int err_dialog_title=0x7f0800b4;
  public static int last_update_content=0x7f0800e8;
  public static int last_update_title=0x7f0800e9;
  public static int root_shell_launcher=0x7f080160;
  public static int root_shell_right_linear=0x7f080161;
  public static int selinux_togglebutton=0x7f080189;
  public static int shell_edittext=0x7f08018c;
  public static int shell_status=0x7f08018d;
  public static int shell_statustext=0x7f08018e;
  private R$id() {}
}
