// Stands in for the Kuaishou ad SDK (not part of this source): the common parameters of a commercial log record.
package com.kwad.sdk.commercial;

import com.kwad.sdk.commercial.params.CommercialInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CommercialParamsBuilder {
    public static JSONObject build(AdTemplate template) {
        CommercialInfo info = new CommercialInfo();
        info.setAdTemplate(template);
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, "creativeId", info.creativeId);
        JsonUtils.putValue(json, "llsid", info.llsid);
        JsonUtils.putValue(json, "posId", info.posId);
        return json;
    }

    public static JSONObject buildParams(AdTemplate template) {
        return build(template);
    }

    public static JSONObject forTemplate(AdTemplate template) {
        return build(template);
    }

    public static JSONObject fromTemplate(AdTemplate template) {
        return build(template);
    }

    public static JSONObject forAdStyle(int adStyle) {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, "adStyle", adStyle);
        return json;
    }

    // Codes reported as they are.
    public static int toErrorCode(int code) {
        return code;
    }
}
