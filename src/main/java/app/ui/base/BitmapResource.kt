/*
 * An abstract Application that passes each lifecycle callback to a ViewDelegate built by the
 * subclass, always after the superclass handler has run. The delegate is created lazily, so it is
 * first built inside attachBaseContext, and every later callback reuses that same instance.
 */
package app.ui.base

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex

abstract class BitmapResource : Application() {

    // Delegate is created lazily on first use
    val delegate: ViewDelegate by lazy { createDelegate() }

    /** 子类提供 ViewDelegate 实现，延迟创建 */
    abstract fun createDelegate(): ViewDelegate

    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Multidex is installed before the delegate is first touched.
        MultiDex.install(this)
        delegate.attachContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        delegate.onCreate()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        delegate.onLowMemory()
    }

    override fun onTerminate() {
        super.onTerminate()
        delegate.onTerminate()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        delegate.onTrimMemory(level)
    }
}
