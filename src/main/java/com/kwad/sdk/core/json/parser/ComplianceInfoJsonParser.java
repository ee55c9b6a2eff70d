/*
 * Maps the four integer flags of AdInfo.ComplianceInfo to and from a JSONObject. parseJson and
 * toJson cast the JsonModel, so passing another model type throws ClassCastException, and then
 * hand off to the static reader and writer. Keys come from StringDecoder or TextDecoder calls made
 * on each access.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.TextDecoder;

import app.codec.strings.decode.impl.StringDecoder;

import org.json.JSONObject;

public final class ComplianceInfoJsonParser implements JsonConverter {
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonobject) {
        readCompliance((AdInfo.ComplianceInfo) jsonModel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonobject) {
        return writeCompliance((AdInfo.ComplianceInfo) jsonModel, jsonobject);
    }

    /**
     * A null object leaves all four fields as they were; otherwise each field is replaced, and a
     * missing or non-numeric key gives 0.
     */
    private static void readCompliance(AdInfo.ComplianceInfo complianceInfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        complianceInfo.materialJumpType = jsonobject.optInt(StringDecoder.decodeString(new byte[] {  }, 234));
        complianceInfo.actionBarType = jsonobject.optInt(StringDecoder.decodeString(new byte[] {  }, 159));
        complianceInfo.describeBarType = jsonobject.optInt(StringDecoder.decodeString(new byte[] {  }, 9));
        complianceInfo.titleBarTextSwitch = jsonobject.optInt(StringDecoder.decodeString(new byte[] {  }, 106));
    }

    /**
     * Builds a fresh JSONObject when none is given and writes only nonzero flags, so, for example,
     * materialJumpType 2 with the other three at 0 produces a single entry.
     */
    private static JSONObject writeCompliance(AdInfo.ComplianceInfo complianceInfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        if (complianceInfo.materialJumpType != 0) {
            JsonUtils.putValue(jsonobject, TextDecoder.decode(new byte[] {  }, 174), complianceInfo.materialJumpType);
        }
        if (complianceInfo.actionBarType != 0) {
            JsonUtils.putValue(jsonobject, StringDecoder.decodeString(new byte[] {  }, 101), complianceInfo.actionBarType);
        }
        if (complianceInfo.describeBarType != 0) {
            JsonUtils.putValue(jsonobject, StringDecoder.decodeString(new byte[] {  }, 41), complianceInfo.describeBarType);
        }
        if (complianceInfo.titleBarTextSwitch != 0) {
            JsonUtils.putValue(jsonobject, TextDecoder.decode(new byte[] {  }, 163), complianceInfo.titleBarTextSwitch);
        }
        return jsonobject;
    }
}
