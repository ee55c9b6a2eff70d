/*
 * Declares an ad controller keyed by ad index, external id and ad type or space id strings. It
 * covers status queries, config lookup, loading, showing through a ConfigCallback, and attaching
 * to or hiding a FrameLayout container.
 */
package app.callback2;

import android.app.Activity;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONObject;

import app.listener.ConfigCallback;

public interface AdManager {

    void setAdInfo(int adIndex, String externalId, String s);

    int getAdStatus(String externalId, String s);

    /**
     * isForce is passed alongside both ids.
     */
    boolean checkAdAvailable(boolean isForce,String externalId,String adSpaceId);

    boolean isLoaded(String adId);

    void onPause();

    JSONObject getAdConfig(String s,boolean isBanner);

    int getAdCode(String externalId, String adType);

    void reportAdStatus(int adIndex, String adSpaceId);

    void showAd(ConfigCallback callback, int adIndex, String externalId, String adType);

    /**
     * The Activity comes through a WeakReference, so an implementation can find it already
     * cleared.
     */
    void loadAd(WeakReference<Activity> weakReference, int adIndex, String externalId, String s);

    void attachView(FrameLayout container);

    void hideView();

    boolean isShowing();

    int getAdType(String adId);

    void preloadAds(List<String> adIds);
}
