/*
 * Room migration from schema version 1 to 2, running one SQL statement on the database.
 */
package app.data.dao

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.mv.bl.StringDecoder

class Migration1To2 : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(StringDecoder.decodeString(byteArrayOf(),67))
    }
}
