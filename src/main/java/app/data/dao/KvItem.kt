/*
 * Room entity for the kvlite table, one row per string key. Each row holds optional text, an int,
 * a long, and creation and update times. Property names differ from the column names given in the
 * annotations.
 */
package app.data.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The keys column is the primary key, so there is at most one row per key.
 */
@Entity(tableName = "kvlite")
data class KvItem(
    @PrimaryKey
    @ColumnInfo(name = "keys")
    @get:JvmName("getKeyValue") val key: String,
    @ColumnInfo(name = "text1", defaultValue = "''")
    @get:JvmName("getTextValue") var text: String? = null,
    @ColumnInfo(name = "int1", defaultValue = "0")
    var intValue: Int = 0,
    @ColumnInfo(name = "int2", defaultValue = "0")
    var longValue: Long = 0,
    @ColumnInfo(name = "created_at", defaultValue = "0")
    var createdAt: Long = 0,
    @ColumnInfo(name = "update_at", defaultValue = "0")
    var updatedAt: Long = 0,
) {

    // Boolean view of intValue (non-zero is true).
    var isFlag: Boolean
        get() = intValue != 0
        set(value) {
            // Stores exactly 1 or 0, though any non-zero value reads back as true.
            intValue = if (value) 1 else 0
        }
}
