/*
 * Reads text from a file path, an asset or any stream, and writes a string to a path, logging each
 * file path it is given. readFile and readAsset open the input, pass it to readStream to collect
 * every byte, and close it in their own finally blocks, because readStream closes only its output
 * buffer. Reads report failure as null and writes report it as false. The exception is that
 * creating a missing file in writeFile can throw IOException to the caller. readFile also returns
 * null without opening anything when FileAccessChecker denies access for the app context.
 */
package app.crypto.aes

import app.logging.facade.LogManager
import com.mv.bl.StringDecoder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * 文本文件读写工具
 */
object TextFileUtil {

    @JvmField val defaultLabel: String = StringDecoder.decodeString(byteArrayOf(), 254)

    // ── 文件读取 ─────────────────────────────────────────────────────────────

    /**
     * 读取外部文件内容，返回字符串，失败返回 null
     */
    fun readFile(file: String): String? {
        LogManager.logInfoTagged(StringDecoder.decodeString(byteArrayOf(), 164), app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 155) + file)
        // An empty path is rejected before any File is built.
        if (file.isEmpty()) {
            LogManager.logDebugTagged(StringDecoder.decodeString(byteArrayOf(), 130), StringDecoder.decodeString(byteArrayOf(), 9))
            return null
        }
        val f = File(file)
        // 无访问权限时不读取
        if (!FileAccessChecker.highAdStyles.hasAccess(AppHolder.getContext(), f)) {
            LogManager.logDebugTagged(app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 79), app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 70))
            return null
        }
        var stream: InputStream? = null
        return try {
            stream = FileInputStream(f)
            readStream(stream)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            try {
                stream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 读取输入流内容
     */
    fun readStream(stream: InputStream): String? {
        var output: ByteArrayOutputStream? = null
        return try {
            val buffer = ByteArray(1024)
            output = ByteArrayOutputStream()
            var len: Int
            // Copies the stream in chunks of up to 1024 bytes until read returns -1; a read of
            // zero bytes just loops again.
            while (stream.read(buffer).also { len = it } != -1) {
                output.write(buffer, 0, len)
            }
            // toString() with no argument decodes using the platform default charset, while
            // writeFile always encodes UTF-8.
            output.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            try {
                output?.close()
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * 读取 assets 目录下文件内容
     */
    fun readAsset(uri: String): String? {
        var stream: InputStream? = null
        return try {
            // The path is resolved inside the app's assets; a missing asset throws, and the catch
            // turns that into null.
            stream = AppHolder.getContext().assets.open(uri)
            readStream(stream)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            try {
                stream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // ── 文件写入 ─────────────────────────────────────────────────────────────

    /**
     * 写入文件，不存在则自动创建，成功返回 true
     */
    @Throws(IOException::class)
    fun writeFile(file: String, data: String): Boolean {
        LogManager.logInfoTagged(app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 89), app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 57) + file)
        // An empty path returns false without touching the filesystem.
        if (file.isEmpty()) {
            LogManager.logDebugTagged(app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 193), StringDecoder.decodeString(byteArrayOf(), 9))
            return false
        }
        val f = File(file)
        // mkdirs and createNewFile sit outside the try, so their IOException escapes, which the
        // @Throws declares; their boolean results are not checked.
        if (!f.exists()) {
            f.parentFile?.mkdirs()
            f.createNewFile()
        }
        var stream: FileOutputStream? = null
        return try {
            // Opening with append set to false truncates the file, so afterwards it holds exactly
            // the UTF-8 bytes of data.
            stream = FileOutputStream(f, false)
            stream.write(data.toByteArray(Charsets.UTF_8))
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            try {
                stream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
