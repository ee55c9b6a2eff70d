package app.core.settings.keys.source.internal

/** Names of remote-configuration keys. */
object ConfigKeys {

    /** The key of the feature switch; its name is one of the app's hidden strings, which are empty here. */
    fun featureSwitchKey(): String = ""
}
