/*
 * Holds the state behind a web page screen and wires a WebView to it. configureWebView applies
 * page settings, picks one of two URL-loading clients and installs a chrome client that reports
 * progress and opens a system file picker. Loading, progress and URL are exposed as LiveData
 * posted from those clients, and reloadPage reads back whatever setUrl last stored. File selection
 * spans two calls: onShowFileChooser stores the WebView's callback, and the hosting screen must
 * forward its activity result to onActivityResult, which delivers the chosen URI or null and then
 * clears the callback.
 */
package app.feature.web.page.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.main.feature.core.DeepLinkOpener
import app.ui.base.AppContext
import app.router.fragment.findActivity
import app.common.base.core.lib.result.LoadResult
import app.core.util.Logger
import app.support.text.codec.strings.EncodedStrings
import com.mv.bl.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.util.Locale

class WebViewModel : ViewModel() {

    val loading = MutableLiveData<LoadResult<Boolean>>(LoadResult.Success(true))
    val progress = MutableLiveData<LoadResult<Int>>(LoadResult.Error(StringDecoder.decodeString(byteArrayOf(), 32)))
    val url = MutableLiveData<LoadResult<String>>(LoadResult.Error(EncodedStrings.decode(byteArrayOf(), 56)))

    /**
     * Schemes that BasicWebViewClient lets the WebView load itself; only the URL side is
     * lowercased before comparing, so entries must be lowercase, and while the list is empty every
     * URL with a scheme is intercepted.
     */
    val allowedSchemes: MutableList<String> = ArrayList()

    /**
     * onActivityResult delivers a selection only when the result carries this same request code.
     */
    private val fileChooserRequestCode = 0x9001
    /**
     * Pending callback from onShowFileChooser, cleared after each delivery so it receives a result
     * at most once.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Handle JavaScript injection.
     */
    private fun evaluateScript(script: String?, view: WebView) {
        // Null or empty scripts are skipped, so nothing is evaluated when no script was injected.
        if (script.isNullOrEmpty()) {
            return
        }
        var code: String = script
        // A fixed prefix is prepended unless the script already starts with it, so it is never
        // added twice.
        if (!code.startsWith(EncodedStrings.decode(byteArrayOf(), 111))) {
            code = EncodedStrings.decode(byteArrayOf(), 235) + code
        }
        // Evaluation is asynchronous; the callback only logs, and the script's return value is
        // ignored.
        view.evaluateJavascript(code) {
            Logger.log(EncodedStrings.decode(byteArrayOf(), 149) + url)
        }
    }

    fun configureWebView(webView: WebView, injectJsCode: String?, clientListener: ClientListener?, urlFilter: Boolean) {
        webView.settings.apply {
            blockNetworkImage = false
            javaScriptEnabled = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Mixed content mode exists only from API 21, hence the version guard.
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        }

        // True routes every navigation through a DeepLinkOpener check; false only checks the
        // scheme against allowedSchemes.
        webView.webViewClient = if (urlFilter) {
            FilteredWebViewClient(clientListener)
        } else {
            BasicWebViewClient(clientListener)
        }
        webView.setDownloadListener(DownloadHandler())
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // The script runs each time progress reaches 100, so a later navigation runs it
                // again.
                if (newProgress == 100) {
                    progress.postValue(LoadResult.Success(100))
                    // Run the injected script once loading completes
                    evaluateScript(injectJsCode, webView)
                } else {
                    progress.postValue(LoadResult.Progress(newProgress))
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams?
            ): Boolean {
                // Returning true tells the WebView the answer will come through the stored
                // callback; any earlier pending callback is replaced.
                fileCallback = filePathCallback
                openFileChooser(findActivity(webView!!.context!!)!!)
                return true
            }
        }
    }

    /**
     * Returns false and shows a short toast when starting the chooser throws.
     */
    fun openFileChooser(activity: Activity): Boolean {
        val i = Intent(EncodedStrings.decode(byteArrayOf(), 215))
        i.addCategory(StringDecoder.decodeString(byteArrayOf(), 14))
        i.type = StringDecoder.decodeString(byteArrayOf(), 207)

        return try {
            activity.startActivityForResult(
                Intent.createChooser(i, StringDecoder.decodeString(byteArrayOf(), 185)),
                fileChooserRequestCode
            )
            true
        } catch (ex: Exception) {
            Toast.makeText(
                AppContext.getApplication(),
                StringDecoder.decodeString(
                    byteArrayOf(),
                    142
                ),
                Toast.LENGTH_SHORT
            ).show()
            false
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, intentData: Intent?) {
        // Result codes other than OK or canceled are ignored and leave the callback pending.
        when (resultCode) {
            Activity.RESULT_OK -> {
                if (requestCode == fileChooserRequestCode) {
                    var results: Array<Uri>? = null

                    if (intentData != null && resultCode == Activity.RESULT_OK) {
                        // Only the single URI from the intent's data is passed on; with no data,
                        // null is delivered.
                        intentData.data?.let { results = arrayOf(it) }
                    }

                    fileCallback?.onReceiveValue(results)
                    fileCallback = null
                }
            }
            Activity.RESULT_CANCELED -> {
                // A cancel resolves the callback with null whatever the request code.
                fileCallback?.onReceiveValue(null)
                fileCallback = null
            }
        }
    }

    fun navigateBack(view: WebView?): Boolean {
        // Returns true only when the WebView had history and went back; a null view or empty
        // history yields false.
        return view?.takeIf { it.canGoBack() }?.run {
            goBack()
            true
        } ?: false
    }

    /**
     * From API 26, where a WebView's client can be read back, the PageWebViewClient error flag is
     * cleared first; then the value held in url, if any, is loaded again.
     */
    fun reloadPage(view: WebView) {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) view.webViewClient as? PageWebViewClient else null)
            ?.setError(false)
        url.value?.value?.let {
            view.loadUrl(it)
        }
    }

    fun setUrl(newUrl: String) {
        // postValue applies later on the main thread, so an immediate reloadPage may still see the
        // previous URL.
        url.postValue(LoadResult.Success(newUrl))
    }

    inner class BasicWebViewClient(listener: ClientListener?) : PageWebViewClient(listener) {
        override fun onPageReady(view: WebView, url: String, error: Boolean) {
            super.onPageReady(view, url, error)
            if (!error) {
                loading.postValue(LoadResult.Success(true))
            } else {
                loading.postValue(LoadResult.Error(StringDecoder.decodeString(byteArrayOf(), 231), true))
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // A missing view or URL cancels the navigation.
            if (view == null) return true
            if (url == null) return true
            // A URL without a scheme is left to the WebView; otherwise true blocks the load unless
            // its lowercased scheme is listed.
            val scheme = Uri.parse(url).scheme ?: return false
            return !allowedSchemes.contains(scheme.lowercase(Locale.getDefault()))
        }
    }

    inner class FilteredWebViewClient(listener: ClientListener?) : PageWebViewClient(listener) {
        /**
         * DeepLinkOpener reports URIs into this consumer, and its flag is read after each openUri
         * call.
         */
        private val uriConsumer = UriConsumer()
        private val urlFilter = DeepLinkOpener(uriConsumer)

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view == null) return true
            if (url == null) return true
            // Cleared first so a match from an earlier navigation cannot carry into this one.
            uriConsumer.reset()
            // Cancelled when openUri returns 0 or nothing matched; e.g. a return of 1 with matched
            // true falls through to PageWebViewClient.
            return if (urlFilter.openUri(url) == 0 || !uriConsumer.matched) {
                true
            } else {
                super.shouldOverrideUrlLoading(view, url)
            }
        }

        inner class UriConsumer : Consumer<Uri> {
            var matched: Boolean = false

            override fun accept(t: Uri) {
                // Overwritten on each accepted URI, so with several URIs only the last one's match
                // counts.
                matched = urlFilter.isSchemeMatch(t)
            }

            fun reset() {
                matched = false
            }
        }
    }
}
