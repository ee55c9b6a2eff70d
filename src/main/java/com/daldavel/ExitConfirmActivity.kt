/*
 * Hosts the entry Fragment chosen by FragmentSelector, then runs startup checks against the ad SDK
 * and SyncManager using decoded keys. initViews sets up the window, adds the fragment and only
 * then calls scheduleStartupChecks, which either arms a CountdownTimer or fires two sync-error
 * callbacks right away. onDestroy makes a matching ad SDK call when ads are enabled.
 * lastBackPressTime is the only state, shared between successive back presses in onKeyDown.
 */
package com.daldavel

import android.view.KeyEvent
import app.ads.sdk.SdkManager
import app.ui.base.BaseCacheActivity
import app.base.ui.frame.contract.RootPage
import app.config.settings.ConfigStore
import app.binding.mapper.FragmentSelector
import app.events.handlers.DefaultEventHandler
import app.lifecycle.sync.SyncManager
import app.timer.CountdownTimer
import app.activity.manager.ActivityStackManager
import app.util.window.StatusBarUtils
import app.util.ToastUtils
import app.text.codec.decode.impl.TextDecoder
import com.common.codec.StringDecoder
import com.quararo.ads.AdNativeSdk
import java.util.concurrent.TimeUnit

/**
 * 加载入口 Fragment，并在连续两次按下返回键时退出的 Activity。
 */
class ExitConfirmActivity : BaseCacheActivity(), RootPage {

    /**
     * Zero stands for no earlier press, so the first back press always falls outside the 2000 ms
     * window and only shows the toast.
     */
    private var lastBackPressTime: Long = 0L

    override fun initViews() {
        window.setBackgroundDrawable(null)
        StatusBarUtils.setTransparentStatusBar(this)

        val fragment = FragmentSelector.INSTANCE.createFragment()
        ActivityStackManager.addFragment(this, fragment)

        scheduleStartupChecks()
    }

    /**
     * 读取配置的延时秒数（未配置或无法解析时直接返回）：
     * 1) 任一事件可同步时，在延时结束后触发一次；
     * 2) 否则立即触发两次事件处理。
     */
    private fun scheduleStartupChecks() {
        // This runs before the config check, so the ad call happens even when the delay is missing
        // and the method returns early.
        if (SdkManager.getInstance().isAdsEnabled) {
            AdNativeSdk.uoeAvPlErsdh(StringDecoder.decode(byteArrayOf(), 156))
        }

        // Both syncability checks run before the delay is read. The second check runs only when
        // the first returns false.
        val hasFirstEvent = SyncManager.getInstanceLazy().isSyncable(TextDecoder.decode(byteArrayOf(), 210)) ||
            SyncManager.getInstanceLazy().isSyncable(TextDecoder.decode(byteArrayOf(), 58))
        val timeoutSeconds = ConfigStore
            .getString(StringDecoder.decode(byteArrayOf(), 161))
            .toIntOrNull() ?: -1
        // A configured value of "-1" is handled the same as a missing or non-numeric one.
        if (timeoutSeconds == -1) {
            return
        }
        if (hasFirstEvent) {
            // For example, a configured "5" calls onSyncDelayed five seconds later, bound to this
            // activity.
            CountdownTimer(this)
                .schedule(timeoutSeconds, TimeUnit.SECONDS) {
                    SyncManager.getInstanceLazy().onSyncDelayed(
                        this,
                        StringDecoder.decode(byteArrayOf(), 83),
                        TextDecoder.decode(byteArrayOf(), 218)
                    )
                }
        } else {
            SyncManager.getInstanceLazy().onSyncError(
                this,
                TextDecoder.decode(byteArrayOf(), 216),
                DefaultEventHandler()
            )
            SyncManager.getInstanceLazy().onSyncError(
                this,
                StringDecoder.decode(byteArrayOf(), 176),
                DefaultEventHandler()
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (SdkManager.getInstance().isAdsEnabled) {
            AdNativeSdk.JYUWFzzFRWPbpY(StringDecoder.decode(byteArrayOf(), 159))
        }
    }

    // 两次返回键间隔小于 2 秒时退出，否则仅提示
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val currentTime = System.currentTimeMillis()
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Presses at 10000 ms and 11500 ms differ by 1500, so the second press finishes the
            // activity. A gap of 2500 shows the toast again and restarts the window.
            if (currentTime - lastBackPressTime < 2000) {
                finish()
            } else {
                ToastUtils.INSTANCE.showToast(StringDecoder.decode(byteArrayOf(), 197))
                lastBackPressTime = System.currentTimeMillis()
            }
            // Returning true consumes the back key, so the default back handling does not run. Any
            // other key goes to super.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
