/*
 * Holds a show count and the time of the last show, read from and written to JSON through its base
 * types. It decides whether another show fits an hour interval and a count cap. Days are compared
 * as strings made by one shared date format, and every allowed path ends in recordShow, which
 * stamps the time and raises the count.
 */
package com.kwad.components.core.config;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.base.BaseJsonParse;
import com.mv.bl.StringDecoder;

import app.codec.strings.runtime.decoder.StringCipher;

import java.text.SimpleDateFormat;
import java.util.Date;

@KsJson
public class ShowLimitInfo extends BaseJsonParse implements JsonModel {

    /**
     * Uses the default locale and time zone, so day changes follow the device's local clock.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 255));
    public int count;
    /**
     * Epoch milliseconds of the last recorded show; 0 means none yet.
     */
    public long lastTime;

    /**
     * Returns true and records a show when one is allowed: always on the first show or on a new day,
     * otherwise only after the interval has passed and while the count is within the limit.
     */
    public final boolean checkLimit(int intervalHours, int maxCount) {
        Log2.debug(StringDecoder.decode(new byte[]{}, 195),
                StringDecoder.decode(new byte[]{}, 249) + intervalHours
                        + StringDecoder.decode(new byte[]{}, 170) + maxCount);
        if (this.lastTime > 0L) {
            long currentTimeMillis = System.currentTimeMillis();
            String lastDay = dateFormat.format(new Date(this.lastTime));
            String today = dateFormat.format(new Date(currentTimeMillis));
            Log2.debug(StringDecoder.decode(new byte[]{}, 1),
                    StringCipher.decrypt(new byte[]{}, 161) + lastDay
                            + StringCipher.decrypt(new byte[]{}, 102) + today);
            // Two times on the same local day give equal strings whatever their hours.
            if (!lastDay.equals(today)) {
                // A new day starts a fresh count.
                this.count = 0;
                recordShow();
                return true;
            }
            // With lastTime 1,000,000 and intervalHours 2, this is 1,000,000 + 7,200,000 =
            // 8,200,000. The long literals keep the product from overflowing int.
            long nextShowTime = this.lastTime + intervalHours * 60L * 60L * 1000L;
            Log2.debug(StringDecoder.decode(new byte[]{}, 34),
                    StringCipher.decrypt(new byte[]{}, 31) + nextShowTime
                            + StringDecoder.decode(new byte[]{}, 169) + this.count);
            // The count is tested before recordShow raises it, so with maxCount 3 a count of 3
            // passes and becomes 4.
            if (nextShowTime < currentTimeMillis && this.count <= maxCount) {
                recordShow();
                return true;
            }
            // A refusal leaves count and lastTime unchanged.
            return false;
        }
        recordShow();
        return true;
    }

    /**
     * Checks no limit; callers decide first.
     */
    public final void recordShow() {
        this.lastTime = System.currentTimeMillis();
        this.count++;
        Log2.debug(StringCipher.decrypt(new byte[]{}, 251),
                StringCipher.decrypt(new byte[]{}, 4) + this.lastTime
                        + StringDecoder.decode(new byte[]{}, 130) + this.count);
    }
}
