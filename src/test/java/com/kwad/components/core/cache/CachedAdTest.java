package com.kwad.components.core.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// J39: the ad cache splits an answer into one cached entry per ad, ranks them by ecpm and joins them back. (The
// scene goes through JSON under hidden keys, "" here, so its fields do not come back.)
@RunWith(RobolectricTestRunner.class)
public class CachedAdTest {

    private static AdTemplate ad(long creativeId, int ecpm) {
        AdTemplate template = new AdTemplate();
        AdInfo info = new AdInfo();
        info.adBaseInfo.creativeId = creativeId;
        info.adBaseInfo.ecpm = ecpm;
        info.adBaseInfo.adCacheSecond = 60;
        template.adInfoList.add(info);
        return template;
    }

    @Test
    public void anAnswerIsCachedPerAdRankedByEcpmAndJoinedBackFromTheCache() {
        SceneImpl scene = new SceneImpl();
        scene.posId = 7;
        AdTemplate cheap = ad(1, 10);
        AdResultData answer = new AdResultData(null, scene, Arrays.asList(cheap, ad(2, 30)));
        long now = System.currentTimeMillis() / 1000;

        List<CachedAd> cached = CachedAd.fromResult(AdCacheConfig.fromTemplate(cheap), answer);
        assertEquals(2, cached.size());
        assertEquals("7", cached.get(0).getPosId());
        assertTrue(cached.get(0).getExpireTime() - now >= 60);

        Collections.sort(cached);
        assertEquals("2", cached.get(0).getTemplateId());

        AdResultData joined = CachedAd.toResultData(cached);
        assertEquals(2, joined.getProceedTemplateList().size());
        assertTrue(joined.getProceedTemplateList().get(0).fromCache);
    }
}
