package app.flow.once

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

// Drops the first value it receives and forwards every later one to the delegate.
class OnceObserver<T>(private val delegate: Observer<T>) : Observer<T> {

    private val pending: AtomicBoolean = AtomicBoolean(true)

    override fun onChanged(value: T) {
        if (pending.getAndSet(false).not()) delegate.onChanged(value)
    }
}
