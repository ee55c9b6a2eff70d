/*
 * Handles the HTTP reply to the request that AttributionTask sends. It parses the body as JSON,
 * and when the status field is 200 it decodes a value with StringCodec and passes it to the owning
 * task's bridge through setBuyChannel, which reports a launch. Empty bodies, non-200 statuses,
 * empty or empty-decoding values and thrown errors each lead to setBuyChannel with an empty string
 * instead. After a parsed reply it also notifies the static result listener on
 * SolarAttributionBridge and sets a stored boolean flag.
 */
package com.ads;

import android.text.TextUtils;

import com.mv.bl.StringDecoder;

import app.net.http.HttpApi;
import app.net.http.HttpResponse;
import app.text.TextDecoder;
import app.util3.LogHelper;
import app.util3.MmkvPrefs;
import app.util3.StringCodec;

import org.json.JSONObject;

/**
 * Keeps the task that issued the request, for its bridge and source, and the request URL, which is
 * used here only in log output.
 */
public class AttributionResponseCallback implements HttpApi.Callback2 {
    public final AttributionTask owner;
    public final String url;

    public AttributionResponseCallback(AttributionTask owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onResponse(HttpResponse response) {
        String text = response.getText();
        LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 17), StringDecoder.decodeString(new byte[]{}, 15) + url + StringDecoder.decodeString(new byte[]{}, 73) + text);
        // An empty body reports an empty buy channel and returns without notifying the result
        // listener or setting the stored flag.
        if (TextUtils.isEmpty(text)) {
            LogHelper.debugWithTrace(TextDecoder.decodeString(new byte[]{}, 160), StringDecoder.decodeString(new byte[]{}, 158));
            owner.bridge.setBuyChannel(owner.source, "");
        } else {
            try {
                JSONObject json = new JSONObject(text);
                // optInt yields 0 when the status field is missing or not numeric, so such replies
                // take the non-200 branch below.
                int code = json.optInt(StringDecoder.decodeString(new byte[]{}, 72));
                if (code == 200) {
                    // optString yields an empty string for a missing field, so a missing value
                    // falls into the empty check rather than throwing.
                    String value = json.optString(TextDecoder.decodeString(new byte[]{}, 127));
                    LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 12), StringDecoder.decodeString(new byte[]{}, 151) + value);
                    if (TextUtils.isEmpty(value)) {
                        LogHelper.debugWithTrace(TextDecoder.decodeString(new byte[]{}, 23), StringDecoder.decodeString(new byte[]{}, 94));
                        owner.bridge.setBuyChannel(owner.source, "");
                    } else {
                        // The raw field is passed through StringCodec.decode, and an empty result
                        // is handled the same as an empty raw field.
                        value = StringCodec.decode(value);
                        LogHelper.debugPlain(TextDecoder.decodeString(new byte[]{}, 122), StringDecoder.decodeString(new byte[]{}, 169) + value);
                        if (TextUtils.isEmpty(value)) {
                            LogHelper.debugWithTrace(TextDecoder.decodeString(new byte[]{}, 248), TextDecoder.decodeString(new byte[]{}, 239));
                            owner.bridge.setBuyChannel(owner.source, "");
                        } else {
                            owner.bridge.setBuyChannel(owner.source, value);
                        }
                    }
                } else {
                    LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 237), StringDecoder.decodeString(new byte[]{}, 12) + code);
                    owner.bridge.setBuyChannel(owner.source, "");
                }

                // Reached after any reply that parsed as JSON, including non-200 ones, so the
                // listener learns that attribution has finished even when no channel was found.
                if (SolarAttributionBridge.mSolarAttributionResultListener != null) {
                    SolarAttributionBridge.mSolarAttributionResultListener.onFinish();
                    LogHelper.debugWithTrace(TextDecoder.decodeString(new byte[]{}, 115), TextDecoder.decodeString(new byte[]{}, 213));
                }
                // Set even when an empty buy channel was reported, because only the parse outcome
                // is checked here, not the value.
                MmkvPrefs.putBoolean3(StringDecoder.decodeString(new byte[]{}, 122), true);
            } catch (Throwable e) {
                e.printStackTrace();
                LogHelper.debug(TextDecoder.decodeString(new byte[]{}, 39), TextDecoder.decodeString(new byte[]{}, 47) + e.getMessage());
                owner.bridge.setBuyChannel(owner.source, "");
            }
        }
    }
}
