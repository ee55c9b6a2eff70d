/*
 * Implements PhotoDao by hand against a RoomDatabase. The constructor builds an insertion adapter
 * and a deletion adapter; their SQL text comes from StringDecoder at runtime, and their bind
 * methods map PhotoEntity fields to statement positions. Each write method asserts it is not
 * inside a suspending transaction, opens a transaction, runs one adapter call and marks success.
 * It ends the transaction in finally, so an exception rolls the write back. getAllPhotos wraps a
 * cursor read in LiveData from the database's invalidation tracker, mapping each row back into a
 * PhotoEntity.
 */
package app.photo.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.common.util.text.TextDecoder;
import app.media.entity.PhotoEntity;

import com.mv.bl.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class PhotoDaoImpl extends PhotoDao {
    /**
     * Used by both adapters, by the write methods and by the getAllPhotos callable through the
     * static getDatabase accessor.
     */
    private final RoomDatabase database;

    private final EntityInsertionAdapter<PhotoEntity> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<PhotoEntity> deletionAdapter;

    public PhotoDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<PhotoEntity>(database) {
            @Override
            public String createQuery() {
                return StringDecoder.decodeString(new byte[]{},122);
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                             final PhotoEntity value) {
                // Positions 1 to 6 are id, origin path, origin name, privacy path, size and create
                // time, so the statement from createQuery must list its columns in that same
                // order.
                statement.bindLong(1, value.getId());
                // Null strings are bound as SQL NULL explicitly instead of being passed to
                // bindString, while the long fields always bind directly.
                if (value.getOriginPath() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getOriginPath());
                }
                if (value.getOriginName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getOriginName());
                }
                if (value.getPrivacyPath() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getPrivacyPath());
                }
                statement.bindLong(5, value.getSize());
                statement.bindLong(6, value.getCreateTime());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<PhotoEntity>(database) {
            @Override
            public String createQuery() {
                return StringDecoder.decodeString(new byte[]{},246);
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                             final PhotoEntity value) {
                // Only the id is bound, so deletion matches rows by id alone and every other field
                // of the passed entity is ignored.
                statement.bindLong(1, value.getId());
            }
        };
    }

    @Override
    public int delete(final PhotoEntity photo) {
        this.database.assertNotSuspendingTransaction();
        int _total = 0;
        this.database.beginTransaction();
        try {
            // handle returns the number of rows changed, so deleting an entity whose id is not
            // stored yields 0.
            _total +=deletionAdapter.handle(photo);
            database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return _total;
    }

    @Override
    public List<Long> insertAll(final List<PhotoEntity> photo) {
        this.database.assertNotSuspendingTransaction();
        List<Long> _result;
        this.database.beginTransaction();
        try {
            // insertAndReturnIdsList returns one row id per input entity in list order; because
            // all inserts share one transaction, a failure on any entity discards the whole batch.
            _result = insertionAdapter.insertAndReturnIdsList(photo);
            database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return _result;
    }

    @Override
    public long insert(final PhotoEntity photo) {
        this.database.assertNotSuspendingTransaction();
        long _result = 0;
        this.database.beginTransaction();
        try {
            // insertAndReturnId returns the SQLite row id of the newly inserted row.
            _result = insertionAdapter.insertAndReturnId(photo);
            database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return _result;
    }

    @Override
    public int deleteAll(List<PhotoEntity> photo) {
        this.database.assertNotSuspendingTransaction();
        int _total = 0;
        this.database.beginTransaction();
        try {
            // handleMultiple sums the rows deleted for each entity, for example three entities of
            // which two exist yields 2, all within one transaction.
            _total +=deletionAdapter.handleMultiple(photo);
            database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return _total;
    }

    @Override
    public LiveData<List<PhotoEntity>> getAllPhotos() {
        final String _sql =StringDecoder.decodeString(new byte[]{},183);
        // Acquired with zero bind arguments and released only from the callable's finalize, so the
        // same statement is reused on every re-run of call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decodeString(new byte[]{},254),0);
        return this.database.getInvalidationTracker().createLiveData(new String[] {}, false, new Callable<List<PhotoEntity>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<PhotoEntity> call() throws Exception {
                // Queries through the owning DAO's database with no cancellation signal; the
                // cursor is closed in finally even if a column lookup throws.
                final Cursor _cursor = DBUtil.query(getDatabase(PhotoDaoImpl.this),_statement,false,null);
                try {
                    // Column indices are resolved by name on each run; getColumnIndexOrThrow
                    // throws when a name is absent, so renaming an entity column without updating
                    // these lookups breaks every read.
                    final int _cursoridIndex = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeString(new byte[]{},82));
                    final int _cursororiginPathIndex = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeString(new byte[]{},75));
                    final int _cursororiginNameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeString(new byte[]{},105));
                    final int _cursorprivacyPathIndex = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeString(new byte[]{},126));
                    final int _cursorsizeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{},154));
                    final int _cursorcreateTimeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeString(new byte[]{},9));
                    // Presized from the cursor's row count, so an empty table yields an empty list
                    // rather than null.
                    final List<PhotoEntity> _result = new ArrayList<PhotoEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final PhotoEntity _item;
                        _item = new PhotoEntity();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursoridIndex);
                        _item.setId(_tmpId);
                        final String _tmpOriginPath;
                        // Each nullable text column is checked first so SQL NULL stays null on the
                        // entity instead of being read as a string.
                        if (_cursor.isNull(_cursororiginPathIndex)) {
                            _tmpOriginPath = null;
                        } else {
                            _tmpOriginPath = _cursor.getString(_cursororiginPathIndex);
                        }
                        _item.setOriginPath(_tmpOriginPath);
                        final String _tmpOriginName;
                        if (_cursor.isNull(_cursororiginNameIndex)) {
                            _tmpOriginName = null;
                        } else {
                            _tmpOriginName = _cursor.getString(_cursororiginNameIndex);
                        }
                        _item.setOriginName(_tmpOriginName);
                        final String _tmpPrivacyPath;
                        if (_cursor.isNull(_cursorprivacyPathIndex)) {
                            _tmpPrivacyPath = null;
                        } else {
                            _tmpPrivacyPath = _cursor.getString(_cursorprivacyPathIndex);
                        }
                        _item.setPrivacyPath(_tmpPrivacyPath);
                        final long _tmpSize;
                        _tmpSize = _cursor.getLong(_cursorsizeIndex);
                        _item.setSize(_tmpSize);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorcreateTimeIndex);
                        _item.setCreateTime(_tmpCreateTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Reports no type converters, since every mapped field is a long or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Static accessor the getAllPhotos callable uses to reach the private database field.
     */
    public static RoomDatabase getDatabase(PhotoDaoImpl daoImpl){
        return daoImpl.database;
    }
}
