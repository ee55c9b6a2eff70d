package app.main.feature.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.common.strings.codec.impl.StringCipher
import app.ui.base.AppContext
import app.logging.facade.LogManager
import com.mv.bl.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeepLinkOpener(private val uriConsumer: Consumer<Uri>) {

    companion object {
        /**
         * The link is empty or can't be parsed, or no activity was started for it.
         */
        const val RESULT_INVALID_URI = 1

        /**
         * An activity was started for the link.
         */
        const val RESULT_OPENED = 0

        /**
         * Starting the activity for the link failed.
         */
        const val RESULT_START_FAILED = 2
    }

    var context: Context? = AppContext.getApplication()

    /**
     * Opens the link outside the app; when it is not opened, hands it to [uriConsumer].
     */
    fun openUri(link: String, context: Context? = null): Int {
        if (link.isEmpty()) return RESULT_INVALID_URI
        val uri: Uri
        var result = RESULT_INVALID_URI
        uri = try {
            Uri.parse(link)
        } catch (ex: Exception) {
            logger.verbose(StringDecoder.decode(byteArrayOf(), 122) + link)
            return RESULT_INVALID_URI
        }
        logger.warn(StringDecoder.decode(byteArrayOf(), 144) + link)
        if (
            !uri.scheme.equals(StringCipher.decode(byteArrayOf(), 217), true) &&
            !uri.scheme.equals(StringCipher.decode(byteArrayOf(), 192), true)
        ) {
            if (context != null) {
                this.context = WeakReference(context).get()
            }
            val c = this.context
            if (c != null) {
                val intent = Intent(StringCipher.decode(byteArrayOf(), 213))
                if (c !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.addCategory(StringDecoder.decode(byteArrayOf(), 200))
                intent.addCategory(StringCipher.decode(byteArrayOf(), 30))
                intent.data = uri
                try {
                    c.startActivity(intent)
                    result = RESULT_OPENED
                } catch (ex: Exception) {
                    logger.info(StringDecoder.decode(byteArrayOf(), 20) + link)
                    result = RESULT_START_FAILED
                }
            }
        }
        if (result != RESULT_OPENED) uriConsumer.accept(uri)
        return result
    }

    /**
     * Opens [path] in the app with the given package if that app is installed.
     * Returns whether an activity was started.
     */
    suspend fun openInApp(packageName: String, path: String): Boolean {
        if (withContext(Dispatchers.IO) { isPackageInstalled(packageName) }.not()) return false
        var opened = false
        val uri = StringCipher.decode(byteArrayOf(), 127) + path
        val intent = Intent(StringCipher.decode(byteArrayOf(), 100))
        intent.setPackage(packageName)
        intent.data = Uri.parse(uri)
        withContext(Dispatchers.Main) {
            context?.also {
                if (it !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                try {
                    it.startActivity(intent)
                    opened = true
                } catch (ignored: Exception) {
                    // Stays false when the activity can't be started.
                }
            }
        }
        return opened
    }

    /**
     * Checks whether the uri's scheme is one of two fixed schemes.
     */
    fun isSchemeMatch(uri: Uri?): Boolean {
        if (uri == null) return false
        return uri.scheme.equals(StringDecoder.decode(byteArrayOf(), 120), true) ||
            uri.scheme.equals(StringDecoder.decode(byteArrayOf(), 218), true)
    }

    suspend fun isPackageInstalled(packageName: String): Boolean = try {
        context?.packageManager?.getPackageInfo(packageName, 0) != null
    } catch (e: Exception) {
        false
    }

    val logger
        get() = LogManager.getLogger(StringCipher.decode(byteArrayOf(), 184))

}
