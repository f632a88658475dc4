package com.zendano.sinetoolbox;

/**
 * Holds integer resource IDs for drawable resources such as buttons, frames, backgrounds, logos
 * and launcher icons. Each ID has to be resolved through Resources or a view setter to obtain the
 * image.
 */
public final class R$drawable {
  public static int alipay=0x7f070077;
  public static int anim_button_touch=0x7f070078;
  public static int big_button_green=0x7f07007b;
  public static int big_button_red=0x7f07007c;
  public static int blur_bg=0x7f07007d;
  public static int developer=0x7f07008b;
  public static int frame_center=0x7f07008c;
  public static int frame_left=0x7f07008d;
  public static int frame_right=0x7f07008e;
  public static int ic_launcher=0x7f070093;
  public static int item_decorate=0x7f07009c;
  public static int kk=0x7f07009d;
  public static int list_button=0x7f07009e;
  public static int list_toggle_button=0x7f07009f;
  public static int logo=0x7f0700a0;
  public static int qrcode=0x7f0700e8;
  public static int weixin=0x7f0700ec;
  private R$drawable() {}
}
