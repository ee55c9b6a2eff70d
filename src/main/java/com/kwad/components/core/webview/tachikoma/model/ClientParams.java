/*
 * Holds a page type, page index and source type and writes them to a JSONObject in toJson. Page
 * type and index are always written. sourceType starts at -1 and is written only once a caller has
 * set another value.
 */
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class ClientParams extends JsonModel {
    public int pageIndex;
    public int pageType;
    /**
     * Any value other than -1, including 0, is written by toJson.
     */
    public int sourceType = -1;

    @Override // com.kwad.sdk.core.response.base.JsonModel
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        JsonUtils.putValue(jSONObject, app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 252), this.pageType);
        JsonUtils.putValue(jSONObject, app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 173), this.pageIndex);
        // -1 means unset; the value is left out of the JSON then.
        if (this.sourceType != -1) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 13), this.sourceType);
        }
        return jSONObject;
    }
}
