/*
 * Exposes a script-callable method that, when the page reports an ad being shown, logs it and asks
 * SyncManager whether a sync is allowed. It then answers the page by loading a URL built as a
 * prefix, the ad id and a suffix. Sync end, sync failure and the not-syncable branch each use
 * their own prefix and suffix, so the page can tell which outcome ran.
 */
package app.ads.webbridge

import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.log.TagLogger
import app.auth.credentials.SessionState
import app.crypto.aes.ConfigStore
import app.events.handlers.DefaultEventHandler
import app.lifecycle.sync.SyncManager
import app.util.text.codec.strings.StringDecoder
import com.mv.bl.KeyedStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Script interface for the page in [webView]; answers ad-show events by calling back into the page.
 */
class AdWebBridge(
    private val lifecycleOwner: LifecycleOwner,
    private val webView: WebView
) {

    /**
     * The annotation lets page script call this method; WebView runs such calls on a background
     * thread rather than the main thread.
     */
    @JavascriptInterface
    fun onAdShow(adId: Int) {
        TagLogger.info(ConfigStore, StringDecoder.decodeString(byteArrayOf(), 132), StringDecoder.decodeString(byteArrayOf(), 67) + adId)
        if (SyncManager.instance.isSyncable(StringDecoder.decodeString(byteArrayOf(), 100))) {
            SyncManager.instance.onSyncComplete(lifecycleOwner, StringDecoder.decodeString(byteArrayOf(), 177), object : DefaultEventHandler() {
                override fun onEnd(state: SessionState) {
                    // WebView must be used on the main thread, hence Dispatchers.Main;
                    // lifecycleScope drops the work once the owner is destroyed.
                    lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        TagLogger.info(ConfigStore, KeyedStringDecoder.decode(byteArrayOf(), 14), KeyedStringDecoder.decode(byteArrayOf(), 51))
                        // For adId 7 the loaded URL is the decoded prefix, then "7", then the
                        // decoded suffix.
                        webView.loadUrl(KeyedStringDecoder.decode(byteArrayOf(), 244) + adId + StringDecoder.decodeString(byteArrayOf(), 189))
                    }
                }

                override fun onFailure(state: SessionState) {
                    lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        TagLogger.info(ConfigStore, StringDecoder.decodeString(byteArrayOf(), 194), KeyedStringDecoder.decode(byteArrayOf(), 73))
                        webView.loadUrl(KeyedStringDecoder.decode(byteArrayOf(), 255) + adId + StringDecoder.decodeString(byteArrayOf(), 125))
                    }
                }
            })
        } else {
            // The handler passed here has no overrides, so the page is answered directly below
            // rather than from a callback.
            SyncManager.instance.onSyncError(lifecycleOwner, StringDecoder.decodeString(byteArrayOf(), 78), DefaultEventHandler())
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                TagLogger.info(ConfigStore, StringDecoder.decodeString(byteArrayOf(), 117), StringDecoder.decodeString(byteArrayOf(), 14))
                webView.loadUrl(KeyedStringDecoder.decode(byteArrayOf(), 181) + adId + StringDecoder.decodeString(byteArrayOf(), 28))
            }
        }
    }
}
