/*
 * Static bridge to native code: every method below is implemented in a native library, and the
 * class initializer loads that library by a decoded name. The first use of any member triggers
 * that load, and the private constructor keeps the class from being instantiated.
 */
package com.renmeno.u;

import android.app.Activity;
import android.content.Context;

import com.mv.bl.StringDecoder;

public final class Nnsk {

    static {
        // If the library cannot be found, loadLibrary throws UnsatisfiedLinkError and this class
        // fails to initialise, so every later call fails too.
        System.loadLibrary(StringDecoder.decodeString(new byte[]{}, 28));
    }

    private Nnsk() {
    }

    public static native boolean IiILlLi1liL();

    public static native int a80();

    public static native int ad99(int code);

    public static native int b08();

    public static native String[] bb0b(String value);

    public static native String[] bef();

    public static native int d00();

    public static native String d4b();

    public static native String[] e33();

    public static native String eec();

    public static native String f26f(Activity activity);

    public static native int f544(Object value);

    public static native int f547(String name);

    public static native String f560(Context context);

    public static native String f64d(String value);

    public static native int f841(String value);

    public static native String ILlL1LL1l(int code);
}
