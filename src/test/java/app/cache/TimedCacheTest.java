package app.cache;

import static org.junit.Assert.assertNull;

import org.junit.Test;

// A value consumed after its timeout is gone.
public class TimedCacheTest {
    @Test
    public void consumeAfterTheTimeoutReturnsNull() throws InterruptedException {
        TimedCache<String> cache = new TimedCache<>(10);
        cache.store("value");
        Thread.sleep(50);

        assertNull(cache.consume());
    }
}
