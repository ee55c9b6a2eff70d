/*
 * JSON model of device tracking flags, each stored as 0 for unknown, 1 for enabled or 2 for
 * disabled. The constructor fills in limitAdTracking from a secure system setting when a Context
 * is given, and setters let callers record most of the others. parseJson and toJson move all seven
 * flags to and from JSON, each running the base class hook afterwards.
 */
package com.kwad.sdk.model;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.Nullable;

import codec.strings.runtime.text.bytes.ByteStringDecoder;
import com.kwad.sdk.core.KsAdConfigI;
import com.kwad.sdk.core.response.base.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class DeviceStatusInfo extends JsonModel implements KsAdConfigI {
    public int adIdTracking;
    public int appListTracking;
    public int locationTracking;
    public int bluetoothTracking;
    public int limitAdTracking;
    public int wifiTracking;
    public int sensorTracking;

    /**
     * Every flag starts at 0, a value toFlagValue never produces, so 0 marks a flag that was never
     * set.
     */
    public DeviceStatusInfo(Context context) {
        this.adIdTracking = 0;
        this.appListTracking = 0;
        this.locationTracking = 0;
        this.bluetoothTracking = 0;
        this.limitAdTracking = 0;
        this.wifiTracking = 0;
        this.sensorTracking = 0;
        // A null context skips the settings read and leaves limitAdTracking at 0.
        if (context != null) {
            // Any throwable from the lookup is swallowed, leaving limitAdTracking at 0.
            try {
                boolean enabled = true;
                // Read with a default of 0: a stored value above 0 records 1, while 0, a negative
                // value or an absent setting records 2.
                if (Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decodeString(new byte[]{}, 67), 0) <= 0) {
                    enabled = false;
                }
                setLimitAdTracking(enabled);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * optInt without a default returns 0 for a missing or non-numeric key, so an absent flag reads
     * back as unknown; a null object leaves every flag as it was.
     */
    private void parseFields(DeviceStatusInfo deviceStatusInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            deviceStatusInfo.adIdTracking = jSONObject.optInt(ByteStringDecoder.decodeString(new byte[]{}, 141));
            deviceStatusInfo.appListTracking = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 177));
            deviceStatusInfo.locationTracking = jSONObject.optInt(ByteStringDecoder.decodeString(new byte[]{}, 117));
            deviceStatusInfo.bluetoothTracking = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 98));
            deviceStatusInfo.limitAdTracking = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 44));
            deviceStatusInfo.wifiTracking = jSONObject.optInt(ByteStringDecoder.decodeString(new byte[]{}, 64));
            deviceStatusInfo.sensorTracking = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 163));
            super.afterParseJson(jSONObject);
        }
    }

    /**
     * Writes all seven flags, zeros included.
     */
    private static JSONObject writeFields(DeviceStatusInfo deviceStatusInfo, JSONObject jSONObject) {
        JsonUtils.putValue(jSONObject, ByteStringDecoder.decodeString(new byte[]{}, 21), deviceStatusInfo.adIdTracking);
        JsonUtils.putValue(jSONObject, ByteStringDecoder.decodeString(new byte[]{}, 253), deviceStatusInfo.appListTracking);
        JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 180), deviceStatusInfo.locationTracking);
        JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 86), deviceStatusInfo.bluetoothTracking);
        JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 240), deviceStatusInfo.limitAdTracking);
        JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 45), deviceStatusInfo.wifiTracking);
        JsonUtils.putValue(jSONObject, ByteStringDecoder.decodeString(new byte[]{}, 186), deviceStatusInfo.sensorTracking);
        return jSONObject;
    }

    private void setLimitAdTracking(boolean enabled) {
        this.limitAdTracking = toFlagValue(enabled);
    }

    // 1 = enabled, 2 = disabled
    private static int toFlagValue(boolean enabled) {
        return enabled ? 1 : 2;
    }

    /**
     * Records the flag as 1 or 2 through toFlagValue, the same mapping every setter here uses.
     */
    public final void setAdIdTracking(boolean tracking) {
        this.adIdTracking = toFlagValue(tracking);
    }

    public final void setAppListTracking(boolean enabled) {
        this.appListTracking = toFlagValue(enabled);
    }

    public final void setLocationTracking(boolean enabled) {
        this.locationTracking = toFlagValue(enabled);
    }

    public final void setWifiTracking(boolean enabled) {
        this.wifiTracking = toFlagValue(enabled);
    }

    public final void setSensorTracking(boolean enabled) {
        this.sensorTracking = toFlagValue(enabled);
    }

    @Override
    public final void parseJson(@Nullable JSONObject jSONObject) {
        parseFields(this, jSONObject);
        afterParseJson(jSONObject);
    }

    @Override
    public final JSONObject toJson() {
        JSONObject writeFields = writeFields(this, new JSONObject());
        afterToJson(writeFields);
        return writeFields;
    }
}
