/*
 * Decides whether a show may happen now. It loads a saved ShowLimitInfo record from shared
 * preferences and lets that record check the configured hour interval and show cap. When the show
 * is allowed, the updated record is written back. With no stored record, the show is allowed at
 * once and a new record holding one show is saved.
 */
package com.kwad.components.core.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.log.Log2;
import com.mv.bl.StringDecoder;

import app.codec.strings.runtime.decoder.StringCipher;

import org.json.JSONObject;

public final class ShowLimitHelper {

    /**
     * Returns false for a null context. A true result means the record has already counted this
     * show.
     */
    public static boolean isShowAllowed(Context context) {
        if (context == null) {
            return false;
        }
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(StringCipher.decrypt(new byte[]{}, 98), 0);
        ShowLimitInfo showLimitInfo = new ShowLimitInfo();
        boolean allowed = true;
        if (sharedPreferences.contains(StringDecoder.decode(new byte[]{}, 187))) {
            String string =
                    sharedPreferences.getString(StringCipher.decrypt(new byte[]{}, 68), (String) null);
            // A missing, empty or unparsable value leaves lastTime at 0, so checkLimit treats the
            // call as a first show and allows it.
            if (!TextUtils.isEmpty(string)) {
                try {
                    showLimitInfo.parseJson(new JSONObject(string));
                } catch (Exception e) {
                    Log2.printStackTraceOnly(e);
                }
            }
            allowed = showLimitInfo.checkLimit(SdkConfigHelper.getShowIntervalHours(), SdkConfigHelper.getMaxShowCount());
            Log2.debug(StringCipher.decrypt(new byte[]{}, 13),
                    StringCipher.decrypt(new byte[]{}, 152) + allowed);
        } else {
            Log2.debug(StringDecoder.decode(new byte[]{}, 249),
                    StringCipher.decrypt(new byte[]{}, 96));
            showLimitInfo.recordShow();
        }
        // A refused check writes nothing, so the stored count and time stay as they were.
        if (allowed) {
            sharedPreferences.edit().putString(StringCipher.decrypt(new byte[]{}, 158), showLimitInfo.toJson().toString()).apply();
        }
        return allowed;
    }
}
