package app.sdk.core.listener

import android.app.Activity

/** 当前页面的事件（SdkController.dispatchToCurrent） */
interface EventListener {
    fun onEvent(activity: Activity, flag: Boolean)
}
