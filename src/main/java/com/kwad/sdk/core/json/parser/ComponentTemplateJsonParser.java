/*
 * Converts the single pageId long of AdMatrixInfo.ComponentTemplateInfo to and from JSON.
 * parseJson and toJson cast the JsonModel and delegate to a static reader and writer.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.TextDecoder;

import app.codec.strings.decode.impl.StringDecoder;

import org.json.JSONObject;

public final class ComponentTemplateJsonParser implements JsonConverter {
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonobject) {
        readComponentTemplate((AdMatrixInfo.ComponentTemplateInfo) jsonModel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonobject) {
        return writeComponentTemplate((AdMatrixInfo.ComponentTemplateInfo) jsonModel, jsonobject);
    }

    /**
     * Skips a null object; otherwise pageId takes the long at the decoded key, or 0 when the key
     * is absent.
     */
    private static void readComponentTemplate(AdMatrixInfo.ComponentTemplateInfo componentTemplateInfo,
            JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        componentTemplateInfo.pageId = jsonobject.optLong(TextDecoder.decode(new byte[] {  }, 50));
    }

    /**
     * Omits pageId when it is 0, so the returned object, newly made when null was passed, may be
     * empty.
     */
    private static JSONObject writeComponentTemplate(AdMatrixInfo.ComponentTemplateInfo componentTemplateInfo,
            JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        if (componentTemplateInfo.pageId != 0) {
            JsonUtils.putValue(jsonobject, StringDecoder.decodeString(new byte[] {  }, 200), componentTemplateInfo.pageId);
        }
        return jsonobject;
    }
}
