/*
 * Loads a class by name through ReflectionUtils, calls a named method on it with the Context and
 * casts the result to String. Any failure, such as a missing class, a missing method or a
 * non-String result, is caught and "" is returned.
 */
package com.kwad.sdk.core.e.oaid;

import android.content.Context;

import app.codec.strings.text.runtime.StringDecoder;

import com.kwad.sdk.utils.ReflectionUtils;
import com.mv.bl.ExactReader;

public final class ReflectOaidFetcher {
    private Context mContext;

    public ReflectOaidFetcher(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        try {
            str = (String) ReflectionUtils.callMethod(ReflectionUtils.forName(ExactReader.decodeString(new byte[]{}, 142)), ExactReader.decodeString(new byte[]{}, 167), this.mContext);
            new StringBuilder(StringDecoder.decodeString(new byte[]{}, 16)).append(str);
            return str;
        } catch (Exception unused) {
            return str;
        }
    }
}
