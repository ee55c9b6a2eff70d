/*
 * Reads the OAID from another app's content provider, but reports support only when a system
 * property equals a decoded constant. support delegates to the static supportCheck, which reads
 * the property through getSystemProperty; getOaid queries the provider URI and takes one column of
 * the first row.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemProperties;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.CloseUtils;
import com.bytedance.bdtracker.LazyCheck;
import com.bytedance.dr.OaidApi;
import com.mv.bl.EncodedStrings;

import app.codec.strings.text.decoder.StringDecoder;

/**
 * Content provider based OAID API.
 *
 * <p>
 * Supported only when a system property holds the expected value.
 * </p>
 */
public final class ContentProviderOaidApi implements OaidApi {

    @Override
    public boolean support(Context context) {
        return supportCheck.get();
    }

    @Override
    public OaidApi.Result getOaid(@NonNull Context context) {
        String result = null;
        final Uri uri = Uri.parse(StringDecoder.decodeString(new byte[]{}, 13));
        if (uri != null) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, null, null, null, null);
                // moveToNext on a fresh cursor moves to the first row; an empty result or a null
                // cursor leaves result null, and getOaid still returns a Result whose oaid is
                // null.
                if (cursor != null && cursor.moveToNext()){
                    result = cursor.getString(cursor.getColumnIndex(EncodedStrings.decode(new byte[]{}, 43)));
                }
            } catch (Exception e) {
                LoggerImpl.global().error(1, StringDecoder.decodeString(new byte[]{}, 242), e);
            } finally {
                CloseUtils.closeQuietly(cursor);
            }
        }
        final Result ret = new Result();
        ret.oaid = result;
        return ret;
    }

    @Override
    public String getName() {
        return StringDecoder.decodeString(new byte[]{}, 183);
    }

    public static String getSystemProperty(String key, String defaultValue) {
        String value = defaultValue;
        try {
            // SystemProperties is a hidden platform class; catching Throwable rather than
            // Exception also covers linkage errors, so any failure yields defaultValue.
            value = SystemProperties.get(key, defaultValue);
        } catch (Throwable e) {
            // fall back to the default value
        }
        return value;
    }

    public static final LazyCheck<Boolean> supportCheck = new LazyCheck<Boolean>() {
        @Override
        public Boolean check(Object... args) {
            String value = getSystemProperty(StringDecoder.decodeString(new byte[]{}, 53), StringDecoder.decodeString(new byte[]{}, 102));
            return StringDecoder.decodeString(new byte[]{}, 95).equals(value);
        }
    };
}
