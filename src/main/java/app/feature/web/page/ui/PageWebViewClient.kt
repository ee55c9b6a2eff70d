package app.feature.web.page.ui

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

abstract class PageWebViewClient(var listener: ClientListener?) : WebViewClient() {
    /** Whether we have an error. */
    private var errorFlag: Int = 0

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        setError(false)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        if (null == view)
            return

        if (null == url)
            return


        onPageReady(view, url, hasError())

        listener?.onPageFinished(view, url)
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)

        setError(true)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        setError(false)

        if (null == view) {
            return true
        }

        if (null == url) {
            return true
        }

        return super.shouldOverrideUrlLoading(view, url)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) {
            super.onReceivedError(
                view,
                error.errorCode,
                error.description.toString(),
                request.url.toString()
            )
            setError(true)
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        setError(false)

        return super.shouldOverrideUrlLoading(view, request)
    }

    /**
     * Check whether we have an errored page.
     * @return `true` when there is an error.
     */
    fun hasError(): Boolean {
        return 0 != errorFlag
    }

    /**
     * Set the error.
     * @param error `true` when there is an error.
     */
    fun setError(error: Boolean) {
        this.errorFlag = if (error) 1 else 0
    }

    /**
     * Called when the page is finished.
     * @param view     the web view that finished loading.
     * @param url      the URL.
     * @param hasError whether the page has an error.
     */
    open fun onPageReady(view: WebView, url: String, hasError: Boolean) {
    }
}
