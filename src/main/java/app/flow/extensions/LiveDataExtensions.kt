/*
 * Observe LiveData until a predicate returns true and then detach, plus a dispose that accepts
 * null.
 */
package app.flow.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.rxjava3.disposables.Disposable

fun Disposable?.dispose() {
    if (this != null && !isDisposed)
        // Member functions take precedence over extensions, so this calls Disposable's own dispose
        // instead of recursing.
        dispose()
}

fun <T> LiveData<T>.observeUntil(owner: LifecycleOwner, function: (T) -> Boolean) {
    this.observe(owner) {
        notifyUntil(function, this, owner, it)
    }
}

private fun <T> notifyUntil(function: (T) -> Boolean, data: LiveData<T>, owner: LifecycleOwner, it: T) {
    if (function(it))
        // This removes every observer registered with this owner on this LiveData, not only the
        // one added above.
        data.removeObservers(owner)
}

inline fun <T> LiveData<T>.observeForeverUntil(crossinline predicate: (T) -> Boolean) {

    val observer = object : Observer<T> {
        override fun onChanged(value: T) {
            if (predicate(value)) {
                // Here this is the anonymous observer, so only it is removed.
                removeObserver(this)
            }
        }
    }

    observeForever(observer)
}
