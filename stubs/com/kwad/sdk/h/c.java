// Stands in for the Kuaishou ad SDK (not part of this source): the SDK's JSON helper under the sampled reports' name.
package com.kwad.sdk.h;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public class c extends JsonUtils {
    public static void a(JSONObject json, String key, Object value) {
        putValue(json, key, value);
    }
}
