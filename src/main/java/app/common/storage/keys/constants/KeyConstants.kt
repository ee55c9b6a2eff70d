package app.common.storage.keys.constants

/** Names under which ConfigPrefs keeps its first value and its second flag. */
object KeyConstants {
    val firstKey: String = "config_prefs_first"

    val secondFlagKey: String = "config_prefs_second_flag"
}
