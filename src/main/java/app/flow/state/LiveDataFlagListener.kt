/*
 * Mirrors lifecycle callbacks into a Boolean LiveData. Start sets it to false and resume sets it
 * to true, so observers see true only while resumed.
 */
package app.flow.state

import androidx.lifecycle.MutableLiveData
import app.auth.credentials.SessionState
import app.events.handlers.DefaultEventHandler

/**
 * 生命周期观察者：根据页面状态更新 LiveData。
 */
class LiveDataFlagListener(private val data: MutableLiveData<Boolean>) : DefaultEventHandler() {

    override fun onStart(context: SessionState) {
        // The base handler runs before the flag changes. Setting value directly means these
        // callbacks must run on the main thread.
        super.onStart(context)
        data.value = false
    }

    override fun onResume(context: SessionState) {
        super.onResume(context)
        data.value = true
    }
}
