/*
 * Represents one cached ad, stored as a database row: slot id, template id, the single-ad response
 * JSON, its ecpm, the scene JSON and create/expire times. fromResult splits a multi-ad response
 * into one record per template, and listFromCursor reads records back. compareTo ranks records,
 * and toResultData parses a ranked list back into a single result whose templates are marked
 * fromCache. toContentValues and fromCursor must agree on column names for a record to round-trip.
 */
package com.kwad.components.core.cache;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.helper.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.mv.bl.StringDecoder;

import encrypted.strings.runtime.codec.core.StringCipher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据库中缓存的广告数据
 */
public final class CachedAd implements DbRecord, Comparable {

  /**
   * 模板id
   */
  private final String templateId;

  private final String posId;
  private final String responseJson;
  private final int ecpm;
  private final String sceneJson;
  /**
   * In milliseconds; fromResult offsets it per template to keep the response's order when ranks
   * tie.
   */
  private final long createTime;
  /**
   * In epoch seconds, unlike createTime, so it must be compared against seconds.
   */
  private final long expireTime;

  private CachedAd(String templateId, String posId, String responseJson, int ecpm,
      String sceneJson, long createTime, long expireTime) {
    this.templateId = templateId;
    this.posId = posId;
    this.responseJson = responseJson;
    this.ecpm = ecpm;
    this.sceneJson = sceneJson;
    this.createTime = createTime;
    this.expireTime = expireTime;
  }

  /**
   * 将一个广告结果数据拆分多个单个广告
   */
  public static List<CachedAd> fromResult(AdCacheConfig cacheConfig, AdResultData resultData) {
    List<AdTemplate> templateList = resultData.getProceedTemplateList();
    final int globalIndex = templateList.size();
    final long currentTime = System.currentTimeMillis();
    // Shared by every record from this response: the current time in seconds plus the slot's
    // cacheSecond.
    final long expireTime = currentTime / 1000 + cacheConfig.getCacheSecond();
    List<CachedAd> list = new ArrayList<>();
    SceneImpl sceneImpl = resultData.getDefaultAdScene();
    for (int i = 0, templateListSize = templateList.size(); i < templateListSize; i++) {
      final AdTemplate adTemplate = templateList.get(i);
      long templateId = AdInfoHelper2.getTemplateId(adTemplate);
      long posId = resultData.getPosId();
      int ecpm = AdInfoHelper2.getEcpm(adTemplate);
      // Every record gets the response's default scene, not a per-template one.
      String sceneJson = resultData.getDefaultAdScene().toJson().toString();

      // Each record keeps a response holding only its own template, so it can later be parsed on
      // its own.
      AdResultData itemResultData = new AdResultData(resultData, sceneImpl,
          Collections.singletonList(adTemplate));

      list.add(new CachedAd(String.valueOf(templateId), String.valueOf(posId),
          itemResultData.getResponseJson(), ecpm, sceneJson, currentTime + globalIndex - i, expireTime));
    }
    return list;
  }

  @SuppressLint("Range")
  private static synchronized CachedAd fromCursor(@NonNull Cursor cursor) {
    String templateId = cursor.getString(cursor.getColumnIndex(StringCipher.decode(new byte[]{}, 154)));
    String posId = cursor.getString(cursor.getColumnIndex(StringCipher.decode(new byte[]{}, 242)));
    String responseJson = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeString(new byte[]{}, 218)));
    int ecpm = cursor.getInt(cursor.getColumnIndex(StringCipher.decode(new byte[]{}, 45)));
    String sceneJson = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeString(new byte[]{}, 64)));
    long createTime = cursor.getLong(cursor.getColumnIndex(StringCipher.decode(new byte[]{}, 64)));
    long expireTime = cursor.getLong(cursor.getColumnIndex(StringCipher.decode(new byte[]{}, 62)));

    return new CachedAd(templateId, posId, responseJson, ecpm, sceneJson, createTime, expireTime);
  }

  /**
   * A negative result means this record ranks first: higher ecpm wins, and on equal ecpm the
   * larger createTime wins. For example, ecpm 50 against 30 returns 30 - 50 = -20 for the 50
   * record.
   */
  private int compareRank(CachedAd other) {
    if (other.getEcpm() == this.getEcpm()) {
      return (int) (other.getCreateTime() - this.getCreateTime());
    }
    return other.getEcpm() - this.getEcpm();
  }

  public static AdResultData toResultData(List<CachedAd> list) {
    List<AdTemplate> resultList = new ArrayList<>();
    AdResultData result = null;
    SceneImpl scene = null;
    // Null or empty input gives null, which callers treat as a cache miss.
    if (list == null || list.size() == 0) {
      return null;
    }
    for (CachedAd item : list) {
      AdResultData itemResult = parseResult(item);
      // Overwritten on each pass, so the last item's parse is the base of the merged result, while
      // the scene comes from the first item that parsed.
      result = itemResult;
      if (itemResult != null) {
        if (scene == null) {
          scene = itemResult.getDefaultAdScene();
        }
        // Items that fail to parse add no templates, but the rest still merge.
        resultList.addAll(itemResult.getProceedTemplateList());
      }
    }
    AdResultData finalResult = new AdResultData(result, scene, resultList);
    finalResult.setAdSource(StringDecoder.decodeString(new byte[]{}, 45));
    return finalResult;
  }

  private String getResponseJson() {
    return this.responseJson;
  }

  private int getEcpm() {
    return this.ecpm;
  }

  private long getCreateTime() {
    return this.createTime;
  }

  private String getSceneJson() {
    return this.sceneJson;
  }

  @Override
  public final int compareTo(Object o) {
    return compareRank((CachedAd) o);
  }

  public final long getExpireTime() {
    return this.expireTime;
  }

  public final String getTemplateId() {
    return this.templateId;
  }

  public final String getPosId() {
    return this.posId;
  }

  @Override
  public final ContentValues toContentValues() {
    ContentValues values = new ContentValues();
    values.put(StringCipher.decode(new byte[]{}, 139), this.templateId);
    values.put(StringDecoder.decodeString(new byte[]{}, 139), this.posId);
    values.put(StringCipher.decode(new byte[]{}, 31), this.responseJson);
    values.put(StringCipher.decode(new byte[]{}, 102), this.ecpm);
    values.put(StringDecoder.decodeString(new byte[]{}, 75), this.sceneJson);
    values.put(StringDecoder.decodeString(new byte[]{}, 12), this.createTime);
    values.put(StringCipher.decode(new byte[]{}, 175), this.expireTime);
    values.put(StringDecoder.decodeString(new byte[]{}, 133), (String) null);
    return values;
  }

  @Nullable
  private static AdResultData parseResult(CachedAd item) {
    if (item == null) {
      return null;
    }

    // Records missing either JSON string are skipped with a warning rather than parsed.
    if (item.getResponseJson() == null || item.getSceneJson() == null) {
      Log2.warn(StringDecoder.decodeString(new byte[]{}, 193), StringDecoder.decodeString(new byte[]{},207));
      return null;
    }

    try {
      String jsonStr = item.getSceneJson();
      SceneImpl scene = new SceneImpl();
      scene.parseJson(new JSONObject(jsonStr));
      AdResultData result = AdResultData.createFromResponseJson(item.getResponseJson(), scene);
      for (AdTemplate adTemplate : result.getProceedTemplateList()) {
        // Sets the flag on every parsed template, so results built from this record are marked as
        // cached.
        adTemplate.fromCache = true;
      }
      return result;
    } catch (JSONException e) {
      // Only JSONException is caught here; the method then returns null.
      Log2.printStackTraceOnly(e);
    }

    return null;
  }

  /**
   * Same contract as AdCacheConfig.listFromCursor: a null cursor gives null, and rows that fail to
   * read are logged and skipped.
   */
  public static List<CachedAd> listFromCursor(Cursor cursor) {
    if (cursor == null) {
      return null;
    }

    List<CachedAd> result = new ArrayList<>();
    while (cursor.moveToNext()) {
      try {
        result.add(fromCursor(cursor));
      } catch (Exception e) {
        Log2.printStackTrace(e);
      }
    }
    return result;
  }
}
