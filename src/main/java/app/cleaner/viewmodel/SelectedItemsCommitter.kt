/*
 * Removes the selected items' video rows in one DAO call, then each private file, returning true
 * only when nothing throws; any exception is logged and yields false.
 */
package app.cleaner.viewmodel

import com.valrolix.vtlsv.MediaDatabase
import app.codec.strings.StringDecoder
import app.init.Logger2
import app.media.loader.MediaStorageHelper

/** 删除选中的视频记录及其文件 */
suspend fun commitSelectedItems(wrappers: List<CleanerItem>): Boolean {
    return try {
        wrappers.filter { it.isSelected }
            .toMutableList()
            .let {
                // A selected item with a null video throws during the map, before any row or file
                // is removed.
                MediaDatabase.videoDao().deleteAll(it.map { it.video!! })
                for (wp in it) MediaStorageHelper.deleteFile(wp.video?.privacyPath ?: "")
            }
        true
    } catch (e: Exception) {
        Logger2.logDebug(StringDecoder.decodeString(byteArrayOf(), 116) + e.message)
        false
    }
}
