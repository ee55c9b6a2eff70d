/*
 * Converts a draw material record (status, material type, URL and load duration) between a
 * DrawMaterialInfo and a JSONObject. The public overrides cast the generic model and pass it to
 * private static methods. Parsing fills every field from optX defaults, and serialising omits zero
 * and empty values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.draw.model.DrawMaterialInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringCodec;

import app.codec.strings.decoding.util.StringDecoder;

import org.json.JSONObject;

public final class DrawMaterialInfoJsonConverter implements JsonConverter {
    /**
     * A JsonModel that is not a DrawMaterialInfo throws ClassCastException here.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseJson((DrawMaterialInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((DrawMaterialInfo) model, jsonObject);
    }

    private static void parseJson(DrawMaterialInfo info, JSONObject jsonObject) {
        if (jsonObject != null) {
            info.status = jsonObject.optInt(StringCodec.decode(new byte[]{}, 233));
            info.materialType = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 133));
            info.materialUrl = jsonObject.optString(StringCodec.decode(new byte[]{}, 167));
            // A JSON null comes back from optString as the text "null", so it is reset to "". An
            // absent key already gives "".
            if (JSONObject.NULL.toString().equals(info.materialUrl)) {
                info.materialUrl = "";
            }
            info.loadDuration = jsonObject.optLong(StringDecoder.decodeString(new byte[]{}, 138));
        }
    }

    /**
     * A null jsonObject is replaced by a new one, and otherwise the given object is filled and
     * returned.
     */
    private static JSONObject toJson(DrawMaterialInfo info, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A zero value adds no key, which matches what optInt and optLong return for a missing
        // key. A loadDuration of 0 is therefore omitted, while 350 would be written.
        if (info.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 58), info.status);
        }
        if (info.materialType != 0) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 43), info.materialType);
        }
        if (!(info.materialUrl == null || info.materialUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 62), info.materialUrl);
        }
        if (info.loadDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 146), info.loadDuration);
        }
        return jsonObject;
    }
}
