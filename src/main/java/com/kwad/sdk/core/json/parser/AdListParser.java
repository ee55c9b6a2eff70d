/*
 * Fills and serializes the two lists of a HookGuard.HookConfig: plain class-name strings and
 * method rules, each rule parsed by its own parseJson. Parsing replaces both lists with new
 * ArrayLists before reading. Once a config is parsed from a non-null object, it holds no null
 * lists, only possibly empty ones. Writing puts both lists back under their keys with no check.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.appcontext.HookGuard;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.TextDecoder;

import app.codec.strings.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdListParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseLists((HookGuard.HookConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeLists((HookGuard.HookConfig) jsonModel, jSONObject);
    }

    private static void parseLists(HookGuard.HookConfig hookConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        hookConfig.blockedClassNames = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decodeString(new byte[]{}, 17));
        if (optJSONArray != null) {
            // Each element is cast straight to String. A non-string entry such as a number throws
            // ClassCastException and ends the parse partway, before the method list is rebuilt.
            for (int i = 0; i < optJSONArray.length(); i++) {
                hookConfig.blockedClassNames.add((String) optJSONArray.opt(i));
            }
        }
        hookConfig.blockedMethods = new ArrayList();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecoder.decodeString(new byte[]{}, 25));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                // A new rule is made for each array element, so an array of three objects yields
                // three rules in array order.
                HookGuard.HookConfig.MethodRule methodRule = new HookGuard.HookConfig.MethodRule();
                methodRule.parseJson(optJSONArray2.optJSONObject(i2));
                hookConfig.blockedMethods.add(methodRule);
            }
        }
    }

    private static JSONObject writeLists(HookGuard.HookConfig hookConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 22), hookConfig.blockedClassNames);
        JsonUtils.putValue(jSONObject, TextDecoder.decodeText(new byte[]{}, 205), hookConfig.blockedMethods);
        return jSONObject;
    }
}
