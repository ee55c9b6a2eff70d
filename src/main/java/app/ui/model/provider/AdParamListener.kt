package app.ui.model.provider

import app.ui.lifecycle.LifecycleBinder

/** 提供绑定到页面生命周期的流转换器 */
interface AdParamListener {
    fun <T> provideViewModel(): LifecycleBinder.ModelHolder<T>
}
