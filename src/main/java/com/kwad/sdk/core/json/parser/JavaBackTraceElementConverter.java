/*
 * Converts a crash stack-frame record, JavaBackTraceElement, to and from a JSONObject holding the
 * declaring class and three boolean flags. The public overrides cast the generic JsonModel and
 * hand it to the typed private methods, so another model type throws ClassCastException. Writing
 * emits only a non-empty class name and flags that are true.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.message.JavaBackTraceElement;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import strings.codec.runtime.support.text.TextDecoder;

import org.json.JSONObject;

public final class JavaBackTraceElementConverter implements JsonConverter {

    @Override
    public final void readFromJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFromJson((JavaBackTraceElement) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((JavaBackTraceElement) jsonModel, jsonObject);
    }

    private static void readFromJson(JavaBackTraceElement javaBackTraceElement, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        javaBackTraceElement.mDeclaringClass =
                jsonObject.optString(StringDecoder.decode(new byte[]{}, 130));
        // optString returns the text "null" for an explicit JSON null and "" for a missing key;
        // both become "" here.
        if (JSONObject.NULL.toString().equals(javaBackTraceElement.mDeclaringClass)) {
            javaBackTraceElement.mDeclaringClass = "";
        }
        // optBoolean gives false for a missing key or a value that is not a boolean, so missing
        // flags read as false.
        javaBackTraceElement.mIsTitle =
                jsonObject.optBoolean(TextDecoder.decode(new byte[]{}, 55));
        javaBackTraceElement.mIsCausedBy =
                jsonObject.optBoolean(TextDecoder.decode(new byte[]{}, 117));
        javaBackTraceElement.mIsNative =
                jsonObject.optBoolean(TextDecoder.decode(new byte[]{}, 134));
    }

    /**
     * With a null argument a new JSONObject is created; otherwise the caller's object is added to
     * and returned.
     */
    private static JSONObject writeToJson(JavaBackTraceElement javaBackTraceElement, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (javaBackTraceElement.mDeclaringClass != null && !javaBackTraceElement.mDeclaringClass.equals("")) {
            JsonUtils
                    .putValue(jsonObject, StringDecoder.decode(new byte[]{}, 80),
                            javaBackTraceElement.mDeclaringClass);
        }
        // False flags are left out, so a reader that treats a missing key as false sees the same
        // value.
        if (javaBackTraceElement.mIsTitle) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 159),
                    javaBackTraceElement.mIsTitle);
        }
        if (javaBackTraceElement.mIsCausedBy) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 18),
                    javaBackTraceElement.mIsCausedBy);
        }
        if (javaBackTraceElement.mIsNative) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 111),
                    javaBackTraceElement.mIsNative);
        }
        return jsonObject;
    }
}
