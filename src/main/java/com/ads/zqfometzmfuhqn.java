package com.ads;

import android.util.Log;

import app.codec.strings.text.decode.TextDecoder;

public class zqfometzmfuhqn {

    public interface Logger2 {
        void log(int level, String tag, String message);
    }

    private static Logger2 logger = null;

    public static void setLogger(Logger2 logger) {
        zqfometzmfuhqn.logger = logger;
    }

    public static void tYMYTj(int level, String tag, String message) {
        Logger2 current = logger;
        if(current != null)
            current.log(level, tag, message);
        else
            Log.e(TextDecoder.decodeString(new byte[]{}, 76), TextDecoder.decodeString(new byte[]{}, 170));
    }

    public static native void COxyFmrBPYBQXAITx(String value);
    public static native void DWcQvJwuYrlht();
    public static native void DpxbrT(int value);
    public static native void NNGEB(String key, String name, float value);
    public static native void OgslJqcEffwZYheuu(int type, String data, int count);
    public static native void PiVEb();
    public static native void UeKfZRfFQ();
    public static native void VbnPTjcIMcc();
    public static native void WbLMNCqbYjrSyNG(String name, int count, float value);
    public static native void ZQfsxc(String first, String second, String third, String fourth);
    public static native void aOHKsZvZOUUiXDT(String key, String value);
    public static native void ffpztl(String first, String second, String third, String fourth);
    public static native void glJVtUaXGdjiQfMM(String value);
    public static native void kRwnIMLCzRLNInEKtTuc(String name, int count, float value);
    public static native void lPGLdPNYTLbEEBWlG();
    public static native void sUUN(String first, String second, String third, float value, String fourth, String fifth, String sixth);
    public static native void tPutuj(String name, int count, float value);
    public static native void tSlAKP();
    public static native void vzvoWOKFb(String key, String name, float value);
    public static native void zOzfWfE(String name, float value);
}
