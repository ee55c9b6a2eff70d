/*
 * Reads and writes the two int fields code and subCode of ReportInfo2.Extras, with parseJson and
 * toJson casting the generic model before delegating to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.report.ReportInfo2;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringCodec;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class ReportItemParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFromJson((ReportInfo2.Extras) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((ReportInfo2.Extras) jsonModel, jsonObject);
    }

    /**
     * A null object leaves extras unchanged, and a missing or non-numeric key sets the field to 0
     * via optInt.
     */
    private static void fillFromJson(ReportInfo2.Extras extras, JSONObject jsonObject) {
        if (jsonObject != null) {
            extras.code = jsonObject.optInt(StringCodec.decode(new byte[0], 209));
            extras.subCode = jsonObject.optInt(StringCodec.decode(new byte[0], 130));
        }
    }

    private static JSONObject writeToJson(ReportInfo2.Extras extras, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero is treated as unset and omitted, so a code of 0 produces no entry; with both fields
        // at 0 the object comes back with nothing added.
        if (extras.code != 0) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[0], 171), extras.code);
        }
        if (extras.subCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[0], 74), extras.subCode);
        }
        return jsonObject;
    }
}
