/*
 * Maps a PhotoInfo to and from JSON. One string field is handled directly, while the base and
 * video sections are nested models: their own parseJson reads them, and putJsonModel writes them.
 * The public methods only cast and delegate to stateless static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import protection.strings.runtime.codec.impl.StringCodec;

import org.json.JSONObject;

public final class PhotoInfoJsonParser implements JsonConverter {
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parsePhotoInfo((PhotoInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toPhotoInfoJson((PhotoInfo) jsonModel, jsonObject);
    }

    /**
     * A null object returns early and leaves the model untouched.
     */
    private static void parsePhotoInfo(PhotoInfo photoInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // JSON null arrives from optString as the text "null" and is stored as an empty string
        // instead.
        photoInfo.mOriginJString = jsonObject.optString(StringDecoder.decode(new byte[0], 106));
        if (JSONObject.NULL.toString().equals(photoInfo.mOriginJString)) {
            photoInfo.mOriginJString = "";
        }
        // Fresh BaseInfo and VideoInfo instances replace any earlier ones, even when the nested
        // key is absent. In that case optJSONObject returns null, and that null is what their
        // parseJson receives.
        photoInfo.baseInfo = new PhotoInfo.BaseInfo();
        photoInfo.baseInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[0], 9)));
        photoInfo.videoInfo = new PhotoInfo.VideoInfo();
        photoInfo.videoInfo.parseJson(jsonObject.optJSONObject(StringCodec.decodeString(new byte[0], 41)));
    }

    private static JSONObject toPhotoInfoJson(PhotoInfo photoInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String originJString = photoInfo.mOriginJString;
        // Null or empty text is omitted, but both nested models are always passed on to
        // putJsonModel.
        if (originJString != null && !originJString.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 198), photoInfo.mOriginJString);
        }
        JsonUtils.putJsonModel(jsonObject, StringCodec.decodeString(new byte[0], 56), photoInfo.baseInfo);
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[0], 98), photoInfo.videoInfo);
        return jsonObject;
    }
}
