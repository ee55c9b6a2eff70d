/*
 * Reads an identifier from a content provider: getOAID queries a URI and passes the cursor to
 * readOaidFromCursor, which takes a string from one named column of the first row. The cursor is
 * closed on every path, and any failure returns the empty string.
 */
package com.kwad.sdk.core.e.oaid;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.kwad.sdk.crash.utils.IoUtils;
import com.mv.bl.StringDecoder;

import stringcodec.runtime.internal.decode.impl.ByteStringDecoder;

public final class OaidProviderReader {
    private Context mContext;

    public OaidProviderReader(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String oaid = "";
        Cursor cursor = null;
        try {
            Uri uri = Uri.parse(ByteStringDecoder.decode(new byte[]{}, 132));
            cursor = mContext.getContentResolver().query(uri, null, null, new String[]{}, null);
            oaid = readOaidFromCursor(cursor);
            new StringBuilder(StringDecoder.decodeString(new byte[]{}, 124)).append(oaid);
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                // Runs even when parsing or the query threw, so cursor may still be null here.
                IoUtils.closeQuietly(cursor);
            } catch (Exception ignored) {
            }
        }
        return oaid;
    }

    /**
     * Returns empty for a null or closed cursor; otherwise moves to the first row and returns only
     * the string column, while the int and long columns are read and their values dropped.
     */
    private static String readOaidFromCursor(Cursor cursor) {
        String oaid = "";
        if (cursor != null && !cursor.isClosed()) {
            cursor.moveToFirst();

            int index = cursor.getColumnIndex(StringDecoder.decodeString(new byte[]{}, 19));
            if (index > 0) {
                oaid = cursor.getString(index);
            }

            index = cursor.getColumnIndex(ByteStringDecoder.decode(new byte[]{}, 1));
            if (index > 0) {
                cursor.getInt(index);
            }

            index = cursor.getColumnIndex(StringDecoder.decodeString(new byte[]{}, 72));
            if (index > 0) {
                cursor.getLong(index);
            }
        }
        return oaid;
    }

}
