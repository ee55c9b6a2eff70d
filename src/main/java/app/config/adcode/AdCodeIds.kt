package app.config.adcode

import com.google.gson.annotations.SerializedName as oooO000o

/**
 * 广告代码ID配置类，用于存储不同广告类型的ID信息
 *
 * @property interstitialCodeId 插屏广告的代码ID，默认为空字符串
 * @property preAdCodeId 开屏广告的代码ID，默认为空字符串
 * @property excitingAdCodeId 激励广告的代码ID，默认为空字符串
 * @property bannerCodeId 横幅广告的代码ID，默认为空字符串
 * @property minAdCodeId 小程序广告的代码ID，默认为空字符串
 * @property sdkAppid SDK应用的ID，默认为空字符串
 */
class AdCodeIds {
    @oooO000o("interstitialCodeId")
    var interstitialCodeId: String = ""

    @oooO000o("preAdCodeId")
    var preAdCodeId: String = ""

    @oooO000o("excitingAdCodeId")
    var excitingAdCodeId: String = ""

    @oooO000o("bannerCodeId")
    var bannerCodeId: String = ""

    @oooO000o("minAdCodeId")
    var minAdCodeId: String = ""

    @oooO000o("sdkAppid")
    var sdkAppid: String = ""
}
