/*
 * Builds image views for native ads and records ad sizes into the ad's parameter map.
 * processExtraInfo reads an image URL and an image type from a nested map in the unified ad data's
 * extra info, then calls inflateImageAdView. That method inflates a layout, fills its media
 * container through buildImageView, and the result becomes the ad's media view. buildImageView
 * reuses the ad's existing media view, or else creates a remote image view from a randomly picked
 * image URL, falling back to the default URL. The two size-logging methods convert pixel sizes to
 * dp, store them under decoded keys in the ad's params map and log them; a missing input or a
 * non-positive size ends them early with a debug log.
 */
package ads.express.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ad.express.RemoteImageView;
import com.axh.mfsmxc.R;
import com.mv.bl.StringDecoder;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import app.ads.sdk.SdkManager;
import app.sdk.core.base.display.DensityUtil;
import app.util3.LogHelper;
import app.nativead.core.NativeAdInfo;
import ads.text.codec.core.impl.TextDecoder;

import java.util.List;
import java.util.Map;
import java.util.Random;

public class NativeAdUtils {

    /**
     * The layout is inflated with a null parent, so the XML root's layout params are ignored until
     * a caller attaches the view; the media container gets buildImageView's view, while ad_image
     * separately shows imgUrl with imgType.
     */
    public static View inflateImageAdView(NativeAdInfo adInfo, String imgUrl, int imgType) {
        Context context = SdkManager.instance().getApplication();
        View imageAdView = LayoutInflater.from(context).inflate(R.layout.native_image_ad, null);

        FrameLayout mediaFLayout = (FrameLayout) imageAdView.findViewById(R.id.media_container);
        RemoteImageView imgView = (RemoteImageView) imageAdView.findViewById(R.id.ad_image);

        // If adInfo already holds a media view, that same view is placed in the container instead
        // of a new one.
        View mediaView = buildImageView(adInfo);
        mediaFLayout.addView(mediaView);

        imgView.setImageType(imgType);
        imgView.setImageUrl(imgUrl);

        return imageAdView;
    }

    /**
     * Returns the ad's own media view when one is set; otherwise it builds a FIT_XY
     * RemoteImageView each call and does not store it back into adInfo.
     */
    public static View buildImageView(NativeAdInfo adInfo) {
        View mediaView = adInfo.getMediaView();
        if (mediaView == null) {
            String imageUrl = null;
            List<String> imgList = adInfo.getImageList();
            // A null or empty list falls back to the default image URL, which is passed on to
            // setImageUrl unchanged even if it is null.
            if (imgList == null || imgList.isEmpty()) {
                imageUrl = adInfo.getDefaultImageUrl();
            } else {
                Random random = new Random();
                // nextInt(size) yields 0 to size-1, so with three images the index is 0, 1 or 2
                // and the get below stays in bounds.
                int index = random.nextInt(imgList.size());

                String msg = TextDecoder.decode(new byte[]{}, 141) + imgList.size()
                        + StringDecoder.decode(new byte[]{}, 159) + index;
                LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 102), msg);

                imageUrl = imgList.get(index);
            }

            RemoteImageView imageAdView = new RemoteImageView(SdkManager.instance().getApplication());
            mediaView = imageAdView;
            imageAdView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageAdView.setImageUrl(imageUrl);
        }
        return mediaView;
    }

    /**
     * Measures only the first child of the express view and adds its margins to its layout size;
     * for example, width 300 px with left and right margins of 10 gives actualWidth 320, which
     * pxToDp then converts.
     */
    public static void logExpressViewSize(NativeAdInfo adInfo, NativeExpressADView expressADView) {
        if (adInfo == null || expressADView == null) {
            LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 121),
                    StringDecoder.decode(new byte[]{}, 112));
            return;
        }

        int chdCount = expressADView.getChildCount();
        if (chdCount <= 0) {
            LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 193),
                    StringDecoder.decode(new byte[]{}, 101));
            return;
        }

        View view = expressADView.getChildAt(0);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        int width = lp.width;
        int height = lp.height;

        // MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative, so such layout params are logged
        // and nothing is stored.
        if (width <= 0 || height <= 0) {
            String msg = TextDecoder.decode(new byte[]{}, 94) + width
                    + StringDecoder.decode(new byte[]{}, 25) + height;
            LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 108), msg);
            return;
        }

        int actualWidth = width + lp.leftMargin + lp.rightMargin;
        int actualHeight = height + lp.topMargin + lp.bottomMargin;

        // When the params map is null, the sizes are only logged, never stored.
        Map<String, String> params = adInfo.getInfoHolder().getParams();
        if (params != null) {
            int _width = DensityUtil.pxToDp(SdkManager.instance().getApplication(), actualWidth);
            params.put(TextDecoder.decode(new byte[]{}, 11), String.valueOf(_width));

            int _height = DensityUtil.pxToDp(SdkManager.instance().getApplication(), actualHeight);
            params.put(StringDecoder.decode(new byte[]{}, 154), String.valueOf(_height));
        }

        // The logged values are pixels, not the dp values stored above.
        String msg = StringDecoder.decode(new byte[]{}, 13) + actualWidth
                + TextDecoder.decode(new byte[]{}, 250) + actualHeight;
        LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 134), msg);
    }

    /**
     * Uses the picture size reported by the ad data, with no margins added, and follows the same
     * store-then-log path as logExpressViewSize.
     */
    public static void logPictureSize(NativeAdInfo adInfo, NativeUnifiedADData nativeUnifiedADData) {
        if (adInfo == null || nativeUnifiedADData == null) {
            LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 196),
                    TextDecoder.decode(new byte[]{}, 189));
            return;
        }

        int width = nativeUnifiedADData.getPictureWidth();
        int height = nativeUnifiedADData.getPictureHeight();
        if (width <= 0 || height <= 0) {
            String msg = TextDecoder.decode(new byte[]{}, 254) + width
                    + StringDecoder.decode(new byte[]{}, 103) + height;
            LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 241), msg);
            return;
        }

        Map<String, String> params = adInfo.getInfoHolder().getParams();
        if (params != null) {
            int _width = DensityUtil.pxToDp(SdkManager.instance().getApplication(), width);
            params.put(TextDecoder.decode(new byte[]{}, 57), String.valueOf(_width));

            int _height = DensityUtil.pxToDp(SdkManager.instance().getApplication(), height);
            params.put(TextDecoder.decode(new byte[]{}, 25), String.valueOf(_height));
        }

        String msg = TextDecoder.decode(new byte[]{}, 105) + width
                + StringDecoder.decode(new byte[]{}, 104) + height;
        LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 174), msg);
    }

    /**
     * The ad's media view is replaced only when extraInfo holds a Map under the decoded key and
     * that map's URL entry is a String; every other path just logs with a stack trace.
     */
    public static void processExtraInfo(NativeAdInfo adInfo, NativeUnifiedADData nativeUnifiedADData) {
        String tag = null;
        String msg = null;
        if (adInfo != null && nativeUnifiedADData != null) {
            Map<String, Object> extraInfo = nativeUnifiedADData.getExtraInfo();
            if (extraInfo == null) {
                tag = TextDecoder.decode(new byte[]{}, 15);
                msg = TextDecoder.decode(new byte[]{}, 31);
                LogHelper.debugWithTrace(tag, msg);
                return;
            }

            Object obj = extraInfo.get(StringDecoder.decode(new byte[]{}, 26));
            if (obj instanceof Map) {
                Map map = (Map) obj;
                Object img_url_obj = map.get(TextDecoder.decode(new byte[]{}, 107));
                if (!(img_url_obj instanceof String)) {
                    tag = StringDecoder.decode(new byte[]{}, 232);
                    msg = TextDecoder.decode(new byte[]{}, 129) + img_url_obj;
                    LogHelper.debugWithTrace(tag, msg);
                    return;
                }

                Object key_image_type = map.get(TextDecoder.decode(new byte[]{}, 35));
                // The unboxing cast expects the type entry to be an Integer; a value of 2 gives
                // imgType 1, and any other value gives 0.
                int imgType = (Integer) key_image_type == 2 ? 1 : 0;

                View adView = inflateImageAdView(adInfo, (String) img_url_obj, imgType);
                // Once this view is set, later buildImageView calls for this ad return it rather
                // than building a new image view.
                adInfo.setMediaView(adView);
            } else {
                tag = TextDecoder.decode(new byte[]{}, 34);
                msg = StringDecoder.decode(new byte[]{}, 192) + obj;
                LogHelper.debugWithTrace(tag, msg);
            }
        } else {
            tag = StringDecoder.decode(new byte[]{}, 137);
            msg = StringDecoder.decode(new byte[]{}, 218) + adInfo
                    + TextDecoder.decode(new byte[]{}, 93) + nativeUnifiedADData;
            LogHelper.debugWithTrace(tag, msg);
        }
    }
}
