package app.ui.livedata

import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

// This observer ignores the first value it receives and passes every
// later value on to the wrapped observer.
class OneShotObserver<T>(private val observer: Observer<T>) : Observer<T> {

    private val pending = AtomicBoolean(true)

    override fun onChanged(value: T) {
        // The first call only clears the flag; later calls are forwarded
        if (!pending.getAndSet(false)) {
            observer.onChanged(value)
        }
    }
}
