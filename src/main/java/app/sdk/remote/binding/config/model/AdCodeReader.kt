package app.sdk.remote.binding.config.model

/**
 * The route request FragmentLoader.NavigationLoader builds from the message config. AdConfig carries none of
 * these route parts in this tree (no field or key for them), so each reads empty.
 */
class AdCodeReader(private val config: AdConfig) {
    fun getTitle() = ""
    fun getUrl() = ""
    fun getReferer() = ""
    fun getPath() = ""
    fun getHost() = ""
    fun getQuery() = ""
    fun getGroup() = ""
    fun getTag() = ""
    fun getAction() = ""

    override fun toString() = "AdCodeReader($config)"
}
