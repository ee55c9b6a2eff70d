/*
 * Wraps the video and photo DAOs of MediaDatabase so callers can insert and delete entities
 * without blocking the main thread. Each write launches a coroutine on one shared main-thread
 * scope, runs the DAO call on the IO dispatcher, then passes a Boolean to the optional callback
 * back on the main thread. Reads skip the scope and return the DAO's LiveData directly.
 */
package app.sync.repository

import androidx.lifecycle.LiveData
import app.media.entity.PhotoEntity
import app.media.entity.VideoEntity
import com.valrolix.vtlsv.MediaDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object SyncRepository {

    /**
     * Created on the first write; SupervisorJob keeps one failed launch from cancelling the scope
     * and the other pending writes.
     */
    private val scope by lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }

    fun insertItem(item: VideoEntity, callback: ((Boolean) -> Unit)? = null) {
        scope.launch {
            val result = withContext(Dispatchers.IO) {
                MediaDatabase.videoDao().insert(item)
            }
            // A result of zero or less reports false; with no callback the result is dropped.
            callback?.invoke(result > 0)
        }
    }

    fun insertItems(items: List<VideoEntity>, callback: ((Boolean) -> Unit)? = null) {
        scope.launch {
            val result = withContext(Dispatchers.IO) {
                MediaDatabase.videoDao().insertAll(items)
            }
            // Success means the DAO returned a non-empty result, so an empty input list reports
            // false.
            callback?.invoke(result.isNotEmpty())
        }
    }

    /**
     * Runs on the caller's thread; no coroutine is launched here.
     */
    fun getAllItems(): LiveData<List<VideoEntity>> {
        return MediaDatabase.videoDao().getAllVideos()
    }

    fun deleteItem(item: VideoEntity, callback: ((Boolean) -> Unit)? = null) {
        scope.launch {
            val result = withContext(Dispatchers.IO) {
                MediaDatabase.videoDao().delete(item)
            }
            callback?.invoke(result > 0)
        }
    }

    /**
     * Photo methods repeat the video flow against photoDao.
     */
    fun insertRecord(item: PhotoEntity, callback: ((Boolean) -> Unit)? = null) {
        scope.launch {
            val result = withContext(Dispatchers.IO) {
                MediaDatabase.photoDao().insert(item)
            }
            callback?.invoke(result > 0)
        }
    }

    fun insertRecords(items: List<PhotoEntity>, callback: ((Boolean) -> Unit)? = null) {
        scope.launch {
            val result = withContext(Dispatchers.IO) {
                MediaDatabase.photoDao().insertAll(items)
            }
            callback?.invoke(result.isNotEmpty())
        }
    }

    fun getAllRecords(): LiveData<List<PhotoEntity>> {
        return MediaDatabase.photoDao().getAllPhotos()
    }

    fun deleteRecord(item: PhotoEntity, callback: ((Boolean) -> Unit)? = null) {
        scope.launch {
            val result = withContext(Dispatchers.IO) {
                MediaDatabase.photoDao().delete(item)
            }
            callback?.invoke(result > 0)
        }
    }
}
