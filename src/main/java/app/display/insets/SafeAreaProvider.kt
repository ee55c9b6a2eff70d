/*
 * Supplies default safe-area behaviour: it reports no notch and reads the status bar height from a
 * resource looked up by name. getRotatedInsets puts one inset on the edge matching the display
 * rotation, and subclasses reuse it after finding the inset their own way.
 */
package app.display.insets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.Surface
import android.view.WindowManager
import app.codec.strings.StringDecoder
import com.mv.bl.StringCipher

open class SafeAreaProvider : SafeAreaSource {
	@SuppressLint("DiscouragedApi", "InternalInsetResource")
	override fun getStatusBarInsets(context: Context): Rect {
		val resources = context.resources
		val resourceId = resources.getIdentifier(
			StringCipher.decode(byteArrayOf(), 241), StringDecoder.decode(byteArrayOf(), 110), StringCipher.decode(byteArrayOf(), 231)
		)
		// getIdentifier returns 0 when nothing matches, so a missing resource gives no inset.
		val inset = if (resourceId > 0) {
			resources.getDimensionPixelOffset(resourceId)
		} else
			0

		return getRotatedInsets(context, inset)
	}

	override fun hasNotch(context: Context): Boolean {
		return false
	}

	fun getRotatedInsets(context: Context, inset: Int): Rect {
		val windowManager =
			context.getSystemService(StringDecoder.decode(byteArrayOf(), 13)) as WindowManager
		val display = windowManager.defaultDisplay
		val rotation = display.rotation
		// For example, inset 60 at ROTATION_90 gives Rect(60, 0, 0, 0), and ROTATION_180 gives all
		// zeros.
		return when (rotation) {
			Surface.ROTATION_90 -> Rect(inset, 0, 0, 0)   // landscape
			Surface.ROTATION_270 -> Rect(0, 0, inset, 0)   // landscape
			Surface.ROTATION_0 -> Rect(0, inset, 0, 0)   // portrait
			else -> Rect(0, 0, 0, 0)
		}
	}
}
