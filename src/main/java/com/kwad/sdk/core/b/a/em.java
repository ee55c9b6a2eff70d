/*
 * Converts a FeedPageInfo, holding counters, durations, type codes, strings and a list of nested
 * entries, to and from a JSONObject. The public overrides cast the generic model and delegate to a
 * private static reader, which overwrites the model's fields from the object, and a writer, which
 * adds non-default fields to the caller's object or to a new one. Nested entries are parsed one by
 * one into FeedPageInfo.a instances, and the writer hands the list to z.putValue as a whole.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.mv.bl.TextDecoder;

import app.codec.strings.internal.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class em implements d_2 {

    @Override
    public final void a(b_2 jsontomodel, JSONObject jsonobject) {
        a((FeedPageInfo) jsontomodel, jsonobject);
    }

    @Override
    public final JSONObject b(b_2 jsontomodel, JSONObject jsonobject) {
        return b((FeedPageInfo) jsontomodel, jsonobject);
    }

    /**
     * With a null object the method returns at once, and the model keeps its prior values,
     * including its old list.
     */
    private static void a(FeedPageInfo feedpageinfo, JSONObject jsonobject) {
        if (jsonobject != null) {
            // optInt and optLong give 0 when a key is missing, so absent counters, durations and
            // type codes come out as 0 rather than failing.
            feedpageinfo.status = jsonobject.optInt(TextDecoder.decode(new byte[]{}, 188));
            feedpageinfo.loadStatus = jsonobject.optInt(StringDecoder.decodeString(new byte[]{}, 42));
            feedpageinfo.adNum = jsonobject.optInt(StringDecoder.decodeString(new byte[]{}, 120));
            feedpageinfo.type = jsonobject.optInt(StringDecoder.decodeString(new byte[]{}, 203));
            feedpageinfo.loadType = jsonobject.optLong(StringDecoder.decodeString(new byte[]{}, 82));
            feedpageinfo.loadDataDuration = jsonobject.optLong(TextDecoder.decode(new byte[]{}, 27));
            feedpageinfo.resourceLoadDuration = jsonobject.optLong(TextDecoder.decode(new byte[]{}, 218));
            feedpageinfo.materialType = jsonobject.optInt(StringDecoder.decodeString(new byte[]{}, 194));
            feedpageinfo.materialUrl = jsonobject.optString(StringDecoder.decodeString(new byte[]{}, 33));
            // A JSON null comes back from optString as the text null; this step resets it to an
            // empty string so the writer treats it as unset. The same step follows extMsg and
            // abParams.
            if (JSONObject.NULL.toString().equals(feedpageinfo.materialUrl)) {
                feedpageinfo.materialUrl = "";
            }
            feedpageinfo.renderDuration = jsonobject.optLong(StringDecoder.decodeString(new byte[]{}, 208));
            feedpageinfo.renderType = jsonobject.optInt(StringDecoder.decodeString(new byte[]{}, 7));
            feedpageinfo.expectedRenderType = jsonobject.optInt(TextDecoder.decode(new byte[]{}, 145));
            feedpageinfo.convertDuration = jsonobject.optLong(TextDecoder.decode(new byte[]{}, 226));
            feedpageinfo.extMsg = jsonobject.optString(StringDecoder.decodeString(new byte[]{}, 128));
            if (JSONObject.NULL.toString().equals(feedpageinfo.extMsg)) {
                feedpageinfo.extMsg = "";
            }
            feedpageinfo.abParams = jsonobject.optString(TextDecoder.decode(new byte[]{}, 98));
            if (JSONObject.NULL.toString().equals(feedpageinfo.abParams)) {
                feedpageinfo.abParams = "";
            }
            feedpageinfo.callbackType = jsonobject.optInt(TextDecoder.decode(new byte[]{}, 75));
            // The list is replaced before the array is looked up, so a missing array still leaves
            // an empty list rather than null or the old entries.
            feedpageinfo.materialInfoList = new ArrayList<>();
            JSONArray jsonarray = jsonobject.optJSONArray(TextDecoder.decode(new byte[]{}, 86));
            if (jsonarray != null) {
                // Entries keep array order; for an array of three objects the loop runs with i =
                // 0, 1 and 2 and appends three parsed entries. optJSONObject yields null for an
                // element that is not an object, and that null goes to parseJson as is.
                for (int i = 0; i < jsonarray.length(); i++) {
                    com.kwad.sdk.core.response.a.a materialInfo = new FeedPageInfo.a();
                    materialInfo.parseJson(jsonarray.optJSONObject(i));
                    ((List) feedpageinfo.materialInfoList).add(materialInfo);
                }

            }
            return;
        }
    }

    /**
     * Fills the caller's object in place when one is passed, or a new one otherwise, and returns
     * it; null fields and zero or empty values are skipped so that defaults are not written.
     */
    private static JSONObject b(FeedPageInfo feedpageinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        if (feedpageinfo.status != 0) {
            com.kwad.sdk.utils.z.putValue(jsonobject, TextDecoder.decode(new byte[]{}, 215), feedpageinfo.status);
        }
        if (feedpageinfo.loadStatus != 0) {
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecoder.decodeString(new byte[]{}, 0), feedpageinfo.loadStatus);
        }
        if (feedpageinfo.adNum != 0) {
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecoder.decodeString(new byte[]{}, 54), feedpageinfo.adNum);
        }
        if (feedpageinfo.type != 0) {
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecoder.decodeString(new byte[]{}, 27), feedpageinfo.type);
        }
        // Long fields use 0L as the unset marker; for example, a loadType of 0 leaves its key out,
        // while a loadType of 5 is written.
        if (feedpageinfo.loadType != 0L) {
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecoder.decodeString(new byte[]{}, 213), feedpageinfo.loadType);
        }
        if (feedpageinfo.loadDataDuration != 0L) {
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecoder.decodeString(new byte[]{}, 245), feedpageinfo.loadDataDuration);
        }
        if (feedpageinfo.resourceLoadDuration != 0L) {
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecoder.decodeString(new byte[]{}, 163), feedpageinfo.resourceLoadDuration);
        }
        if (feedpageinfo.materialType != 0) {
            com.kwad.sdk.utils.z.putValue(jsonobject, TextDecoder.decode(new byte[]{}, 252), feedpageinfo.materialType);
        }
        // Strings need both checks: without the null test, equals would throw on a null field, and
        // the empty string stands for a cleared value.
        if (feedpageinfo.materialUrl != null && !feedpageinfo.materialUrl.equals("")) {
            com.kwad.sdk.utils.z.putValue(jsonobject, TextDecoder.decode(new byte[]{}, 207), feedpageinfo.materialUrl);
        }
        if (feedpageinfo.renderDuration != 0L) {
            com.kwad.sdk.utils.z.putValue(jsonobject, TextDecoder.decode(new byte[]{}, 157), feedpageinfo.renderDuration);
        }
        if (feedpageinfo.renderType != 0) {
            com.kwad.sdk.utils.z.putValue(jsonobject, TextDecoder.decode(new byte[]{}, 31), feedpageinfo.renderType);
        }
        if (feedpageinfo.expectedRenderType != 0) {
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecoder.decodeString(new byte[]{}, 139), feedpageinfo.expectedRenderType);
        }
        if (feedpageinfo.convertDuration != 0L) {
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecoder.decodeString(new byte[]{}, 87), feedpageinfo.convertDuration);
        }
        if (feedpageinfo.extMsg != null && !feedpageinfo.extMsg.equals("")) {
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecoder.decodeString(new byte[]{}, 133), feedpageinfo.extMsg);
        }
        if (feedpageinfo.abParams != null && !feedpageinfo.abParams.equals("")) {
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecoder.decodeString(new byte[]{}, 182), feedpageinfo.abParams);
        }
        if (feedpageinfo.callbackType != 0) {
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecoder.decodeString(new byte[]{}, 106), feedpageinfo.callbackType);
        }
        // Unlike the other fields, the list is passed on with no emptiness check, so an empty list
        // read from a missing array still reaches z.putValue.
        com.kwad.sdk.utils.z.putValue(jsonobject, StringDecoder.decodeString(new byte[]{}, 238), feedpageinfo.materialInfoList);
        return jsonobject;
    }
}
