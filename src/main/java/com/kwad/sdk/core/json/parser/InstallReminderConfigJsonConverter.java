/*
 * Converts an InstallActivateReminderConfig to and from JSON with four integer settings: two
 * notice counts and two notice times. Parsing falls back to a per-field default when a key is
 * missing or not numeric. Building calls putValue for all four fields regardless of their values.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.runtime.lookup.TextDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem.InstallActivateReminderConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class InstallReminderConfigJsonConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // A JsonModel of any other type makes this cast throw ClassCastException.
        parseInstallReminderConfig((InstallActivateReminderConfig) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildInstallReminderConfigJson((InstallActivateReminderConfig) jsonModel, json);
    }

    private static void parseInstallReminderConfig(InstallActivateReminderConfig installActivateReminderConfig, JSONObject json) {
        if (json == null) {
            // With no source object, all four settings keep their current values instead of taking
            // the defaults.
            return;
        }
        // Each default is parsed by new Integer(...) from a decoded string on every call, before
        // optInt is invoked. That cost is paid even when the key is present, and decoded text that
        // is not an integer would throw NumberFormatException.
        installActivateReminderConfig.noticeTotalCount = json.optInt(StringDecoder.decode(new byte[0], 68), new Integer(StringDecoder.decode(new byte[0], 18)).intValue());
        installActivateReminderConfig.perAppNoticeCount = json.optInt(StringDecoder.decode(new byte[0], 32), new Integer(TextDecoder.decode(new byte[0], 238)).intValue());
        installActivateReminderConfig.noticeAppearTime = json.optInt(StringDecoder.decode(new byte[0], 254), new Integer(StringDecoder.decode(new byte[0], 98)).intValue());
        installActivateReminderConfig.noticeContinueTime = json.optInt(StringDecoder.decode(new byte[0], 227), new Integer(TextDecoder.decode(new byte[0], 237)).intValue());
    }

    private static JSONObject buildInstallReminderConfigJson(InstallActivateReminderConfig installActivateReminderConfig, JSONObject json) {
        // When given a JSONObject, the fields are written into it and that same object is
        // returned.
        if (json == null) {
            json = new JSONObject();
        }
        // Zero values are passed to putValue too; there is no skip-if-zero check here.
        JsonUtils.putValue(json, TextDecoder.decode(new byte[0], 149), installActivateReminderConfig.noticeTotalCount);
        JsonUtils.putValue(json, TextDecoder.decode(new byte[0], 233), installActivateReminderConfig.perAppNoticeCount);
        JsonUtils.putValue(json, TextDecoder.decode(new byte[0], 208), installActivateReminderConfig.noticeAppearTime);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 14), installActivateReminderConfig.noticeContinueTime);
        return json;
    }
}
