/*
 * Activity base that hands out model holders from one LifecycleBinder per activity, created on the
 * first provideViewModel call, and strips saved instance data after the superclass has written it.
 */
package app.ui.base

import android.os.Bundle
import androidx.fragment.app.ExposeXApp
import app.ui.lifecycle.LifecycleBinder
import app.ui.model.provider.AdParamListener

/**
 * 提供延迟创建的LifecycleBinder，并在保存状态后移除保存的实例数据
 */
abstract class BaseCacheActivity: BaseActivity(), AdParamListener {

    private val modelFactory by lazy {
        LifecycleBinder(this)
    }

    override fun <T> provideViewModel(): LifecycleBinder.ModelHolder<T> {
        return modelFactory.createHolder()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        ExposeXApp.removeSaveInstance(outState)
    }
}
