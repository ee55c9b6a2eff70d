/*
 * Removes the selected photos: their database rows go in one DAO call, then each private file; any
 * exception is logged and returns false.
 */
package app.cleaner.viewmodel

import com.valrolix.vtlsv.MediaDatabase
import com.mv.bl.StringDecoder
import app.init.Logger2
import app.media.loader.MediaStorageHelper

/** 删除选中的图片记录及其文件 */
suspend fun saveSelectedItems(wrappers: List<CleanerItem>): Boolean {
    return try {
        wrappers.filter { it.isSelected }
            .toMutableList()
            .let {
                // Rows are deleted before the files, so a failing file deletion leaves the rows
                // already gone.
                MediaDatabase.photoDao().deleteAll(it.map { it.photo!! })
                for (wp in it) MediaStorageHelper.deleteFile(wp.photo?.privacyPath ?: "")
            }
        true
    } catch (e: Exception) {
        Logger2.logDebug(StringDecoder.decode(byteArrayOf(), 155) + e.message)
        false
    }
}
