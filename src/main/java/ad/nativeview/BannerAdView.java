/*
 * Shows a native ad as a banner built from two inflated layouts. The root layout holds a media
 * container and a logo and is added to this view. The bottom layout holds the title, description,
 * button text and an image, and is only handed out through getBottomView. initViews fills the
 * texts, registers them in slot and sets up the inherited builder; setMediaViewParams and
 * setImageViewParams then put the ad's media view or bitmap into the media container, so initViews
 * must run first. An owned bitmap kept in backgroundBitmap is recycled by closeAd after the
 * superclass close.
 */
package ad.nativeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ads.AspectRatioFrameLayout;
import com.axh.mfsmxc.R;
import com.mv.bl.StringDecoder;

import app.image.loader2.ImageLoader2.ImageLoadListener;
import app.util3.LogHelper;
import app.nativead.core.NativeAdInfo;
import app.nativead.core.ViewBinder;
import com.bumptech.glide.Glide;

public class BannerAdView extends ad.banner.view.BannerAdView {

    /**
     * Either a copy made in setImageViewParams or the bitmap delivered by the load callback in
     * fillContainer; closeAd recycles whichever is held last and sets the field to null.
     */
    private Bitmap backgroundBitmap;

    private RelativeLayout bottomLayout;
    private ImageView mediaImageView;
    private View rootView;
    private AspectRatioFrameLayout mediaContainer;
    private ImageView logoImage;
    private View.OnClickListener clickListener;

    private static final String logTag = BannerAdView.class.getSimpleName();

    public BannerAdView(@NonNull Context context, NativeAdInfo nativeAdInfo) {
        super(context, nativeAdInfo);
    }

    @Override
    public boolean shouldLoadOnCreate() {
        // Always true; the subclass in LogoAdView does its sizing work inside this hook instead.
        return true;
    }

    @Override
    public String getTypeTag() {
        return StringDecoder.decodeString(new byte[]{}, 171);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        // The media view fills the container in both directions.
        mediaContainer.addView(mediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT));
        // TextUtils.isEmpty covers both null and "", so Glide is called only for a real URL; the
        // image goes to the bottom layout's image view, not into the media container.
        if (!TextUtils.isEmpty(nativeAdInfo.getMediaImageUrl())) {
            Glide.with(mediaView.getContext()).load(nativeAdInfo.getMediaImageUrl())
                    .into(mediaImageView);
        }
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {


        // Foreground image, added last so it sits above the cropped copy and the overlay that
        // fillContainer adds first.
        ImageView mainImage = new ImageView(this.getContext());
        mainImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mainImage.setImageBitmap(bitmap);
        mainImage.setId(R.id.aas);


        // The same bitmap is also shown in the bottom layout.
        mediaImageView.setImageBitmap(bitmap);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        fp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        // Small images keep their natural pixel size, centered, instead of being stretched to
        // fill. A 120x300 bitmap gets 120x300 params; a 200x200 bitmap stays MATCH_PARENT and is
        // fitted by FIT_CENTER.
        if (w < 150.0F || h < 150.0F) {
            fp.width = w;
            fp.height = h;
        }

        // The mutable RGB_565 copy is what this class owns and later recycles, so the caller's
        // bitmap is never recycled here. If copy returns null, fillContainer takes its URL branch.
        backgroundBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);

        fillContainer(mediaContainer, backgroundBitmap);
        mediaContainer.addView(mainImage, fp);
    }

    /**
     * 用指定图片填充容器
     */
    private void fillContainer(final AspectRatioFrameLayout container, final Bitmap bitmap) {
        // With a bitmap the container is filled at once. Without one the image URL is loaded
        // asynchronously, and if there is no URL only a background color is set.
        if (bitmap != null) {
            final int bw = bitmap.getWidth();
            final int bh = bitmap.getHeight();
            final ImageView imageView = createImageView(getContext(), bitmap);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            // Added after the cropped image so that, in FrameLayout add order, this drawable is
            // drawn over it.
            ImageView bgBlur = new ImageView(getContext());
            bgBlur.setScaleType(ImageView.ScaleType.FIT_XY);
            bgBlur.setImageResource(R.drawable.dp6);
            container.addView(bgBlur, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        } else {
            final String url = getImageUrl();
            if (!TextUtils.isEmpty(url)) {
                // An empty image view is added before the load starts, so the overlay and the
                // later foreground image keep their stacking order while the image is still
                // loading.
                final ImageView imageView = createImageView(getContext(), null);
                FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                fp.gravity = Gravity.CENTER;
                container.addView(imageView, fp);

                ImageView bgBlur = new ImageView(getContext());
                bgBlur.setScaleType(ImageView.ScaleType.FIT_XY);
                bgBlur.setImageResource(R.drawable.dp6);
                container.addView(bgBlur, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                loadImage(url, new ImageLoadListener() {
                    @Override
                    public void onLoadSuccess(String imgUrl, Bitmap bitmap1) {
                        // The callback may arrive after adItem is gone; it then only logs and
                        // leaves the views untouched.
                        if (adItem == null) {
                            LogHelper.debug(app.codec.strings.text.impl.StringDecoder.decodeString(new byte[]{}, 172),
                                    StringDecoder.decodeString(new byte[]{}, 185));
                            return;
                        }
                        // A successful load with a null bitmap is treated like a failure and falls
                        // back to a background color.
                        if (bitmap1 == null) {
                            LogHelper.debugPlain(logTag, app.codec.strings.text.impl.StringDecoder.decodeString(new byte[]{}, 107));
                            container.setBackgroundColor(Color.parseColor(
                                    app.codec.strings.text.impl.StringDecoder.decodeString(new byte[]{}, 171)));
                            return;
                        }
                        LogHelper.debugPlain(logTag, app.codec.strings.text.impl.StringDecoder.decodeString(new byte[]{}, 251));
                        // Storing the loaded bitmap here makes closeAd recycle it.
                        backgroundBitmap = bitmap1;
                        imageView.setImageBitmap(backgroundBitmap);

                    }


                    @Override
                    public void onLoadFail(String url, String cause) {

                        if (adItem == null) {
                            LogHelper.debug(StringDecoder.decodeString(new byte[]{}, 123),
                                    StringDecoder.decodeString(new byte[]{}, 187));
                            return;
                        }
                        LogHelper.debugPlain(logTag, app.codec.strings.text.impl.StringDecoder.decodeString(new byte[]{}, 64) + cause);

                        container.setBackgroundColor(Color.parseColor(app.codec.strings.text.impl.StringDecoder.decodeString(new byte[]{}, 80)));
                    }


                });
            } else
                container.setBackgroundColor(Color.parseColor(app.codec.strings.text.impl.StringDecoder.decodeString(new byte[]{}, 233)));

        }
        // Runs on every branch, before any asynchronous load has finished.
        LogHelper.debugPlain(logTag, app.codec.strings.text.impl.StringDecoder.decodeString(new byte[]{}, 119));
    }

    @Override
    public void closeAd() {
        // Dereferences adItem, so adItem must be non-null when the ad is closed.
        LogHelper.debug(logTag, StringDecoder.decodeString(new byte[]{}, 40) + adItem.getDebugInfo());

        // The superclass close runs before the bitmap is recycled. Nulling the field afterward,
        // together with the isRecycled check, stops a second closeAd from recycling twice.
        super.closeAd();

        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }

    }


    /**
     * Null until initViews runs; the layout is inflated without a parent, so the caller decides
     * where to attach it.
     */
    public RelativeLayout getBottomView() {
        return bottomLayout;
    }

    @Override
    public void initViews() {
        // Inflated without a parent; it is added at the end with centered MATCH_PARENT params.
        rootView = inflate(getContext(), R.layout.nay, null);

        // builder is an inherited field, and its icon id is set to the media container's id.
        builder = new ViewBinder.Builder(rootView).setIconImageId(R.id.f1k);

        mediaContainer = rootView.findViewById(R.id.f1k);

        //广告logo
        logoImage = rootView.findViewById(R.id.oe5);
        //内容区域
        bottomLayout = (RelativeLayout) inflate(getContext(), R.layout.u3c, null);
        //标题
        TextView titleText = bottomLayout.findViewById(R.id.en3);
        mediaImageView = bottomLayout.findViewById(R.id.upu);
        builder.setTitleId(R.id.en3);
        //描述文字
        TextView desText = bottomLayout.findViewById(R.id.wnx);
        builder.setTextId(R.id.wnx);
        //下载文字
        TextView btnText = bottomLayout.findViewById(R.id.w_3);
        builder.setMainImageId(R.id.w_3);
        builder.setIconImageId(R.id.f1k);

        titleText.setText(nativeAdInfo.getTitle());
        desText.setText(nativeAdInfo.getDesc());
        btnText.setText(nativeAdInfo.getButtonText());
        // slot is an inherited collection that receives the three text views.
        slot.add(titleText);
        slot.add(desText);
        slot.add(btnText);

        // When the ad has no logo, the layout's own image is left in place.
        if (nativeAdInfo.getLogo() != null) {
            logoImage.setImageBitmap(nativeAdInfo.getLogo());
        }


        FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT);

        fp.gravity = Gravity.CENTER;

        addView(rootView, fp);
    }
}
