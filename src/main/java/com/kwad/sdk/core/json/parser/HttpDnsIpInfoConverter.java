/*
 * Copies an HttpDnsInfo.IpInfo's ip string and integer weight to and from a JSONObject. The public
 * overrides only cast the generic JsonModel and hand it to the typed private methods, so any other
 * model type throws ClassCastException. Fields still at their default value are left out on write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import strings.codec.runtime.support.text.TextDecoder;

import org.json.JSONObject;

public final class HttpDnsIpInfoConverter implements JsonConverter {

    @Override
    public final void readFromJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFromJson((HttpDnsInfo.IpInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((HttpDnsInfo.IpInfo) jsonModel, jsonObject);
    }

    private static void readFromJson(HttpDnsInfo.IpInfo ipInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        ipInfo.ip = jsonObject.optString(TextDecoder.decode(new byte[]{}, 189));
        // optString returns "" for a missing key and the text "null" for an explicit JSON null, so
        // this check makes both cases read as "".
        if (JSONObject.NULL.toString().equals(ipInfo.ip)) {
            ipInfo.ip = "";
        }
        ipInfo.weight = jsonObject
                .optInt(StringDecoder.decode(new byte[]{}, 128));
    }

    /**
     * Writes into the caller's object when one is given, so existing keys survive; otherwise it
     * starts from a new JSONObject.
     */
    private static JSONObject writeToJson(HttpDnsInfo.IpInfo ipInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (ipInfo.ip != null && !ipInfo.ip.equals("")) {
            JsonUtils.putValue(jsonObject,
                    TextDecoder.decode(new byte[]{}, 162), ipInfo.ip);
        }
        // A weight of 0 is skipped, and 0 is also what optInt returned for a missing key, so a
        // read-then-write round trip omits it.
        if (ipInfo.weight != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 1), ipInfo.weight);
        }
        return jsonObject;
    }
}
