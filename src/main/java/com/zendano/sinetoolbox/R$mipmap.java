package com.zendano.sinetoolbox;

/**
 * Holds the integer resource ID of the ic_launcher mipmap resource.
 */
public final class R$mipmap {
  public static int ic_launcher=0x7f0d0000;
  private R$mipmap() {}
}
