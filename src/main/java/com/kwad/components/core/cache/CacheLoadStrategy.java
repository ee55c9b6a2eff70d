package com.kwad.components.core.cache;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.utils.Task;
import com.mv.bl.StringDecoder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Serves ad requests from the page cache first and goes to the network only when the cache yields
 * nothing. loadFromCache reads unexpired records for the slot and, when dedup is enabled, drops
 * those whose ad objects are still live in memory. It then sorts the rest by rank and merges the
 * top entries into one result.
 */
public final class CacheLoadStrategy implements AdLoadStrategy {

  @Nullable
  @WorkerThread
  public static AdResultData loadFromCache(AdRequestModel requestModel) {
    PageCache cache = PageCache.getInstance();
    if (cache == null) {
      return null;
    }

    final int num = requestModel.getAdNum();
    String posId = String.valueOf(requestModel.getPosId());
    AdCacheConfig adCacheconfig = AdCacheConfig.get(requestModel.getPosId());
    // The time is passed in epoch seconds to match the seconds-based expireTime stored by
    // CachedAd; at most cacheSize records come back.
    List<CachedAd> records = cache.getRecords(posId, System.currentTimeMillis() / 1000, adCacheconfig.getCacheSize());
    if (SdkConfigHelper.isCacheDedupEnabled()) {
      removeCached(records);
    }

    if (records != null && records.size() > 0) {
      // Sorted by ecpm descending, then newer createTime first. For example, 4 records with
      // getAdNum 2 keep the two highest-ranked, while getAdNum 0 gives an empty sublist that
      // toResultData turns into null.
      Collections.sort(records);
      return CachedAd.toResultData(records.subList(0, Math.min(records.size(), num)));
    } else {
      return null;
    }
  }

  private static void removeCached(List<CachedAd> records) {
    if (records == null) {
      return;
    }
    Iterator<CachedAd> iterator = records.iterator();
    while (iterator.hasNext()) {
      CachedAd record = iterator.next();
      // Drops ads whose objects are still held in memory, so the same ad is not served twice while
      // one copy is alive.
      if (AdObjectCache.getInstance().isCached(record)) {
        Log2.debug(StringDecoder.decodeString(new byte[]{}, 136),
            StringDecoder.decodeString(new byte[]{}, 127) + record.getTemplateId());
        iterator.remove();
      }
    }
  }

  @Override
  public final void loadAd(final AdRequestModel requestModel) {
    GlobalThreadPools.getCachePool().submit(new Task() {
      @Override
      public final void doTask() {
        AdResultData resultData = loadFromCache(requestModel);
        if (resultData != null && !resultData.isAdResultDataEmpty()) {
          AdRequestModel.deliverResult(requestModel, resultData, true);
        } else {
          // An empty or null cache read falls through to a network request that uses the fallback
          // listener.
          NetworkStrategy.requestNetwork(requestModel, new NetworkFallbackListener(requestModel));
        }
      }
    });
  }

  @Override
  public final String getName() {
    return StringDecoder.decodeString(new byte[]{}, 253);
  }
}
