/*
 * Base Runnable whose execute() runs once per reset() cycle, guarded by a volatile fast-path read
 * and a locked recheck.
 */
package app.cache2;

import kotlin.Unit;

public abstract class RunOnceTask implements Runnable {
    private volatile int runCount;

    public abstract void execute();

    public final void reset() {
        synchronized (this) {
            this.runCount = 0;
            Unit unit = Unit.INSTANCE;
        }
    }

    // Runs execute() only on the first call after construction or after reset().
    @Override
    public final void run() {
        if (this.runCount > 0) {
            return;
        }
        synchronized (this) {
            if (this.runCount > 0) {
                return;
            }
            this.runCount++;
        }
        // Runs outside the lock after the count is set, so nested or concurrent run() calls return
        // early and reset() is not blocked.
        execute();
    }
}
