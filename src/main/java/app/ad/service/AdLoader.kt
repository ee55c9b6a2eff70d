/*
 * Declares an IProvider service that loads an ad for a code id as a Single emitting one AdResult
 * (numeric code plus message), and offers report for sending a text message.
 */
package app.ad.service

import app.common.crypto.text.impl.StringDecoder
import com.alibaba.android.arouter.facade.template.IProvider
import com.lur.obf.StringCipher
import io.reactivex.rxjava3.core.Single

interface AdLoader : IProvider {
    fun loadAd(adCodeId: String): Single<AdResult>

    /**
     * 广告加载结果
     *
     * @property code 广告代码
     * @property message 消息内容
     */
    data class AdResult(val code: Int, val message: String) {
        /**
         * 判断广告代码是否为8
         *
         * @return 如果广告代码是8返回true，否则返回false
         */
        fun isCodeEight(): Boolean {
            return code == 8
        }

        override fun toString(): String {
            // Builds the text as a decoded prefix, the code, a second decoded fragment, the
            // message and a closing ')'.
            return StringCipher.decode(byteArrayOf(), 200) + code +
                StringDecoder.decode(byteArrayOf(), 240) + message + ')'
        }
    }


    fun report(message : String)
}
