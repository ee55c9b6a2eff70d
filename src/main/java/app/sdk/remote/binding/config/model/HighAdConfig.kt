/*
 * Gson-mapped model for ad scene styles plus interval and highAdFas settings; fields missing from
 * the JSON keep the defaults set at construction.
 */
package app.sdk.remote.binding.config.model

import com.google.gson.annotations.SerializedName
import com.mv.bl.StringDecoder
import app.ads.config.remote.model.scene.AdManager as AdStyleConfig

class HighAdConfig {

    @SerializedName("highAdStyle")
     var highAdStyle: List<AdStyleConfig.AdScene>? = null

    @SerializedName("minInterval")
     var minInterval: String? = StringDecoder.decodeString(byteArrayOf(-78), 193)

    @SerializedName("maxInterval")
     var maxInterval: String? = ""

    @SerializedName("highAdFas")
     var highAdFas: String = StringDecoder.decodeString(byteArrayOf(48), 224);

}
