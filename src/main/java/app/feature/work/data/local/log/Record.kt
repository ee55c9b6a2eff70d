/*
 * Room entity for one log row that Gson can also map to JSON, with the same field names used for
 * columns and JSON keys.
 */
package app.feature.work.data.local.log

import android.annotation.SuppressLint
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.common.text.codec.cipher.TextDecoder
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date

@Entity
@SuppressLint("SimpleDateFormat")
class Record {
    /**
     * The default 0 lets Room generate a new key when the record is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    @SerializedName("wid")
    var id = 0

    @ColumnInfo(name = "name")
    @SerializedName("name")
    var name = ""

    // Set to the creation moment when the record is built
    @ColumnInfo(name = "time")
    @SerializedName("time")
    var time = SimpleDateFormat(TextDecoder.decode(byteArrayOf(), 231)).format(Date())
}
