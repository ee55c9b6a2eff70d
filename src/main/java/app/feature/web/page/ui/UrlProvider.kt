/*
 * Declares a service contract, discoverable through ARouter's IProvider, that either opens a URL
 * directly or resolves it asynchronously into a result pairing an integer code with a URL.
 */
package app.feature.web.page.ui

import app.support.text.codec.strings.EncodedStrings
import com.alibaba.android.arouter.facade.template.IProvider
import com.mv.bl.StringDecoder
import io.reactivex.rxjava3.core.Single

interface UrlProvider : IProvider {
    fun navigateTo(url: String)
    fun resolveUrl(url: String): Single<UrlResult>

    data class UrlResult(val code: Int, val url: String) {
        // Only code 8 counts as special; every other code returns false.
        fun isSpecialCode() = code == 8

        override fun toString(): String {
            return EncodedStrings.decode(byteArrayOf(), 222) + code +
                StringDecoder.decodeString(byteArrayOf(), 90) + url + ")"
        }
    }
}
