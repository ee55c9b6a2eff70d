/*
 * Adapts a ComponentFunction call into a typed onCall. If the first argument is a String, it is
 * parsed as JSON into ActionParams. Otherwise a built-in default string is parsed instead.
 */
package com.kwad.components.core.webview.tachikoma.function;

import androidx.annotation.Nullable;

import com.kwad.components.core.webview.jshandler.JsActionHandler;
import com.kwad.sdk.components.ComponentFunction;
import com.kwad.sdk.core.log.Log2;

import app.codec.strings.text.decoder.ByteStringDecoder;

import org.json.JSONObject;

public abstract class AbstractTachikomaCall implements ComponentFunction {
    @Override
    public final Object call(@Nullable Object... objArr) {
        try {
            String decodeString = ByteStringDecoder.decodeString(new byte[]{}, 125);
            // A null argument array, an empty one or a non-String first argument falls back to the
            // default.
            if (objArr != null && objArr.length > 0 && (objArr[0] instanceof String)) {
                decodeString = (String) objArr[0];
            }
            JsActionHandler.ActionParams params = new JsActionHandler.ActionParams();
            params.parseJson(new JSONObject(decodeString));
            onCall(params);
        } catch (Throwable th) {
            // Any failure, including bad JSON or an exception thrown by onCall, is logged, and the
            // method returns null in every case.
            Log2.printStackTraceOnly(th);
        }
        return null;
    }

    public abstract void onCall(JsActionHandler.ActionParams param);
}
