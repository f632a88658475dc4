package com.zendano.sinetoolbox;

/**
 * Holds integer style resource IDs for the app themes and the PageTitle style.
 */
public final class R$style {
  public static int Base_Theme_SineToolBox=0x7f100072;
  public static int Base_Theme_SineToolBoxNoSwipe=0x7f100073;
  public static int PageTitle=0x7f100132;
  public static int Theme_SineToolBox=0x7f100265;
  private R$style() {}
}
