package app.ui.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * 把 Rx 流绑定到 owner 的生命周期：流在绑定时所处阶段的对应结束事件到来时终止
 * （CREATE→DESTROY，START→STOP，RESUME→PAUSE，PAUSE→STOP，STOP→DESTROY）
 */
class LifecycleBinder(owner: LifecycleOwner) {

    private val events = BehaviorSubject.create<Lifecycle.Event>()

    init {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event -> events.onNext(event) })
    }

    fun <T> provideFactory(): ViewModelFactory<T> = ViewModelFactory(untilCorrespondingEvent())

    fun <T> createHolder(): ModelHolder<T> = ModelHolder(untilCorrespondingEvent())

    fun <T> bindToLifecycle(): ModelHolder<T> = createHolder()

    private fun untilCorrespondingEvent(): Observable<Lifecycle.Event> {
        val start = events.value
        val end = when (start) {
            null, Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_STOP -> Lifecycle.Event.ON_DESTROY
            Lifecycle.Event.ON_START, Lifecycle.Event.ON_PAUSE -> Lifecycle.Event.ON_STOP
            Lifecycle.Event.ON_RESUME -> Lifecycle.Event.ON_PAUSE
            else -> null
        }
        // 已销毁：立即终止
        if (end == null) return Observable.just(Lifecycle.Event.ON_DESTROY)
        return events.filter { it == end }.take(1)
    }

    open class Binding<T> internal constructor(private val stop: Observable<*>) : ObservableTransformer<T & Any, T & Any> {
        override fun apply(upstream: Observable<T & Any>): ObservableSource<T & Any> = upstream.takeUntil(stop)
    }

    class ViewModelFactory<T> internal constructor(stop: Observable<*>) : Binding<T>(stop)

    class ModelHolder<T> internal constructor(stop: Observable<*>) : Binding<T>(stop)
}
