package app.data.remote.config.settings

/** 服务端应答了非成功状态码 */
class StatusException(val code: Int, message: String? = null) : Exception(message)
