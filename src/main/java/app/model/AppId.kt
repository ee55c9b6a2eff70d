/*
 * Gson binds the JSON key appid to appId, which is nullable.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class AppId(
    @SerializedName("appid") val appId: String?
)
