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

import app.media.entity.VideoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class RecordDao extends RecordDaoBase {
    private static final String TABLE = "tb_video";

    private final RoomDatabase database;

    private final EntityInsertionAdapter<VideoEntity> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<VideoEntity> deletionAdapter;

    public RecordDao(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<VideoEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `tb_video` (`id`,`origin_name`,`origin_path`,`privacy_path`,`duration`,`size`,`create_time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                             final VideoEntity value) {
                statement.bindLong(1, value.getId());
                statement.bindString(2, value.getOriginName());
                statement.bindString(3, value.getOriginPath());
                statement.bindString(4, value.getPrivacyPath());
                statement.bindLong(5, value.getDuration());
                statement.bindLong(6, value.getSize());
                statement.bindLong(7, value.getCreateTime());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<VideoEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `tb_video` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                             final VideoEntity value) {
                statement.bindLong(1, value.getId());
            }
        };
    }

    @Override
    public long insert(final VideoEntity vdo) {
        this.database.assertNotSuspendingTransaction();
        long _result;
        this.database.beginTransaction();
        try {
            _result = insertionAdapter.insertAndReturnId(vdo);
            database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return _result;
    }

    @Override
    public List<Long> insertAll(final List<VideoEntity> vlist) {
        this.database.assertNotSuspendingTransaction();
        List<Long> _result;
        this.database.beginTransaction();
        try {
            _result = insertionAdapter.insertAndReturnIdsList(vlist);
            database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return _result;
    }

    @Override
    public int delete(final VideoEntity vdo) {
        this.database.assertNotSuspendingTransaction();
        int _total = 0;
        this.database.beginTransaction();
        try {
            _total += deletionAdapter.handle(vdo);
            database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return _total;
    }

    @Override
    public int deleteAll(final List<VideoEntity> vlist) {
        this.database.assertNotSuspendingTransaction();
        int _total = 0;
        this.database.beginTransaction();
        try {
            _total += deletionAdapter.handleMultiple(vlist);
            database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return _total;
    }

    @Override
    public LiveData<List<VideoEntity>> getAllVideos() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tb_video order by id desc", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{TABLE}, false, new Callable<List<VideoEntity>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<VideoEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorOriginNameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_name");
                    final int _cursorOriginPathIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_path");
                    final int _cursorPrivacyPathIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy_path");
                    final int _cursorDurationIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorSizeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorCreateTimeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final List<VideoEntity> _result = new ArrayList<VideoEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final VideoEntity _item = new VideoEntity();
                        _item.setId(_cursor.getLong(_cursorIdIndex));
                        _item.setOriginName(_cursor.getString(_cursorOriginNameIndex));
                        _item.setOriginPath(_cursor.getString(_cursorOriginPathIndex));
                        _item.setPrivacyPath(_cursor.getString(_cursorPrivacyPathIndex));
                        _item.setDuration(_cursor.getLong(_cursorDurationIndex));
                        _item.setSize(_cursor.getLong(_cursorSizeIndex));
                        _item.setCreateTime(_cursor.getLong(_cursorCreateTimeIndex));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    public static List<Class<?>> requiredConverters() {
        return Collections.emptyList();
    }
}
