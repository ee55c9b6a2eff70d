package app.ui.base.task

/**
 * 只执行一次的任务：首次 run() 调用 onRun()，之后的调用被忽略
 */
abstract class BaseRunnable : Runnable {
    @Volatile
    private var done = false

    protected abstract fun onRun()

    final override fun run() {
        synchronized(this) {
            if (done) return
            done = true
        }
        onRun()
    }
}
