/*
 * Reads and writes the pageId and endPageId long fields of AdMatrixInfo.ComponentParam. The
 * JsonConverter methods cast the model and delegate to two static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.TextDecoder;

import app.codec.strings.decode.impl.StringDecoder;

import org.json.JSONObject;

public final class ComponentParamJsonParser implements JsonConverter {
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonobject) {
        readComponentParam((AdMatrixInfo.ComponentParam) jsonModel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonobject) {
        return writeComponentParam((AdMatrixInfo.ComponentParam) jsonModel, jsonobject);
    }

    /**
     * On a null object nothing changes; otherwise optLong sets each id, and an absent key gives 0.
     */
    private static void readComponentParam(AdMatrixInfo.ComponentParam componentParam, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        componentParam.pageId = jsonobject.optLong(TextDecoder.decode(new byte[] {  }, 229));
        componentParam.endPageId = jsonobject.optLong(TextDecoder.decode(new byte[] {  }, 80));
    }

    /**
     * The returned object, which is new if the argument was null, holds only nonzero ids; an id of
     * 0 is treated as unset and left out, the same 0 the reader assigns when a key is missing.
     */
    private static JSONObject writeComponentParam(AdMatrixInfo.ComponentParam componentParam, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        if (componentParam.pageId != 0) {
            JsonUtils.putValue(jsonobject, StringDecoder.decodeString(new byte[] {  }, 87), componentParam.pageId);
        }
        if (componentParam.endPageId != 0) {
            JsonUtils.putValue(jsonobject, TextDecoder.decode(new byte[] {  }, 129), componentParam.endPageId);
        }
        return jsonobject;
    }
}
