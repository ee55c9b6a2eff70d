package com.kwad.sdk.core.diskcache.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.core.network.http.ProxyDownloader;
import com.kwad.sdk.service.ServiceProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// J39: the SDK's disk cache downloads a URL into a file and finds it there again.
@RunWith(RobolectricTestRunner.class)
public class DiskCacheTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        ServiceProvider.init(RuntimeEnvironment.getApplication());
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        DiskCache.instance().delete();
        Field cache = DiskCache.class.getDeclaredField("cache");
        cache.setAccessible(true);
        cache.set(DiskCache.instance(), null);
    }

    @Test
    public void storedUrlIsReadBackFromDiskAndFoundAgainWithoutARequest() throws Exception {
        server.enqueue(new MockResponse().setBody("video-bytes"));
        String url = server.url("/ad/v.mp4").toString();

        DiskCache.instance().store(url);
        File file = DiskCache.instance().fileOf(url);
        assertEquals("video-bytes", new String(Files.readAllBytes(file.toPath()), "UTF-8"));

        assertTrue(DiskCache.instance().isCached(url, new ProxyDownloader.DownloadResult()));
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void failedDownloadLeavesNoEntry() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        String url = server.url("/ad/gone.mp4").toString();

        assertFalse(DiskCache.instance().isCached(url, new ProxyDownloader.DownloadResult()));
        assertNull(DiskCache.instance().fileOf(url));
    }
}
