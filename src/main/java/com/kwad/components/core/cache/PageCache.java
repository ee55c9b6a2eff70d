/*
 * Keeps AdCacheConfig entries keyed by position id in SQLite, with a ConcurrentHashMap in front so
 * repeat lookups skip the database, and also stores CachedAd records in a second table.
 * getInstance lazily opens the database once and hands out the shared instance, or null if opening
 * failed. putEntry updates memory at once and writes to disk on a pool thread. getEntry reads
 * memory first, then falls back to a query that fills memory. loadAll preloads memory from disk,
 * and getRecords returns unexpired CachedAd rows up to a limit and deletes the surplus.
 */
package com.kwad.components.core.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import app.codec.strings.text.decode.TextDecoder;

import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.service.ServiceProvider;
import com.mv.bl.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class PageCache {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile PageCache instance;
    private final SQLiteDatabase database;

    /**
     * Filled by putEntry, getEntry and loadAll; rows removed by deleteExpired or deleteOlderThan
     * are not removed from this map.
     */
    private ConcurrentHashMap<String, AdCacheConfig> memoryCache = new ConcurrentHashMap<>();

    /**
     * getWritableDatabase may create the file and run DbHelper.onCreate; a SQLiteException here is
     * caught in getInstance.
     */
    private PageCache(final Context context) {
        this.database = new DbHelper(context).getWritableDatabase();
    }

    /**
     * Static bridge used by the Runnable in putEntry; the raw List is passed on unchecked.
     */
    public static void batchInsert(PageCache config, List list, String str) {
        config.doBatchInsert(list, str);
    }

    /**
     * Writes all rows in one transaction. A row that fails is logged and skipped, so the remaining
     * rows are still written. setTransactionSuccessful is reached only if the loop finishes, and
     * endTransaction in finally then commits or, otherwise, rolls back.
     */
    private <T extends DbRecord> void doBatchInsert(final List<T> list, String str) {
        try {
            try {
                this.database.beginTransaction();
                Iterator list2 = list.iterator();
                while (list2.hasNext()) {
                    ContentValues values = ((DbRecord) list2.next()).toContentValues();
                    try {
                        // 5 = SQLiteDatabase.CONFLICT_REPLACE
                        long insertWithOnConflict = this.database.insertWithOnConflict(str, null, values, 5);
                        StringBuilder types = new StringBuilder(StringDecoder.decodeString(new byte[]{}, 180));
                        types.append(str);
                        types.append(TextDecoder.decodeString(new byte[]{}, 249));
                        types.append(insertWithOnConflict);
                        com.kwad.sdk.core.log.Log2.debug(StringDecoder.decodeString(new byte[]{}, 108), types.toString());
                    } catch (Exception e) {
                        com.kwad.sdk.core.log.Log2.printStackTrace(e);
                    }
                }
                this.database.setTransactionSuccessful();
            } catch (Exception e2) {
                com.kwad.sdk.core.log.Log2.printStackTrace(e2);
            }
        } finally {
            if (this.database != null) {
                try {
                    this.database.endTransaction();
                } catch (Exception e22) {
                    com.kwad.sdk.core.log.Log2.printStackTrace(e22);
                }
            }
        }
    }

    @Nullable
    public static PageCache getInstance() {
        // Double-checked locking: the second null test inside the lock stops two threads from each
        // opening the database.
        if (instance == null) {
            synchronized (PageCache.class) {
                if (instance == null) {
                    try {
                        instance = new PageCache(ServiceProvider.getAppContext());
                    } catch (SQLiteException e) {
                        com.kwad.sdk.core.log.Log2.printStackTraceOnly(e);
                        // Leaves instance null so callers get null and a later call tries to open
                        // the database again.
                        instance = null;
                    }
                }
            }
        }
        return instance;
    }

    public static final class DbHelper extends SQLiteOpenHelper {
        /**
         * Version 1 with an empty onUpgrade, so bumping it would leave the existing tables
         * unchanged.
         */
        private static int dbVersion = 1;
        private String secondarySchemaSql = StringDecoder.decodeString(new byte[]{}, 178);
        private String primarySchemaSql = TextDecoder.decodeString(new byte[]{}, 172);

        public DbHelper(@Nullable Context context) {
            super(context, StringDecoder.decodeString(new byte[]{}, 65), null, dbVersion);
        }

        @Override
        public final void onCreate(SQLiteDatabase sQLiteDatabase) {
            // Runs only when the database file is first created; the primary schema is applied
            // before the secondary one.
            sQLiteDatabase.execSQL(this.primarySchemaSql);
            sQLiteDatabase.execSQL(this.secondarySchemaSql);
        }

        @Override
        public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        }
    }

    @WorkerThread
    public final AdCacheConfig getEntry(String str) {
        // A memory hit returns without touching the database, so it may run on any thread.
        if (this.memoryCache != null) {
            AdCacheConfig config2 = this.memoryCache.get(str);
            if (config2 != null) {
                com.kwad.sdk.core.log.Log2.debug(TextDecoder.decodeString(new byte[]{}, 43), new StringBuilder(StringDecoder.decodeString(new byte[]{}, 66)).append(str).toString());
                return config2;
            }
        }
        Cursor rawQuery = null;
        try {
            rawQuery = this.database.rawQuery(StringDecoder.decodeString(new byte[]{}, 223), new String[]{str});
            List<AdCacheConfig> listFromCursor = AdCacheConfig.listFromCursor(rawQuery);
            // Only the first matching row is used, and it is cached so the next lookup for the
            // same key skips the query.
            if (listFromCursor != null && listFromCursor.size() > 0) {
                AdCacheConfig config2 = listFromCursor.get(0);
                this.memoryCache.put(str, config2);
                return config2;
            }
        } catch (Exception e) {
            com.kwad.sdk.core.log.Log2.printStackTraceOnly(e);
        } finally {
            IoUtils.closeQuietly(rawQuery);
        }
        // Reached on no match or on any query failure.
        return null;
    }

    @WorkerThread
    public final void insertItems(List<CachedAd> list) {
        // Writes CachedAd rows through the same replace-on-conflict batch insert.
        doBatchInsert(list, StringDecoder.decodeString(new byte[]{}, 12));
    }

    public final void putEntry(final AdCacheConfig adCacheConfig) {
        // Memory is updated before the background write, so getEntry sees the new entry even if
        // the disk write has not finished.
        this.memoryCache.put(adCacheConfig.getPosId(), adCacheConfig);
        GlobalThreadPools.getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                PageCache.batchInsert(PageCache.this, Collections.singletonList(adCacheConfig), TextDecoder.decodeString(new byte[]{}, 68));
            }
        });
    }

    @WorkerThread
    public final void deleteExpired() {
        try {
            // The current time in whole seconds is the only bind argument of the delete clause.
            this.database.delete(TextDecoder.decodeString(new byte[]{}, 37), TextDecoder.decodeString(new byte[]{}, 126), new String[]{String.valueOf(System.currentTimeMillis() / 1000)});
        } catch (Exception e) {
            com.kwad.sdk.core.log.Log2.printStackTrace(e);
        }
    }

    @WorkerThread
    public final void loadAll() {
        Cursor rawQuery = null;
        try {
            rawQuery = this.database.rawQuery(TextDecoder.decodeString(new byte[]{}, 157), null);
            List<AdCacheConfig> listFromCursor = AdCacheConfig.listFromCursor(rawQuery);
            if (listFromCursor == null || listFromCursor.isEmpty()) {
                return;
            }
            // If two rows share a position id, the later one overwrites the earlier one in memory.
            for (AdCacheConfig adCacheConfig : listFromCursor) {
                com.kwad.sdk.core.log.Log2.debug(StringDecoder.decodeString(new byte[]{}, 90), new StringBuilder(TextDecoder.decodeString(new byte[]{}, 18)).append(adCacheConfig.getPosId()).toString());
                this.memoryCache.put(adCacheConfig.getPosId(), adCacheConfig);
            }
        } catch (Exception e) {
            com.kwad.sdk.core.log.Log2.printStackTraceOnly(e);
        } finally {
            IoUtils.closeQuietly(rawQuery);
        }
    }

    @WorkerThread
    public final void deleteOlderThan(long j) {
        try {
            // j is bound as a string argument; the number of deleted rows is logged.
            int delete = this.database.delete(StringDecoder.decodeString(new byte[]{}, 150), StringDecoder.decodeString(new byte[]{}, 121), new String[]{String.valueOf(j)});
            com.kwad.sdk.core.log.Log2.debug(TextDecoder.decodeString(new byte[]{}, 56), new StringBuilder(StringDecoder.decodeString(new byte[]{}, 90)).append(delete).toString());
        } catch (Exception e) {
            com.kwad.sdk.core.log.Log2.printStackTrace(e);
        }
    }

    @Nullable
    @WorkerThread
    public final List<CachedAd> getRecords(String str, long j, int i) {
        Cursor rawQuery = null;
        try {
            rawQuery = this.database.rawQuery(StringDecoder.decodeString(new byte[]{}, 194), new String[]{str});
            List<CachedAd> listFromCursor = CachedAd.listFromCursor(rawQuery);
            if (listFromCursor == null) {
                return null;
            }
            // Records beyond the limit are collected into a delete clause
            StringBuilder types = new StringBuilder(TextDecoder.decodeString(new byte[]{}, 251));
            types.append(str);
            types.append(TextDecoder.decodeString(new byte[]{}, 116));
            List<CachedAd> arrayList = new ArrayList<>();
            int i2 = 0;
            for (CachedAd CachedAd : listFromCursor) {
                i2++;
                if (i2 > i) {
                    types.append(StringDecoder.decodeString(new byte[]{}, 190));
                    types.append(CachedAd.getTemplateId());
                    // The last row gets the closing fragment and earlier rows get the separator,
                    // so the clause is closed exactly once.
                    if (i2 == listFromCursor.size()) {
                        types.append(TextDecoder.decodeString(new byte[]{}, 157));
                    } else {
                        types.append(TextDecoder.decodeString(new byte[]{}, 142));
                    }
                } else if (CachedAd.getExpireTime() >= j) {
                    arrayList.add(CachedAd);
                }
            }
            // The delete runs only when the row count exceeded i; with i = 0 every row is deleted
            // and the result is empty.
            if (i2 > i) {
                this.database.delete(StringDecoder.decodeString(new byte[]{}, 237), types.toString(), new String[0]);
            }
            return arrayList;
        } catch (Exception e) {
            com.kwad.sdk.core.log.Log2.printStackTraceOnly(e);
            // Any failure, including in the delete, yields null instead of a partial list.
            return null;
        } finally {
            IoUtils.closeQuietly(rawQuery);
        }
    }
}
