package app.feature.work.data.local.log

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
abstract class WorkDao {
    @Insert
    abstract fun insertLog(record: Record): Long

    @Query("SELECT * FROM Record ORDER BY id DESC LIMIT 1")
    abstract fun getLatestLog(): Record

    /** 自 [offset] 起按时间倒序的一页记录，每页 20 条 */
    @Query("SELECT * FROM Record ORDER BY id DESC LIMIT 20 OFFSET :offset")
    abstract fun getRecentLogs(offset: Int): List<Record>
}
