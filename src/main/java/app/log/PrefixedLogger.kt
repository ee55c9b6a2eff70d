/*
 * Returns one shared PrefixedLogger that passes each log call to the Logger2 from getOrInit(),
 * whose create() override returns an AndroidLogPrinter. Before forwarding, it puts its own tag in
 * front of the caller's tag. setTag2 sets that tag from a prefix and the process suffix, so it
 * must run before logging for the prefix to show up.
 */
package app.log

import app.crypto.aes.ProcessNameUtil
import app.info.LazyHolder
import com.mv.bl.fRco

class PrefixedLogger : LazyHolder<Logger2>(), Logger2 {

    companion object {
        @JvmStatic
        fun getInstance(): PrefixedLogger =
            lazyInstance.value

        /**
         * Kotlin's default lazy is synchronized, so calls to getInstance from several threads all
         * get the same instance.
         */
        private val lazyInstance = lazy { PrefixedLogger() }

        @JvmField
        val LOG_TAG = zalviRen.II1LiIl1L.ILlL1LL1l.IiILlLi1liL.IiILlLi1liL.IiILlLi1liL.IiILlLi1liL(byteArrayOf(), 152)
    }

    var tag = fRco.IiILlLi1liL(byteArrayOf(), 141)
        private set

    var isEnabled = false

    override fun create(): Logger2 {
        return AndroidLogPrinter()
    }

    fun createTagHolder(prefix: String): TagLogger {
        return TagHolder(prefix)
    }

    // The process suffix is appended to the prefix only when one is available.
    fun setTag2(prefix: String) {
        val pn = ProcessNameUtil.getProcessName()
        var pni: String? = ProcessNameUtil.getProcessSuffix(pn)
        // Example: with a non-empty suffix the tag becomes prefix, then a separator, then the
        // suffix. A null or empty suffix leaves the tag as the bare prefix.
        tag = if (pni != null && !pni.isEmpty()) prefix + zalviRen.II1LiIl1L.ILlL1LL1l.IiILlLi1liL.IiILlLi1liL.IiILlLi1liL.IiILlLi1liL(byteArrayOf(), 76) + pni else prefix
    }

    private fun prefixTag(tag: String): String {
        // Every forwarded tag is this logger's tag, a separator, then the caller's tag. Until
        // setTag2 runs, the tag keeps the value it was given at construction.
        return this.tag + zalviRen.II1LiIl1L.ILlL1LL1l.IiILlLi1liL.IiILlLi1liL.IiILlLi1liL.IiILlLi1liL(byteArrayOf(), 198) + tag
    }


    /**
     * Holds only a mutable string and is not linked to the outer logger's tag, so changing one
     * never changes the other.
     */
    class TagHolder : TagLogger {

        private var tag: String

        constructor(prefix: String) : super() {
            this.tag = prefix
        }

        override fun getTag(): String = tag

        override fun setTag(prefix: String) {
            this.tag = prefix
        }
    }


    override fun log(level: Int, tag: String, msg: String, tr: Throwable?) {
        getOrInit().log(level, prefixTag(tag), msg, tr)
    }
}
