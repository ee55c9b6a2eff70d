/*
 * Reads and writes a MaterialSampleEntry: a count, three string lists (image URLs, video URLs and
 * tags) and a nested BindingHolder. The converter methods cast the model and delegate to
 * readFields and writeFields. Reading rebuilds every list and the holder from scratch. Writing
 * skips only a zero count and passes the lists and holder to JsonUtils with no emptiness check in
 * this method.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.binding.BindingHolder;
import com.kwad.sdk.binding.MaterialSampleEntry;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MatrixItemInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((MaterialSampleEntry) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((MaterialSampleEntry) jsonModel, json);
    }

    /**
     * Each call replaces the three lists with new ArrayLists and the holder with a new
     * BindingHolder, so earlier contents are dropped. A missing or non-array key leaves an empty
     * list rather than null.
     */
    private static void readFields(MaterialSampleEntry materialSampleEntry, JSONObject json) {
        if (json != null) {
            materialSampleEntry.count = json.optInt(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 177));
            materialSampleEntry.imageUrls = new ArrayList<>();
            // optJSONArray returns null when the key is absent or does not hold an array, and the
            // null check then leaves the list empty.
            JSONArray imageUrlArray = json.optJSONArray(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 148));
            if (imageUrlArray != null) {
                for (int i = 0; i < imageUrlArray.length(); i++) {
                    // Elements are cast to String, so each array entry must be a JSON string. A
                    // number or a JSON null element raises ClassCastException and stops parsing
                    // partway through.
                    materialSampleEntry.imageUrls.add((String) imageUrlArray.opt(i));
                }
            }
            materialSampleEntry.bindingHolder = new BindingHolder();
            // The nested object is passed on as is; when the key is absent, optJSONObject supplies
            // null, and what happens with that null is decided by BindingHolder.parseJson.
            materialSampleEntry.bindingHolder.parseJson(json.optJSONObject(StringDecoder.decodeString(new byte[]{}, 215)));
            materialSampleEntry.videoUrls = new ArrayList<>();
            JSONArray videoUrlArray = json.optJSONArray(StringDecoder.decodeString(new byte[]{}, 33));
            if (videoUrlArray != null) {
                for (int i = 0; i < videoUrlArray.length(); i++) {
                    materialSampleEntry.videoUrls.add((String) videoUrlArray.opt(i));
                }
            }
            materialSampleEntry.tags = new ArrayList<>();
            JSONArray tagArray = json.optJSONArray(StringDecoder.decodeString(new byte[]{}, 81));
            if (tagArray != null) {
                for (int i = 0; i < tagArray.length(); i++) {
                    materialSampleEntry.tags.add((String) tagArray.opt(i));
                }
            }
        }
    }

    /**
     * Only count is guarded. The lists and the holder are handed to JsonUtils on every call, so
     * what JsonUtils does with an empty list or a null holder decides what appears under those
     * keys.
     */
    private static JSONObject writeFields(MaterialSampleEntry materialSampleEntry, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (materialSampleEntry.count != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 160), materialSampleEntry.count);
        }
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 205), materialSampleEntry.imageUrls);
        JsonUtils.putModel(json, StringDecoder.decodeString(new byte[]{}, 13), materialSampleEntry.bindingHolder);
        JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 149), materialSampleEntry.videoUrls);
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 29), materialSampleEntry.tags);
        return json;
    }
}
