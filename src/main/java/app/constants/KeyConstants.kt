package app.constants

/** Log tags of the option sheet. */
object KeyConstants {
    /** Prefix of the sheet's event log lines. */
    fun tagPrefix(): String = "OptionSheet: "
}
