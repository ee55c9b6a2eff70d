/*
 * Holds one value with an optional lifetime: store records the value and the current time, get
 * returns it while fresh, and consume returns it once and clears it; any read after expiry also
 * drops the value.
 */
package app.cache;

public class TimedCache<T> {
    private long timeoutMillis;
    private T value;

    /**
     * timeoutMillis<=0 表示一直缓存
     */
    public TimedCache(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        // Negative timeouts fold to zero, which isExpired treats as never expiring.
        if (this.timeoutMillis <= 0) {
            this.timeoutMillis = 0;
        }
    }

    private long savedAt;

    public final T consume() {
        if (!isExpired()) {
            T v = value;
            value = null;
            return v;
        }
        value = null;
        return null;
    }

    public final T get() {
        if (isExpired()) {
            value = null;
            return null;
        }
        return value;
    }

    public boolean isExpired() {
        // 无有效期
        if (timeoutMillis == 0) {
            return false;
        }
        return Math.abs(System.currentTimeMillis() - savedAt) > timeoutMillis;
    }


    public final void store(T value) {
        this.value = value;
        savedAt = System.currentTimeMillis();
    }
}
