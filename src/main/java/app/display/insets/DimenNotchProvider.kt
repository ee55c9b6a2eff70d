/*
 * Reports a cutout when a system property, read through a reflected static getter, equals a fixed
 * value, and sizes the status bar insets from a dimension resource looked up by name. hasNotch
 * depends on getSystemProperty, which loads the class named by cutoutResName. getStatusBarInsets
 * uses the base provider whenever the resource is missing or resolves to zero.
 */
package app.display.insets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import com.mv.bl.StringDecoder

/**
 * Detects a cutout through a reflected system property and sizes it
 * from a dimension resource when one is defined.
 */
class DimenNotchProvider : SafeAreaProvider() {

    /**
     * Despite its name, this is the class name that getSystemProperty loads by reflection; it is
     * decoded once per instance.
     */
    private val cutoutResName = app.codec.strings.StringDecoder.decodeString(EncryptedStrings.bytes_ef4e0ce, 60)

    override fun hasNotch(context: Context): Boolean {
        // If the reflective read fails, the default string passed here is what gets compared with
        // the match value.
        return getSystemProperty(
            StringDecoder.decodeString(EncryptedStrings.bytes_c412ea5, 173),
            app.codec.strings.StringDecoder.decodeString(EncryptedStrings.bytes_18bbe970, 128)
        ) == app.codec.strings.StringDecoder.decodeString(EncryptedStrings.bytes_18bbe970, 39)
    }

    override fun getStatusBarInsets(context: Context): Rect {
        var height = 0
        // getIdentifier returns 0 when no resource matches, so height stays 0 and the base insets
        // are used.
        val resId = context.resources.getIdentifier(
            app.codec.strings.StringDecoder.decodeString(EncryptedStrings.bytes_18bbe970, 78),
            app.codec.strings.StringDecoder.decodeString(EncryptedStrings.bytes_18bbe970, 31),
            app.codec.strings.StringDecoder.decodeString(EncryptedStrings.bytes_18bbe970, 55)
        )
        if (resId > 0) {
            height = context.resources.getDimensionPixelSize(resId)
        }

        // A missing resource and a resource defined as 0 take the same path; any nonzero height
        // goes to getRotatedInsets together with the context.
        return if (height == 0) {
            super.getStatusBarInsets(context)
        } else {
            getRotatedInsets(context, height)
        }
    }

    @SuppressLint("PrivateApi")
    fun getSystemProperty(key: String, defaultValue: String): String {
        var value = defaultValue
        try {
            // The inner catch prints and swallows every Exception, including a cast failure when
            // the getter returns null or a non-String value. The outer catch takes Errors, so any
            // failure leaves defaultValue as the result.
            try {
                val clazz = Class.forName(cutoutResName)
                val method = clazz.getMethod(StringDecoder.decodeString(EncryptedStrings.bytes_c412ea5, 83), String::class.java, String::class.java)
                // clazz is passed as the receiver, which only works for a static getter; any other
                // case throws and is caught below.
                value = method.invoke(clazz, key, defaultValue) as String
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Throwable) {
            // Any other failure falls back to the default value
        }
        return value
    }
}
