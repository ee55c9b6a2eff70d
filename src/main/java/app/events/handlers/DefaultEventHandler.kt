/*
 * Responds to each session lifecycle callback inherited from FragmentBase by writing one
 * info-level entry through LogManager, and does nothing else. Both arguments of every log call
 * come from a decodeString call given a byte array and an integer. Each call uses either the local
 * StringDecoder or the aliased FragmentStringDecoder. The class is open, so a subclass can
 * override single callbacks and call the parent to keep the logging.
 */
package app.events.handlers

import app.auth.credentials.SessionState
import app.codec.strings.StringDecoder
import app.logging.facade.LogManager
import com.mv.bl.StringDecoder as FragmentStringDecoder

open class DefaultEventHandler : FragmentBase {

    companion object {
        /**
         * Decoded once, when the companion object is first initialized, rather than on every
         * callback.
         */
        private val TAG = StringDecoder.decodeString(byteArrayOf(), 112)
    }

    /**
     * Each callback decodes both of its strings again on every invocation, and nothing is cached
     * between calls.
     */
    override fun onOpen(state: SessionState) {
        LogManager.logInfo(
            FragmentStringDecoder.decodeString(byteArrayOf(), 39),
            FragmentStringDecoder.decodeString(byteArrayOf(), 244)
        )
    }

    override fun onClose(state: SessionState) {
        LogManager.logInfo(
            FragmentStringDecoder.decodeString(byteArrayOf(), 119),
            StringDecoder.decodeString(byteArrayOf(), 52)
        )
    }

    override fun onPause(state: SessionState) {
        LogManager.logInfo(
            FragmentStringDecoder.decodeString(byteArrayOf(), 17),
            StringDecoder.decodeString(byteArrayOf(), 58)
        )
    }

    override fun onResume(state: SessionState) {
        LogManager.logInfo(
            FragmentStringDecoder.decodeString(byteArrayOf(), 92),
            StringDecoder.decodeString(byteArrayOf(), 30)
        )
    }

    /**
     * Two imported decoders share a simple name, so one is aliased, and the qualifier picks which
     * one runs; here the first argument uses StringDecoder and the second uses
     * FragmentStringDecoder.
     */
    override fun onStart(state: SessionState) {
        LogManager.logInfo(
            StringDecoder.decodeString(byteArrayOf(), 5),
            FragmentStringDecoder.decodeString(byteArrayOf(), 123)
        )
    }

    override fun onStop(state: SessionState) {
        LogManager.logInfo(
            StringDecoder.decodeString(byteArrayOf(), 49),
            StringDecoder.decodeString(byteArrayOf(), 225)
        )
    }

    /**
     * onSave, onLoad and onStop use only the local StringDecoder for both arguments.
     */
    override fun onSave(state: SessionState) {
        LogManager.logInfo(
            StringDecoder.decodeString(byteArrayOf(), 104),
            StringDecoder.decodeString(byteArrayOf(), 177)
        )
    }

    override fun onLoad(state: SessionState) {
        LogManager.logInfo(
            StringDecoder.decodeString(byteArrayOf(), 119),
            StringDecoder.decodeString(byteArrayOf(), 118)
        )
    }

    /**
     * onDestroy, onOpen, onSelect and onDelete use only FragmentStringDecoder for both arguments.
     */
    override fun onDestroy(state: SessionState) {
        LogManager.logInfo(
            FragmentStringDecoder.decodeString(byteArrayOf(), 123),
            FragmentStringDecoder.decodeString(byteArrayOf(), 230)
        )
    }

    override fun onRefresh(state: SessionState) {
        LogManager.logInfo(
            FragmentStringDecoder.decodeString(byteArrayOf(), 248),
            StringDecoder.decodeString(byteArrayOf(), 171)
        )
    }

    override fun onReset(state: SessionState) {
        LogManager.logInfo(
            FragmentStringDecoder.decodeString(byteArrayOf(), 16),
            StringDecoder.decodeString(byteArrayOf(), 78)
        )
    }

    override fun onSelect(state: SessionState) {
        LogManager.logInfo(
            FragmentStringDecoder.decodeString(byteArrayOf(), 133),
            FragmentStringDecoder.decodeString(byteArrayOf(), 148)
        )
    }

    override fun onDelete(state: SessionState) {
        LogManager.logInfo(
            FragmentStringDecoder.decodeString(byteArrayOf(), 22),
            FragmentStringDecoder.decodeString(byteArrayOf(), 202)
        )
    }

    /**
     * Mirrors the other callbacks, with the first argument decoded by FragmentStringDecoder and
     * the second by StringDecoder.
     */
    override fun onUpdate(state: SessionState) {
        LogManager.logInfo(
            FragmentStringDecoder.decodeString(byteArrayOf(), 207),
            StringDecoder.decodeString(byteArrayOf(), 83)
        )
    }
}
