/*
 * Reads and writes the max and min range integers of a FeedSlideConf through a JSONObject; the
 * public overrides cast the generic model and delegate to private static helpers.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.FeedSlideConf;
import com.mv.bl.TextDecoder;

import app.codec.strings.internal.runtime.StringDecoder;

import org.json.JSONObject;

public final class en implements d_2 {

    @Override
    public final void a(b_2 jsontomodel, JSONObject jsonobject) {
        a((FeedSlideConf) jsontomodel, jsonobject);
    }

    @Override
    public final JSONObject b(b_2 jsontomodel, JSONObject jsonobject) {
        return b((FeedSlideConf) jsontomodel, jsonobject);
    }

    private static void a(FeedSlideConf feedslideconf, JSONObject jsonobject) {
        // Both ranges fall back to 0 through optInt when their keys are missing, and a null object
        // leaves the model unchanged.
        if (jsonobject != null) {
            feedslideconf.maxRange = jsonobject.optInt(StringDecoder.decodeString(new byte[]{}, 116));
            feedslideconf.minRange = jsonobject.optInt(StringDecoder.decodeString(new byte[]{}, 132));
            return;
        }
    }

    private static JSONObject b(FeedSlideConf feedslideconf, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // A range of 0 is omitted, so a conf with max 10 and min 0 writes only the max key.
        if (feedslideconf.maxRange != 0) {
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecoder.decodeString(new byte[]{}, 172), feedslideconf.maxRange);
        }
        if (feedslideconf.minRange != 0) {
            com.kwad.sdk.utils.z.putValue(jsonobject, TextDecoder.decode(new byte[]{}, 204), feedslideconf.minRange);
        }
        return jsonobject;
    }
}
