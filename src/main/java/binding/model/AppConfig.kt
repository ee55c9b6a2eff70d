package binding.model

import app.sdk.remote.binding.config.model.AdConfig
import app.sdk.remote.binding.config.model.AdSettings
import app.sdk.remote.binding.config.model.TabConfig
import com.google.gson.annotations.SerializedName

/** The app config that ConfigApi.fetchAppConfig answers with (its fields are read where the app applies it). */
class AppConfig {
    @SerializedName("bundle")
    var bundle: AdSettings = AdSettings()

    @SerializedName("rate")
    var rate: Float? = null

    /** The footer tabs (TabHelper) and the message config (FragmentLoader); their keys are not in the tree. */
    var footer: TabConfig? = null

    var msgCfg: AdConfig? = null
}
