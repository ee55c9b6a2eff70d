/*
 * Builds a full-screen native ad view, with a title, description text, a media area, a
 * call-to-action button, a close control and a countdown label, plus the host app's own name,
 * version and icon; a layout mode from configuration picks which of two layouts is used. The base
 * view drives it: shouldLoadOnCreate makes it fill its parent, initViews inflates and fills the
 * layout and creates a four-second timer, and notifyAdLoaded starts that timer. Media arrives
 * either as a bitmap through setImageViewParams or as a view through setMediaViewParams. Both put
 * it in the aspect-ratio container, with the logo row pinned bottom-right. The countdown and the
 * countdown label both end in closeAd, which cancels the timer before delegating to the base.
 */
package ad.nativeview;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.axh.app.R;
import com.ads.AspectRatioFrameLayout;
import com.ads.PulseLoadingButton;
import com.mv.bl.StringDecoder;

import app.lib.text.codec.strings.StringCipher;
import ad.bridge.AdItem;
import ad.bridge.ActivityHook;
import app.nativead.core.NativeAdInfo;
import app.nativead.core.ViewBinder;
import ad.banner.view.BannerAdView;
import app.config3.NoticeConfig;
import app.image.loader2.ImageLoader2;
import app.util3.LogHelper;

public class CountdownAdView extends BannerAdView {
    private static final String LOG_TAG = StringCipher.decode(new byte[]{}, 110);

    /**
     * Created in initViews and given the id the binder registers as call-to-action; both media
     * methods add it to the bottom-right of the media container.
     */
    private LinearLayout logoLayout;

    /**
     * Found in initViews; both media methods use it without a null check, so they rely on
     * initViews having run first.
     */
    private AspectRatioFrameLayout mediaContainer;

    /**
     * Created in initViews, started by notifyAdLoaded and cancelled by closeAd; both callers check
     * for null, so calls made before initViews do nothing to it.
     */
    private CountDownTimer countdownTimer;

    private TextView countdownView;

    /**
     * Gives outside code the inherited adItem of the given view; a null argument throws
     * NullPointerException.
     */
    public static AdItem getAdController(CountdownAdView CountdownAdView) {
        return CountdownAdView.adItem;
    }

    private ViewGroup rootView;

    /**
     * Cleared only when setImageViewParams receives a null bitmap.
     */
    private boolean imageLoaded;

    private boolean viewReady;


    public CountdownAdView(Context context, NativeAdInfo nativeAdInfo) {
        super(context, nativeAdInfo);
    }

    /**
     * Stacks a full-size image and a full-size overlay drawable on top of it. With a bitmap both
     * layers are added at once. With no bitmap but a non-empty image URL, the image starts empty
     * and is filled when loading finishes. With neither, nothing is added.
     */
    private void addImageContent(AspectRatioFrameLayout aspectRatioFrameLayout, Bitmap bitmap) {
        if (bitmap != null) {
            ImageView imageView = createImageView(getContext(), bitmap);
            aspectRatioFrameLayout.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
            ImageView imageView2 = new ImageView(getContext());
            imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView2.setImageResource(R.drawable.dp6);
            aspectRatioFrameLayout.addView(imageView2, new FrameLayout.LayoutParams(-1, -1));
        } else {
            String imageUrl = this.getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                ImageView imageView = createImageView(getContext(), null);
                aspectRatioFrameLayout.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
                ImageView imageView2 = new ImageView(getContext());
                imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView2.setImageResource(R.drawable.dp6);
                aspectRatioFrameLayout.addView(imageView2, new FrameLayout.LayoutParams(-1, -1));


                loadImage(imageUrl, new ImageLoader2.ImageLoadListener() {
                    @Override
                    public void onLoadSuccess(String url, final Bitmap bitmap) {
                        // A result that arrives after adItem is cleared, or a null bitmap, is
                        // dropped, so the image stays empty.
                        if (adItem == null) {
                            LogHelper.debug(StringDecoder.decode(new byte[]{}, 74), StringDecoder.decode(new byte[]{}, 216));
                            return;
                        }
                        if (bitmap == null) {
                            LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 69), StringCipher.decode(new byte[]{}, 20));
                            return;
                        }
                        LogHelper.debugPlain(StringCipher.decode(new byte[]{}, 121), StringDecoder.decode(new byte[]{}, 113));

                        imageView.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onLoadFail(String url, String error) {
                        LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 57), StringCipher.decode(new byte[]{}, 236) + error);
                    }
                });
            }
        }
        LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 115), StringCipher.decode(new byte[]{}, 34));
    }

    /**
     * Reads the host package's own info, not the advertiser's: the label through its string
     * resource, the version name and the launcher icon. If the package lookup fails, the stack
     * trace is printed and the three views keep whatever the layout gave them.
     */
    private void fillAppInfo() {
        TextView appNameText = rootView.findViewById(R.id.u75);
        TextView appVersionText = rootView.findViewById(R.id.oek);
        ImageView appIconImage = rootView.findViewById(R.id.hkn);

        try {

            PackageManager pm = getContext().getPackageManager();
            PackageInfo packageinfo = pm.getPackageInfo(getContext().getPackageName(), 0);


            int labelRes = packageinfo.applicationInfo.labelRes;
            String name = getContext().getResources().getString(labelRes);
            appNameText.setText(name);
            appVersionText.setText(packageinfo.versionName);

            Drawable icon = packageinfo.applicationInfo.loadIcon(pm);
            appIconImage.setImageDrawable(icon);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


    }

    public static TextView getCountdownView(CountdownAdView CountdownAdView) {
        return CountdownAdView.countdownView;
    }

    /**
     * The empty click listener makes the whole ad clickable, so taps on its body are taken here
     * and not passed to views behind it. Only the countdown label closes the ad, and only the
     * button's inner view gets the download listener.
     */
    private void setListener(PulseLoadingButton pulseLoadingButton) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        countdownView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });


        setDownloadListener(pulseLoadingButton.getButtonView());
    }

    @Override
    public String getTypeTag() {
        return StringCipher.decode(new byte[]{}, 218);
    }

    @Override
    public void notifyAdLoaded(ActivityHook provider, String templateName) {
        // The countdown starts only after the base has handled the load, so the four seconds count
        // from the moment the ad is reported as loaded.
        super.notifyAdLoaded(provider, templateName);
        if (countdownTimer != null) {
            countdownTimer.start();
        }
    }

    @Override
    public void closeAd() {
        // Cancelling first stops onFinish from calling closeAd a second time after the ad has
        // already closed.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.closeAd();
    }

    @Override
    public boolean shouldLoadOnCreate() {
        // Replaces this view's layout params on every call, so it fills its parent and is centred
        // before the base loads it.
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        flp.gravity = Gravity.CENTER;
        this.setLayoutParams(flp);
        return true;
    }

    @Override
    public void initViews() {
        // Mode 0 picks one layout and orientation 0 for the media container; any other value picks
        // the other layout and orientation 1.
        int mode = NoticeConfig.getInstance().getLayoutMode();


        if (mode == 0) {
            this.rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.ab7, null);
        } else {
            this.rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.y9d, null);
        }

        TextView titleText = rootView.findViewById(R.id.ayc);
        countdownView = rootView.findViewById(R.id.di);
        mediaContainer = rootView.findViewById(R.id.pqd);
        TextView contentText = rootView.findViewById(R.id.o1n);
        PulseLoadingButton downloadButton = rootView.findViewById(R.id.vv7);
        // The button's inner view takes the id that the binder below registers as the main image
        // id.
        downloadButton.getButtonView().setId(R.id.a8q);


        this.logoLayout = new LinearLayout(getContext());
        this.logoLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.logoLayout.setId(R.id.w9m);
        // The binder maps ids to roles: the media container as the icon image and the logo row as
        // the call to action.
        this.builder = new ViewBinder.Builder(rootView).setMainImageId(R.id.a8q).setTitleId(R.id.ayc).setTextId(R.id.o1n).setIconImageId(R.id.pqd).setCallToActionId(R.id.w9m);

        if (mode == 0) {
            mediaContainer.setScreenOrientation(0);
        } else {
            mediaContainer.setScreenOrientation(1);
        }


        // Shows the remaining seconds and closes the ad when the time is up.
        countdownTimer = new CountDownTimer(4000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                if (getCountdownView(CountdownAdView.this) != null) {
                    if (seconds < 4) {
                        getCountdownView(CountdownAdView.this).setVisibility(View.VISIBLE);
                        getCountdownView(CountdownAdView.this).setText(StringCipher.decode(new byte[]{}, 119) + (seconds + 1) + StringCipher.decode(new byte[]{}, 155));
                    }
                }
            }

            @Override
            public void onFinish() {
                closeAd();
            }
        };

        View closeBtn = rootView.findViewById(R.id.w7c);
        closeBtn.setBackgroundColor(Color.WHITE);
        closeBtn.setPadding(0, 0, 0, 0);
        // The cast needs the close control to sit directly inside a FrameLayout in both layouts;
        // otherwise it throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) closeBtn.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        closeBtn.setLayoutParams(layoutParams);
        this.slot.add(closeBtn);

        // With no ad info, only the close control is in slot, and rootView is never added to this
        // view.
        if (nativeAdInfo == null) {
            return;
        }

        if (downloadButton != null) {
            downloadButton.setButtonColor(Color.parseColor(StringCipher.decode(new byte[]{}, 53)));
            downloadButton.setRipplesColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 52)));
        }

        // Title and button text fall back to fixed strings when they are empty, so title is never
        // empty afterwards and the content text is always shown.
        String desc = "";
        String title = "";
        String buttonText = "";
        if (!TextUtils.isEmpty(nativeAdInfo.getDesc())) {
            desc = nativeAdInfo.getDesc();
        }
        if (!TextUtils.isEmpty(nativeAdInfo.getTitle())) {
            title = nativeAdInfo.getTitle();
        } else {
            title = StringCipher.decode(new byte[]{}, 37);

        }
        if (!TextUtils.isEmpty(nativeAdInfo.getButtonText())) {
            buttonText = nativeAdInfo.getButtonText();
        } else {
            buttonText = StringCipher.decode(new byte[]{}, 28);
        }


        if (titleText != null) {
            if (!TextUtils.isEmpty(title)) {
                titleText.setText(title);
            }
        }

        if (!TextUtils.isEmpty(desc) || !TextUtils.isEmpty(title)) {
            // With an empty description and a title of "Sale", the content text shows "Sale".
            if (TextUtils.isEmpty(desc)) {
                desc = title;
            }
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(desc);
        }

        // The button and the content text are used here without null checks, so both layouts must
        // contain them.
        slot.add(mediaContainer);
        slot.add(downloadButton);
        downloadButton.getButtonView().setText(buttonText);
        fillAppInfo();
        setListener(downloadButton);

        LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 198), StringCipher.decode(new byte[]{}, 239));
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(-1, -1);
        // The filled layout is attached last, so the ad appears only once the text, listeners and
        // app info are already set.
        this.addView(rootView, flp);


    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // A bitmap under 150 px on either side is shown at its own pixel size, centred: 120x300
        // stays 120x300. Only a wider-than-tall bitmap changes the container ratio: 1200x600 sets
        // 2.0, while a portrait bitmap keeps the current ratio. The logo row is added after the
        // image, so it draws above it.
        if (bitmap != null) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageBitmap(bitmap);
            imageView.setId(R.id.aas);
            int wid = bitmap.getWidth();
            int hei = bitmap.getHeight();
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            flp.gravity = Gravity.CENTER;
            if (wid < 150 || hei < 150) {
                flp.width = wid;
                flp.height = hei;
            }

            if (wid > hei) {
                float ratio = wid * 1.0f / hei;
                mediaContainer.setRatio(ratio);
            }

            mediaContainer.addView(imageView, flp);
            FrameLayout.LayoutParams baselp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            baselp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            mediaContainer.addView(logoLayout, baselp);
            setGGLogo(logoLayout);

        } else {
            LogHelper.debugPlain(StringCipher.decode(new byte[]{}, 50), StringCipher.decode(new byte[]{}, 162));
            // With no bitmap, the loaded and resources flags are cleared. If a callback id is set
            // (not -1), an empty value is stored under a param key. If there is none, an event is
            // reported with a stored param and the load count.
            this.imageLoaded = false;
            if (this.adItem.getCallbackId() != -1) {

                String adId = "";
                this.adItem.putParam(StringCipher.decode(new byte[]{}, 127), adId);
            } else {
                String adId = this.adItem.getParam(StringDecoder.decode(new byte[]{}, 172));
                AdItem.reportEvent(adId, AdItem.AdEvent.eventType, this.adItem.getLoadCount());
            }
            this.resourcesSet = false;
        }

    }


    @Override
    public void setMediaViewParams(View mediaView) {
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(-1, ViewGroup.LayoutParams.WRAP_CONTENT);
        flp.gravity = Gravity.CENTER;
        // Fixed ratio of 4/3, about 1.333, whatever the media view's own size.
        float ratio = 1.0f * 4 / 3;
        mediaContainer.setRatio(ratio);
        LogHelper.debugPlain(StringCipher.decode(new byte[]{}, 225), StringDecoder.decode(new byte[]{}, 107) + ratio);

        // Passing null means image layers are added only when the ad has an image URL. The media
        // view is added above them, and the logo row is added last so it draws on top.
        addImageContent(mediaContainer, null);
        mediaContainer.addView(mediaView, flp);
        FrameLayout.LayoutParams baselp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        baselp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        mediaContainer.addView(logoLayout, baselp);
        setGGLogo(logoLayout);
    }
}
