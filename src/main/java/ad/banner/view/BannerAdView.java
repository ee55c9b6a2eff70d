/*
 * Base banner view that turns a NativeAdInfo into display resources and reports when the ad is
 * ready. setAdResources picks a source in this order: the ad info's media view, a bitmap the ad
 * info already holds, or an image fetched by URL through ImageLoader2. The two immediate paths
 * only set resourcesSet, so prepareAd must run afterwards to bind the view and notify. The
 * fetched-image path does that binding and notifying itself when the load succeeds. notifyAdLoaded
 * updates the AdItem and then hands this view to the ActivityHook or, without one, to
 * AdLayerManager.
 */
package ad.banner.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.axh.mfsmxc.R;
import com.mv.bl.StringDecoder;

import ad.bridge.ActivityHook;
import app.sdk.ad.nativead.view.FragmentBase;
import ad.bridge.AdItem;
import ad.bridge.AdLayerManager;
import app.image.loader2.ImageLoader2;
import app.sdk.core.base.display.DensityUtil;
import app.nativead.core.AdDownloadListener;
import app.nativead.core.NativeAdInfo;
import app.nativead.core.ViewBinder;
import app.util3.LogHelper;
import sdk.common.strings.codec.impl.StringCodec;

import java.util.List;

/**
 * The fields adItem, nativeAdInfo, builder, slot and resourcesSet are not declared here and come
 * from FragmentBase or its ancestors.
 */
public abstract class BannerAdView extends FragmentBase {

    public BannerAdView(@NonNull Context context, NativeAdInfo adInfo) {
        this(context, null,adInfo);
    }

    public BannerAdView(@NonNull Context context, @Nullable AttributeSet attrs, NativeAdInfo adInfo) {
        this(context, attrs, 0, adInfo);
    }

    /**
     * When shouldLoadOnCreate is true, loading starts during construction with a null
     * ActivityHook. A later successful image load then passes that null to notifyAdLoaded, which
     * routes the event to AdLayerManager.
     */
    public BannerAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, NativeAdInfo adInfo) {
        super(context, attrs, defStyleAttr, adInfo);
        if (shouldLoadOnCreate()) {
            setAdResources(null);
        }
    }

    /**
     * The image is center-cropped and tagged. With a null bitmap, the view shows only a fixed
     * background color as a placeholder.
     */
    public  ImageView createImageView(Context context, Bitmap iv){
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setTag(StringDecoder.decode(new byte[]{}, 192));
        if (iv != null) {
            imageView.setImageBitmap(iv);
        } else {
            imageView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 201)));
        }
        return imageView;
    }

    /**
     * Only negative configured values are replaced. For example, -1 becomes 1000, while 0 and
     * positive values are returned unchanged.
     */
    public int getLoadTimeout(AdItem adItem) {
        int timeout = adItem.getInt(StringDecoder.decode(new byte[]{}, 80));
        if (timeout < 0) {
            timeout = 1000;
        }
        return timeout;
    }

    /**
     * Does nothing until setAdResources has marked resources as set. A null builder skips view
     * binding but still notifies.
     */
    @Override
    public void prepareAd(ActivityHook activityHook) {
        if(resourcesSet){
            if(builder!=null) {
                registerView(builder.build());
            }
            notifyAdLoaded(activityHook, getTypeTag());
        }
    }

    @Override
    public void notifyAdLoaded(ActivityHook activityHook, String typeTag) {
        // A null adItem skips all load callbacks, but the view event below is still dispatched.
        if (adItem != null) {
            adItem.onLoaded();
            adItem.onReady();
            // A callback id of -1 means no success callback is sent, and a notify-fail event is
            // reported instead.
            if (adItem.getCallbackId() != -1) {
                // notifyLoadSuccess fires only when none of the five configured values matches its
                // constant, ignoring case. Any single match suppresses it, although onLoaded and
                // onReady have already run.
                if (!StringDecoder.decode(new byte[]{}, 96).equalsIgnoreCase(adItem.getString(StringCodec.decode(new byte[]{}, 151)))) {
                    if (!StringDecoder.decode(new byte[]{}, 64).equalsIgnoreCase(adItem.getString(StringCodec.decode(new byte[]{}, 134)))) {
                        if (!StringCodec.decode(new byte[]{}, 54).equalsIgnoreCase(adItem.getString(StringDecoder.decode(new byte[]{}, 44)))) {
                            if (!StringDecoder.decode(new byte[]{}, 225).equalsIgnoreCase(adItem.getString(StringDecoder.decode(new byte[]{}, 252)))) {
                                if (!StringCodec.decode(new byte[]{}, 147).equalsIgnoreCase(adItem.getString(StringCodec.decode(new byte[]{}, 29)))) {
                                    adItem.notifyLoadSuccess();
                                }
                            }
                        }
                    }
                }
            } else {
                AdItem.reportEvent(adItem.getString(StringDecoder.decode(new byte[]{}, 246)), AdItem.AdEvent.EVENT_NOTIFY_FAIL, adItem.getReportExtras());
            }
        }
        // Exceptions thrown while dispatching the view event are logged and never reach the
        // caller.
        try {
            if (activityHook != null) {
                activityHook.onViewEvent(this, typeTag);
            } else {
                AdLayerManager.getInstance().showAdEvent(this, typeTag);
            }
        } catch (Exception e) {
            LogHelper.logDebugWithThrowable(StringDecoder.decode(new byte[]{}, 119), StringDecoder.decode(new byte[]{}, 191), e);
        }
    }

    /**
     * Returns the first non-empty entry of the URL list, so ["", "b"] yields "b". When no entry
     * qualifies, it falls back to the single-URL getter, whose result may still be null or empty.
     */
    public String getImageUrl() {
        if(nativeAdInfo==null){
            return null;
        }
        List<String> urls = nativeAdInfo.getImageUrls();
        String imageUrl = null;
        if(urls!=null &&urls.size()>0){
            for(String t: urls){
                if(!TextUtils.isEmpty(t)){
                    imageUrl = t;
                    break;
                }
            }
        }
        if(imageUrl==null) {
            imageUrl = nativeAdInfo.getImageUrl();
        }
        return imageUrl;
    }

    public void loadImage(String imageUrl, ImageLoader2.ImageLoadListener listener) {
        ImageLoader2.getInstance().loadBitmap(getContext(), imageUrl, listener);
    }

    /**
     * The two binding steps sit in separate try blocks, so a failure in bindView does not skip
     * bindContainer. A ClassCastException from either cast is caught and logged in the same way.
     */
    @Override
    public void registerView(ViewBinder viewBinder) {
        try {
            nativeAdInfo.bindView(viewBinder, slot, (FrameLayout.LayoutParams) viewBinder.getLayoutView().getLayoutParams());
        } catch (Exception e) {
            LogHelper.logDebugWithThrowable(StringCodec.decode(new byte[]{}, 41), StringCodec.decode(new byte[]{}, 185), e);
        }
        try {
            nativeAdInfo.bindContainer((ViewGroup) viewBinder.getLayoutView(), slot, viewBinder.getLayoutView().getLayoutParams());
        } catch (Exception e) {
            LogHelper.logDebugWithThrowable(StringDecoder.decode(new byte[]{}, 202), StringCodec.decode(new byte[]{}, 54), e);
        }
    }

    /**
     * Success on the two immediate branches only marks resources as set, and the caller must still
     * call prepareAd. The fetched-image branch completes asynchronously and notifies on its own.
     */
    @Override
    public void setAdResources(ActivityHook activityHook) {
        View mediaView = nativeAdInfo.getMediaView();
        if (mediaView != null) {
            // An Android View can have only one parent, so the media view is detached before it is
            // placed again. Otherwise adding it elsewhere would throw.
            if (mediaView.getParent() != null) {
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            }
            resourcesSet = true;
            setMediaViewParams(mediaView);
        } else {
            String imageUrl = getImageUrl();
            if (nativeAdInfo.getImageBitmap() != null) {
                resourcesSet = true;
                setImageViewParams(nativeAdInfo.getImageBitmap());
            } else {
                // With no bitmap and no URL, failure is reported by callback or by event, and
                // resourcesSet stays false, so a later prepareAd does nothing.
                if (TextUtils.isEmpty(imageUrl)) {
                    if (adItem.getCallbackId() != -1) {
                        adItem.notifyLoadFail(StringCodec.decode(new byte[]{}, 169), StringDecoder.decode(new byte[]{}, 253), "", "");
                    } else {
                        AdItem.reportEvent(adItem.getString(StringDecoder.decode(new byte[]{}, 124)), AdItem.AdEvent.EVENT_LOAD_FAIL, adItem.getReportExtras());
                    }
                } else {
                    loadImage(imageUrl, new ImageLoader2.ImageLoadListener() {
                        @Override
                        public void onLoadFail(String err, String msg) {
                            // adItem is read when the callback runs rather than when the load
                            // started, so a null at that point is only logged.
                            if (adItem == null) {
                                LogHelper.debug(StringDecoder.decode(new byte[]{}, 92), StringCodec.decode(new byte[]{}, 96));
                                return;
                            }
                            if (adItem.getCallbackId() != -1) {
                                adItem.notifyLoadFail(StringDecoder.decode(new byte[]{}, 46), msg, "", "");
                            } else {
                                AdItem.reportEvent(adItem.getString(StringDecoder.decode(new byte[]{}, 218)), AdItem.AdEvent.EVENT_LOAD_FAIL, adItem.getReportExtras());
                            }
                        }

                        @Override
                        public void onLoadSuccess(String url, Bitmap data) {
                            if (adItem == null) {
                                LogHelper.debug(StringDecoder.decode(new byte[]{}, 1), StringCodec.decode(new byte[]{}, 200));
                                return;
                            }
                            // A null or recycled bitmap cannot be drawn, so each is reported as a
                            // load failure and nothing is displayed.
                            if (data == null) {
                                adItem.notifyLoadFail(StringDecoder.decode(new byte[]{}, 71), StringCodec.decode(new byte[]{}, 120), "", "");
                                return;
                            }
                            if (data.isRecycled()) {
                                adItem.notifyLoadFail(StringDecoder.decode(new byte[]{}, 234), StringCodec.decode(new byte[]{}, 215), "", "");
                                return;
                            }
                            // Storing the bitmap on the ad info means a later setAdResources call
                            // takes the held-bitmap branch instead of loading the image again.
                            nativeAdInfo.setImageBitmap(data);
                            resourcesSet = true;
                            setImageViewParams(data);
                            // This repeats prepareAd's work, because the image arrives after any
                            // earlier prepareAd call has already found resourcesSet false.
                            if (builder != null) {
                                registerView(builder.build());
                            }
                            notifyAdLoaded(activityHook, getTypeTag());
                        }
                    });
                }
            }
        }
    }

    /**
     * Keeps the download button label in step with the download state. A null TextView turns every
     * callback into a no-op.
     */
    public void setDownloadListener(TextView tvDownload) {
        nativeAdInfo.setDownloadListener(new AdDownloadListener.DownloadListener2() {
            @Override
            public void onInstalled() {
                if (tvDownload != null) {
                    tvDownload.setText(StringDecoder.decode(new byte[]{}, 94));
                }
            }

            @Override
            public void onProgress(int percent) {
                if (tvDownload != null) {
                    // The label is built as a fixed prefix, the raw percent, then a fixed suffix.
                    tvDownload.setText(StringCodec.decode(new byte[]{}, 59) + percent + StringDecoder.decode(new byte[]{}, 168));
                }
            }

            @Override
            public void onCompleted() {
                if (tvDownload != null) {
                    tvDownload.setText(StringDecoder.decode(new byte[]{},26));
                }
            }

            @Override
            public void onFailed(int progress, String msg) {
                // The ad's own button text is restored only when it is non-empty; otherwise the
                // last progress text stays on the button.
                if (tvDownload != null) {
                    if (!TextUtils.isEmpty(nativeAdInfo.getButtonText())) {
                        tvDownload.setText(nativeAdInfo.getButtonText());
                    }
                }
            }
        });
    }

    /**
     * Appends ad-mark views to the given row. When the source name contains a marker, nothing is
     * added. Otherwise an optional text label is added, followed by a logo image that is always
     * 15dp tall.
     */
    public void setGGLogo(LinearLayout flAdMark) {
        if (adItem != null && adItem.getSourceName().toLowerCase().contains(StringDecoder.decode(new byte[]{}, 191))) {
            return;
        }
        if (nativeAdInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(nativeAdInfo.getLogoText())) {
            TextView tvGg = new TextView(getContext());
            tvGg.setId(R.id.awl);
            tvGg.setBackgroundColor(Color.parseColor(StringCodec.decode(new byte[]{}, 90)));
            tvGg.setText(nativeAdInfo.getLogoText());
            tvGg.setPadding(DensityUtil.dpToPx(getContext(), 5f), 0, DensityUtil.dpToPx(getContext(), 5f), 0);
            tvGg.setGravity(Gravity.CENTER);
            tvGg.setTextColor(Color.WHITE);
            tvGg.setTextSize(10f);
            tvGg.setText(nativeAdInfo.getLogoText());
            LinearLayout.LayoutParams mlpTv = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            flAdMark.addView(tvGg, mlpTv);
        }
        int expHeight = DensityUtil.dpToPx(getContext(), 15f);
        ImageView ivLogo = new ImageView(getContext());
        // For example, a 200x50 logo with expHeight of 45px gives w = 200*45/50 = 180. Integer
        // division truncates any remainder.
        int w;
        if (nativeAdInfo.getLogoBitmap() != null) {
            // scale the logo width to the fixed height, keeping its aspect ratio
            w = (nativeAdInfo.getLogoBitmap().getWidth() * expHeight) / nativeAdInfo.getLogoBitmap().getHeight();
            ivLogo.setImageBitmap(nativeAdInfo.getLogoBitmap());
        } else {
            // Without a logo bitmap, a bundled drawable is used at a fixed 30dp width.
            w = DensityUtil.dpToPx(getContext(), 30f);
            ivLogo.setImageResource(R.drawable.uqx);
        }
        ivLogo.setId(R.id.h0i);
        // The height is converted again from 15dp here, so it equals expHeight.
        LinearLayout.LayoutParams mlp = new LinearLayout.LayoutParams(w, DensityUtil.dpToPx(getContext(), 15f));
        mlp.leftMargin = DensityUtil.dpToPx(getContext(), 10f);
        flAdMark.addView(ivLogo, mlp);
    }
}
