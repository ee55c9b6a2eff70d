/*
 * Serialises RewardPageInfo.RewardBarInfo, an integer style plus nine text fields, to and from a
 * JSONObject. parseJson and toJson cast the incoming JsonModel to RewardBarInfo and delegate to
 * readRewardBar and writeRewardBar. Reading turns the text "null" into an empty string in every
 * text field. Writing leaves out defaults, so empty or null text and a style of 0 never appear in
 * the output. Keys are decoded by StringDecoder or TextDecoder on each call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.RewardPageInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.TextDecoder;

import app.codec.strings.decode.impl.StringDecoder;

import org.json.JSONObject;

public final class RewardBarJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonobject) {
        readRewardBar((RewardPageInfo.RewardBarInfo) jsonModel, jsonobject);
        
    }
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonobject) {
        return writeRewardBar((RewardPageInfo.RewardBarInfo) jsonModel, jsonobject);
    }

    /**
     * A null object returns at once and leaves every field unchanged; otherwise all ten fields are
     * overwritten, so a key missing from the JSON clears its field to 0 or "".
     */
    private static void readRewardBar(RewardPageInfo.RewardBarInfo rewardBarInfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        // optInt yields 0 for a missing key or for a value that cannot be read as a number.
        rewardBarInfo.style = jsonobject.optInt(StringDecoder.decodeString(new byte[] {  }, 32));
        rewardBarInfo.title = jsonobject.optString(TextDecoder.decode(new byte[] {  }, 156));
        // The text "null" is the string form of JSONObject.NULL; mapping it to "" means a title
        // read as "null" is stored as empty, and the writer's non-empty test then skips it.
        if (JSONObject.NULL.toString().equals(rewardBarInfo.title)) {
            rewardBarInfo.title = "";
        }
        rewardBarInfo.subTitle = jsonobject.optString(StringDecoder.decodeString(new byte[] {  }, 231));
        if (JSONObject.NULL.toString().equals(rewardBarInfo.subTitle)) {
            rewardBarInfo.subTitle = "";
        }
        rewardBarInfo.description = jsonobject.optString(TextDecoder.decode(new byte[] {  }, 203));
        if (JSONObject.NULL.toString().equals(rewardBarInfo.description)) {
            rewardBarInfo.description = "";
        }
        rewardBarInfo.detailText = jsonobject.optString(TextDecoder.decode(new byte[] {  }, 196));
        if (JSONObject.NULL.toString().equals(rewardBarInfo.detailText)) {
            rewardBarInfo.detailText = "";
        }
        rewardBarInfo.hintText = jsonobject.optString(StringDecoder.decodeString(new byte[] {  }, 234));
        if (JSONObject.NULL.toString().equals(rewardBarInfo.hintText)) {
            rewardBarInfo.hintText = "";
        }
        rewardBarInfo.tipText = jsonobject.optString(TextDecoder.decode(new byte[] {  }, 144));
        if (JSONObject.NULL.toString().equals(rewardBarInfo.tipText)) {
            rewardBarInfo.tipText = "";
        }
        rewardBarInfo.labelText = jsonobject.optString(TextDecoder.decode(new byte[] {  }, 45));
        if (JSONObject.NULL.toString().equals(rewardBarInfo.labelText)) {
            rewardBarInfo.labelText = "";
        }
        rewardBarInfo.extraText = jsonobject.optString(StringDecoder.decodeString(new byte[] {  }, 243));
        if (JSONObject.NULL.toString().equals(rewardBarInfo.extraText)) {
            rewardBarInfo.extraText = "";
        }
        // The same null-to-empty step follows every optString here; a new text field needs both
        // the read and this check.
        rewardBarInfo.noteText = jsonobject.optString(StringDecoder.decodeString(new byte[] {  }, 188));
        if (JSONObject.NULL.toString().equals(rewardBarInfo.noteText)) {
            rewardBarInfo.noteText = "";
        }
    }

    /**
     * Writes into the given object, or into a new one when it is null, and returns it; callers
     * must use the return value, because a null argument is not updated in place.
     */
    private static JSONObject writeRewardBar(RewardPageInfo.RewardBarInfo rewardBarInfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // A style of 0 is left out, the same 0 the reader assigns when the key is absent.
        if (rewardBarInfo.style != 0) {
            JsonUtils.putValue(jsonobject, TextDecoder.decode(new byte[] {  }, 196), rewardBarInfo.style);
        }
        // Text fields are written only when non-null and non-empty, so both null and "" produce no
        // entry; all nine text checks below share this rule.
        if (rewardBarInfo.title != null && !rewardBarInfo.title.equals("")) {
            JsonUtils.putValue(jsonobject, StringDecoder.decodeString(new byte[] {  }, 190), rewardBarInfo.title);
        }
        if (rewardBarInfo.subTitle != null && !rewardBarInfo.subTitle.equals("")) {
            JsonUtils.putValue(jsonobject, StringDecoder.decodeString(new byte[] {  }, 49), rewardBarInfo.subTitle);
        }
        if (rewardBarInfo.description != null && !rewardBarInfo.description.equals("")) {
            JsonUtils.putValue(jsonobject, StringDecoder.decodeString(new byte[] {  }, 89), rewardBarInfo.description);
        }
        if (rewardBarInfo.detailText != null && !rewardBarInfo.detailText.equals("")) {
            JsonUtils.putValue(jsonobject, StringDecoder.decodeString(new byte[] {  }, 97), rewardBarInfo.detailText);
        }
        if (rewardBarInfo.hintText != null && !rewardBarInfo.hintText.equals("")) {
            JsonUtils.putValue(jsonobject, TextDecoder.decode(new byte[] {  }, 61), rewardBarInfo.hintText);
        }
        if (rewardBarInfo.tipText != null && !rewardBarInfo.tipText.equals("")) {
            JsonUtils.putValue(jsonobject, StringDecoder.decodeString(new byte[] {  }, 39), rewardBarInfo.tipText);
        }
        if (rewardBarInfo.labelText != null && !rewardBarInfo.labelText.equals("")) {
            JsonUtils.putValue(jsonobject, TextDecoder.decode(new byte[] {  }, 182), rewardBarInfo.labelText);
        }
        if (rewardBarInfo.extraText != null && !rewardBarInfo.extraText.equals("")) {
            JsonUtils.putValue(jsonobject, TextDecoder.decode(new byte[] {  }, 250), rewardBarInfo.extraText);
        }
        if (rewardBarInfo.noteText != null && !rewardBarInfo.noteText.equals("")) {
            JsonUtils.putValue(jsonobject, StringDecoder.decodeString(new byte[] {  }, 240), rewardBarInfo.noteText);
        }
        return jsonobject;
    }
}
