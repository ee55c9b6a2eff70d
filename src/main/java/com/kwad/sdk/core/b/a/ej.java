/*
 * Moves the four long fields of a FeedErrorInfo between the model and a JSONObject. The public
 * methods cast the incoming model to FeedErrorInfo and delegate to private static helpers: the
 * reader overwrites the fields from the object, and the writer adds the non-zero ones to it.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.ad.feed.monitor.FeedErrorInfo;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.mv.bl.TextDecoder;

import app.codec.strings.internal.runtime.StringDecoder;

import org.json.JSONObject;

public final class ej implements d_2 {

    @Override
    public final void a(b_2 jsontomodel, JSONObject jsonobject) {
        a((FeedErrorInfo) jsontomodel, jsonobject);
    }

    @Override
    public final JSONObject b(b_2 jsontomodel, JSONObject jsonobject) {
        return b((FeedErrorInfo) jsontomodel, jsonobject);
    }

    /**
     * Nothing is read from a null object; otherwise each field is set with optLong, which gives 0
     * for a missing key, so the model can end up holding zeros.
     */
    private static void a(FeedErrorInfo feederrorinfo, JSONObject jsonobject) {
        if (jsonobject != null) {
            feederrorinfo.materialType = jsonobject.optLong(TextDecoder.decode(new byte[]{}, 130));
            feederrorinfo.width = jsonobject.optLong(TextDecoder.decode(new byte[]{}, 233));
            feederrorinfo.feedType = jsonobject.optLong(TextDecoder.decode(new byte[]{}, 253));
            feederrorinfo.errorType = jsonobject.optLong(StringDecoder.decodeString(new byte[]{}, 241));
            return;
        }
    }

    /**
     * Writes into the caller's object when one is given, creates a fresh one only for null, and
     * returns whichever was used.
     */
    private static JSONObject b(FeedErrorInfo feederrorinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // A value of 0 is treated as unset and skipped, matching the 0 that the reader yields for
        // a missing key.
        if (feederrorinfo.materialType != 0L) {
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecoder.decodeString(new byte[]{}, 104), feederrorinfo.materialType);
        }
        if (feederrorinfo.width != 0L) {
            com.kwad.sdk.utils.z.putValue(jsonobject, TextDecoder.decode(new byte[]{}, 38), feederrorinfo.width);
        }
        if (feederrorinfo.feedType != 0L) {
            com.kwad.sdk.utils.z.putValue(jsonobject, TextDecoder.decode(new byte[]{}, 40), feederrorinfo.feedType);
        }
        if (feederrorinfo.errorType != 0L) {
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecoder.decodeString(new byte[]{}, 253), feederrorinfo.errorType);
        }
        return jsonobject;
    }
}
