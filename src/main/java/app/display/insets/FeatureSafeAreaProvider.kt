/*
 * Reports a notch only when the package manager says the device has one particular system feature.
 */
package app.display.insets

import android.content.Context
import com.mv.bl.StringCipher

class FeatureSafeAreaProvider : SafeAreaProvider() {
	override fun hasNotch(context: Context): Boolean {
		return context.getPackageManager().hasSystemFeature(
			StringCipher.decode(byteArrayOf(), 89))
	}
}
