/*
 * Forwards error messages to LogManager.logError, each with a fixed tag and an optional throwable.
 * Every e overload formats its text through buildMessage. The overload that takes one string and a
 * throwable passes an empty second part.
 */
package com.kwad.library.solder.lib;

import com.mv.bl.StringDecoder;

import app.logging.facade.LogManager;
import app.util.text.codec.impl.StringCodec;

public final class SolderLog {
    private static String buildMessage(String str, String str2) {
        // Joins a fixed prefix, the first part, a separator, the second part and a suffix;
        // emptyString adds nothing.
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 80));
        sb.append(str);
        sb.append(StringCodec.decode(new byte[]{}, 182));
        sb.append(str2);
        sb.append(StringDecoder.decode(new byte[]{}, 85));
        sb.append(emptyString());
        return sb.toString();
    }

    public static void e(String str, Throwable th) {
        LogManager.logError(StringDecoder.decode(new byte[]{}, 230), buildMessage(str, ""), th);
    }

    public static void e(String str, String str2, Throwable th) {
        LogManager.logError(StringCodec.decode(new byte[]{}, 121), buildMessage(str, str2), th);
    }

    public static void e(String str, String str2) {
        // Logged without a throwable, so null is passed.
        LogManager.logError(StringCodec.decode(new byte[]{}, 122), buildMessage(str, str2), null);
    }

    private static String emptyString() {
        return "";
    }
}
