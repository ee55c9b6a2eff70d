package binding.model

import app.sdk.remote.binding.config.model.AccountProfile
import app.sdk.remote.binding.config.model.AdConfig
import app.sdk.remote.binding.config.model.AdSettings
import app.sdk.remote.binding.config.model.SyncConfig
import app.sdk.remote.binding.config.model.TabConfig
import app.ui.main.common.config.AdModels
import com.google.gson.annotations.SerializedName

/** The app config that ConfigApi.fetchAppConfig answers with (its fields are read where the app applies it). */
class AppConfig {
    @SerializedName("bundle")
    var bundle: AdSettings = AdSettings()

    @SerializedName("rate")
    var rate: Float? = null

    @SerializedName("msgCfg")
    var msgCfg: AdConfig? = null

    @SerializedName("footer")
    var footer: TabConfig? = null

    @SerializedName("dataBlock")
    var dataBlock: AdModels.Catalog? = null

    @SerializedName("header")
    var header: AccountProfile? = null

    @SerializedName("newsAdList")
    var newsAdList: List<AdModels.PopupMessage>? = null

    @SerializedName("wkControl")
    var wkControl: SyncConfig? = null
}
