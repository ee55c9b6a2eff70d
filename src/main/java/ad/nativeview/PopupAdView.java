/*
 * Builds and positions a popup ad view on top of BannerAdView. initViews creates either a bare
 * white frame holding an aspect-ratio media container, or an inflated layout with a content
 * container, close buttons, a touch-blocking area and a label, and wires their listeners.
 * shouldLoadOnCreate then reads size, margin and weighted-position config from the AdItem and
 * picks FrameLayout params by ad type and layout type. In its general branch it writes the
 * resolved size back into the item's config and installs a global-layout listener that turns
 * screen percentages from pickWeightedSize into margins whenever the measured size changes. The
 * adType field set in initViews is read by shouldLoadOnCreate, onClick and setMediaViewParams, so
 * initViews must run first; otherwise adType is null and shouldLoadOnCreate ends in its catch path
 * and returns false.
 */
package ad.nativeview;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.axh.mfsmxc.R;
import com.ads.AspectRatioFrameLayout;
import com.mv.bl.StringDecoder;

import app.ads.sdk.SdkManager;
import app.codec.StringCodec;
import app.config3.NoticeConfig;
import app.callback2.AdSdk;
import app.ads.sdk.internal.modules.ReportSenderHolder;
import ad.view.AdViewUtils;
import app.sdk.core.base.display.DensityUtil;
import app.util3.DeviceInfoUtil;
import app.util3.IntPair;
import app.util3.LogHelper;
import ad.bridge.AdItem;
import ad.bridge.AdLayerManager;
import ad.bridge.ActivityHook;
import ad.banner.view.BannerAdView;
import ads.box.config.LayoutWidthHelper;
import app.nativead.core.NativeAdInfo;
import app.nativead.core.ViewBinder;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class PopupAdView extends BannerAdView {
    private static final String TAG = StringDecoder.decodeString(new byte[]{}, 137);

    /**
     * Top child added to this view by initViews, either a plain FrameLayout or the inflated
     * layout; one layout type in shouldLoadOnCreate resizes its own layout params.
     */
    private ViewGroup rootView;

    /**
     * Assigned only in the inflated branch of initViews, so it stays null in the plain-frame
     * branch, where null is still added to slot.
     */
    private RelativeLayout contentContainer;
    private AspectRatioFrameLayout mediaView;
    /**
     * This and the four ImageView fields below are looked up only in the inflated branch of
     * initViews; bindClickListeners null-checks each one before attaching a listener.
     */
    private ImageView actionButton;
    private ImageView dismissButton;
    private ImageView touchArea;
    private ImageView adLabel;
    private ImageView miCloseView;

    /**
     * Starts as the item name in initViews; the fallback branch of shouldLoadOnCreate overwrites
     * it, and later comparisons in onClick and setMediaViewParams see that new value.
     */
    private String adType;
    /**
     * Set true only in shouldLoadOnCreate when the configured delay is positive; nothing in this
     * class sets it back to false.
     */
    private boolean hasCloseCountdown = false;
    private ActivityHook slotInfo;

    /**
     * Child views are not created here but in initViews.
     */
    public PopupAdView(@NonNull Context context, NativeAdInfo adInfo) {
        super(context, adInfo);
    }


    /**
     * Each of these four static getters returns the same adItem field; the layout listener in
     * shouldLoadOnCreate calls them with PopupAdView.this.
     */
    public static AdItem getAdItemForLayout(PopupAdView adView) {
        return adView.adItem;
    }

    public static AdItem getAdItemForSize(PopupAdView adView) {
        return adView.adItem;
    }

    public static AdItem getAdItemForPosition(PopupAdView adView) {
        return adView.adItem;
    }

    public static AdItem getAdItemForOrientation(PopupAdView adView) {
        return adView.adItem;
    }

    @Override
    public String getTypeTag() {
        // Returns the item name, the same value initViews first stores in adType.
        return adItem.getName();
    }

    @Override
    public void closeAd() {
        super.closeAd();
    }

    @Override
    public boolean shouldLoadOnCreate() {
        // Turns off enabling and clickability of the popup itself; clicks are meant for the child
        // listeners set up in bindClickListeners.
        setEnabled(false);
        setClickable(false);

        // Screen size in pixels; getFirst is used as width and getSecond as height everywhere
        // below.
        final IntPair sizeInfo = DeviceInfoUtil.getScreenSize(AdLayerManager.getInstance().getApplication());

        // These two parses and the two margin parses below sit outside the try block, so a missing
        // or non-numeric config value throws NumberFormatException to the caller instead of
        // returning false.
        int itemWidth = Integer.parseInt(adItem.getConfig(StringCodec.decode(new byte[]{}, 130)));
        int itemHeight = Integer.parseInt(adItem.getConfig(StringCodec.decode(new byte[]{}, 65)));

        final int screenWidth1 = sizeInfo.getFirst();
        final int screenHeight1 = sizeInfo.getSecond();

        // If either dimension is zero, both are replaced: a small screen gets full width and
        // WRAP_CONTENT (-2) height, otherwise full height and WRAP_CONTENT width. For example, a
        // small 1080x1920 screen gives 1080 x -2.
        if (itemWidth == 0 || itemHeight == 0) {
            if (AdViewUtils.isSmallScreen(SdkManager.instance().getContext())) {
                itemWidth = screenWidth1;
                itemHeight = -2;
            } else {
                itemHeight = screenHeight1;
                itemWidth = -2;
            }
        }

        // Returns (-1, -1) when the config is absent, malformed or empty; the first value is
        // treated as a top percent and the second as a left percent.
        final Pair<Integer, Integer> pair = pickWeightedSize(adItem.getConfig(StringDecoder.decodeString(new byte[]{}, 115)));
        final int pairFirst = pair.first; // top
        final int pairSecond = pair.second; // left

        // Pixels per percent of the screen; a 1080-pixel-wide screen gives rateX 10.8, so 50
        // percent maps to 540 px.
        final float rateX = screenWidth1 / 100f;  // 屏幕自适应比例
        final float rateY = screenHeight1 / 100f;  // 屏幕自适应比例

        // Raw pixel margins; a zero margin is skipped when applying params and also selects no
        // special case in the listener.
        final int leftMargin = Integer.parseInt(adItem.getConfig(StringCodec.decode(new byte[]{}, 159)));
        final int topMargin = Integer.parseInt(adItem.getConfig(StringCodec.decode(new byte[]{}, 209)));

        FrameLayout.LayoutParams params = null;
        // Positions matching neither value get MATCH_PARENT (-1) width with wrapped height; the
        // two matching positions wrap in both directions.
        if (!adItem.getPosition().equalsIgnoreCase(StringDecoder.decodeString(new byte[]{}, 245)) && !adItem.getPosition().equalsIgnoreCase(StringCodec.decode(new byte[]{}, 62))) {
            params = new FrameLayout.LayoutParams(-1, -2);
        } else {
            params = new FrameLayout.LayoutParams(-2, -2);
        }

        LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 77), StringCodec.decode(new byte[]{}, 91) + adItem.getSlotId());
        LogHelper.debugPlain(StringCodec.decode(new byte[]{}, 24), StringDecoder.decodeString(new byte[]{}, 254) + screenWidth1);
        LogHelper.debugPlain(StringCodec.decode(new byte[]{}, 242), StringDecoder.decodeString(new byte[]{}, 70) + screenHeight1);
        LogHelper.debugPlain(StringCodec.decode(new byte[]{}, 162), StringCodec.decode(new byte[]{}, 165) + itemWidth);
        LogHelper.debugPlain(StringCodec.decode(new byte[]{}, 129), StringCodec.decode(new byte[]{}, 161) + itemHeight);
        LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 139), StringCodec.decode(new byte[]{}, 186) + pairFirst);
        LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 220), StringCodec.decode(new byte[]{}, 113) + pairSecond);


        // Any exception from here on, including a null adType or a null activity, is caught below,
        // reported, logged and turned into a false return.
        try {
            // Lowercased so it can be compared with the lowercase keys below; when unset it stays
            // empty and matches no layout type.
            String layoutType = "";
            if (!TextUtils.isEmpty(adItem.getLayoutType())) {
                layoutType = adItem.getLayoutType().toLowerCase();
            }
            if (adType.equals(StringDecoder.decodeString(new byte[]{}, 186))) {
                // 10 dp of padding, converted to pixels for the container in the layout types
                // below.
                int paddings = DensityUtil.dpToPx(getContext(), 10);

                LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 49), StringDecoder.decodeString(new byte[]{}, 52) + adItem.getPosition());
                // The two matching positions get a wrapped, centered popup; every other position
                // fills the parent height and gets a background color.
                if (adItem.getPosition().equalsIgnoreCase(StringDecoder.decodeString(new byte[]{}, 73)) || adItem.getPosition().equalsIgnoreCase(StringDecoder.decodeString(new byte[]{}, 147))) {
                    params.height = -2;
                    params.gravity = Gravity.CENTER;
                } else {
                    setBackgroundColor(Color.parseColor(StringDecoder.decodeString(new byte[]{}, 22)));
                    params.height = -1;
                }
                // Makes the content container a square as wide as the screen.
                if (TextUtils.equals(layoutType, StringDecoder.decodeString(new byte[]{}, 28))) {
                    ViewGroup.LayoutParams params1 = contentContainer.getLayoutParams();
                    params1.width = sizeInfo.getFirst();
                    params1.height = params1.width;
                    contentContainer.setLayoutParams(params1);
                }

                String size = adItem.getSizeSpec();
                // Orientation comes from the current activity's resources, not the application's.
                int ori = SdkManager.instance().getActivity().getResources().getConfiguration().orientation; //获取屏幕方向
                // In landscape the container takes three quarters of the screen width and its
                // height is three quarters of that; on a 1920-pixel-wide screen that gives 1440 x
                // 1080.
                if (TextUtils.equals(layoutType, StringDecoder.decodeString(new byte[]{}, 146)) && size.contains(StringDecoder.decodeString(new byte[]{}, 172)) && ori == Configuration.ORIENTATION_LANDSCAPE) {
                    ViewGroup.LayoutParams params1 = contentContainer.getLayoutParams();
                    params1.width = sizeInfo.getFirst() * 3 / 4; // 宽高百分比
                    params1.height = params1.width * 3 / 4;
                    contentContainer.setLayoutParams(params1);
                }

                if (TextUtils.equals(layoutType, StringCodec.decode(new byte[]{}, 77)) ||
                        TextUtils.equals(layoutType, StringDecoder.decodeString(new byte[]{}, 146)) ||
                        TextUtils.equals(layoutType, StringDecoder.decodeString(new byte[]{}, 115))) {

                    contentContainer.setPadding(paddings, paddings, paddings, paddings);
                    contentContainer.setBackgroundResource(R.drawable.kni);

                    // Layout mode 0 shows only dismissButton; any other mode shows the b04 view
                    // and actionButton. Both buttons close the ad through bindClickListeners.
                    if (NoticeConfig.getInstance().getLayoutMode() == 0) {
                        dismissButton.setVisibility(View.VISIBLE);
                    } else {
                        rootView.findViewById(R.id.b04).setVisibility(View.VISIBLE);
                        actionButton.setVisibility(View.VISIBLE);
                    }
                }

                if (TextUtils.equals(layoutType, StringDecoder.decodeString(new byte[]{}, 187))) {
                    contentContainer.setPadding(paddings, paddings, paddings, paddings);
                    contentContainer.setBackgroundResource(R.drawable.kni);
                    rootView.findViewById(R.id.b04).setVisibility(View.VISIBLE);
                    dismissButton.setVisibility(View.VISIBLE);
                }

                if (TextUtils.equals(layoutType, StringDecoder.decodeString(new byte[]{}, 160))) {
                    // A value of zero or less leaves the countdown views hidden and
                    // hasCloseCountdown false.
                    int delayS = adItem.getIntConfig(StringDecoder.decodeString(new byte[]{}, 209));

                    LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 27), StringCodec.decode(new byte[]{}, 195) + delayS);

                    if (delayS > 0) {
                        this.hasCloseCountdown = true;
                        touchArea.setVisibility(View.VISIBLE);
                        adLabel.setVisibility(View.VISIBLE);
                        miCloseView.setVisibility(View.VISIBLE);
                        // The value is clamped to the range 10 to 20 and used by setMiColseClick
                        // as the close view size in dp: 25 becomes 20, 5 becomes 10 and 15 stays
                        // 15.
                        setMiColseClick(delayS >= 20 ? 20 : (delayS < 10 ? 10 : delayS));
                    }
                }
            } else if (adType.equals(StringDecoder.decodeString(new byte[]{}, 161))) {
                // Replaces the params built above with a full-width strip 200 px tall, centered;
                // the item size and margins are not used in this branch.
                params = new FrameLayout.LayoutParams(-1, 200);
                params.gravity = Gravity.CENTER;
            } else {
                // Overwrites adType, so onClick and setMediaViewParams compare against this value
                // from now on.
                adType = StringCodec.decode(new byte[]{}, 132);

                // 尺寸过小时使用最小尺寸
                if (!adItem.getPosition().contains(StringDecoder.decodeString(new byte[]{}, 228)) && TextUtils.equals(layoutType, StringCodec.decode(new byte[]{}, 120)) && itemWidth < DensityUtil.dpToPx(SdkManager.instance().getContext(), 240)) {
                    itemWidth =  DensityUtil.dpToPx(SdkManager.instance().getContext(), 240);
                    itemHeight = itemWidth;
                }

                // 不允许显示时缩小为屏幕宽度的三分之一
                if (adItem.getPosition().contains(StringDecoder.decodeString(new byte[]{}, 233))) {
                    AdSdk splashAdManager = ReportSenderHolder.splashAdManager;
                    if (splashAdManager != null) {
                        boolean permission = splashAdManager.checkPermission(adItem.getPosition(),adItem.getName(), true, true, false);
                        if (!permission) {
                            LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 0), StringCodec.decode(new byte[]{47, 73, 110, 47, 104, 117, 71, 120, 47, 68, 112, 112, 89, 110, 65, 80, 50, 122, 117, 56, 117, 111, 102, 55, 52, 83, 107, 71, 107, 116, 110, 47, 87, 71, 102, 84, 66, 65, 53, 76, 66, 54, 56, 61, 10}, 239));
                            itemHeight = sizeInfo.getFirst()/3;
                            itemWidth = itemHeight;
                        }
                    }
                }

                // A zero size here is turned into WRAP_CONTENT so the params never get a zero
                // dimension.
                if (itemHeight == 0) {
                    itemHeight = -2;
                }

                if (itemWidth == 0) {
                    itemWidth = -2;
                }

                params.width = itemWidth;
                params.height = itemHeight;

                // These margins are the initial placement only; the layout listener below rewrites
                // topMargin and leftMargin on the same params once the view is measured.
                if (leftMargin != 0) {
                    params.leftMargin = leftMargin;
                }

                if (topMargin != 0) {
                    params.topMargin = topMargin;
                }

                if (TextUtils.equals(layoutType, StringDecoder.decodeString(new byte[]{}, 72))) {
                    {
                        // The cast relies on initViews having added rootView with FrameLayout
                        // params; it then sets both rootView and this view to 90 percent of
                        // itemWidth. A width of 720 gives 648, while a WRAP_CONTENT width of -2
                        // gives (int)(-1.8), which is -1, MATCH_PARENT.
                        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                        params.height = params2.height = (int) (itemWidth * 0.9);
                        rootView.setLayoutParams(params2);
                    }
                }
                // Writes the resolved size and margins back into the item's config, so later reads
                // of those keys see the final values instead of the originals.
                adItem.setConfig(StringDecoder.decodeString(new byte[]{}, 22), "" + itemWidth);
                adItem.setConfig(StringDecoder.decodeString(new byte[]{}, 221), "" + itemHeight);
                adItem.setConfig(StringCodec.decode(new byte[]{}, 227), "" + leftMargin);
                adItem.setConfig(StringCodec.decode(new byte[]{}, 160), "" + topMargin);

                if (TextUtils.equals(layoutType, StringCodec.decode(new byte[]{}, 206)) ||
                        TextUtils.equals(layoutType, StringCodec.decode(new byte[]{}, 12)) ||
                        TextUtils.equals(layoutType, StringDecoder.decodeString(new byte[]{}, 206))) {

                    // 5 dp of padding for these layout types, with the same background drawable
                    // and a visible dismiss button.
                    int padding = DensityUtil.dpToPx(getContext(), 5);
                    contentContainer.setPadding(padding, padding, padding, padding);
                    contentContainer.setBackgroundResource(R.drawable.kni);
                    dismissButton.setVisibility(View.VISIBLE);
                }

                // Both branches set width to -1 (MATCH_PARENT); large screens also get a square
                // ratio and orientation 0 on the aspect-ratio container.
                ViewGroup.LayoutParams mediaViewParams = mediaView.getLayoutParams();
                if (!AdViewUtils.isSmallScreen(SdkManager.instance().getActivity())) {

                    mediaViewParams.width = -1;
                    mediaView.setRatio(1f);
                    mediaView.setScreenOrientation(0);
                } else {
                    mediaViewParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                }
                mediaView.setLayoutParams(mediaViewParams);

                // Added each time this branch runs and never removed; it captures the final screen
                // size, percent pair, rates and margins computed above.
                this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public int lastHeight = 0;
                    public int lastWidth = 0;
                    public int leftPos;
                    public int topPos;

                    @Override
                    public void onGlobalLayout() {
                        // Skips a pass when the size is unchanged. This stops the setLayoutParams
                        // call at the end from looping, and because both start at 0, the very
                        // first pass at 0x0 is also skipped.
                        if (lastHeight == getHeight() && lastWidth == getWidth()) {
                            return;
                        }

                        // 重新计算位置
                        int percentX = pairSecond;
                        int percentY = pairFirst;

                        lastHeight = getHeight();
                        lastWidth = getWidth();

                        LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 11), StringCodec.decode(new byte[]{}, 147) + getAdItemForOrientation(PopupAdView.this).getPosition() + this);
                        LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 182), StringCodec.decode(new byte[]{}, 254) + screenWidth1);
                        LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 219), StringCodec.decode(new byte[]{}, 251) + screenHeight1);
                        LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 16), StringCodec.decode(new byte[]{}, 17) + percentY);
                        LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 160), StringDecoder.decodeString(new byte[]{}, 174) + percentX);
                        LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 226), StringCodec.decode(new byte[]{}, 160) + lastWidth);
                        LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 39), StringCodec.decode(new byte[]{}, 25) + lastHeight);

                        // With no configured pair, the position name picks a preset, and the
                        // percents are overwritten only for logging.
                        if (percentY == -1 && percentX == -1) {
                            if (StringCodec.decode(new byte[]{}, 203).equals(getAdItemForSize(PopupAdView.this).getPosition())) {
                                // In portrait, leftPos uses 50 and topPos 20; on 1080x1920 with a
                                // 600x400 view, leftPos = 540 - 300 = 240 and topPos = 384 - 200 =
                                // 184.
                                if (screenHeight1 > screenWidth1) { // 竖版
                                    percentX = 20;
                                    percentY = 50;
                                } else {
                                    percentY = 20;
                                    percentX = 50;
                                }

                                leftPos = (int) (rateX * percentY) - lastWidth / 2;
                                topPos = (int) (rateY * percentX) - lastHeight / 2;
                            } else if (StringDecoder.decodeString(new byte[]{}, 93).equals(getAdItemForPosition(PopupAdView.this).getPosition())) {
                                // Same as the first preset but at 80 percent; portrait 1080x1920
                                // with a 400-high view gives topPos = 1536 - 200 = 1336.
                                if (screenHeight1 > screenWidth1) { // 竖版
                                    percentX = 80;
                                    percentY = 50;
                                } else {
                                    percentY = 80;
                                    percentX = 50;
                                }

                                leftPos = (int) (rateX * percentY) - lastWidth / 2;
                                topPos = (int) (rateY * percentX) - lastHeight / 2;
                            } else if (getAdItemForLayout(PopupAdView.this).getPosition().equals(StringDecoder.decodeString(new byte[]{}, 83))) {
                                // Centers the view: each margin is half the screen minus half the
                                // view's size.
                                leftPos = (int) (rateX * 50) - lastWidth / 2;
                                topPos = (int) (rateY * 50) - lastHeight / 2;

                                percentY = 50;
                                percentX = 50;
                            } else {
                                // Unmatched positions fall back to the raw configured margins
                                // without centering on the view size.
                                leftPos = leftMargin;
                                topPos = topMargin;
                            }
                        } else {
                            // 上下翻转过来
                            if (percentX == -1) {
                                // A missing left value defaults to 50, and the value is then
                                // mirrored with 100 - x. A pair (top 40, left 30) on 1080x1920
                                // with a 600x400 view gives percentX 70, topPos = 1344 - 200 =
                                // 1144 and leftPos = 432 - 300 = 132.
                                percentX = 50;
                            }
                            percentX = 100 - percentX;

                            topPos = (int) (rateY * percentX) - lastHeight / 2;

                            if (percentY == -1) {
                                percentY = 50;
                            }

                            leftPos = (int) (rateX * percentY) - lastWidth / 2;
                        }

                        // Margins are written only when the parent gave FrameLayout params;
                        // otherwise lp is reapplied unchanged.
                        ViewGroup.LayoutParams lp = getLayoutParams();

                        if (lp instanceof FrameLayout.LayoutParams) {
                            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) lp;
                            p.topMargin = topPos;
                            p.leftMargin = leftPos;
                        }

                        LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 215), StringCodec.decode(new byte[]{}, 242) + percentY);
                        LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 250), StringCodec.decode(new byte[]{}, 82) + percentX);
                        LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 202), StringCodec.decode(new byte[]{}, 200) + leftPos);
                        LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 155), StringCodec.decode(new byte[]{}, 128) + topPos);
                        LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 187), StringCodec.decode(new byte[]{}, 208) + lp.width);
                        LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 33), StringDecoder.decodeString(new byte[]{}, 251) + lp.height);
                        LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 66), StringDecoder.decodeString(new byte[]{}, 218) + lastWidth);
                        LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 159), StringDecoder.decodeString(new byte[]{}, 43) + lastHeight);

                        // Reapplying the params requests another layout; the size check at the top
                        // ends that cycle because the size has not changed.
                        PopupAdView.this.setLayoutParams(lp);
                    }
                });
            }
            // The fallback branch's params are the object the layout listener later edits through
            // getLayoutParams.
            setLayoutParams(params);
            return true;
        } catch (Exception e) {
            // On failure the event is reported with empty extra fields, the slot id is logged with
            // the exception, and the method returns false.
            adItem.reportEvent(StringDecoder.decodeString(new byte[]{}, 177), StringCodec.decode(new byte[]{}, 182), "", "");
            LogHelper.logDebugWithThrowable(StringCodec.decode(new byte[]{}, 146),
                    StringCodec.decode(new byte[]{}, 187)
                            + adItem.getSlotId() +
                            StringCodec.decode(new byte[]{}, 179), e);
        }
        return false;
    }

    /**
     * 按权重随机拾取并返回对应的位置
     *
     * @param jsonString 权重数组配置
     * @return Pair(top, left) of chosen size
     */
    public Pair<Integer, Integer> pickWeightedSize(String jsonString) {
        // Expects a JSON object with two equal-length arrays: entries holding top and left
        // integers, and integer weights. A null or malformed string, or a missing array
        // (optJSONArray gives null), throws and is caught below, giving (-1, -1).
        try {
            LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 136), StringCodec.decode(new byte[]{}, 185) + jsonString);
            JSONObject jsonObject = new JSONObject(jsonString);

            LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{120, 25, 111, 11, 117, 46, 101, -69, -6, -8, -71, 118, 87, 120, 109}, 3), StringCodec.decode(new byte[]{}, 113) + jsonObject);

            JSONArray sizeArray = jsonObject.optJSONArray(StringCodec.decode(new byte[]{}, 13));
            JSONArray weightArray = jsonObject.optJSONArray(StringCodec.decode(new byte[]{}, 216));

            // Mismatched lengths throw here and are turned into (-1, -1) by the catch block.
            if (weightArray.length() != sizeArray.length()) {
                throw new Exception(StringCodec.decode(new byte[]{90, 102, 104, 113, 103, 83, 109, 81, 90, 110, 88, 98, 85, 99, 88, 101, 99, 98, 86, 81, 76, 106, 115, 99, 87, 52, 84, 113, 71, 70, 73, 99, 50, 100, 69, 54, 111, 113, 43, 65, 10}, 228));
            }

            if (sizeArray.length() == 0) {
                return new Pair<>(-1, -1);
            }


            // 权重是1个时
            if (sizeArray.length() == 1) {
                // A single entry is returned without drawing, whatever its weight.
                JSONObject perConf = sizeArray.getJSONObject(0);
                int top = perConf.optInt(StringCodec.decode(new byte[]{}, 132), -1);
                int left = perConf.optInt(StringCodec.decode(new byte[]{}, 20), -1);
                return new Pair<>(top, left);
            }

            int totalWeight = 0;

            // 2. 计算总权重
            for (int i = 0; i < weightArray.length(); i++) {
                // getInt throws for a non-numeric weight, which also ends in the (-1, -1) default.
                totalWeight += weightArray.getInt(i);
            }

            // 3. 按权重随机选择索引
            Random random = new Random();
            // The draw lies in [0, totalWeight); a total of zero or less makes nextInt throw
            // IllegalArgumentException, which is caught below.
            int randomWeight = random.nextInt(totalWeight);

            LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{-4, -99, -21, -113, -15, -86, -31, 63, 126, 124, 61, -14, -45, -4, -23}, 9), StringCodec.decode(new byte[]{}, 196) + totalWeight);
            LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{78, 47, 89, 61, 67, 24, 83, -115, -52, -50, -113, 64, 97, 78, 91}, 192), StringCodec.decode(new byte[]{120, 51, 114, 114, 65, 52, 73, 120, 121, 118, 116, 85, 51, 110, 66, 84, 47, 83, 76, 119, 82, 47, 49, 70, 10}, 49) + randomWeight);

            int cumulativeWeight = 0;
            // 4. 遍历权重选择对应的 size
            for (int i = 0; i < weightArray.length(); i++) {
                // Picks the first index whose running sum exceeds the draw. With weights [1, 3]
                // and total 4, a draw of 0 picks index 0 and draws 1 to 3 pick index 1, so index 1
                // wins three times in four.
                cumulativeWeight += weightArray.getInt(i);
                if (randomWeight < cumulativeWeight) {

                    JSONObject perConf = sizeArray.getJSONObject(i);
                    // A missing key gives -1, which shouldLoadOnCreate treats as "use the default
                    // for this axis".
                    int top = perConf.optInt(StringCodec.decode(new byte[]{}, 184), -1);
                    int left = perConf.optInt(StringDecoder.decodeString(new byte[]{}, 174), -1);

                    LogHelper.debugWithTrace(StringCodec.decode(new byte[]{84, 105, 57, 90, 80, 85, 77, 89, 85, 52, 51, 77, 122, 111, 57, 65, 89, 85, 53, 98, 10}, 112), StringCodec.decode(new byte[]{}, 92) + top);
                    LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{-50, -81, -39, -67, -61, -104, -45, 13, 76, 78, 15, -64, -31, -50, -37}, 124), StringCodec.decode(new byte[]{}, 163) + left);

                    LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{30, 127, 9, 109, 19, 72, 3, -35, -100, -98, -33, 16, 49, 30, 11}, 218), StringDecoder.decodeString(new byte[]{115, -30, 93, -76, 4, -105, 99, 93, -51, 70, -49, -46, 126, -119, 102, 22, 43, 29, -97, -64, 40}, 19) + i);
                    LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{-98, -1, -119, -19, -109, -56, -125, 93, 28, 30, 95, -112, -79, -98, -117}, 170), StringCodec.decode(new byte[]{108, 81, 83, 55, 85, 117, 74, 120, 104, 89, 103, 113, 111, 82, 48, 68, 97, 120, 116, 90, 10}, 238) + weightArray.getInt(i));
                    // 返回选择的 size
                    return new Pair<>(top, left);
                }
            }
            // Reached only if no running sum exceeds the draw, which cannot happen when every
            // weight is non-negative and the total is positive.
            return new Pair<>(-1, -1);
        } catch (Exception e) {
            LogHelper.logDebugWithThrowable(StringDecoder.decodeString(new byte[]{}, 159), StringDecoder.decodeString(new byte[]{}, 120) + e.getMessage(), e);
        }

        // 如果发生异常或配置错误，返回默认值
        return new Pair<>(-1, -1);
    }

    /**
     * 关闭按钮点击
     */
    private void bindClickListeners() {
        // actionButton, dismissButton and miCloseView all close the ad; each is null in the
        // plain-frame branch of initViews, hence the checks.
        if (this.actionButton != null) {
            this.actionButton.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    closeAd();
                }
            });
        }

        if (this.dismissButton != null) {
            dismissButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeAd();
                }
            });
        }

        if (this.touchArea != null) {
            // Returning true consumes every touch on this view, so it never produces a click.
            this.touchArea.setOnTouchListener(new OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 123), StringDecoder.decodeString(new byte[]{}, 38));
                    return true;      // 事件不会传递给父控件
                }
            });
        }

        if (this.miCloseView != null) {
            this.miCloseView.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 76), StringCodec.decode(new byte[]{}, 54));
                    closeAd();
                }
            });
        }

        // Setting a listener also makes this view clickable again; shouldLoadOnCreate's
        // setClickable(false) undoes that if it runs afterwards.
        this.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            }
        });
    }

    /**
     * The argument is used as the close view's width and height in dp, not as a time; at 10 or
     * below it also gets fixed margins.
     */
    private void setMiColseClick(float delayS) {
        if (delayS <= 10) {
            // The copy constructor keeps only width and height from the old params; the margins
            // are then set to 22 raw pixels, not dp.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(miCloseView.getLayoutParams());
            layoutParams.setMargins(22, 22, 0, 0);
            miCloseView.setLayoutParams(layoutParams);
        }

        // 15 gives a 15 dp square; onClick calls this with 20 to enlarge the view after a click.
        miCloseView.getLayoutParams().width = DensityUtil.dpToPx(SdkManager.instance().getApplication(), delayS);
        miCloseView.getLayoutParams().height = DensityUtil.dpToPx(SdkManager.instance().getApplication(), delayS);
        miCloseView.requestLayout();
    }

    @Override
    public void initViews() {
        FrameLayout.LayoutParams layoutParams;
        // Set before anything else; every later branch on adType in this class depends on it.
        adType = this.adItem.getName();

        if (TextUtils.equals(adType, StringCodec.decode(new byte[]{}, 123))) {
            // In this branch only rootView and mediaView exist; the container, buttons, touch area
            // and label fields stay null.
            rootView = new FrameLayout(getContext());
            rootView.setBackgroundColor(Color.WHITE);
            mediaView = new AspectRatioFrameLayout(getContext());
            rootView.addView(mediaView);

            layoutParams = new FrameLayout.LayoutParams(-2, -2);
        } else {
            // Inflating with a null parent drops the XML root's layout params; addView below
            // supplies its own.
            rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.kok, null);
            contentContainer = rootView.findViewById(R.id.w7c);
            mediaView = rootView.findViewById(R.id.pqd);
            actionButton = rootView.findViewById(R.id.di);
            dismissButton = rootView.findViewById(R.id.ibc);
            touchArea = rootView.findViewById(R.id.yd5);
            adLabel = rootView.findViewById(R.id.fxi);
            miCloseView = rootView.findViewById(R.id.zib);
            layoutParams = new FrameLayout.LayoutParams(-2, -2);
        }

        // The icon id is the same one used for mediaView in the inflated layout.
        builder = new ViewBinder.Builder(rootView).setIconImageId(R.id.pqd);
        {
            bindClickListeners();
        }

        this.slot.add(contentContainer);
        this.slot.add(mediaView);
        // The child is centered inside this view with wrapped size in both branches.
        layoutParams.gravity = Gravity.CENTER;
        addView(rootView, layoutParams);
    }

    @Override
    public void onClick() {
        super.onClick();
        String layoutType = "";
        if (!TextUtils.isEmpty(adItem.getLayoutType())) {
            layoutType = adItem.getLayoutType().toLowerCase();
        }
        // For one layout type and adType value, a click enlarges the close view to 20 dp through
        // setMiColseClick.
        if (TextUtils.equals(layoutType, StringDecoder.decodeString(new byte[]{}, 141)) && StringDecoder.decodeString(new byte[]{}, 6).equals(adType)) {
            LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 111), StringCodec.decode(new byte[]{}, 243));
            setMiColseClick(20);
        }
    }

    @Override
    public void setImageViewParams(Bitmap adImageBitmap) {
        // Each call adds another ImageView; the bitmap is fitted and centered at full width with
        // wrapped height.
        ImageView interImage = new ImageView(getContext());
        interImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        interImage.setImageBitmap(adImageBitmap);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        layoutParams.gravity = Gravity.CENTER;
        mediaView.addView(interImage, layoutParams);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        FrameLayout.LayoutParams layoutParams;
        // The parameter shadows the field: this.mediaView is the container and mediaView is the
        // creative being added.
        if (adItem != null && adItem.getLayoutName().toLowerCase().contains(StringCodec.decode(new byte[]{}, 46))) {
            if (StringCodec.decode(new byte[]{}, 149).equals(adType)) {
                // For the matching adType the creative is 80 percent of the smaller screen side
                // wide, so 1080x1920 gives 864 px; other types fill the container.
                IntPair sizeInfo = DeviceInfoUtil.getScreenSize(mediaView.getContext());
                int minValueSize = Math.min(sizeInfo.getSecond(), sizeInfo.getFirst());
                layoutParams = new FrameLayout.LayoutParams((int) (minValueSize * 0.8), -2);
            } else {
                layoutParams = new FrameLayout.LayoutParams(-1, -1);
            }


            layoutParams.gravity = Gravity.CENTER;
            this.mediaView.addView(mediaView, layoutParams);
            LayoutWidthHelper.watchWidth(mediaView);
        }
        else {
            // Layout names without the matching text wrap the creative in both directions,
            // centered.
            layoutParams = new FrameLayout.LayoutParams(-2, -2);
            layoutParams.gravity = Gravity.CENTER;
            this.mediaView.addView(mediaView, layoutParams);
            LayoutWidthHelper.watchWidth(mediaView);
        }

    }
}
