package ad.banner.view2;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.axh.mfsmxc.R;
import com.velraria.DeviceOverlayView;
import com.mv.bl.StringDecoder;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import ad.bridge.AdItem;
import ad.bridge.AdLayerManager;
import ads.box.config.AdConfig;
import app.ads.sdk.internal.modules.ReportSenderHolder;
import app.nativead.core.NativeAdInfo;
import app.strings.StringCipher;
import app.util3.LogHelper;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class NativeAdManager {
    private String logPrefix = StringDecoder.decode(new byte[]{}, 144);
    private final SparseArray<NativeUnifiedADData> ads = new SparseArray<>();
    private float aspectRatio = 1.0f;
    // Breadth-first search for the first MediaView below the given view
    private MediaView findMediaView(View view) {
        List<View> queue = new ArrayList<>();
        queue.add(view);
        while (!queue.isEmpty()) {
            View current = queue.remove(0);
            if (current instanceof MediaView) {
                return (MediaView) current;
            }
            if (current instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) current;
                int count = group.getChildCount();
                for (int i = 0; i < count; i++) queue.add(group.getChildAt(i));
            }
        }
        return null;
    }

    private void bindAdViews(final ViewGroup container, List<View> clicks,
                             final NativeUnifiedADData data, final AdItem item, final NativeAdInfo info) {
        ViewGroup.LayoutParams lp = container.getLayoutParams();
        final NativeAdContainer adContainer = new NativeAdContainer(AdLayerManager.getInstance().getApplication());
        adContainer.setLayoutParams(new FrameLayout.LayoutParams(lp.width, lp.height));
        ads.remove(item.getId());
        clicks.clear();
        // Moves every child of the container into the ad container, keeping their order
        for (int i = 0; container.getChildCount() > 0; i++) {
            View child = container.getChildAt(0);
            ViewGroup.LayoutParams childLp = child.getLayoutParams();
            container.removeView(child);
            adContainer.addView(child, i, childLp);
            if (!(child instanceof pl.droidsonroids.gif.GifImageView) && !(child instanceof DeviceOverlayView) && !child.isClickable()) clicks.add(child);
        }
        container.addView(adContainer);
        final String doesNot = item.getExtra(StringDecoder.decode(new byte[]{}, 218));
        String extraLog = StringDecoder.decode(new byte[]{}, 99)
                + item.getExtra(StringDecoder.decode(new byte[]{}, 61));
        LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 131), extraLog);
        if (item.getExtra(StringCipher.decode(new byte[]{}, 161)).equals(StringDecoder.decode(new byte[]{}, 163))
                && item.getExtra(StringCipher.decode(new byte[]{}, 128)).equals(StringDecoder.decode(new byte[]{}, 233))
                && TextUtils.isEmpty(doesNot)) {
            adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    for (int i = 0; i < adContainer.getChildCount(); i++) {
                        View child = adContainer.getChildAt(i);
                        if (child instanceof ImageView) {
                            DisplayMetrics metrics = AdLayerManager.getInstance().getApplication().getResources().getDisplayMetrics();
                            int height;
                            if (item.getExtraInt(StringCipher.decode(new byte[]{}, 13)) > 0) {
                                height = item.getExtraInt(StringDecoder.decode(new byte[]{}, 203));
                            } else {
                                height = Math.min(metrics.widthPixels, metrics.heightPixels);
                            }
                            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(-2, -2);
                            flp.gravity = Gravity.LEFT | Gravity.BOTTOM;
                            flp.setMargins(0, 0, 0, height  * 3 / 16);
                            child.setLayoutParams(flp);
                        }
                    }
                }
            });
        }
        if(item.getExtra(StringCipher.decode(new byte[]{}, 226)).equals(StringCipher.decode(new byte[]{}, 28))
                && item.getExtra(StringCipher.decode(new byte[]{}, 54)).equals(StringDecoder.decode(new byte[]{}, 129))
                && TextUtils.isEmpty(doesNot)) {
            adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 60), StringCipher.decode(new byte[]{}, 190));
                    adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    for (int i = 0; i < adContainer.getChildCount(); i++) {
                        View child = adContainer.getChildAt(i);
                        if (child instanceof ImageView) {
                            LogHelper.debugPlain(StringCipher.decode(new byte[]{}, 156), StringCipher.decode(new byte[]{}, 52));
                            DisplayMetrics metrics = AdLayerManager.getInstance().getApplication().getResources().getDisplayMetrics();
                            int height;
                            if (item.getExtraInt(StringDecoder.decode(new byte[]{}, 253)) > 0) {
                                height = item.getExtraInt(StringDecoder.decode(new byte[]{}, 240));
                            } else {
                                height = Math.min(metrics.widthPixels, metrics.heightPixels);
                            }
                            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(-2, -2);
                            flp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                            flp.setMargins(0, 0, height / 40, height * 9 / 40);
                            child.setLayoutParams(flp);
                        }
                    }
                }
            });
        }
        if (item.getExtra(StringDecoder.decode(new byte[]{}, 86)).equals(StringDecoder.decode(new byte[]{}, 133))
                && item.getExtra(StringCipher.decode(new byte[]{}, 208)).equals(StringDecoder.decode(new byte[]{}, 228))
                && TextUtils.isEmpty(doesNot)) {
            adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    for (int i = 0; i < adContainer.getChildCount(); i++) {
                        View child = adContainer.getChildAt(i);
                        if (child instanceof ImageView) {
                            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(-2, -2);
                            flp.gravity = Gravity.LEFT | Gravity.BOTTOM;
                            flp.setMargins(0, 0, 0, adContainer.getHeight()  * 5 / 64);
                            child.setLayoutParams(flp);
                        }
                    }
                }
            });
        }
        if (item.getExtra(StringDecoder.decode(new byte[]{}, 255))
                .equals(StringDecoder.decode(new byte[]{}, 53))
                && TextUtils.isEmpty(doesNot)) {
            adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    View viewById = adContainer.findViewById(R.id.h0i);
                    ViewGroup screenView = adContainer.findViewById(R.id.pqd);
                    if (viewById != null) {
                        viewById.setVisibility(View.INVISIBLE);
                    }
                    adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    for (int i = 0; i < adContainer.getChildCount(); i++) {
                        View child = adContainer.getChildAt(i);
                        if (child instanceof ImageView) {
                            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(-2, -2);
                            flp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                            if (child.getParent() != null){
                                ((ViewGroup)child.getParent()).removeView(child);
                            }
                            child.setLayoutParams(flp);
                            screenView.addView(child, flp);
                        }
                    }
                }
            });
        }
        data.bindAdToView(container.getContext(), adContainer, null, clicks);
        if (data.getAdPatternType() == 2) {
            VideoOption.Builder builder = new VideoOption.Builder();
            builder.setAutoPlayMuted(!item.getType().equals(StringCipher.decode(new byte[]{}, 222)));
            builder.setDetailPageMuted(true);
            builder.setAutoPlayPolicy(1);
            builder.setEnableDetailPage(false);
            builder.setNeedCoverImage(true);
            builder.setNeedProgressBar(true);
            data.bindMediaView(findMediaView(container), builder.build(), new NativeADMediaListener() {
                @Override
                public void onVideoClicked() {
                    String logs = StringDecoder.decode(new byte[]{}, 220) + item.getId();
                    LogHelper.debugWithTrace(StringCipher.decode(new byte[]{}, 30), logs);
                    item.reportClick();
                }

                @Override
                public void onVideoCompleted() {
                    String logs = StringDecoder.decode(new byte[]{}, 194) + item.getId();
                    LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 154), logs);
                    if (info.getMediaListener() != null) {
                        info.getMediaListener().onVideoAdComplete();
                    }
                }

                @Override
                public void onVideoError(AdError error) {
                    String logs = StringCipher.decode(new byte[]{}, 211) + item.getId() + StringDecoder.decode(new byte[]{}, 183) + error.getErrorCode() + StringCipher.decode(new byte[]{}, 73) + error.getErrorMsg();
                    LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 14), logs);
                }

                @Override
                public void onVideoInit() {
                    String logs = StringCipher.decode(new byte[]{}, 80) + item.getId();
                    LogHelper.debugWithTrace(StringCipher.decode(new byte[]{}, 172), logs);
                }

                @Override
                public void onVideoLoading() {
                    String logs = StringDecoder.decode(new byte[]{}, 188) + item.getId();
                    LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 206), logs);
                }

                @Override
                public void onVideoReady() {
                    String logs = StringDecoder.decode(new byte[]{}, 42) + item.getId();
                    LogHelper.debugWithTrace(StringCipher.decode(new byte[]{}, 40), logs);
                    if (info.getMediaListener() != null) {
                        info.getMediaListener().onVideoLoad();
                    }
                }

                @Override
                public void onVideoStart() {
                    String logs = StringCipher.decode(new byte[]{}, 22) + item.getId();
                    LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 216), logs);
                    if (info.getMediaListener() != null) {
                        info.getMediaListener().onVideoAdStartPlay();
                    }
                }

                @Override
                public void onVideoPause() {
                    String logs = StringCipher.decode(new byte[]{}, 88) + item.getId();
                    LogHelper.debugWithTrace(StringCipher.decode(new byte[]{}, 30), logs);
                    if (info.getMediaListener() != null) {
                        info.getMediaListener().onVideoAdPaused();
                    }
                }

                @Override
                public void onVideoStop() {
                    String logs = StringDecoder.decode(new byte[]{}, 223) + item.getId();
                    LogHelper.debugWithTrace(StringCipher.decode(new byte[]{}, 17), logs);
                }

                @Override
                public void onVideoResume() {
                    String logs = StringDecoder.decode(new byte[]{}, 73) + item.getId();
                    LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 157), logs);
                }

                @Override
                public void onVideoLoaded(int total) {
                    String durationLabel = StringCipher.decode(new byte[]{}, 68) + total;
                    LogHelper.debugWithTrace(StringCipher.decode(new byte[]{}, 225), durationLabel);
                }
            });
            data.startVideo();
        }
    }

    private void handleAppStatus(NativeUnifiedADData data, NativeAdInfo info) {
        if (data == null) return;
        int status = data.getAppStatus();
        if (status != 1) {
            if (status == 4) {
                if (info != null && info.getDownloadListener() != null) {
                    info.getDownloadListener().onProgress(data.getProgress());
                }
                return;
            } else if (status != 8) {
                return;
            }
            if (info != null && info.getDownloadListener() != null) {
                info.getDownloadListener().onCompleted();
            }
            return;
        }
        if (info != null && info.getDownloadListener() != null) {
            info.getDownloadListener().onInstalled();
        }
    }

    public void releaseAd(AdItem item) {
        if (item == null) return;
        if (item.isBidding() && ads.get(item.getId()) != null) {
            ads.get(item.getId())
                    .sendLossNotification(AdConfig.randomScaled(ads.get(item.getId()).getECPM()),
                            1, StringCipher.decode(new byte[]{}, 175));
        }
        ads.remove(item.getId());
    }

    public void destroyAd(AdItem item) {
        item.release();
    }

    public boolean isAppInstalled(String pkg) {
        if (TextUtils.isEmpty(pkg)) return false;
        if (ReportSenderHolder.splashAdManager != null && EventReporter.seenKeys.containsKey(pkg)) {
            String pName = EventReporter.seenKeys.get(pkg);
            String debug = StringDecoder.decode(new byte[]{}, 30) + pName;
            LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 90), debug);
            return !TextUtils.isEmpty(pName) && ReportSenderHolder.splashAdManager != null && ReportSenderHolder.splashAdManager.isSupported(pName);
        }
        LogHelper.debugWithTrace(StringCipher.decode(new byte[]{}, 153), StringDecoder.decode(new byte[]{}, 138));
        return false;
    }

    public void loadNativeAd(AdItem item) {
        String logs = StringDecoder.decode(new byte[]{}, 111) + item.getPosId();
        LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 28), logs);
        NativeUnifiedAD nativeAD = new NativeUnifiedAD(AdLayerManager.getInstance().getApplication(), item.getPosId(), new AdLoadListener(this, item));
        nativeAD.setMinVideoDuration(5);
        nativeAD.setMaxVideoDuration(60);
        nativeAD.loadData(1);
    }

    public static SparseArray getAds(NativeAdManager manager) { return manager.ads; }
    public static float setAspectRatio(NativeAdManager manager, float ratio) { manager.aspectRatio = ratio; return ratio; }
    public static float getAspectRatio(NativeAdManager manager) { return manager.aspectRatio; }
    public static String getLogPrefix(NativeAdManager manager) { return manager.logPrefix; }

    public static void bindAdViewsFor(NativeAdManager manager, ViewGroup container, List clicks,
                                      NativeUnifiedADData data, AdItem item, NativeAdInfo info) {
        manager.bindAdViews(container, clicks, data, item, info);
    }

    public static void handleAppStatusFor(NativeAdManager manager, NativeUnifiedADData data, NativeAdInfo info) {
        manager.handleAppStatus(data, info);
    }

    // Replaces the alpha channel of every pixel with the given opacity percentage
    public static Bitmap setBitmapAlpha(Bitmap source, int percent) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, source.getWidth(), 0, 0, source.getWidth(), source.getHeight());
        int color = percent * 255 / 100;
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = color << 24 | (pixels[i] & 0xFFFFFF);
        }
        return Bitmap.createBitmap(pixels, source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
    }
}
