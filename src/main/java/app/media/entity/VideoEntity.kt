/*
 * Maps each video to one row of the Room table tb_video, with the same columns as tb_photo plus a
 * duration column.
 */
package app.media.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tb_video")
class VideoEntity {
    /**
     * Left at 0, Room assigns the key when the row is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0

    @ColumnInfo(name = "origin_name")
    var originName: String = ""

    @ColumnInfo(name = "origin_path")
    var originPath: String = ""

    @ColumnInfo(name = "privacy_path")
    var privacyPath: String = ""

    @ColumnInfo(name = "duration")
    var duration: Long = 0

    @ColumnInfo(name = "size")
    var size: Long = 0

    @ColumnInfo(name = "create_time")
    var createTime: Long = 0
}
