/*
 * Holds ad code IDs and an sdkAppid that Gson fills by the serialized names; each field starts as
 * an empty string when its key is absent.
 */
package app.sdk.remote.binding.config.model

import com.google.gson.annotations.SerializedName

 class AdInfo2 {
    @SerializedName("interstitialCodeId")
     var interstitialCodeId: String = ""

    @SerializedName("preAdCodeId")
     var preAdCodeId: String = ""

    @SerializedName("excitingAdCodeId")
     var excitingAdCodeId: String = ""

    @SerializedName("bannerCodeId")
     var bannerCodeId: String = ""

    @SerializedName("minAdCodeId")
     var minAdCodeId: String = ""

    @SerializedName("sdkAppid")
     var sdkAppid: String = ""

}
