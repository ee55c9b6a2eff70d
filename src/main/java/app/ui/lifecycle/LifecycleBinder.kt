package app.ui.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * 把 Rx 流绑在 [owner] 的生命周期上：owner 销毁时流随之结束。
 */
class LifecycleBinder(owner: LifecycleOwner) {

    private val destroyed = BehaviorSubject.create<Unit>()

    init {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) destroyed.onNext(Unit)
        })
    }

    /** 上游在 owner 销毁时终止 */
    open inner class ModelHolder<T> : ObservableTransformer<T & Any, T & Any> {
        override fun apply(upstream: Observable<T & Any>): ObservableSource<T & Any> = upstream.takeUntil(destroyed)
    }

    fun <T> createHolder(): ModelHolder<T> = ModelHolder()

    fun <T> bindToLifecycle(): ModelHolder<T> = ModelHolder()
}
