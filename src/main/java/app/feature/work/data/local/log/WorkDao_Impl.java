package app.feature.work.data.local.log;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WorkDao_Impl extends WorkDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<Record> insertionAdapter;

    public WorkDao_Impl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Record>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `Record` (`id`,`name`,`time`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Record value) {
                statement.bindLong(1, value.getId());
                statement.bindString(2, value.getName());
                if (value.getTime() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getTime());
                }
            }
        };
    }

    @Override
    public long insertLog(final Record record) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final long _result = insertionAdapter.insertAndReturnId(record);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Record getLatestLog() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Record ORDER BY id DESC LIMIT 1", 0);
        final List<Record> _result = query(_statement);
        return _result.isEmpty() ? null : _result.get(0);
    }

    @Override
    public List<Record> getRecentLogs(final int offset) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Record ORDER BY id DESC LIMIT 20 OFFSET ?", 1);
        _statement.bindLong(1, offset);
        return query(_statement);
    }

    private List<Record> query(final RoomSQLiteQuery statement) {
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, statement, false, null);
        try {
            final int _cursorIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorNameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorTimeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Record _item = new Record();
                _item.setId(_cursor.getInt(_cursorIdIndex));
                _item.setName(_cursor.getString(_cursorNameIndex));
                _item.setTime(_cursor.isNull(_cursorTimeIndex) ? null : _cursor.getString(_cursorTimeIndex));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
