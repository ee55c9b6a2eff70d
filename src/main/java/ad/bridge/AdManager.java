/*
 * Routes ad loading, opening and lifecycle events between callers and the ad back end, keeping
 * per-ad listeners so that later events reach the right party. Load requests go through loadAd or
 * loadAdWithSize. These normalise the name with AdNativeSdk.filterKey, ask LogSink to load, turn
 * negative result codes into ReportData errors and, on success, remember the callback under the
 * filtered key. openAd stores the listener by ad id, fills in the ad's group and source, and hands
 * the ad to AdLayerManager. The notify, hide, resume and destroy methods later look up the
 * listener by id first, then by name, and forward the event.
 */
package ad.bridge;

import android.text.TextUtils;

import app.ads.sdk.SdkManager;
import app.nativead.core.AdDownloadListener;
import app.registry.Singleton;
import app.util3.LogHelper;

import com.mv.bl.StringDecoder;
import com.quararo.ads.AdNativeSdk;

import java.util.HashMap;

public class AdManager extends Singleton {
    /**
     * Listeners keyed by ad id, filled by openAd and addListener. This is the only map that
     * destroyAd prunes.
     */
    private final HashMap<Integer, AdListener> listenersById = new HashMap<>();
    /**
     * Load callbacks keyed by filtered ad name. They are written by registerLoadCallback and by a
     * successful load, and read by failLoad, dispatchAdEvent and cancelAdLoad. Nothing here
     * removes an entry, so a later put for the same key replaces the earlier callback.
     */
    private final HashMap<String, AdLoadCallback> loadCallbacksByName;
    /**
     * Listeners keyed by filtered ad name from registerListener; consulted only when the id map
     * has no entry for the ad.
     */
    private final HashMap<String, AdListener> listenersByName;

    /**
     * Callbacks for one load request: on a failed load onLoadError is followed by onLoadFinished,
     * while on success only onLoadSuccess is called at once.
     */
    public interface AdLoadCallback {
        void onLoadSuccess();
        void onLoadError(ReportData error);
        void onLoadFinished();
        void onLoadEvent(AdItem ad, ReportData error);
        void onLoadCancelled(AdItem ad);
    }

    /**
     * Per-ad event receiver; openAd uses onAdError when it cannot start, and the other methods are
     * forwarded by the notify, hide, resume and destroy methods.
     */
    public interface AdListener {
        void onAdEvent(AdItem ad, ReportData error);
        void onAdShown(AdItem ad);
        void onAdError(ReportData error);
        void onAdResumed(AdItem ad);
        void onAdDestroyed(AdItem ad);
        void onAdHidden(AdItem ad);
    }

    /**
     * Fetches the instance from the base class registry keyed by this class and casts it.
     */
    public static AdManager getManager() {
        return (AdManager) getInstance(AdManager.class);
    }

    /**
     * The id map wins, so an ad whose id is registered gets that listener even if its name is also
     * registered. Otherwise the name map is tried with the ad's name as given, which yields null
     * when nothing is stored under it; a null ad also yields null.
     */
    private AdListener findListener(AdItem ad) {
        if (ad != null) {
            if (listenersById.size() > 0 && listenersById.containsKey(ad.getId())) {
                return listenersById.get(ad.getId());
            } else if (listenersByName.size() > 0 && !TextUtils.isEmpty(ad.getName())) {
                return listenersByName.get(ad.getName());
            }
        }

        return null;
    }

    /**
     * Only the name is used; a null ad or an empty name yields null.
     */
    private AdLoadCallback findLoadCallback(AdItem ad) {
        if (ad != null) {
            if (!TextUtils.isEmpty(ad.getName())) {
                return loadCallbacksByName.get(ad.getName());
            }
        }

        return null;
    }

    /**
     * Only the id entry is dropped; a listener registered under the ad's name stays in place.
     */
    private void removeListenerById(AdItem ad) {
        if (ad != null && listenersById.size() > 0) {
            listenersById.remove(ad.getId());
        }
    }

    public AdManager() {
        loadCallbacksByName = new HashMap<>();
        listenersByName = new HashMap<>();
    }

    public void notifyAdEvent(AdItem ad, ReportData error) {
        AdListener adListener = findListener(ad);
        if (adListener != null) {
            adListener.onAdEvent(ad, error);
        }
    }

    /**
     * A null ad is ignored rather than passed on to AdLayerManager.
     */
    public void closeAd(AdItem ad) {
        if (ad != null)
            AdLayerManager.getInstance().handleClose(ad);
    }

    /**
     * Messages are dropped unless SdkManager reports the SDK as enabled.
     */
    public void logMessage(String msg) {
        if (SdkManager.instance().isEnabled()) {
            AdNativeSdk.log( msg);
        }
    }

    /**
     * With no callback, a successful preload stores nothing in loadCallbacksByName and any error
     * is only logged.
     */
    public void preload(String adName) {
        loadAd(adName, null);
    }

    public void notifyShow(AdItem ad) {
        AdListener adListener = findListener(ad);
        if (adListener != null) {
            adListener.onAdShown(ad);
        }
    }

    /**
     * Unlike notifyAdEvent, this goes to the load callback found by name, not to the ad listener.
     */
    public void dispatchAdEvent(AdItem ad, ReportData error) {
        AdLoadCallback loadCallback = findLoadCallback(ad);
        if (loadCallback != null) {
            loadCallback.onLoadEvent(ad, error);
        }
    }

    /**
     * The callback is told of the cancel but stays registered.
     */
    public void cancelAdLoad(AdItem ad) {
        AdLoadCallback loadCallback = findLoadCallback(ad);
        if (loadCallback != null) {
            loadCallback.onLoadCancelled(ad);
        }
    }

    public String trimKey(String adName) {
        return AdNativeSdk.trimKey(adName);
    }

    /**
     * The name is run through filterKey first; if that gives an empty key, nothing is stored and
     * no error is reported.
     */
    public void registerListener(String adName, AdListener listener) {
        String filteredKey = AdNativeSdk.filterKey(adName);
        if (!TextUtils.isEmpty(filteredKey)) {
            listenersByName.put(filteredKey, listener);
        }
    }

    /**
     * Returns false whenever SdkManager is disabled, without asking AdNativeSdk.
     */
    public boolean canShowAd(String adName) {
        if (SdkManager.instance().isEnabled()) {
            return AdNativeSdk.canShow(adName);
        }
        return false;
    }

    public AdItem getReadyParam( String param) {
        return LogSink.getInstance().getReadyParam( param);
    }

    /**
     * Looks up adName exactly as passed, not filtered, so it matches only a name already in
     * filtered form. It calls onLoadFinished alone, with no error.
     */
    public void failLoad(String adName) {
        AdLoadCallback loadCallback = loadCallbacksByName.get(adName);
        if (loadCallback != null) {
            loadCallback.onLoadFinished();
        }
    }

    /**
     * Same key rule as registerListener; a second registration for the same filtered key replaces
     * the first.
     */
    public void registerLoadCallback(String adName, AdLoadCallback callback) {
        String filteredKey = AdNativeSdk.filterKey(adName);
        if (!TextUtils.isEmpty(filteredKey)) {
            loadCallbacksByName.put(filteredKey, callback);
        }
    }

    public AdDownloadListener fetchAdInfo(AdItem ad) {
        return AdLayerManager.getInstance().getAdObject(ad);
    }

    /**
     * Logs the count of name listeners, then notifies. The id entry is removed only after
     * onAdDestroyed returns, so the listener can still be found while that callback runs.
     */
    public void destroyAd(AdItem ad) {
        String msg = app.codec.strings.StringDecoder.decodeString(new byte[]{}, 149) + listenersByName.size();
        LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 158), msg);

        AdListener listener = findListener(ad);
        if (listener != null) {
            msg = app.codec.strings.StringDecoder.decodeString(new byte[]{}, 73);
            LogHelper.debugPlain(msg, app.codec.strings.StringDecoder.decodeString(new byte[]{}, 142));
            listener.onAdDestroyed(ad);
            removeListenerById(ad);
        }
    }

    public void loadAd(String adName, AdLoadCallback callback) {
        String filteredKey = AdNativeSdk.filterKey(adName);
        String msg = app.codec.strings.StringDecoder.decodeString(new byte[]{}, 89) + filteredKey;
        LogHelper.debugPlain(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 135), msg);
        // An empty filtered key fails at once with error then finished, and LogSink is never
        // called.
        if (TextUtils.isEmpty(filteredKey)) {
            if (callback != null) {
                ReportData error = new ReportData(StringDecoder.decodeString(new byte[]{}, 165), app.codec.strings.StringDecoder.decodeString(new byte[]{}, 31), "", "");
                callback.onLoadError(error);
                callback.onLoadFinished();
            }
            return;
        }

        // LogSink receives the raw adName, not the filtered key.
        int errorCode = LogSink.getInstance().loadAD(adName);
        msg = app.codec.strings.StringDecoder.decodeString(new byte[]{}, 44) + errorCode;
        LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 236), msg);
        // Codes -1 through -5 each map to a fixed error pair; any other negative, say -7, becomes
        // ReportData("-7", "", "", ""). Zero and positive results count as success.
        if (errorCode < 0) {
            ReportData error;
            if (errorCode == -1) {
                error = new ReportData(StringDecoder.decodeString(new byte[]{}, 242), app.codec.strings.StringDecoder.decodeString(new byte[]{}, 148), "", "");
            } else if (errorCode == -2) {
                error = new ReportData(StringDecoder.decodeString(new byte[]{}, 165), StringDecoder.decodeString(new byte[]{}, 126), "", "");
            } else if (errorCode == -3) {
                error = new ReportData(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 252), app.codec.strings.StringDecoder.decodeString(new byte[]{}, 189), "", "");
            } else if (errorCode == -4) {
                error = new ReportData(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 4), app.codec.strings.StringDecoder.decodeString(new byte[]{}, 89), "", "");
            } else if (errorCode == -5) {
                error = new ReportData(StringDecoder.decodeString(new byte[]{}, 142), StringDecoder.decodeString(new byte[]{}, 63), "", "");
            } else {
                error = new ReportData("" + errorCode, "", "", "");
            }
            msg = StringDecoder.decodeString(new byte[]{}, 169) + error.toJson();
            LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 29), msg);
            if (callback != null) {
                callback.onLoadError(error);
                callback.onLoadFinished();
            }
        } else {
            // The callback is stored before onLoadSuccess so that events raised later find it;
            // onLoadFinished is not called on this path.
            if (callback != null) {
                loadCallbacksByName.put(filteredKey, callback);
                callback.onLoadSuccess();
            }
        }
    }

    /**
     * Same flow as loadAd, with width and height passed on to LogSink and its own error pair for
     * each code.
     */
    public void loadAdWithSize(String adName, AdLoadCallback callback, int width, int height) {
        String filteredKey = AdNativeSdk.filterKey(adName);
        String msg = StringDecoder.decodeString(new byte[]{}, 19) + filteredKey;
        LogHelper.debugPlain(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 85), msg);
        if (TextUtils.isEmpty(filteredKey)) {
            if (callback != null) {
                ReportData error = new ReportData(StringDecoder.decodeString(new byte[]{}, 126), app.codec.strings.StringDecoder.decodeString(new byte[]{}, 234), "", "");
                callback.onLoadError(error);
                callback.onLoadFinished();
            }
            return;
        }

        int errorCode = LogSink.getInstance().loadAD(adName, width, height);
        msg = StringDecoder.decodeString(new byte[]{}, 42) + errorCode;
        LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 63), msg);
        if (errorCode < 0) {
            ReportData error;
            if (errorCode == -1) {
                error = new ReportData(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 1), StringDecoder.decodeString(new byte[]{}, 13), "", "");
            } else if (errorCode == -2) {
                error = new ReportData(StringDecoder.decodeString(new byte[]{}, 86), app.codec.strings.StringDecoder.decodeString(new byte[]{}, 69), "", "");
            } else if (errorCode == -3) {
                error = new ReportData(StringDecoder.decodeString(new byte[]{}, 36), StringDecoder.decodeString(new byte[]{}, 55), "", "");
            } else if (errorCode == -4) {
                error = new ReportData(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 239), app.codec.strings.StringDecoder.decodeString(new byte[]{}, 160), "", "");
            } else if (errorCode == -5) {
                error = new ReportData(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 7), StringDecoder.decodeString(new byte[]{}, 243), "", "");
            } else {
                error = new ReportData("" + errorCode, "", "", "");
            }
            msg = StringDecoder.decodeString(new byte[]{}, 137) + error.toJson();
            LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 59), msg);
            if (callback != null) {
                callback.onLoadError(error);
                callback.onLoadFinished();
            }
        } else {
            if (callback != null) {
                loadCallbacksByName.put(filteredKey, callback);
                callback.onLoadSuccess();
            }
        }
    }

    public void openAd( String adName, AdItem ad, ViewHost openCallback, AdListener listener) {
        String filteredKey = AdNativeSdk.filterKey(adName);
        String msg = StringDecoder.decodeString(new byte[]{}, 50) + filteredKey;
        LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 69), msg);

        msg = app.codec.strings.StringDecoder.decodeString(new byte[]{}, 250) + listener;
        LogHelper.debugPlain(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 240), msg);

        // With an empty filtered key the ad is not opened and the listener is not stored; only
        // onAdError is sent.
        if (!TextUtils.isEmpty(filteredKey)) {
            if (ad != null) {
                if (listener != null) {
                    // Stored before opening so that events raised during checkAndOpen reach this
                    // listener.
                    listenersById.put(ad.getId(), listener);
                }

                // The filtered key must contain the separator; for a key made of P, the separator
                // and then S, codePoint is P.
                String codePoint = filteredKey.substring(0, filteredKey.indexOf(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 10)));
                msg = app.codec.strings.StringDecoder.decodeString(new byte[]{}, 227) + codePoint;
                LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 215), msg);
                // If AdLayerManager already holds an ad with this id and a non-empty group, that
                // group and one param are copied, so a reopened ad keeps its earlier grouping.
                AdItem prev = AdLayerManager.getInstance().findAdById(ad.getId());
                if ((prev != null) && !prev.getGroup().isEmpty()) {
                    ad.setGroup(prev.getGroup());
                    String data = prev.getParam(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 215));
                    ad.setParam(StringDecoder.decodeString(new byte[]{}, 81), data);
                }
                // without a group from an earlier ad, the key prefix is used
                if (ad.getGroup().isEmpty()) {
                    ad.setGroup(codePoint);
                    ad.setParam(StringDecoder.decodeString(new byte[]{}, 156), codePoint);
                }
                // The source is the raw adName, not the filtered key.
                ad.setSource(adName);
                AdLayerManager.getInstance().checkAndOpen(ad, openCallback);
            } else if (listener != null) {
                ReportData error = new ReportData(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 115), app.codec.strings.StringDecoder.decodeString(new byte[]{}, 39), "", "");
                listener.onAdError(error);
            }
        } else if (listener != null) {
            ReportData error = new ReportData(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 11), app.codec.strings.StringDecoder.decodeString(new byte[]{}, 42), "", "");
            listener.onAdError(error);
        }
    }

    public boolean isADReady(String adName) {
        return LogSink.getInstance().isADReady(adName);
    }

    public AdDownloadListener queryAd( String key) {
        return AdLayerManager.getInstance().showAd( key);
    }

    /**
     * Overwrites any earlier listener for this id, and a null listener is stored as given.
     */
    public void addListener(AdItem ad, AdListener listener) {
        if (ad != null) {
            listenersById.put(ad.getId(), listener);
        }
    }

    public void hideAd(AdItem ad) {
        AdListener adListener = findListener(ad);
        if (adListener != null) {
            adListener.onAdHidden(ad);
        }
    }

    /**
     * The resume is logged whether or not a listener is found; the event is forwarded only when
     * one exists.
     */
    public void resumeAd(AdItem ad) {
        AdListener listener = findListener(ad);
        LogHelper.debugPlain(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 9), StringDecoder.decodeString(new byte[]{}, 199));
        if (listener != null) {
            LogHelper.debugPlain(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 151), StringDecoder.decodeString(new byte[]{}, 67));

            listener.onAdResumed(ad);
        }
    }
}
