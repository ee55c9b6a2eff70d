package app.flow.extensions

import java.util.concurrent.Callable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class LazyWithFallback<T>(
    private val primary: Callable<T>,
    private val fallback: Callable<T?>
) : ReadWriteProperty<Any?, T> {

    private var cachedValue: T? = null

    // The second constructor argument is asked first; the first one only when that yields null.
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (cachedValue == null)
            cachedValue = fallback.call()

        if (cachedValue == null)
            cachedValue = primary.call()

        return cachedValue!!
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.cachedValue = value
    }
}
