/*
 * Finds the safe drawing area of an activity and whether its display has a cutout, choosing the
 * source by API level. Above P it reads the platform DisplayCutout from the decor view's root
 * insets. On O and P it builds a brand-specific SafeAreaProvider on each call, and below O it
 * assumes no cutout. getSafeAreaRect shrinks the visible window frame by whichever cutout insets
 * it finds.
 */
package app.display.insets

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.DisplayCutout
import androidx.annotation.RequiresApi
import com.mv.bl.StringDecoder
import java.util.Locale

object NotchCompat {

    @JvmStatic
    fun getSafeAreaRect(activity: Activity): Rect {
        val insets = Rect()

        val visibleFrame = getVisibleFrame(activity)

        val sdkVersion = Build.VERSION.SDK_INT
        // The strict > P test sends API 28 itself through the brand providers rather than
        // DisplayCutout.
        val cutoutInsets: Rect = if (sdkVersion > Build.VERSION_CODES.P) {
            getCutoutInsets(activity)
        } else if (sdkVersion >= Build.VERSION_CODES.O) {
            getPlatformInsets(activity)
        } else {
            Rect(0, 0, 0, 0)
        }

        // Left and top move inward by adding and right and bottom by subtracting, so the result is
        // a shrunken frame rather than inset widths: frame (0,0,1080,2340) with a top cutout of 80
        // gives (0,80,1080,2340).
        insets.left = visibleFrame.left + cutoutInsets.left
        insets.top = visibleFrame.top + cutoutInsets.top
        insets.right = visibleFrame.right - cutoutInsets.right
        insets.bottom = visibleFrame.bottom - cutoutInsets.bottom

        return insets
    }

    @JvmStatic
    fun hasNotch(activity: Activity): Boolean {
        return when {
            // Reports false while the decor view has no root insets, for example before it is
            // attached.
            Build.VERSION.SDK_INT > Build.VERSION_CODES.P -> getDisplayCutout(activity) != null
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> createChecker().hasNotch(activity)
            else -> false
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun getPlatformInsets(activity: Activity): Rect {
        val checker = createChecker()
        // With no notch the empty Rect adds nothing, so getSafeAreaRect returns the visible frame
        // unchanged.
        return if (checker.hasNotch(activity)) checker.getStatusBarInsets(activity) else Rect()
    }

    // Picks a detector by device brand
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChecker(): SafeAreaProvider {
        // Upper-casing with Locale.ROOT makes the brand match independent of the device locale;
        // unmatched brands get the base SafeAreaProvider.
        return when (getBrand().uppercase(Locale.ROOT)) {
            StringDecoder.decodeString(EncryptedStrings.bytes_18bbe970, 128) -> ReflectiveSafeAreaProvider()
            StringDecoder.decodeString(EncryptedStrings.bytes_18bbe970, 188) -> ReflectiveNotchChecker()
            app.codec.strings.StringDecoder.decodeString(EncryptedStrings.bytes_18bbe970, 35) -> FeatureSafeAreaProvider()
            StringDecoder.decodeString(EncryptedStrings.bytes_c412ea5, 82) -> DimenNotchProvider()
            else -> SafeAreaProvider()
        }
    }

    private fun getBrand(): String = Build.BRAND

    @RequiresApi(Build.VERSION_CODES.P)
    private fun getDisplayCutout(activity: Activity): DisplayCutout? {
        // rootWindowInsets is null until the decor view is attached to a window.
        val windowInsets = activity.window.decorView.rootWindowInsets
            ?: return null
        return windowInsets.displayCutout
    }

    @RequiresApi(Build.VERSION_CODES.P)
    private fun getCutoutInsets(activity: Activity): Rect {
        val cutout = getDisplayCutout(activity) ?: return Rect()
        // Each safeInset value is a distance from its own screen edge, matching the per-edge
        // adjustment in getSafeAreaRect.
        return Rect(
            cutout.safeInsetLeft,
            cutout.safeInsetTop,
            cutout.safeInsetRight,
            cutout.safeInsetBottom
        )
    }

    private fun getVisibleFrame(activity: Activity): Rect {
        val frame = Rect()
        // Fills frame with the window's visible display area, which takes screen decorations into
        // account.
        activity.window.decorView.getWindowVisibleDisplayFrame(frame)
        return frame
    }

    private fun logDebug(message: Any) {
        Log.d(app.codec.strings.StringDecoder.decodeString(EncryptedStrings.bytes_ce1ed42, 87), message.toString())
    }
}
