/*
 * Reads an AdStyleInfo.FeedAdInfo's template text and height ratio out of a JSONObject and writes
 * them back into one. The two public overrides cast the generic model to FeedAdInfo, so passing
 * any other type throws ClassCastException, and hand off to the private static reader and writer.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.mv.bl.TextDecoder;

import app.codec.strings.internal.runtime.StringDecoder;

import org.json.JSONObject;

public final class ei implements d_2 {

    @Override
    public final void a(b_2 jsontomodel, JSONObject jsonobject) {
        a((AdStyleInfo.FeedAdInfo) jsontomodel, jsonobject);
    }

    @Override
    public final JSONObject b(b_2 jsontomodel, JSONObject jsonobject) {
        return b((AdStyleInfo.FeedAdInfo) jsontomodel, jsonobject);
    }

    /**
     * A null object leaves the model untouched; otherwise both fields are overwritten, and a
     * missing template key gives optString's empty string.
     */
    private static void a(AdStyleInfo.FeedAdInfo feedadinfo, JSONObject jsonobject) {
        if (jsonobject != null) {
            feedadinfo.templateConfig = jsonobject.optString(StringDecoder.decodeString(new byte[]{}, 50));
            if (JSONObject.NULL.toString().equals(feedadinfo.templateConfig)) {
                feedadinfo.templateConfig = "";
            }
            feedadinfo.heightRatio = jsonobject.optDouble(TextDecoder.decode(new byte[]{}, 127));
            return;
        }
    }

    private static JSONObject b(AdStyleInfo.FeedAdInfo feedadinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        if (feedadinfo.templateConfig != null && !feedadinfo.templateConfig.equals("")) {
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecoder.decodeString(new byte[]{}, 122), feedadinfo.templateConfig);
        }
        // Zero counts as unset, so a ratio of 0.0 is left out of the output.
        if (feedadinfo.heightRatio != 0.0D) {
            com.kwad.sdk.utils.z.putValue(jsonobject, TextDecoder.decode(new byte[]{}, 122), feedadinfo.heightRatio);
        }
        return jsonobject;
    }
}
