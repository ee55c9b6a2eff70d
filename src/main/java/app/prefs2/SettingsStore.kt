/*
 * Keeps a color setting in shared preferences from ToastUtils. Reads fall back to the hip color
 * resource, and writes use apply, which saves asynchronously.
 */
package app.prefs2

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.ContextCompat
import com.axh.mfsmxc.R
import app.codec.strings.StringDecoder
import app.model.items.ToastUtils

open class SettingsStore(val context: Context) {
    val prefs: SharedPreferences = ToastUtils.getSharedPrefs(context)

    var color: Int
        get() = prefs.getInt(StringDecoder.decodeString(byteArrayOf(), 21), ContextCompat.getColor(context, R.color.hip))
        set(value) { prefs.edit().putInt(StringDecoder.decodeString(byteArrayOf(), 166), value).apply() }
}
