package app.selector.lib.core.builder

import android.app.Activity
import android.content.ContentUris
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import app.selector.lib.core.callback.ListCallback
import app.selector.lib.core.config.BottomSheet
import app.selector.lib.core.entity.MediaItem
import java.util.concurrent.Executors

/** 从系统媒体库查询图片或视频，按加入时间倒序 */
class AppInfo private constructor(private val activity: Activity) {

    private var type = BottomSheet.TYPE_PHOTO
    private var unitId = ""

    fun placement(type: Int): AppInfo = apply { this.type = type }

    /** 本次查询的标识，随结果回传日志 */
    fun setUnitId(id: String) {
        unitId = id
    }

    fun load(callback: ListCallback) {
        val context = activity.applicationContext
        executor.execute {
            val list = runCatching { query(context) }.getOrDefault(emptyList())
            mainHandler.post { callback.onResult(list) }
        }
    }

    private fun query(context: android.content.Context): List<MediaItem> {
        val video = type == BottomSheet.TYPE_VIDEO
        val collection = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        @Suppress("DEPRECATION")
        val columns = mutableListOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns.SIZE,
        )
        if (video) columns.add(MediaStore.Video.VideoColumns.DURATION)
        val result = ArrayList<MediaItem>()
        context.contentResolver.query(
            collection, columns.toTypedArray(), null, null,
            MediaStore.MediaColumns.DATE_ADDED + " DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                val file = cursor.getString(1) ?: ""
                val uri = ContentUris.withAppendedId(collection, id).toString()
                result.add(
                    MediaItem(
                        path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) uri else file,
                        originPath = file,
                        fileName = cursor.getString(2) ?: "",
                        dateAdded = cursor.getLong(3),
                        size = cursor.getLong(4),
                        duration = if (video) cursor.getLong(5) else 0L,
                    )
                )
            }
        }
        return result
    }

    companion object {
        private val executor = Executors.newSingleThreadExecutor()
        private val mainHandler = Handler(Looper.getMainLooper())

        @JvmStatic
        fun from(activity: Activity): AppInfo = AppInfo(activity)
    }
}
