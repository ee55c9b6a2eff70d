/*
 * Renders a native ad as a floating overlay positioned from configuration. initViews builds a root
 * frame with a media container and an info strip, registers the root with a view-binder builder
 * and applies a configured opacity. shouldLoadOnCreate turns the position and size settings into a
 * pixel rectangle clamped to the screen, attaches the media container, the info strip with its
 * logo and mark labels, and a close button, then places the whole view through margins. The media
 * container is filled afterwards by setImageViewParams or setMediaViewParams. shouldLoadOnCreate
 * and both setters use rootLayout, mediaView and infoLayout, which only initViews assigns, so
 * initViews must run first.
 */
package ad.nativeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.main.R;
import com.ads.AspectRatioFrameLayout;
import com.velraria.DeviceInfo;
import com.mv.bridge.StringDecoder;

import app.ads.sdk.SdkManager;
import app.util3.DeviceInfoUtil;
import app.util3.IntPair;
import app.util3.LogHelper;
import app.sdk.core.base.display.DensityUtil;
import app.nativead.core.AdDownloadListener;
import app.nativead.core.NativeAdInfo;
import app.nativead.core.ViewBinder;
import ad.banner.view.BannerAdView;
import sdk.common.text.codec.strings.StringCipher;
import sdk.res.common.ui.icons.CommonUtil;

public class OverlayAdView extends BannerAdView
{
    /**
     * Starts true and is cleared only when initViews reads a configured opacity below one half.
     */
    private boolean visible = true;
    private static final String hiddenTag = StringCipher.decryptToString(new byte[] {}, 167);
    private FrameLayout rootLayout;
    /**
     * Holds the ad image or media view, which the two media setters add as match-parent children.
     */
    private AspectRatioFrameLayout mediaView;
    /**
     * Horizontal strip pinned to the bottom of the root frame; setGGLogo2 fills it with a vertical
     * column of labels.
     */
    private LinearLayout infoLayout;

    public OverlayAdView(@NonNull Context context, @NonNull NativeAdInfo nativeAdInfo)
    {
        super(context, nativeAdInfo);
    }

    /**
     * Routes a tapped label to close, action or detail reporting by comparing its text with three
     * pairs of constant strings; text matching none of them does nothing. The cast requires a
     * TextView, and setGGLogo2 attaches this handler only to TextViews.
     */
    private void onItemClick(View view)
    {
        String nameStr = ((TextView)view).getText().toString();
        if(StringCipher.decryptToString(new byte[] {}, 51).equals(nameStr)
        || StringDecoder.decryptToString(new byte[] {}, 82).equals(nameStr))
        {
            onCloseClick(view);
        }
        else if(StringDecoder.decryptToString(new byte[] {}, 180).equals(nameStr)
                || StringDecoder.decryptToString(new byte[] {}, 9).equals(nameStr))
        {
            onActionClick(view);
        }
        else if(StringCipher.decryptToString(new byte[] {}, 120).equals(nameStr)
                || StringCipher.decryptToString(new byte[] {}, 252).equals(nameStr))
        {
            onDetailClick(view);
        }
    }

    /**
     * action button click
     */
    private void onActionClick(View view)
    {
        // The three reporters differ only in the ClickEvent type handed to nativeAdInfo together
        // with the tapped view.
        nativeAdInfo.reportClick(AdDownloadListener.ClickEvent.Type.ACTION, view);
    }

    /**
     * close button click
     */
    private void onCloseClick(View view)
    {
        nativeAdInfo.reportClick(AdDownloadListener.ClickEvent.Type.CLOSE, view);
    }

    /**
     * detail button click
     */
    private void onDetailClick(View view)
    {
        nativeAdInfo.reportClick(AdDownloadListener.ClickEvent.Type.DETAIL, view);
    }

    @Override
    public String getTypeTag()
    {
        return StringCipher.decryptToString(new byte[] {}, 125);
    }

    /**
     * layout ad view
     */
    @Override
    public boolean shouldLoadOnCreate()
    {
        // Each of the four settings goes through Integer.parseInt, which throws on a missing or
        // non-numeric value and is not caught here, so all four keys must hold integers.
        int xPercent = Integer.parseInt(this.adItem.getConfigValue(StringCipher.decryptToString(new byte[] {}, 248)));
        int yPercent = Integer.parseInt(this.adItem.getConfigValue(StringDecoder.decryptToString(new byte[] {}, 225)));
        int viewWidth = Integer.parseInt(this.adItem.getConfigValue(StringDecoder.decryptToString(new byte[] {}, 125)));
        int viewHeight = Integer.parseInt(this.adItem.getConfigValue(StringCipher.decryptToString(new byte[] {}, 168)));

        // The 2dp padding is used as the margin around the media and around the close button, and
        // it is added twice to each side of the root size. buttonWidth is the side of the square
        // close button.
        int mediaPadding = DensityUtil.dp2px(getContext(), 2.0f);
        int buttonWidth = DensityUtil.dp2px(getContext(), 15.0f);

        LogHelper.debugWithTrace(StringDecoder.decryptToString(new byte[] {}, 143),
                StringCipher.decryptToString(new byte[] {}, 164) + xPercent
                + StringCipher.decryptToString(new byte[] {}, 179) + yPercent
                + StringDecoder.decryptToString(new byte[] {}, 90) + viewWidth
                + StringCipher.decryptToString(new byte[] {}, 250) + viewHeight);

        // without a recognised layout mode the raw config values are used as position and size
        int x = xPercent, y = yPercent;
        int layoutWidth = viewWidth, layoutHeight = viewHeight;

        // Only layout modes other than the two constants get the percentage-to-pixel conversion;
        // in those two modes the raw values become pixel margins and size unchanged.
        if (adItem != null
                && !TextUtils.equals(adItem.getLayoutMode(), StringDecoder.decryptToString(new byte[] {}, 196))
                && !TextUtils.equals(adItem.getLayoutMode(), StringCipher.decryptToString(new byte[] {}, 188)))
        {
            // The width is converted from dp and shrunk by both paddings, and the height follows
            // at a 6:5 ratio. Example at density 2 with viewWidth 150: 300 - 4 = 292 wide,
            // (int)(292 * 1.2) = 350, minus 8 gives 342 high.
            layoutWidth = DensityUtil.dp2px(getContext(), viewWidth) - mediaPadding * 2;
            layoutHeight = (int) (layoutWidth * 6.0f / 5.0f) - mediaPadding * 2;

            //get screen size
            IntPair displaySize = DeviceInfoUtil.getDisplaySize(SdkManager.instance().getContext());

            // The first value of the pair is used as the width and the second as the height.
            int screenWidth = displaySize.getFirst(), screenHeight = displaySize.getSecond();

            LogHelper.debugWithTrace(StringDecoder.decryptToString(new byte[] {}, 161),
                    StringDecoder.decryptToString(new byte[] {}, 100) + screenWidth + StringDecoder.decryptToString(new byte[] {}, 220) + screenHeight);

            // center the view on the percentage position and keep it inside the screen
            x = (int) (screenWidth / 100.0f * xPercent - layoutWidth / 2.0f);
            // The percentages mark the centre of the view, so half the size is subtracted. Example
            // on a 1080x1920 screen with a 292x342 view: xPercent 50 gives 540 - 146 = 394, and
            // yPercent 10 gives 192 - 171 = 21. yPercent 5 gives 96 - 171 = -75, which the next
            // check lifts to 0.
            y = (int) (screenHeight / 100.0f * yPercent - layoutHeight / 2.0f);

            // Each axis is pulled back to 0 when it is negative, or to screen size minus view size
            // when it would overflow the far edge.
            if(x < 0)
            {
                x = 0;
            }
            else if(x > screenWidth - layoutWidth)
            {
                x = screenWidth - layoutWidth;
            }

            if(y < 0)
            {
                y = 0;
            }
            else if(y > screenHeight - layoutHeight)
            {
                y = screenHeight - layoutHeight;
            }
        }

        LogHelper.debugWithTrace(StringDecoder.decryptToString(new byte[] {}, 217),
                StringDecoder.decryptToString(new byte[] {}, 20) + x + StringCipher.decryptToString(new byte[] {}, 254) + y
                + StringDecoder.decryptToString(new byte[] {}, 121) + layoutWidth + StringDecoder.decryptToString(new byte[] {}, 227) + layoutHeight);

        // layout: rootLayout
        FrameLayout.LayoutParams mediaParams = new FrameLayout.LayoutParams(layoutWidth, layoutHeight);
        // The root frame at 196 is exactly the media size plus two paddings, so the centred media
        // leaves a padding-wide border on every side. The white background set at 201 shows
        // through that border.
        mediaParams.gravity = Gravity.CENTER;
        mediaParams.setMargins(mediaPadding, mediaPadding, mediaPadding, mediaPadding);
        rootLayout.addView(mediaView, mediaParams);

        FrameLayout.LayoutParams infoParams = new FrameLayout.LayoutParams(
                                                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The strip wraps its content and sits on the bottom edge of the root, on top of the
        // media.
        infoParams.gravity = Gravity.BOTTOM;
        rootLayout.addView(infoLayout, infoParams);
        // The labels are built only after the strip is attached to the root frame.
        setGGLogo2(infoLayout);

        // closeButton
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(CommonUtil.closeButtonBitmapResId);

        FrameLayout.LayoutParams closeButtonLayoutParams = new FrameLayout.LayoutParams(buttonWidth, buttonWidth);
        // The close button sits in the top-right corner, inset by the same padding as the media.
        closeButtonLayoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
        closeButtonLayoutParams.setMargins(mediaPadding, mediaPadding, mediaPadding, mediaPadding);
        rootLayout.addView(imageView, closeButtonLayoutParams);

        imageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // This tap calls closeAd directly and does not go through onCloseClick, so it is
                // not passed to reportClick.
                closeAd();
            }
        });

        // layout: banner ad view
        FrameLayout.LayoutParams rootLayoutParams = new FrameLayout.LayoutParams(layoutWidth + mediaPadding * 2, layoutHeight + mediaPadding * 2);
        // The computed x and y become the left and top margins in FrameLayout params, so they are
        // offsets from the parent's top-left corner.
        rootLayoutParams.topMargin = y;
        rootLayoutParams.leftMargin = x;
        setLayoutParams(rootLayoutParams);

        setBackgroundColor(Color.WHITE);
        // Returns true on every path that gets this far; a parse failure above throws before
        // reaching it.
        return true;
    }

    @Override
    public void initViews()
    {
        // main layout
        rootLayout = new FrameLayout(getContext());

        mediaView = new AspectRatioFrameLayout(getContext());

        // message layout
        infoLayout = new LinearLayout(getContext());
        infoLayout.setOrientation(LinearLayout.HORIZONTAL);

        // make id
        rootLayout.setId(R.id.root_layout);
        // Giving the three containers ids lets the binder builder below refer to the media view
        // and the privacy-icon area by id.
        mediaView.setId(R.id.media_view);
        infoLayout.setId(R.id.info_layout);

        addView(rootLayout);
        // The root frame is both added as this view's child and recorded in slot.
        slot.add(rootLayout);

        // The info strip's id is registered as the privacy icon id, so the binder treats the whole
        // strip as that area.
        builder = new ViewBinder.Builder(rootLayout)
                                .setMediaViewId(mediaView.getId())
                                .setPrivacyIconId(infoLayout.getId());

        try
        {
            String alphaStr = adItem.getConfigValue(StringDecoder.decryptToString(new byte[] {}, 93));
            LogHelper.debugWithTrace(StringCipher.decryptToString(new byte[] {}, 115),
                                     StringCipher.decryptToString(new byte[] {}, 18) + alphaStr);

            if (alphaStr != null && !alphaStr.isEmpty())
            {
                // The setting is a percentage. "80" gives 0.8 and keeps visible true, and "30"
                // gives 0.3 and sets it false. "0" is turned into fully opaque. A non-numeric
                // value throws and is caught below, leaving the default opacity and visible
                // unchanged.
                float alpha = Float.parseFloat(alphaStr) / 100.0f;

                if (alpha == 0.0f)
                {
                    alpha = 1.0f;
                }

                visible = alpha >= 0.5f;

                setAlpha(alpha);
            }
        }
        catch (Exception e)
        {
            // On any failure the view keeps its default opacity and visible stays true.
            e.printStackTrace();
        }
    }

    /**
     * set gg logo
     */
    public void setGGLogo2(LinearLayout layout)
    {
        try
        {
            // Networks whose lower-cased name contains the constant get no labels at all. A null
            // network name throws, which the catch at the end absorbs.
            if (adItem != null && adItem.getNetworkName().toLowerCase().contains(StringDecoder.decryptToString(new byte[] {}, 245)))
            {
                return;
            }

            if (nativeAdInfo == null)
            {
                return;
            }

            // The logo text decides the branch. If it is non-empty, the column shows that text as
            // a label. If it is empty, the column shows a bitmap logo or a fallback label,
            // followed by the ad mark if one exists.
            boolean ggLogoBoolean = TextUtils.isEmpty(nativeAdInfo.getLogoText());
            String adMark = nativeAdInfo.getAdMark();

            boolean markExists = !TextUtils.isEmpty(adMark);

            LogHelper.debugWithTrace(StringDecoder.decryptToString(new byte[] {}, 75),
                                    StringCipher.decryptToString(new byte[] {}, 24) + ggLogoBoolean);

            if (!ggLogoBoolean)
            {
                LinearLayout vLayout = new LinearLayout(getContext());
                vLayout.setOrientation(LinearLayout.VERTICAL);

                LinearLayout.LayoutParams vLayoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                String deviceId = DeviceInfo.getDeviceId2();
                LogHelper.debugWithTrace(StringDecoder.decryptToString(new byte[] {}, 152),
                                         StringCipher.decryptToString(new byte[] {}, 76) + deviceId);

                String[] labelArray = new String[] {};

                if (!TextUtils.isEmpty(deviceId) && deviceId.contains(StringCipher.decryptToString(new byte[] {}, 248)))
                {
                    labelArray = new String[] {};
                }

                for (int i = 0; i < labelArray.length; ++i)
                {
                    TextView digitTextView = new TextView(getContext());

                    digitTextView.setBackgroundColor(Color.parseColor(StringCipher.decryptToString(new byte[] {}, 141)));
                    digitTextView.setText(labelArray[i]);
                    digitTextView.setPadding(DensityUtil.dp2px(getContext(), 5.0f), 0, DensityUtil.dp2px(getContext(), 5.0f), 0);
                    digitTextView.setGravity(Gravity.CENTER);
                    digitTextView.setTextColor(Color.WHITE);
                    digitTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, deviceId.contains(StringDecoder.decryptToString(new byte[] {}, 71)) ? 8 : 10);
                    digitTextView.setSingleLine(true);

                    LinearLayout.LayoutParams labelLayoutParams = new LinearLayout.LayoutParams(
                                                                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    if (i > 0 && !labelArray[i].equals(StringCipher.decryptToString(new byte[] {}, 164)))
                    {
                        labelLayoutParams.topMargin = DensityUtil.dp2px(getContext(), 3.0f);
                    }

                    vLayout.addView(digitTextView, labelLayoutParams);

                    digitTextView.setOnClickListener(view -> onItemClick(view));
                }

                // The logo text is placed under the ad_mark_text id, 3dp below anything above it
                // in the column.
                TextView digitTextView = new TextView(getContext());

                digitTextView.setId(R.id.ad_mark_text);

                digitTextView.setBackgroundColor(Color.parseColor(StringCipher.decryptToString(new byte[] {}, 236)));
                digitTextView.setText(nativeAdInfo.getLogoText());
                digitTextView.setPadding(DensityUtil.dp2px(getContext(), 5.0f), 0, DensityUtil.dp2px(getContext(), 5.0f), 0);
                digitTextView.setGravity(Gravity.CENTER);
                digitTextView.setTextColor(Color.WHITE);
                digitTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                digitTextView.setSingleLine(true);

                LinearLayout.LayoutParams digitLayoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                digitLayoutParams.topMargin = DensityUtil.dp2px(getContext(), 3.0f);
                vLayout.addView(digitTextView, digitLayoutParams);

                // The column is added to the info strip only after all its labels are built.
                layout.addView(vLayout, vLayoutParams);
            }
            else
            {
                LinearLayout vLayout = new LinearLayout(getContext());
                vLayout.setOrientation(LinearLayout.VERTICAL);

                LinearLayout.LayoutParams vLayoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // All logo variants share a height of 15dp.
                int digitWH = DensityUtil.dp2px(getContext(), 15.0f);

                // logo
                if(nativeAdInfo.getLogoBitmap() != null)
                {
                    ImageView imageView = new ImageView(getContext());
                    // The width keeps the bitmap's aspect ratio at the fixed height, and the float
                    // division avoids integer truncation. Example: a 200x50 bitmap with a 30px
                    // height gives 4 * 30 = 120px.
                    int logoWidth = (int)((float) nativeAdInfo.getLogoBitmap().getWidth() / nativeAdInfo.getLogoBitmap().getHeight() * digitWH);
                    imageView.setImageBitmap(nativeAdInfo.getLogoBitmap());
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(logoWidth, digitWH));

                    imageView.setId(R.id.ad_logo);

                    vLayout.addView(imageView);
                }
                else
                {
                    // When there is no bitmap, a fixed 30dp by 15dp text label takes its place
                    // under the same ad_logo id, so lookups by that id find either variant.
                    TextView digitTextView = new TextView(getContext());
                    digitTextView.setBackgroundColor(Color.parseColor(StringDecoder.decryptToString(new byte[] {}, 97)));
                    digitTextView.setText(StringCipher.decryptToString(new byte[] {}, 51));
                    digitTextView.setPadding(DensityUtil.dp2px(getContext(), 5.0f), 0, DensityUtil.dp2px(getContext(), 5.0f), 0);
                    digitTextView.setGravity(Gravity.CENTER);
                    digitTextView.setTextColor(Color.WHITE);
                    digitTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

                    digitTextView.setSingleLine(true);

                    digitTextView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(getContext(), 30.0f), digitWH));

                    digitTextView.setId(R.id.ad_logo);

                    vLayout.addView(digitTextView);
                }

                // The ad mark label is added only when the mark text is non-empty, 3dp below the
                // logo.
                if(markExists)
                {
                    TextView digitTextView = new TextView(getContext());
                    digitTextView.setId(R.id.ad_mark_text);
                    digitTextView.setBackgroundColor(Color.parseColor(StringDecoder.decryptToString(new byte[] {}, 98)));
                    digitTextView.setText(adMark);
                    digitTextView.setPadding(DensityUtil.dp2px(getContext(), 5.0f), 0, DensityUtil.dp2px(getContext(), 5.0f), 0);
                    digitTextView.setGravity(Gravity.CENTER);
                    digitTextView.setTextColor(Color.WHITE);
                    digitTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

                    digitTextView.setSingleLine(true);

                    LinearLayout.LayoutParams digitLayoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    digitLayoutParams.topMargin = DensityUtil.dp2px(getContext(), 3.0f);
                    vLayout.addView(digitTextView, digitLayoutParams);
                }

                layout.addView(vLayout, vLayoutParams);
            }
        }
        catch (Throwable e)
        {
            // Any Throwable is logged and swallowed. Views added to the column before the failure
            // stay, but the column itself is attached only at the end of each branch.
            e.printStackTrace();
            LogHelper.debugWithTrace(StringDecoder.decryptToString(new byte[] {}, 96),
                    StringCipher.decryptToString(new byte[] {}, 148) + e);
        }
    }

    @Override
    public void setImageViewParams(Bitmap bitmapDownload)
    {
        //media view
        ImageView imageView = new ImageView(getContext());
        // FIT_CENTER scales the bitmap to fit inside the match-parent image view while keeping its
        // aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmapDownload);
        mediaView.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
    }

    @Override
    public void setMediaViewParams(View v)
    {
        // -1 is MATCH_PARENT, so the supplied view fills the media container. Each call adds
        // another child rather than replacing the previous one.
        mediaView.addView(v, new FrameLayout.LayoutParams(-1, -1));
    }
}
