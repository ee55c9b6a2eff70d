package network

/** The server answered with an error [code]. */
class ServerException(val code: Int, message: String? = null) : Exception(message)
