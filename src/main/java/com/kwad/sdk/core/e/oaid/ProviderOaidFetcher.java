/*
 * Gets an identifier by invoking a named method on a content provider and reading fields from the
 * returned Bundle. Above API 17 the call goes through an acquired ContentProviderClient, and on
 * older levels it goes straight through ContentResolver.call. The id is kept only when the
 * Bundle's status int is 0. A null Bundle, a null client or any exception leaves the result as "".
 */
package com.kwad.sdk.core.e.oaid;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import app.codec.strings.text.runtime.StringDecoder;

import com.mv.bl.ExactReader;

public final class ProviderOaidFetcher {
    private Context mContext;

    public ProviderOaidFetcher(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        try {
            Uri parse = Uri.parse(ExactReader.decodeString(new byte[]{}, 70));
            int sdkInt = Build.VERSION.SDK_INT;
            Bundle call;
            // The two branches pass differently decoded method names, so a change to one branch
            // does not carry over to the other.
            if (sdkInt > 17) {
                ContentProviderClient contentProviderClient = this.mContext.getContentResolver().acquireContentProviderClient(parse);
                call = contentProviderClient.call(StringDecoder.decodeString(new byte[]{}, 82), null, null);
                // ContentProviderClient.close exists only from API 24, so older levels must
                // release the client with release instead.
                if (sdkInt >= 24) {
                    contentProviderClient.close();
                } else {
                    contentProviderClient.release();
                }
            } else {
                call = this.mContext.getContentResolver().call(parse, ExactReader.decodeString(new byte[]{}, 79), null, null);
            }
            // The -1 default in the status lookup means a Bundle without that key is treated as a
            // failure, and str stays "".
            if (call != null) {
                // the id is only read when the provider reports a zero status code
                if (call.getInt(StringDecoder.decodeString(new byte[]{}, 107), -1) == 0) {
                    str = call.getString(ExactReader.decodeString(new byte[]{}, 222));
                }
                String extra = call.getString(ExactReader.decodeString(new byte[]{}, 213));
                StringBuilder unused = new StringBuilder(ExactReader.decodeString(new byte[]{}, 144)).append(str).append(ExactReader.decodeString(new byte[]{}, 181)).append(extra);
            }
        } catch (Exception unused2) {
        }
        return str;
    }
}
