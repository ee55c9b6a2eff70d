/*
 * Concrete Room database behind KvDatabase. createOpenHelper installs a RoomOpenHelper delegate,
 * and Room calls back into it to create, drop, validate and open the single table when the file is
 * opened or migrated. kvDao lazily builds one PageDao bound to this database and caches it.
 * clearAllTables empties the data inside a transaction off the main thread.
 * getRequiredTypeConverters tells Room which converters that DAO needs.
 */
package com.valrolix.vtlsv;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.codec.strings.common.util.StringDecoder;
import app.data.dao.KvDao;
import app.data.dao.PageDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class KvDatabase_Impl extends KvDatabase {

    /**
     * Written only under the monitor in kvDao; volatile so the unsynchronized fast-path read sees
     * a fully constructed DAO.
     */
    private volatile KvDao kvDaoInstance;

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, because the statements below run synchronously on
        // the writable connection.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The work runs inside a transaction; setTransactionSuccessful marks it for commit
            // only if execSQL returned without throwing.
            super.beginTransaction();
            _db.execSQL(StringDecoder.decodeString(new byte[]{}, 100));
            super.setTransactionSuccessful();
        } catch (Throwable e) {
            // On failure the transaction is ended first, so it rolls back. The follow-up query and
            // statement still run, and then the original error is rethrown.
            super.endTransaction();
            _db.query(StringDecoder.decodeString(new byte[]{}, 71)).close();
            // This statement runs only when no transaction remains open on the connection, for
            // example when clearAllTables was not nested inside an outer transaction.
            if (!_db.inTransaction()) {
                _db.execSQL(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 205));
            }
            throw e;
        }
        // The success path repeats the cleanup from the catch block, this time after a committed
        // transaction.
        super.endTransaction();
        _db.query(StringDecoder.decodeString(new byte[]{}, 147)).close();
        if (!_db.inTransaction()) {
            _db.execSQL(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 121));
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so both maps are empty, and the tracker watches
        // only the table named by the decoded string.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 157));
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 2 must match the @Database version; RoomOpenHelper compares it with the
        // on-disk version to choose create, migrate or destructive drop. The two strings after the
        // delegate are the identity hashes it stores and checks on open.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {

            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Runs the three statements in this order when the database file is first created.
                _db.execSQL(StringDecoder.decodeString(new byte[]{}, 243));
                _db.execSQL(StringDecoder.decodeString(new byte[]{}, 137));
                _db.execSQL(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 159));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL(StringDecoder.decodeString(new byte[]{}, 24));
                // Callbacks are optional, so the list may be null. The drop above runs first, so
                // each callback sees the emptied schema.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the invalidation tracker and user callbacks run, so both
                // can use the open connection.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Before migrations run, FTS sync triggers are dropped so that migration
                // statements do not fire them.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected schema: six columns. The first is the primary key (position 1, not
                // null, no default); the other five carry declared defaults, and one of them is
                // nullable.
                final HashMap<String, TableInfo.Column> _columnsKv = new HashMap<String, TableInfo.Column>(6);
                _columnsKv.put(StringDecoder.decodeString(new byte[]{}, 244), new TableInfo.Column(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 143), StringDecoder.decodeString(new byte[]{}, 252), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKv.put(StringDecoder.decodeString(new byte[]{}, 229), new TableInfo.Column(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 91), com.mv.bl.StringDecoder.decodeString(new byte[]{}, 121), false, 0, StringDecoder.decodeString(new byte[]{}, 12), TableInfo.CREATED_FROM_ENTITY));
                _columnsKv.put(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 165), new TableInfo.Column(StringDecoder.decodeString(new byte[]{}, 61), com.mv.bl.StringDecoder.decodeString(new byte[]{}, 157), true, 0, StringDecoder.decodeString(new byte[]{}, 39), TableInfo.CREATED_FROM_ENTITY));
                _columnsKv.put(StringDecoder.decodeString(new byte[]{}, 191), new TableInfo.Column(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 198), StringDecoder.decodeString(new byte[]{}, 74), true, 0, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 41), TableInfo.CREATED_FROM_ENTITY));
                _columnsKv.put(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 43), new TableInfo.Column(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 186), com.mv.bl.StringDecoder.decodeString(new byte[]{}, 61), true, 0, StringDecoder.decodeString(new byte[]{}, 95), TableInfo.CREATED_FROM_ENTITY));
                _columnsKv.put(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 3), new TableInfo.Column(StringDecoder.decodeString(new byte[]{}, 138), StringDecoder.decodeString(new byte[]{}, 110), true, 0, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 139), TableInfo.CREATED_FROM_ENTITY));
                // The entity declares no foreign keys or indices, so both sets are empty and an
                // extra one on disk makes validation fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysKv = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesKv = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoKv = new TableInfo(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 179), _columnsKv, _foreignKeysKv, _indicesKv);
                final TableInfo _existingKv = TableInfo.read(_db, StringDecoder.decodeString(new byte[]{}, 4));
                // TableInfo equality compares columns, types, nullability, defaults, foreign keys
                // and indices. Any difference yields an invalid result holding both descriptions,
                // which RoomOpenHelper turns into an exception on open.
                if (!_infoKv.equals(_existingKv)) {
                    return new RoomOpenHelper.ValidationResult(false, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 126) + _infoKv + StringDecoder.decodeString(new byte[]{}, 131) + _existingKv);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 226), StringDecoder.decodeString(new byte[]{}, 186));
        // The helper takes the builder's context and file name; a null name gives an in-memory
        // database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Keyed by the KvDao interface Room looks up; the converter list comes from PageDao's
        // static method.
        _typeConvertersMap.put(KvDao.class, PageDao.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public KvDao kvDao() {
        // Double-checked locking: once built, the DAO is returned without locking, and the second
        // check inside the lock stops two threads from each creating one.
        if (kvDaoInstance != null)
            return kvDaoInstance;
        synchronized (this) {
            if (kvDaoInstance == null) {
                kvDaoInstance = new PageDao(this);
            }
            return kvDaoInstance;
        }
    }
}
