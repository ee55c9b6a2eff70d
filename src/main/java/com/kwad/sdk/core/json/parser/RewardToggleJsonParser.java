/*
 * Maps the boolean flag of FlagHandler.FlagParams to and from a JSONObject. parseJson and toJson
 * cast the JsonModel before delegating to readToggle and writeToggle.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.webbridge.FlagHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.TextDecoder;

import app.codec.strings.decode.impl.StringDecoder;

import org.json.JSONObject;

public final class RewardToggleJsonParser implements JsonConverter {
    @Override
    public final  void parseJson(JsonModel jsonModel, JSONObject jsonobject) {
        readToggle((FlagHandler.FlagParams) jsonModel, jsonobject);
        
    }
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonobject) {
        return writeToggle((FlagHandler.FlagParams) jsonModel, jsonobject);
    }

    private static void readToggle(FlagHandler.FlagParams flagParams, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        // optBoolean gives false for a missing key or for a value it cannot read as a boolean.
        flagParams.flag = jsonobject.optBoolean(StringDecoder.decodeString(new byte[] {  }, 17));
    }

    private static JSONObject writeToggle(FlagHandler.FlagParams flagParams, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // Only a true flag is written, so false and absent look the same in the returned object,
        // which is new when null was passed.
        if (flagParams.flag) {
            JsonUtils.putValue(jsonobject, TextDecoder.decode(new byte[] {  }, 49), flagParams.flag);
        }
        return jsonobject;
    }
}
