/*
 * Shows a native ad as a wide, fixed-size logo strip. A ratio frame holds the ad's image or media
 * view, a brand logo is loaded from a resource with Glide, and a close button calls closeAd.
 * shouldLoadOnCreate sizes the strip from adItem's layout id. If a layer found through
 * AdLayerManager is narrower than the strip, it widens that layer and saves the old width in
 * maxWidth. closeAd writes that width back to the layer it looks up before the superclass close.
 * initViews must run before shouldLoadOnCreate, which reads closeButton and brandLogo.
 */
package ad.nativeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ads.AspectRatioFrameLayout;
import com.axh.mfsmxc.R;
import com.mv.bl.StringDecoder;

import app.sdk.core.base.display.DensityUtil;
import ad.bridge.AdLayerManager;
import app.nativead.core.NativeAdInfo;
import app.nativead.core.ViewBinder;
import ad.banner.view.BannerAdView;
import com.bumptech.glide.Glide;
import app.res.ids.ResourceIds;

public class LogoAdView extends BannerAdView {
    private View contentView;
    private ImageView closeButton;
    private ImageView brandLogo;
    private AspectRatioFrameLayout ratioLayout;

    /**
     * Zero means no width was saved, and closeAd restores only when this is positive. If the
     * layer's width was MATCH_PARENT (-1) or WRAP_CONTENT (-2), it is always less than width2, so
     * the saved value is negative and no restore happens.
     */
    private int maxWidth;

    private static final String logTag = app.codec.strings.text.impl.StringDecoder.decodeString(new byte[]{}, 178);

    public LogoAdView(@NonNull Context context, NativeAdInfo nativeAdInfo) {
        super(context, nativeAdInfo);
    }

    @Override
    public String getTypeTag() {
        return app.codec.strings.text.impl.StringDecoder.decodeString(new byte[]{}, 113);
    }

    @Override
    public boolean shouldLoadOnCreate() {
        // Base height is 50 dp, and the strip is six times as wide. Taking 50 dp as 100 px, the
        // view is 600x100. Layout 8 uses 200 px with a close button 40 px tall, giving 1200x200.
        // Layout 7 uses 160 px with a 40 px button, giving 960x160. Any other layout leaves the
        // close button unchanged.
        int layoutType = adItem.getLayoutId();
        int width = DensityUtil.dp2px(getContext(), 50.0F);
        ViewGroup.LayoutParams params = closeButton.getLayoutParams();
        if (layoutType == 8) {
            width = DensityUtil.dp2px(getContext(), 100.0F);
            params.height = width / 5;
            closeButton.setLayoutParams(params);
        } else if (layoutType == 7) {
            width = DensityUtil.dp2px(getContext(), 80.0F);
            params.height = width / 4;
            closeButton.setLayoutParams(params);
        }

        int width2 = width * 6;
        FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(width2, width);
        fp.gravity = Gravity.CENTER_HORIZONTAL;
        // This view's own params are replaced with horizontally centered FrameLayout params of the
        // strip size.
        setLayoutParams(fp);


        // The brand logo is sized to the whole strip.
        params = brandLogo.getLayoutParams();
        params.width = width2;
        params.height = width;

        brandLogo.setLayoutParams(params);

        ViewGroup container = AdLayerManager.getInstance().findLayer(StringDecoder.decodeString(new byte[]{}, 187));
        if (container != null) {
            params = container.getLayoutParams();
            int tmpw = params.width;
            // The layer is only ever widened; when it is already at least width2 wide, nothing is
            // saved.
            if (width2 > tmpw) {

                maxWidth=tmpw;
                params.width = width2;
                container.setLayoutParams(params);
            }
        }
        return true;
    }

    @Override
    public void closeAd() {
        ViewGroup container = AdLayerManager.getInstance().findLayer(app.codec.strings.text.impl.StringDecoder.decodeString(new byte[]{}, 127));
        // The width is restored before super.closeAd runs.
        if (container != null&&maxWidth>0)
        {
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.width=maxWidth;
            container.setLayoutParams(params);
        }
        super.closeAd();
    }


    @Override
    public void setImageViewParams(Bitmap bitmap) {


        ImageView mainImage = new ImageView(this.getContext());


        mainImage.setScaleType(ImageView.ScaleType.FIT_CENTER);


        mainImage.setImageBitmap(bitmap);


        // Full height with wrap-content width, so FIT_CENTER scales the image to the frame's
        // height.
        FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ratioLayout.addView(mainImage, fp);


    }

    @Override
    public void setMediaViewParams(View mediaView) {
        ratioLayout.addView(mediaView,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


    }

    @Override
    public void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without a parent and added with default params.
        contentView = inflater.inflate(R.layout.ezo, null);
        addView(contentView);
        ratioLayout = contentView.findViewById(R.id.pqd);

        closeButton = contentView.findViewById(R.id.di);
        LinearLayout linearLayout = contentView.findViewById(R.id.w9m);

        brandLogo = contentView.findViewById(R.id.p2d);

        // The icon id points at the ratio frame and the call-to-action id at the linear layout.
        builder = (new ViewBinder.Builder(contentView))
                .setIconImageId(R.id.pqd)
                .setCallToActionId(R.id.w9m);

        ratioLayout.setRatio(1.6f);

        ratioLayout.setScreenOrientation(LinearLayout.HORIZONTAL);
        Glide.with(getContext()).load(ResourceIds.Image.adLogo).into(brandLogo);
        setGGLogo(linearLayout);

        // Both the whole content view and the ratio frame go into the inherited slot.
        slot.add(contentView);
        slot.add(ratioLayout);

        // A tap runs this class's closeAd, so the layer width is restored before the superclass
        // close.
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                closeAd();
            }
        });
    }
}
