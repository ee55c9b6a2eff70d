package app.prefs2

import android.os.Looper

object AppUtils {
    private val ACCENTS = Regex("\\p{InCombiningDiacriticalMarks}+")

    /** 分解后的附加符号（重音等） */
    fun accentRegex(): Regex = ACCENTS

    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}
