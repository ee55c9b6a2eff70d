package app.ads.splash

/**
 * 会员会话是否有效：有效时隐藏 span 为 1 的页、跳过广告选项。会话要靠登录和付费开通，计费答复未付费，故此处无会话。
 */
object ConnectionStatus {

    @JvmStatic
    fun isSessionActive(): Boolean = false
}
