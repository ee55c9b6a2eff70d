/*
 * Shows a native ad as a BannerAdView subclass and picks one of two layouts from the template type
 * that adItem reports. initViews stores that type, then either builds a bare media-plus-close
 * layout (types 9, 10, 11) or inflates the default layout and fills in title, description,
 * download button and app info; it then adds itself to slot and wires listeners. showAd later
 * sizes the view through shouldLoadOnCreate and either prepares the ad or registers the ViewBinder
 * built during init and reports it loaded. The media and image callbacks fill the aspect-ratio
 * container with a background, an overlay and the content, and closeAd recycles any background
 * bitmap held in the shared field.
 */
package ad.nativeview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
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

import com.axh.app.R;
import com.ads.AspectRatioFrameLayout;
import com.mv.bl.StringDecoder;

import ad.bridge.ActivityHook;
import ad.bridge.AdItem;
import app.nativead.core.AdDownloadListener;
import app.nativead.core.NativeAdInfo;
import app.nativead.core.ViewBinder;
import ad.banner.view.BannerAdView;
import app.sdk.core.base.display.DensityUtil;
import app.image.loader2.ImageLoader2;
import app.util3.LogHelper;
import sdk.common.text.codec.strings.TextDecoder;
import app.res.ids.ResourceIds;

public class NativeAdView2 extends BannerAdView {
    private ViewGroup adContainer;
    private TextView titleView;
    private TextView descriptionView;
    private LinearLayout ctaLayout;
    private ImageView closeButton;
    private AspectRatioFrameLayout mediaView;
    private Bitmap backgroundBitmap;
    /**
     * Pixel height set by shouldLoadOnCreate from the template's dp height.
     */
    public int adHeight;
    /**
     * Copied from adItem in initViews; later steps branch on it, so it must be set before showAd
     * runs.
     */
    public int templateType;
    private TextView downloadButton;
    private TextView nameView, publisherView, versionView;
    private TextView privacyLink, permissionLink, instructionsLink;
    private final String encodedLabel = TextDecoder.decode(new byte[]{}, 195);

    public NativeAdView2(Context context, NativeAdInfo nativeAdInfo) {
        super(context, nativeAdInfo);
    }

    /**
     * Layout for template types 9 to 11, with no title, description or download button. As a
     * result, downloadButton stays null, which both bindListeners and notifyAdLoaded check.
     */
    private void buildImageLayout() {
        adContainer = new FrameLayout(getContext());
        addView(adContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        builder = new ViewBinder.Builder(adContainer).setIconImageId(R.id.ad_media);
        int size = 18;
        // An 18 dp square sets both the close button's size and, halved, the media container's top
        // and left margins.
        int offset = DensityUtil.dp2px(getContext(), size);
        if (nativeAdInfo.getMediaView() != null) {
            View mediaView = nativeAdInfo.getMediaView();
            try{
                // A View can have only one parent, and addView throws IllegalStateException
                // otherwise, so a media view still attached elsewhere is detached first. Any
                // failure here is logged and the layout goes on.
                if (mediaView.getParent() != null) {
                    ((ViewGroup) mediaView.getParent()).removeView(mediaView);
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            FrameLayout mediaContainer = new FrameLayout(getContext());
            // Gets the same id that the builder above registered as the icon image id, so the
            // binder can find this container.
            mediaContainer.setId(R.id.ad_media);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtil.dp2px(getContext(), 2), DensityUtil.dp2px(getContext(), 2));
            params.gravity = Gravity.TOP | Gravity.LEFT;
            params.leftMargin = params.topMargin = offset / 2;
            mediaContainer.addView(mediaView);
            adContainer.addView(mediaContainer, params);
        }
        closeButton = new ImageView(getContext());
        closeButton.setImageResource(ResourceIds.closeIcon);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(offset, offset);
        closeParams.gravity = Gravity.TOP | Gravity.LEFT;
        adContainer.addView(closeButton, closeParams);
    }

    private void bindListeners() {
        // Both layouts create a close button, so a non-null check matters only if a layout fails
        // to set it.
        if (closeButton != null) {
            closeButton.setOnClickListener(v -> closeAd());
        }
        // Consume clicks on the ad itself so they do not reach the views behind it.
        setOnClickListener(v -> {});
        // Only the default layout sets downloadButton; image templates skip the download listener.
        if (downloadButton != null) {
            setDownloadListener(downloadButton);
        }
    }

    /**
     * Runs only for the default layout, because its ids live in the inflated native_ad_view
     * layout. Any Throwable, such as a missing view or a failed cast, is caught and logged so that
     * the rest of the ad still shows.
     */
    private void bindAdInfo() {
        try{
            String name = nativeAdInfo.getName();
            // The app-info block appears only when the ad has a non-empty name; publisher and
            // version are set as given, even when empty or null.
            if (!TextUtils.isEmpty(name)) {
                RelativeLayout adInfoLayout = (RelativeLayout) findViewById(R.id.ad_app_info);
                nameView = (TextView) findViewById(R.id.ad_app_name);
                publisherView = (TextView) findViewById(R.id.ad_app_publisher);
                versionView = (TextView) findViewById(R.id.ad_app_version);
                privacyLink = (TextView) findViewById(R.id.ad_privacy_link);
                permissionLink = (TextView) findViewById(R.id.ad_permission_link);
                instructionsLink = (TextView) findViewById(R.id.ad_instructions_link);
                adInfoLayout.setVisibility(VISIBLE);
                String publisher = nativeAdInfo.getPublisher();
                String version = nativeAdInfo.getVersion();
                nameView.setText(name);
                publisherView.setText(publisher);
                versionView.setText(version);
                LogHelper.debug(TextDecoder.decode(new byte[]{}, 103),
                        TextDecoder.decode(new byte[]{}, 218) + name + StringDecoder.decodeString(new byte[]{}, 147) + publisher
                        + StringDecoder.decodeString(new byte[]{}, 31)
                        + version);
                privacyLink.setText(StringDecoder.decodeString(new byte[]{}, 249));
                // Each of the three links reports a click of its own type through nativeAdInfo,
                // passing the clicked view.
                privacyLink.setOnClickListener(v -> reportPrivacyClick(v));
                permissionLink.setText(StringDecoder.decodeString(new byte[]{}, 137));
                permissionLink.setOnClickListener(v -> reportInstructionsClick(v));
                instructionsLink.setText(StringDecoder.decodeString(new byte[]{}, 72));
                instructionsLink.setOnClickListener(v -> reportDownloadClick(v));
            } else {
                LogHelper.debug(TextDecoder.decode(new byte[]{}, 132), StringDecoder.decodeString(new byte[]{}, 120));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 57), StringDecoder.decodeString(new byte[]{}, 222) + e);
        }
    }

    private void reportPrivacyClick(View v) {
        nativeAdInfo.reportClick(AdDownloadListener.ClickEvent.Type.PRIVACY, v);
    }

    private void reportInstructionsClick(View v) {
        nativeAdInfo.reportClick(AdDownloadListener.ClickEvent.Type.PERMISSION, v);
    }

    private void reportDownloadClick(View v) {
        nativeAdInfo.reportClick(AdDownloadListener.ClickEvent.Type.ACTION, v);
    }

    private void initDefaultViews() {
        // Inflated with a null root, so the layout's own root params are dropped and explicit
        // MATCH_PARENT params are supplied. The view must be added before the findViewById calls
        // below, which search this view's children.
        adContainer = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.native_ad_view, null);
        addView(adContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        titleView = (TextView) findViewById(R.id.ad_title);
        descriptionView = (TextView) findViewById(R.id.ad_desc);
        closeButton = (ImageView) findViewById(R.id.ad_close);
        // Raises the close button above sibling views so that it draws on top of them and stays
        // tappable.
        closeButton.bringToFront();
        ctaLayout = (LinearLayout) findViewById(R.id.ad_action_layout);
        mediaView = (AspectRatioFrameLayout) findViewById(R.id.ad_media);
        View mediaContainer = findViewById(R.id.ad_button_container);
        builder = new ViewBinder.Builder(adContainer)
                .setIconImageId(R.id.ad_media)
                .setCallToActionId(R.id.ad_action_layout);
        // Default button label, replaced below by the ad's own button text when that text is
        // non-empty.
        String label = TextDecoder.decode(new byte[]{}, 132);
        if(!TextUtils.isEmpty(nativeAdInfo.getButtonText())) {
            label = nativeAdInfo.getButtonText();
        }
        if(!TextUtils.isEmpty(nativeAdInfo.getTitle())){
            titleView.setVisibility(VISIBLE);
            titleView.setText(nativeAdInfo.getTitle());
        } else {
            titleView.setVisibility(GONE);
        }
        if(!TextUtils.isEmpty(nativeAdInfo.getDesc())) {
            descriptionView.setVisibility(VISIBLE);
            descriptionView.setText(nativeAdInfo.getDesc());
        } else {
            descriptionView.setVisibility(GONE);
        }
        // Runs after the visibility choice above, so an empty title ends up visible with a fixed
        // text instead of GONE.
        if(TextUtils.isEmpty(nativeAdInfo.getTitle())) {
            titleView.setVisibility(VISIBLE);
            titleView.setText(StringDecoder.decodeString(new byte[]{}, 133));
        }
        ViewGroup.LayoutParams containerParams = mediaContainer.getLayoutParams();
        // Template 4 uses the wide download button and stretches its container to full width.
        // Every other default template uses the regular button and a container that wraps its
        // content. The chosen button id is also registered as the builder's main image id.
        if(templateType == 4) {
            downloadButton = (TextView) findViewById(R.id.ad_download_wide);
            builder.setMainImageId(R.id.ad_download_wide);
            containerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            downloadButton = (TextView) findViewById(R.id.ad_download);
            builder.setMainImageId(R.id.ad_download);
            containerParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        downloadButton.setVisibility(VISIBLE);
        downloadButton.setText(label);
        mediaContainer.setLayoutParams(containerParams);
        String position = adItem.getPosition();
        // When the position equals a fixed decoded value, the close button is aligned to the
        // parent's right edge; otherwise it keeps the side set in the layout.
        if (!TextUtils.isEmpty(position)) {
            if (TextDecoder.decode(new byte[]{}, 95).equals(position)) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, closeButton.getId());
            }
        }
    }

    @Override
    public void initViews() {
        this.templateType = adItem.getTemplateType();
        // Templates 9, 10 and 11 get the bare image layout; every other value takes the inflated
        // default layout plus app info.
        if(templateType == 9 || templateType == 10 || templateType == 11) {
            buildImageLayout();
        }else {
            initDefaultViews();
            bindAdInfo();
        }
        // Runs after either layout is built and before listeners are bound, so whatever slot does
        // with this view sees a finished hierarchy.
        slot.add(this);
        bindListeners();
    }

    @Override
    public void notifyAdLoaded(ActivityHook mediator, String slotType) {
        super.notifyAdLoaded(mediator, slotType);
        // Image templates have no download button, so they get the base class's loaded handling
        // and no animation.
        if(downloadButton == null) return;
        animatorSet = new AnimatorSet();
        // Two float properties of the download button, named by decoded strings, each go from 1.0
        // to 0.8 and back. Both animators repeat forever, since an AnimatorSet cannot repeat
        // itself, and the set's duration of 1000 ms applies to each of them.
        ObjectAnimator animator = ObjectAnimator.ofFloat(downloadButton, StringDecoder.decodeString(new byte[]{}, 240), 1.0F, 0.8F, 1.0F);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(downloadButton, TextDecoder.decode(new byte[]{}, 22), 1.0F, 0.8F, 1.0F);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator1.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet.setDuration(1000);
        // Playing both with each other keeps them in step; the set is kept in a field so it can be
        // reached again later.
        animatorSet.play(animator).with(animator1);
        animatorSet.start();
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.ad_image);
        // The width is cast to float before dividing so the ratio keeps its fraction: 1200x600
        // gives 2.0, and 1000x600 gives about 1.67 rather than 1.
        float aspectRatio = (float) bitmap.getWidth()/bitmap.getHeight();
        mediaView.setRatio(aspectRatio);
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        // A mutable RGB_565 copy is held in backgroundBitmap so that closeAd can recycle it. The
        // copy is added as the background first, and the image after it, so the image draws on
        // top.
        backgroundBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        loadBackground(mediaView, backgroundBitmap);
        mediaView.addView(imageView, imageParams);
        int count = mediaView.getChildCount();
        LogHelper.debugWithTrace(TextDecoder.decode(new byte[]{}, 248), TextDecoder.decode(new byte[]{}, 81) + count);
        setGGLogo(ctaLayout);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        // The parameter shadows the field, so this.mediaView is the aspect-ratio container and the
        // bare name is the SDK's media view. Its ratio is fixed at 1.6 because no bitmap size is
        // known here.
        this.mediaView.setRatio(1.6F);
        FrameLayout.LayoutParams mediaParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mediaParams.rightMargin = DensityUtil.dp2px(getContext(), 4);
        mediaParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        // If the main image is null, loadBackground falls back to loading from a URL or to a solid
        // color.
        loadBackground(this.mediaView, nativeAdInfo.getMainImage());
        this.mediaView.addView(mediaView, mediaParams);
        LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 197), StringDecoder.decodeString(new byte[]{}, 205));
        setGGLogo(ctaLayout);
    }

    @Override
    public void showAd(ActivityHook mediator) {
        // A view that already has a parent is not added again; instead, the call is logged, an
        // event is reported and the method returns.
        if(getParent() != null) {
            LogHelper.debug(StringDecoder.decodeString(new byte[]{}, 255), StringDecoder.decodeString(new byte[]{}, 62) + this);
            adItem.reportEvent(TextDecoder.decode(new byte[]{}, 58), StringDecoder.decodeString(new byte[]{}, 165), "", "");
            return;
        }
        // Called for its sizing side effect as well as for its boolean result, so the layout
        // params are set on both paths.
        if(shouldLoadOnCreate()) {
            prepareAd(mediator);
        } else {
            resourcesSet = true;
            // builder is set by both layouts during initViews; the null check matters only if
            // initViews has not run.
            if (builder != null) {
                registerView(builder.build());
            }
            notifyAdLoaded(mediator, getTypeTag());
        }
    }

    /**
     * Sizes the view for its template type; returns true when the ad still has
     * to be prepared before it can be shown.
     */
    @Override
    public boolean shouldLoadOnCreate() {
        // Heights are in dp and are converted by dp2px. For example, template 3 sets three
        // description lines and 120 dp and returns true, while template 9 sets 50 dp and returns
        // false. Image templates 9 to 11 never touch titleView or descriptionView, which their
        // layout leaves null. Every other value uses those views, so this method must run after
        // initViews.
        int height = 100;
        boolean needsPrepare = false;
        switch (templateType) {
            case 1:
                descriptionView.setLines(2);
                height = 80;
                needsPrepare = true;
                break;
            case 2:
                descriptionView.setLines(2);
                needsPrepare = true;
                break;
            case 3:
                descriptionView.setLines(3);
                height = 120;
                needsPrepare = true;
                break;
            case 4:
                descriptionView.setLines(3);
                height = 150;
                needsPrepare = true;
                break;
            case 9:
                height = 50;
                break;
            case 10:
                height = 80;
                break;
            case 11:
                break;
            default:
                titleView.setLines(1);
                descriptionView.setLines(1);
                height = 50;
                needsPrepare = true;
                break;
        }
        adHeight = DensityUtil.dp2px(getContext(), height);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, adHeight));
        return needsPrepare;
    }

    /**
     * Three paths: a given bitmap is shown center-cropped at once; with no bitmap but an image
     * URL, an empty view is added and filled asynchronously; with neither, the container gets only
     * a solid color. In the first two paths an overlay drawable is added after the image, so it
     * draws above it. The -1 arguments equal MATCH_PARENT.
     */
    private void loadBackground(AspectRatioFrameLayout imageContainer, Bitmap backgroundBitmap) {
        if (backgroundBitmap != null) {
            LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 240), TextDecoder.decode(new byte[]{}, 79));
            int width = backgroundBitmap.getWidth();
            int height = backgroundBitmap.getHeight();
            ImageView imageView = createImageView(getContext(), backgroundBitmap);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            imageContainer.addView(imageView, params);
            ImageView overlayImageView = new ImageView(getContext());
            overlayImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            overlayImageView.setImageResource(R.drawable.ad_image_overlay);
            FrameLayout.LayoutParams overlayParams = new FrameLayout.LayoutParams(-1, -1);
            imageContainer.addView(overlayImageView, overlayParams);
        } else {
            String imageUrl = getImageUrl();
            if(!TextUtils.isEmpty(imageUrl)) {
                LogHelper.debugWithTrace(TextDecoder.decode(new byte[]{}, 27), TextDecoder.decode(new byte[]{}, 127));
                ImageView imageView = createImageView(getContext(), null);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
                params.gravity = Gravity.CENTER;
                imageContainer.addView(imageView, params);
                ImageView overlayImageView = new ImageView(getContext());
                overlayImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                overlayImageView.setImageResource(R.drawable.ad_image_overlay);
                FrameLayout.LayoutParams overlayParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageContainer.addView(overlayImageView, overlayParams);
                loadImage(imageUrl,new ImageLoader2.ImageLoadListener() {
                    @Override
                    public void onLoadSuccess(String path, Bitmap bitmap) {
                        // The callback may arrive after the ad is gone. A null adItem means this
                        // view's controller is cleared, so the result is dropped.
                        AdItem controller = NativeAdView2.getControllerCopy(NativeAdView2.this);
                        if(controller == null) {
                            LogHelper.debug(StringDecoder.decodeString(new byte[]{}, 254), StringDecoder.decodeString(new byte[]{}, 165));
                            return;
                        }
                        if(bitmap == null) {
                            LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 140), TextDecoder.decode(new byte[]{}, 4));
                            // A load that reports success but delivers a null bitmap is handled
                            // like a failure, with a solid background color.
                            imageContainer.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 53)));
                        }else {
                            LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 164), TextDecoder.decode(new byte[]{}, 176));
                            // The loaded bitmap is stored in backgroundBitmap before it is shown,
                            // so closeAd will recycle it as well.
                            NativeAdView2.setBackgroundBitmap(NativeAdView2.this, bitmap);
                            imageView.setImageBitmap(NativeAdView2.getBackgroundBitmap(NativeAdView2.this));
                        }
                    }
                    @Override
                    public void onLoadFail(String url, String reason) {
                        // The fail path makes the same controller check before it colors the
                        // container.
                        AdItem controller = NativeAdView2.getController(NativeAdView2.this);
                        if(controller == null) {
                            LogHelper.debug(TextDecoder.decode(new byte[]{}, 8), TextDecoder.decode(new byte[]{}, 66));
                            return;
                        }
                        LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 221), TextDecoder.decode(new byte[]{}, 211) + reason);
                        imageContainer.setBackgroundColor(Color.parseColor(StringDecoder.decodeString(new byte[]{}, 71)));
                    }
                });
            } else {
                LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 185), TextDecoder.decode(new byte[]{}, 18));
                imageContainer.setBackgroundColor(Color.parseColor(StringDecoder.decodeString(new byte[]{}, 157)));
            }
        }
        LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 51), StringDecoder.decodeString(new byte[]{}, 251));
    }

    @Override
    public void closeAd() {
        super.closeAd();
        // Recycling frees the bitmap's pixel memory once the ad is closed. The isRecycled check
        // and the reset to null keep a second closeAd from recycling it twice.
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
    }

    @Override
    public String getTypeTag() {
        return StringDecoder.decodeString(new byte[]{}, 194);
    }

    /**
     * Static access to adItem, used by the anonymous image listener in loadBackground.
     */
    public static AdItem getController(NativeAdView2 adView) {
        return adView.adItem;
    }

    /**
     * Returns the same adItem field as getController.
     */
    public static AdItem getControllerCopy(NativeAdView2 adView) {
        return adView.adItem;
    }

    public static Bitmap getBackgroundBitmap(NativeAdView2 adView) {
        return adView.backgroundBitmap;
    }

    /**
     * Stores the bitmap in the given view's field and returns the same bitmap.
     */
    public static Bitmap setBackgroundBitmap(NativeAdView2 adView, Bitmap backgroundBitmap) {
        adView.backgroundBitmap = backgroundBitmap;
        return backgroundBitmap;
    }
}
