/*
 * Opens a file in another app by starting an intent whose action and MIME type come from decoded
 * strings. launch logs the path, turns it into an absolute path when it parses as a file URI, and
 * passes it to buildUri. buildUri returns a FileProvider content URI on API 24 and later, or a
 * plain file URI before that. The intent grants read access and starts in a new task.
 */
package app.main.feature.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import app.codec.strings.text.cipher.impl.TextDecoder
import app.logging.facade.LogManager
import com.mv.bl.StringDecoder
import java.io.File

class FileOpener : Launcher {
    private fun buildUri(context: Context, path: String): Uri {
        val useProvider = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
        val file = File(path)
        return if (useProvider) {
            // The authority is the package name plus a decoded suffix; it must match a provider
            // declared in the manifest, or getUriForFile throws.
            FileProvider.getUriForFile(
                context,
                context.getPackageName() + TextDecoder.decodeString(byteArrayOf(), 62),
                file
            )
        } else {
            Uri.fromFile(file)
        }
    }

    override fun launch(context: Context, path: String) {
        LogManager.logWarn(StringDecoder.decode(byteArrayOf(), 232) + path)

        var file: File? = null

        try {
            // Uri.toFile accepts only the file scheme, so a bare path such as /sdcard/a.pdf, or a
            // content URI, throws here and file stays null.
            val uri = Uri.parse(path)
            file = uri.toFile()
        } catch (e: Exception) {
            // Not a file URI; the raw path is used as it is
        }

        var filePath = path
        if (file != null) {
            filePath = file.absolutePath
        }

        val intent = Intent(TextDecoder.decodeString(byteArrayOf(), 123))
        intent.setDataAndType(buildUri(context, filePath), TextDecoder.decodeString(byteArrayOf(), 221))
        // setFlags replaces any earlier flags, so addFlags must come after it; NEW_TASK lets a
        // non-Activity context start the activity.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
