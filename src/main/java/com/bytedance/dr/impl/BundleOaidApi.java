/*
 * Reads the OAID from a content provider's call() method on Android 10 and later. The provider
 * replies with a Bundle whose int status, when 0, comes with the OAID string; otherwise the Bundle
 * may carry an error message, which is logged. Any failure yields null rather than an exception.
 */
package com.bytedance.dr.impl;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.codec.strings.text.decode.StringDecoder;
import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.dr.OaidApi;
import com.mv.bl.TextDecoder;

public final class BundleOaidApi implements OaidApi {

    @Override
    public String getName() {
        return StringDecoder.decodeString(new byte[]{}, 41);
    }

    @Override
    public boolean support(Context context) {
        // SDK_INT above 28 means API 29 (Android 10) or newer; older devices report no support.
        return (Build.VERSION.SDK_INT > 28);
    }

    @Override
    public Result getOaid(@NonNull Context context) {
        Uri uri = Uri.parse(TextDecoder.decode(new byte[]{}, 89));
        Bundle bundle = null;
        try {
            // From API 18 a ContentProviderClient is acquired for the URI. A null client means no
            // provider answers for it, and the lookup ends with null.
            if (Build.VERSION.SDK_INT > 17) {
                ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(uri);
                if (client == null) {
                    return null;
                }
                bundle = client.call(TextDecoder.decode(new byte[]{}, 92), null, null);

                // close() exists only from API 24, so earlier releases must use release().
                if (Build.VERSION.SDK_INT >= 24) {
                    client.close();
                } else {
                    client.release();
                }
            } else {
                bundle = context.getContentResolver().call(uri, TextDecoder.decode(new byte[]{}, 203), null, null);
            }

            if (bundle == null) {
                return null;
            }

            // A missing status key reads as -1, so only an explicit 0 counts as success.
            if (bundle.getInt(StringDecoder.decodeString(new byte[]{}, 108), -1) == 0) {
                Result oaidModel = new Result();
                oaidModel.oaid = bundle.getString(StringDecoder.decodeString(new byte[]{}, 155));
                return oaidModel;
            }

            String error = bundle.getString(TextDecoder.decode(new byte[]{}, 117));
            if (!TextUtils.isEmpty(error)) {
                LoggerImpl.global().error(1, error, new Object[0]);
            }
        } catch (Exception e) {
            LoggerImpl.global().error(1, StringDecoder.decodeString(new byte[]{}, 20), e, new Object[0]);
        }

        return null;
    }
}
