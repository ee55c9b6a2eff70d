// Stand-in for the ByteDance AppLog (analytics) SDK: a check worked out once, on first use.
package com.bytedance.bdtracker;

public abstract class LazyCheck<T> {
    private volatile boolean done;
    private T value;

    public abstract T check(Object... args);

    public T get(Object... args) {
        if (!done) {
            synchronized (this) {
                if (!done) {
                    value = check(args);
                    done = true;
                }
            }
        }
        return value;
    }
}
