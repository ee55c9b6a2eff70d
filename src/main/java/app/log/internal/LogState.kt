/*
 * Holds the process-wide logging switch that AppLogger reads, as a state flow observers can
 * collect, plus an application context.
 */
package app.log.internal

import android.annotation.SuppressLint
import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 简单的日志状态管理器
 */
@SuppressLint("StaticFieldLeak")
object LogState {
    private var appContext: Context? = null
    private val enabledState = MutableStateFlow(false)
    
    // 初始化方法
    fun initialize(context: Context) {
        // Only the first context is kept; later calls are ignored.
        if (appContext != null) return
        appContext = context.apply { }
    }
    
    fun isEnabled() = enabledState.value

    /**
     * Throws NullPointerException if called before initialize.
     */
    fun getAppContext() = appContext!!
    
    fun getEnabledState() = enabledState
    
    fun setEnabled(enabled: Boolean) {
        enabledState.value = enabled
    }
}
