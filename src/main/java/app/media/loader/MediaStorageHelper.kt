/*
 * Moves media between two folders in the app's private files directory and the shared MediaStore
 * collections. getUriForPath turns a stored path into the Uri that copy and delete open.
 * notifyMediaUpdated runs after a successful delete or image save. Images are rotated by their
 * EXIF orientation and re-encoded as JPEG before insertion, while videos are copied byte for byte.
 * getStorageDir also supplies the privacyPath of the photo and video records, so those records
 * point into the same folders that copyToDirectory fills.
 */
package app.media.loader

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.core.util.Consumer
import androidx.exifinterface.media.ExifInterface
import app.core.text.StringCipher
import app.selector.lib.core.entity.MediaItem
import app.gallery.thumbnail.utils.UriPathResolver
import app.init.FragmentUtils
import app.init.Logger2
import app.media.entity.PhotoEntity
import app.media.entity.VideoEntity
import app.media.model.MediaItemHolder
import com.mv.bl.StringDecoder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * Holds no state; each method works only from its arguments, and the two record builders also use
 * the application Context.
 */
object MediaStorageHelper {

    /**
     * Copies the item's content into dir under the item's fileName, reading it through the Uri
     * from getUriForPath; FileOutputStream truncates any existing file of that name. The callback
     * runs synchronously, with true after the copy and false on an IOException.
     */
    private fun copyMediaToFile(
        context: Context,
        mediaItem: MediaItem,
        dir: File,
        callback: Consumer<Boolean>
    ) {
        try {
            // The mkdirs result is ignored; if the folder cannot be made, FileOutputStream throws
            // FileNotFoundException, which lands in the catch and reports false.
            if (!dir.exists()) {
                dir.mkdirs()
            }
            Logger2.logDebug(StringCipher.decode(byteArrayOf(), 180) + dir.absolutePath)
            val originPath = mediaItem.path
            val resInUri: Uri = getUriForPath(context, originPath)
            Logger2.logDebug(StringCipher.decode(byteArrayOf(), 144) + mediaItem.path)
            Logger2.logDebug(StringDecoder.decode(byteArrayOf(), 188) + resInUri)

            val inputStream = context.contentResolver.openInputStream(resInUri)
            val outputStream = FileOutputStream(
                File(
                    dir,
                    mediaItem.fileName
                )
            )
            // Without an input stream nothing is copied and no result is reported
            inputStream?.use { `in` ->
                outputStream.use { out ->
                    `in`.copyTo(out)
                    // Runs inside both use blocks, so it fires before either stream is closed.
                    callback.accept(true)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            callback.accept(false)
        }
    }

    /**
     * Returns a copy of bitmap rotated clockwise by the integer EXIF attribute read under a
     * decoded tag, which defaults to ORIENTATION_NORMAL. Any value other than the three rotations
     * leaves the matrix as identity. For example, a 4000x3000 bitmap with ORIENTATION_ROTATE_90
     * comes back as 3000x4000. The filter flag smooths the resampled pixels.
     */
    @Throws(IOException::class)
    private fun rotateBitmapByExif(filePath: String, bitmap: Bitmap): Bitmap {
        val exifInterface = ExifInterface(filePath)
        val orientation = exifInterface.getAttributeInt(
            StringDecoder.decode(byteArrayOf(), 210),
            ExifInterface.ORIENTATION_NORMAL
        )
        val matrix = Matrix()
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
        }
        return Bitmap.createBitmap(
            bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
        )
    }

    /**
     * The copy result arrives only through callback, on the calling thread.
     */
    fun copyToDirectory(
        context: Context, media: MediaItem, location: StorageLocation, callback: Consumer<Boolean>
    ) {
        val internalDir = File(getStorageDir(context, location))
        copyMediaToFile(context, media, internalDir, callback)
    }

    /**
     * A null context or uri makes this a no-op. On API 29+ it updates the row at uri, setting one
     * decoded column to 0 and clearing another, and filePath is unused. Below 29 it broadcasts a
     * decoded action with a file Uri built from filePath, so that argument must be a real
     * filesystem path there. Exceptions are printed and never reach the caller.
     */
    fun notifyMediaUpdated(context: Context?, uri: Uri?, filePath: String) {
        if (context == null) return
        if (uri == null) return
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Logger2.logDebug(StringDecoder.decode(byteArrayOf(), 213) + uri)
                val resolver = context.contentResolver
                val values = ContentValues()
                values.put(StringDecoder.decode(byteArrayOf(), 25), 0)
                values.putNull(StringDecoder.decode(byteArrayOf(), 206))
                resolver.update(uri, values, null, null)
            } else {
                Logger2.logDebug(StringCipher.decode(byteArrayOf(), 152) + uri)
                context.sendBroadcast(
                    Intent(
                        StringDecoder.decode(byteArrayOf(), 153),
                        Uri.fromFile(File(filePath))
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true only when the file existed and File.delete succeeded; a missing path or a
     * caught exception gives false.
     */
    fun deleteFile(file: String): Boolean {
        var deleted = false
        try {
            val file1 = File(file)
            if (file1.exists()) {
                deleted = file1.delete()
            }
        } catch (e: Exception) {
            Logger2.logDebug(StringCipher.decode(byteArrayOf(), 178) + e.message)
        }
        return deleted
    }

    /**
     * On API 29+ data.path must already be a content Uri string, because getUriForPath parses it
     * unchanged. Only a positive deleted-row count notifies and returns true. A SecurityException
     * gives false, while other exceptions propagate.
     */
    fun deleteMedia(context: Context, data: MediaItem): Boolean {
        try {
            val resUri = getUriForPath(context, data.path)
            val contentResolver = context.contentResolver
            val delete = contentResolver.delete(resUri, null, null)
            if (delete > 0) {
                notifyMediaUpdated(context, resUri, data.path)
            }
            return delete > 0
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Both locations are subfolders of context.filesDir named by decoded strings; the folder is
     * not created here, because copyMediaToFile does that.
     */
    fun getStorageDir(context: Context, location: StorageLocation): String {
        var dir = ""
        when (location) {
            StorageLocation.PRIMARY -> dir =
                context.filesDir.absolutePath + File.separator + StringDecoder.decode(byteArrayOf(), 219)

            StorageLocation.SECONDARY -> dir =
                context.filesDir.absolutePath + File.separator + StringCipher.decode(byteArrayOf(), 65)
        }
        return dir
    }

    /**
     * Inserts a new image row whose decoded columns take the source file name and a decoded type
     * value, then writes the rotated bitmap into it as JPEG at quality 100. On API 29+ one decoded
     * column is set to 1 on insert and back to 0 only after the write. An IOException from reading
     * EXIF propagates; exceptions during the write give false.
     */
    @Throws(IOException::class)
    fun saveImageToGallery(context: Context, filePath: String): Boolean {
        // BitmapFactory does not apply EXIF orientation, which is why the bitmap is rotated on the
        // next line.
        val originalBitmap = BitmapFactory.decodeFile(filePath)

        val rotatedBitmap = rotateBitmapByExif(filePath, originalBitmap)
        val file = File(filePath)

        var result = false
        val resolver = context.contentResolver
        val values = ContentValues()
        values.put(StringCipher.decode(byteArrayOf(), 48), file.name)
        values.put(StringDecoder.decode(byteArrayOf(), 23), StringCipher.decode(byteArrayOf(), 51))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(StringCipher.decode(byteArrayOf(), 30), 1)
        }

        // 将图片内容保存给此内容
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        if (uri != null) {
            try {
                resolver.openOutputStream(uri)?.use { outputStream ->
                    rotatedBitmap.compress(
                        Bitmap.CompressFormat.JPEG,
                        100,
                        outputStream
                    )
                }

                // Runs after the stream is closed by use, so the column flips back only once the
                // bytes are written.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.clear()
                    values.put(StringCipher.decode(byteArrayOf(), 37), 0)
                    resolver.update(uri, values, null, null)
                }
                result = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The saved row's filesystem path, or an empty string when UriPathResolver gives null, is
        // used only by the pre-29 broadcast branch.
        if (result && uri != null) {
            val savedFilePath = UriPathResolver.getPath(context, uri) ?: ""
            notifyMediaUpdated(context, uri, savedFilePath)
        }
        return result
    }

    /**
     * Inserts a video row with the file name, a decoded type value and the file length, then
     * streams the source into it. The method returns false when insert gives no Uri or the copy
     * throws. Unlike the image save, it does not call notifyMediaUpdated.
     */
    fun saveVideoToGallery(context: Context, sourcePath: String): Boolean {
        val sourceFile = File(sourcePath)

        val resolver = context.contentResolver
        val values = ContentValues()
        values.put(StringCipher.decode(byteArrayOf(), 135), sourceFile.name)
        values.put(StringDecoder.decode(byteArrayOf(), 167), StringDecoder.decode(byteArrayOf(), 44))
        // length() is 0 for a missing file; FileInputStream then throws FileNotFoundException and
        // the method returns false.
        values.put(StringDecoder.decode(byteArrayOf(), 38), sourceFile.length())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(StringDecoder.decode(byteArrayOf(), 193), 1)
        }

        val targetUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
            ?: return false

        try {
            val inputStream = FileInputStream(sourcePath)
            val outputStream = resolver.openOutputStream(targetUri)
            outputStream?.use { out ->
                inputStream.use { `in` ->
                    `in`.copyTo(out)
                }
            }
            // 对Android 10及以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Mirrors the image save: the column set to 1 at insert is reset to 0 after the
                // copy.
                values.clear()
                values.put(StringDecoder.decode(byteArrayOf(), 157), 0)
                resolver.update(targetUri, values, null, null)
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Builds a photo record from the holder's inner item, or returns one with default fields when
     * that item is null. dateAdded is scaled by 1000, so 1234 becomes 1234000, and the Long factor
     * makes the product a Long. privacyPath is the PRIMARY folder plus the file name.
     */
    fun toLocalMediaItem(mediaItem: MediaItemHolder): PhotoEntity {
        val mediaRecord = PhotoEntity()
        val iMedia = mediaItem.mediaItem
        if (iMedia != null) {
            mediaRecord.originPath = iMedia.originPath
            mediaRecord.originName = iMedia.fileName
            mediaRecord.createTime = iMedia.dateAdded * 1000L
            mediaRecord.size = iMedia.size
            mediaRecord.privacyPath =
                getStorageDir(
                    FragmentUtils.getApplication(),
                    StorageLocation.PRIMARY
                ) + File.separator + iMedia.fileName
        }
        return mediaRecord
    }

    /**
     * API 24 to 28 get a FileProvider Uri whose authority is packageName plus a decoded suffix. A
     * provider with that authority must be declared in the manifest, or getUriForFile throws
     * IllegalArgumentException. API 23 and lower get a plain file Uri.
     */
    fun getUriForPath(context: Context, originPath: String): Uri {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 从Android 10开始，MediaStore返回的文件路径就是uri
            return Uri.parse(originPath)
        }
        val originFile = File(originPath)
        return (if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) FileProvider.getUriForFile(
            context, context.packageName + StringDecoder.decode(byteArrayOf(), 143), originFile
        ) else Uri.fromFile(originFile))
    }

    /**
     * Same mapping as toLocalMediaItem plus duration, but privacyPath points into the SECONDARY
     * folder.
     */
    fun toLocalMediaRecord(mediaItem: MediaItemHolder): VideoEntity {
        val mediaRecord = VideoEntity()
        val iMedia = mediaItem.mediaItem
        if (iMedia != null) {
            mediaRecord.originPath = iMedia.originPath
            mediaRecord.originName = iMedia.fileName
            mediaRecord.createTime = iMedia.dateAdded * 1000L
            mediaRecord.duration = iMedia.duration
            mediaRecord.size = iMedia.size
            mediaRecord.privacyPath =
                getStorageDir(
                    FragmentUtils.getApplication(),
                    StorageLocation.SECONDARY
                ) + File.separator + iMedia.fileName
        }
        return mediaRecord
    }
}
