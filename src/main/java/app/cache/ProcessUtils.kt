package app.cache

import android.content.Context
import android.os.Process

import com.mv.bl.StringDecoder

import java.io.File

import okio.buffer
import okio.source

object ProcessUtils {

    /** Читает файл, путь к которому строится по pid, и обрезает игнорируемые символы по краям. */
    fun readPidFile(pid: Int): String {
        return File("${StringDecoder.decodeString(byteArrayOf(), 58)}$pid${app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 4)}")
            .let {
                try {
                    it.source().use { source ->
                        source.buffer().use { t ->
                            t.readUtf8()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            ?.trim { it.isIdentifierIgnorable() } ?: ""
    }

    /** Возвращает имя текущего процесса. */
    fun getProcessName(): String {
        return readPidFile(Process.myPid())
    }

    /** Возвращает суффикс процесса: часть после ':' */
    fun getProcessSuffix(procName0: String): String {
        if (procName0.isEmpty()) {
            return ""
        }
        val colonIndex = procName0.indexOf(':')
        return if (colonIndex <= 0) "" else procName0.substring(colonIndex + 1)
    }

    /** Проверяет, что пакет текущего процесса отличается от заданного. */
    fun isOtherPackage(context: Context, targetPackage: String): Boolean {
        return context.packageName != targetPackage
    }
}
