/*
 * Defines a Room database with two tables and two lazily created DAOs. createOpenHelper wraps a
 * RoomOpenHelper delegate at schema version 1 in the configured SQLite open-helper factory. The
 * delegate creates, drops and checks the tables and forwards lifecycle events to registered
 * callbacks. onOpen stores the live connection and starts the invalidation tracker before any
 * callback runs. Every SQL statement, table name, column name and message comes from
 * TextDecoder.decodeString or StringDecoder.decryptToString, called with an empty byte array and
 * an integer index.
 */
package com.valrolix.vtlsv;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.text.TextDecoder;

import app.photo.dao.PhotoDao;
import app.photo.dao.PhotoDaoImpl;
import app.photo.dao.RecordDao;
import app.photo.dao.RecordDaoBase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each DAO field is volatile so that a DAO built inside the synchronized block is fully visible to
 * threads reading it on the unlocked fast path.
 */
public final class MediaDatabase_Impl extends MediaDatabase {
    private volatile PhotoDao _photoDao;
    private volatile RecordDaoBase _videoDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate's argument 1 is the schema version that Room compares with the version
        // stored on disk to decide between onCreate, a migration, or a destructive rebuild.
        RoomOpenHelper helper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                byte[] empty = new byte[]{};
                // Runs four statements in this order on a fresh database, before onCreate notifies
                // the callbacks.
                db.execSQL(TextDecoder.decodeString(empty, 96));
                db.execSQL(TextDecoder.decodeString(empty, 91));
                db.execSQL(TextDecoder.decodeString(empty, 19));
                db.execSQL(TextDecoder.decodeString(empty, 24));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                byte[] empty = new byte[]{};
                db.execSQL(com.mv.bridge.StringDecoder.decryptToString(empty, 59));
                db.execSQL(TextDecoder.decodeString(empty, 184));
                // Callbacks are told of the destructive migration only after both drop statements
                // have run; a null list means none were registered.
                if (MediaDatabase_Impl.this.mCallbacks != null) {
                    int count = MediaDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < count; i++) {
                        ((RoomDatabase.Callback) MediaDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (MediaDatabase_Impl.this.mCallbacks != null) {
                    int count = MediaDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < count; i++) {
                        ((RoomDatabase.Callback) MediaDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase must be set before internalInitInvalidationTracker, which works on
                // this same connection, and both come before the user callbacks so they see a
                // ready database.
                MediaDatabase_Impl.this.mDatabase = db;
                MediaDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (MediaDatabase_Impl.this.mCallbacks != null) {
                    int count = MediaDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < count; i++) {
                        ((RoomDatabase.Callback) MediaDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes FTS sync triggers before migrations run; the tables declared here have
                // no FTS shadow entries, as the tracker map below is empty.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Expected layout of the first table: six columns, all NOT NULL, with primary-key
                // position 1 on the first and 0 (not part of the key) on the others; the last
                // argument 1 marks columns as declared by an entity.
                HashMap<String, TableInfo.Column> columns3 = new HashMap<>(6);
                byte[] empty = new byte[]{};
                columns3.put(TextDecoder.decodeString(empty, 35), new TableInfo.Column(com.mv.bridge.StringDecoder.decryptToString(empty, 67), com.mv.bridge.StringDecoder.decryptToString(empty, 192), true, 1, null, 1));
                columns3.put(com.mv.bridge.StringDecoder.decryptToString(empty, 74), new TableInfo.Column(TextDecoder.decodeString(empty, 245), com.mv.bridge.StringDecoder.decryptToString(empty, 173), true, 0, null, 1));
                columns3.put(TextDecoder.decodeString(empty, 53), new TableInfo.Column(TextDecoder.decodeString(empty, 90), TextDecoder.decodeString(empty, 150), true, 0, null, 1));
                columns3.put(com.mv.bridge.StringDecoder.decryptToString(empty, 42), new TableInfo.Column(TextDecoder.decodeString(empty, 242), com.mv.bridge.StringDecoder.decryptToString(empty, 186), true, 0, null, 1));
                columns3.put(TextDecoder.decodeString(empty, 164), new TableInfo.Column(com.mv.bridge.StringDecoder.decryptToString(empty, 195), TextDecoder.decodeString(empty, 54), true, 0, null, 1));
                columns3.put(TextDecoder.decodeString(empty, 223), new TableInfo.Column(com.mv.bridge.StringDecoder.decryptToString(empty, 163), TextDecoder.decodeString(empty, 22), true, 0, null, 1));
                // With empty foreign-key and index sets, an existing table that has any foreign
                // key or index will not compare equal.
                HashSet<TableInfo.ForeignKey> _foreignKeys3 = new HashSet<>(0);
                HashSet<TableInfo.Index> _indices3 = new HashSet<>(0);
                TableInfo _info3 = new TableInfo(TextDecoder.decodeString(empty, 46), columns3, _foreignKeys3, _indices3);
                // TableInfo.read loads the table's real schema from the open connection so it can
                // be compared field by field with the expected description.
                TableInfo _existing3 = TableInfo.read(db, TextDecoder.decodeString(empty, 161));
                if (!_info3.equals(_existing3)) {
                    // A mismatch stops validation at once, so the second table is only checked
                    // when the first passes; the message joins the expected and the found
                    // TableInfo.
                    return new RoomOpenHelper.ValidationResult(false, TextDecoder.decodeString(empty, 234) + _info3 + com.mv.bridge.StringDecoder.decryptToString(empty, 11) + _existing3);
                }
                // Second table: seven NOT NULL columns, keyed by its first column in the same way
                // as the first table.
                HashMap<String, TableInfo.Column> columns4 = new HashMap<>(7);
                columns4.put(com.mv.bridge.StringDecoder.decryptToString(empty, 73), new TableInfo.Column(TextDecoder.decodeString(empty, 88), TextDecoder.decodeString(empty, 11), true, 1, null, 1));
                columns4.put(com.mv.bridge.StringDecoder.decryptToString(empty, 169), new TableInfo.Column(com.mv.bridge.StringDecoder.decryptToString(empty, 4), com.mv.bridge.StringDecoder.decryptToString(empty, 159), true, 0, null, 1));
                columns4.put(com.mv.bridge.StringDecoder.decryptToString(empty, 207), new TableInfo.Column(com.mv.bridge.StringDecoder.decryptToString(empty, 56), TextDecoder.decodeString(empty, 106), true, 0, null, 1));
                columns4.put(TextDecoder.decodeString(empty, 56), new TableInfo.Column(com.mv.bridge.StringDecoder.decryptToString(empty, 236), com.mv.bridge.StringDecoder.decryptToString(empty, 149), true, 0, null, 1));
                columns4.put(com.mv.bridge.StringDecoder.decryptToString(empty, 75), new TableInfo.Column(com.mv.bridge.StringDecoder.decryptToString(empty, 154), com.mv.bridge.StringDecoder.decryptToString(empty, 106), true, 0, null, 1));
                columns4.put(TextDecoder.decodeString(empty, 188), new TableInfo.Column(com.mv.bridge.StringDecoder.decryptToString(empty, 158), TextDecoder.decodeString(empty, 136), true, 0, null, 1));
                columns4.put(TextDecoder.decodeString(empty, 53), new TableInfo.Column(com.mv.bridge.StringDecoder.decryptToString(empty, 174), com.mv.bridge.StringDecoder.decryptToString(empty, 56), true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeys4 = new HashSet<>(0);
                HashSet<TableInfo.Index> _indices4 = new HashSet<>(0);
                TableInfo _info4 = new TableInfo(TextDecoder.decodeString(empty, 197), columns4, _foreignKeys4, _indices4);
                TableInfo _existing4 = TableInfo.read(db, com.mv.bridge.StringDecoder.decryptToString(empty, 174));
                if (!_info4.equals(_existing4)) {
                    return new RoomOpenHelper.ValidationResult(false, TextDecoder.decodeString(empty, 148) + _info4 + com.mv.bridge.StringDecoder.decryptToString(empty, 192) + _existing4);
                }
                // Reached only when both tables match, letting Room open the database without
                // raising a schema error.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, TextDecoder.decodeString(new byte[]{}, 243), com.mv.bridge.StringDecoder.decryptToString(new byte[]{}, 212));
        // The RoomOpenHelper is set as the SQLite callback, so the platform helper routes create,
        // upgrade and open events through the delegate above.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(helper).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // No shadow tables and no views are mapped, so the tracker only watches the two table
        // names given here.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TextDecoder.decodeString(new byte[]{}, 103), com.mv.bridge.StringDecoder.decryptToString(new byte[]{}, 193));
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, because the writes below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // On failure, ending the transaction without setTransactionSuccessful rolls back both
            // statements before the exception is rethrown.
            super.beginTransaction();
            _db.execSQL(TextDecoder.decodeString(new byte[]{}, 205));
            _db.execSQL(TextDecoder.decodeString(new byte[]{}, 47));
            super.setTransactionSuccessful();
        } catch (Throwable th) {
            super.endTransaction();
            // The cleanup query and the statement after it also run on the error path, so they
            // happen whether or not clearing succeeded.
            _db.query(TextDecoder.decodeString(new byte[]{}, 177)).close();
            if (!_db.inTransaction()) {
                // Runs only when no outer transaction is still open on this connection after
                // endTransaction.
                _db.execSQL(com.mv.bridge.StringDecoder.decryptToString(new byte[]{}, 14));
            }
            throw th;
        }
        // The success path repeats the same cleanup as the catch block, after the two statements
        // have been committed.
        super.endTransaction();
        _db.query(TextDecoder.decodeString(new byte[]{}, 134)).close();
        if (!_db.inTransaction()) {
            _db.execSQL(TextDecoder.decodeString(new byte[]{}, 175));
        }
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> _autoMigrationSpecs) {
        // Empty: no automatic migrations exist for version 1.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty, matching the empty migration list above.
        return new HashSet<>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Keys are the DAO interface classes; each value is the converter list given by the static
        // method of the DAO implementation.
        HashMap map = new HashMap();
        map.put(PhotoDao.class, PhotoDaoImpl.getRequiredConverters());
        map.put(RecordDaoBase.class, RecordDao.requiredConverters());
        return map;
    }

    @Override
    public PhotoDao photoDao() {
        // Fast path with no lock once the DAO exists; the volatile read ensures a fully
        // constructed instance is seen.
        if (this._photoDao != null) {
            return this._photoDao;
        }
        synchronized (this) {
            // Checked again under the lock so that two racing threads build only one PhotoDaoImpl.
            if (this._photoDao == null) {
                this._photoDao = new PhotoDaoImpl(this);
            }
            return this._photoDao;
        }
    }

    @Override
    public RecordDaoBase videoDao() {
        // Follows the same double-checked pattern as photoDao, locking on this same instance.
        if (this._videoDao != null) {
            return this._videoDao;
        }
        synchronized (this) {
            if (this._videoDao == null) {
                // The field is typed as RecordDaoBase but holds a RecordDao built on this
                // database.
                this._videoDao = new RecordDao(this);
            }
            return this._videoDao;
        }
    }
}
