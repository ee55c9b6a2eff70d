/*
 * Holds a loader's settings as immutable values. The class, logger and name are supplied through
 * Callables, so each one is produced only when its call() runs, not when the config is built.
 * Equality and copy come from the primary constructor, and toString is overridden.
 */
package app.feature.core.common.bridge

import app.logging.facade.LogManager
import app.support.strings.codec.impl.TextDecoder
import com.mv.bl.StringDecoder
import java.util.concurrent.Callable

data class LoaderConfig(
    val enabled: Boolean = false,
    val source: IntPair,
    val classProvider: Callable<Class<*>>,
    val objectProvider: Callable<LogManager.TaggedLogger> = Callable{ defaultProvider() },
    val trackUsage: Boolean = false,
    val lazyInit: Boolean = false,
    val nameProvider: Callable<String> = Callable{ defaultName() }
) {
    companion object {
        @JvmStatic
        private fun defaultProvider() = LogManager.getDefaultLogger()
        @JvmStatic
        private fun defaultName() = StringDecoder.decodeString(byteArrayOf(), 61)
    }

    fun doNothing() {}

    // Joins decoded label strings with each field in constructor order and ends with a closing
    // parenthesis; the Callables print through their own toString.
    override fun toString(): String {
        return StringDecoder.decodeString(byteArrayOf(), 49) +
            enabled + StringDecoder.decodeString(byteArrayOf(), 89) + source +
            TextDecoder.decode(byteArrayOf(), 28) + classProvider +
            TextDecoder.decode(byteArrayOf(), 158) + objectProvider +
            TextDecoder.decode(byteArrayOf(), 157) + trackUsage +
            TextDecoder.decode(byteArrayOf(), 143) + lazyInit +
            StringDecoder.decodeString(byteArrayOf(), 221) + nameProvider + ")"
    }

}
