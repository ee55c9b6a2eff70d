/*
 * Shows a full-screen native ad overlay on top of the current activity. loadAd inflates the
 * overlay, starts the skip countdown and requests one native ad; when it arrives, an image URL is
 * picked and loaded, and showAd puts the bitmap into the view for the current orientation and
 * binds the ad views as click targets. Every way the overlay ends (skip tap, countdown end, no
 * image, image failure, no ad) goes through handleResult, which tells adListener if one is set and
 * then calls release to remove the views. The view fields and the loading and exposed flags are
 * shared by these asynchronous callbacks.
 */
package ad.banner.view2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.widgets.CountDownView;
import com.axh.mfsmxc.R;
import com.mv.bl.StringDecoder;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import ad.bridge.AdItem;
import ad.bridge.AdLayerManager;
import ads.express.util.Res;
import app.image.loader2.ImageLoader;
import ad.view.AdViewUtils;
import app.util3.LogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A single overlay is reached through a static instance; the view fields are only valid between
 * inflateViews and release.
 */
public class NativeAdOverlay {

    private CountDownView skipView;
    private ImageView portraitImage;
    private ImageView landscapeImage;
    private LinearLayout rootLayout;
    private RelativeLayout contentLayout;
    /**
     * Set once per load; it decides which of the two ImageViews receives the ad bitmap.
     */
    private boolean landscape;
    /**
     * When this is null, each event is reported through AdItem.report with the placement id
     * instead of a listener call.
     */
    private AdItem adListener = null;

    //是否在加载状态
    public boolean loading = false;

    /**
     * Set when the ad is exposed. A skip tap passes this value as the result, so skipping after
     * exposure counts as success and skipping before it counts as failure.
     */
    private boolean exposed = false;
    private String placementId;

    /**
     * The constructor stores itself in instance, so the bare new fills the field. Because the
     * constructor is public, this returns the most recently built object, not necessarily the only
     * one.
     */
    public static NativeAdOverlay getInstance() {
        if (instance == null) {
            new NativeAdOverlay();
        }
        return instance;
    }

    private static NativeAdOverlay instance;

    public NativeAdOverlay() {
        instance = this;
    }

    /**
     * 绑定跳过点击事件
     */
    private void bindSkipClick() {
        // Uses exposed rather than a fixed result so the outcome depends on whether the ad was
        // seen.
        skipView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handleResult(exposed);
            }

        });

    }

    /**
     * 添加开屏页面到窗口,广告结束则remove
     */
    private void inflateViews(Activity activity) {

        landscape = AdViewUtils.isLandscape(activity);

        // Inflated with no parent and then added as extra content filling the activity, so it sits
        // above the existing layout.
        rootLayout = (LinearLayout) activity.getLayoutInflater().inflate(Res.Layout.nativeOverlay, null);
        activity.addContentView(rootLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        contentLayout = (RelativeLayout) rootLayout.findViewById(Res.Id.contentLayout);

        skipView = (CountDownView) rootLayout.findViewById(R.id.fpj);

        // 开屏图片控件
        portraitImage = (ImageView) rootLayout.findViewById(R.id.zwq);

        // 开屏图片控件
        landscapeImage = (ImageView) rootLayout.findViewById(R.id.ftg);


        // Only onFinish ends the overlay, and it always reports success, whether or not the ad was
        // exposed.
        skipView.setCountDownTimerListener(new CountDownView.CountDownListener() {
            @Override
            public void onTick() {
                LogHelper.fmtDebugWithTrace(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 155), app.codec.strings.StringDecoder.decodeString(new byte[]{}, 128));
            }

            @Override
            public void onFinish() {
                LogHelper.fmtDebugWithTrace(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 221), StringDecoder.decodeString(new byte[]{}, 64));
                handleResult(true);

            }
        });

        bindSkipClick();

    }


    /**
     * 显示广告
     */
    private void showAd(NativeUnifiedADData ad, Bitmap bitmap) {

        // The image can arrive after a skip or countdown end has already run release and set
        // rootLayout to null. In that case nothing is shown or bound.
        if (rootLayout == null) {
            return;
        }
        skipView.start();
        // Keeps the skip view above its siblings so it stays tappable over the ad image.
        skipView.bringToFront();
        LogHelper.fmtDebugPlain(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 240)
                , app.codec.strings.StringDecoder.decodeString(new byte[]{}, 232) + landscape);

        // For example, with landscape true only landscapeImage gets the bitmap and portraitImage
        // stays empty.
        if (landscape) {
            landscapeImage.setImageBitmap(bitmap);
        } else {
            portraitImage.setImageBitmap(bitmap);
        }

        // INVISIBLE hides the layout but keeps its space, unlike GONE.
        contentLayout.setVisibility(View.INVISIBLE);


        // The container, both images and the extra layout are all registered, so a tap on any of
        // them counts as an ad click.
        List<View> clickableViews = new ArrayList<View>();
        NativeAdContainer ics = (NativeAdContainer) rootLayout.findViewById(R.id.e_d);
        clickableViews.add(ics);

        clickableViews.add(landscapeImage);
        clickableViews.add(portraitImage);

        RelativeLayout messView = (RelativeLayout) rootLayout.findViewById(R.id.qsq);
        clickableViews.add(messView);


        // onBind is called before the ad is bound, so the listener sees it first.
        if (adListener != null) {
            adListener.onBind();
        }

        // Binds against the same activity the overlay was inflated into in loadAd.
        ad.bindAdToView(AdLayerManager.getInstance().getActivity(), ics, null, clickableViews);
        ad.setNativeAdEventListener(new NativeADEventListener() {

            @Override
            public void onADExposed() {
                // Recorded so that a later skip tap reports success.
                exposed = true;
                if (adListener != null) {
                    adListener.onExposed();
                } else {
                    AdItem.report(StringDecoder.decodeString(new byte[]{}, 61), AdItem.AdEvent.slot, placementId);
                }

            }

            @Override
            public void onADStatusChanged() {
            }

            // An ad error is only passed on; it does not close the overlay.
            @Override
            public void onADError(AdError error) {
                if (adListener != null) {
                    adListener.onError("" + error.getErrorCode(), error.getErrorMsg());
                }
            }

            @Override
            public void onADClicked() {

                if (adListener != null) {
                    adListener.onClick();
                } else {
                    AdItem.report(StringDecoder.decodeString(new byte[]{}, 165), AdItem.AdEvent.CLICK, placementId);
                }

            }
        });
    }

    /**
     * 加载广告, 图片加载成功后将触发 onShow()
     *
     * @param posId 广告位ID
     * @param appId 媒体ID
     */

    public void loadAd(final String posId, String appId, String tp) {

        this.loading = true;
        LogHelper.fmtDebugPlain(StringDecoder.decodeString(new byte[]{}, 203), app.codec.strings.StringDecoder.decodeString(new byte[]{}, 68));

        // The SDK is set up with the app id before the ad manager is created.
        AdSdkInitializer.initAdSdk( appId);

        // Views are created before the request, so the countdown runs while the ad loads.
        // placementId is stored for the reports sent from showAd's callbacks.
        inflateViews(AdLayerManager.getInstance().getActivity());
        placementId = posId;
        //广点通
        NativeUnifiedAD mAdManager = new NativeUnifiedAD(AdLayerManager.getInstance().getApplication(),
                posId,
                new NativeADUnifiedListener() {
                    @Override
                    public void onADLoaded(List<NativeUnifiedADData> list) {
                        LogHelper.fmtDebugWithTrace(StringDecoder.decodeString(new byte[]{}, 179), StringDecoder.decodeString(new byte[]{}, 160));
                        // Only the first item is used. A null or empty list, or a null first item,
                        // ends the overlay as a failure.
                        if (list != null && list.size() > 0 && list.get(0) != null) {

                            AdItem.report(StringDecoder.decodeString(new byte[]{}, 152), AdItem.AdEvent.LOAD, posId);
                            final NativeUnifiedADData ad = list.get(0);

                            String url = null;

                            // The single image URL is preferred; otherwise the first entry of the
                            // image list is used. For example, a null URL with the list [a, b]
                            // gives a.
                            if (ad.getImgUrl() != null) {
                                url = ad.getImgUrl();
                            } else if (ad.getImgList().size() > 0 && ad.getImgList().get(0) != null) {
                                url = ad.getImgList().get(0);
                            } else {
                                LogHelper.fmtDebugPlain(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 29), StringDecoder.decodeString(new byte[]{}, 36));
                                handleResult(false);
                                return;
                            }

                            ImageLoader loader = new ImageLoader();
                            // Show is reported before showAd runs, so it is sent even when showAd
                            // returns early because the overlay was already released.
                            loader.loadImageDefault(AdLayerManager.getInstance().getApplication(), url, new ImageLoader.ImageLoadCallback() {
                                @Override
                                public void onLoadSuccess(String url, Bitmap bitmap) {
                                    LogHelper.fmtDebugPlain(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 78), app.codec.strings.StringDecoder.decodeString(new byte[]{}, 142));
                                    if (adListener != null) {
                                        adListener.onShow();
                                    } else {
                                        AdItem.report(StringDecoder.decodeString(new byte[]{}, 148), AdItem.AdEvent.SHOW, posId);
                                    }
                                    showAd(ad, bitmap);
                                }

                                @Override
                                public void onLoadFail(String url, String error) {
                                    LogHelper.fmtDebug(StringDecoder.decodeString(new byte[]{}, 67), StringDecoder.decodeString(new byte[]{}, 164));
                                    handleResult(false);
                                }
                            });
                            return;

                        } else {
                            handleResult(false);
                            return;
                        }
                    }

                    @Override
                    public void onNoAD(AdError error) {
                        // Combines the error code and message into one log entry.
                        String loadErrInfo = StringDecoder.decodeString(new byte[]{}, 54) + error.getErrorCode() + app.codec.strings.StringDecoder.decodeString(new byte[]{}, 55) + error.getErrorMsg();
                        LogHelper.fmtDebug(StringDecoder.decodeString(new byte[]{}, 67), loadErrInfo);
                        if (adListener != null) {
                            // The listener gets onNoAd here, and then onError and onFinish as well
                            // through handleResult(false).
                            adListener.onNoAd("" + error.getErrorCode(), error.getErrorMsg());
                        } else {
                            AdItem.report(StringDecoder.decodeString(new byte[]{}, 213), AdItem.AdEvent.FAIL, posId);
                        }
                        handleResult(false);
                    }
                });
        // Asks for one ad, which matches using only the first item.
        mAdManager.loadData(1);
        // The countdown starts at once. If it finishes before the image loads, handleResult(true)
        // releases the overlay and showAd later returns early.
        skipView.start();
        skipView.bringToFront();

    }


    /**
     * @param success 展示状态
     */
    private void handleResult(boolean success) {
        // With a listener, success calls onSuccess and clears exposed, and failure calls onError
        // with empty strings; onFinish follows in both cases. Without a listener only release
        // runs.
        if (adListener != null) {
            if (success)
            {
                adListener.onSuccess();
                exposed = false;
            }
            else {
                adListener.onError("","");
            }
            adListener.onFinish();
        }
        release();
    }

    /**
     * Public, so callers can close the overlay directly. Setting rootLayout to null is what makes
     * a later showAd do nothing.
     */
    public void release(){

        this.loading = false;
        AdViewUtils.removeView(rootLayout);
        rootLayout = null;
    }
}
