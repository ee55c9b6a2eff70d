package app.core.sdk.base.report

import app.crypto.aes.AppHolder
import app.util3.EventReporter

/** Reports when the session config had to fall back to its spare copy, or failed to load at all. */
object LoadReporter {
    fun onTokenFallback() = report("config_token_fallback", hashMapOf())

    fun onProfileFallback() = report("config_profile_fallback", hashMapOf())

    fun onTokenFailed(primaryMessage: String, fallbackMessage: String) =
        report("config_token_failed", hashMapOf("primary" to primaryMessage, "fallback" to fallbackMessage))

    fun onProfileFailed(primaryMessage: String, fallbackMessage: String) =
        report("config_profile_failed", hashMapOf("primary" to primaryMessage, "fallback" to fallbackMessage))

    private fun report(event: String, extras: HashMap<String, String>) =
        EventReporter.report(AppHolder.getContext(), event, extras)
}
