package com.base.library.util;

/**
 * Static helpers of the library, callable from Java and Kotlin.
 */
public class Utils {

  private Utils() {
  }

  public static void toast(String msg) {
    ToastExt.showShort(msg);
  }
}
