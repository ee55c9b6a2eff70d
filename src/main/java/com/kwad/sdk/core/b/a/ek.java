/*
 * Carries the interaction info of an AdMatrixInfo.FeedInfo between the model and a JSONObject; the
 * public overrides cast the generic model and delegate to the private static reader and writer.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.mv.bl.TextDecoder;

import org.json.JSONObject;

public final class ek implements d_2 {

    @Override
    public final void a(b_2 jsontomodel, JSONObject jsonobject) {
        a((AdMatrixInfo.FeedInfo) jsontomodel, jsonobject);
    }

    @Override
    public final JSONObject b(b_2 jsontomodel, JSONObject jsonobject) {
        return b((AdMatrixInfo.FeedInfo) jsontomodel, jsonobject);
    }

    private static void a(AdMatrixInfo.FeedInfo feedinfo, JSONObject jsonobject) {
        if (jsonobject != null) {
            // A fresh AdInteractionInfo replaces any earlier one before parsing; when the nested
            // key is absent, optJSONObject returns null and that null is what parseJson receives.
            feedinfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
            feedinfo.interactionInfo.parseJson(jsonobject.optJSONObject(TextDecoder.decode(new byte[]{}, 225)));
            return;
        }
    }

    private static JSONObject b(AdMatrixInfo.FeedInfo feedinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        com.kwad.sdk.utils.z.a(jsonobject, TextDecoder.decode(new byte[]{}, 190), feedinfo.interactionInfo);
        return jsonobject;
    }
}
