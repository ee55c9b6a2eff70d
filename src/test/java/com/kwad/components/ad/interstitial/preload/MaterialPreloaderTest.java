package com.kwad.components.ad.interstitial.preload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.core.config.SdkConfigs;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// J37: before an interstitial ad is handed on, its video's first KBs are cached through the video cache; the ad
// is marked ready (status 1) or failed (status 2).
@RunWith(RobolectricTestRunner.class)
public class MaterialPreloaderTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        ServiceProvider.init(RuntimeEnvironment.getApplication());
        SdkConfigs.videoPreloadSize.setValue(1);
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        SdkConfigs.videoPreloadSize.setValue(SdkConfigs.videoPreloadSize.getDefaultValue());
        server.shutdown();
    }

    private static AdTemplate videoAd(String url) {
        AdInfo.AdMaterialInfo.MaterialFeature video = new AdInfo.AdMaterialInfo.MaterialFeature();
        video.featureType = 1;
        video.materialUrl = url;
        AdInfo info = new AdInfo();
        info.adMaterialInfo.materialFeatureList.add(video);
        AdTemplate template = new AdTemplate();
        template.adInfoList.add(info);
        return template;
    }

    @Test
    public void videoHeadIsCachedOnceAndTheAdMarkedReady() {
        server.enqueue(new MockResponse().setBody("video-head"));
        server.enqueue(new MockResponse().setResponseCode(404));
        String url = server.url("/ad/v.mp4").toString();

        AdTemplate ad = videoAd(url);
        assertTrue(MaterialPreloader.prepareMaterial(ad));
        assertEquals(1, ad.downloadStatus);
        assertEquals(3, ad.downLoadType);
        assertEquals(1024L, ad.downloadSize);

        assertTrue(MaterialPreloader.prepareMaterial(videoAd(url)));
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void failedDownloadMarksTheAdFailed() {
        server.enqueue(new MockResponse().setResponseCode(404));
        AdTemplate ad = videoAd(server.url("/ad/gone.mp4").toString());

        assertFalse(MaterialPreloader.prepareMaterial(ad));
        assertEquals(2, ad.downloadStatus);
    }
}
