package app.router.fragment

import app.codec.strings.core.impl.decode.StringDecoder

/** 页面缓存中暂存待跳转 Fragment 所用的键 */
object StringStringCodecKey {
    fun decodeInContext(): String = StringDecoder.decode(byteArrayOf(), 112)
}
