/*
 * Builds a native ad banner view from a layout template chosen by the ad item. It fills the
 * template's text views from the native ad info and stacks the main image or media view, an
 * overlay drawable and a logo container inside an aspect-ratio frame. initViews must run first,
 * because it inflates the template and looks up the child views that the image, media, listener
 * and load methods use afterwards. A download listener rewrites the button text as a download
 * starts, completes or fails, and a layout listener enlarges an inner view until it matches the
 * template's size. After a load, the close button appears at once or after a timeout and a guide
 * view animates in a loop; closing recycles the banner's own bitmap.
 */
package ad.nativeview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.axh.mfsmxc.R;
import com.ads.AspectRatioFrameLayout;
import com.mv.bl.StringDecoder;

import ad.bridge.ActivityHook;
import ad.bridge.AdItem;
import app.nativead.core.AdDownloadListener;
import app.nativead.core.NativeAdInfo;
import app.nativead.core.ViewBinder;
import ad.banner.view.BannerAdView;
import app.image.loader2.ImageLoader2.ImageLoadListener;
import app.util3.LogHelper;

public class NativeAdBanner extends BannerAdView {

    private static final String tag = StringDecoder.decodeString(new byte[]{}, 138);
    /**
     * Template type in use, always 16 or 17 once selectLayout has run; insertDelimiter splits text
     * only when it is 16.
     */
    private int layoutType;
    private int layoutResId;
    /**
     * Child of the inflated template, found by id; it is the ViewBinder root and the view whose
     * layout pass is watched in setViewListener.
     */
    private View inflatedView;
    private TextView callToActionView;
    private AspectRatioFrameLayout mediaLayout;
    private TextView titleView;
    private TextView descriptionView;
    private ImageView closeButton;
    /**
     * Bitmap held by this banner: either the RGB_565 copy made in setImageViewParams or an image
     * loaded from the URL; closeAd recycles it and clears it.
     */
    private Bitmap mainBitmap;
    /**
     * Horizontal container built in code, placed in the bottom-right corner of the media frame and
     * passed to setGGLogo.
     */
    private LinearLayout rootLayout;

    public NativeAdBanner(@NonNull Context context, @NonNull NativeAdInfo nativeAd) {
        super(context, nativeAd);
    }

    @Override
    public String getTypeTag() {
        return StringDecoder.decodeString(new byte[]{}, 86);
    }

    // Unknown template types fall back to 16 and are reported.
    private void selectLayout() {
        // Example: a template id of 17 picks the second layout and keeps layoutType 17, while an
        // id of 5 is reset to 16 and uses the first layout.
        int templateType = adItem.getLayoutId();
        layoutType = templateType;
        if (templateType == 16) {
            layoutResId = R.layout.uhn;
        } else if (layoutType == 17) {
            layoutResId = R.layout.lgz;
        } else {
            layoutType = 16;
            adItem.reportError(app.codec.strings.core.impl.StringDecoder.decodeString(new byte[]{}, 235),
                    StringDecoder.decodeString(new byte[]{}, 186));
            layoutResId = R.layout.uhn;
        }

        // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, so the template spans the
        // banner's width and is centred vertically.
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(-1, -2);
        params1.gravity = Gravity.CENTER;

        // Inflating with a null parent means only the params passed to addView here are applied to
        // the template root.
        addView(LayoutInflater.from(getContext()).inflate(layoutResId, null), params1);
        setBackgroundColor(Color.parseColor(StringDecoder.decodeString(new byte[]{}, 46)));

        // Looked up after addView, because findViewById searches this view's own hierarchy and can
        // only reach the template once it has been added.
        inflatedView = findViewById(R.id.w7c);
    }

    @Override
    public void initViews() {
        // Must come first: the ViewBinder and every findViewById below depend on the template
        // being inflated.
        selectLayout();
        // The ids given roles here overlap with the fields below under other names; for example
        // R.id.ayc is bound as the title and also stored as callToActionView.
        builder = new ViewBinder.Builder(inflatedView).setMainImageId(R.id.a8q).setIconImageId(R.id.pqd).setCallToActionId(R.id.w9m)
                .setTitleId(R.id.ayc).setTextId(R.id.o1n);
        closeButton = (ImageView) findViewById(R.id.di);
        rootLayout = new LinearLayout(getContext());
        callToActionView = (TextView) findViewById(R.id.ayc);
        mediaLayout = (AspectRatioFrameLayout) findViewById(R.id.pqd);
        titleView = (TextView) findViewById(R.id.o1n);
        descriptionView = (TextView) findViewById(R.id.a8q);

        rootLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Gets the same id that the ViewBinder registers as the call to action, although it is
        // created here rather than inflated.
        rootLayout.setId(R.id.w9m);

        slot.add(inflatedView);
        slot.add(mediaLayout);
        slot.add(descriptionView);

        String description;
        // The description, or an empty string when it is missing, goes into titleView; when it is
        // empty titleView becomes INVISIBLE, so it still keeps its space in the layout.
        if (!TextUtils.isEmpty(nativeAdInfo.getDesc())) {
            description = nativeAdInfo.getDesc();
        } else {
            description = "";
        }

        if (!TextUtils.isEmpty(description)) {
            titleView.setText(description);
        } else {
            titleView.setVisibility(INVISIBLE);
        }

        // The button text, or a decoded default when it is empty, passes through insertDelimiter
        // before it is shown in descriptionView, the view the download listener later rewrites.
        String buttonText = nativeAdInfo.getButtonText();
        if (!TextUtils.isEmpty(buttonText)) {
            buttonText = insertDelimiter(buttonText);
        } else {
            buttonText = insertDelimiter(app.codec.strings.core.impl.StringDecoder.decodeString(new byte[]{}, 115));
        }
        descriptionView.setText(buttonText);

        // This is the only lookup with a null check, so a template without R.id.ayc still works;
        // when the view exists it shows the ad title or a decoded default and is added to slot.
        if (callToActionView != null) {
            String headline;
            if (!TextUtils.isEmpty(nativeAdInfo.getTitle())) {
                headline = nativeAdInfo.getTitle();
            } else {
                headline = app.codec.strings.core.impl.StringDecoder.decodeString(new byte[]{}, 145);
            }
            callToActionView.setText(headline);
            slot.add(callToActionView);
        }
        setViewListener(descriptionView);
        // Stays hidden until notifyAdLoaded makes it visible.
        closeButton.setVisibility(INVISIBLE);
    }

    @Override
    public void setImageViewParams(Bitmap mainBitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(mainBitmap);
        imageView.setId(R.id.aas);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        params.gravity = Gravity.CENTER;

        // The mutable RGB_565 copy is the bitmap closeAd recycles. Because it is non-null,
        // addImageLayers takes its bitmap branch and skips the URL load.
        this.mainBitmap = mainBitmap.copy(Bitmap.Config.RGB_565, true);
        addImageLayers(mediaLayout, this.mainBitmap);

        // FrameLayout draws later children on top, so this FIT_CENTER view lies above the copied
        // image and its overlay, and rootLayout, added next, sits above everything.
        mediaLayout.addView(imageView, params);

        // WRAP_CONTENT in both directions and pinned bottom-right, so the logo container takes
        // only its own size in that corner.
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(-2, -2);
        params1.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        mediaLayout.addView(rootLayout, params1);
        setGGLogo(rootLayout);
    }

    @Override
    public boolean shouldLoadOnCreate() {
        // Makes the banner fill its parent, centred, and always returns true.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        params.gravity = Gravity.CENTER;
        setLayoutParams(params);

        return true;
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        params.gravity = Gravity.CENTER;
        // Fixes the media frame at a 1.6 ratio; the debug message logs the same value.
        mediaLayout.setRatio(1.6F);
        LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 247),
                StringDecoder.decodeString(new byte[]{}, 246) + 1.6F);
        // Uses the bitmap the ad info already holds; when that is null, addImageLayers falls back
        // to loading the image URL.
        Bitmap mainBitmap = nativeAdInfo.getMainBitmap();
        addImageLayers(mediaLayout, mainBitmap);
        // A ConstraintLayout media view keeps the layout params it already has; any other view is
        // added at MATCH_PARENT in both directions, centred.
        if (mediaView instanceof ConstraintLayout) {
            mediaLayout.addView(mediaView);
        } else {
            mediaLayout.addView(mediaView, params);
        }

        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(-2, -2);
        params1.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        mediaLayout.addView(rootLayout, params1);
        setGGLogo(rootLayout);
    }

    // Splits four-character text in the middle with a separator on template 16.
    private String insertDelimiter(String text) {
        // Example: on template 16, "ABCD" becomes "AB", then the decoded separator, then "CD";
        // text of three or five characters, or any text on template 17, comes back unchanged.
        if (!TextUtils.isEmpty(text) && text.length() == 4 && layoutType == 16) {
            String left = text.substring(0, 2);
            String right = text.substring(2);
            return left + app.codec.strings.core.impl.StringDecoder.decodeString(new byte[]{}, 137) + right;
        }
        return text;
    }

    private void setViewListener(final TextView descriptionText) {
        // The listener set on the banner itself has a body that does nothing, so taps on the
        // banner run no code here.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Each callback first checks that the ad still has button text, then rewrites the action
        // view: decoded status strings on start and on completion, and the ad's own button text on
        // failure. Every rewrite goes through insertDelimiter, and progress updates change
        // nothing.
        nativeAdInfo.setDownloadListener(new AdDownloadListener.DownloadListener2() {
            @Override
            public void onStart() {
                if (!TextUtils.isEmpty(NativeAdBanner.getIconSource(NativeAdBanner.this).getButtonText())) {
                    if (descriptionText != null) {
                        descriptionText.setText(insertDelimiter(StringDecoder.decodeString(new byte[]{}, 181)));
                    }
                }
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onCompleted() {
                if (!TextUtils.isEmpty(NativeAdBanner.getCtaSource(NativeAdBanner.this).getButtonText())) {
                    if (descriptionText != null) {
                        descriptionText.setText(insertDelimiter(StringDecoder.decodeString(new byte[]{}, 1)));
                    }
                }
            }

            @Override
            public void onFailed(int downloadStatus, String downloadDetail) {
                if (!TextUtils.isEmpty(NativeAdBanner.getHeadlineSource(NativeAdBanner.this).getButtonText())) {
                    if (descriptionText != null) {
                        descriptionText.setText(insertDelimiter(NativeAdBanner.getBodySource(NativeAdBanner.this).getButtonText()));
                    }
                }
            }
        });

        // Runs on each layout pass and reuses inflatedView's own LayoutParams object, so setting
        // the measured size also changes inflatedView's params before they are given to the inner
        // R.id.q2f view.
        inflatedView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getInflatedView(NativeAdBanner.this).getLayoutParams();
                int width1 = getInflatedView(NativeAdBanner.this).getWidth();
                int height1 = getInflatedView(NativeAdBanner.this).getHeight();

                View dialog = getInflatedView(NativeAdBanner.this).findViewById(R.id.q2f);
                int width2 = dialog.getWidth();
                int height2 = dialog.getHeight();

                // Example: with inflatedView at 600x200 and the inner view at 580x200, the inner
                // view is set to 600x200; on the next pass both sizes match and the listener
                // removes itself.
                if (width2 < width1 || height2 < height1) {
                    layoutParams.width = width1;
                    layoutParams.height = height1;
                    dialog.setLayoutParams(layoutParams);
                } else {
                    getInflatedView(NativeAdBanner.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        // The close button goes through this class's closeAd, so the bitmap is recycled as well.
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
    }

    @Override
    public void notifyAdLoaded(ActivityHook nativeAd, String tag) {
        super.notifyAdLoaded(nativeAd, tag);

        // A positive timeout delays the close button by that many milliseconds, so 3000 waits
        // three seconds; zero or a negative value shows it at once.
        int loadTimeout = getLoadTimeout(adItem);
        if (loadTimeout > 0) {
            // new Handler() binds to the calling thread's Looper, so notifyAdLoaded has to run on
            // a thread that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeButton.setVisibility(VISIBLE);
                }
            }, loadTimeout);
        } else {
            closeButton.setVisibility(VISIBLE);
        }

        View guideView = inflatedView.findViewById(R.id.o_p);
        AnimatorSet animatorSet = new AnimatorSet();

        // Both animators take a property of the guide view through 1, 0.8 and back to 1; the
        // property names are decoded strings.
        ObjectAnimator animX = ObjectAnimator.ofFloat(guideView,
                app.codec.strings.core.impl.StringDecoder.decodeString(new byte[]{}, 30), 1f, 0.8f, 1f);
        ObjectAnimator animY = ObjectAnimator.ofFloat(guideView, StringDecoder.decodeString(new byte[]{}, 159), 1f, 0.8f, 1f);

        // -1 is ValueAnimator.INFINITE, so the animation repeats until something stops it.
        animX.setRepeatCount(-1);
        animY.setRepeatCount(-1);

        animatorSet.setDuration(1000);
        animatorSet.play(animX).with(animY);
        // Stored in the inherited field so the running set stays reachable after this method
        // returns.
        this.animatorSet = animatorSet;

        animatorSet.start();
    }

    @Override
    public void closeAd() {
        // The base close runs before recycling; the null and isRecycled checks mean a second call
        // skips recycling.
        super.closeAd();
        if (mainBitmap != null && !mainBitmap.isRecycled()) {
            mainBitmap.recycle();
            mainBitmap = null;
        }
    }

    /**
     * With a bitmap, this adds it and then the FIT_XY overlay drawable on top, both filling the
     * frame. Without one, it adds an empty image view and the overlay, then loads the ad's image
     * URL into that view; with no URL it only sets a background colour. The final log line runs on
     * every path.
     */
    private void addImageLayers(final AspectRatioFrameLayout imageLayout, Bitmap mainBitmap) {
        if (mainBitmap != null) {
            View imageView = createImageView(getContext(), mainBitmap);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
            imageLayout.addView(imageView, layoutParams);

            ImageView backgroundView = new ImageView(getContext());
            backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
            backgroundView.setImageResource(R.drawable.dp6);
            imageLayout.addView(backgroundView, new FrameLayout.LayoutParams(-1, -1));

        } else {
            String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                final ImageView imageView = createImageView(getContext(), null);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
                imageLayout.addView(imageView, layoutParams);

                ImageView backgroundView = new ImageView(getContext());
                backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
                backgroundView.setImageResource(R.drawable.dp6);
                imageLayout.addView(backgroundView, new FrameLayout.LayoutParams(-1, -1));

                // A null ad item ends the callback early with a log line. A null bitmap or a
                // failed load colours the frame's background instead, and a successful load stores
                // the bitmap so closeAd can recycle it.
                loadImage(imageUrl, new ImageLoadListener() {
                    @Override
                    public void onLoadSuccess(String source, Bitmap bitmap) {
                        if (NativeAdBanner.getAdModelForLoad(NativeAdBanner.this) == null) {
                            LogHelper.debug(app.codec.strings.core.impl.StringDecoder.decodeString(new byte[]{}, 212),
                                    StringDecoder.decodeString(new byte[]{}, 95));
                            return;
                        }

                        if (bitmap == null) {
                            LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 102),
                                    StringDecoder.decodeString(new byte[]{}, 94));
                            imageLayout.setBackgroundColor(Color.parseColor(StringDecoder.decodeString(new byte[]{}, 250)));
                            return;
                        }

                        LogHelper.debugPlain(app.codec.strings.core.impl.StringDecoder.decodeString(new byte[]{}, 50),
                                StringDecoder.decodeString(new byte[]{}, 161));

                        // Replaces mainBitmap without recycling any earlier value.
                        NativeAdBanner.setMainBitmap(NativeAdBanner.this, bitmap);
                        imageView.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onLoadFail(String source, String error) {
                        if (NativeAdBanner.getAdInfo(NativeAdBanner.this) == null) {
                            LogHelper.debug(StringDecoder.decodeString(new byte[]{}, 42),
                                    app.codec.strings.core.impl.StringDecoder.decodeString(new byte[]{}, 41));
                            return;
                        }
                        LogHelper.debugPlain(app.codec.strings.core.impl.StringDecoder.decodeString(new byte[]{}, 141),
                                StringDecoder.decodeString(new byte[]{}, 71) + error);
                        imageLayout.setBackgroundColor(Color.parseColor(StringDecoder.decodeString(new byte[]{}, 175)));
                    }
                });
            } else {
                imageLayout.setBackgroundColor(Color.parseColor(StringDecoder.decodeString(new byte[]{}, 245)));
            }
        }
        LogHelper.debugPlain(app.codec.strings.core.impl.StringDecoder.decodeString(new byte[]{}, 115),
                app.codec.strings.core.impl.StringDecoder.decodeString(new byte[]{}, 85));
    }

    // Field accessors
    public static String formatButtonText(NativeAdBanner instance, String text) {
        return instance.insertDelimiter(text);
    }

    /**
     * Static accessors that the anonymous listeners above call; getAdInfo and getAdModelForLoad
     * both return the same adItem.
     */
    public static AdItem getAdInfo(NativeAdBanner instance) {
        return instance.adItem;
    }

    public static AdItem getAdModelForLoad(NativeAdBanner instance) {
        return instance.adItem;
    }

    /**
     * Assigns the bitmap to mainBitmap and returns it.
     */
    public static Bitmap setMainBitmap(NativeAdBanner instance, Bitmap bitmap) {
        return instance.mainBitmap = bitmap;
    }

    /**
     * getHeadlineSource, getBodySource, getCtaSource and getIconSource all return the same
     * nativeAdInfo.
     */
    public static NativeAdInfo getHeadlineSource(NativeAdBanner instance) {
        return instance.nativeAdInfo;
    }

    public static NativeAdInfo getBodySource(NativeAdBanner instance) {
        return instance.nativeAdInfo;
    }

    public static View getInflatedView(NativeAdBanner instance) {
        return instance.inflatedView;
    }

    public static NativeAdInfo getCtaSource(NativeAdBanner instance) {
        return instance.nativeAdInfo;
    }

    public static NativeAdInfo getIconSource(NativeAdBanner instance) {
        return instance.nativeAdInfo;
    }

    public static ImageView getCloseButtonView(NativeAdBanner instance) {
        return instance.closeButton;
    }
}
