/*
 * A class that cannot be instantiated and holds one native method returning a string.
 */
package com.ads;

public final class NativeKeys {

  private NativeKeys() {
  }

  public static native String LlpMFfNLcYkcAMeYBr();

}
