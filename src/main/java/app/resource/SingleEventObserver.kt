package app.resource

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * An Observer that ignores the first value and passes every later one to [delegate].
 */
class SingleEventObserver<T>(private val delegate: Observer<T>) : Observer<T> {
    private val unhandled = AtomicBoolean(true)

    override fun onChanged(value: T) {
        if (!unhandled.getAndSet(false)) {
            delegate.onChanged(value)
        }
    }

}
