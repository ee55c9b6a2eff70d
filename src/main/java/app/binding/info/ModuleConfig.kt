package app.binding.info

/** A module's configuration entries, merged by [ModuleConfigRegistry] (key to value). */
interface ModuleConfig {
    fun getConfig(): Map<String, Any>
}
