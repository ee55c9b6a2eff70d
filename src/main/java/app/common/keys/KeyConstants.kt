package app.common.keys

/** Name under which a popup message is kept. */
object KeyConstants {
    fun getKey(): String = "popup_message"
}
