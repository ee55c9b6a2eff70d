package app.ui.cache

import app.ui.lifecycle.LifecycleBinder

interface ViewCacheHost {
    /**
     * 提供与自身生命周期绑定的 Rx 变换
     */
    interface ModelProvider {
        fun <T> provideFactory(): LifecycleBinder.ViewModelFactory<T>
    }
}
