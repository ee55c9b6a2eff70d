/*
 * Static entry points that forward per-ad calls, mostly keyed by an ad id string, to the
 * AdLayerManager and LogSink singletons and to the AdManager held by ReportSenderHolder. Some work
 * is posted to the UI thread, either at once or after a delay, so it runs after the calling method
 * returns. Load results arrive as JSON text, are cleaned and logged, matched to a known AdItem
 * when possible and passed on to LogSink. Methods return 1 or 0 for success where callers need an
 * int instead of a boolean.
 */
package com.velnenia.facade;

import android.content.Intent;
import android.os.Looper;

import com.adsdk.activity.AdActivity;
import com.mv.bridge.StringDecoder;

import app.codec.core.strings.decode.StringCodec;
import app.ads.sdk.SdkManager;
import app.ads.sdk.internal.modules.ReportSenderHolder;
import app.callback2.AdManager;
import app.util3.DeviceInfoUtil;
import app.util3.EventReporter2;
import app.util3.IntPair;
import app.util3.LogHelper;
import app.util3.MmkvPrefs;
import app.util3.UiThread;
import ad.bridge.AdItem;
import ad.bridge.AdLayerManager;
import ad.bridge.ConfigStore;
import ad.bridge.LogSink;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdSdkFacade {
    public static void initSdk() {
        LogSink.getInstance().init();
    }

    public static void logEvent(String tag, String message) {
    }

    public static void showCachedAd(String adId) {
        int delay = 0;
        // Ids containing the decoded marker wait 100 ms on the UI thread; every other id is posted
        // with no delay.
        if (adId.contains(StringCodec.decodeString(new byte[]{}, 103))) {
            delay = 100;
        }

        final String targetId = adId;
        UiThread.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<AdItem> grouped = AdLayerManager.getInstance().parseAdList(targetId);
                // A null or empty parse result skips the status report, but showAd still runs for
                // the id.
                if (grouped != null && grouped.size() > 0) {
                    EventReporter2.reportStatus(SdkManager.instance().getContext(), grouped.get(0).getReportData());
                }

                AdLayerManager.getInstance().showAd(targetId);
            }
        }, delay);
    }

    public static void removeAd(String adId) {
        AdLayerManager.getInstance().addAdItem(adId);
    }

    public static void startAd(final String adId) {
        // openAD runs later on the UI thread, so the debug line below is usually written before
        // the ad is opened.
        UiThread.post(new Runnable() {
            @Override
            public void run() {
                LogSink.getInstance().openAD(adId);
            }
        });

        String detail = StringDecoder.decryptToString(new byte[]{}, 66) + adId;
        LogHelper.debugWithTrace(StringCodec.decodeString(new byte[]{}, 38), detail);
    }

    public static void closeAd(String adId) {
        AdLayerManager.getInstance().closeAD(adId);
    }

    public static void onStatusChanged(int adId) {
    }

    public static int getAdStateOf(int index) {
        return AdLayerManager.getInstance().getAdState(index);
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static void clearAllAds() {
        AdLayerManager.getInstance().restoreLayers();
    }

    public static int getConfigInt() {
        String key = StringCodec.decodeString(new byte[]{}, 118);
        // Returns 0 when the preference key has never been stored.
        int value = MmkvPrefs.getInt3(key, 0);
        return value;
    }

    public static int registerAd(String data) {
        ConfigStore parsed = new ConfigStore();
        // Returns 1 only when the data loads into a ConfigStore and the manager accepts it; a
        // failed load and a rejection both give 0.
        if (parsed.load(data)) {
            return AdLayerManager.getInstance().checkAndLoadAd(parsed) ? 1 : 0;
        }

        return 0;
    }

    public static void pauseAdLoading() {
        AdLayerManager.getInstance().setEnabled(true);
    }

    public static int getAdCount() {
        return AdLayerManager.getInstance().getDisplayState();
    }

    public static int getAdSlotState(int adId) {
        return AdLayerManager.getInstance().findAdById(adId).getSlotState(adId);
    }

    public static void dropAd(String adId) {
        AdLayerManager.getInstance().discardAd(adId);
    }

    public static void openAdActivity(String adId) {
        String detail = StringDecoder.decryptToString(new byte[]{}, 106) + adId;
        LogHelper.debugWithTrace(StringCodec.decodeString(new byte[]{}, 107), detail);
        // The ad id travels to AdActivity as an intent extra under a decoded key, and the new-task
        // flag is added before the activity is started from the current activity.
        Intent intent = new Intent(SdkManager.instance().getContext(), AdActivity.class);
        intent.putExtra(StringDecoder.decryptToString(new byte[]{}, 75), adId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SdkManager.instance().getCurrentActivity().startActivity(intent);
    }

    public static void setAdVisible(String adId, boolean visible) {
        // Same as setAdVisibleAt with index 0.
        AdLayerManager.getInstance().updateAdState(adId, visible, 0);
    }

    public static void setAdVisibleAt(String adId, boolean visible, int index) {
        AdLayerManager.getInstance().updateAdState(adId, visible, index);
    }

    public static void markAdClicked(String adId) {
        AdLayerManager.getInstance().handleAdTag(adId);
    }

    public static void setAdProgress(String adId, int progress) {
        AdLayerManager.getInstance().onEvent(adId, progress);
    }

    public static void showAd(String adId) {
        AdLayerManager.getInstance().checkAd(adId);
    }

    public static int notifyResult(String adId, String extra) {
        AdManager manager = ReportSenderHolder.adManager;
        // Gives 0 while no AdManager has been stored in ReportSenderHolder; otherwise the loaded
        // flag for the id is passed with extra to the availability check.
        if (manager != null) {
            boolean loaded = manager.isLoaded(adId);
            return ReportSenderHolder.adManager.checkAdAvailable(loaded, adId, extra) ? 1 : 0;
        }
        return 0;
    }

    public static void onLoadResult(int code, String data) {
        // Both patterns are treated as regular expressions by replaceAll, and their matches are
        // removed before logging and JSON parsing.
        data = data.replaceAll(StringCodec.decodeString(new byte[]{}, 74), "");
        data = data.replaceAll(StringDecoder.decryptToString(new byte[]{}, 181), "");
        String message = StringCodec.decodeString(new byte[]{}, 243) + code + StringCodec.decodeString(new byte[]{}, 253) + data;
        LogHelper.debugPlain(StringCodec.decodeString(new byte[]{}, 54), message);
        AdItem struct = null;
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has(StringCodec.decodeString(new byte[]{}, 172))) {
                final String adSourceId = jsonObject.getString(StringCodec.decodeString(new byte[]{}, 128));
                // A matching AdItem is found only when the JSON parses and has the decoded key; a
                // JSONException is printed and leaves struct null.
                struct = AdLayerManager.getInstance().findAdById(Integer.valueOf(adSourceId));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final AdItem f = struct;

        String raw = data;
        // When an AdItem was found, its own raw data replaces the cleaned text passed on to
        // onLoadEnd.
        if (f != null) {
            raw = f.getRawData();
        }
        LogSink.getInstance().onLoadEnd(code, raw, f);
    }

    public static void onColdSplashResult(int adSourceId, int errorCode) {
        LogSink.getInstance().coldSplashOpenResult(adSourceId, errorCode);
    }

    public static HashMap<String, String> getDeviceInfo() {
        // Screen width and height from the pair are stored as strings under two decoded keys,
        // giving a two-entry map.
        IntPair size = DeviceInfoUtil.getScreenSize(SdkManager.instance().getContext());
        HashMap<String, String> result = new HashMap<>();

        String firstValue = String.valueOf(size.getFirst());
        final String firstKey = StringDecoder.decryptToString(new byte[]{}, 12);
        result.put(firstKey, firstValue);

        String secondValue = String.valueOf(size.getSecond());
        String secondKey = StringCodec.decodeString(new byte[]{}, 128);
        result.put(secondKey, secondValue);
        return result;
    }
}
