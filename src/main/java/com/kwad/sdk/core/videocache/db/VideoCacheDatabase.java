/*
 * Stores per-URL source metadata (URL, length and MIME type) in SQLite so it can be used as a
 * SourceInfoStorage. save first calls get to see whether the URL already has a row, then updates
 * that row or inserts a new one. get queries by URL, turns the first matching row into a
 * SourceInfo through readEntry, and closes the cursor on every exit. toContentValues and readEntry
 * map the same three SourceInfo fields to and from columns.
 */
package com.kwad.sdk.core.videocache.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.kwad.sdk.core.videocache.SourceInfo;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.utils.Preconditions;
import com.mv.bl.ByteStringDecoder;

import app.codec.strings.StringDecoder;

public final class VideoCacheDatabase extends SQLiteOpenHelper implements SourceInfoStorage {

    /**
     * Passed as the projection to query. An empty column array makes SQLiteDatabase.query select
     * every column, and readEntry needs that to find its three columns by name.
     */
    private static final String[] NO_COLUMNS = {};

    public VideoCacheDatabase(Context context) {
        // The database is opened at version 1. A higher version would route to onUpgrade, which
        // throws.
        super(context, StringDecoder.decodeString(new byte[]{}, 200), null, 1);
        Preconditions.checkNotNull(context);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        Preconditions.checkNotNull(db);
        db.execSQL(ByteStringDecoder.decodeString(new byte[]{}, 253));
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // There is no migration path, so any version change fails when the database is opened.
        throw new IllegalStateException(ByteStringDecoder.decodeString(new byte[]{}, 47));
    }

    @Override
    public final void save(String url, SourceInfo card) {
        Preconditions.checkAllNotNull(url, card);
        // Going through get also applies its checkNotEmpty rule, so an empty url is rejected here
        // even though checkAllNotNull accepted it.
        boolean useExisting = get(url) != null;
        ContentValues values = toContentValues(card);
        if (useExisting) {
            getWritableDatabase().update(StringDecoder.decodeString(new byte[]{}, 85), values, ByteStringDecoder.decodeString(new byte[]{}, 90), new String[]{url});
        } else {
            getWritableDatabase().insert(ByteStringDecoder.decodeString(new byte[]{}, 62), null, values);
        }
    }

    @Override
    public final SourceInfo get(String url) {
        Preconditions.checkNotEmpty(url);
        Cursor cursor = null;
        try {
            cursor = getReadableDatabase().query(StringDecoder.decodeString(new byte[]{}, 156), NO_COLUMNS, ByteStringDecoder.decodeString(new byte[]{}, 187), new String[]{url}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first matching row is read; any later rows for the same URL are
                // ignored.
                return readEntry(cursor);
            }
            return null;
        } finally {
            // Runs on every exit, including when the query or readEntry throws.
            IoUtils.closeQuietly(cursor);
        }
    }

    private static SourceInfo readEntry(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so a
        // schema mismatch surfaces here rather than reading the wrong column.
        return new SourceInfo(cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decodeString(new byte[]{}, 253))), cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoder.decodeString(new byte[]{}, 157))), cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decodeString(new byte[]{}, 10))));
    }

    private static ContentValues toContentValues(SourceInfo card) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decodeString(new byte[]{}, 98), card.url);
        // The primitive length is boxed because ContentValues.put takes a Long.
        values.put(ByteStringDecoder.decodeString(new byte[]{}, 19), Long.valueOf(card.length));
        values.put(ByteStringDecoder.decodeString(new byte[]{}, 79), card.mime);
        return values;
    }
}
