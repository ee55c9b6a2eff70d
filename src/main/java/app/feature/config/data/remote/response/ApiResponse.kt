package app.feature.config.data.remote.response

import com.google.gson.annotations.SerializedName

/** 配置接口的统一应答：状态码、说明与数据 */
class ApiResponse<T>(
    @SerializedName("code")
    val code: Int = -1,
    @SerializedName(value = "message", alternate = ["msg"])
    val message: String? = null,
    @SerializedName("data")
    val data: T? = null
) {
    fun isSuccess(): Boolean = code == SUCCESS_CODE

    fun isNoContent(): Boolean = code == NO_CONTENT_CODE

    /** 既非成功也非无内容：请求失败或服务端报错 */
    fun isError(): Boolean = !isSuccess() && !isNoContent()

    class Factory {
        fun <T> newResponse(code: Int = -1, message: String? = null, data: T? = null): ApiResponse<T> =
            ApiResponse(code, message, data)
    }

    companion object {
        const val SUCCESS_CODE = 200
        const val NO_CONTENT_CODE = 204

        fun <T> failure(code: Int = -1, message: String? = null): ApiResponse<T> = ApiResponse(code, message, null)

        @JvmField
        val factory = Factory()
    }
}
