/*
 * Filesystem helpers for a cache layer: size queries, recursive deletion, human-readable size
 * text, path building under external storage, availability checks, copying and digest hashing. The
 * public String overloads turn a path into a File through toFile, where a null or empty path
 * becomes null and so yields false or 0, then delegate to the File overloads. Deletion runs from
 * delete or deleteChildren into the private deleteDirectory and deleteFileIfExists, and size
 * queries run from getSize into getDirectorySize and getFileSize. The object holds no mutable
 * state, and its patterns, unit labels and path segments come from StringDecoder calls.
 */
package app.cache

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.logging.facade.LogManager
import com.mv.bl.StringDecoder
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object FileUtils {
    @JvmField
    val logTag: String = StringDecoder.decodeString(byteArrayOf(), 39)

    /**
     * Returns the byte length only for an existing regular file; null, a missing path and a
     * directory all give 0.
     */
    private fun getFileSize(file: File?): Long =
        file?.let { it.takeIf { f -> isRegularFile(f) }?.length() ?: 0L } ?: 0L

    /**
     * Treats path as a content URI and reports whether the ContentResolver can open it; below
     * Android Q it returns false without trying.
     */
    private fun isUriReadable(context: Context, path: String): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val descriptor = try {
                val aUri = Uri.parse(path)
                // The open mode comes from StringDecoder; a FileNotFoundException means the URI
                // cannot be opened and yields false, as does a null descriptor.
                context.contentResolver.openAssetFileDescriptor(aUri, StringDecoder.decodeString(byteArrayOf(), 177))
            } catch (e: FileNotFoundException) {
                return false
            }
            if (descriptor == null) return false
            return try {
                // The descriptor is opened only as a probe, so it is closed at once, and a failing
                // close does not change the answer.
                descriptor.close()
                true
            } catch (e: IOException) {
                // close fail, but uri is readable
                true
            }
        }
        return false
    }

    /**
     * Null gives false, a missing file counts as already deleted (true), an existing directory
     * gives false untouched, and a regular file gives the result of delete().
     */
    private fun deleteFileIfExists(toBeDeleted: File?): Boolean =
        (toBeDeleted != null) && ((!toBeDeleted.exists()) || (toBeDeleted.isFile && toBeDeleted.delete()))

    /**
     * Sums lengths depth-first, e.g. files of 100 and 200 bytes plus a subdirectory holding 50
     * bytes give 350; a null or empty listing adds 0, so an unreadable directory counts as empty.
     */
    private fun getDirectorySize(dirPath: File): Long {
        if (!isDirectory(dirPath)) return 0L
        var dirSize = 0L
        val items = dirPath.listFiles()
        if (!items.isNullOrEmpty()) {
            for (file in items) dirSize += if (file.isDirectory) getDirectorySize(file) else file.length()
        }
        return dirSize
    }

    /**
     * Children are removed before the directory so it is empty when its own delete() runs. Null or
     * a non-directory gives false, a missing path gives true, and the first failed child returns
     * false, leaving entries already deleted gone.
     */
    private fun deleteDirectory(toBeDeleted: File?): Boolean {
        when {
            toBeDeleted == null -> return false
            !toBeDeleted.exists() -> return true
            !toBeDeleted.isDirectory -> return false
        }
        val items = toBeDeleted.listFiles()
        if (!items.isNullOrEmpty()) {
            for (file in items) {
                when {
                    file.isFile -> {
                        if (!file.delete()) return false
                    }
                    file.isDirectory -> {
                        if (!deleteDirectory(file)) return false
                    }
                }
            }
        }
        return toBeDeleted.delete()
    }

    /**
     * Picks a band by size and scales the value; bands switch at 1000 of a unit rather than 1024,
     * so 1000..1023 bytes already reach the kilobyte branch as about 0.98. Per unit, values below
     * 10 and below 100 go as floats to separate patterns, below 1000 as a truncated Int. Example:
     * 5000 gives 5000/1024f ≈ 4.88 in the second branch; 500000 gives (500000/1024f).toInt() = 488
     * in the fourth. A negative size goes unscaled to the first branch.
     */
    fun formatFileSize(size: Long): String = when {
        size < 1000 -> java.lang.String.format(
            Locale.getDefault(), app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 85), size
        )
        size < 10240 -> java.lang.String.format(
            Locale.getDefault(), app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 178), size / 1024.0f
        )
        size < 102400 -> java.lang.String.format(
            Locale.getDefault(), StringDecoder.decodeString(byteArrayOf(), 199), size / 1024.0f
        )
        size < 1024000 -> java.lang.String.format(
            Locale.getDefault(), app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 219),
            (size / 1024.0f).toInt()
        )
        // Megabyte bands: 10485760 and 104857600 are 10 and 100 times 1024², so 5242880 bytes give
        // 5242880/1024f/1024 = 5.0.
        size < 10485760 -> java.lang.String.format(
            Locale.getDefault(), StringDecoder.decodeString(byteArrayOf(), 163), size / 1024.0f / 1024
        )
        size < 104857600 -> java.lang.String.format(
            Locale.getDefault(), StringDecoder.decodeString(byteArrayOf(), 141), size / 1024.0f / 1024
        )
        size < 1048576000 -> java.lang.String.format(
            Locale.getDefault(), app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 218),
            (size / 1024.0f / 1024).toInt()
        )
        // Gigabyte limits are 10 and 100 times 1024³ and exceed Int range, hence the Long
        // literals; anything from 1073741824000 up is divided by 1024⁴ in the last branch.
        size < 10737418240L -> java.lang.String.format(
            Locale.getDefault(), StringDecoder.decodeString(byteArrayOf(), 72), size / 1024.0f / 1024 / 1024
        )
        size < 107374182400L -> java.lang.String.format(
            Locale.getDefault(), app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 188),
            size / 1024.0f / 1024 / 1024
        )
        size < 1073741824000L -> java.lang.String.format(
            Locale.getDefault(), app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 55),
            (size / 1024.0f / 1024 / 1024).toInt()
        )
        else -> java.lang.String.format(
            Locale.getDefault(), StringDecoder.decodeString(byteArrayOf(), 80), size / 1024.0f / 1024 / 1024 / 1024
        )
    }

    /**
     * Uses the same band limits and scaling as formatFileSize; only the patterns obtained from
     * StringDecoder differ.
     */
    fun formatFileSizeCompact(size: Long): String = when {
        size < 1000 -> java.lang.String.format(
            Locale.getDefault(), StringDecoder.decodeString(byteArrayOf(), 190), size
        )
        size < 10240 -> java.lang.String.format(
            Locale.getDefault(), StringDecoder.decodeString(byteArrayOf(), 166), size / 1024.0f
        )
        size < 102400 -> java.lang.String.format(
            Locale.getDefault(), app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 198), size / 1024.0f
        )
        size < 1024000 -> java.lang.String.format(
            Locale.getDefault(), StringDecoder.decodeString(byteArrayOf(), 223), (size / 1024.0f).toInt()
        )
        size < 10485760 -> java.lang.String.format(
            Locale.getDefault(), app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 52),
            size / 1024.0f / 1024
        )
        size < 104857600 -> java.lang.String.format(
            Locale.getDefault(), StringDecoder.decodeString(byteArrayOf(), 240), size / 1024.0f / 1024
        )
        size < 1048576000 -> java.lang.String.format(
            Locale.getDefault(), app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 4),
            (size / 1024.0f / 1024).toInt()
        )
        size < 10737418240L -> java.lang.String.format(
            Locale.getDefault(), app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 136),
            size / 1024.0f / 1024 / 1024
        )
        size < 107374182400L -> java.lang.String.format(
            Locale.getDefault(), StringDecoder.decodeString(byteArrayOf(), 4), size / 1024.0f / 1024 / 1024
        )
        size < 1073741824000L -> java.lang.String.format(
            Locale.getDefault(), app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 237),
            (size / 1024.0f / 1024 / 1024).toInt()
        )
        else -> java.lang.String.format(
            Locale.getDefault(), StringDecoder.decodeString(byteArrayOf(), 233), size / 1024.0f / 1024 / 1024 / 1024
        )
    }

    /**
     * Accepts every entry, null included, so deleteChildren with it removes all children.
     */
    class AcceptAllFilter : FileFilter {
        override fun accept(dummy: File?): Boolean = true
    }

    /**
     * Rejects directories, so deleteChildren with it leaves subdirectories and their contents in
     * place.
     */
    class FileOnlyFilter : FileFilter {
        override fun accept(file: File): Boolean = file.isFile
    }

    /**
     * Deletes the accepted direct entries, files through delete() and directories recursively, but
     * keeps the folder itself. Null folder or filter and a non-directory give false, a missing
     * folder gives true, and the first failure returns false at once, so earlier entries stay
     * deleted and later ones are not tried.
     */
    fun deleteChildren(folder: File?, accepter: FileFilter?): Boolean {
        when {
            folder == null || accepter == null -> return false
            !folder.exists() -> return true
            !folder.isDirectory -> return false
        }
        val items = folder.listFiles()
        if (!items.isNullOrEmpty()) {
            for (file in items) {
                // An accepted entry that is neither a file nor a directory is skipped.
                if (accepter.accept(file)) {
                    when {
                        file.isFile -> {
                            if (!file.delete()) return false
                        }
                        file.isDirectory -> {
                            if (!deleteDirectory(file)) return false
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * 清空目录内所有内容，但不删除该目录本身；
     */
    fun deleteAllChildren(folder: File?): Boolean = deleteChildren(folder, AcceptAllFilter())

    /**
     * 删除该目录中所有文件，但不删除子目录及该目录本身；
     */
    fun deleteFiles(folder: File?): Boolean = deleteChildren(folder, FileOnlyFilter())

    /**
     * A null or empty path becomes a null File through toFile and therefore returns false.
     */
    fun deleteChildren(folderPath: String?, accepter: FileFilter?): Boolean =
        deleteChildren(folderPath.let(FileUtils::toFile), accepter)

    fun deleteFiles(folderPath: String?): Boolean = deleteChildren(folderPath, FileOnlyFilter())

    fun deleteAllChildren(folderPath: String?): Boolean =
        folderPath.let(FileUtils::toFile).let(FileUtils::deleteAllChildren)

    /**
     * Joins the storage root and two StringDecoder segments; returns an empty string whenever
     * getExternalStoragePath does, so callers must test for empty before use.
     */
    fun getAppDataPath(): String {
        val storageRootDir = getExternalStoragePath()
        return if (storageRootDir.isNotEmpty()) storageRootDir + File.separatorChar +
                StringDecoder.decodeString(byteArrayOf(), 99) + File.separatorChar +
                app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 58) else ""
    }

    /**
     * An empty app data path propagates as an empty result instead of producing a relative path.
     */
    fun getAppDataSubPath(dirName: String): String {
        val dirPath = getAppDataPath()
        return if (dirPath.isNotEmpty()) dirPath + File.separatorChar + dirName else ""
    }

    /**
     * The package name sits between the app data path and a final decoded segment; an empty base
     * propagates as empty.
     */
    fun getAppSubDirPath(canonicalPackageName: String): String {
        val appDataPath = getAppDataPath()
        return if (appDataPath.isNotEmpty()) appDataPath + File.separatorChar + canonicalPackageName +
                File.separatorChar + StringDecoder.decodeString(byteArrayOf(), 157) else ""
    }

    /**
     * Compares the storage state with a StringDecoder value; a mismatch returns the empty string
     * that the path builders above test for.
     */
    fun getExternalStoragePath(): String = if (Environment.getExternalStorageState() ==
        StringDecoder.decodeString(byteArrayOf(), 110)
    )
        Environment.getExternalStorageDirectory().absolutePath
    else ""

    /**
     * Does not consult storage state: joins two decoded segments, fileName and a third decoded
     * segment with separatorChar.
     */
    fun getAppFilePath(fileName: String): String =
        app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 128) + File.separatorChar +
                app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 110) + File.separatorChar +
                fileName + File.separatorChar +
                StringDecoder.decodeString(byteArrayOf(), 129)

    fun getSize(path: String?): Long = path.let(FileUtils::toFile).let(FileUtils::getSize)

    /**
     * Directories are summed recursively; anything else goes through getFileSize, which gives 0
     * unless it is an existing regular file.
     */
    fun getSize(file: File?): Long = when {
        file == null -> 0L
        file.isDirectory -> getDirectorySize(file)
        else -> getFileSize(file)
    }

    /**
     * Band limits match formatFileSize's unit switch points (1000 B, 1000 KB, 1000 MB, 1000 GB);
     * e.g. 2048000 is not below 1024000 but is below 1048576000, so it gets the third label.
     */
    val Long.sizeUnit: String
        get() = when {
            this < 1000 -> StringDecoder.decodeString(byteArrayOf(), 237)
            this < 1024000 -> app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 254)
            this < 1048576000 -> app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 189)
            this < (1073741824000L) -> app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 89)
            else -> StringDecoder.decodeString(byteArrayOf(), 202)
        }

    /**
     * Null and empty both map to null rather than File(""), which every String overload relies on.
     */
    fun toFile(path: String?): File? = if (path.isNullOrEmpty()) null else File(path)

    /**
     * The file must exist; null or a missing path gives false.
     */
    fun isDirectory(file: File?): Boolean = file?.let { it.takeIf(File::exists)?.isDirectory } ?: false

    fun isRegularFile(file: File?): Boolean = file?.let { it.takeIf(File::exists)?.isFile } ?: false

    fun isDirectory(path: String?): Boolean = path.let(FileUtils::toFile).let(FileUtils::isDirectory)

    fun isRegularFile(path: String?): Boolean =
        path.let(app.cache.FileUtils::toFile).let(FileUtils::isRegularFile)

    /**
     * An empty path returns false before any check; otherwise an existing path is available, and
     * failing that it is tried as a content URI.
     */
    fun isFileAvailable(context: Context, path: String): Boolean {
        val file = toFile(path) ?: return false
        return file.exists() || isUriReadable(context, path)
    }

    /**
     * An existing file answers at once; otherwise absolutePath goes to the String overload, which
     * re-checks existence and then tries it as a URI.
     */
    fun isFileAvailable(context: Context, file: File): Boolean = when {
        file.exists() -> true
        else -> isFileAvailable(context, file.absolutePath)
    }

    /**
     * Directories are removed with all contents; any other File, including a missing one, goes to
     * deleteFileIfExists, so a missing path returns true.
     */
    fun delete(file: File?): Boolean = when {
        file == null -> false
        file.isDirectory -> deleteDirectory(file)
        else -> deleteFileIfExists(file)
    }

    fun delete(path: String?): Boolean = path.let(app.cache.FileUtils::toFile).let(FileUtils::delete)

    /**
     * Copies only when source exists, is a regular file and is readable, otherwise returns false
     * without logging. FileOutputStream creates or truncates target, bytes move in 1 KB chunks
     * until read returns -1, and any exception is logged through LogManager with its message and
     * gives false.
     */
    fun copyFile(source: String, target: String): Boolean {
        try {
            val inputFile = File(source)
            if (inputFile.exists() && inputFile.isFile && inputFile.canRead()) {
                val inStream = FileInputStream(source)
                val fs = FileOutputStream(target)

                val buffer = ByteArray(1024)
                var byteRead: Int
                while (-1 != inStream.read(buffer).also { byteRead = it }) {
                    fs.write(buffer, 0, byteRead)
                }

                inStream.close()

                fs.flush()
                fs.close()
                return true
            }
            return false
        } catch (e: Exception) {
            LogManager.logDebugTagged(
                StringDecoder.decodeString(byteArrayOf(), 199),
                app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 56) + e.message
            )
        }
        return false
    }

    /**
     * Streams the file in 10 KB chunks into a MessageDigest whose algorithm name comes from
     * StringDecoder. On a missing file, unknown algorithm or read error it prints the stack trace
     * and returns an empty string, since hex is appended only after digest() succeeds. path must
     * be non-null: File(null) throws NullPointerException, which no catch clause handles.
     */
    fun getFileMd5(path: String?): String {
        val strBuilder = StringBuilder()
        try {
            val fis = FileInputStream(File(path))
            val md = MessageDigest.getInstance(
                StringDecoder.decodeString(
                    byteArrayOf(
                        109,
                        9,
                        62
                    ), 64
                )
            )
            val buffer = ByteArray(10240)
            var length: Int
            while (fis.read(buffer).also { length = it } != -1) {
                md!!.update(buffer, 0, length)
            }
            val bytes = md!!.digest()
            for (b in bytes!!) {
                // Masking with 0xFF maps the signed byte to 0..255: byte -1 gives "ff", byte 10
                // gives "a", padded below to "0a" so each byte yields exactly two characters.
                var s = Integer.toHexString(b.toInt() and 0xFF)
                if (s.length == 1) {
                    s = "0$s"
                }
                strBuilder.append(s)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return strBuilder.toString()
    }
}
