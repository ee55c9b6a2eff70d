/*
 * Keeps a per-activity stack of FrameLayout layers added over the content view, places ad views
 * into them, and drives ads through plugins loaded by class name. applicationAttachBaseContext
 * runs reloadConfig to read plugin class names from XML asset entries, then loadPlugins creates
 * the plugins, and later lifecycle calls are forwarded to each plugin. Ads arrive as parameter
 * strings: addAdItem registers an AdItem in adsById and asks its plugin to load it, checkAndOpen
 * or openAdByTags later finds it by id and opens it through the plugin or NativeDispatchProxy, and
 * closeAD, discardAd and removeFinishedAds retire it. Layers are hidden and shown through
 * setEnabled, restoreLayers, setLayerHidden and showLayer. What those do depends on mode and on
 * the shared displayState and savedWidth fields. Most view work is posted to the main thread
 * through MainThreadRunner or UiThread.
 */
package ad.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.quararo.ads.AdNativeSdk;
import com.velraria.DeviceInfo;
import com.mv.bl.StringDecoder;
import com.qq.e.base.IInApp;

import ad.codec.strings.impl.text.TextDecoder;
import ad.sdk.base.common.hook.HookRegistry;
import ad.sdk.base.common.hook.api.LayerHook;
import ad.sdk.base.common.hook.api.AttachHook;
import ad.sdk.base.common.hook.api.LoadHook;
import app.registry.Singleton;
import app.util3.AssetCacheLoader;
import app.util3.LogHelper;
import app.util3.MainThreadRunner;
import app.util3.UiThread;
import app.nativead.core.AdDownloadListener;
import app.ads.sdk.SdkManager;
import app.config3.NoticeConfig;
import ads.box.config.AdConfig;
import ad.bridge.ConfigStore;
import ad.sdk.core.util.LoadSession;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONObject;
import org.w3c.dom.Element;

/**
 * Reached through getInstance. The anonymous runnables and hooks below call back into it through
 * AdLayerManager.this or getInstance(), so they all share the same maps and flags.
 */
public final class AdLayerManager extends Singleton {

    private static final boolean assertionsDisabled = true;
    /**
     * Class names filled by reloadConfig and read by loadPlugins. Because the list is static,
     * every instance shares it, and reloadConfig clears it before refilling.
     */
    private static final List<String> pluginClassNames = new ArrayList<>();

    /**
     * Each map is keyed by the activity's hashCode as a string and maps location keys to
     * FrameLayouts. Several keys can point at one layout. activityOnDestroy removes the entry for
     * that activity.
     */
    public ConcurrentHashMap<String, HashMap<String, FrameLayout>> layoutsByActivity;
    private Application application;
    /**
     * Plugins in the order they loaded. Lookups by name return the first match, and lifecycle
     * calls go to each non-null entry in turn.
     */
    private List<AdPlugin> plugins;
    /**
     * Ads registered by addAdItem under their id. checkAndOpen and checkAdRequest prune it through
     * removeFinishedAds once it holds more than 30 entries, and discardAd prunes it as well.
     */
    private ConcurrentHashMap<Integer, AdItem> adsById;
    @SuppressWarnings("FieldCanBeLocal")
    private int bannerHeight = -1;
    private boolean enabled = true;
    private int displayState = 1; // 1: showing, 0: hidden.
    private int mode = 0; // 1: resize to 1x1, 2: resize and hide, other: change visibility only.
    /**
     * The width a layer had before setLayerHidden shrank it to 1x1. -3 marks that nothing is
     * saved; no LayoutParams width takes that value, since real widths are non-negative, -1 or -2.
     */
    private int savedWidth = -3;

    /**
     * Sets every field to the same defaults as the field initializers.
     */
    public AdLayerManager() {
        new Handler(Looper.getMainLooper());
        this.layoutsByActivity = new ConcurrentHashMap<>();
        this.application = null;
        this.plugins = new ArrayList<>();
        this.adsById = new ConcurrentHashMap<>();
        this.bannerHeight = -1;
        this.enabled = true;
        this.displayState = 1;
        this.mode = 0;
        this.savedWidth = -3;
    }

    /**
     * Must run after reloadConfig has filled pluginClassNames. plugins is not cleared here, so a
     * second call appends another instance of each class that loads.
     */
    private void loadPlugins() {
        for (String name : pluginClassNames) {
            loadPlugin(name);
        }
    }

    /**
     * Matching ignores case, and null entries are skipped. A null name matches nothing, because
     * equalsIgnoreCase returns false for null.
     */
    public AdPlugin findPluginByName(String name) {
        for (AdPlugin plugin : plugins) {
            if (plugin == null) {
                continue;
            }
            if (plugin.getName().equalsIgnoreCase(name)) {
                return plugin;
            }
        }
        return null;
    }

    /**
     * 创建并关联广告视图容器布局
     */
    private FrameLayout createLayers(Activity activity, String adLocation, AdItem ad) {
        // Returns the layer for adLocation in this activity and builds the whole layer set on
        // first use. It returns null for one decoded location when the activity's class equals a
        // configured class name. Otherwise it returns an existing layer (reattached so it draws
        // above its siblings), the ad's JSON-positioned layer, or a new full-screen layer stored
        // under adLocation.
        String className = app.config.settings.ConfigStore.INSTANCE.getString(StringDecoder.decode(new byte[]{}, 42));
        String current = activity.getClass().getName();
        String message = StringDecoder.decode(new byte[]{}, 52) + className + TextDecoder.decode(new byte[]{}, 73) + current;
        LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 195), message);
        if (adLocation.equals(TextDecoder.decode(new byte[]{}, 143)) && TextUtils.equals(current, className)) {
            return null;
        }
        // Because the key is the activity's hashCode, each activity instance gets its own layer
        // map. activityOnDestroy removes the same key.
        String key = "" + activity.hashCode();
        HashMap<String, FrameLayout> layoutMap = this.layoutsByActivity.get(key);
        if (layoutMap != null) {
            // With no ad, an existing layer is detached and passed to addContentView again. That
            // appends it as the last child of the content view, so it now draws above and gets
            // touches before the layers added after it.
            if (layoutMap.containsKey(adLocation) && ad == null) {
                FrameLayout layout = layoutMap.get(adLocation);
                if (layout.getParent() != null) {
                    ViewGroup parent = (ViewGroup) layout.getParent();
                    parent.removeView(layout);
                }
                activity.addContentView(layout, layout.getLayoutParams());
                return layout;
            } else if (ad != null && layoutMap.containsKey(ad.getPlacement())) {
                // With an ad whose placement already has a layer, the same reattach happens, keyed
                // by the placement instead of adLocation.
                FrameLayout layout = layoutMap.get(ad.getPlacement());
                if (layout.getParent() != null) {
                    ViewGroup parent = (ViewGroup) layout.getParent();
                    parent.removeView(layout);
                }
                activity.addContentView(layout, layout.getLayoutParams());
                return layout;
            } else if (ad != null && (ad.getStatus().equals(StringDecoder.decode(new byte[]{}, 124))
                    || ad.getStatus().equals(StringDecoder.decode(new byte[]{}, 218)))) {
                // For these two statuses an existing placement layer is returned as it is, without
                // reattaching. Otherwise createJsonLayer builds one, and its result is returned
                // even when it is null, rather than falling through to the generic layer below.
                FrameLayout layout = layoutMap.get(ad.getPlacement());
                if (layout != null) {
                    return layout;
                }
                message = TextDecoder.decode(new byte[]{}, 121) + ad.getPlacement();
                LogHelper.debugWithTrace(TextDecoder.decode(new byte[]{}, 10), message);
                return createJsonLayer(ad, activity, layoutMap);
            }
        } else {
            // First visit for this activity, so every layer is built in a fixed order. Each
            // addContentView appends, so later layers draw above earlier ones and receive touches
            // first.
            layoutMap = new HashMap<String, FrameLayout>();

            // Full-screen base layer, stored under two keys.
            FrameLayout contentLayout = new FrameLayout(activity);
            final FrameLayout.LayoutParams layoutParams =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            contentLayout.setTag(StringDecoder.decode(new byte[]{}, 24));
            activity.addContentView(contentLayout, layoutParams);
            layoutMap.put(StringDecoder.decode(new byte[]{}, 240), contentLayout);
            layoutMap.put(TextDecoder.decode(new byte[]{}, 8), contentLayout);

            final FrameLayout topBorderLayout = new FrameLayout(activity);
            topBorderLayout.setTag(TextDecoder.decode(new byte[]{}, 211));
            // The screen size comes from the default display, reached through a system service
            // whose name is a decoded string.
            WindowManager wm = (WindowManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, 162));
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            int w = metrics.widthPixels;
            int h = metrics.heightPixels;
            // w becomes the shorter side, h the longer one.
            if (w >= h) {
                int tmp = h;
                h = w;
                w = tmp;
            }

            // Example: a 1080x2340 screen has a ratio of about 0.46, so layout mode 0 gives
            // 2340*3/5 = 1404 px, and any other mode gives -1, which as a width means
            // MATCH_PARENT. An 1800x2000 screen has a ratio of 0.9 and always gets 1200.
            if ((float) w / h > 0.8
                    || NoticeConfig.getInstance().getLayoutMode() == 0) {
                this.bannerHeight = h * 3 / 5;
            } else {
                this.bannerHeight = -1;
            }

            message = TextDecoder.decode(new byte[]{}, 95) + this.bannerHeight
                    + TextDecoder.decode(new byte[]{}, 171) + metrics.heightPixels;
            LogHelper.info(StringDecoder.decode(new byte[]{}, 60), message);
            // bannerHeight is passed as the width argument here, and the height wraps the content.
            final FrameLayout.LayoutParams topBorderLayoutParam =
                    new FrameLayout.LayoutParams(this.bannerHeight, ViewGroup.LayoutParams.WRAP_CONTENT);
            topBorderLayoutParam.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            activity.addContentView(topBorderLayout, topBorderLayoutParam);
            layoutMap.put(StringDecoder.decode(new byte[]{}, 179), topBorderLayout);
            layoutMap.put(TextDecoder.decode(new byte[]{}, 214), topBorderLayout);

            // Same width and bottom-centre gravity as the layer before, but raised 100 px above
            // the bottom edge.
            FrameLayout friendLayout = new FrameLayout(activity);
            friendLayout.setTag(TextDecoder.decode(new byte[]{}, 201));
            final FrameLayout.LayoutParams friendParam =
                    new FrameLayout.LayoutParams(this.bannerHeight, ViewGroup.LayoutParams.WRAP_CONTENT);
            friendParam.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            friendParam.bottomMargin = 100;
            activity.addContentView(friendLayout, friendParam);
            layoutMap.put(TextDecoder.decode(new byte[]{}, 45), friendLayout);

            // Adds the ad's JSON-positioned layer, if there is one, between the banner layers and
            // the full-screen layers. The return value is not needed because createJsonLayer
            // stores the layer in layoutMap itself.
            createJsonLayer(ad, activity, layoutMap);

            final FrameLayout delegateLayerLayout = new FrameLayout(activity);
            delegateLayerLayout.setTag(StringDecoder.decode(new byte[]{}, 169));
            activity.addContentView(delegateLayerLayout,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            layoutMap.put(StringDecoder.decode(new byte[]{}, 253), delegateLayerLayout);

            // Full-screen layer stored under one key.
            final FrameLayout touchDelegateLayout = new FrameLayout(activity);
            touchDelegateLayout.setTag(StringDecoder.decode(new byte[]{}, 201));
            activity.addContentView(touchDelegateLayout,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            layoutMap.put(StringDecoder.decode(new byte[]{}, 118), touchDelegateLayout);

            // Two full-screen layers share one LayoutParams object. viewFront is added second, so
            // it sits above parentWebDelegateLayout. The parent layer is stored under two keys.
            FrameLayout parentWebDelegateLayout = new FrameLayout(activity);
            FrameLayout viewFront = new FrameLayout(activity);
            final FrameLayout.LayoutParams wrapLayoutParam =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            parentWebDelegateLayout.setTag(StringDecoder.decode(new byte[]{}, 156));
            viewFront.setTag(StringDecoder.decode(new byte[]{}, 186));
            activity.addContentView(parentWebDelegateLayout, wrapLayoutParam);
            activity.addContentView(viewFront, wrapLayoutParam);
            layoutMap.put(StringDecoder.decode(new byte[]{}, 36), viewFront);
            layoutMap.put(StringDecoder.decode(new byte[]{}, 207), parentWebDelegateLayout);
            layoutMap.put(TextDecoder.decode(new byte[]{}, 160), parentWebDelegateLayout);

            // A layer that wraps its content, with default gravity.
            FrameLayout wrapHistoryWebDelegateLayout = new FrameLayout(activity);
            final FrameLayout.LayoutParams wrapHistoryDelegateParam =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            wrapHistoryWebDelegateLayout.setTag(StringDecoder.decode(new byte[]{}, 154));
            activity.addContentView(wrapHistoryWebDelegateLayout, wrapHistoryDelegateParam);
            layoutMap.put(TextDecoder.decode(new byte[]{}, 242), wrapHistoryWebDelegateLayout);

            // Fixed at 1x1 px.
            FrameLayout wideLayout = new FrameLayout(activity);
            activity.addContentView(wideLayout, new FrameLayout.LayoutParams(1, 1));
            layoutMap.put(TextDecoder.decode(new byte[]{}, 217), wideLayout);

            FrameLayout squareWrapLayout = new FrameLayout(activity);
            activity.addContentView(squareWrapLayout,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutMap.put(TextDecoder.decode(new byte[]{}, 231), squareWrapLayout);

            // The listener returns false, so this full-screen layer never consumes a touch, and
            // events fall through to the views beneath it.
            FrameLayout touchEventLayout = new FrameLayout(activity);
            activity.addContentView(touchEventLayout,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            layoutMap.put(StringDecoder.decode(new byte[]{}, 7), touchEventLayout);
            touchEventLayout.setOnTouchListener(
                    new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return false;
                        }
                    }
            );

            // The topmost of the prebuilt layers, stored under two keys.
            FrameLayout fullLayout = new FrameLayout(activity);
            final FrameLayout.LayoutParams fullParam =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            fullLayout.setTag(TextDecoder.decode(new byte[]{}, 141));
            activity.addContentView(fullLayout, fullParam);
            layoutMap.put(TextDecoder.decode(new byte[]{}, 89), fullLayout);
            layoutMap.put(TextDecoder.decode(new byte[]{}, 0), fullLayout);

            // The map is stored only after all layers exist. If adLocation is one of the prebuilt
            // keys, that layer is returned; otherwise the code below adds a layer for it.
            this.layoutsByActivity.put(key, layoutMap);

            if (layoutMap.get(adLocation) != null) {
                return layoutMap.get(adLocation);
            }
        }

        // Fallback for any location not matched above: a full-screen layer tagged and cached under
        // adLocation, so later lookups with no ad find it through the reattach branch.
        FrameLayout target = new FrameLayout(activity);
        final FrameLayout.LayoutParams param =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        target.setTag(adLocation);
        activity.addContentView(target, param);
        layoutMap.put(adLocation, target);
        this.layoutsByActivity.put(key, layoutMap);
        return target;
    }

    /**
     * Builds a layer positioned from JSON held in one of the ad's params, but only for two decoded
     * statuses. It returns null for a null ad, any other status, an empty param, or any exception
     * while parsing, including a required key missing for getInt.
     */
    private FrameLayout createJsonLayer(AdItem ad, Activity activity, HashMap<String, FrameLayout> layoutMap) {
        if (ad == null) {
            return null;
        }
        if (ad.getStatus().equals(TextDecoder.decode(new byte[]{}, 148))
                || ad.getStatus().equals(StringDecoder.decode(new byte[]{}, 153))) {
            String extra = ad.getParam(StringDecoder.decode(new byte[]{}, 65));
            String message = StringDecoder.decode(new byte[]{}, 148) + extra;
            LogHelper.debugWithTrace(TextDecoder.decode(new byte[]{}, 80), message);
            if (TextUtils.isEmpty(extra)) {
                return null;
            }
            try {
                JSONObject json = new JSONObject(extra);
                WindowManager wm = (WindowManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, 223));
                DisplayMetrics metrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(metrics);
                int w = metrics.widthPixels;
                int h = metrics.heightPixels;
                if (w >= h) {
                    int tmp = h;
                    h = w;
                    w = tmp;
                }
                float shortSide = w;
                float longSide = h;

                // Same width rule as in createLayers, written as three branches.
                if (shortSide / longSide > 0.8) {
                    this.bannerHeight = h * 3 / 5;
                } else if (NoticeConfig.getInstance().getLayoutMode() != 0) {
                    this.bannerHeight = -1;
                } else {
                    this.bannerHeight = h * 3 / 5;
                }
                // Positions in the config are given in percent of the screen.
                float wp = shortSide / 100.0F;
                // Example: on 1080x2340, wp = 10.8 px and hp = 23.4 px per percent.
                float hp = longSide / 100.0F;
                FrameLayout layout = new FrameLayout(activity);
                layout.setTag(ad.getPlacement());

                message = StringDecoder.decode(new byte[]{}, 48) + this.bannerHeight
                        + StringDecoder.decode(new byte[]{}, 144) + metrics.heightPixels
                        + TextDecoder.decode(new byte[]{}, 147) + metrics.widthPixels;
                LogHelper.info(StringDecoder.decode(new byte[]{}, 251), message);

                FrameLayout.LayoutParams params =
                        new FrameLayout.LayoutParams(this.bannerHeight, ViewGroup.LayoutParams.WRAP_CONTENT);
                // optInt gives 0 when the key is absent, which selects the coordinate branches
                // below. 1 puts the layer at top centre, and any other non-zero value at bottom
                // centre; both use zero margins.
                int gravity = json.optInt(TextDecoder.decode(new byte[]{}, 20));
                int x;
                int y;
                int left;
                int top;
                LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 69),
                        StringDecoder.decode(new byte[]{}, 21) + gravity);
                if (gravity != 0) {
                    if (gravity == 1) {
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    } else {
                        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    }
                    left = 0;
                    x = 0;
                    top = 0;
                    y = 0;
                } else if (!json.has(TextDecoder.decode(new byte[]{}, 88))
                        || !json.has(TextDecoder.decode(new byte[]{}, 61))) {
                    // Without both coordinate keys, x and y default to the bottom centre. left and
                    // top stay 0, though, so x and y are only logged.
                    x = metrics.widthPixels / 2;
                    y = metrics.heightPixels - (int) (this.bannerHeight * hp / 2.0F);
                    left = 0;
                    top = 0;
                } else {
                    // Example, portrait 1080x2340 with bannerHeight -1: x = 50 and y = 80 give top
                    // = 80*23.4 = 1872 and left = 50*10.8 - (-1/2) = 540. In Java integer
                    // division, -1/2 is 0. In landscape, top and left come from two other keys,
                    // scaled by wp and hp.
                    x = json.getInt(StringDecoder.decode(new byte[]{}, 85));
                    y = json.getInt(TextDecoder.decode(new byte[]{}, 164));
                    message = StringDecoder.decode(new byte[]{}, 57) + x + StringDecoder.decode(new byte[]{}, 247) + y;
                    LogHelper.info(StringDecoder.decode(new byte[]{}, 195), message);
                    // Orientation is read from SdkManager's context, not from the activity passed
                    // in.
                    int orientation = SdkManager.getInstance().getContext().getResources().getConfiguration().orientation;
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        Log.d(TextDecoder.decode(new byte[]{}, 13), TextDecoder.decode(new byte[]{}, 156));
                        top = (int) (json.getInt(TextDecoder.decode(new byte[]{}, 210)) * wp);
                        left = (int) (json.getInt(StringDecoder.decode(new byte[]{}, 216)) * hp);
                    } else {
                        Log.d(TextDecoder.decode(new byte[]{}, 28), StringDecoder.decode(new byte[]{}, 5));
                        top = (int) (y * hp);
                        left = (int) (x * wp) - this.bannerHeight / 2;
                    }
                }
                message = TextDecoder.decode(new byte[]{}, 37) + x + StringDecoder.decode(new byte[]{}, 68) + y;
                LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 244), message);
                message = TextDecoder.decode(new byte[]{}, 19) + hp + StringDecoder.decode(new byte[]{}, 82) + wp;
                LogHelper.debugWithTrace(TextDecoder.decode(new byte[]{}, 216), message);
                message = StringDecoder.decode(new byte[]{}, 253) + left + StringDecoder.decode(new byte[]{}, 140) + top;
                LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 226), message);
                // The margins take effect relative to whatever gravity is set on params. In the
                // gravity branch both margins are 0.
                params.leftMargin = left;
                params.topMargin = top;
                // The layer goes on top of the existing content and is stored under the ad's
                // placement, so createLayers finds it on the next call.
                activity.addContentView(layout, params);
                layoutMap.put(ad.getPlacement(), layout);
                return layout;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Runs the reflective hook two seconds later for matching ads.
     */
    private void scheduleRefresh(final AdItem ad) {
        if (ad != null && ad.getStatus().equals(StringDecoder.decode(new byte[]{}, 60))
                || ad.getStatus().equals(StringDecoder.decode(new byte[]{}, 142))) {
            // The int array returned by initFromReflection is ignored.
            UiThread.postDelayed2(
                    new Runnable() {
                        @Override
                        public void run() {
                            initFromReflection();
                        }
                    }, 2000L);
        }
    }

    /**
     * Always lets the registered ad's params be refreshed from the map.
     */
    private AdItem findAdFromMap(HashMap<String, String> params) {
        return findAd(params, true);
    }

    /**
     * Looks the ad up by the id held under a decoded key. A null map or a missing id gives null,
     * and a non-numeric id throws NumberFormatException from parseInt. The registered ad is
     * refreshed only when updateParams is set and the map has more than five entries: six entries
     * update it, five do not.
     */
    private AdItem findAd(HashMap<String, String> params, boolean updateParams) {
        if (params == null) {
            return null;
        }
        String idStr = params.get(StringDecoder.decode(new byte[]{}, 31));
        if (idStr == null) {
            return null;
        }
        AdItem ad = this.adsById.get(Integer.parseInt(idStr));
        if (updateParams && (ad != null) && (params.size() > 5)) {
            ad.updateFromMap(params);
        }
        return ad;
    }

    public AdItem findAdById(int adId) {
        // Negative ids return null without touching the map.
        return (adId >= 0) ? this.adsById.get(adId) : null;
    }

    /**
     * Sets the gravity of a shared layer for ads of two decoded types or two decoded statuses.
     * Other ads are left alone.
     */
    private void loadAdView(AdItem ad) {
        String adType = ad.getType();
        String adStatus = ad.getStatus();
        String message = StringDecoder.decode(new byte[]{}, 191) + adType + StringDecoder.decode(new byte[]{}, 37) + adStatus
                + TextDecoder.decode(new byte[]{}, 165) + ad.getPriority();
        LogHelper.info(TextDecoder.decode(new byte[]{}, 194), message);
        if (TextUtils.equals(adType, StringDecoder.decode(new byte[]{}, 38)) ||
                TextUtils.equals(adType, TextDecoder.decode(new byte[]{}, 55)) ||
                TextUtils.equals(adStatus, StringDecoder.decode(new byte[]{}, 237)) ||
                TextUtils.equals(adStatus, StringDecoder.decode(new byte[]{}, 112))) {
            try {
                int pri = ad.getPriority();
                // Any failure is caught and only logged. That includes a null layer from
                // createLayersFor and params that are not FrameLayout.LayoutParams.
                FrameLayout target = createLayersFor(TextDecoder.decode(new byte[]{}, 191), ad);
                FrameLayout.LayoutParams targetParams = (FrameLayout.LayoutParams) target.getLayoutParams();
                // Gravity changes only for placements that start with a decoded prefix.
                if (!ad.getPlacement().startsWith(StringDecoder.decode(new byte[]{}, 123))) {
                    return;
                }
                // Priority doubles as a position flag. Below 100 means bottom. 100 or more means
                // top, and 100 is subtracted and written back into a param, so 105 becomes 5 at
                // the top.
                if (pri < 100) {
                    targetParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                } else {
                    pri -= 100;
                    ad.setParam(TextDecoder.decode(new byte[]{}, 37), "" + pri);
                    targetParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                }
                target.setLayoutParams(targetParams);
                String adExtra = ad.getParam(TextDecoder.decode(new byte[]{}, 7));
                message = TextDecoder.decode(new byte[]{}, 116) + adExtra;
                LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 113), message);
                // A JSON param whose decoded key equals 1 forces top gravity after the priority
                // rule has run.
                if (!TextUtils.isEmpty(adExtra)
                        && new JSONObject(adExtra).optInt(TextDecoder.decode(new byte[]{}, 211)) == 1) {
                    targetParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    target.setLayoutParams(targetParams);
                }
            } catch (Exception e) {
                LogHelper.logDebugWithThrowable(TextDecoder.decode(new byte[]{}, 173),
                        TextDecoder.decode(new byte[]{}, 77), e);
            }
        }
    }

    public static AdLayerManager getInstance() {
        // Returns the instance registered with Singleton for this class.
        return (AdLayerManager) Singleton.getInstance(AdLayerManager.class);
    }

    /**
     * Loads the class through this class's loader and creates it with the no-argument constructor.
     * It keeps the result only if it is an AdPlugin whose init, given the current activity,
     * returns true. Load or construction errors are printed, and that plugin is skipped.
     */
    @SuppressWarnings("unchecked")
    private void loadPlugin(String clsName) {
        if (clsName == null) {
            return;
        }
        ClassLoader cl = AdLayerManager.class.getClassLoader();
        try {
            if (!assertionsDisabled && cl == null) throw new AssertionError();
            Class<AdPlugin> pluginCls = (Class<AdPlugin>) cl.loadClass(clsName);
            if (AdPlugin.class.isAssignableFrom(pluginCls)) {
                AdPlugin plugin = pluginCls.newInstance();
                if (plugin.init(this.getActivity())) {
                    this.plugins.add(plugin);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates an instance of a class named by a decoded string and invokes a no-argument method on
     * it. Failures are printed or swallowed, and the returned array is always {0, 0}.
     */
    public int[] initFromReflection() {
        int[] info = new int[] {0, 0};
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, 16));
            cls.getDeclaredMethod(TextDecoder.decode(new byte[]{}, 119)).invoke(cls.newInstance());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            // Errors are ignored.
        }
        return info;
    }

    /**
     * 初始化配置
     */
    public void reloadConfig() {
        // Needs application set, which applicationAttachBaseContext does first. Each asset entry
        // is parsed as XML text, and the text of the first element with a decoded tag name becomes
        // a plugin class name, kept only once. Entries without that element are skipped. Any
        // exception ends the loop but keeps the names read so far.
        pluginClassNames.clear();
        try {
            String configPath = app.config.settings.ConfigStore.INSTANCE.getString(TextDecoder.decode(new byte[]{}, 4));
            final List<?> configList = AssetCacheLoader.listAssetEntries(application, configPath);
            LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 73),
                    TextDecoder.decode(new byte[]{}, 134) + configList.size());
            for (int i = 0; i < configList.size(); ++i) {
                String plugin = (String) configList.get(i);
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                // Entity references are left unexpanded while parsing.
                factory.setExpandEntityReferences(false);
                Element root = factory.newDocumentBuilder().parse(
                        new ByteArrayInputStream(plugin.getBytes())).getDocumentElement();
                if (root != null) {
                    Element element = (Element) root.getElementsByTagName(StringDecoder.decode(new byte[]{}, 239)).item(0);
                    if (element == null) {
                        continue;
                    }
                    if (!pluginClassNames.contains(element.getTextContent())) {
                        pluginClassNames.add(element.getTextContent());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops and destroys every ad in MODE_CLOSED or MODE_DONE. Removing through the key-set
     * iterator is supported by ConcurrentHashMap, and the lock stops two callers of this method
     * from pruning at the same time.
     */
    public void removeFinishedAds() {
        synchronized (this) {
            Iterator<Integer> it = this.adsById.keySet().iterator();
            while (it.hasNext()) {
                Integer id = it.next();
                AdItem adItem = this.adsById.get(id);
                if ((adItem != null) && ((adItem.getMode() == AdItem.MODE_CLOSED) || (adItem.getMode() == AdItem.MODE_DONE))) {
                    adItem.destroy();
                    it.remove();
                }
            }
        }
    }

    public AdDownloadListener showAd(String content) {
        // Same as showAdById with id, screen, direction and test mode all 0.
        return showAdById(content, 0, 0, 0, 0);
    }

    /**
     * Looks up the listener NativeDispatchProxy holds for the ad's id and copies the ad's data
     * into that listener's AdItem through bindFrom. Returns null when the ad is null or nothing is
     * registered for the id.
     */
    public AdDownloadListener getAdObject(AdItem ad) {
        if (ad != null) {
            String msg = StringDecoder.decode(new byte[]{}, 253) + ad.getId()
                    + StringDecoder.decode(new byte[]{}, 42) + ad.getType();
            LogHelper.debug(TextDecoder.decode(new byte[]{}, 226), msg);
            AdDownloadListener object = (AdDownloadListener) NativeDispatchProxy.getInstance().query(ad.getId());
            if (object != null) {
                object.getAdItem().bindFrom(ad);
            }
            return object;
        }
        LogHelper.info(TextDecoder.decode(new byte[]{}, 84), StringDecoder.decode(new byte[]{}, 228));
        return null;
    }

    public AdItem parseAdFromString(String params) {
        if (TextUtils.isEmpty(params)) {
            return null;
        }
        // Parses the JSON into a map and resolves the registered ad, refreshing it from the map
        // when the map has more than five entries.
        return findAdFromMap(AdConfig.parseJsonMap(params));
    }

    /**
     * The map built from AdNativeSdk's result must contain a decoded key. A fresh AdItem built
     * from that map is used only to look up the proxied listener, so the result is whatever
     * getAdObject finds, with the fresh item's data bound into it.
     */
    public AdDownloadListener showAdById(String content, int adId, int screen, int direction, int testMode) {
        HashMap<String, String> params = AdConfig.parseJsonMap(AdNativeSdk.kVZYGJESFaGIRDB(content,
                adId, screen, direction, testMode, 0));
        if (params.containsKey(StringDecoder.decode(new byte[]{}, 16))) {
            return getAdObject(new AdItem(params));
        }
        String message = StringDecoder.decode(new byte[]{}, 74) + content;
        LogHelper.info(StringDecoder.decode(new byte[]{}, 63), message);
        return null;
    }

    public boolean isAdsEnabled() {
        return enabled;
    }

    /** The layer hook that blocks ads by placement is on (as checkAndOpen reads it): banners then report an error. */
    public boolean shouldShowAd() {
        LayerHook layerMan = HookRegistry.layerManager;
        return layerMan != null && layerMan.isEnabled();
    }

    public ConcurrentHashMap<Integer, AdItem> getAdsById() {
        return adsById;
    }

    public void sendNative(String eventInfo) {
        NativeDispatchProxy.getInstance().send(eventInfo);
    }

    /**
     * Returns what NativeDispatchProxy.submit reports for the ad.
     */
    public boolean isSplashAvailable(AdItem ad) {
        return NativeDispatchProxy.getInstance().submit(ad);
    }

    public boolean isTestChannel() {
        return false;
    }

    /**
     * Resolves the ad from JSON and runs handleClose on the main thread. The lock covers only
     * posting the runnable, not the close itself.
     */
    public void closeAD(String platform) {
        final AdItem ad = findAdFromMap(AdConfig.parseJsonMap(platform));
        if (ad == null) {
            return;
        }
        synchronized (this) {
            MainThreadRunner.runOnMainThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            handleClose(ad);
                        }
                    }
            );
        }
    }

    /**
     * Acts only when the id is registered and, per operator precedence, either neither ad is
     * MODE_CLOSED or the registered category is none of three decoded values. It then copies the
     * incoming ad into the registered one and closes it through its plugin. The proxy entry is
     * released instead for two decoded types, and for a third type when getAdObject finds an
     * object. A missing plugin is only logged.
     */
    public void handleClose(AdItem ad) {
        String message = TextDecoder.decode(new byte[]{}, 6) + ad;
        LogHelper.info(TextDecoder.decode(new byte[]{}, 26), message);
        AdItem localAd = findAdById(ad.getId());
        if (localAd != null && (ad.getMode() != AdItem.MODE_CLOSED
                && localAd.getMode() != AdItem.MODE_CLOSED || !localAd.getCategory()
                .equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 241)) && !localAd.getCategory()
                .equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 15)) && !localAd.getCategory()
                .equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 242)))) {
            localAd.update(ad);
            String platform = localAd.getPlatform();
            AdPlugin plugin = findPluginByName(platform);
            message = StringDecoder.decode(new byte[]{}, 184) + platform + StringDecoder.decode(new byte[]{}, 104) + ad.getPlacement()
                    + TextDecoder.decode(new byte[]{}, 245) + ad.getType()
                    + StringDecoder.decode(new byte[]{}, 149) + ad.getStatus();
            LogHelper.info(TextDecoder.decode(new byte[]{}, 16), message);
            if (!localAd.getType().equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 188))
                    && !TextUtils.equals(localAd.getType(), StringDecoder.decode(new byte[]{}, 29))
                    && (!TextUtils.equals(localAd.getType(), TextDecoder.decode(new byte[]{}, 213)) || getAdObject(ad) == null)) {
                if (plugin != null) {
                    plugin.closeAD(localAd);
                } else {
                    message = TextDecoder.decode(new byte[]{}, 20) + platform;
                    LogHelper.info(TextDecoder.decode(new byte[]{}, 10), message);
                }
            } else {
                NativeDispatchProxy.getInstance().release(localAd.getId());
            }
        }
    }

    /**
     * Unregisters the ad, releases its proxy entry for two decoded types, then destroys it.
     */
    public void destroyAd(AdItem ad) {
        if (ad != null) {
            int id = ad.getId();
            if (this.adsById.containsKey(id)) {
                this.adsById.remove(id);
            }
            String type = ad.getType();
            if (type.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 68))
                    || type.equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 190))) {
                NativeDispatchProxy.getInstance().release(id);
            }
            ad.destroy();
        }
    }

    /**
     * Same as sendNative.
     */
    public void reportEvent(String content) {
        sendNative(content);
    }

    /**
     * Hides layers through setEnabled(false), which the device check there can turn into a no-op.
     */
    public void refreshAds() {
        setEnabled(false);
    }

    /**
     * Mode 1 shrinks the layer to 1x1 and leaves it visible; any other mode makes it INVISIBLE.
     * Unlike setLayerHidden, the old width is not saved, so a later showLayer in mode 1 sets the
     * width to savedWidth or bannerHeight.
     */
    public void showSplash() {
        final String loc = StringDecoder.decode(new byte[]{}, 36);
        MainThreadRunner.runOnMainThread(
                new Runnable() {
                    @Override
                    public void run() {
                        FrameLayout layout = findLayer(loc);
                        String msg = TextDecoder.decode(new byte[]{}, 141) + getModeOf(AdLayerManager.this);
                        Log.i(StringDecoder.decode(new byte[]{}, 44), msg);
                        if (layout != null) {
                            if (getModeOf(AdLayerManager.this) != 1) {
                                layout.setVisibility(View.INVISIBLE);
                            } else {
                                final ViewGroup.LayoutParams param = layout.getLayoutParams();
                                param.height = 1;
                                param.width = 1;
                                layout.setLayoutParams(param);
                            }
                        }
                    }
                }
        );
    }

    /**
     * Does nothing when displayState is already 1. It sets the state before posting. On the main
     * thread, if either of two layers has children it calls refreshAds, which can hide layers and
     * set displayState back to 0. Otherwise it shows two other layers through showLayer.
     */
    public void restoreLayers() {
        if (displayState == 1) {
            return;
        }
        LogHelper.info(StringDecoder.decode(new byte[]{}, 21), StringDecoder.decode(new byte[]{}, 80));
        displayState = 1;
        MainThreadRunner.runOnMainThread(
                new Runnable() {
                    @Override
                    public void run() {
                        FrameLayout first = findLayer(TextDecoder.decode(new byte[]{}, 106));
                        FrameLayout second = findLayer(TextDecoder.decode(new byte[]{}, 18));
                        if (first != null && first.getChildCount() > 0 || second != null && second.getChildCount() > 0) {
                            refreshAds();
                            return;
                        }
                        FrameLayout taskParent = findLayer(TextDecoder.decode(new byte[]{}, 12));
                        FrameLayout nearParent = findLayer(TextDecoder.decode(new byte[]{}, 209));
                        showLayer(taskParent);
                        showLayer(nearParent);
                    }
                }
        );
    }

    public int getMode() {
        return mode;
    }

    /**
     * Places the view in the layer for eventId, with no ad. A null layer from findLayer makes
     * configureView do nothing.
     */
    public void showAdEvent(View targetView, final String eventId) {
        final ViewGroup parent = findLayer(eventId);
        final View v = targetView;
        configureView(v, eventId, parent);
    }

    /**
     * Hides two layers on the main thread and sets displayState to 0. A request with false returns
     * early when DeviceInfo's stored int is 0 and the device id lacks a decoded substring; true
     * skips that check. It also returns when displayState is already 0, so layers are hidden once
     * until restoreLayers sets the state back to 1. The enabled field is not changed here.
     */
    public void setEnabled(boolean enabled) {
        String deviceId = DeviceInfo.getDeviceId2();
        String message = StringDecoder.decode(new byte[]{}, 195) + deviceId;
        LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 136), message);
        if (!enabled && DeviceInfo.getStoredInt2() == 0 && !deviceId.contains(TextDecoder.decode(new byte[]{}, 196))) {
            LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 93), StringDecoder.decode(new byte[]{}, 201));
            return;
        }
        LogHelper.info(StringDecoder.decode(new byte[]{}, 233), TextDecoder.decode(new byte[]{}, 101));
        if (displayState == 0) {
            return;
        }
        LogHelper.info(StringDecoder.decode(new byte[]{}, 9), TextDecoder.decode(new byte[]{}, 198));
        displayState = 0;
        // Copied to a final local so the runnable can capture it. setLayerHidden repeats the same
        // device check with it.
        final boolean en = enabled;
        MainThreadRunner.runOnMainThread(
                new Runnable() {
                    @Override
                    public void run() {
                        FrameLayout taskParent = findLayer(StringDecoder.decode(new byte[]{}, 132));
                        FrameLayout nearParent = findLayer(TextDecoder.decode(new byte[]{}, 27));
                        setLayerHidden(taskParent, en);
                        setLayerHidden(nearParent, en);
                    }
                }
        );
    }

    /**
     * Unlike showAdEvent, the layer comes from createLayersFor with the ad, so the ad's placement
     * or JSON layer can be chosen.
     */
    public void showAdInView(View targetView, final String eventId, AdItem ad) {
        final FrameLayout layout = createLayersFor(eventId, ad);
        final View v = targetView;
        configureView(v, eventId, layout);
    }

    /**
     * Does nothing when parent is null.
     */
    private void configureView(final View v, final String eventId, ViewGroup parent) {
        if (parent != null) {
            // Every event id except two decoded ones replaces the layer's contents; those two let
            // views pile up.
            if (!StringDecoder.decode(new byte[]{}, 30).equals(eventId)
                    && !StringDecoder.decode(new byte[]{}, 186).equals(eventId)) {
                parent.removeAllViews();
            }
            // For two ids, a view without layout params gets full width, wrapped height and
            // centred gravity. Params of another type fail the cast and are only logged.
            if (StringDecoder.decode(new byte[]{}, 34).equals(eventId)
                    || TextDecoder.decode(new byte[]{}, 36).equals(eventId)) {
                try {
                    FrameLayout.LayoutParams par = (FrameLayout.LayoutParams) v.getLayoutParams();
                    if (par == null) {
                        par = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        par.gravity = Gravity.CENTER;
                    }
                    v.setLayoutParams(par);
                } catch (Exception e) {
                    String log = e.getMessage();
                    LogHelper.debug(StringDecoder.decode(new byte[]{}, 252), log);
                }
            } else if (TextDecoder.decode(new byte[]{}, 253).equals(eventId)
                    || StringDecoder.decode(new byte[]{}, 110).equals(eventId)) {
                // Consumes clicks so they don't reach the views below.
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
            // If the view already sits inside a container, that container is added instead of the
            // view.
            parent.addView(v.getParent() != null ? (View) v.getParent() : v);
        }
    }

    /**
     * Uses the current activity and returns null when there is none. One decoded location needs an
     * IInApp activity, and another always gives null.
     */
    public FrameLayout createLayersFor(String adLocation, AdItem ad) {
        Activity activity = SdkManager.getInstance().getCurrentActivity();
        if (activity == null) {
            return null;
        }
        LogHelper.info(TextDecoder.decode(new byte[]{}, 120),
                TextDecoder.decode(new byte[]{}, 88) + activity.getLocalClassName());
        if ((adLocation.equals(TextDecoder.decode(new byte[]{}, 227)) && !(activity instanceof IInApp))
                || adLocation.equals(TextDecoder.decode(new byte[]{}, 225))) {
            return null;
        }
        return createLayers(activity, adLocation, ad);
    }

    /**
     * Every lookup runs createLayers with no ad. The first lookup builds the layer set, and later
     * ones reattach the existing layer above its siblings. Two decoded locations give null unless
     * the activity implements IInApp.
     */
    public FrameLayout findLayer(String adLocation) {
        Activity activity = getActivity();
        if (activity == null) {
            return null;
        }
        if (!adLocation.equals(TextDecoder.decode(new byte[]{}, 97))
                && !adLocation.equals(TextDecoder.decode(new byte[]{}, 155)) || activity instanceof IInApp) {
            return createLayers(activity, adLocation, null);
        }
        return null;
    }

    /**
     * 获取当前页
     */
    public Activity getActivity() {
        // Prefers SdkManager's getActivity and falls back to getCurrentActivity when that is null.
        Activity activity = SdkManager.getInstance().getActivity();
        if (activity != null) {
            String loc = TextDecoder.decode(new byte[]{}, 223) + activity.getLocalClassName();
            LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 50), loc);
        }
        return (activity == null ? SdkManager.getInstance().getCurrentActivity() : activity);
    }

    /**
     * Closes the ad and hands it to AdManager.destroyAd at once. The main-thread cleanup runs only
     * when its plugin is found. That cleanup releases the proxy entry for two decoded types, lets
     * the plugin clear the ad as timed out, and prunes finished ads. Throwables there are logged
     * and swallowed.
     */
    public void discardAd(final String platform) {
        final AdItem ad = findAdFromMap(AdConfig.parseJsonMap(platform));
        if (ad == null) {
            return;
        }
        ad.closeAd();
        AdManager.getManager().destroyAd(ad);
        final AdPlugin plugin = findPluginByName(ad.getPlatform());
        if (plugin != null) {
            MainThreadRunner.runOnMainThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String type = ad.getType();
                                if (type.equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 121))
                                        || type.equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 43))) {
                                    NativeDispatchProxy.getInstance().release(ad.getId());
                                }
                                plugin.clearTimeOutAd(ad);
                                removeFinishedAds();
                            } catch (Throwable e) {
                                LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 63), StringDecoder.decode(new byte[]{}, 116));
                            }
                        }
                    }
            );
        }
    }

    /**
     * Applies the same device check as setEnabled, using isConfig. Mode 1 shrinks the layer to 1x1
     * and keeps it visible, mode 2 shrinks it and sets GONE, and other modes only set GONE. Only
     * the first layer hidden since the last showLayer saves its width; later ones leave savedWidth
     * alone. A null layout is ignored.
     */
    public void setLayerHidden(FrameLayout layout, boolean isConfig) {
        String deviceId = DeviceInfo.getDeviceId2();
        String message = TextDecoder.decode(new byte[]{}, 236) + deviceId;
        LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 148), message);
        if (!isConfig && DeviceInfo.getStoredInt2() == 0 && !deviceId.contains(TextDecoder.decode(new byte[]{}, 47))) {
            LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 30), StringDecoder.decode(new byte[]{}, 70));
            return;
        }
        if (layout != null) {
            int mode = this.mode;
            if (mode == 1) {
                ViewGroup.LayoutParams par = layout.getLayoutParams();
                if (savedWidth == -3) {
                    savedWidth = par.width;
                }
                par.height = 1;
                par.width = 1;
                layout.setLayoutParams(par);
            } else {
                if (mode == 2) {
                    ViewGroup.LayoutParams par = layout.getLayoutParams();
                    if (savedWidth == -3) {
                        savedWidth = par.width;
                    }
                    par.height = 1;
                    par.width = 1;
                    layout.setLayoutParams(par);
                }
                layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Undoes setLayerHidden. Modes 1 and 2 restore wrapped height and the saved width, or
     * bannerHeight when none was saved, then reset savedWidth to -3. Modes other than 1 also set
     * VISIBLE. Example: two layers 500 px and -1 wide are hidden in mode 1, so only 500 is saved.
     * Shown in the same order, the first gets 500 and the second gets bannerHeight.
     */
    public void showLayer(FrameLayout layout) {
        if (layout != null) {
            int mode = this.mode;
            if (mode == 1) {
                FrameLayout.LayoutParams par = (FrameLayout.LayoutParams) layout.getLayoutParams();
                String msg = TextDecoder.decode(new byte[]{}, 230) + bannerHeight + StringDecoder.decode(new byte[]{}, 210) + par.width
                        + TextDecoder.decode(new byte[]{}, 116) + savedWidth;
                LogHelper.info(StringDecoder.decode(new byte[]{}, 184), msg);
                par.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                par.width = (savedWidth == -3 ? bannerHeight : savedWidth);
                savedWidth = -3;
                layout.setLayoutParams(par);
            } else {
                if (mode == 2) {
                    FrameLayout.LayoutParams par = (FrameLayout.LayoutParams) layout.getLayoutParams();
                    par.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    par.width = (savedWidth == -3 ? bannerHeight : savedWidth);
                    savedWidth = -3;
                    layout.setLayoutParams(par);
                }
                layout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Forwards onResume to each non-null plugin; the activity is not passed on.
     */
    public void activityOnResume(Activity activity) {
        LogHelper.info(TextDecoder.decode(new byte[]{}, 21), TextDecoder.decode(new byte[]{}, 61));
        for (AdPlugin plugin : plugins) {
            if (plugin != null) {
                plugin.onResume();
            }
        }
    }

    /**
     * Resolves the ad without refreshing its params, then either shows it or sets adMode as its
     * state. Unknown ids are ignored.
     */
    public void updateAdState(String adTag, boolean isShow, int adMode) {
        HashMap<String, String> params = AdConfig.parseJsonMap(adTag);
        AdItem ad = findAd(params, false);
        if (ad != null) {
            if (isShow) {
                ad.show();
            } else {
                ad.setState(adMode);
            }
        }
    }

    public void handleAdTag(String adTag) {
    }

    /**
     * Splits on a separator decoded from a one-byte key, which String.split reads as a regex, and
     * resolves each piece. Pieces that don't resolve stay in the list as null, so the list has one
     * entry per piece.
     */
    public List<AdItem> parseAdList(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        byte[] bs = new byte[1];
        bs[0] = -93;
        String[] tags = content.split(StringDecoder.decode(bs, 220));
        List<AdItem> ads = new ArrayList<AdItem>();
        for (int i = 0; i < tags.length; ++i) {
            AdItem ad = findAdFromMap(AdConfig.parseJsonMap(tags[i]));
            ads.add(ad);
        }
        return ads;
    }

    /**
     * The order matters. application must be set before reloadConfig reads assets through it, and
     * reloadConfig must fill the class names before loadPlugins creates the plugins. Only then do
     * plugins get attachBaseContext, followed by the attach hook and ConfigStore.init.
     */
    public void applicationAttachBaseContext(Application app, Context base) {
        this.application = app;

        reloadConfig();

        loadPlugins();

        int size = plugins.size();
        if (size > 0) {
            for (int i = 0; i < size; ++i) {
                plugins.get(i).applicationAttachBaseContext(app, base);
            }
        }
        AttachHook attachHook = HookRegistry.attachHook;
        if (attachHook != null) {
            attachHook.onAttach();
        }
        ConfigStore.init();
    }

    /**
     * Replaces application and forwards onCreate to each loaded plugin in load order.
     */
    public void applicationOnCreate(Application app) {
        this.application = app;
        int size = plugins.size();
        if (size > 0) {
            for (int i = 0; i < size; ++i) {
                AdPlugin plugin = plugins.get(i);
                plugin.applicationOnCreate(app);
            }
        }
    }

    public void activityOnCreate(Activity activity) {
    }

    /**
     * Sets application only while it is null, so a value set by attach or onCreate is kept.
     */
    public void init(Context context) {
        if (application == null && context != null) {
            application = (Application) context.getApplicationContext();
        }
    }

    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, android.content.Intent data) {
    }

    public void activityOnNewIntent(Activity activity, android.content.Intent intent) {
    }

    /**
     * Tells every plugin, then drops this activity's layer map.
     */
    public void activityOnDestroy(Activity activity) {
        for (AdPlugin p : plugins) {
            if (p != null) {
                p.onDestroy();
            }
        }

        // Uses the same hashCode key that createLayers stored, so the next lookup for an activity
        // with this hash builds a fresh layer set.
        if (activity != null) {
            String key = "" + activity.hashCode();
            this.layoutsByActivity.remove(key);
        }
    }

    public void activityOnPause(Activity activity) {
        for (AdPlugin p : plugins) {
            if (p != null) {
                p.onPause();
            }
        }
    }

    /**
     * Forwards the event to each non-null plugin; the return values are not combined.
     */
    public void dispatchTouchEvent(MotionEvent event) {
        LogHelper.info(TextDecoder.decode(new byte[]{}, 240), TextDecoder.decode(new byte[]{}, 90));
        for (AdPlugin p : plugins) {
            if (p != null) {
                p.dispatchTouchEvent(event);
            }
        }
    }

    /**
     * Null until applicationAttachBaseContext, applicationOnCreate or init sets it.
     */
    public Application getApplication() {
        return application;
    }

    public void onEvent(String content, int value) {
    }

    /**
     * Resolves the ad from JSON, then on the main thread asks its plugin to check it. A missing
     * plugin is only logged.
     */
    public void checkAd(String platform) {
        final AdItem ad = findAdFromMap(AdConfig.parseJsonMap(platform));
        if (ad != null) {
            synchronized (this) {
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        String pluginName = ad.getPlatform();
                        AdPlugin plugin = findPluginByName(pluginName);
                        if (plugin != null) {
                            plugin.checkAD(ad);
                        } else {
                            String message = StringDecoder.decode(new byte[]{}, 184) + pluginName;
                            LogHelper.info(TextDecoder.decode(new byte[]{}, 73), message);
                        }
                    }
                });
            }
        }
    }

    /**
     * Parses the ad. On success it registers the ad under its id, replacing any ad with the same
     * id, then starts loading on the main thread. A parse failure drops the ad silently.
     */
    public void addAdItem(String param) {
        AdItem inst = new AdItem();
        boolean ok = inst.parseFrom(param);
        if (ok) {
            synchronized (this) {
                final AdItem closured = inst;
                this.adsById.put(inst.getId(), closured);
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        String pluginName = closured.getPlatform();
                        final AdPlugin plugin = findPluginByName(pluginName);
                        if (plugin != null) {
                            // For three exact type matches and one substring match, a listener
                            // stores the loaded object in NativeDispatchProxy under the ad's id,
                            // which is where getAdObject finds it later.
                            if (closured.getType().equals(TextDecoder.decode(new byte[]{}, 200))
                                    || closured.getType().equals(TextDecoder.decode(new byte[]{}, 130))
                                    || closured.getType().contains(TextDecoder.decode(new byte[]{}, 12))
                                    || closured.getType().equals(StringDecoder.decode(new byte[]{}, 113))) {
                                closured.setListener(new AdItem.Listener() {
                                    @Override
                                    public void onLoadSuccess(AdDownloadListener object) {
                                        NativeDispatchProxy.getInstance().setProperty(closured.getId(), object);
                                        String message = TextDecoder.decode(new byte[]{}, 6) + closured.getId();
                                        LogHelper.info(TextDecoder.decode(new byte[]{}, 35), message);
                                    }

                                    @Override
                                    public void onLoadFailed(String errorType, String errorMessage) {
                                        String message = StringDecoder.decode(new byte[]{}, 46) + closured.getId();
                                        LogHelper.info(StringDecoder.decode(new byte[]{}, 196), message);
                                    }
                                });
                            }
                            // The item is marked as loading before the plugin is asked to load it.
                            // The type is then recorded with Tracker.
                            closured.startLoad();
                            plugin.loadAD(closured);
                            Tracker.shared().recordEvent(closured.getType());
                        } else {
                            // Without a plugin, the ad gets an error with an empty first argument
                            // and is left registered.
                            closured.setError("", StringDecoder.decode(new byte[]{}, 44) + pluginName);
                            String message = TextDecoder.decode(new byte[]{}, 130) + pluginName;
                            LogHelper.info(StringDecoder.decode(new byte[]{}, 131), message);
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs the layer hook's prepare and the load hook, then resets and prepares LoadSession, in
     * that order, before looking up the plugin.
     */
    public boolean checkAndLoadAd(final ConfigStore request) {
        LayerHook layerManager = HookRegistry.layerManager;
        if (layerManager != null) {
            layerManager.prepare();
        }
        LoadHook loadHook = HookRegistry.loadHook;
        if (loadHook != null) {
            loadHook.onLoad();
        }
        LoadSession.reset();
        LoadSession.prepare();

        final AdPlugin plugin = findPluginByName(request.getPlatform());
        if (plugin != null) {
            MainThreadRunner.runOnMainThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            plugin.loadAdSource(request);
                        }
                    }
            );
            // True only means a plugin was found and loading was posted, not that loading
            // succeeded.
            return true;
        }
        return false;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Returns false when the object or its item is missing, or when anything below throws.
     */
    public boolean checkAdRequest(AdDownloadListener object, ActivityHook listener) {
        if (object == null || object.getAdItem() == null) {
            return false;
        }
        try {
            AdItem ad = object.getAdItem();
            AdItem target = findAdById(ad.getId());
            HashMap<String, String> extras = ad.getParams();
            // The config check is skipped for one decoded status.
            if (!ad.getStatus().equals(StringDecoder.decode(new byte[]{}, 219))) {
                NoticeConfig.checkConfig(extras);
            }
            // Needs a registered ad: if findAdById finds nothing, update throws and the catch
            // turns that into false.
            target.update(ad);
            // Above 30 registered ads, closed and finished ones are pruned.
            if (adsById.size() > 30) {
                removeFinishedAds();
            }
            String msg = TextDecoder.decode(new byte[]{}, 153) + ad;
            LogHelper.info(StringDecoder.decode(new byte[]{}, 16), msg);

            // The result comes from NativeDispatchProxy.process, after the delayed refresh has
            // been scheduled.
            scheduleRefresh(ad);
            return NativeDispatchProxy.getInstance().process(object, listener);
        } catch (Exception e) {
            // Any failure is reported as a rejected request.
        }
        return false;
    }

    public int getDisplayState() {
        return displayState;
    }

    /**
     * Sets only the flag isAdsEnabled reads; layers are not hidden or shown.
     */
    public void setEnabledFlag(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Only the first ad of the list is opened. The whole string is also parsed as one JSON map and
     * merged into that ad before checkAndOpen runs on the main thread.
     */
    public void openAdByTags(String tags) {
        AdItem ad = null;
        List<AdItem> ads = getInstance().parseAdList(tags);
        if (ads != null) {
            // With more than one ad, the whole tag string is stored in the first ad's params under
            // a decoded key.
            ad = ads.get(0);
            if (ads.size() > 1 && ad != null) {
                ad.setParam(TextDecoder.decode(new byte[]{}, 223), tags);
            }
        }
        HashMap<String, String> params = AdConfig.parseJsonMap(tags);
        if (ad != null) {
            ad.updateFromMap(params);
            synchronized (this) {
                final AdItem closured = ad;
                MainThreadRunner.runOnMainThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                checkAndOpen(closured, getHookFor(closured));
                            }
                        }
                );
            }
        }
    }

    /**
     * The returned host decides where an opened ad's view goes. It first hides the ad for two
     * types or one status, then picks a layer by placement and status. getActivity and getParent
     * defer to this manager.
     */
    public ActivityHook getHookFor(final AdItem ad) {
        return new ViewHost() {
            @Override
            public void onViewEvent(View targetView, String viewId) {
                LogHelper.debug(TextDecoder.decode(new byte[]{}, 162), TextDecoder.decode(new byte[]{}, 61));
                if (ad != null && (ad.getType().equals(StringDecoder.decode(new byte[]{}, 186))
                        || ad.getType().equals(StringDecoder.decode(new byte[]{}, 251))
                        || ad.getStatus().equals(StringDecoder.decode(new byte[]{}, 34)))) {
                    ad.hideAd();
                }
                // Placements other than two decoded values are routed by substring and status
                // checks. Those two values go straight to showAdInView, using a decoded layer when
                // the ad is already showing.
                if (!ad.getPlacement().equals(TextDecoder.decode(new byte[]{}, 64))
                        && !ad.getPlacement().equals(StringDecoder.decode(new byte[]{}, 146))) {
                    if (ad.getPlacement().equals(TextDecoder.decode(new byte[]{}, 180))) {
                        getInstance().showAdEvent(targetView, TextDecoder.decode(new byte[]{}, 152));
                        return;
                    }
                    if (ad.getPlacement().contains(TextDecoder.decode(new byte[]{}, 81))) {
                        getInstance().showAdEvent(targetView, TextDecoder.decode(new byte[]{}, 37));
                        return;
                    }
                    if (ad.getPlacement().contains(TextDecoder.decode(new byte[]{}, 34))) {
                        targetView.setAlpha(0.0f);
                        getInstance().showAdEvent(targetView, TextDecoder.decode(new byte[]{}, 52));
                        return;
                    }
                    if (ad.getStatus().equals(TextDecoder.decode(new byte[]{}, 79)) && ad.isLoaded()) {
                        getInstance().showAdEvent(targetView, TextDecoder.decode(new byte[]{}, 196));
                        LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 19), StringDecoder.decode(new byte[]{}, 126));
                        return;
                    }
                    if (ad.getPlacement().equals(TextDecoder.decode(new byte[]{}, 197))
                            || ad.getPlacement().equals(TextDecoder.decode(new byte[]{}, 54))) {
                        getInstance().showAdEvent(targetView, TextDecoder.decode(new byte[]{}, 204));
                        return;
                    }
                    // Except for two statuses, the view goes to the layer named by viewId with no
                    // ad. Those two fall through to showAdInView with the ad.
                    if (!ad.getStatus().equals(TextDecoder.decode(new byte[]{}, 116))
                            && !ad.getStatus().equals(StringDecoder.decode(new byte[]{}, 99))) {
                        AdLayerManager.getInstance().showAdEvent(targetView, viewId);
                        return;
                    }
                } else if (ad.isShowing()) {
                    getInstance().showAdInView(targetView, StringDecoder.decode(new byte[]{}, 179), ad);
                    return;
                }
                getInstance().showAdInView(targetView, viewId, ad);
            }

            @Override
            public Activity getActivity() {
                return AdLayerManager.this.getActivity();
            }

            @Override
            public ViewGroup getParent() {
                // The ad's status string serves as the layer key here.
                return findLayer(ad.getStatus());
            }
        };
    }

    /**
     * Shows a decoded layer. Mode 1 sizes it to -1 by -1, which is MATCH_PARENT both ways; other
     * modes make it VISIBLE.
     */
    public void showCustomLayer() {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout container = findLayer(TextDecoder.decode(new byte[]{}, 175));
                if (container == null) {
                    return;
                }

                int mode = AdLayerManager.getModeOf(AdLayerManager.this);
                if (mode != 1) {
                    container.setVisibility(View.VISIBLE);
                } else {
                    final ViewGroup.LayoutParams param;
                    param = container.getLayoutParams();
                    param.height = -1;
                    param.width = -1;
                    container.setLayoutParams(param);
                }
                container.requestLayout();

                // If the layer has children while displayState is 1, refreshAds follows, which can
                // hide layers again.
                if (container.getChildCount() > 0) {
                    if (getDisplayState() == 1) {
                        refreshAds();
                    }
                }
            }
        });
    }

    /**
     * Opens a registered ad through its plugin or NativeDispatchProxy. The argument's data is
     * first copied into the registered item, and that item's state, params and gravity are what
     * the open uses.
     */
    public boolean checkAndOpen(AdItem ad, final ActivityHook hook) {
        LayerHook layerMan = HookRegistry.layerManager;
        // Placements the layer hook lists are refused while it is enabled, unless the ad dismisses
        // itself. The ad gets a show error and its events are cleared.
        if (layerMan != null && layerMan.isEnabled()
                && HookRegistry.layerManager.hasConfigKey(ad.getPlacement())
                && !ad.isAutoDismiss()) {
            ad.reportShowError(StringDecoder.decode(new byte[]{}, 158), "");
            LogHelper.debugWithTrace(TextDecoder.decode(new byte[]{}, 75), StringDecoder.decode(new byte[]{}, 43));
            ad.clearEvents();
            return false;
        }

        // Only registered ads open; an unknown id is logged and gives false.
        final AdItem localAd = findAdById(ad.getId());
        if (localAd != null) {
            HashMap<String, String> params = localAd.getParams();
            // Skips the config check for one decoded status, then prunes above 30 ads and
            // schedules the delayed refresh.
            if (!ad.getStatus().equals(StringDecoder.decode(new byte[]{}, 134))) {
                NoticeConfig.checkConfig(params);
            }
            localAd.update(ad);
            String platForm = localAd.getPlatform();
            if (adsById.size() > 30) {
                removeFinishedAds();
            }
            String m = StringDecoder.decode(new byte[]{}, 214) + localAd.getState();
            LogHelper.info(StringDecoder.decode(new byte[]{}, 195), m);

            scheduleRefresh(localAd);

            final AdPlugin plugin = findPluginByName(platForm);
            final String type = localAd.getType();

            // Layer gravity is set before the plugin check, so it changes even when opening fails.
            loadAdView(localAd);
            if (plugin == null) {
                localAd.reportShowError("", StringDecoder.decode(new byte[]{}, 210) + platForm);
                String msg = TextDecoder.decode(new byte[]{}, 70) + platForm;
                LogHelper.info(TextDecoder.decode(new byte[]{}, 219), msg);
                NativeDispatchProxy.getInstance().release(localAd.getId());
                return false;
            }

            localAd.startPlay();
            // Two decoded types skip the plugin and go straight to NativeDispatchProxy. Other
            // types open through the plugin, unless a proxied object exists and the type matches a
            // third decoded value.
            if (!type.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 168))
                    && !type.equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 96))) {
                if (getAdObject(ad) != null) {
                    String t = localAd.getType();
                    if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 236), t)) {
                        return NativeDispatchProxy.getInstance().dispatchAsync(localAd, hook);
                    }
                }
                localAd.markShown();
                // The plugin opens later through a posted runnable, so true only means the open
                // was scheduled. A null hook is replaced by getHookFor.
                UiThread.post2(new Runnable() {
                    @Override
                    public void run() {
                        if (hook != null) {
                            plugin.openAD(localAd, hook);
                        } else {
                            plugin.openAD(localAd, getHookFor(localAd));
                        }
                    }
                });
                return true;
            }
            return NativeDispatchProxy.getInstance().dispatchAsync(localAd, hook);
        }
        LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 101), TextDecoder.decode(new byte[]{}, 162));
        return false;
    }

    /**
     * Returns the registered ad's close-on-tap state, or 0 for an unknown or negative id.
     */
    public int getAdState(int adId) {
        AdItem item = findAdById(adId);
        if (item != null) {
            return item.getCloseOnTapState();
        }
        return 0;
    }

    /**
     * Static form of getMode, used by the runnables above.
     */
    public static int getModeOf(AdLayerManager manager) {
        return manager.mode;
    }
}
