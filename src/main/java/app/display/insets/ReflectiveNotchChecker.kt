/*
 * Detects a cutout by calling a reflected static boolean check with two flag values and reporting
 * true if either call returns true.
 */
package app.display.insets

import android.annotation.SuppressLint
import android.content.Context
import com.mv.bl.StringDecoder

class ReflectiveNotchChecker : SafeAreaProvider() {

    // Both flags are always probed
    override fun hasNotch(context: Context): Boolean =
        checkSystemFlag(0x00000020) or checkSystemFlag(0x00000008)

    @SuppressLint("PrivateApi")
    private fun checkSystemFlag(flag: Int): Boolean {
        return try {
            // Only a missing class or method is caught and mapped to false; other failures, such
            // as an invocation or cast exception, reach the caller of hasNotch.
            val clazz = Class.forName(StringDecoder.decodeString(EncryptedStrings.bytes_c412ea5, 82))
            val method = clazz.getMethod(StringDecoder.decodeString(EncryptedStrings.bytes_c412ea5, 185), Int::class.javaPrimitiveType)
            method.invoke(clazz, flag) as Boolean
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
            false
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
            false
        }
    }
}
