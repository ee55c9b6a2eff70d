/*
 * Chooses how each ad request is loaded. On a dispatch thread it reads the slot's cache config,
 * shows it in a debug toast on the UI thread, and picks one of three strategies by index. It then
 * tags the request's source from the strategy name, reports the scene action and hands the request
 * to that strategy. Index 0 is the network strategy, 1 the fallback and 2 cache-first.
 */
package com.kwad.components.core.cache;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.kwad.components.core.request.AdRequestCallback;
import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.sdk.commercial.event.SceneReporter;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.utils.ExceptionUtils;
import com.kwad.sdk.utils.Task;
import com.mv.bl.StringDecoder;

import encrypted.strings.runtime.codec.core.StringCipher;

/**
 * 广告加载调度，根据广告位缓存配置选择加载策略
 */
public class AdRequestDispatcher {

  private static volatile AdRequestDispatcher instance;

  /**
   * Cleared once the class lookup fails, so later calls skip Class.forName.
   */
  private static boolean sdkAvailable = true;

  @NonNull
  private final SparseArray<AdLoadStrategy> strategies = new SparseArray<>();

  private AdRequestDispatcher() {
    strategies.append(0, new NetworkStrategy());
    strategies.append(1, new FallbackStrategy());
    strategies.append(2, new CacheLoadStrategy());
  }

  public static AdRequestDispatcher getInstance() {
    if (instance == null) {
      synchronized (AdRequestDispatcher.class) {
        if (instance == null) {
          instance = new AdRequestDispatcher();
        }
      }
    }
    return instance;
  }

  private static boolean hasSdkClass() {
    if (!sdkAvailable) {
      return false;
    }

    try {
      // A registered component returns false at once and leaves the cached flag unchanged.
      if (ComponentRegistry.isRegistered(StringCipher.decode(new byte[]{}, 81))) {
        return false;
      }
      Class.forName(StringCipher.decode(new byte[]{}, 3));
      sdkAvailable = true;
    } catch (ClassNotFoundException e) {
      sdkAvailable = false;
    }
    return sdkAvailable;
  }

  /**
   * @param request 待处理的广告请求
   */
  public final void loadAd(final AdRequestModel request) {
    GlobalThreadPools.getDispatchPool().submit(new Task() {
      @Override
      public final void doTask() {
        // The config lookup may read the database, which is why it runs inside the background
        // task.
        final AdCacheConfig cacheConfig = AdCacheConfig.get(request.getPosId());
        ExceptionUtils.runOnUiThread(new Task() {
          @Override
          public final void doTask() {
            DebugToast.showEntryInfo(cacheConfig);
          }
        });

        AdLoadStrategy strategy;
        //判断是否有 SDK 代码
        if (hasSdkClass() || (!cacheConfig.isDefault() && !cacheConfig.isEnable())) {
          strategy = strategies.get(0);
        } else {
          // For example, a stored cacheStrategy of 2 selects CacheLoadStrategy, while a value of 5
          // has no entry and returns null.
          strategy = strategies.get(cacheConfig.getCacheStrategy());
        }
        // Any unknown index falls back to index 1.
        if (strategy == null) {
          strategy = strategies.get(1);
        }

        final AdRequestCallback callback = request.getCallback();
        if (callback != null) {
          String strategyName = strategy.getName();
          callback.onStart();
        }

        // The source is set before the strategy runs, so delivered results carry it.
        setStrategyScene(request, strategy);
        AdRequestModel model = request;
        SceneReporter.reportSceneAction(model.sceneInfo.adScene, model.getSceneAction());

        strategy.loadAd(request);
      }
    });
  }

  // 按策略名称设置请求来源
  private static void setStrategyScene(AdRequestModel request, AdLoadStrategy strategy) {
    String strategyName = strategy.getName();
    // Names are compared against the strategies' getName values; any name that matches neither
    // gets the third source value.
    if (strategyName.equals(StringDecoder.decodeString(new byte[]{}, 69))) {
      request.setSource(StringDecoder.decodeString(new byte[]{}, 246));
    } else if (strategyName.equals(StringCipher.decode(new byte[]{}, 229))) {
      request.setSource(StringCipher.decode(new byte[]{}, 40));
    } else {
      request.setSource(StringDecoder.decodeString(new byte[]{}, 85));
    }
  }
}
