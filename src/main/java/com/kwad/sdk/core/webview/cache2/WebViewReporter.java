/*
 * Collects per-request timing marks for WebView page loads in a static map keyed by request id,
 * and sends package-level and page-level load events through CommercialDispatcher. recordEvent,
 * recordResourceStart, recordResourceEnd, markPageStart and handleJsResult each add timestamped
 * keys to the request's JSONObject, which is created on first use. A final JS result triggers a
 * success or failure report that serializes the collected marks and removes the entry. The package
 * reports instead measure elapsed time from a start time that PackageDownloader stores in
 * ApkInfo's file-size field.
 */
package com.kwad.sdk.core.webview.cache2;

import android.text.TextUtils;

import com.kwad.sdk.apk.model.ApkInfo;
import com.kwad.sdk.commercial.CommercialDispatcher;
import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.webview.cache.H5PreloadManager;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import app.codec.strings.runtime.impl.StringResolver;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class WebViewReporter {

  /**
   * An entry is removed only by handleJsResult or reportWebViewLoad.
   */
  public static final Map<String, JSONObject> reportCache = new HashMap<>();

  /**
   * Stays true until the first markPageStart, so only the first page records load order 1.
   */
  public static boolean firstLoad = true;

  public static void reportLoadState(ApkInfo apkInfo, int state) {
    // getFileSize here returns the start time that startDownload stored, so the interval is
    // milliseconds since the download began; for example, stored 1000 and now 4500 gives "3500".
    long interval = System.currentTimeMillis() - apkInfo.getFileSize();

    CommercialDispatcher.report(
        StringDecoder.decode(new byte[]{}, 95),
        new HybridLoadMsg()
            .setSceneId(apkInfo.fileName)
            .setH5Version(apkInfo.version)
            .setLoadType(apkInfo.loadType)
            .setState(state)
            .setPackageUrl(apkInfo.packageUrl)
            .setInterval(String.valueOf(interval))
    );
  }

  public static void recordEvent(String reqId, String key) {
    JSONObject data = getOrCreateReport(reqId);
    // Key is a fixed prefix plus the caller's key, so a repeated key overwrites the earlier
    // timestamp.
    JsonUtils.putValue(data, StringDecoder.decode(new byte[]{}, 140) + key,
        System.currentTimeMillis());
  }

  private static void reportLoadSuccess(String url, String reqId) {
    reportWebViewLoad(url, reqId, 1, "");
  }

  public static void reportLoadFailure(String url, String failReason) {
    reportWebViewLoad(url, "", 2, failReason);
  }

  public static void recordResourceStart(String reqId, String type, String resUrl) {
    String urlTag = resUrl;
    // The tag is the text after the last occurrence of a second fixed string; if that string is
    // absent, lastIndexOf gives -1 and the +1 keeps the whole URL.
    if (resUrl.contains(StringDecoder.decode(new byte[]{}, 11))) {
      urlTag = resUrl.substring(resUrl.lastIndexOf(StringDecoder.decode(new byte[]{}, 44)) + 1);
    }

    JSONObject data = getOrCreateReport(reqId);
    JsonUtils.putValue(data, StringResolver.resolve(new byte[]{}, 120) + type +
        StringResolver.resolve(new byte[]{}, 95) + urlTag, System.currentTimeMillis());
  }

  public static void recordResourceEnd(String reqId, String type, String resUrl) {
    String urlTag = resUrl;
    // Shortens the URL the same way as recordResourceStart; a different key prefix lets start and
    // end times for one resource sit in the same object.
    if (resUrl.contains(StringDecoder.decode(new byte[]{}, 218))) {
      urlTag = resUrl.substring(resUrl.lastIndexOf(StringResolver.resolve(new byte[]{}, 114)) + 1);
    }

    JSONObject data = getOrCreateReport(reqId);
    JsonUtils.putValue(data,
        StringResolver.resolve(new byte[]{}, 255) + type + StringDecoder.decode(new byte[]{}, 39) + urlTag,
        System.currentTimeMillis());
  }

  private static JSONObject getOrCreateReport(String reqId) {
    JSONObject data = reportCache.get(reqId);
    if (data == null) {
      data = new JSONObject();
      reportCache.put(reqId, data);
    }
    return data;
  }

  private static void removeReport(String reqId) {
    reportCache.remove(reqId);
  }

  public static void markPageStart(String reqId) {
    JSONObject data = getOrCreateReport(reqId);

    long initTime = H5PreloadManager.getInstance().getInitTime();
    // -1 when no init time is recorded (zero or less), otherwise milliseconds since
    // initialization.
    long initOffset = (initTime <= 0) ? -1 : System.currentTimeMillis() - initTime;
    JsonUtils.putValue(data, StringDecoder.decode(new byte[]{}, 13), System.currentTimeMillis());
    JsonUtils.putValue(data, StringDecoder.decode(new byte[]{}, 131), initOffset);
    JsonUtils.putValue(data, StringResolver.resolve(new byte[]{}, 117), firstLoad ? 1 : 2);

    firstLoad = false;
  }

  public static void reportHybridFailure(ApkInfo apkInfo, int state, int failState, String failReason) {
    // Sent with state fixed at 0 and the given failState and failReason.
    long interval = System.currentTimeMillis() - apkInfo.getFileSize();

    CommercialDispatcher.report(
        StringResolver.resolve(new byte[]{}, 124),
        new HybridLoadMsg()
            .setSceneId(apkInfo.fileName)
            .setH5Version(apkInfo.version)
            .setLoadType(apkInfo.loadType)
            .setState(0)
            .setPackageUrl(apkInfo.packageUrl)
            .setFailState(failState)
            .setInterval(String.valueOf(interval))
            .setFailReason(failReason)
    );
  }

  public static void reportHybridLoad(String url, String hybridId, int state, String msg, long interval) {
    String stage = StringDecoder.decode(new byte[]{}, 253);
    // State 2 selects the alternate event name; every other state uses the default one.
    if (state == 2) {
      stage = StringResolver.resolve(new byte[]{}, 195);
    }
    // Values over 60 seconds or negative are reported as -1; for example, 75000 becomes -1.
    if (interval > 60000 || interval < 0) {
      interval = -1;
    }

    CommercialDispatcher.reportRealtime(
        stage,
        new HybridLoadMsg()
            .setSceneId(hybridId)
            .setUrl(url)
            .setState(state)
            .setInterval(String.valueOf(interval))
            .setFailReason(msg)
    );
  }

  public static void handleJsResult(String url, String reqId,
                                    String type, String info) {
    JSONObject data = getOrCreateReport(reqId);
    // Every JS result is timestamped under its type before the early return, so non-final types
    // still leave a mark.
    JsonUtils.putValue(data, StringResolver.resolve(new byte[]{}, 168) + type, System.currentTimeMillis());

    // Only the one final type with non-empty info goes on to parsing and reporting.
    if (!type.equals(StringDecoder.decode(new byte[]{}, 32))
        || TextUtils.isEmpty(info)) {
      return;
    }

    try {
      JSONObject jsonObject = new JSONObject(info);
      int state = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 216));
      String msg = jsonObject.optString(StringResolver.resolve(new byte[]{}, 180), "");
      String failExtra = jsonObject.optString(StringResolver.resolve(new byte[]{}, 255), "");

      if (!TextUtils.isEmpty(failExtra)) {
        // failExtra holds a nested JSON string; its keys are copied into the request's marks,
        // replacing any with the same name, so they appear in the report's detail.
        JSONObject additional = new JSONObject(failExtra);
        Iterator<String> keys = additional.keys();
        while (keys.hasNext()) {
          String key = keys.next();
          data.put(key, additional.opt(key));
        }
      }

      // An empty url skips the report; state 1 means success, and any other value, including the 0
      // optInt gives when the key is missing, counts as failure.
      if (!TextUtils.isEmpty(url)) {
        if (state == 1) {
          reportLoadSuccess(url, reqId);
        } else {
          reportLoadFailure(url, msg);
        }
      }
    } catch (Exception e) {
      Log2.printStackTrace(e);
    } finally {
      // Runs even when parsing throws, so the entry is dropped in all cases; removing an entry the
      // report already removed has no effect.
      removeReport(reqId);
    }
  }

  private static void reportWebViewLoad(String url, String reqId, int state, String msg) {
    long interval;
    // Interval codes: -3 means no entry for reqId, -2 means no positive start mark, -1 means
    // negative or over 100 seconds; otherwise it is elapsed milliseconds, e.g. mark 2000 and now
    // 5000 gives 3000.
    JSONObject data = reportCache.get(reqId);

    if (data == null) {
      interval = -3;
    } else {
      long time = data.optLong(StringResolver.resolve(new byte[]{}, 91));
      if (time <= 0) {
        interval = -2;
      } else {
        interval = System.currentTimeMillis() - time;
        if (interval > 100000 || interval < 0) {
          interval = -1;
        }
      }
    }

    String stage = StringDecoder.decode(new byte[]{}, 186);
    if (state == 2) {
      stage = StringResolver.resolve(new byte[]{}, 118);
    }
    // All collected marks go out as one JSON string in the cost-time field, or "" when there is no
    // entry.
    String timeDetail = data != null ? data.toString() : "";
    CommercialDispatcher.report(stage,
        new WebViewLoadMsg()
            .setUrl(url)
            .setState(state)
            .setCostTime(timeDetail)
            .setInterval(String.valueOf(interval))
            .setFailReason(msg)
    );
    removeReport(reqId);
  }

  public static final class MessageHolder {
    public String msg;
  }

}
