/*
 * Holds the shared state for a callback-based identifier query: a result holder, two binder
 * callback stubs that fill it, and a latch the caller waits on. Each callback writes into result
 * only when its code is 0 and result is non-null, then counts the latch down. A callback whose
 * bundle read throws returns early without counting down, so the waiter is released only by its
 * timeout. isAdvertisingIdAvailable separately checks whether any service answers a fixed intent
 * in a fixed package.
 */
package com.kwad.sdk.core.e.oaid;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.kwad.sdk.core.oaid2.Callback2;
import com.mv.bl.StringDecoder;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import stringcodec.runtime.internal.decode.impl.ByteStringDecoder;

public final class OaidQueryHelper {

    public final OaidCallback oaidCallback = new OaidCallback();
    public final TrackingCallback trackingCallback = new TrackingCallback();
    /**
     * Starts at 2, one count per callback; a waiter is released after both have reported or when
     * its own timeout expires.
     */
    public final CountDownLatch readyLatch = new CountDownLatch(2);
    /**
     * Null until the caller assigns it; a callback arriving before that records nothing but still
     * counts down.
     */
    public OaidResult result;
    public Context mContext;

    public static final class OaidResult {
        public String oaid;
        public boolean limitAdTracking;
    }

    /**
     * 每个回调结束后计数减一
     **/
    public static void onCallbackDone(OaidQueryHelper helper) {
        try {
            helper.readyLatch.countDown();
        } catch (Exception e) {
            new StringBuilder(StringDecoder.decodeString(new byte[]{}, 104)).append(e.getMessage());
        }
    }

    /**
     * OAID 回调
     */
    public final class OaidCallback extends Callback2.CallbackStub {

        @Override
        public final void onResult(int code, Bundle bundle) {
            new StringBuilder(StringDecoder.decodeString(new byte[]{}, 49)).append(code).append(StringDecoder.decodeString(new byte[]{}, 85)).append(bundle);
            // A non-zero code skips the bundle read but still falls through to the count-down
            // below.
            if (code == 0) {
                try {
                    OaidResult oaidResult = result;
                    if (oaidResult != null) {
                        oaidResult.oaid = bundle.getString(StringDecoder.decodeString(new byte[]{}, 12));
                    }
                } catch (Throwable e) {
                    new StringBuilder(StringDecoder.decodeString(new byte[]{}, 90)).append(e.getMessage());
                    // Returning here skips the count-down, leaving the latch above zero.
                    return;
                }
            }
            onCallbackDone(OaidQueryHelper.this);
        }
    }

    /**
     * 追踪回调
     */
    public final class TrackingCallback extends Callback2.CallbackStub {

        @Override
        public final void onResult(int code, Bundle bundle) {
            new StringBuilder(StringDecoder.decodeString(new byte[]{}, 122)).append(code).append(ByteStringDecoder.decode(new byte[]{}, 221)).append(bundle);

            // Same pattern as OaidCallback: only code 0 reads the bundle, and only a non-null
            // result is written.
            if (code == 0) {
                try {
                    if (result != null) {
                        boolean limit = bundle.getBoolean(StringDecoder.decodeString(new byte[]{}, 199));
                        result.limitAdTracking = limit;
                        new StringBuilder(ByteStringDecoder.decode(new byte[]{}, 164)).append(limit);
                    }
                } catch (Throwable e) {
                    new StringBuilder(StringDecoder.decodeString(new byte[]{}, 108)).append(e.getMessage());
                    // As in OaidCallback, a failed read leaves the latch uncounted for this
                    // callback.
                    return;
                }
            }
            onCallbackDone(OaidQueryHelper.this);
        }
    }

    /**
     * 查询是否存在可处理该 Intent 的服务
     */
    public static boolean isAdvertisingIdAvailable(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent(ByteStringDecoder.decode(new byte[]{}, 51));
            intent.setPackage(StringDecoder.decodeString(new byte[]{}, 44));
            List<ResolveInfo> list = packageManager.queryIntentServices(intent, 0);
            // One or more matching services means true; an exception anywhere yields false.
            if (!list.isEmpty()) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

}
