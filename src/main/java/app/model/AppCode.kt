/*
 * Gson binds JSON keys appid and code here; appId is nullable.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class AppCode(
    @SerializedName("appid") val appId: String?,
    @SerializedName("code") val code: String
)
