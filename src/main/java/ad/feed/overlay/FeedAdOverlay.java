/*
 * Shows one native feed ad as a full-screen overlay on the current activity. requestAd builds the
 * overlay view, initializes the SDK and calls loadAd, which requests a single feed ad;
 * startImageLoad fetches the ad's first image and showAd places that bitmap and registers the
 * overlay for click and impression tracking. showNativeAd takes an ad that is already loaded and
 * goes straight to showAd with a given bitmap. The methods share one static instance and its
 * fields: rootLayout is non-null while an overlay is on screen, and callback, codeId and adShown
 * decide how results are reported. Load errors, empty results, image failures, countdown finish
 * and countdown clicks all end in finishAd, which notifies or reports and then removes the view.
 */
package ad.feed.overlay;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.axh.app.R;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.caldelio.HeadlineAdAdapter;
import com.mv.bl.StringDecoder;
import static ad.codec.strings.text.decode.StringDecoder.decodeString;
import com.app.widgets.CountDownView;

import ad.bridge.ActivityHook;
import ad.bridge.AdItem;
import ad.bridge.AdLayerManager;
import app.ads.sdk.SdkManager;
import app.config3.NoticeConfig;
import app.image.loader2.ImageLoader;
import app.util3.LogHelper;
import ad.view.AdViewUtils;

import java.util.List;

/**
 * The view fields are filled by createAdView from the inflated layout, so they are only usable
 * after a successful createAdView call.
 */
public class FeedAdOverlay {

   /**
    * Set by createAdView from the activity's orientation and read by loadAd and showAd, so it
    * reflects the overlay that was created most recently.
    */
   public boolean isPortrait;
   public RelativeLayout adContainer;
   public ImageView closeButton;
   public ImageView adBadge;
   public ImageView landscapeImage;
   public ImageView portraitImage;
   public ImageView appInfoPanel;
   public RelativeLayout rootLayout;
   public ImageView appIcon;
   public TextView appNameText;
   /**
    * Stays null until createAdView runs; dismiss checks it before stopping the countdown.
    */
   public CountDownView countdownView=null;
   /**
    * The constructor stores itself here, so any newly constructed overlay replaces the shared
    * instance.
    */
   public static FeedAdOverlay instance;
    /**
     * When this is null, clicks, shows, readiness and closes are sent through AdItem.report with
     * codeId instead.
     */
    public AdItem callback=null;
    public String codeId;
    /**
     * Set true once an overlay is created or shown and reset by dismiss; a tap on the countdown
     * passes it to finishAd as the success flag.
     */
    public boolean adShown=false;

    public FeedAdOverlay() {
        instance=this;
    }



    /**
     * The result of the new expression is discarded because the constructor has already assigned
     * instance.
     */
    public static FeedAdOverlay getInstance() {
        if(instance==null)
        {
            new FeedAdOverlay();
        }
        return instance;
    }

    /**
     * Requests exactly one ad, with the accepted image size matching the overlay orientation:
     * 1080x1920 in portrait and 1920x1080 otherwise.
     */
    public final void loadAd(Activity activity, String code) {
        AdSlot.Builder builder=null;
        if(isPortrait)
             builder = new AdSlot.Builder()
                .setCodeId(code)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920);
        else
            builder = new AdSlot.Builder()
                    .setCodeId(code)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1920, 1080);
        AdSlot adSlot = builder
                .setAdCount(1)
                .build();
        // Stored before the request so that handleClick, handleShow and finishAd can report under
        // this code.
        this.codeId=code;


        TTAdSdk.getAdManager().createAdNative(activity).loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int errorCode, String message) {
                LogHelper.debug(HeadlineAdAdapter.TAG, ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{  }, 180) + message);
                finishAd(false);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> activityScopeCacheAdCacheKey) {
                AdItem.report(StringDecoder.decodeString(new byte[]{  }, 69), AdItem.AdEvent.LOAD,code);
                // A null list, an empty list or a null first entry counts as a failed load: the
                // overlay is closed and no image is fetched.
                if (activityScopeCacheAdCacheKey == null || activityScopeCacheAdCacheKey.isEmpty() || activityScopeCacheAdCacheKey.get(0) == null) {
                    LogHelper.debug(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{  }, 56));
                    finishAd(false);
                    return;
                }
                LogHelper.debugPlain(HeadlineAdAdapter.TAG, ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{  }, 40));
                final TTNativeAd loader = activityScopeCacheAdCacheKey.get(0);
                // Only an ad whose first image has a URL goes on to image loading; startImageLoad
                // relies on this check.
                if (loader.getImageList() != null && loader.getImageList().size() > 0 && loader.getImageList().get(0).getImageUrl() != null) {
                    startImageLoad(activity,loader);
                    // READY is reported only when no callback is attached, matching how the other
                    // events are reported.
                    if(callback==null)
                        AdItem.report(ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{  }, 171),AdItem.AdEvent.READY,code);
                }
            }
        });
    }

   /**
    * The parameter shadows the field; showAd passes the field. A callback takes precedence over
    * the CLICK report.
    */
   public final void handleClick(AdItem callback) {
        LogHelper.debugWithTrace(HeadlineAdAdapter.TAG, ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{  }, 41));
        if (callback != null) {
            callback.onClick();
        }
        else
            AdItem.report(StringDecoder.decodeString(new byte[]{  }, 102), AdItem.AdEvent.CLICK,codeId);
    }

    public final void handleShow(AdItem callback) {
        LogHelper.debugWithTrace(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{  }, 71));
        // Marked as shown before notifying, so a later countdown tap finishes with success.
        adShown=true;
        if (callback != null) {
            callback.onShow();
        }else
            AdItem.report(StringDecoder.decodeString(new byte[]{  }, 141), AdItem.AdEvent.SHOW,codeId);
    }

    /**
     * Clearing rootLayout is what allows createAdView to build another overlay afterwards.
     */
    public void dismiss() {
        adShown=false;
        AdViewUtils.removeView(rootLayout);
        if(countdownView!=null)
        {
            countdownView.stop();
        }
        rootLayout=null;
    }

    /**
     * Both ids must be non-null and non-empty; for example, a code id of "123" with an empty app
     * id returns false after finishAd(false) has already closed the overlay.
     */
    public final boolean checkIds(String codeId, String appId) {
        if (codeId == null || codeId.length() == 0 || appId == null || appId.length() == 0) {
            finishAd(false);
            return false;
        }
        return true;
    }

    /**
     * Resolves the host app's own icon. Adaptive icons (API 26+) are not BitmapDrawables, so they
     * are drawn at their intrinsic size onto a new ARGB_8888 bitmap; other icons are cast to
     * BitmapDrawable. A NameNotFoundException is swallowed, leaving applicationInfo null.
     */
    public final Bitmap getAppIcon(Activity activity) {
        ApplicationInfo applicationInfo = null;

        PackageManager packageManager = null;
        try {
            packageManager = activity.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(activity.getPackageName(),0);
        } catch (PackageManager.NameNotFoundException e) {

        }
        Drawable icon = packageManager.getApplicationIcon(applicationInfo);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && icon instanceof AdaptiveIconDrawable) {
            Bitmap bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            icon.draw(canvas);
            return bitmap;
        } else {
            BitmapDrawable bd = (BitmapDrawable) icon;
            return bd.getBitmap();
        }
    }

    /**
     * Requires countdownView to be set, so it is called only after createAdView has looked the
     * view up.
     */
    public final void setCloseListener(){
        countdownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAd(adShown);
            }
        });
    }

    /**
     * Returns the label of the host app's own package, shown next to the icon in the portrait
     * layout.
     */
    public final String getAppName(Activity activity){
        ApplicationInfo applicationInfo = null;
        PackageManager packageManager = null;
        try {
            packageManager = activity.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(activity.getPackageName(),0);
        } catch (PackageManager.NameNotFoundException e) {

        }

        String name=packageManager.getApplicationLabel(applicationInfo).toString();
        return name;
    }

    /**
     * Attaches through the given hook but always shows on SdkManager's current activity. If an
     * overlay is already present, the caller's callback is failed and released, and the field
     * callback is left unchanged.
     */
    public void showNativeAd(ActivityHook activityHook, TTNativeAd nativeAd, AdItem callback,Bitmap appicon) {

        boolean success= createAdView(SdkManager.instance().getCurrentActivity(),activityHook);
        if(success) {
            adShown=true;
            this.callback = callback;
            showAd(SdkManager.instance().getCurrentActivity(), nativeAd,appicon);
        }
        else
        {
            callback.onFail("",ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{  }, 29));
            callback.release();
        }
    }

    /**
     * Returns false without changes while an overlay exists. Otherwise it inflates the layout,
     * hands it to the hook or adds it full-size (-1 is MATCH_PARENT) to a layer from
     * AdLayerManager, and adds the notice view. It then starts the countdown and hides the badge,
     * close button and countdown until showAd reveals them.
     */
    public final boolean createAdView(Activity activity,ActivityHook activityHook) {
        if (rootLayout != null) {
           return false;
        }
       isPortrait= AdViewUtils.isPortrait(activity);
        // Inflated with no parent, so its layout params come from the addView call or from the
        // hook.
        rootLayout = (RelativeLayout) activity.getLayoutInflater().inflate(AdResources.LayoutResources.layoutFirst, null);
        if(activityHook!=null)
        {
            activityHook.onViewEvent(rootLayout,StringDecoder.decodeString(new byte[]{  }, 158));
        }else
            AdLayerManager.getInstance().findLayer(ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{  }, 101)).addView(rootLayout, new ViewGroup.LayoutParams(-1, -1));


        adContainer = rootLayout.findViewById(AdResources.IdResources.idFirst);
        View noticeView = NoticeConfig.getInstance().createView(SdkManager.instance().getCurrentActivity(),false);
        LogHelper.debugPlain(HeadlineAdAdapter.TAG,ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{  }, 181)+(rootLayout==null)+ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{  }, 212)+(noticeView==null));
        adContainer.addView(noticeView);

        closeButton = rootLayout.findViewById(R.id.a8f);
        adBadge = rootLayout.findViewById(R.id.w1z);
        countdownView = rootLayout.findViewById(R.id.j3p);
        landscapeImage = rootLayout.findViewById(R.id.zwq);
        portraitImage = rootLayout.findViewById(R.id.ftg);
        appInfoPanel = rootLayout.findViewById(R.id.fqb);
        appIcon = rootLayout.findViewById(R.id.m5k);
        appNameText = rootLayout.findViewById(R.id.yon);

        // When the countdown runs out, the overlay closes as a success.
        countdownView.setCountDownTimerListener(new CountDownView.CountDownListener() {
            @Override
            public void onFinish() {
                LogHelper.debugWithTrace(HeadlineAdAdapter.TAG, ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{  }, 32));

                finishAd(true);
            }

            @Override
            public void onTick() {
                LogHelper.debugWithTrace(HeadlineAdAdapter.TAG, ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{  }, 132));
            }
        });
        setCloseListener();
        // Started here and again in showAd.
        countdownView.start();
        countdownView.bringToFront();

        this.countdownView.setVisibility(View.INVISIBLE);
        this.adBadge.setVisibility(View.INVISIBLE);
        this.closeButton.setVisibility(View.INVISIBLE);
        return true;
    }




    /**
     * Returns quietly when rootLayout is null, for example when finishAd dismissed the overlay
     * before the image finished loading.
     */
    public final void showAd(Activity activity, TTNativeAd ad, Bitmap bitmap) {
        if (rootLayout == null) {
            return;
        }
        countdownView.start();
        countdownView.bringToFront();
        // Non-portrait image on a portrait screen: centered at 90% screen width with app icon and name
        if (isPortrait && bitmap.getHeight() > bitmap.getWidth() == false) {
            // This branch is taken on a portrait screen when the image is not taller than it is
            // wide.
            rootLayout.setBackgroundResource(R.drawable.dxs);

            WindowManager wm = activity.getWindowManager();

            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            // Example: a 1080-pixel-wide screen gives width 972; a 1280x720 bitmap then gets
            // height 720*972/1280 = 546 after integer division. Multiplying before dividing keeps
            // the aspect ratio from truncating to zero.
            int width = outMetrics.widthPixels * 9 / 10;
            int height = bitmap.getHeight() * width / bitmap.getWidth();

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            portraitImage.setLayoutParams(lp);

            portraitImage.setImageBitmap(bitmap);

            appInfoPanel.setVisibility(View.VISIBLE);
            appIcon.setImageBitmap(getAppIcon(activity));
            appNameText.setText(getAppName(activity));
        } else {
            landscapeImage.setImageBitmap(bitmap);
        }

        // The container holding the notice view is hidden once the ad content is ready.
        this.adContainer.setVisibility(View.INVISIBLE);
        this.adBadge.setVisibility(View.VISIBLE);
        this.closeButton.setVisibility(View.VISIBLE);
        this.countdownView.setVisibility(View.VISIBLE);

        // rootLayout serves as both the container and the clickable view, so a tap anywhere on the
        // overlay reports a click. The listeners read the callback field when each event fires.
        ad.registerViewForInteraction(rootLayout, rootLayout, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                handleClick(callback);
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                handleClick(callback);
            }

            @Override
            public void onAdShow(TTNativeAd shownAd) {
                handleShow(callback);
                LogHelper.debugPlain(HeadlineAdAdapter.TAG,decodeString(new byte[]{  }, 182));
            }
        });
    }

    /**
     * Builds the overlay before the ids are checked, so checkIds can close it on failure. If an
     * overlay already exists, the request is dropped.
     */
    public void requestAd(String cid, String appid, String origin) {
        LogHelper.debugPlain(ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{  }, 175), StringDecoder.decodeString(new byte[]{  }, 243));
        boolean success=createAdView(SdkManager.instance().getCurrentActivity(),null);
        if(!success)
            return;
        adShown=true;
        LogHelper.debugPlain(HeadlineAdAdapter.TAG, ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{  }, 182)+appid+StringDecoder.decodeString(new byte[]{  }, 243)+cid);

        if (!checkIds(cid, appid)) {
            if(this.callback!=null) {
                this.callback.onFail("", ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{  }, 24));
                this.callback.release();
            }
            return;
        }
        // The SDK is initialized with the app id before the ad request is made.
        AdSdkInitializer.getInstance().init(appid);
        loadAd(SdkManager.instance().getCurrentActivity(),cid);
    }

    /**
     * Success or failure goes to the callback when one is attached, and to a CLOSE report
     * otherwise. dismiss runs in either case. The callback field is not cleared here.
     */
    public final void finishAd(boolean succeed) {
        AdItem callback = this.callback;
        if (callback != null) {
            if(succeed)
            callback.onSuccess();
            else
                callback.onFail("","");
            this.callback.release();
        }
        else
            AdItem.report(StringDecoder.decodeString(new byte[]{  }, 83), AdItem.AdEvent.CLOSE,codeId);
        dismiss();
    }


    /**
     * Expects the first image URL to be non-null, which the caller in loadAd checks. A failed
     * download closes the overlay as a failure.
     */
    public final void startImageLoad(Activity activity,TTNativeAd nativeAd) {
        LogHelper.debugPlain(HeadlineAdAdapter.TAG,StringDecoder.decodeString(new byte[]{  }, 16));
        ImageLoader.getShared().loadImageDefault(activity, nativeAd.getImageList().get(0).getImageUrl(), new ImageLoader.ImageLoadCallback() {
            @Override
            public void onLoadFail(String url, String reason) {
                LogHelper.debug(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{  }, 41));
                finishAd(false);
            }

            @Override
            public void onLoadSuccess(String url, Bitmap bitmap) {
                // If the overlay was dismissed during the download, showAd finds rootLayout null
                // and does nothing.
                showAd(activity,nativeAd,bitmap);
                LogHelper.debugPlain(HeadlineAdAdapter.TAG,StringDecoder.decodeString(new byte[]{  }, 63));
            }
        });
    }
}
