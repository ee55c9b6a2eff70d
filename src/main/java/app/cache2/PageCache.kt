/*
 * Holds one process-wide map of arbitrary keys to values, guarded by a read-write lock, where a
 * successful get also removes its key so each stored value is handed out once. Every put restarts
 * a delayed ClearTask on a handler bound to the background thread from BackgroundThreadHolder, so
 * the whole map is emptied TIMEOUT_MS (8000 ms) after the most recent put. Get reads under the
 * read lock, then calls remove, which takes the write lock separately.
 */
package app.cache2

import android.os.Handler
import app.cache.BackgroundThreadHolder
import java.util.concurrent.locks.ReentrantReadWriteLock

class PageCache private constructor() {
    private val cache = HashMap<Any, Any>(16)
    private val handler: Handler
    private val lock = ReentrantReadWriteLock()

    /**
     * Runs on the background looper and takes the write lock, so the clear cannot overlap a get,
     * put or remove that holds the lock.
     */
    inner class ClearTask : Runnable {
        override fun run() {
            lock.writeLock().lock()
            try {
                cache.clear()
            } finally {
                lock.writeLock().unlock()
            }
        }
    }

    companion object {
        @JvmStatic
        private var instance: PageCache? = null

        const val TIMEOUT_MS: Long = 8000
        @JvmStatic
        fun getInstance(): PageCache {
            if (instance == null) {
                instance = PageCache()
            }
            return instance!!
        }
    }

    init {
        // Binding the handler to the background thread's looper makes ClearTask run there, not on
        // the thread that called put.
        val backgroundThread = BackgroundThreadHolder.getThread()
        handler = Handler(backgroundThread.looper)
    }


    private val clearTask = ClearTask()

    // Restarts the timer that empties the whole cache after TIMEOUT_MS without a put
    private fun scheduleClear() {
        // Removing before posting keeps at most one clear pending: puts at 0 ms and 5000 ms lead
        // to one clear at 13000 ms, not one at 8000 ms.
        handler.removeCallbacks(clearTask)
        handler.postDelayed(clearTask, TIMEOUT_MS)
    }

    // Entries are handed out once: a hit removes the key
    fun get(key: Any): Any? {
        var result: Any? = null
        lock.readLock().lock()
        try {
            result = cache[key]
        } finally {
            lock.readLock().unlock()
        }
        // Put only accepts non-null values, so null here means the key was absent and there is
        // nothing to remove.
        if (result != null) {
            remove(key)
        }
        return result
    }

    fun put(key: Any, result: Any) {
        scheduleClear()
        lock.writeLock().lock()
        try {
            cache[key] = result
        } finally {
            lock.writeLock().unlock()
        }
    }

    fun remove(key: Any) {
        lock.writeLock().lock()
        try {
            cache.remove(key)
        } finally {
            lock.writeLock().unlock()
        }
    }
}
