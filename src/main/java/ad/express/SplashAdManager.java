/*
 * Initializes the ad SDK with the given app id, adds a full-screen overlay to a layer obtained
 * from AdLayerManager, and then loads a splash ad into a container inside that overlay. Listener
 * callbacks log each ad event and report it through AdItem, tagged with the ad id. A failed load,
 * a dismissal or a closed landing page removes the overlay through removeAdView. The overlay is
 * inflated on the first call and reused afterwards. The shared instance is held in a static field
 * that the constructor sets itself.
 */
package ad.express;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.axh.mfsmxc.R;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.ads.BaiduAdapter;
import com.mv.bl.StringDecoder;

import app.util3.LogHelper;
import app.util3.UiThread;
import ad.bridge.AdItem;
import ad.bridge.AdLayerManager;
import app.config3.NoticeConfig;
import ad.view.AdViewUtils;
import app.text.codec.StringCipher;

public class SplashAdManager {

    /**
     * Stays null until the first showSplashAd call, and removeAdView does nothing while it is
     * null.
     */
    public RelativeLayout adRootLayout = null;
    /**
     * Looked up again from the root on every show; the SDK draws the ad into this view.
     */
    public RelativeLayout adContainer = null;
    public static SplashAdManager instance = null;

    /**
     * Each construction overwrites the static instance, so the newest object is the one
     * getInstance returns.
     */
    public SplashAdManager() {
        instance = this;
    }

    /**
     * Created on first use; the result is not assigned here because the constructor stores itself.
     */
    public static SplashAdManager getInstance() {
        if (instance == null) {
            new SplashAdManager();
        }
        return instance;
    }

    /**
     * advId is attached to every report the listener sends, and onlyApKey becomes the SDK app id.
     */
    public void showSplashAd(String advId, String onlyApKey, String advType) {
        BDAdConfig splashConfig = new BDAdConfig.Builder()
                .putExtraParam(StringCipher.decode(new byte[]{}, 116), StringCipher.decode(new byte[]{}, 26))
                .putExtraParam(StringDecoder.decode(new byte[]{}, 249),
                        StringDecoder.decode(new byte[]{}, 159)).setAppsid(onlyApKey).build(AdLayerManager.getInstance().getApplication());
        // The SDK is initialized on every call, before any ad request is built.
        splashConfig.init();

        // Inflating and attaching only once keeps one overlay in the layer; the -1 sizes are
        // MATCH_PARENT, so the overlay fills the layer.
        if (adRootLayout == null) {
            adRootLayout = (RelativeLayout) View.inflate(AdLayerManager.getInstance().getActivity(), R.layout.ayv, null);
            AdLayerManager.getInstance().findLayer(StringDecoder.decode(new byte[]{}, 164)).addView(adRootLayout, new ViewGroup.LayoutParams(-1, -1));
        }
        adContainer = (RelativeLayout) adRootLayout.findViewById(R.id.yin);
        // A new notice view is added to the container on each call, before the SDK draws the ad.
        View notice = NoticeConfig.getInstance().createView(AdLayerManager.getInstance().getActivity(), false);
        adContainer.addView(notice);

        adContainer.setVisibility(View.VISIBLE);
        adRootLayout.setVisibility(View.VISIBLE);

        // The request asks for a 720 by 1280 portrait creative.
        RequestParameters requestParameters = new RequestParameters.Builder().setHeight(1280).setWidth(720)
                .addExtra(StringDecoder.decode(new byte[]{}, 229), StringCipher.decode(new byte[]{}, 255)).addExtra(StringDecoder.decode(new byte[]{}, 35), StringDecoder.decode(new byte[]{}, 250))
                .addExtra(StringCipher.decode(new byte[]{}, 30), StringDecoder.decode(new byte[]{}, 138)).addExtra(StringDecoder.decode(new byte[]{}, 241), StringCipher.decode(new byte[]{}, 166)).build();

        SplashAd splashAd = new SplashAd(AdLayerManager.getInstance().getActivity(), advId, requestParameters, new SplashInteractionListener() {
            @Override
            public void onAdFailed(String s) {
                LogHelper.debugPlain(BaiduAdapter.TAG, StringCipher.decode(new byte[]{}, 45) + s);
                AdItem.report(StringCipher.decode(new byte[]{}, 16), AdItem.AdEvent.FAILED, advId);
                // removeAdView posts its work, so this callback does not have to run on the UI
                // thread.
                removeAdView();
            }

            @Override
            public void onADLoaded() {
                LogHelper.debugPlain(BaiduAdapter.TAG, StringCipher.decode(new byte[]{}, 56));
                AdItem.report(StringCipher.decode(new byte[]{}, 167), AdItem.AdEvent.LOADED, advId);
            }

            @Override
            public void onAdPresent() {
                LogHelper.debugPlain(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 183));
                // Both presenting and exposure are reported with the slot event.
                AdItem.report(StringDecoder.decode(new byte[]{}, 179), AdItem.AdEvent.slot, advId);
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClick() {
                LogHelper.debugPlain(BaiduAdapter.TAG, StringCipher.decode(new byte[]{}, 2));
                AdItem.report(StringCipher.decode(new byte[]{}, 50), AdItem.AdEvent.CLICK, advId);
            }

            @Override
            public void onAdDismissed() {
                LogHelper.debugPlain(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 26));
                AdItem.report(StringDecoder.decode(new byte[]{}, 168), AdItem.AdEvent.CLOSE, advId);
                removeAdView();
            }

            @Override
            public void onAdCacheFailed() {
            }

            @Override
            public void onAdCacheSuccess() {
            }

            @Override
            public void onAdExposed() {
                LogHelper.debugPlain(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 20));
                AdItem.report(StringCipher.decode(new byte[]{}, 24), AdItem.AdEvent.slot, advId);
            }

            @Override
            public void onAdSkip() {
                LogHelper.debugPlain(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 110));
                // Skipping is reported as CLOSE but leaves the overlay in place; only failure,
                // dismissal and landing-page close remove it.
                AdItem.report(StringCipher.decode(new byte[]{}, 61), AdItem.AdEvent.CLOSE, advId);
            }

            @Override
            public void onLpClosed() {
                LogHelper.debugPlain(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 52));
                AdItem.report(StringDecoder.decode(new byte[]{}, 34), AdItem.AdEvent.CLOSE, advId);
                removeAdView();
            }
        });
        // The container has already been attached and made visible, so the SDK renders into a view
        // that is on screen.
        splashAd.loadAndShow(adContainer);
    }

    public void removeAdView() {
        // Removal is posted to the UI thread because view changes must happen there, whichever
        // thread called removeAdView.
        UiThread.post2(new Runnable() {
            @Override
            public void run() {
                if (adRootLayout != null) {
                    AdViewUtils.clear(adRootLayout);
                }
            }
        });
    }

}
