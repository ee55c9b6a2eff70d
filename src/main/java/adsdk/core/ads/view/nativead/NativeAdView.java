/*
 * Shows a native ad as a floating, self-positioned card. initViews picks one of several layouts
 * from the ad item's layout id, inflates it, binds title, description and call-to-action text, and
 * registers the child view ids with a ViewBinder builder. shouldLoadOnCreate then works out the
 * card's width, height and margins from the item's configuration and screen size, and writes the
 * results back into the item's extras. notifyAdLoaded decides when the close button appears, and
 * setImageViewParams or setMediaViewParams fill the media frame over a cropped background with an
 * overlay. The child view fields that initViews fills are read by every later method, and
 * blurBitmap is released in closeAd.
 */
package adsdk.core.ads.view.nativead;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.axh.mfsmxc.R;
import com.ads.AspectRatioFrameLayout;
import com.mv.bl.StringDecoder;

import app.res.ids.ResourceIds;
import ad.bridge.AdItem;
import ad.bridge.AdLayerManager;
import ad.bridge.ActivityHook;
import app.nativead.core.AdDownloadListener;
import app.nativead.core.NativeAdInfo;
import app.nativead.core.ViewBinder;
import ad.banner.view.BannerAdView;
import app.mirelio.WeightedPicker;
import app.sdk.core.base.display.DensityUtil;
import ad.view.AdViewUtils;
import app.image.loader2.ImageLoader2.ImageLoadListener;
import app.util3.DeviceInfoUtil;
import app.util3.IntPair;
import app.util3.LogHelper;
import com.bumptech.glide.Glide;
import adsdk.lib.text.codec.impl.TextDecoder;

/**
 * 横幅广告的视图，实现了广告绘制和事件回调
 *
 */
public class NativeAdView extends BannerAdView {
    private static final String LOG_TAG = StringDecoder.decodeString(new byte[]{}, 101);

    /**
     * Set to INVISIBLE in initViews and made visible or GONE only in notifyAdLoaded; it is
     * dereferenced without a null check, so every layout resource must contain this id.
     */
    private ImageView closeButton;
    /**
     * Frame that receives the background, the overlay and the ad image or media view; like
     * closeButton it is used without a null check.
     */
    private AspectRatioFrameLayout mediaView;
    private TextView appNameView;
    private TextView sponsorView;
    private TextView ratingView;
    private TextView privacyView;
    private TextView descView;
    private TextView infoView;
    private TextView ctaView;
    private TextView actionView;
    private TextView headlineView;
    /**
     * Inflated layout that holds every child view below; it is attached to this view at the end of
     * initViews.
     */
    private ViewGroup rootView;
    private ImageView iconView;
    private LinearLayout ggLogoLayout;


    private boolean isPortrait;
    private boolean isLoaded;
    /**
     * Display size in pixels taken from the default display in initViews; shouldLoadOnCreate reads
     * it through this. for horizontal centering and the full-screen case, next to its own locals
     * of the same name from DeviceInfoUtil.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Layout resource chosen by resolveLayoutRes; it must be set before initViews inflates
     * rootView.
     */
    private int layoutRes;
    /**
     * Margins in pixels from the configuration, possibly adjusted in shouldLoadOnCreate and then
     * stored back as extras.
     */
    private int leftMargin;
    private int topMargin;
    /**
     * Layout id of the ad item, reset to 0 for unknown ids; it selects both the inflated layout
     * and the sizing branch in shouldLoadOnCreate.
     */
    private int layoutType;
    private int spareCount;
    /**
     * Final card size in pixels; the height starts equal to the width (square) and is changed only
     * by layout types 1 and 3.
     */
    private int layoutWidth;
    private int layoutHeight;
    private ActivityHook adHost;
    /**
     * Bitmap owned by this view, either a copy made in setImageViewParams or the image loaded in
     * setupBackground; closeAd recycles it.
     */
    private Bitmap blurBitmap;//背景图

    /**
     * Wired to infoView in bindInfoText, so a tap there is reported as an ACTION click together
     * with the tapped view.
     */
    private void onActionClick(View view) {
        nativeAdInfo.reportClick(AdDownloadListener.ClickEvent.Type.ACTION, view);
    }

    public NativeAdView(@NonNull Context context,
                       @NonNull NativeAdInfo mediaItem) {
        super(context, mediaItem);
    }

    @Override
    public String getTypeTag() {
        return StringDecoder.decodeString(new byte[]{}, 160);
    }

    /**
     * Decides how the close button appears once the ad has loaded. If the item's extras hold a
     * fixed flag value the button stays GONE; otherwise it is shown after getLoadTimeout
     * milliseconds, or at once when that value is zero or negative. Any exception is printed and
     * swallowed, so a failure leaves the button in its INVISIBLE state from initViews.
     */
    @Override
    public void notifyAdLoaded(ActivityHook adHost,String spareCount) {
        super.notifyAdLoaded(adHost,spareCount);
        try {
            ArrayMap<String, String> ext = this.adItem.getExtras();
            boolean inspiredAdForYou = false;
            // Empty or missing extras count as the flag being unset, which leads to the
            // delayed-close path.
            if (ext != null && ext.size() > 0) {
                String flag = ext.get(StringDecoder.decodeString(new byte[]{}, 53));
                if (TextUtils.equals(flag,
                        TextDecoder.decode(new byte[]{}, 204))) {
                    inspiredAdForYou = true;
                }
            }
            LogHelper.info(
                    TextDecoder.decode(new byte[]{}, 241),
                    TextDecoder.decode(new byte[]{}, 53)
                            + inspiredAdForYou);
            if (!inspiredAdForYou) {
                //延迟显示关闭按钮
                int timeout = getLoadTimeout(this.adItem);
                if (timeout > 0) {
                    // The no-argument Handler uses the calling thread's Looper, so the delayed
                    // runnable touches the view on the same thread that called this method.
                    Handler handler = new Handler();
                    Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            closeButton.setVisibility(VISIBLE);
                        }
                    };
                    handler.postDelayed(r, timeout);
                } else {
                    closeButton.setVisibility(VISIBLE);
                }
            } else {
                closeButton.setVisibility(GONE);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }


    }

    @Override
    public void closeAd() {
        // Calls super.closeAd first, then frees the bitmap; setting the field to null together
        // with the isRecycled check means a second close does nothing more.
        LogHelper.debug(StringDecoder.decodeString(new byte[]{}, 94),
                TextDecoder.decode(new byte[]{}, 91)
                        + adItem.getAdId());
        super.closeAd();
        if (blurBitmap != null && !blurBitmap.isRecycled()) {
            blurBitmap.recycle();
            blurBitmap = null;
        }
    }

    /**
     * 给主内容添加封面图和前景遮罩
     *
     * @param mediaView 主内容
     * @param bitmap    封面图
     */
    private void setupBackground(AspectRatioFrameLayout mediaView, Bitmap bitmap) {
        // With a bitmap, a center-cropped copy fills the frame and the overlay drawable is added
        // after it, stretched with FIT_XY; children added later draw on top, so the overlay covers
        // the image.
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            final ImageView contentImageView = createImageView(getContext(), bitmap);
            contentImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mediaView.addView(contentImageView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView frontImageView = new ImageView(this.getContext());
            frontImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            frontImageView.setImageResource(R.drawable.dp6);
            mediaView.addView(frontImageView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            // Without a bitmap, the ad's image URL is loaded into an empty image view placed under
            // the same overlay; with no URL either, only a solid background color is set.
            String url = this.getImageUrl();
            if (!TextUtils.isEmpty(url)) {//如果内容图为空，那就加载广告图
                final ImageView contentImageView = createImageView(getContext(), null);
                FrameLayout.LayoutParams centerImageParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.FILL_PARENT,
                        ViewGroup.LayoutParams.FILL_PARENT);
                centerImageParams.gravity = Gravity.CENTER;
                mediaView.addView(contentImageView, centerImageParams);

                ImageView frontImageView = new ImageView(this.getContext());
                frontImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                frontImageView.setImageResource(R.drawable.dp6);
                mediaView.addView(frontImageView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                final ImageLoadListener listener = new ImageLoadListener() {
                    @Override
                    public void onLoadFail(String adId, String errorReason) {
                        // The load finishes asynchronously, so a callback that arrives after
                        // adItem has been cleared logs and returns without touching the views.
                        if (NativeAdView.this.adItem == null) {
                            LogHelper.debug(StringDecoder.decodeString(new byte[]{}, 196),
                                    TextDecoder.decode(new byte[]{}, 55));
                            return;
                        }
                        LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 99),
                                StringDecoder.decodeString(new byte[]{}, 255) + errorReason);
                        // On failure the frame keeps its empty image view and gets a solid
                        // background color instead.
                        mediaView.setBackgroundColor(Color.parseColor(StringDecoder
                                .decodeString(new byte[]{}, 43)));
                    }

                    @Override
                    public void onLoadSuccess(String adId, Bitmap bmp) {
                        if (NativeAdView.this.adItem == null) {
                            LogHelper.debug(StringDecoder.decodeString(new byte[]{}, 47),
                                    TextDecoder.decode(new byte[]{}, 38));
                            return;
                        }
                        // A successful callback that carries no bitmap is handled like a failure:
                        // it sets a color and leaves the image view empty.
                        if (bmp == null) {
                            LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 61),
                                    TextDecoder.decode(new byte[]{}, 229));
                            mediaView.setBackgroundColor(Color.parseColor(
                                    TextDecoder.decode(new byte[]{}, 75)));
                            return;
                        }
                        LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 122),
                                StringDecoder.decodeString(new byte[]{}, 218));
                        // Keeping the loaded bitmap in blurBitmap hands its ownership to closeAd,
                        // which recycles it.
                        blurBitmap = bmp;
                        contentImageView.setImageBitmap(blurBitmap);
                    }

                };
                loadImage(url, listener);

            } else {
                mediaView.setBackgroundColor(Color.parseColor(StringDecoder
                        .decodeString(new byte[]{}, 229)));
            }
        }
        LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 183),
                StringDecoder.decodeString(new byte[]{}, 50));
    }

    /**
     * 设置相关点击事件
     */
    private void setupClicks() {
        // The empty listener makes the whole card clickable, so taps on its blank areas are
        // consumed here and do not reach views behind it.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
        // The CTA view is optional in some layouts; when it exists it gets the download listener.
        if (ctaView != null) {
            setDownloadListener(ctaView);
        }
    }

    /**
     * 启用配置布局
     */
    private void resolveLayoutRes() {
        // Maps layout ids 0 to 7 to layout resources, with 3 and 7 sharing one; any other id falls
        // back to type 0, and layoutType is rewritten so that the sizing switch in
        // shouldLoadOnCreate takes the same branch.
        layoutType = this.adItem.getLayoutId();
        switch (layoutType) {

            case 5:
                layoutRes = R.layout.ot;
                break;
            case 3:
            case 7:
                layoutRes = R.layout.hos;
                break;
            case 1:
                layoutRes = R.layout.it;
                break;
            case 0:
                layoutRes = R.layout.p_h;
                break;
            case 6:
                layoutRes = R.layout.wui;
                break;
            case 4:
                layoutRes = R.layout.r6l;
                break;
            case 2:
                layoutRes = R.layout.my1;
                break;
            default:
                layoutType = 0;
                layoutRes = R.layout.p_h;
                break;

        }

    }

    /**
     * 隐私政策点击事件
     */
    private void onPrivacyClick(View view) {
        // Wired to privacyView in bindInfoText; reports a PRIVACY click with the tapped view.
        nativeAdInfo.reportClick(AdDownloadListener.ClickEvent.Type.PRIVACY, view);
    }

    /**
     * 底部操作文字的点击事件
     */
    private void onBrandClick(View view) {
        // Wired to actionView in bindInfoText; reports a BRAND click with the tapped view.
        nativeAdInfo.reportClick(AdDownloadListener.ClickEvent.Type.BRAND, view);
    }

    /**
     * 绑定和广告相关的文字内容
     */
    private void bindInfoText() {
        // Fills the bottom info bar only when the ad has a non-empty title; otherwise the bar
        // keeps its layout-defined visibility and a message is logged.
        try {
            String title = nativeAdInfo.getTitle();
            if (!TextUtils.isEmpty(title)) {
                // Looked up by id in whichever layout was inflated; if one is missing,
                // findViewById returns null and the resulting exception is caught below, leaving
                // the rest of the bar unbound.
                RelativeLayout bottomLayout = this.rootView.findViewById(R.id.elm);
                appNameView = this.rootView.findViewById(R.id.f6l);
                sponsorView = this.rootView.findViewById(R.id.p_9);
                ratingView = this.rootView.findViewById(R.id.ggw);
                privacyView = this.rootView.findViewById(R.id.k9h);
                infoView = this.rootView.findViewById(R.id.pif);
                actionView = this.rootView.findViewById(R.id.cl9);
                bottomLayout.setVisibility(VISIBLE);
                //文字内容
                String desc = nativeAdInfo.getDesc();
                String buttonText = nativeAdInfo.getButtonText();
                // The title, description and button text go to appNameView, sponsorView and
                // ratingView respectively, whatever those names suggest.
                appNameView.setText(title);
                sponsorView.setText(desc);
                ratingView.setText(buttonText);
                LogHelper.debug(TextDecoder.decode(new byte[]{}, 218),
                        "" + StringDecoder.decodeString(new byte[]{}, 10) + title
                                + TextDecoder.decode(new byte[]{}, 217) + desc
                                + TextDecoder.decode(new byte[]{}, 126)
                                + buttonText);
                //隐私政策
                privacyView.setText(TextDecoder.decode(new byte[]{}, 90));
                privacyView.setOnClickListener(this::onPrivacyClick);

                infoView.setText(StringDecoder.decodeString(new byte[]{}, 68));
                infoView.setOnClickListener(this::onActionClick);

                actionView.setText(TextDecoder.decode(new byte[]{}, 138));
                actionView.setOnClickListener(this::onBrandClick);
            } else {
                LogHelper.debug(StringDecoder.decodeString(new byte[]{}, 112),
                        TextDecoder.decode(new byte[]{}, 108));
            }

        } catch (Throwable th) {
            th.printStackTrace();
            LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 140),
                    TextDecoder.decode(new byte[]{}, 17) + th);
        }
    }



    /**
     * 根据配置的尺寸信息计算广告视图的布局参数
     *
     * @return 布局参数是否有效
     */
    @Override
    public boolean shouldLoadOnCreate() {
        // Returns true when the card's size and position were worked out and applied, and false
        // when a configuration value can't be parsed or the top margin lies below the screen.
        try {
            LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 31),
                    StringDecoder.decodeString(new byte[]{}, 163)
                            + adItem.getAdId());
            // These locals, from DeviceInfoUtil, shadow the fields filled from the display in
            // initViews; both sets are used below.
            IntPair pair = DeviceInfoUtil.getScreenSize(AdLayerManager.getInstance().getApplication());
            int screenWidth = pair.getFirst();
            int screenHeight = pair.getSecond();

            // Integer.parseInt throws on a missing or non-numeric configuration value, which ends
            // in the catch block: an event is logged and false is returned.
            int sizeW = Integer.parseInt(this.adItem.getConfigValue(TextDecoder.decode(new byte[]{}, 38)));
            int sizeH = Integer.parseInt(this.adItem.getConfigValue(TextDecoder.decode(new byte[]{}, 192)));
            boolean isTablet = false;
            // A zero width or height means the size is left to the device: tablets take the full
            // screen width with a wrapped height, other devices a wrapped width with the full
            // screen height. isTablet also picks the square fallback size further down.
            if (sizeW == 0 || sizeH == 0) {
                isTablet = AdViewUtils.isTablet(getContext());
                if (isTablet) {
                    sizeW = screenWidth;
                    sizeH = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    sizeW = ViewGroup.LayoutParams.WRAP_CONTENT;
                    sizeH = screenHeight;
                }
            }
            String placementRuleValue = this.adItem.getConfigValue(StringDecoder.decodeString(new byte[]{}, 195));
            // The placement rule string is turned into an (x, y) pair of screen percentages; -1 in
            // a coordinate means it is unset, as the layout listener below shows.
            Pair<Integer,Integer> result = WeightedPicker.pickWeighted(placementRuleValue);
            int centerX = result.first;
            int centerY = result.second;

            // One percent of the screen in pixels, for converting percentages: a 1080-pixel-wide
            // screen gives 10.8.
            float perWidth = screenWidth / 100f;
            float perHeight = screenHeight / 100f;
            // Fixed margins used only when the percentages are unset and the placement matches
            // none of the named cases.
            int paddingW = Integer.parseInt(this.adItem.getConfigValue(TextDecoder.decode(new byte[]{}, 128)));
            int paddingH = Integer.parseInt(this.adItem.getConfigValue(StringDecoder.decodeString(new byte[]{}, 67)));

            //配置的宽度和边距
            layoutWidth = Integer.parseInt(this.adItem.getConfigValue(StringDecoder.decodeString(new byte[]{125, 20, 114, 11, 107}, 221)));
            leftMargin = Integer.parseInt(this.adItem.getConfigValue(StringDecoder.decodeString(new byte[]{110}, 211)));
            topMargin = Integer.parseInt(this.adItem.getConfigValue(TextDecoder.decode(new byte[]{43, 81, 61, 61, 10}, 180)));

            LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{-50, -85, -34, -99, -12, -66, -59, 24, 93, 124, 61, -61, -35, -2, -7, 25}, 36),
                    StringDecoder.decodeString(new byte[]{-61, -85, -58, -68, -11, -81, -99, 7, 78, 70, 73}, 38)
                            + adItem.getAdId());
            //屏幕宽高
            LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{-76, -47, -92, -25, -114, -60, -65, 98, 39, 6, 71, -71, -89, -124, -125, 99}, 5),
                    TextDecoder.decode(new byte[]{99, 120, 66, 103, 67, 71, 85, 49, 99, 76, 76, 50, 55, 114, 81, 61, 10}, 232)
                            + screenWidth);
            LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{-92, -63, -76, -9, -98, -44, -81, 114, 55, 22, 87, -87, -73, -108, -109, 115}, 45),
                    TextDecoder.decode(new byte[]{105, 101, 113, 97, 56, 112, 47, 80, 108, 86, 115, 83, 71, 85, 79, 117, 10}, 5)
                            + screenHeight);
            //宽高
            LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{94, 59, 78, 13, 100, 46, 85, -120, -51, -20, -83, 83, 77, 110, 105, -119}, 34),
                    TextDecoder.decode(new byte[]{122, 97, 84, 67, 117, 57, 115, 61, 10}, 165)
                            + sizeW);
            LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{30, 123, 14, 77, 36, 110, 21, -56, -115, -84, -19, 19, 13, 46, 41, -55}, 26),
                    StringDecoder.decodeString(new byte[]{24, 125, 22, 124, 28, 86}, 206)
                            + sizeH);
            //x ，y 是百分比
            LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{116, 17, 100, 39, 78, 4, 127, -94, -25, -58, -121, 121, 103, 68, 67, -93}, 229),
                    StringDecoder.decodeString(new byte[]{-9, -98, -14, -96, -48}, 68)
                            + centerX);
            LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{-68, -39, -84, -17, -122, -52, -73, 106, 47, 14, 79, -79, -81, -116, -117, 107}, 233),
                    StringDecoder.decodeString(new byte[]{53, 92, 48, 98, 19}, 225)
                            + centerY);
            LogHelper.debugPlain(TextDecoder.decode(new byte[]{101, 66, 49, 111, 75, 48, 73, 73, 99, 54, 55, 114, 121, 111, 116, 49, 97, 48, 104, 80, 114, 119, 61, 61, 10}, 3),
                    TextDecoder.decode(new byte[]{111, 56, 67, 119, 50, 76, 88, 108, 111, 65, 61, 61, 10}, 202)
                            + this.screenWidth);
            LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{30, 123, 14, 77, 36, 110, 21, -56, -115, -84, -19, 19, 13, 46, 41, -55}, 58),
                    TextDecoder.decode(new byte[]{52, 52, 68, 119, 109, 80, 87, 108, 47, 119, 61, 61, 10}, 18)
                            + this.screenHeight);
            // A card taller than the space below its top margin is shrunk to fit and centered
            // horizontally using the field screenWidth. Example: screenHeight 1080, topMargin 200,
            // layoutWidth 1000 gives 1200 > 1080, so layoutWidth becomes 880 and, with a width of
            // 1920, leftMargin becomes (1920 - 880) / 2 = 520.
            if (layoutWidth + topMargin > screenHeight) {
                //超出时收缩宽度并水平居中
                layoutWidth = screenHeight - topMargin;
                leftMargin = (this.screenWidth - layoutWidth) / 2;
            } else if (topMargin > screenHeight) {
                this.adItem.logEvent(StringDecoder.decodeString(new byte[]{-83, -100, -89}, 84),
                        TextDecoder.decode(new byte[]{81, 54, 89, 107, 108, 88, 106, 105, 86, 120, 105, 67, 89, 76, 101, 102, 87, 80, 99, 115, 76, 107, 100, 48, 84, 103, 61, 61, 10}, 101), "", "");
                this.resourcesSet = false;
                return false;
            }
            //保持正方形
            layoutHeight = layoutWidth;
            LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{-98, -5, -114, -51, -92, -18, -107, 72, 13, 44, 109, -109, -115, -82, -87, 73}, 202),
                    TextDecoder.decode(new byte[]{79, 86, 69, 56, 82, 104, 99, 61, 10}, 61)
                            + topMargin);
            LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{-44, -79, -60, -121, -18, -92, -33, 2, 71, 102, 39, -39, -57, -28, -29, 3}, 245),
                    TextDecoder.decode(new byte[]{84, 83, 86, 73, 77, 109, 73, 61, 10}, 223)
                            + leftMargin);
            LogHelper.debugPlain(TextDecoder.decode(new byte[]{118, 78, 109, 115, 55, 52, 98, 77, 116, 50, 111, 118, 68, 107, 43, 120, 114, 52, 121, 76, 97, 119, 61, 61, 10}, 105),
                    StringDecoder.decodeString(new byte[]{35, 75, 38, 92, 3}, 218)
                            + layoutWidth);
            LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{-4, -103, -20, -81, -58, -116, -9, 42, 111, 78, 15, -15, -17, -52, -53, 43}, 9),
                    StringDecoder.decodeString(new byte[]{37, 77, 32, 90, 26}, 179)
                            + layoutHeight);

            FrameLayout.LayoutParams wrapper = null;
            // A configured nonzero width gives exact layout params. A zero width gives a square of
            // the screen width on tablets or of the screen height otherwise, and the final margins
            // are left to the layout listener once the real size has been measured.
            if (layoutWidth != 0 && layoutHeight != 0) {
                wrapper = new FrameLayout.LayoutParams(layoutWidth, layoutHeight);
            } else {//宽高为自适应
                if (isTablet) {
                    wrapper = new FrameLayout.LayoutParams(screenWidth, screenWidth);
                } else {
                    wrapper = new FrameLayout.LayoutParams(screenHeight, screenHeight);
                }
                // The listener repositions the card after each layout pass in which its size
                // changed, so that the chosen point is its center.
                this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public int lastHeight = 0;
                    public int lastWidth = 0;
                    public int marginLeft;
                    public int marginTop;

                    @Override
                    public void onGlobalLayout() {
                        //尺寸未变化时不重新计算
                        if (lastHeight == getHeight() && lastWidth == getWidth()) {
                            return;
                        }
                        int perCentX = centerX;
                        int perCentY = centerY;
                        lastHeight = getHeight();
                        lastWidth = getWidth();
                        LogHelper.info(TextDecoder.decode(new byte[]{}, 207),
                                TextDecoder.decode(new byte[]{}, 241)
                                        + adItem.getPlacement()
                                        + this);
                        LogHelper.info(TextDecoder.decode(new byte[]{}, 136),
                                StringDecoder.decodeString(new byte[]{}, 58) + screenWidth);
                        LogHelper.info(StringDecoder.decodeString(new byte[]{}, 177),
                                StringDecoder.decodeString(new byte[]{}, 234) + screenHeight);
                        LogHelper.info(TextDecoder.decode(new byte[]{}, 147),
                                StringDecoder.decodeString(new byte[]{}, 45) + perCentX);
                        LogHelper.info(TextDecoder.decode(new byte[]{}, 46),
                                StringDecoder.decodeString(new byte[]{}, 183) + perCentY);
                        LogHelper.info(StringDecoder.decodeString(new byte[]{}, 156),
                                StringDecoder.decodeString(new byte[]{}, 84) + lastWidth);
                        LogHelper.info(TextDecoder.decode(new byte[]{}, 32),
                                StringDecoder.decodeString(new byte[]{}, 43) + lastHeight);
                        // When both percentages are unset, the placement chooses the point: one
                        // named placement uses 20% along the long axis (50% across), another 80%,
                        // and a center placement uses 50/50; any other placement uses the fixed
                        // padding margins. Each margin is the point minus half the card size, e.g.
                        // perHeight 19.2 × 20 = 384, minus a half height of 300 gives marginTop
                        // 84.
                        if (perCentX == -1 && perCentY == -1) {//都为 -1 时按位置类型计算，要偏移宽和高的一半
                            if (StringDecoder.decodeString(new byte[]{}, 248).equals(adItem.getPlacement())) {
                                if (screenHeight > screenWidth) {//竖屏
                                    perCentY = 20;
                                    perCentX = 50;
                                } else {//横屏
                                    perCentY = 50;
                                    perCentX = 20;
                                }
                                marginTop = (int) (perCentY * perHeight) - (int) (lastHeight / 2);
                                marginLeft = (int) (perCentX * perWidth) - (int) (lastWidth / 2);
                            } else if (StringDecoder.decodeString(new byte[]{}, 33).equals(adItem.getPlacement())) {
                                if (screenHeight > screenWidth) {//竖屏
                                    perCentY = 80;
                                    perCentX = 50;
                                } else {//横屏
                                    perCentY = 50;
                                    perCentX = 80;
                                }
                                marginTop = (int) (perCentY * perHeight) - (int) (lastHeight / 2);
                                marginLeft = (int) (perCentX * perWidth) - (int) (lastWidth / 2);

                            } else if (adItem.getPlacement().equals(StringDecoder.decodeString(new byte[]{}, 55))) {//中心
                                perCentX = 50;
                                perCentY = 50;
                                marginTop = (int) (perCentY * perHeight) - (int) (lastHeight / 2);
                                marginLeft = (int) (perCentX * perWidth) - (int) (lastWidth / 2);
                            } else {
                                marginTop = paddingH;
                                marginLeft = paddingW;
                            }

                        } else {
                            // An unset coordinate defaults to 50, and y is flipped so that it
                            // counts from the bottom edge. Example: y = 30 on a 1920-pixel-high
                            // screen gives 70 × 19.2 = 1344, and a 600-pixel-high card gets
                            // marginTop 1344 - 300 = 1044.
                            perCentY = perCentY == -1 ? 50 : perCentY;
                            perCentY = 100 - perCentY;
                            marginTop = (int) (perCentY * perHeight) - (int) (lastHeight / 2);//头部坐标
                            perCentX = perCentX == -1 ? 50 : perCentX;
                            marginLeft = (int) (perCentX * perWidth) - (int) (lastWidth / 2);//左部坐标
                        }
                        ViewGroup.LayoutParams params = NativeAdView.this.getLayoutParams();
                        // Only FrameLayout params carry the margins; other param types are set
                        // back unchanged.
                        if (params instanceof FrameLayout.LayoutParams) {
                            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) params;
                            frameParams.topMargin = marginTop;
                            frameParams.leftMargin = marginLeft;
                        }
                        LogHelper.info(TextDecoder.decode(new byte[]{}, 39),
                                TextDecoder.decode(new byte[]{}, 176) + perCentX);
                        LogHelper.info(TextDecoder.decode(new byte[]{}, 155),
                                TextDecoder.decode(new byte[]{}, 205) + perCentY);
                        LogHelper.info(StringDecoder.decodeString(new byte[]{}, 85),
                                StringDecoder.decodeString(new byte[]{}, 182) + marginLeft);
                        LogHelper.info(TextDecoder.decode(new byte[]{}, 205),
                                StringDecoder.decodeString(new byte[]{}, 60) + marginTop);
                        LogHelper.info(TextDecoder.decode(new byte[]{}, 37),
                                StringDecoder.decodeString(new byte[]{}, 129) + params.width);
                        LogHelper.info(TextDecoder.decode(new byte[]{}, 69),
                                TextDecoder.decode(new byte[]{}, 2) + params.height);
                        LogHelper.info(TextDecoder.decode(new byte[]{}, 57),
                                StringDecoder.decodeString(new byte[]{}, 95) + lastWidth);
                        LogHelper.info(TextDecoder.decode(new byte[]{}, 85),
                                StringDecoder.decodeString(new byte[]{}, 71) + lastHeight);

                        NativeAdView.this.setLayoutParams(params);
                    }
                });

            }


            // Applied now so the branches below start from the computed margins; they are applied
            // again after the switch, because layout type 1 zeroes the fields.
            wrapper.topMargin = topMargin;//距离上边距
            wrapper.leftMargin = leftMargin;//距离左边距
            // Layout types 4, 5 and 6 size the CTA relative to the card and then derive text sizes
            // from the CTA height. These layouts must contain ctaView and descView, since a null
            // here throws into the outer catch and the method returns false.
            if (layoutType > 3 && layoutType < 7) {
                //按布局类型调整按钮尺寸
                ViewGroup.LayoutParams params = ctaView.getLayoutParams();
                int w = params.width;
                int h = params.height;
                // Type 4 makes the CTA 3/7 of the card width and 4/9 of that high: a 700-pixel
                // card gives a 300 × 133 button.
                if (layoutType == 4) {
                    w = (layoutWidth * 3) / 7;
                    h = (w * 4) / 9;
                } else if (layoutType == 5) {
                    // Type 5 sets only the height, to a sixth of the card height, and keeps the
                    // layout's own width.
                    h = layoutHeight / 6;
                } else if (layoutType == 6) {
                    RelativeLayout.LayoutParams mediaParams = null;
                    try {
                        // Type 6 pushes the media frame down by a twentieth of the card height;
                        // the cast sits in its own try, so a media frame whose params are not
                        // RelativeLayout params is simply left alone.
                        mediaParams = (RelativeLayout.LayoutParams) mediaView.getLayoutParams();
                        mediaParams.topMargin = layoutHeight / 20;
                        mediaView.setLayoutParams(mediaParams);
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                    w = (layoutWidth * 3) / 7;
                    h = (w * 4) / 9;
                }
                // The layout height is only ever reduced to the computed height, never increased;
                // the width is always replaced.
                if (params.height > h) {
                    params.height = h;
                }
                params.width = w;
                // Text size comes from two fifths of the button height, using integer division,
                // converted by DensityUtil. The CTA is capped at 18, the description is not
                // capped, and the title, when present, gets 5 more.
                float textSize = DensityUtil.dpToPx(this.getContext(), (2 * params.height) / 5);
                ctaView.setTextSize(textSize > 18 ? 18 : textSize);
                ctaView.setLayoutParams(params);
                descView.setTextSize(textSize);
                TextView titleView = (TextView) rootView.findViewById(R.id.ayc);
                if (titleView != null) {
                    textSize = textSize + 5;
                    titleView.setTextSize(textSize);
                }
            } else {
                // Types 0 and 7, and any other id, scale pixel sizes against a 720-pixel reference
                // width. For a 720-pixel card: headline 30 px, description 33 px, icon 54 × 54,
                // CTA 360 × 132 (720 × 110 / 598 = 132.4, truncated), and CTA text 4/10 of the
                // converted 132.4.
                switch (layoutType) {
                    case 0:
                    case 7:
                    default:
                        if (headlineView != null) {
                            headlineView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                    (layoutWidth * 30) / 720);
                        }
                        if (descView != null) {
                            descView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                    (layoutWidth * 33) / 720);
                        }
                        if (iconView != null) {
                            ViewGroup.LayoutParams params = iconView.getLayoutParams();
                            params.width = (layoutWidth * 18 * 3) / 720;
                            params.height = params.width;
                            iconView.setLayoutParams(params);
                        }
                        if (ctaView != null) {
                            ViewGroup.LayoutParams params = ctaView.getLayoutParams();
                            params.width = layoutWidth / 2;
                            params.height = (layoutWidth * 110) / 598;
                            float textSize = DensityUtil.dpToPx(this.getContext(), (layoutWidth * 110f) / 598f);
                            ctaView.setTextSize((4 * textSize) / 10);
                            ctaView.setLayoutParams(params);
                        }
                        ImageView logoView = this.rootView.findViewById(R.id.g1e);
                        // The brand logo resource is loaded with Glide into the logo image of the
                        // inflated layout.
                        Glide.with(getContext()).load(ResourceIds.brandLogo).into(logoView);
                        break;
                    case 3:
                        // Type 3 makes the card 4:3 landscape, e.g. a 720-pixel width gives 540,
                        // and copies the height into layoutHeight so that the stored extras match.
                        wrapper.height = (wrapper.width * 3) / 4;
                        layoutHeight = wrapper.height;
                        if (headlineView != null) {
                            headlineView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                    (layoutWidth * 40) / 720);
                        }
                        if (descView != null) {
                            descView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                    (layoutWidth * 33) / 720);
                        }
                        if (ctaView != null) {
                            ViewGroup.LayoutParams params = ctaView.getLayoutParams();
                            params.width = layoutWidth / 2;
                            params.height = (layoutWidth * 110) / 598;
                            float textSize = DensityUtil.dpToPx(this.getContext(), (layoutWidth * 110f) / 598f);
                            ctaView.setTextSize((4 * textSize) / 10);
                            ctaView.setLayoutParams(params);
                        }
                        logoView = this.rootView.findViewById(R.id.g1e);
                        Glide.with(getContext()).load(ResourceIds.brandLogo).into(logoView);
                        break;
                    case 1:
                        //全屏图
                        wrapper.width = FrameLayout.LayoutParams.MATCH_PARENT;
                        wrapper.height = FrameLayout.LayoutParams.MATCH_PARENT;
                        wrapper.topMargin = 0;//距离上边距
                        wrapper.leftMargin = 0;//距离左边距
                        this.layoutWidth = this.screenWidth;
                        this.layoutHeight = this.screenHeight;
                        this.leftMargin = 0;
                        this.topMargin = 0;
                        mediaView.setRatio(16.0f / 9f);
                        break;
                    // Type 2 keeps the square size and the layout's own child sizes.
                    case 2:

                        break;
                }
            }


            // Reapplied after the switch so that the zeroed margins of type 1 reach the params
            // actually set.
            wrapper.topMargin = topMargin;//距离上边距
            wrapper.leftMargin = leftMargin;//距离左边距
            this.setLayoutParams(wrapper);
            //保存配置信息
            this.adItem.setExtra(StringDecoder.decodeString(new byte[]{}, 6),
                    layoutWidth + "");
            this.adItem.setExtra(TextDecoder.decode(new byte[]{}, 161),
                    layoutHeight + "");
            this.adItem.setExtra(TextDecoder.decode(new byte[]{}, 162),
                    leftMargin + "");
            this.adItem.setExtra(TextDecoder.decode(new byte[]{}, 139),
                    topMargin + "");
            LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 246),
                    TextDecoder.decode(new byte[]{}, 60) + leftMargin);
            LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 1),
                    StringDecoder.decodeString(new byte[]{}, 202) + topMargin);
            LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 88),
                    TextDecoder.decode(new byte[]{}, 30) + layoutWidth);
            LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 97),
                    TextDecoder.decode(new byte[]{}, 115) + layoutHeight);
            LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 157),
                    StringDecoder.decodeString(new byte[]{}, 173) + wrapper.width);
            LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 28),
                    StringDecoder.decodeString(new byte[]{}, 222) + wrapper.height);
            return true;
        } catch (Exception e) {
            // Any exception above, including a number-format failure or a missing view, is logged
            // as an event and with its stack trace, and the method falls through to return false.
            this.adItem.logEvent(StringDecoder.decodeString(new byte[]{}, 148),
                    TextDecoder.decode(new byte[]{}, 126), "", "");
            LogHelper.logDebugWithThrowable(TextDecoder.decode(new byte[]{}, 38),
                    StringDecoder.decodeString(new byte[]{}, 107)
                            + adItem.getAdId()
                            + StringDecoder.decodeString(new byte[]{}, 36), e);

        }
        return false;
    }

    @Override
    public void initViews() {

        // Must run first: the inflation below needs layoutRes, and shouldLoadOnCreate needs
        // layoutType.
        resolveLayoutRes();
        // The window service is looked up by a fixed name string and cast to WindowManager; its
        // default display's metrics fill the screen fields in pixels.
        WindowManager manager = (WindowManager) getContext()
                .getSystemService(TextDecoder.decode(new byte[]{}, 61));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        // Inflating with a null parent means the root's XML layout params are not applied; it is
        // attached later with params that fill this view.
        rootView = (ViewGroup) LayoutInflater.from(this.getContext()).inflate(layoutRes, null);

        // Any of these lookups can return null if the chosen layout lacks the id; later code
        // null-checks the icon, headline, description and CTA views, but not the close button or
        // the media frame.
        closeButton = rootView.findViewById(R.id.di);
        mediaView = rootView.findViewById(R.id.pqd);
        descView = rootView.findViewById(R.id.o1n);
        ctaView = rootView.findViewById(R.id.a8q);
        iconView = rootView.findViewById(R.id.upu);
        headlineView = rootView.findViewById(R.id.ayc);
        ggLogoLayout = rootView.findViewById(R.id.w9m);
        //底部信息栏
        View bottomLayout = rootView.findViewById(R.id.w7c);
        // Runs after inflation because it looks up the bottom-bar views in rootView.
        bindInfoText();
        // Registers the inflated ids with the binder as the code assigns them: the media frame id
        // as the icon image, the logo layout as the call to action, then, below, the icon view as
        // the media view, the headline as the title, the description as the text and the CTA id as
        // the main image.
        builder = new ViewBinder.Builder(rootView)
                .setIconImageId(R.id.pqd)
                .setCallToActionId(R.id.w9m);
        if (iconView != null) {
            builder.setMediaViewId(iconView.getId());
        }
        mediaView.setScreenOrientation(Configuration.ORIENTATION_PORTRAIT);
        // The bottom bar, the media frame and, below, the CTA view are added to the inherited slot
        // collection.
        slot.add(bottomLayout);
        slot.add(mediaView);
        // The background image is loaded into the icon view only when both that view and the URL
        // exist; a failed load leaves the view unchanged.
        if (iconView != null && !TextUtils.isEmpty(nativeAdInfo.getBackgroundUrl())) {
            loadImage(nativeAdInfo.getBackgroundUrl(), new ImageLoadListener() {
                @Override
                public void onLoadSuccess(String unitId, Bitmap bitmap) {
                    if (adItem == null) {
                        LogHelper.debug(TextDecoder.decode(new byte[]{}, 199),
                                TextDecoder.decode(new byte[]{}, 153));

                        return;
                    }

                    imageBitmap = bitmap;
                    iconView.setImageBitmap(imageBitmap);
                }

                @Override
                public void onLoadFail(String unitId, String errorReason) {

                }
            });
        }
        // Defaults used when the ad supplies no headline or CTA text; each value is replaced only
        // by a non-empty one from the ad.
        String headline = TextDecoder.decode(new byte[]{}, 246);
        String desc = "";
        String ctaText = TextDecoder.decode(new byte[]{}, 252);

        if (!TextUtils.isEmpty(nativeAdInfo.getHeadline())) {
            headline = nativeAdInfo.getHeadline();
        }
        if (!TextUtils.isEmpty(nativeAdInfo.getSubtitle())) {
            desc = nativeAdInfo.getSubtitle();
        }
        if (!TextUtils.isEmpty(nativeAdInfo.getCtaText())) {
            ctaText = nativeAdInfo.getCtaText();
        }
        if (headlineView != null) {
            headlineView.setText(headline);
            builder.setTitleId(headlineView.getId());
        }

        // A missing subtitle falls back to the headline, so the description view is filled
        // whenever either text is present.
        if (!TextUtils.isEmpty(desc) || !TextUtils.isEmpty(headline)) {
            desc = TextUtils.isEmpty(desc) ? headline : desc;
            if (descView != null) {
                descView.setVisibility(VISIBLE);
                descView.setText(desc);
                builder.setTextId(descView.getId());
            }
        }
        if (ctaView != null) {
            slot.add(ctaView);
            ctaView.setText(ctaText);
            this.builder.setMainImageId(R.id.a8q);
        }

        // INVISIBLE keeps the button's space in the layout, so showing it later in notifyAdLoaded
        // does not shift the other views.
        closeButton.setVisibility(INVISIBLE);
        setupClicks();
        // The inflated layout fills this view and is centered, taking the place of the params lost
        // at inflation.
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        frameParams.gravity = Gravity.CENTER;
        this.addView(rootView, frameParams);
    }

    /**
     * Builds the ad image view and places it over the cropped background. An image with either
     * side under 150 pixels is shown at its natural size and centered instead of being scaled to
     * the frame: a 120 × 400 bitmap stays 120 × 400.
     */
    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView contentImageView = new ImageView(this.getContext());
        contentImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        contentImageView.setImageBitmap(bitmap);
        contentImageView.setId(R.id.aas);
        //获取图片的宽高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        FrameLayout.LayoutParams centerImageParams = null;
        centerImageParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        centerImageParams.gravity = Gravity.CENTER;
        if (width < 150.0F ||
                height < 150.0F) {
            centerImageParams.width = width;
            centerImageParams.height = height;
        }
        LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 158),
                StringDecoder.decodeString(new byte[]{}, 96) + layoutType
                        + StringDecoder.decodeString(new byte[]{}, 180)
                        + mediaView.getRatio());
        // A mutable RGB_565 copy is made for the background and kept in blurBitmap for closeAd to
        // recycle; the caller's bitmap is still the one shown in the foreground view.
        blurBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        setupBackground(mediaView, blurBitmap);
        // Added after setupBackground so that the image draws above both the background and its
        // overlay.
        mediaView.addView(contentImageView, centerImageParams);
        setGGLogo(ggLogoLayout);
    }

    /**
     * Puts the ad's own media view into the frame at full width and wrapped height, centered,
     * above a background built from the ad's default bitmap, or from its image URL when there is
     * none.
     */
    @Override
    public void setMediaViewParams(View mediaView) {
        FrameLayout.LayoutParams centerImageParams = null;
        centerImageParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        centerImageParams.gravity = Gravity.CENTER;
        setupBackground(this.mediaView, nativeAdInfo.getDefaultBitmap());
        this.mediaView.addView(mediaView, centerImageParams);
        setGGLogo(ggLogoLayout);
    }
}
