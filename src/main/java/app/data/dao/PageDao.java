/*
 * Persists KvItem rows through Room. The constructor builds three adapters that bind an item's
 * key, text, int, long, created time and updated time to positional SQL parameters for insert,
 * delete and update. Each write method asserts it is not inside a suspending transaction, begins a
 * transaction, runs one adapter, marks success and ends the transaction in finally, so a thrown
 * error rolls the write back. The upsert methods wrap the inherited KvDao logic in a transaction
 * the same way. count and findByKey read through a pooled RoomSQLiteQuery and a Cursor, both
 * released in finally.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mv.bl.StringCipher;

import app.util.strings.StringDecoder;

import java.util.Collections;
import java.util.List;

public final class PageDao extends KvDao {
    /**
     * Shared by all three adapters and every query; its transaction calls frame each write.
     */
    private final RoomDatabase database;

    private final EntityInsertionAdapter<KvItem> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<KvItem> deleteAdapter;

    private final EntityDeletionOrUpdateAdapter<KvItem> updateAdapter;

    public PageDao(final RoomDatabase database) {
        this.database = database;
        // Parameters 1 to 6 follow the order key, text, int, long, created time, updated time, so
        // the SQL from createQuery must list its columns in that same order.
        this.insertionAdapter = new EntityInsertionAdapter<KvItem>(database) {
            @Override
            public String createQuery() {
                return StringCipher.decode(new byte[]{}, 85);
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final KvItem entity) {
                // String fields may be null and are bound as SQL NULL; the numeric fields are
                // primitives and are bound directly.
                if (entity.getKeyValue() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getKeyValue());
                }
                if (entity.getTextValue() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTextValue());
                }
                statement.bindLong(3, entity.getIntValue());
                statement.bindLong(4, entity.getLongValue());
                statement.bindLong(5, entity.getCreatedAt());
                statement.bindLong(6, entity.getUpdatedAt());
            }
        };
        // Binds only the key at parameter 1, so rows are matched by key alone and the other fields
        // of the item are ignored.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<KvItem>(database) {
            @Override
            public String createQuery() {
                return StringCipher.decode(new byte[]{}, 203);
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final KvItem entity) {
                if (entity.getKeyValue() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getKeyValue());
                }
            }
        };
        // Binds the six values to parameters 1 to 6 and the key again at 7, the parameter the
        // update uses to pick the row; an item whose key is null binds NULL there.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<KvItem>(database) {
            @Override
            public String createQuery() {
                return StringDecoder.decodeString(new byte[]{}, 28);
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final KvItem entity) {
                if (entity.getKeyValue() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getKeyValue());
                }
                if (entity.getTextValue() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTextValue());
                }
                statement.bindLong(3, entity.getIntValue());
                statement.bindLong(4, entity.getLongValue());
                statement.bindLong(5, entity.getCreatedAt());
                statement.bindLong(6, entity.getUpdatedAt());
                // The same key as parameter 1, bound a second time for the row match.
                if (entity.getKeyValue() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getKeyValue());
                }
            }
        };
    }

    /**
     * No type converters are needed because every bound field is a String, int or long.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public int delete(final KvItem entity) {
        // Room throws here when called from within a suspending transaction, before any
        // transaction is begun.
        database.assertNotSuspendingTransaction();
        int _total = 0;
        database.beginTransaction();
        try {
            // handle returns the number of rows removed, so the result is 0 when no row has the
            // item's key.
            _total +=deleteAdapter.handle(entity);
            // Without this call endTransaction rolls the deletion back.
            database.setTransactionSuccessful();
            // Returning inside try still runs finally, so the transaction is ended after the
            // result is taken.
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(final KvItem entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The count of updated rows is discarded.
            updateAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int updateAll(final List<KvItem> entities) {
        database.assertNotSuspendingTransaction();
        int _total = 0;
        database.beginTransaction();
        try {
            // handleMultiple runs the update once per item and sums the affected rows; for example
            // three items of which two match existing keys give 2, and an empty list gives 0.
            _total +=updateAdapter.handleMultiple(entities);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insert(final KvItem entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Conflict handling for an existing key is set by the adapter's SQL text, not by this
            // method.
            insertionAdapter.insert(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertAll(final List<KvItem> entities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Every item is inserted in one transaction, so a failure on any item rolls back the
            // whole list.
            insertionAdapter.insert(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<KvItem> upsertAll(final List<KvItem> entities) {
        // Unlike the other write methods this skips assertNotSuspendingTransaction; it wraps the
        // inherited KvDao.upsertAll so whatever that writes commits or rolls back together.
        database.beginTransaction();
        try {
            List<KvItem> _retVal = super.upsertAll(entities);
            database.setTransactionSuccessful();
            return _retVal;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public KvItem upsert(final KvItem entity) {
        database.beginTransaction();
        try {
            // Same transaction wrapping for the single-item inherited upsert; its return value is
            // passed through unchanged.
            KvItem _retVal = super.upsert(entity);
            database.setTransactionSuccessful();
            return _retVal;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int count() {
        final String _sql = StringCipher.decode(new byte[]{}, 81);
        final String _sql_result = StringDecoder.decodeString(new byte[]{}, 127);
        // Takes a statement with zero bind parameters from Room's pool; it must be released in
        // finally so it goes back to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql_result, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // With no row the method returns 0 instead of reading column 0 of an empty cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public KvItem findByKey(final String key) {
        final String _sql = StringDecoder.decodeString(new byte[]{}, 208);
        final String _sql_result = StringDecoder.decodeString(new byte[]{}, 110);
        // One bind parameter for the key; a null key is bound as SQL NULL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql_result, 1);
        int _argIndex = 1;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column indexes are looked up by name once before reading, and getColumnIndexOrThrow
            // throws if the result lacks any of the six columns.
            final int _cursorIndexOfKeyValue = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decode(new byte[]{}, 148));
            final int _cursorIndexOfTextValue = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeString(new byte[]{}, 79));
            final int _cursorIndexOfIntValue = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decode(new byte[]{}, 238));
            final int _cursorIndexOfLongValue = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decode(new byte[]{}, 11));
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decode(new byte[]{}, 165));
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeString(new byte[]{}, 147));
            final KvItem _result;
            // Only the first row is read; when the query matches nothing the method returns null.
            if (_cursor.moveToFirst()) {
                final String _tmpKeyValue;
                if (_cursor.isNull(_cursorIndexOfKeyValue)) {
                    _tmpKeyValue = null;
                } else {
                    _tmpKeyValue = _cursor.getString(_cursorIndexOfKeyValue);
                }
                final String _tmpTextValue;
                if (_cursor.isNull(_cursorIndexOfTextValue)) {
                    _tmpTextValue = null;
                } else {
                    _tmpTextValue = _cursor.getString(_cursorIndexOfTextValue);
                }
                final int _tmpIntValue;
                _tmpIntValue = _cursor.getInt(_cursorIndexOfIntValue);
                final long _tmpLongValue;
                _tmpLongValue = _cursor.getLong(_cursorIndexOfLongValue);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                // Argument order matches the insert binding order: key, text, int, long, created
                // time, updated time.
                _result = new KvItem(_tmpKeyValue,_tmpTextValue,_tmpIntValue,_tmpLongValue,_tmpCreatedAt,_tmpUpdatedAt);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even when reading a column throws.
            _cursor.close();
            _statement.release();
        }
    }
}
