/*
 * Finds notch and status bar data by loading a class through the context's class loader and
 * calling its static no-argument methods by reflection. getStatusBarInsets calls two of those
 * methods: one returns a flag, the other returns an int array. When the flag is true, the array's
 * second entry becomes the inset passed to the inherited rotation mapping.
 */
package app.display.insets

import android.content.Context
import android.graphics.Rect
import app.codec.strings.StringDecoder
import com.mv.bl.StringCipher
import java.lang.reflect.Method

class ReflectiveSafeAreaProvider : SafeAreaProvider() {

	// Loads a class at runtime and reads a boolean flag from one of its static methods
	private fun hasNotchReflective(context: Context): Boolean {
		val systemPropertiesClass: Class<*>
		try {
			systemPropertiesClass = context
				.getClassLoader()
				.loadClass(StringDecoder.decode(byteArrayOf(), 105))
			val getMethod: Method = systemPropertiesClass.getMethod(StringCipher.decode(byteArrayOf(), 248))
			// Only the two exceptions caught below turn into false. A failure inside invoke or a
			// non-Boolean result propagates to the caller.
			return getMethod.invoke(systemPropertiesClass) as Boolean
		} catch (e: ClassNotFoundException) {
			e.printStackTrace()
			return false
		} catch (e: NoSuchMethodException) {
			e.printStackTrace()
			return false
		}

	}

	override fun getStatusBarInsets(context: Context): Rect {
		var inset = 0

		try {
			val systemPropertiesClass = context
				.getClassLoader()
				.loadClass(StringDecoder.decode(byteArrayOf(), 169))
			val getMd: Method = systemPropertiesClass.getMethod(
				StringDecoder.decode(byteArrayOf(), 199))

			val hasStatusBar = getMd.invoke(systemPropertiesClass) as Boolean
			val getAndroidInsets: Method = systemPropertiesClass.getMethod(
				StringDecoder.decode(byteArrayOf(), 156))

			// Index 1 is read only when the flag is true, so the array then needs at least two
			// entries.
			val insets = getAndroidInsets.invoke(systemPropertiesClass) as IntArray
			if (hasStatusBar) {
				val top = insets[1].toString()
				inset = top.toInt()
			}
		} catch (e: ClassNotFoundException) {
			e.printStackTrace()
		} catch (e: NoSuchMethodException) {
			e.printStackTrace()
		} catch (t: Exception) {
			t.printStackTrace()
		}

		// Any caught failure leaves inset at 0, which yields an all-zero rect in every rotation.
		return getRotatedInsets(context, inset)
	}

	override fun hasNotch(context: Context): Boolean {
		return hasNotchReflective(context)
	}
}
