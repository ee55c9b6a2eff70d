/*
 * SQLiteOpenHelper for a log database. Its whole schema is one statement, decoded with
 * StringDecoder and run in onCreate, which Android calls only when the database file is first
 * created. The three constructors mirror those of SQLiteOpenHelper. The error-handler form needs
 * API 11 and the OpenParams form needs API 28. Callers pick the file name and version number.
 */
package app.event.upload;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.mv.bl.StringDecoder;

public class LogDbHelper extends SQLiteOpenHelper {
    public LogDbHelper(@Nullable Context context, @Nullable String name, @Nullable SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(StringDecoder.decodeString(new byte[]{}, 235));
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public LogDbHelper(@Nullable Context context, @Nullable String name, @Nullable SQLiteDatabase.CursorFactory factory, int version, @Nullable DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    public LogDbHelper(@Nullable Context context, @Nullable String name, int version, @NonNull SQLiteDatabase.OpenParams openParams) {
        super(context, name, version, openParams);
    }

    /**
     * onUpgrade does nothing, so raising the version number keeps the existing tables and rows as
     * they are, with no schema change.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
