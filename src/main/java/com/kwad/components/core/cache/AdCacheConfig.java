/*
 * Holds the cache settings for one ad slot: a strategy index, how many entries to keep, a lifetime
 * in seconds and an on/off switch. It converts these settings between ad templates, database rows
 * and ContentValues. Configs are built from a template's base info by fromTemplate or read from
 * query cursors by listFromCursor. get looks a config up by slot id and falls back to one shared
 * default instance when the page cache is absent or has no entry. toContentValues and fromCursor
 * must use matching column names so a stored row reads back unchanged.
 */
package com.kwad.components.core.cache;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.helper.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.mv.bl.StringDecoder;

import encrypted.strings.runtime.codec.core.StringCipher;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告位的缓存配置信息
 */
public class AdCacheConfig implements DbRecord {

  /**
   * Lazily created shared default that get returns when no stored config exists; isDefault
   * compares against this exact object.
   */
  private static volatile AdCacheConfig instance;

  private int cacheStrategy = 0;

  private int cacheSize = 1;

  /**
   * Lifetime in seconds, 30 * 60 = 1800 by default; CachedAd adds it to the current epoch second
   * to get an expiry.
   */
  private long cacheSecond = 30 * 60;

  private boolean enable = false;

  @Nullable
  private String posId;

  private AdCacheConfig() {
  }

  /**
   * A row whose read throws is logged and skipped, so the list can be shorter than the cursor; a
   * null cursor gives null rather than an empty list.
   */
  public static synchronized List<AdCacheConfig> listFromCursor(Cursor cursor) {
    if (cursor == null) {
      return null;
    }

    List<AdCacheConfig> result = new ArrayList<>();
    while (cursor.moveToNext()) {
      try {
        result.add(fromCursor(cursor));
      } catch (Exception e) {
        Log2.printStackTrace(e);
      }
    }
    return result;
  }

  public static AdCacheConfig fromTemplate(AdTemplate template) {
    long posId = 0;
    if (template == null) {
      return null;
    } else {
      posId = template.posId;
    }
    AdInfo info = AdInfoHelper2.getAdInfo(template);
    AdCacheConfig config = new AdCacheConfig(posId);
    config.cacheStrategy = info.adBaseInfo.adCacheStrategy;
    config.cacheSecond = info.adBaseInfo.adCacheSecond;
    config.cacheSize = info.adBaseInfo.adCacheSize;
    // Only a switch value of exactly 1 turns caching on; 0, 2 or any other value leaves it off.
    config.enable = info.adBaseInfo.adCacheSwitch == 1;
    return config;
  }

  private static synchronized AdCacheConfig fromCursor(Cursor cursor) {
    String posId = cursor.getString(cursor.getColumnIndex(StringCipher.decode(new byte[]{75, 107, 85, 48, 99, 66, 119, 61, 10}, 149)));
    int cacheStrategy = cursor.getInt(cursor.getColumnIndex(StringCipher.decode(new byte[]{}, 71)));
    int cacheSize = cursor.getInt(cursor.getColumnIndex(StringDecoder.decodeString(new byte[]{}, 173)));
    long cacheSecond = cursor.getLong(cursor.getColumnIndex(StringDecoder.decodeString(new byte[]{}, 122)));
    // toContentValues stores the flag as 1 or 0, so reading it back with == 1 restores it.
    boolean enable = cursor.getInt(cursor.getColumnIndex(StringDecoder.decodeString(new byte[]{}, 125))) == 1;
    AdCacheConfig cacheConfig = new AdCacheConfig();
    cacheConfig.posId = posId;
    cacheConfig.cacheStrategy = cacheStrategy;
    cacheConfig.cacheSize = cacheSize;
    cacheConfig.cacheSecond = cacheSecond;
    cacheConfig.enable = enable;
    return cacheConfig;
  }

  @NonNull
  private static AdCacheConfig getDefault() {
    // Double-checked locking on the volatile field, so only one default is ever published.
    if (instance == null) {
      synchronized (AdCacheConfig.class) {
        if (instance == null) {
          instance = new AdCacheConfig();
        }
      }
    }
    return instance;
  }

  @NonNull
  @WorkerThread
  public static AdCacheConfig get(long posId) {
    if (PageCache.getInstance() == null) {
      return getDefault();
    } else {
      // Entries are keyed by the slot id as a decimal string, the same form posId takes when a
      // config is built from a template.
      AdCacheConfig config = PageCache.getInstance().getEntry(String.valueOf(posId));
      return config != null ? config : getDefault();
    }
  }

  public final boolean isDefault() {
    // equals is not overridden here, so this is an identity check: it is true only for the shared
    // fallback, and never for a config loaded from storage, even one with identical values.
    return this.equals(getDefault());
  }

  public final boolean isEnable() {
    return this.enable;
  }

  public final String getPosId() {
    return this.posId;
  }

  public final int getCacheStrategy() {
    return this.cacheStrategy;
  }

  public final int getCacheSize() {
    return this.cacheSize;
  }

  public final long getCacheSecond() {
    return this.cacheSecond;
  }

  @Override
  public final ContentValues toContentValues() {
    ContentValues values = new ContentValues();
    values.put(StringCipher.decode(new byte[]{}, 211), this.posId);
    values.put(StringCipher.decode(new byte[]{}, 229), this.cacheStrategy);
    values.put(StringCipher.decode(new byte[]{}, 202), this.cacheSize);
    values.put(StringCipher.decode(new byte[]{}, 111), this.cacheSecond);
    values.put(StringCipher.decode(new byte[]{}, 88), this.enable ? 1 : 0);
    return values;
  }

  private AdCacheConfig(long posId) {
    this.posId = String.valueOf(posId);
  }
}
