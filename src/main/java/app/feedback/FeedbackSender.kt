/*
 * Builds a message from app and device details and hands it, with a decoded recipient and subject,
 * to RouteNavigator.navigate as a RouteRequest. Each of the four send methods follows this path on
 * its own, and none keeps state between calls. The properties are getters, so their values are
 * read again on every send.
 */
package app.feedback

import com.axh.mfsmxc.R
import com.mv.bl.StringDecoder
import app.core.security.RootDetector
import app.feedback.MailRoute as RouteNavigator
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.AppInitializer
import app.common.util.text.strings.StringCipher
import app.ui.base.AppContext
import app.logging.facade.LogManager
import okio.ByteString.Companion.toByteString
import androidx.appcompat.app.AppCompatDelegate

object FeedbackSender {

    /**
     * Each access calls AppInitializer again instead of caching the value.
     */
    private val appVersion: String get() = AppInitializer.getChannel()
    private val appName: String get() = AppContext.getString(R.string.app_name)
    val versionCode: Int get() = AppInitializer.getSdkVersionCode()

    /** The app's theme mode, a [app.theme.ThemeMode] value: AppCompat's night mode. */
    fun getThemeMode(): Int = AppCompatDelegate.getDefaultNightMode()

    fun sendFeedbackEmail() {
        // The report text comes from RootDetector and takes the version code, app name and
        // appVersion in that order.
        val message = RootDetector.buildReport(versionCode, appName, appVersion)
        RouteNavigator.navigate(
            null,
            RouteNavigator.RouteRequest(
                text = message,
                to = StringDecoder.decode(byteArrayOf(), 169),
                subject = StringDecoder.decode(byteArrayOf(), 126)
            )
        )
    }

    fun sendSupportEmail() {
        // The body is the device value for a decoded key, followed by a decoded suffix.
        val message = AppInitializer.getDeviceValueFor(StringCipher.decode(byteArrayOf(), 93)) +
                StringDecoder.decode(byteArrayOf(), 38)
        RouteNavigator.navigate(
            null,
            RouteNavigator.RouteRequest(
                text = message,
                to = StringDecoder.decode(byteArrayOf(), 204),
                subject = StringCipher.decode(byteArrayOf(), 111)
            )
        )
    }

    fun sendBugReport() {
        // Uses buildLogMessage instead of buildReport. The recipient decode call takes the same
        // arguments as in sendSupportEmail.
        val log = RootDetector.buildLogMessage(versionCode, appName, appVersion)
        RouteNavigator.navigate(
            null,
            RouteNavigator.RouteRequest(
                text = log,
                to = StringDecoder.decode(byteArrayOf(), 204),
                subject = StringDecoder.decode(byteArrayOf(), 211)
            )
        )
    }

    fun sendDeviceReport() {
        val message = try {
            // Each (label, value) pair becomes "label=value", and the pairs are joined with a
            // decoded separator. For example, pairs a→1 and b→2 with separator s give "a=1sb=2".
            val deviceData = listOf(
                StringCipher.decode(byteArrayOf(), 249) to AppInitializer.getAppId(),
                StringDecoder.decode(byteArrayOf(), 131) to AppInitializer.getManufacturer(),
                StringDecoder.decode(byteArrayOf(), 222) to AppInitializer.getProductId()
            ).map { (label, value) ->
                "$label=$value"
            }.joinToString(StringDecoder.decode(byteArrayOf(), 188)) { it }
            LogManager.logDebug(StringDecoder.decode(byteArrayOf(), 84) + deviceData)

            // Device data is passed along as URL-safe Base64 of its UTF-8 bytes
            val encoded = deviceData.toByteArray(Charsets.UTF_8).toByteString().base64Url()
            // The debug log shows the Base64 form that goes into the message.
            LogManager.logDebug(StringCipher.decode(byteArrayOf(), 92) + encoded)

            // The message is the device value, then a decoded constant, then the encoded data.
            AppInitializer.getDeviceValueFor(StringDecoder.decode(byteArrayOf(), 111)) +
                    StringDecoder.decode(
                        byteArrayOf(
                            47, 73, 46, 70, 42, 118, 5, -51, -122, -59, -122, 106, 71, 126, 104, -106, 121, -113, 107,
                            107, -58, -76, 36, -122, -59, 42, 86, 79, -77, 124, -46, -62, -76, -27, -53, 3, -18, 61
                        ), 8
                    ) + encoded
        } catch (e: Exception) {
            // Any Exception thrown while building the message falls back to this decoded text, so
            // navigate still runs.
            StringCipher.decode(byteArrayOf(), 226)
        }

        // The first argument to navigate is always null here, as in the other send methods.
        RouteNavigator.navigate(
            null,
            RouteNavigator.RouteRequest(
                text = message,
                to = StringCipher.decode(byteArrayOf(), 112),
                subject = StringCipher.decode(byteArrayOf(), 20)
            )
        )
    }
}
