package app.ui.model.provider

import app.ui.lifecycle.LifecycleBinder

/**
 * 提供与页面生命周期绑定的 Rx 变换
 */
interface AdParamListener {
    fun <T> provideViewModel(): LifecycleBinder.ModelHolder<T>
}
