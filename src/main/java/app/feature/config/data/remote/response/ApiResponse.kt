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

    class Factory {
        fun <T> newResponse(code: Int = -1, message: String? = null, data: T? = null): ApiResponse<T> =
            ApiResponse(code, message, data)
    }

    companion object {
        const val SUCCESS_CODE = 200

        @JvmField
        val factory = Factory()
    }
}
