package app.core.settings.keys.source.internal

/** Keys of the remote configuration map. */
object ConfigKeys {
    /** Key of the feature switch; a missing value leaves the feature on. */
    @JvmStatic
    fun featureSwitchKey(): String = "feature_switch"
}
