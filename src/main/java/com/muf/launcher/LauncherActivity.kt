package com.muf.launcher

import android.app.Activity
import android.os.Bundle
import app.databinding.mapper.feature.ActivityRouter
import zalviRen.iiLillIlL.IiiIiLL1l.II1LiIl1L.holder.IntentHandler

/**
 * 启动入口：交给 IntentHandler 处理启动 Intent，再由其兜底打开主页，随后关闭自身。
 */
class LauncherActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val handler: IntentHandler = ActivityRouter()
        if (handler.isEnabled) {
            handler.handleIntent(this, intent)
        }
        handler.handleFallbackIntent(this, intent)
        finish()
    }
}
