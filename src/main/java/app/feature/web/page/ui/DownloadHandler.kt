package app.feature.web.page.ui

import android.webkit.DownloadListener
import app.codec.strings.StringDecoder
import app.logging.facade.LogManager
import com.alibaba.android.arouter.launcher.ARouter as NavigationRouter

/**
 * Handles WebView download events by passing the URL to a [UrlProvider] obtained from [NavigationRouter].
 *
 * The provider is resolved lazily on first use. Empty URLs, non-positive content lengths and a missing
 * provider are logged as errors and the download is not started.
 */
class DownloadHandler : DownloadListener {
    private val navigatorLazy by lazy {
        NavigationRouter.getInstance().build(StringDecoder.decodeString(byteArrayOf(), 0x6b)).navigation()
                as? UrlProvider
    }

    private val navigator: UrlProvider? get() = navigatorLazy

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        // reject missing or empty URLs
        if (url.isNullOrEmpty()) {
            LogManager.logError(com.mv.bl.StringDecoder.decodeString(byteArrayOf(), 0x9c))
            return
        }
        // if content length is invalid, log an error and avoid starting a download
        if (contentLength <= 0) {
            LogManager.logError(StringDecoder.decodeString(byteArrayOf(), 0x76))
            return
        }
        val finalUrl = url
        if (navigator != null) {
            LogManager.logWarn(StringDecoder.decodeString(byteArrayOf(), 0x8c) + finalUrl + "]")
            navigator?.navigateTo(finalUrl)
        } else {
            LogManager.logError(StringDecoder.decodeString(byteArrayOf(), 0x96))
        }
    }
}
