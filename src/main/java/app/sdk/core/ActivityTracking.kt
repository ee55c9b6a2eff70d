package app.sdk.core

import android.app.Activity
import androidx.lifecycle.LiveData

/**
 * 页面跟踪：前台页面数、创建过的页面数、SDK 页面数，当前页面与最近一次进入后台的时间
 */
interface ActivityTracking {
    fun getActivityCount(): Int
    fun getTotalActivityCount(): Int
    fun getSdkActivityCount(): Int
    fun currentActivity(): Activity?
    fun isForeground(): Boolean
    fun getLastPausedTime(): Long
    fun getResumedCountLiveData(): LiveData<Int>
}
