package binding.model

import app.sdk.remote.binding.config.model.AdSettings
import com.google.gson.annotations.SerializedName

/** The app config that ConfigApi.fetchAppConfig answers with (its fields are read where the app applies it). */
class AppConfig {
    @SerializedName("bundle")
    var bundle: AdSettings = AdSettings()

    @SerializedName("rate")
    var rate: Float? = null
}
