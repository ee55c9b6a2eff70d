package app.power

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.crypto.aes.AppHolder
import java.util.concurrent.atomic.AtomicBoolean

/** 监听电源接入与断开，并告知当前显示充电状态的页面 */
class SessionMonitor private constructor() {

    private val started = AtomicBoolean(false)

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val charging = intent.action == Intent.ACTION_POWER_CONNECTED
            (ForegroundTracker.instance.currentActivity as? ChargeState)?.setCharging(charging)
        }
    }

    fun startMonitoring() {
        if (!started.compareAndSet(false, true)) return
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
        }
        AppHolder.getContext().registerReceiver(receiver, filter)
    }

    companion object {
        val instance: SessionMonitor by lazy { SessionMonitor() }
    }
}
