package app.crypto.aes

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import java.io.File

/**
 * 文件访问检查：应用自己的目录总可读；其余路径需要读存储权限，且文件本身可读。
 */
class FileAccessChecker {

    fun hasAccess(context: Context, file: File): Boolean {
        val path = file.absolutePath
        val ownDirs = listOfNotNull(context.filesDir, context.cacheDir, context.getExternalFilesDir(null), context.externalCacheDir)
        val own = ownDirs.any { path.startsWith(it.absolutePath) }
        if (!own && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
        return file.canRead()
    }

    companion object {
        @JvmField
        val highAdStyles = FileAccessChecker()
    }
}
