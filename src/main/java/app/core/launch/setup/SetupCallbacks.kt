package app.core.launch.setup

import androidx.fragment.app.FragmentActivity
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.Analytics
import app.core.common.task.manager.TaskManager
import app.core.common.task.manager.model.TaskUpdate
import app.core.common.task.manager.model.status.TaskInfo
import app.core.common.task.manager.model.status.TaskState
import app.resource.Resource
import app.core.common.util.ResultCallback
import app.data.dao.KvStore
import app.security.strings.codec.impl.StringCodec
import com.mv.bl.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeout

/**
 * Accepts `true` for an OK activity result (-1); any other result hands over
 * to the fallback request of [SetupFlow].
 */
class ResultWithFallback(
    val callback: ResultCallback<Boolean>,
    val activity: FragmentActivity
) : (Int?) -> Unit {

    override fun invoke(resultCode: Int?) {
        if (resultCode == null || resultCode != -1) {
            SetupFlow.runFallback(activity, callback)
        } else {
            callback.accept(true)
        }
    }
}

/** Reports whether the activity result was OK (-1). */
class ResultToBoolean(
    val callback: ResultCallback<Boolean>
) : (Int?) -> Unit {

    override fun invoke(resultCode: Int?) {
        if (resultCode == null || resultCode != -1) {
            callback.accept(false)
        } else {
            callback.accept(true)
        }
    }
}

/**
 * Starts the task when the resource asks for it and reports `true` once the task
 * reaches a terminal state; otherwise reports `true` right away.
 */
class TaskStartHandler(
    val timeoutMillis: Long,
    val callback: ResultCallback<Boolean>,
    val done: AtomicBoolean
) : (Resource<TaskInfo>) -> Boolean {

    override fun invoke(resource: Resource<TaskInfo>): Boolean {
        if (resource.isSuccess()) {
            Analytics.logError(
                StringCodec.decode(byteArrayOf(), 98),
                mapOf(StringDecoder.decodeString(byteArrayOf(), 239) to StringDecoder.decodeString(byteArrayOf(), 188))
            )
            TaskManager.getInstance().start(StringDecoder.decodeString(byteArrayOf(), 243), timeoutMillis) { update: TaskUpdate ->
                SetupFlow.logger.info(StringDecoder.decodeString(byteArrayOf(), 84) + update)
                when (update.state) {
                    TaskState.COMPLETED, TaskState.FAILED -> {
                        // Report only once, whichever terminal state arrives first
                        if (done.compareAndSet(false, true)) {
                            callback.accept(true)
                        }
                    }
                    else -> {}
                }
            }
        } else {
            callback.accept(true)
        }
        return true
    }
}

/** Logs the failure, clears the stored flag and reports `false`. */
class TaskErrorHandler(
    val callback: ResultCallback<Boolean>
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Analytics.logError(
            StringDecoder.decodeString(byteArrayOf(), 218),
            mapOf(StringCodec.decode(byteArrayOf(), 197) to StringDecoder.decodeString(byteArrayOf(), 67))
        )
        KvStore.putBoolean(StringDecoder.decodeString(byteArrayOf(), 1), false)
        callback.accept(false)
    }
}

/** Polls the task status every 800 ms until it is positive or the scope is cancelled. */
class StatusPoller : suspend (CoroutineScope) -> Int {

    override suspend fun invoke(scope: CoroutineScope): Int {
        var status = 0
        while (status <= 0 && scope.isActive) {
            status = runCatching {
                TaskManager.getInstance().queryStatus(StringDecoder.decodeString(byteArrayOf(), 42))
            }.getOrDefault(0)
            if (status <= 0) {
                delay(800L)
            }
        }
        return status
    }
}

/**
 * Waits for a positive task status within [timeoutMillis], logs the outcome and
 * reports `true` either way.
 */
class StatusWaiter(
    val callback: ResultCallback<Boolean>,
    val timeoutMillis: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = runCatching { withTimeout(timeoutMillis, StatusPoller()) }
        SetupFlow.logger.info(
            StringCodec.decode(byteArrayOf(), 221) + result.isSuccess +
                StringDecoder.decodeString(byteArrayOf(), 162) + result.getOrDefault(0) + ']'
        )
        callback.accept(true)
    }
}

/** Reports whether the activity result was OK (-1). */
class SecondaryResultToBoolean(
    val callback: ResultCallback<Boolean>
) : (Int?) -> Unit {

    override fun invoke(resultCode: Int?) {
        if (resultCode == null || resultCode != -1) {
            callback.accept(false)
        } else {
            callback.accept(true)
        }
    }
}

/**
 * Accepts `true` for an OK activity result (-1); any other result hands over
 * to the fallback request of [SetupFlow].
 */
class SecondaryResultWithFallback(
    val callback: ResultCallback<Boolean>,
    val activity: FragmentActivity
) : (Int?) -> Unit {

    override fun invoke(resultCode: Int?) {
        if (resultCode == null || resultCode != -1) {
            SetupFlow.runFallback(activity, callback)
        } else {
            callback.accept(true)
        }
    }
}
