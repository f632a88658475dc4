package com.zendano.sinetoolbox;

/**
 * Holds the integer resource ID of the debug_mode boolean resource.
 */
public final class R$bool {
  public static int debug_mode=0x7f040002;
  private R$bool() {}
}
