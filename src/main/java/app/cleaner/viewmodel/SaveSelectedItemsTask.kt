/*
 * Deletes the selected items' photo records, then copies each one's privacy file to the gallery
 * and deletes that file, returning true unless an exception is thrown.
 */
package app.cleaner.viewmodel

import app.codec.strings.StringDecoder
import app.init.FragmentUtils
import app.init.Logger2
import app.media.loader.MediaStorageHelper
import com.valrolix.vtlsv.MediaDatabase

/**
 * Clears old privacy data and copies selected items back to the main media storage.
 */
suspend fun CleanerViewModel.saveSelectedItems(items: List<MediaItem>): Boolean {
    return try {
        val dao = MediaDatabase.photoDao()
        // A selected item whose photo is null throws here, and the catch turns that into false.
        val photos = items.filter { it.isSelected }.map { it.photo!! }
        dao.deleteAll(photos)

        items.filter { it.isSelected }.forEach {
            MediaStorageHelper.saveImageToGallery(FragmentUtils.getApplication(), it.photo?.privacyPath ?: "")
            MediaStorageHelper.deleteFile(it.photo?.privacyPath ?: "")
        }

        true
    } catch (e: Exception) {
        // Failures are logged with the exception message and reported to the caller as false.
        Logger2.logDebug(StringDecoder.decodeString(byteArrayOf(), 62) + e.message)
        false
    }
}
