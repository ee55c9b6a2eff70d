/*
 * Serializes a commercial payload: each item's key and value, plus actionType, go into one flat
 * object. That object is wrapped under a single fixed key in the returned JSON.
 */
package com.kwad.sdk.report.net.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.params.CommercialInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.TextCipher;

import app.codec.strings.text.runtime.StringDecoder;

import java.util.List;

import org.json.JSONObject;

@KsJson
public class ActionPayload extends CommercialInfo {
    public List<ImageListItem> items;
    public int actionType;

    @Override
    public JSONObject toJson() {
        JSONObject listjsonObject = new JSONObject();
        // items must be non-null here, or the loop throws.
        for (ImageListItem item : items) {
            JsonUtils.putValue(listjsonObject, item.key, item.value);
        }
        JsonUtils.putValue(listjsonObject, StringDecoder.decode(new byte[]{}, 93), actionType);
        JSONObject handleObject = new JSONObject();
        JsonUtils.putValue(handleObject, TextCipher.decode(new byte[]{}, 168), listjsonObject);
        return handleObject;
    }

}
