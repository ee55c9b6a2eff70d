/*
 * Converts an AdMatrixInfo.ActionBarInfoNew between its fields and a JSONObject: parseJson and
 * toJson cast the JsonModel and hand it to a private static reader or writer. Each JSON key is
 * produced by a decoder call at run time.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.TextDecoder;

import app.codec.strings.decode.impl.StringDecoder;

import org.json.JSONObject;

public final class ActionBarInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonobject) {
        readActionBar((AdMatrixInfo.ActionBarInfoNew) jsonModel, jsonobject);
    }
    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonobject) {
        return writeActionBar((AdMatrixInfo.ActionBarInfoNew) jsonModel, jsonobject);
    }

    /**
     * A null object returns at once and leaves the model as it was; otherwise both fields are
     * overwritten, so a missing key resets maxTimeOut or cardType to 0 through the optLong and
     * optInt defaults.
     */
    private static void readActionBar(AdMatrixInfo.ActionBarInfoNew actionBarInfoNew, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        actionBarInfoNew.maxTimeOut = jsonobject.optLong(StringDecoder.decodeString(new byte[] {  }, 85));
        actionBarInfoNew.cardType = jsonobject.optInt(TextDecoder.decode(new byte[] {  }, 196));
    }

    /**
     * Zero fields are left out, so a model with both fields at 0 gives an empty object; callers
     * must use the returned object, since a null argument is replaced by a new one.
     */
    private static JSONObject writeActionBar(AdMatrixInfo.ActionBarInfoNew actionBarInfoNew, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        if (actionBarInfoNew.maxTimeOut != 0) {
            JsonUtils.putValue(jsonobject, StringDecoder.decodeString(new byte[] {  }, 195), actionBarInfoNew.maxTimeOut);
        }
        if (actionBarInfoNew.cardType != 0) {
            JsonUtils.putValue(jsonobject, TextDecoder.decode(new byte[] {  }, 115), actionBarInfoNew.cardType);
        }
        return jsonobject;
    }
}
