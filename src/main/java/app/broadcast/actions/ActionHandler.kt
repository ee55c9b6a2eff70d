package app.broadcast.actions

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.databinding.base.ActionEvent

/** 处理一类广播：声明要接收的 action，并把收到的 intent 转成事件 */
interface ActionHandler {
    fun matchesAction(action: String): Boolean

    fun handle(intent: Intent): ActionEvent?

    fun addFilters(filter: IntentFilter)

    fun register(context: Context, receiver: BroadcastReceiver)

    /** 注销接收器时重置处理者的状态 */
    fun init(context: Context)
}
