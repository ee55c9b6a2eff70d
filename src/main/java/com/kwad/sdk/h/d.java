/*
 * Holds the top-level sampling configuration read from JSON: an interval value and an ordered list
 * of rules of type e, each built from one array element. Serialization is not supported, because
 * toJson returns null.
 */
package com.kwad.sdk.h;

import androidx.annotation.Nullable;

import app.strings.codec.core.impl.StringCodec;

import com.mv.bl.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class d implements b {

    public long intervalTime;

    public List<e> aPw;

    /**
     * Returns the parsed interval only when it is positive; for example, 0 or -1 both give 5000.
     */
    public final long LR() {
        if (intervalTime > 0) {
            return intervalTime;
        }
        return 5000;
    }

    @Override
    public final JSONObject toJson() {
        return null;
    }

    /**
     * The rule list is always replaced, even when the array is absent, so parsing again drops the
     * earlier rules. Rules keep the array's order, which matters because h picks the first
     * matching rule.
     */
    public final void parseJson(@Nullable JSONObject json) {
        intervalTime = json.optInt(StringDecoder.decodeString(new byte[]{}, 14), 5000);
        aPw = new ArrayList<>();
        JSONArray rulesArray = json.optJSONArray(StringCodec.decode(new byte[]{}, 237));
        if (rulesArray != null) {
            for (int i = 0; i < rulesArray.length(); i++) {
                e rule = new e();
                rule.parseJson(rulesArray.optJSONObject(i));
                aPw.add(rule);
            }
        }
    }
}
