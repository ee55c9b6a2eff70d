/*
 * Builds RxJava countdowns and tick streams tied to one LifecycleOwner. start turns an interval
 * into descending remaining values, delivers them on the main thread and fires the completion
 * callback on 0, and schedule reuses it as a one-shot delay. Every stream is composed with a
 * transformer from one binder, which is created lazily on first use.
 */
package app.timer

import android.annotation.SuppressLint
import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import app.ui.lifecycle.LifecycleBinder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CountdownTimer(private val owner: LifecycleOwner) {
    private val lazyBinder by lazy { LifecycleBinder(owner) }
    private fun <T> lifecycleTransformer(): LifecycleBinder.ModelHolder<T> = lazyBinder.bindToLifecycle()
    private fun remaining(count: Long, tick: Long): Long = count - tick

    /**
     * Counts down from [count] to 0, emitting once per [unit].
     * [onCompleted] is called with the final value 0.
     */
    @SuppressLint("CheckResult")
    fun start(count: Long, unit: TimeUnit,
        onNext: androidx.core.util.Consumer<Long>? = null,
        onCompleted: androidx.core.util.Consumer<Long>? = null): Disposable {

        // The first tick fires at once, so take(count + 1) yields count + 1 values; for count 3
        // the map gives 3, 2, 1, 0, and for count 0 only 0.
        return  Observable.interval(0, 1, unit)
            .take(count+ 1)
            .map { remaining(count, it) }
            .compose(lifecycleTransformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    if (onNext != null) {
                        onNext.accept(it)
                    }
                    if (it == 0L) {
                        // Completion is detected on the value 0 inside onNext, so onCompleted runs
                        // right after onNext receives 0.
                        if (onCompleted != null) {
                            onCompleted.accept(it)
                        }
                    }
                },
                )
    }

    /** Runs [action] once after [delay] [unit]s, unless the owner is destroyed first. */
    fun schedule(delay: Int, unit: TimeUnit, action: () -> Unit): Disposable =
        start(delay.toLong(), unit, onCompleted = { action() })

    /**
     * Unlike start, this emits the raw tick indices 0 to count - 1 and adds no observeOn of its
     * own.
     */
    fun ticks(unit: TimeUnit, count: Long): Observable<Long> {
        return Observable.interval(0, 1, unit).take(count).compose(lifecycleTransformer<Long>())
    }

}
