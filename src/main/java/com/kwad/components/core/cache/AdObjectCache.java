/*
 * Tracks live ad objects by a slot-plus-template key using weak references, so dedup checks can
 * tell whether an ad is still held in memory without keeping it alive. add stores holders, remove
 * drops an entry by template, and isCached reports a hit only while the referent has not been
 * collected.
 */
package com.kwad.components.core.cache;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.AdTemplateHolder;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.helper.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.mv.bl.StringDecoder;

import encrypted.strings.runtime.codec.core.StringCipher;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 缓存广告对象的弱引用
 */
public class AdObjectCache {

  private static volatile AdObjectCache instance;

  /**
   * Entries whose referents are collected stay in the map until remove is called; isCached treats
   * them as misses.
   */
  private ConcurrentHashMap<String, WeakReference<Object>> objectCache = new ConcurrentHashMap<>();

  private static String buildTemplateKey(AdTemplate adTemplate) {
    return AdInfoHelper2.getPosId(adTemplate) + StringCipher.decode(new byte[]{}, 249)
            + AdInfoHelper2.getTemplateId(adTemplate);

  }

  /**
   * Must produce the same string as buildTemplateKey for the same slot and template, or isCached
   * never matches entries put by add.
   */
  private static String buildItemKey(CachedAd cachedAd) {
    return cachedAd.getPosId() + StringDecoder.decodeString(new byte[]{}, 115) + cachedAd.getTemplateId();
  }

  @NonNull
  public static AdObjectCache getInstance() {
    if (instance == null) {
      synchronized (AdObjectCache.class) {
        if (instance == null) {
          instance = new AdObjectCache();
        }
      }
    }
    return instance;
  }

  public final boolean isCached(CachedAd cachedAd) {
    String key = buildItemKey(cachedAd);
    Log2.debug(StringDecoder.decodeString(new byte[]{}, 123), StringCipher.decode(new byte[]{}, 81) + key);
    if (!objectCache.containsKey(key)) {
      return false;
    }

    WeakReference<Object> objectRef = objectCache.get(key);
    // A key can map to a cleared reference, so the key being present is not enough.
    boolean isCached = objectRef != null && objectRef.get() != null;
    if (isCached) {
      Log2.debug(StringCipher.decode(new byte[]{},
          67), StringDecoder.decodeString(new byte[]{}, 156) + objectRef.get());
    }
    return isCached;
  }

  public final void add(Object object) {
    //only support AdTemplateHolder now
    if (object instanceof AdTemplateHolder) {
      String key = buildTemplateKey(((AdTemplateHolder) object).getAdTemplate());
      objectCache.put(key, new WeakReference<>(object));
    }
  }

  public final void remove(AdTemplate adTemplate) {
    String key = buildTemplateKey(adTemplate);
    objectCache.remove(key);
  }
}
