package com.kwad.components.core.cache;

import static org.junit.Assert.assertTrue;

import com.kwad.components.core.internal.api.AdTemplateHolder;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AdObjectCacheTest {

    @Test
    public void aCachedRecordOfAnAdStillHeldIsFound() {
        final AdTemplate template = new AdTemplate();
        AdInfo info = new AdInfo();
        info.adBaseInfo.creativeId = 5;
        template.adInfoList.add(info);
        template.posId = 7;
        template.llsid = 99;
        AdTemplateHolder heldAd = new AdTemplateHolder() {
            @Override
            public AdTemplate getAdTemplate() {
                return template;
            }
        };
        AdObjectCache.getInstance().add(heldAd);
        SceneImpl scene = new SceneImpl();
        scene.posId = 7;
        AdResultData answer = new AdResultData(null, scene, Collections.singletonList(template));

        CachedAd record = CachedAd.fromResult(AdCacheConfig.fromTemplate(template), answer).get(0);

        assertTrue(AdObjectCache.getInstance().isCached(record));
        AdObjectCache.getInstance().remove(template);
    }
}
