/*
 * A singleton that opens the Room database lazily and runs every data-access call on the IO
 * dispatcher, so callers suspend instead of blocking their thread.
 */
package app.feature.work.data.local.log

import androidx.room.Room
import app.ui.base.AppContext
import com.valrolix.vtlsv.WorkDatabase
import com.mv.bl.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object RecordRepository {
    /**
     * Built once, on first access. Schema changes without a migration wipe the stored data.
     */
    private val database by lazy {
        Room.databaseBuilder(AppContext.getApplication(), WorkDatabase::class.java, StringDecoder.decodeString(byteArrayOf(), 166))
            .enableMultiInstanceInvalidation()
            .fallbackToDestructiveMigration()
            .build()
    }

    /**
     * Returns the single record that getLatestLog gives back.
     */
    suspend fun loadAll(): Record = withContext(Dispatchers.IO) {
        database.workDao().getLatestLog()
    }

    suspend fun save(record: Record) {
        withContext(Dispatchers.IO) {
            database.workDao().insertLog(record)
        }
    }

    /**
     * Offset is page times pageSize; for example, page 2 with pageSize 20 gives offset 40.
     */
    suspend fun loadRange(page: Int, pageSize: Int): List<Record> = withContext(Dispatchers.IO) {
        val offset = page * pageSize
        database.workDao().getRecentLogs(offset)
    }
}
