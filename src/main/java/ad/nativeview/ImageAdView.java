/*
 * Shows a native ad as a bottom-pinned banner: a layout inflated from resources holds a media
 * area, title, description, a call-to-action button and a close button, filled from the
 * NativeAdInfo passed in. initViews must run before the other overrides, because
 * setImageViewParams, setMediaViewParams and notifyAdLoaded all use the views it looks up and
 * stores in fields. The media area is layered: a background image, a stretched overlay drawable,
 * then the ad's own image or view. backgroundBitmap is shared by setImageViewParams, the async
 * image-load callback and closeAd, which recycles it.
 */
package ad.nativeview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.axh.mfsmxc.R;
import com.ads.AspectRatioFrameLayout;
import com.mv.bl.StringDecoder;

import app.codec.strings.text.StringCodec;
import ad.bridge.ActivityHook;
import app.nativead.core.AdDownloadListener;
import app.nativead.core.ViewBinder;
import app.nativead.core.NativeAdInfo;
import ad.banner.view.BannerAdView;
import app.sdk.core.base.display.DensityUtil;
import app.image.loader2.ImageLoader2;
import app.util3.LogHelper;

public class ImageAdView extends BannerAdView {
    private ViewGroup rootLayout;
    private RelativeLayout contentLayout;
    private LinearLayout bottomLayout;
    private TextView buttonView;
    /**
     * Holds up to three stacked layers, added in this order: background image, overlay, then the
     * ad image or media view.
     */
    private AspectRatioFrameLayout mediaContainer;
    /**
     * Either a copy made in setImageViewParams or a bitmap delivered by the async loader; closeAd
     * recycles whichever is held.
     */
    private Bitmap backgroundBitmap;

    /**
     * Static, so every instance shares it; it sets both the banner height and the media width, so
     * changing it changes both.
     */
    private static int adHeightDp = 100;
    private static final String BACKGROUND_COLOR = StringDecoder.decodeString(new byte[]{}, 153);

    public ImageAdView(@NonNull Context context, NativeAdInfo nativeAdInfo) {
        super(context, nativeAdInfo);
    }

    @Override
    public String getTypeTag() {
        return StringDecoder.decodeString(new byte[]{}, 101);
    }

    @Override
    public void notifyAdLoaded(ActivityHook adData, String str) {
        super.notifyAdLoaded(adData, str);
        // Start a repeating animation on the button.
        AnimatorSet animatorSet2 = new AnimatorSet();
        // The 13 keyframes swing the property between +15 and -15 three times and end at 0; with
        // the set's 1000 ms duration applied to this child, each step takes about 83 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.buttonView, StringCodec.decodeString(new byte[]{}, 212), 0.0f, 15.0f, 0.0f, -15.0f, 0.0f, 15.0f, 0.0f, -15.0f, 0.0f, 15.0f, 0.0f, -15.0f, 0.0f);
        // -1 is ValueAnimator.INFINITE, so the animation loops until something cancels it.
        animator.setRepeatCount(-1);
        animatorSet2.setDuration(1000);
        animatorSet2.play(animator);
        // Kept in the inherited animatorSet field so the running animation is still reachable
        // after this method returns.
        this.animatorSet = animatorSet2;
        animatorSet2.start();
    }

    @Override
    public void closeAd() {
        // The superclass close runs first; the bitmap is released only afterwards.
        super.closeAd();
        Bitmap bitmap = this.backgroundBitmap;
        // The null and isRecycled checks plus the reset to null let closeAd run more than once
        // without touching a released bitmap.
        if (bitmap != null && !bitmap.isRecycled()) {
            this.backgroundBitmap.recycle();
            this.backgroundBitmap = null;
        }
    }

    @Override
    public boolean shouldLoadOnCreate() {
        // Width is MATCH_PARENT; height is adHeightDp converted to pixels, for example 100 dp at
        // density 2.0 gives 200 px.
        setLayoutParams(new FrameLayout.LayoutParams(-1, DensityUtil.dp2px(getContext(), adHeightDp)));
        return true;
    }

    @Override
    public void initViews() {
        // Inflated without a parent, so the root's XML layout params are not applied; the params
        // below place it full width, wrap height, at the bottom.
        this.rootLayout = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.ok3, (ViewGroup) null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        layoutParams.gravity = Gravity.BOTTOM;
        addView(this.rootLayout, layoutParams);
        this.contentLayout = (RelativeLayout) findViewById(R.id.w7c);
        this.buttonView = (TextView) findViewById(R.id.a8q);
        TextView titleView = (TextView) findViewById(R.id.ayc);
        TextView descView = (TextView) findViewById(R.id.o1n);
        this.mediaContainer = (AspectRatioFrameLayout) findViewById(R.id.pqd);
        ImageView closebtn = (ImageView) findViewById(R.id.di);
        // Built in code and pinned to the bottom-right of contentLayout; setGGLogo later fills it,
        // and its id is the one given to the binder as call-to-action.
        this.bottomLayout = new LinearLayout(getContext());
        this.bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.bottomLayout.setId(R.id.w9m);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.contentLayout.addView(this.bottomLayout, layoutParams2);
        // The binder resolves these ids inside rootLayout, so each id must remain in the inflated
        // layout.
        this.builder = new ViewBinder.Builder(this.rootLayout).setMainImageId(R.id.a8q).setIconImageId(R.id.pqd).setCallToActionId(R.id.w9m).setTitleId(R.id.ayc).setTextId(R.id.o1n);
        // The media area is 16:9 relative to the ad height.
        ViewGroup.LayoutParams layoutParams3 = this.mediaContainer.getLayoutParams();
        // Integer math truncates: at density 3.0, 100 dp is 300 px, and 300 * 16 / 9 gives 533 px;
        // the height still comes from the layout resource.
        layoutParams3.width = (DensityUtil.dp2px(getContext(), adHeightDp) * 16) / 9;
        this.mediaContainer.setLayoutParams(layoutParams3);
        // Four views go into the inherited slot collection; the description and close button are
        // not added.
        this.slot.add(this.contentLayout);
        this.slot.add(this.mediaContainer);
        this.slot.add(this.buttonView);
        this.slot.add(titleView);
        String desc = !TextUtils.isEmpty(this.nativeAdInfo.getDesc()) ? this.nativeAdInfo.getDesc() : "";
        if (!TextUtils.isEmpty(desc)) {
            descView.setText(desc);
        } else {
            // INVISIBLE keeps the view's space, so the rest of the layout does not shift when
            // there is no description.
            descView.setVisibility(View.INVISIBLE);
        }
        String buttontext = this.nativeAdInfo.getButtonText();
        if (!TextUtils.isEmpty(buttontext)) {
            this.buttonView.setText(buttontext);
        } else {
            // With no button text from the ad, a fixed decoded label is used instead.
            this.buttonView.setText(StringCodec.decodeString(new byte[]{}, 69));
        }
        titleView.setText(!TextUtils.isEmpty(this.nativeAdInfo.getTitle()) ? this.nativeAdInfo.getTitle() : StringCodec.decodeString(new byte[]{}, 105));
        setOnClickListener(new OnClickListener() {
            // Consumes clicks on the ad itself.
            @Override
            public void onClick(View view) {
            }
        });
        // Runs the full closeAd path, including the bitmap release.
        closebtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageAdView.this.closeAd();
            }
        });
        setDownloadListener(this.buttonView);
    }

    @Override
    public void setDownloadListener(final TextView textView) {
        // Each callback changes the label only when the ad has non-empty button text and the view
        // is not null; onProgress ignores the progress value and restores the ad's text, onStart
        // and onCompleted set fixed labels, and onFailed leaves the current text.
        this.nativeAdInfo.setDownloadListener(new AdDownloadListener.DownloadListener2() {
            @Override
            public void onProgress(int i) {
                if (!TextUtils.isEmpty(ImageAdView.this.nativeAdInfo.getButtonText()) && textView != null) {
                    textView.setText(ImageAdView.this.nativeAdInfo.getButtonText());
                }
            }

            @Override
            public void onStart() {
                if (!TextUtils.isEmpty(ImageAdView.this.nativeAdInfo.getButtonText()) && textView != null) {
                    textView.setText(StringDecoder.decodeString(new byte[]{}, 178));
                }
            }

            @Override
            public void onCompleted() {
                if (!TextUtils.isEmpty(ImageAdView.this.nativeAdInfo.getButtonText()) && textView != null) {
                    textView.setText(StringCodec.decodeString(new byte[]{}, 142));
                }
            }

            @Override
            public void onFailed(int i, String msg) {
            }
        });
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        // FIT_CENTER keeps the image's aspect ratio inside the container.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.aas);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        FrameLayout.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams(-1, -1);
        imageLayoutParams.gravity = Gravity.CENTER;
        // Small square images keep their own size.
        if (width == height && (((float) width) < 150.0f || ((float) height) < 150.0f)) {
            imageLayoutParams.width = width;
            imageLayoutParams.height = height;
        }
        // The mutable RGB_565 copy drops alpha and uses two bytes per pixel; because the copy, not
        // the caller's bitmap, is stored, closeAd recycles only the copy. If the copy returns
        // null, fillContainer takes its URL path.
        this.backgroundBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        fillContainer(this.mediaContainer, this.backgroundBitmap);
        // Added after fillContainer so it draws above the background and overlay.
        this.mediaContainer.addView(imageView, imageLayoutParams);
        setGGLogo(this.bottomLayout);
    }

    @Override
    public void setMediaViewParams(View view) {
        FrameLayout.LayoutParams mediaParams = new FrameLayout.LayoutParams(-1, -1);
        // The ad's own background bitmap may be null, which sends fillContainer to its URL or
        // colour path.
        fillContainer(this.mediaContainer, this.nativeAdInfo.getBackgroundBitmap());
        this.mediaContainer.addView(view, mediaParams);
        setGGLogo(this.bottomLayout);
    }

    /**
     * Picks one of three backgrounds: the given bitmap with the overlay, an empty image plus
     * overlay that the async load fills in later, or a solid colour when there is neither a bitmap
     * nor a URL.
     */
    private void fillContainer(FrameLayout container, Bitmap bitmap) {
        if (bitmap != null) {
            container.addView(createImageView(getContext(), bitmap), new FrameLayout.LayoutParams(-1, -1));
            ImageView overlay = new ImageView(getContext());
            overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            // FIT_XY stretches the overlay drawable to the full container, whatever the image's
            // aspect ratio.
            overlay.setImageResource(R.drawable.dp6);
            container.addView(overlay, new FrameLayout.LayoutParams(-1, -1));
        } else {
            String url = getImageUrl();
            if (!TextUtils.isEmpty(url)) {
                ImageView imageView = createImageView(getContext(), (Bitmap) null);
                container.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
                ImageView overlay = new ImageView(getContext());
                overlay.setScaleType(ImageView.ScaleType.FIT_XY);
                overlay.setImageResource(R.drawable.dp6);
                container.addView(overlay, new FrameLayout.LayoutParams(-1, -1));
                // The load finishes later, so this method returns before imageView has any
                // content.
                loadImage(url, new ImageLoader2.ImageLoadListener() {
                    @Override
                    public void onLoadFail(String str, String str2) {
                        // With no adItem, the callback only logs and leaves the container as it
                        // is.
                        if (ImageAdView.this.adItem == null) {
                            LogHelper.debug(StringCodec.decodeString(new byte[]{}, 63), StringDecoder.decodeString(new byte[]{}, 65));
                            return;
                        }
                        LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 215), StringDecoder.decodeString(new byte[]{}, 7) + str2);
                        container.setBackgroundColor(Color.parseColor(StringDecoder.decodeString(new byte[]{}, 153)));
                    }

                    @Override
                    public void onLoadSuccess(String str, Bitmap bitmap) {
                        if (ImageAdView.this.adItem == null) {
                            LogHelper.debug(StringCodec.decodeString(new byte[]{}, 164), StringCodec.decodeString(new byte[]{}, 111));
                            return;
                        }
                        if (bitmap == null) {
                            LogHelper.debugPlain(StringCodec.decodeString(new byte[]{}, 235), StringDecoder.decodeString(new byte[]{}, 103));
                            container.setBackgroundColor(Color.parseColor(StringCodec.decodeString(new byte[]{}, 193)));
                            return;
                        }
                        LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 128), StringCodec.decodeString(new byte[]{}, 187));
                        // Stored so that closeAd recycles the downloaded bitmap as well.
                        ImageAdView.this.backgroundBitmap = bitmap;
                        imageView.setImageBitmap(ImageAdView.this.backgroundBitmap);
                    }
                });
            } else {
                container.setBackgroundColor(Color.parseColor(StringDecoder.decodeString(new byte[]{}, 241)));
            }
        }
        // Logged on every path, on the URL path before the async load has finished.
        LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 56), StringCodec.decodeString(new byte[]{}, 141));
    }
}
