/*
 * Reads an identifier string from a content provider. getOAID queries a URI, takes one named
 * column from the first row and returns it. It returns "" when the query yields no row or anything
 * throws.
 */
package com.kwad.sdk.core.e.oaid;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.codec.strings.text.runtime.StringDecoder;

import com.kwad.sdk.crash.utils.IoUtils;
import com.mv.bl.ExactReader;

public final class CursorOaidFetcher {
    private Context mContext;

    public CursorOaidFetcher(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        Cursor cursor = null;
        try {
            Uri parse = Uri.parse(ExactReader.decodeString(new byte[]{}, 148));
            cursor = this.mContext.getContentResolver().query(parse, null, null, null, null);
            // A null cursor or an empty result leaves str as "". A missing column makes
            // getColumnIndex return -1, so getString throws and the catch also leaves "".
            if (cursor != null && cursor.moveToNext()) {
                str = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeString(new byte[]{}, 150)));
                StringBuilder unused = new StringBuilder(StringDecoder.decodeString(new byte[]{}, 112)).append(str);
            }
        } catch (Exception unused2) {
        } finally {
            // Runs on every path, including after a caught exception. The cursor is still null
            // here when parsing or the query threw.
            IoUtils.closeQuietly(cursor);
        }
        return str;
    }
}
