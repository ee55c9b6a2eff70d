package app.log

/** A debug line on this channel under the given tag. */
fun TagLogger.log(tag: String, message: String) = debug(tag, message)
