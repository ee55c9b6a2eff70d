/*
 * Starts an aggregated ad prefetch for the bound ad's scene when the local prefetch switch is on,
 * and registers itself as the prefetch listener. It relays the prefetch outcome to the listeners
 * held in mListenerHolder. Loaded ads are relayed only when the first template has caching
 * enabled, after its cache tag and key are saved. Request results and errors are relayed without
 * any condition.
 */
package com.kwad.components.ad.reward.presenter;

import androidx.annotation.Nullable;

import com.kwad.components.core.prefetch.AdPrefetcher;
import com.kwad.components.core.prefetch.AdTemplateItem;
import com.kwad.sdk.core.local.LocalSwitch;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.helper.AdResponseHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.mv.bl.StringDecoder;

import java.util.List;

import protection.strings.runtime.codec.text.StringCipher;

public final class RewardPresenter extends BasePresenter implements AdPrefetcher.PrefetchListener {
    @Override
    public final void onBindPresenter() {
        super.onBindPresenter();
        // The switch is read once per bind and logged before it is checked, so the log shows the
        // value even when no prefetch starts.
        boolean isPrefetchEnabled = LocalSwitch.isPrefetchEnabled();
        Log2.d(StringCipher.decode(new byte[]{}, 1), StringCipher.decode(new byte[]{}, 20) + isPrefetchEnabled);
        SceneImpl sceneImpl = this.mAdTemplate.mAdScene;
        // A prefetch needs both a scene and the switch; a template without a scene silently skips
        // prefetching.
        if (sceneImpl != null && isPrefetchEnabled) {
            AdPrefetcher.prefetchAggregation(sceneImpl, this);
        }
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
    }

    @Override
    public final void onAdsLoaded(@Nullable List<AdTemplateItem> list) {
        // A null or empty list is dropped entirely, so no listener hears about it.
        if (list != null && list.size() != 0) {
            Log2.d(StringCipher.decode(new byte[]{}, 64), StringDecoder.decodeString(new byte[]{}, 245) + list.size());
            // The first item alone decides caching for the whole list.
            AdTemplate adTemplate = list.get(0).getAdTemplate();
            boolean isAdCacheEnabled = AdResponseHelper.isAdCacheEnabled(adTemplate);
            List<AdPrefetcher.PrefetchListener> listeners = this.mListenerHolder.getListeners();
            // With caching off, downstream listeners are never told that ads loaded.
            if (isAdCacheEnabled) {
                LocalSwitch.saveCache(AdResponseHelper.getCacheTag(adTemplate), AdResponseHelper.getCacheKey(adTemplate));
                if (listeners != null) {
                    for (AdPrefetcher.PrefetchListener prefetchListener : listeners) {
                        prefetchListener.onAdsLoaded(list);
                    }
                }
            }
        }
    }

    @Override
    public final void onRequestResult(int i) {
        // A null listener list means nobody is registered, and the result is simply dropped.
        List<AdPrefetcher.PrefetchListener> listeners = this.mListenerHolder.getListeners();
        if (listeners != null) {
            for (AdPrefetcher.PrefetchListener prefetchListener : listeners) {
                prefetchListener.onRequestResult(i);
            }
        }
    }

    @Override
    public final void onError(int i, String str) {
        List<AdPrefetcher.PrefetchListener> listeners = this.mListenerHolder.getListeners();
        if (listeners != null) {
            for (AdPrefetcher.PrefetchListener prefetchListener : listeners) {
                prefetchListener.onError(i, str);
            }
        }
    }
}
