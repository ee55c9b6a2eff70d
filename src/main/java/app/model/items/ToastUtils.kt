/*
 * Gathers small UI helpers for haptic taps, accent stripping, preference access, clipboard copying
 * and toasts. Every toast path funnels through showToast, which moves to the main thread when
 * needed and then calls showToastIfActive, so callers on any thread can show a message.
 */
package app.model.items

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.axh.mfsmxc.R
import com.mv.bl.StringDecoder
import java.text.Normalizer

object ToastUtils {


    fun vibrateTap(view: View) =
        view.performHapticFeedback(
            HapticFeedbackConstants.VIRTUAL_KEY,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )

    fun stripAccents(input: String): String =
        Normalizer.normalize(input, Normalizer.Form.NFD)
            .replace(app.prefs2.AppUtils.accentRegex(), "")



    fun getSharedPrefs(context: Context): SharedPreferences = context.getSharedPreferences(
        StringDecoder.decodeString(byteArrayOf(), 91),
        Context.MODE_PRIVATE
    )


    fun getTrimmedText(view: TextView) = view.text.toString().trim()

    /**
     * The application context keeps the returned store from holding a reference to an Activity.
     */
    fun getPairPrefs(context: Context): PairPrefs = PairPrefs.create(context.applicationContext)


    fun showToast(context: Context, message: String, duration: Int = Toast.LENGTH_SHORT) {
        // Any exception from posting or showing is swallowed, so a failed toast never reaches the
        // caller.
        try {
            if (!app.prefs2.AppUtils.isMainThread()) {
                Handler(Looper.getMainLooper()).post {
                    showToastIfActive(context, message, duration)
                }
            } else {
                showToastIfActive(context, message, duration)
            }
        } catch (e: Exception) {
            // Toast failures are ignored.
        }
    }

    fun showToastRes(context: Context, messageRes: Int, duration: Int = Toast.LENGTH_SHORT) {
        val message = context.getString(messageRes)
        showToast(context, message, duration)
    }

    fun showFormattedToast(context: Context, text: String, duration: Int = Toast.LENGTH_LONG) {
        showToast(
            context,
            String.format(context.getString(R.string.mw8), text),
            duration
        )
    }

    fun showErrorToast(context: Context, exception: Exception, duration: Int = Toast.LENGTH_LONG) =
        showFormattedToast(context, exception.toString(), duration)

    private fun showToastIfActive(context: Context, message: String, duration: Int) {
        if (context is Activity) {
            // A posted toast may run after the Activity has begun finishing, so it is skipped in
            // that case.
            if (!context.isFinishing && !context.isDestroyed) {
                Toast.makeText(context, message, duration).show()
            }
        } else {
            Toast.makeText(context, message, duration).show()
        }
    }

    fun copyToClipboard(context: Context, text: String) {
        val clip = ClipData.newPlainText(
            context.getString(R.string.frz),
            text
        )
        (context.getSystemService(
            app.codec.strings.StringDecoder.decodeString(
                byteArrayOf(),
                49
            )
        ) as ClipboardManager).setPrimaryClip(clip)
        // After the copy, the text is echoed back through the wli format string as a short toast.
        val message = String.format(context.getString(R.string.wli), text)
        showToast(context, message)
    }
}
