package app.sdk.core

import android.app.Activity
import app.sdk.core.listener.EventListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 把当前页面的事件分给监听者：listener 一直收到，callback 只收到下一次
 */
class EventDispatcher {
    private val listeners = CopyOnWriteArrayList<EventListener>()
    private val callbacks = CopyOnWriteArrayList<EventListener>()

    fun addListener(listener: EventListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun addCallback(listener: EventListener) {
        if (!callbacks.contains(listener)) callbacks.add(listener)
    }

    fun dispatch(activity: Activity, flag: Boolean) {
        for (listener in listeners) {
            listener.onEvent(activity, flag)
        }
        val once = ArrayList(callbacks)
        callbacks.removeAll(once)
        for (callback in once) {
            callback.onEvent(activity, flag)
        }
    }
}
