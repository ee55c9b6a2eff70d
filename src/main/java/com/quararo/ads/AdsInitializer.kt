/*
 * Wires ad support into the app's module startup, but only in the main process. onAttach installs
 * an EventBridge into ContentLoader, and onCreate then registers ResumeWatcher with
 * ActivityTracker before calling setupAds. setupAds writes a log entry, gives LogSink an
 * AdParamCallback, and subscribes to SdkManager state changes. Those changes are turned into two
 * SyncManager flags.
 */
package com.quararo.ads

import android.app.Application
import android.content.Context
import com.text.codec.StringDecoder
import ads.container.EventDispatcher as EventBridge
import app.bridge.ResumeWatcher
import app.ads.mediaview.FragmentBase as AdParamCallback
import app.sync.SyncManager
import app.activitytracker.ActivityTracker
import app.modules.plugin.ModuleInitializer as AppModule
import app.core.common.module.startup.ModulePriority
import ads.container.ContentLoader
import app.tag.TagStore
import app.binding.core.Taggable
import ad.bridge.LogSink
import framework.sdk.state.manager.core.AdState
import app.ads.sdk.SdkManager
import framework.sdk.state.manager.core.SdkStatus
import framework.util.codec.string.decoder.CodecStringDecoder

class AdsInitializer : AppModule, Taggable {

    companion object {
        @JvmField
        val TAG: String = CodecStringDecoder.decodeString(byteArrayOf(), 40)
    }

    override fun onAttach(app: Application, context: Context, isMainProcess: Boolean) {
        // Non-main processes return here, so ContentLoader is left unchanged for them.
        if (!isMainProcess) return
        ContentLoader.instance.setValue(EventBridge())
    }

    override fun onCreate(app: Application, isMainProcess: Boolean) {
        if (!isMainProcess) return
        // The watcher is added before setupAds runs, so it is already registered when the SDK
        // listener is attached.
        ActivityTracker.instance.callbacks.add(ResumeWatcher.getInstance())
        setupAds(app)
    }

    override fun onEvent(app: Application, event: Int) { }
    override fun onStop(app: Application) { }
    override fun onDestroy(app: Application) { }
    override fun getPriority() = ModulePriority.defaultPriority()

    private fun setupAds(app: Application) {
        TagStore.info(CodecStringDecoder.decodeString(byteArrayOf(), 37), StringDecoder.decodeString(byteArrayOf(), 218))
        LogSink.getInstance().setADParamCallback(AdParamCallback())
        val manager = SdkManager.instance()
        // Each callback first logs the state and the status together, then updates SyncManager.
        manager.addStateListener(SdkManager.StateListener { state, status ->
            TagStore.info(
                StringDecoder.decodeString(byteArrayOf(), 117),
                StringDecoder.decodeString(byteArrayOf(), 71)
                    .plus(state)
                    .plus(CodecStringDecoder.decodeString(byteArrayOf(), 79))
                    .plus(status),
            )
            // Only RUNNING and IDLE touch SyncManager, and each sets its flag to whether status is
            // identical to STARTED. For example, RUNNING with any other status sets ads-allowed to
            // false. All other states are only logged.
            when(state) {
                AdState.RUNNING -> SyncManager.setAdsAllowed(status === SdkStatus.STARTED)
                AdState.IDLE -> SyncManager.setConfigReady(status === SdkStatus.STARTED)
                else -> {}
            }
        })
    }
}
