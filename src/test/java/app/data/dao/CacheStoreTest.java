package app.data.dao;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

// J20: the key-value store's keys: prefix and key, with an optional suffix; toHex gives the key's hash as 8 hex digits.
public class CacheStoreTest {
    @Test
    public void keysJoinPrefixKeyAndOptionalSuffix() {
        assertEquals("ad:splash", CacheStore.k("ad", "splash", null));
        assertEquals("ad:splash", CacheStore.k("ad", "splash", ""));
        assertEquals("ad:splash:2", CacheStore.k("ad", "splash", "2"));
        assertEquals(String.format("%08x", "splash".hashCode()), CacheStore.toHex("splash"));
    }
}
