package app.cache2

import app.logging.facade.LogManager
import com.mv.bl.StringDecoder
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Queue of tasks processed sequentially
 *
 * Obtain a new queue by use of [createQueue] or [Factory.launch]
 */
class TaskQueue private constructor() {
    private val tasks = LinkedList<Task>()
    private val running = AtomicBoolean(false)
    var onDone: Runnable? = null
    var onCancel: Runnable? = null

    /**
     * Object oriented representation of a task
     */
    abstract class Task {
        abstract suspend fun run() : Boolean
    }

    /**
     * Task implemented by [function]
     */
    private class BooleanFunctionTask(private val function: () -> Boolean) : Task() {
        override suspend fun run() = function()
    }

    /**
     * Task implemented by [function], which is handed a continuation to resume with its result
     */
    private class SuspendFunctionTask(
        private val function: (Continuation<Boolean>) -> Unit
    ) : Task() {
        override suspend fun run() = suspendCoroutine {
            function(OnceContinuation(it))
        }
    }

    /**
     * Continuation that forwards only the first resumption
     */
    class OnceContinuation(private val it: Continuation<Boolean>) :
        Continuation<Boolean> by it {
        private val used = AtomicBoolean()

        override fun resumeWith(result: Result<Boolean>) {
            if(used.compareAndSet(false, true)) it.resumeWith(result)
            else LogManager.logWarn(StringDecoder.decode(byteArrayOf(), 53))
        }
    }

    /**
     * Drains the tasks queue until it is empty or a task returns false
     */
    suspend fun drain() {
        if(running.compareAndSet(false, true)) {
            var cancel = false

            while(true) {
                val task = try {
                    tasks.poll()
                } catch (exc: Exception) {
                    cancel = true
                    break
                }

                if(task == null || !task.run()) break
            }

            if(cancel) onCancel?.run() else onDone?.run()
        }
    }

    /**
     * Enqueues the given [task] to this queue
     */
    fun enqueue(task: Task) {
        tasks.offer(task)
    }


    companion object Factory {
        /**
         * Creates a new queue
         */
        @JvmStatic
        fun createQueue() = TaskQueue()

        /**
         * Creates a new queue using [configure], optionally draining it in [scope]
         */
        fun launch(
            scope: CoroutineScope,
            io: Boolean = true,
            configure: TaskQueue.() -> Unit
        ) = createQueue().apply {
            configure(this)

            if(io) scope.launch {
                drain()
            }
        }
    }

    /**
     * Enqueues a given [function] to this queue
     */
    fun TaskQueue.enqueueFunction(function: () -> Boolean): Task =
        BooleanFunctionTask(function).apply(::enqueue)

    /**
     * Enqueues a given [function] to this queue
     */
    fun TaskQueue.enqueueSuspend(function: (Continuation<Boolean>) -> Unit): Task =
        SuspendFunctionTask(function).apply(::enqueue)
}
