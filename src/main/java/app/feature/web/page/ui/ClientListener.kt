package app.feature.web.page.ui

import android.webkit.WebView

/** 网页加载完成的通知 */
interface ClientListener {
    fun onPageFinished(view: WebView, url: String)
}
