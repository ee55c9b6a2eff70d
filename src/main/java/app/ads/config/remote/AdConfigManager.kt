package app.ads.config.remote

import app.ads.sdk.SdkManager

/** 广告配置：广告层是否开启（由广告 SDK 管理器按下发的配置决定） */
object AdConfigManager {

    val isEnabled: Boolean
        get() = SdkManager.getInstance().isAdsEnabled
}
