package binding.model

/** Turns a config field's short key (AppInfo) into its JSON name; a blank key gives none. */
object Resolver {
    fun resolve(key: String): String? = key.ifBlank { null }
}
