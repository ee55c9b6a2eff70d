/*
 * Wraps a ConcurrentLinkedQueue as a thread-safe, non-blocking FIFO. enqueue and enqueueAgain both
 * append to the tail, and pollNext returns null when the queue is empty.
 */
package app.ads.lifecycle

import java.util.concurrent.ConcurrentLinkedQueue
import lib.text.TextDecoder

class RequestQueue<T> {
    private val items = ConcurrentLinkedQueue<T>()

    fun removeItem(item: T): Boolean {
        // Removes only the first equal element.
        return items.remove(item)
    }

    fun size(): Int {
        return items.size
    }

    fun enqueue(item: T) {
        items.add(item)
    }

    fun enqueueAgain(item: T) {
        items.add(item)
    }

    fun hasItems(): Boolean {
        return items.size > 0
    }

    fun pollNext(): T? {
        return items.poll()
    }

    operator fun contains(item: T): Boolean {
        return items.contains(item)
    }

    companion object {
        @JvmField
        val queueTag = TextDecoder.decode(byteArrayOf(), 209)
    }
}
