package ad.nativeview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.ads.PulseLoadingButton;
import com.mv.bl.StringDecoder;
import com.velraria.DeviceInfo;

import app.base.text.codec.impl.TextDecoder;
import ad.bridge.AdItem;
import ad.bridge.ActivityHook;
import app.nativead.core.AdDownloadListener;
import app.nativead.core.NativeAdInfo;
import app.nativead.core.ViewBinder;
import ad.banner.view.BannerAdView;
import app.mirelio.CountLoader;
import app.sdk.core.base.display.DensityUtil;
import app.image.loader2.ImageLoader2;
import app.util3.LogHelper;
import app.util3.MmkvPrefs;
import app.util3.ScreenInsets;

import java.util.List;
import java.util.Random;

public class NativeAdView extends BannerAdView {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, 229);
    private FrameLayout adContainer;//广告容器布局
    private View closeButton;      //关闭按钮
    private View rootView;
    private View animatedView;
    private TextView brandView;

    private AspectRatioFrameLayout mediaLayout;
    private TextView textView;
    private TextView buttonView;
    private TextView titleView;
    private TextView subtitleView;
    private TextView versionView;
    private TextView privacyView;
    private TextView permissionView;
    private TextView actionView;
    private LinearLayout ggLogoLayout;
    private int orientation;
    private int layoutResId;
    private int topMarginPx;
    private int adType;

    public NativeAdView(@NonNull Context context, @NonNull NativeAdInfo nativeAdInfo) {
        super(context, nativeAdInfo);
    }

    private ChildViewCloseListener childViewCloseListener;
    private int screenHeight;
    private int screenWidth;

    private int preDrawCount;

    /**
     * 按广告类型处理特殊视图行为
     */
    private void applyTypeSpecificViews() {
        if (adType == 33 || adType == 34 || adType == 35) {
            if (closeButton != null) {
                closeButton.setVisibility(View.INVISIBLE);
            }
            String deviceInfo = DeviceInfo.getInfo();
            LogHelper.debugWithTrace(TextDecoder.decode(new byte[]{}, 231), TextDecoder.decode(new byte[]{}, 171) + deviceInfo);
            String buttonText = TextDecoder.decode(new byte[]{}, 33);
            if (!TextUtils.isEmpty(deviceInfo) && deviceInfo.contains(StringDecoder.decode(new byte[]{}, 134))) {
                buttonText = TextDecoder.decode(new byte[]{}, 168);
            }
            if (buttonView != null) {
                buttonView.setText(buttonText);
            }
            adItem.recordEvent(TextDecoder.decode(new byte[]{}, 122), StringDecoder.decode(new byte[]{}, 93));
        }

        if (adType == 36) {
            if (adContainer != null) {
                adContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LogHelper.debugWithTrace(TextDecoder.decode(new byte[]{}, 164), TextDecoder.decode(new byte[]{}, 246));
                    }
                });
            }

            RelativeLayout touchLayout = rootView.findViewById(R.id.iow);
            if (touchLayout != null) {
                //拦截触摸事件，2秒后解除
                touchLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        LogHelper.debugWithTrace(TextDecoder.decode(new byte[]{}, 107), StringDecoder.decode(new byte[]{}, 251));
                        return true;
                    }
                });
                touchLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        touchLayout.setOnTouchListener(null);
                        LogHelper.debugWithTrace(TextDecoder.decode(new byte[]{}, 251), StringDecoder.decode(new byte[]{}, 223));
                    }
                }, 2000L);
            }
        }
    }

    private void setupCloseButton() {
        int showCount = MmkvPrefs.getInt3(StringDecoder.decode(new byte[]{}, 219), 0);
        int maxTimes = MmkvPrefs.getInt3(TextDecoder.decode(new byte[]{}, 86), 0);

        int showProbability;//展示概率
        if (showCount <= maxTimes) {
            showCount = showCount + 1;
            showProbability = 0;
            MmkvPrefs.putInt3(TextDecoder.decode(new byte[]{}, 148), 0);
        } else {
            showCount = showCount + 1;
            showProbability = showCount * CountLoader.loadCount() - 100 * maxTimes;//展示概率
        }
        MmkvPrefs.putInt3(StringDecoder.decode(new byte[]{}, 44), showCount);

        int rd = new Random().nextInt(100);

        boolean isShowCloseButton = rd >= showProbability;

        LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 66), StringDecoder.decode(new byte[]{}, 112) + showCount + StringDecoder.decode(new byte[]{}, 206) + maxTimes + StringDecoder.decode(new byte[]{}, 36) + showProbability + TextDecoder.decode(new byte[]{}, 17) + rd + StringDecoder.decode(new byte[]{}, 171));

        LogHelper.debugWithTrace(TextDecoder.decode(new byte[]{}, 10), StringDecoder.decode(new byte[]{}, 214) + CountLoader.loadCount() + StringDecoder.decode(new byte[]{}, 104) + isShowCloseButton + StringDecoder.decode(new byte[]{}, 209));

        if (isShowCloseButton) {
            //设置关闭广告事件
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getChildViewCloseListener(NativeAdView.this) != null) {
                        int code = getChildViewCloseListener(NativeAdView.this).onClose(getAdItem(NativeAdView.this));
                        if (code == 1) {
                            NativeAdView.this.closeAd(0);
                        } else {
                            NativeAdView.this.closeAd();
                        }
                    } else {
                        NativeAdView.this.closeAd();
                    }
                }
            });
        } else {
            slot.add(closeButton);
        }

        setDownloadListener(buttonView);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    public void setChildViewCloseListener(ChildViewCloseListener listener) {
        this.childViewCloseListener = listener;
    }

    public interface ChildViewCloseListener {
        int onClose(AdItem adItem);
    }

    private void addBitmapViews(AspectRatioFrameLayout ratioLayout, Bitmap mediaBitmap) {
        if (mediaBitmap != null) {

            float bitmapWidth = mediaBitmap.getWidth();
            float bitmapHeight = mediaBitmap.getHeight();

            //竖屏广告
            if (orientation == 1) {
                if (adType >= 9 && adType <= 17) {

                    //设置大背景图片
                    ImageView backgroundImageView = createImageView(getContext(), mediaBitmap);
                    ratioLayout.addView(backgroundImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                    //设置蒙版
                    ImageView isolationMaskImageView = new ImageView(getContext());
                    isolationMaskImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    isolationMaskImageView.setImageResource(R.drawable.dp6);
                    ratioLayout.addView(isolationMaskImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                } else {

                    if (bitmapWidth / bitmapHeight < 1.6666666f || bitmapWidth < 150 || bitmapHeight < 150) {
                        //设置大背景图片
                        LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 39), StringDecoder.decode(new byte[]{}, 253) + (5f / 3f));
                        ratioLayout.setRatio(5f / 3f);
                        ImageView backgroundImageView2 = createImageView(getContext(), mediaBitmap);
                        backgroundImageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ratioLayout.addView(backgroundImageView2, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                        //设置蒙版
                        ImageView isolationMaskImageView2 = new ImageView(getContext());
                        isolationMaskImageView2.setScaleType(ImageView.ScaleType.FIT_XY);
                        isolationMaskImageView2.setImageResource(R.drawable.dp6);
                        ratioLayout.addView(isolationMaskImageView2, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    }

                }
            } else {
                //设置背景图片
                ImageView backgroundImageView = createImageView(getContext(), mediaBitmap);
                ratioLayout.addView(backgroundImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                //设置蒙版
                ImageView isolationMaskImageView = new ImageView(getContext());
                isolationMaskImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                isolationMaskImageView.setImageResource(R.drawable.dp6);
                ratioLayout.addView(isolationMaskImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

        } else {//没有位图时，按图片地址加载

            String url = getImageUrl();

            if (!TextUtils.isEmpty(url)) {
                ImageView rectImageView = createImageView(getContext(), null);
                ratioLayout.addView(rectImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                ImageView isolationMaskImageView2 = new ImageView(getContext());
                isolationMaskImageView2.setScaleType(ImageView.ScaleType.FIT_XY);
                isolationMaskImageView2.setImageResource(R.drawable.dp6);
                ratioLayout.addView(isolationMaskImageView2, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                loadImage(url, new ImageLoader2.ImageLoadListener() {
                    @Override
                    public void onLoadSuccess(String s, Bitmap bitmap) {

                        if (getAdManagerForLogo(NativeAdView.this) == null) {
                            LogHelper.debug2(TextDecoder.decode(new byte[]{}, 144), StringDecoder.decode(new byte[]{}, 160));
                            return;
                        }

                        if (bitmap == null) {
                            LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 15), TextDecoder.decode(new byte[]{}, 185));

                            int color = Color.parseColor(StringDecoder.decode(new byte[]{}, 65));
                            ratioLayout.setBackgroundColor(color);
                        } else {
                            LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 213), TextDecoder.decode(new byte[]{}, 189));
                            getNativeAdInfo(NativeAdView.this).setBackgroundBitmap(bitmap);
                            rectImageView.setImageBitmap(bitmap);
                        }

                    }

                    @Override
                    public void onLoadFail(String s, String s1) {
                        if (getAdManagerForButton(NativeAdView.this) == null) {
                            LogHelper.debug2(StringDecoder.decode(new byte[]{}, 230), StringDecoder.decode(new byte[]{}, 181));
                            return;
                        }

                        LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 93), TextDecoder.decode(new byte[]{}, 124) + s1);
                        int color = Color.parseColor(StringDecoder.decode(new byte[]{}, 77));
                        ratioLayout.setBackgroundColor(color);
                    }
                });

            } else {
                int color = Color.parseColor(TextDecoder.decode(new byte[]{}, 195));
                ratioLayout.setBackgroundColor(color);
            }
        }
        LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 187), TextDecoder.decode(new byte[]{}, 17));

    }

    private void applyCloseSize() {
        int closeButtonSize = 0;
        if (adType == 19) {
            closeButtonSize = DensityUtil.dpToPx(getContext(), 11);
            LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 61), StringDecoder.decode(new byte[]{}, 106));
        } else if (adType == 20 || adType == 23) {
            closeButtonSize = DensityUtil.dpToPx(getContext(), 15);
            LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 200), StringDecoder.decode(new byte[]{}, 107));
        } else if (adType == 21) {
            closeButtonSize = DensityUtil.dpToPx(getContext(), 20);
            LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 128), TextDecoder.decode(new byte[]{}, 72));
        } else if (adType == 22) {
            closeButtonSize = DensityUtil.dpToPx(getContext(), 10);
            LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 178), TextDecoder.decode(new byte[]{}, 55));
        } else if (adType == 32) {
            closeButtonSize = DensityUtil.dpToPx(getContext(), 32);
            LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 28), TextDecoder.decode(new byte[]{}, 225));
        } else if (adType == 37) {
            closeButtonSize = DensityUtil.dpToPx(getContext(), 40);
            LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 246), TextDecoder.decode(new byte[]{}, 154));
        } else {
            LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 59), TextDecoder.decode(new byte[]{}, 17));
        }

        if (closeButtonSize > 0) {
            try {
                ViewGroup.LayoutParams layoutParams = closeButton.getLayoutParams();
                layoutParams.width = closeButtonSize;
                layoutParams.height = closeButtonSize;
                closeButton.setLayoutParams(layoutParams);

                String brand = adItem.getBrand().toLowerCase();
                if (!TextUtils.isEmpty(brand)) {
                    if (StringDecoder.decode(new byte[]{}, 123).equals(brand)) {
                        if (adContainer != null) {
                            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) adContainer.getLayoutParams();
                            layoutParams1.gravity = Gravity.RIGHT;
                        }
                    }
                }

            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        if (adContainer != null) {
            adContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 调整布局参数以适应屏幕（横竖屏处理）
     */
    private void adjustLayoutForScreen(final AspectRatioFrameLayout ratioLayout, FrameLayout.LayoutParams configureLayoutParams) {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(TextDecoder.decode(new byte[]{}, 197));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        if (screenWidth > screenHeight) {
            LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 39), StringDecoder.decode(new byte[]{}, 123));
            orientation = 0;

            ViewGroup.LayoutParams layoutParams = ratioLayout.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            ratioLayout.setLayoutParams(layoutParams);

        } else {
            LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 163), TextDecoder.decode(new byte[]{}, 24));
            orientation = 1;
        }

        ratioLayout.setScreenOrientation(orientation);

        if (orientation == 0) {

            configureLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            configureLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

            LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 253), StringDecoder.decode(new byte[]{}, 46));
            preDrawCount = 0;

            if (adType == 2 || adType == 5 || adType == 33) {
                View animatedView = rootView.findViewById(R.id.v9o);
                if (animatedView != null) {
                    ViewGroup.LayoutParams lp = animatedView.getLayoutParams();
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    animatedView.setLayoutParams(lp);
                }
            }

            //调整动画视图大小
            ratioLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {

                    if (getPreDrawCount(NativeAdView.this) > 1) {
                        ratioLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                    }

                    //要调整的View
                    ViewGroup.LayoutParams layoutParams = getAnimatedView(NativeAdView.this).getLayoutParams();
                    if (layoutParams != null) {

                        int padding1 = getAnimatedView(NativeAdView.this).getPaddingLeft();
                        int padding2 = getAnimatedView(NativeAdView.this).getPaddingRight();

                        int viewWidth = 0;
                        if (getAdType(NativeAdView.this) >= 9 && getAdType(NativeAdView.this) <= 17) {
                            int margin = DensityUtil.dpToPx(NativeAdView.this.getContext(), 10) * 2;//左右两侧margin
                            viewWidth = (ratioLayout.getWidth() + padding1 + padding2) + margin;
                        } else {
                            viewWidth = ratioLayout.getWidth() + padding1 + padding2;
                        }

                        //最大宽度：根视图高度的90%
                        int rootViewWidth = (NativeAdView.getRootView(NativeAdView.this).getHeight() * 9) / 10;

                        //中间图片的布局参数
                        ViewGroup.LayoutParams params = ratioLayout.getLayoutParams();
                        LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 181), StringDecoder.decode(new byte[]{}, 210) + viewWidth + TextDecoder.decode(new byte[]{}, 229) + ratioLayout.getHeight() + TextDecoder.decode(new byte[]{}, 67) + ratioLayout.getRatio());
                        LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 25), TextDecoder.decode(new byte[]{}, 134) + viewWidth + TextDecoder.decode(new byte[]{}, 11) + rootViewWidth);

                        //宽度小于最大宽度时，重新调整宽度和图片比例
                        if (viewWidth < rootViewWidth) {

                            if (getAdType(NativeAdView.this) >= 9 && getAdType(NativeAdView.this) <= 17) {
                                int margin = DensityUtil.dpToPx(NativeAdView.this.getContext(), 10) * 2;//左右两侧margin
                                params.width = rootViewWidth - padding1 - padding2 - margin;
                            } else {
                                params.width = rootViewWidth - padding1 - padding2;
                            }

                            LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 133), TextDecoder.decode(new byte[]{}, 105) + params.width);

                            //根据新的宽度计算比例
                            ratioLayout.setRatio((float) params.width / ratioLayout.getHeight());
                            ratioLayout.setLayoutParams(params);
                            viewWidth = rootViewWidth;
                        } else {

                            float ratio = (float) ratioLayout.getWidth() / ratioLayout.getHeight();

                            if (ratioLayout.getRatio() != 0.0f && (ratio > ratioLayout.getRatio() + 1.0f || ratio < ratioLayout.getRatio() - 1.0f)) {

                                //实际比例与设定比例偏差过大
                                Log.d(TextDecoder.decode(new byte[]{}, 217), StringDecoder.decode(new byte[]{}, 70) + ratioLayout.getRatio());

                                //重新设置正确的比例
                                params.width = (int) (ratioLayout.getHeight() * ratioLayout.getRatio());

                                ratioLayout.setRatio(0.0f);
                                ratioLayout.setLayoutParams(params);

                                if (getAdType(NativeAdView.this) >= 9 && getAdType(NativeAdView.this) <= 17) {
                                    viewWidth = params.width + padding1 + padding2 + DensityUtil.dpToPx(NativeAdView.this.getContext(), 10) * 2;//左右两侧margin
                                } else {
                                    viewWidth = params.width + padding1 + padding2;
                                }

                            } else if (ratioLayout.getRatio() == 0.0) {
                                Log.d(StringDecoder.decode(new byte[]{}, 203), TextDecoder.decode(new byte[]{}, 87) + ratioLayout.getRatio());

                                //重新设置正确的比
                                params.width = (int) (ratioLayout.getHeight() * 1.6);
                                ratioLayout.setRatio(1.6f);
                                ratioLayout.setLayoutParams(params);

                                Log.d(StringDecoder.decode(new byte[]{}, 232), StringDecoder.decode(new byte[]{}, 34) + params.width + StringDecoder.decode(new byte[]{}, 235) + params.height);

                                if (getAdType(NativeAdView.this) >= 9 && getAdType(NativeAdView.this) <= 17) {
                                    viewWidth = params.width + padding1 + padding2 + DensityUtil.dpToPx(NativeAdView.this.getContext(), 10) * 2;//左右两侧margin
                                } else {
                                    viewWidth = params.width + padding1 + padding2;
                                }
                            } else if (ratioLayout.getRatio() == 0.0) {
                                LogHelper.debugWithTrace(TextDecoder.decode(new byte[]{}, 86), StringDecoder.decode(new byte[]{}, 91) + ratioLayout.getRatio());

                                //重新设置正确的比例
                                params.width = (int) (ratioLayout.getHeight() * 1.6);
                                ratioLayout.setRatio(1.6f);
                                ratioLayout.setLayoutParams(params);

                                LogHelper.debugWithTrace(TextDecoder.decode(new byte[]{}, 82), TextDecoder.decode(new byte[]{}, 115) + params.width + TextDecoder.decode(new byte[]{}, 7) + params.height);

                                if (getAdType(NativeAdView.this) >= 9 && getAdType(NativeAdView.this) <= 17) {
                                    viewWidth = params.width + padding1 + padding2 + DensityUtil.dpToPx(NativeAdView.this.getContext(), 10) * 2;//左右两侧margin
                                } else {
                                    viewWidth = params.width + padding1 + padding2;
                                }
                            } else if (ratioLayout.getRatio() == 0.0) {
                                LogHelper.debugWithTrace(TextDecoder.decode(new byte[]{}, 131), StringDecoder.decode(new byte[]{}, 47) + ratioLayout.getRatio());

                                //重新设置正确的比例
                                params.width = (int) (ratioLayout.getHeight() * 1.6);
                                ratioLayout.setRatio(1.6f);
                                ratioLayout.setLayoutParams(params);

                                LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 5), TextDecoder.decode(new byte[]{}, 128) + params.width + TextDecoder.decode(new byte[]{}, 227) + params.height);

                                if (getAdType(NativeAdView.this) >= 9 && getAdType(NativeAdView.this) <= 17) {
                                    viewWidth = params.width + padding1 + padding2 + DensityUtil.dpToPx(NativeAdView.this.getContext(), 10) * 2;//左右两侧margin
                                } else {
                                    viewWidth = params.width + padding1 + padding2;
                                }
                            }

                        }

                        layoutParams.width = viewWidth;
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

                        getAnimatedView(NativeAdView.this).setLayoutParams(layoutParams);
                    }

                    incrementPreDrawCount(NativeAdView.this);

                    return false;
                }
            });
        }
    }

    public static int incrementPreDrawCount(NativeAdView nativeAdView) {
        return nativeAdView.preDrawCount++;
    }

    public static int getPreDrawCount(NativeAdView nativeAdView) {
        return nativeAdView.preDrawCount;
    }

    public static FrameLayout getAdContainer(NativeAdView nativeAdView) {
        return nativeAdView.adContainer;
    }

    public static int getAdType(NativeAdView nativeAdView) {
        return nativeAdView.adType;
    }

    public static AdItem getAdManagerForAnimation(NativeAdView nativeAdView) {
        return nativeAdView.adItem;
    }

    public static AdItem getAdManagerForText(NativeAdView nativeAdView) {
        return nativeAdView.adItem;
    }

    public static AdItem getAdManagerForButton(NativeAdView nativeAdView) {
        return nativeAdView.adItem;
    }

    public static AdItem getAdManagerForBrand(NativeAdView nativeAdView) {
        return nativeAdView.adItem;
    }

    public static Bitmap getLogoBitmap(NativeAdView nativeAdView) {
        return nativeAdView.imageBitmap;
    }

    public static ChildViewCloseListener getChildViewCloseListener(NativeAdView nativeAdView) {
        return nativeAdView.childViewCloseListener;
    }

    public static View getAnimatedView(NativeAdView nativeAdView) {
        return nativeAdView.animatedView;
    }

    public static NativeAdInfo getNativeAdInfo(NativeAdView nativeAdView) {
        return nativeAdView.nativeAdInfo;
    }

    public static AdItem getAdItem(NativeAdView nativeAdView) {
        return nativeAdView.adItem;
    }

    public static View getRootView(NativeAdView nativeAdView) {
        return nativeAdView.rootView;
    }

    public static AdItem getAdManagerForLogo(NativeAdView nativeAdView) {
        return nativeAdView.adItem;
    }

    public static AdItem getAdManagerForAnimatedView(NativeAdView nativeAdView) {
        return nativeAdView.adItem;
    }

    public static Bitmap setLogoBitmap(NativeAdView nativeAdView, Bitmap bitmap) {
        nativeAdView.imageBitmap = bitmap;
        return bitmap;
    }

    /**
     * 上报操作点击
     */
    private void onActionClick(View v) {
        nativeAdInfo.reportClick(AdDownloadListener.ClickEvent.Type.ACTION, v);
    }

    /**
     * 填充视图、初始化视图
     */
    @Override
    public void initViews() {

        inflateLayout();

        builder = new ViewBinder.Builder(rootView)
                .setIconImageId(R.id.pqd)
                .setCallToActionId(R.id.w9m)
                .setMainImageId(R.id.a8q)
                .setTitleId(R.id.ayc)
                .setTextId(R.id.o1n);

        brandView = rootView.findViewById(R.id.ayc);

        //关闭按钮
        closeButton = rootView.findViewById(R.id.di);

        //广告容器布局
        adContainer = rootView.findViewById(R.id.dmu);

        //图片背景布局
        mediaLayout = rootView.findViewById(R.id.pqd);

        textView = rootView.findViewById(R.id.o1n);//文本视图
        buttonView = rootView.findViewById(R.id.a8q);//下载按钮

        bindTextViews();

        if (buttonView == null) {
            PulseLoadingButton pulseLoadingButton = rootView.findViewById(R.id.vv7);
            buttonView = pulseLoadingButton.getButtonView();
            buttonView.setId(R.id.a8q);
            pulseLoadingButton.setButtonColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 168)));
            pulseLoadingButton.setRipplesColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 177)));
        }

        ggLogoLayout = new LinearLayout(getContext());
        ggLogoLayout.setOrientation(LinearLayout.HORIZONTAL);
        ggLogoLayout.setId(R.id.w9m);

        View giftPacksLayout = rootView.findViewById(R.id.k2e);
        animatedView = rootView.findViewById(R.id.w7c);

        slot.add(animatedView);
        slot.add(mediaLayout);
        if (giftPacksLayout != null) {
            if (adType == 10 || adType == 12 || adType == 14 || adType == 36) {
                giftPacksLayout.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) animatedView.getLayoutParams();
                layoutParams.topMargin = 0;
                animatedView.setLayoutParams(layoutParams);
            } else {
                slot.add(giftPacksLayout);
            }
        }

        if (adType == 15) {
            String url = nativeAdInfo.getIconUrl();
            if (!TextUtils.isEmpty(url)) {
                ImageView iconImageView = rootView.findViewById(R.id.upu);
                iconImageView.setVisibility(View.VISIBLE);
                builder.setMediaViewId(R.id.upu);

                ImageLoader2.getInstance().loadBitmap(getContext(), url, new ImageLoader2.ImageLoadListener() {
                    @Override
                    public void onLoadSuccess(String s, Bitmap bitmap) {
                        if (iconImageView != null) {
                            setLogoBitmap(NativeAdView.this, bitmap);
                            iconImageView.setImageBitmap(getLogoBitmap(NativeAdView.this));
                        }
                    }

                    @Override
                    public void onLoadFail(String s, String s1) {

                    }
                });

            }
        }

        String text;
        String title;
        String buttonText;

        if (!TextUtils.isEmpty(nativeAdInfo.getDesc())) {
            text = nativeAdInfo.getDesc();
        } else {
            text = "";
        }

        if (!TextUtils.isEmpty(nativeAdInfo.getTitle())) {
            title = nativeAdInfo.getTitle();
        } else {
            title = TextDecoder.decode(new byte[]{}, 3);
        }

        if (!TextUtils.isEmpty(nativeAdInfo.getButtonText())) {
            buttonText = nativeAdInfo.getButtonText();
        } else {
            buttonText = TextDecoder.decode(new byte[]{}, 170);
        }

        if (brandView != null) {
            if (!TextUtils.isEmpty(title)) {
                brandView.setText(title);
            }
            builder.setTitleId(R.id.ayc);
        }

        if (!TextUtils.isEmpty(text) || !TextUtils.isEmpty(title)) {

            if (adType == 3 || adType == 6) {
                text = title + TextDecoder.decode(new byte[]{}, 45) + text;
            } else {
                if (TextUtils.isEmpty(text)) {
                    text = title;
                }
            }

            if (textView != null) {
                textView.setVisibility(VISIBLE);
                textView.setText(text);
                builder.setTextId(R.id.o1n);
            }
        }

        if (buttonView != null) {
            slot.add(buttonView);
            buttonView.setText(buttonText);
            builder.setTextId(buttonView.getId());
        }

        setupCloseButton();

        applyCloseSize();

        //调整外层布局参数
        FrameLayout.LayoutParams configureLayoutParams = new FrameLayout.LayoutParams(-1, -2);

        adjustLayoutForScreen(mediaLayout, configureLayoutParams);

        if (adType == 15) {
            configureLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

            //设置顶部向下移动
            configureLayoutParams.topMargin = ScreenInsets.getStatusBarHeight(getContext());
        } else {
            configureLayoutParams.gravity = Gravity.CENTER;

            //布局参数调整
            if (orientation == 1) {
                try {
                    //特定品牌两侧留出边距
                    String brand = adItem.getBrand().toLowerCase();
                    if (TextUtils.equals(brand, StringDecoder.decode(new byte[]{}, 151)) || TextUtils.equals(brand, StringDecoder.decode(new byte[]{}, 58)) || TextUtils.equals(brand, StringDecoder.decode(new byte[]{}, 179)) || TextUtils.equals(brand, TextDecoder.decode(new byte[]{}, 14))) {
                        configureLayoutParams.leftMargin = configureLayoutParams.rightMargin = DensityUtil.dpToPx(getContext(), 10);
                    }
                } catch (Exception ignored) {

                }
            }
        }

        addView(rootView, configureLayoutParams);

        try {
            ArrayMap<String, String> map = adItem.getExtMap();
            final boolean isSplitAdDirectly;
            if (map != null && map.size() > 0 && TextUtils.equals(map.get(TextDecoder.decode(new byte[]{}, 47)), StringDecoder.decode(new byte[]{}, 115))) {
                isSplitAdDirectly = true;
            } else {
                isSplitAdDirectly = false;
            }

            boolean isMixAd = adType == 33 || adType == 34 || adType == 35;

            boolean isSplit = isSplitAdDirectly || isMixAd;

            LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 142),
                    StringDecoder.decode(new byte[]{}, 154) + isSplit);

            if (!isSplit) {
                int timeout = getLoadTimeout(adItem);

                if (timeout > 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (getAdManagerForBrand(NativeAdView.this) != null) {
                                    ArrayMap<String, String> extMap = getAdManagerForText(NativeAdView.this).getExtMap();
                                    if (extMap != null && extMap.size() > 0) {
                                        String splitAdResponseCode = extMap.get(TextDecoder.decode(new byte[]{}, 251));
                                        LogHelper.debugWithTrace(TextDecoder.decode(new byte[]{}, 253), TextDecoder.decode(new byte[]{}, 234) + splitAdResponseCode);
                                        if (TextUtils.equals(splitAdResponseCode, TextDecoder.decode(new byte[]{}, 68))) {
                                            return;
                                        }
                                    }
                                }

                                if (getAdContainer(NativeAdView.this) != null) {
                                    getAdContainer(NativeAdView.this).setVisibility(View.VISIBLE);
                                }
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        }
                    }, timeout);

                } else {
                    if (adContainer != null) {
                        adContainer.setVisibility(VISIBLE);
                    }
                }
            } else {
                adContainer.setVisibility(View.INVISIBLE);
            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        applyTypeSpecificViews();

        if (adType == 15) {
            animatorSet = new AnimatorSet(); animatorSet.play(ObjectAnimator.ofFloat(rootView.findViewById(R.id.w7c), TextDecoder.decode(new byte[]{}, 168), screenHeight, 0));
            animatorSet.setDuration(500);
            animatorSet.start();
        } else if (adType != 37) {
            AnimatorSet set = new AnimatorSet();
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(buttonView, TextDecoder.decode(new byte[]{}, 170), 1f, 0.8f, 1f);
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(buttonView, StringDecoder.decode(new byte[]{}, 128), 1f, 0.8f, 1f);
            animatorX.setRepeatCount(ObjectAnimator.INFINITE);//设置动画重复次数，这里-1代表无限
            animatorY.setRepeatCount(ObjectAnimator.INFINITE);//动画的重复次数
            set.setDuration(1000);//动画时间
            set.play(animatorX).with(animatorY);//两个动画同时开始
            animatorSet = set;
            set.start();
        }

    }

    @Override
    public String getTypeTag() {
        return StringDecoder.decode(new byte[]{}, 156);
    }

    /**
     * 调整Banner大小
     */
    @Override
    public boolean shouldLoadOnCreate() {

        //是否根据参数进行调整位置
        if (!TextUtils.isEmpty(adItem.getExtra(TextDecoder.decode(new byte[]{}, 196)))) {
            topMarginPx = Integer.parseInt(adItem.getExtra(StringDecoder.decode(new byte[]{}, 218)));
        }

        FrameLayout.LayoutParams layoutParams;
        if (adItem.getTemplate().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 195)) || adItem.getTemplate().equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 30))) {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        layoutParams.gravity = Gravity.CENTER;

        if (getChildCount() == 1 && topMarginPx > 0) {
            View childView = getChildAt(0);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) childView.getLayoutParams();
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.topMargin = topMarginPx;
        }

        setLayoutParams(layoutParams);

        return true;
    }

    /**
     * 绑定文本视图
     */
    private void bindTextViews() {
        try {
            String headline = nativeAdInfo.getHeadline();
            if (!TextUtils.isEmpty(headline)) {

                RelativeLayout relativeLayout = rootView.findViewById(R.id.elm);
                titleView = rootView.findViewById(R.id.f6l);
                subtitleView = rootView.findViewById(R.id.p_9);
                versionView = rootView.findViewById(R.id.ggw);

                privacyView = rootView.findViewById(R.id.k9h);
                permissionView = rootView.findViewById(R.id.pif);

                actionView = rootView.findViewById(R.id.cl9);

                relativeLayout.setVisibility(View.VISIBLE);

                String subtitle = nativeAdInfo.getSubtitle();
                String version = nativeAdInfo.getVersion();

                titleView.setText(headline);
                subtitleView.setText(subtitle);
                versionView.setText(version);

                LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 100), StringDecoder.decode(new byte[]{}, 181) + headline + StringDecoder.decode(new byte[]{}, 126) + subtitle + StringDecoder.decode(new byte[]{}, 89) + version);

                privacyView.setText(StringDecoder.decode(new byte[]{}, 68));
                privacyView.setOnClickListener(this::reportPrivacyClick);

                permissionView.setText(StringDecoder.decode(new byte[]{}, 64));
                permissionView.setOnClickListener(this::reportPermissionClick);

                actionView.setText(StringDecoder.decode(new byte[]{}, 230));
                actionView.setOnClickListener(this::onActionClick);
            } else {
                LogHelper.debugWithTrace(TextDecoder.decode(new byte[]{}, 97), TextDecoder.decode(new byte[]{}, 78));
            }
        } catch (Throwable e) {
            e.printStackTrace();

            LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 132), StringDecoder.decode(new byte[]{}, 176) + e);
        }
    }

    private void reportPrivacyClick(View v) {
        nativeAdInfo.reportClick(AdDownloadListener.ClickEvent.Type.PRIVACY, v);
    }

    private void reportPermissionClick(View v) {
        nativeAdInfo.reportClick(AdDownloadListener.ClickEvent.Type.PERMISSION, v);
    }

    @Override
    public void notifyAdLoaded(ActivityHook splashContext, String reportFlag) {
        super.notifyAdLoaded(splashContext, reportFlag);

        try {
            ArrayMap<String, String> map = adItem.getExtMap();
            final boolean isSplitAdDirectly;
            if (map != null && map.size() > 0 && TextUtils.equals(map.get(TextDecoder.decode(new byte[]{}, 217)), TextDecoder.decode(new byte[]{}, 175))) {
                isSplitAdDirectly = true;
            } else {
                isSplitAdDirectly = false;
            }

            boolean isMixAd = adType == 33 || adType == 34 || adType == 35;

            final boolean isSplit = isSplitAdDirectly || isMixAd;

            LogHelper.debugWithTrace(TextDecoder.decode(new byte[]{}, 116), TextDecoder.decode(new byte[]{}, 165) + isSplit);

            if (!isSplit) {

                int timeout = getLoadTimeout(adItem);

                if (timeout > 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (getAdManagerForAnimation(NativeAdView.this) != null) {

                                    ArrayMap<String, String> extMap = getAdManagerForAnimatedView(NativeAdView.this).getExtMap();

                                    if (extMap != null && extMap.size() > 0) {
                                        String splitAdResponseCode = extMap.get(StringDecoder.decode(new byte[]{}, 163));
                                        if (TextUtils.equals(splitAdResponseCode, StringDecoder.decode(new byte[]{}, 123))) {
                                            return;
                                        }
                                    }
                                }

                                if (getAdContainer(NativeAdView.this) != null) {
                                    getAdContainer(NativeAdView.this).setVisibility(View.VISIBLE);
                                }
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        }
                    }, timeout);

                } else {
                    if (adContainer != null) {
                        adContainer.setVisibility(VISIBLE);
                    }
                }
            } else {
                adContainer.setVisibility(View.INVISIBLE);
            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        if (adType == 15) {
            animatorSet = new AnimatorSet(); animatorSet.play(ObjectAnimator.ofFloat(rootView.findViewById(R.id.w7c), TextDecoder.decode(new byte[]{}, 54), screenHeight, 0));
            animatorSet.setDuration(500);
            animatorSet.start();
        } else {
            AnimatorSet set = new AnimatorSet();
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(buttonView, TextDecoder.decode(new byte[]{}, 171), 1f, 0.8f, 1f);
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(buttonView, StringDecoder.decode(new byte[]{}, 252), 1f, 0.8f, 1f);
            animatorX.setRepeatCount(ObjectAnimator.INFINITE);//设置动画重复次数，这里-1代表无限
            animatorY.setRepeatCount(ObjectAnimator.INFINITE);//动画的重复次数
            set.setDuration(1000);//动画时间
            set.play(animatorX).with(animatorY);//两个动画同时开始
            animatorSet = set;
            set.start();
        }

    }

    @Override
    public void closeAd() {
        super.closeAd();
    }

    public ViewBinder.Builder getBuilder() {
        if (builder != null) {
            return builder;
        }

        builder = new ViewBinder.Builder(rootView)
                .setIconImageId(R.id.pqd)
                .setCallToActionId(R.id.w9m)
                .setMainImageId(R.id.a8q)
                .setTitleId(R.id.ayc)
                .setTextId(R.id.o1n);

        return builder;
    }

    @Override
    public void onClick() {
        super.onClick();
        try {
            int clickCount = MmkvPrefs.getInt3(TextDecoder.decode(new byte[]{}, 20), 0) + 1;
            MmkvPrefs.putInt3(StringDecoder.decode(new byte[]{}, 191), clickCount);
            LogHelper.debugWithTrace(TextDecoder.decode(new byte[]{}, 129), StringDecoder.decode(new byte[]{}, 109) + clickCount);

            //点击后放大关闭按钮
            if (adType == 19 || adType == 20 || adType == 21) {
                int closeButtonSize = DensityUtil.dpToPx(getContext(), 25);
                ViewGroup.LayoutParams layoutParams = closeButton.getLayoutParams();
                layoutParams.width = closeButtonSize;
                layoutParams.height = closeButtonSize;
                closeButton.setLayoutParams(layoutParams);
                LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 145), TextDecoder.decode(new byte[]{}, 68));
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;

        mediaLayout.setRatio(1.6f);
        LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 47), StringDecoder.decode(new byte[]{}, 60) + (1.6f));
        addBitmapViews(mediaLayout, nativeAdInfo.getBackgroundBitmap());
        mediaLayout.addView(mediaView, params);

        FrameLayout.LayoutParams gasLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gasLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        mediaLayout.addView(ggLogoLayout, gasLayoutParams);

        setGGLogo(ggLogoLayout);

        if (adType == 15) {
            setDialog15TopLayoutParams(mediaLayout);
        }
    }

    private void setDialog15TopLayoutParams(AspectRatioFrameLayout mediaLayout2) {
        //下移44dp
        int y = DensityUtil.dpToPx(getContext(), 44);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mediaLayout2.getLayoutParams();
        params.topMargin = params.topMargin + y;
        mediaLayout2.setLayoutParams(params);

        RelativeLayout relativeLayout = rootView.findViewById(R.id.a8_);
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.weight = 0;
        relativeLayout.setLayoutParams(p);

        RelativeLayout relativeLayout2 = rootView.findViewById(R.id.w_0);
        LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) relativeLayout2.getLayoutParams();
        p2.height = ViewGroup.LayoutParams.MATCH_PARENT;
        relativeLayout2.setLayoutParams(p2);

    }

    @Override
    public void setImageViewParams(final Bitmap bitmap) {
        final ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.aas);

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;

        if (width == height && (width < 150 || height < 150)) {
            params.width = width;
            params.height = height;
        }

        if (adType >= 9 && adType <= 17) {

            if (adType == 15) {
                int topAndBottomPadding = DensityUtil.dpToPx(getContext(), 4);
                int leftAndRightPadding = DensityUtil.dpToPx(getContext(), 2);

                imageView.setPadding(leftAndRightPadding, topAndBottomPadding, leftAndRightPadding, topAndBottomPadding);
                imageView.setBackgroundResource(R.drawable.b3h);
            }

        } else {
            float ratio = (float) width / height;

            if (ratio == 0.0) {
                mediaLayout.setRatio(1.6f);
            } else {
                mediaLayout.setRatio(ratio);
            }
        }

        LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 54), TextDecoder.decode(new byte[]{}, 46) + adType + StringDecoder.decode(new byte[]{}, 100) + mediaLayout.getRatio());

        if (adType != 15) {
            Bitmap backgroundBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
            nativeAdInfo.setBackgroundBitmap(backgroundBitmap);
            addBitmapViews(mediaLayout, backgroundBitmap);
        }

        mediaLayout.addView(imageView, params);

        FrameLayout.LayoutParams gasLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gasLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        mediaLayout.addView(ggLogoLayout, gasLayoutParams);

        setGGLogo(ggLogoLayout);
    }

    @Override
    public void closeAd(int i) {
        super.closeAd(i);
    }

    public TextView getButtonView() {
        return buttonView;
    }

    public List<View> getClickViewList() {
        return slot;
    }

    public AspectRatioFrameLayout getMediaLayout() {
        return mediaLayout;
    }

    /**
     * 按广告类型选择并填充布局
     */
    private void inflateLayout() {
        int adType = adItem.getLayoutId();
        this.adType = adType;
        switch (adType) {
            case 33:
                layoutResId = R.layout.j23;
                break;
            case 34:
                layoutResId = R.layout.l7c;
                break;
            case 35:
                layoutResId = R.layout.vop;
                break;
            case 1:
                layoutResId = R.layout.n1x;
                break;
            case 15:
                layoutResId = R.layout.xnt;
                break;
            case 9:
            case 10:
                layoutResId = R.layout.h2t;
                break;
            case 11:
            case 12:
                layoutResId = R.layout.och;
                break;
            case 13:
            case 14:
                layoutResId = R.layout.h2l;
                break;
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
                layoutResId = R.layout.lvk;
                break;
            case 3:
            case 32:
                layoutResId = R.layout.lvk;
                break;
            case 24:
            case 25:
            case 26:
                layoutResId = R.layout.och;
                break;
            case 2:
                layoutResId = R.layout.umu;
                break;
            case 5:
                layoutResId = R.layout.j23;
                break;
            case 6:
                layoutResId = R.layout.dld;
                break;
            case 7:
                layoutResId = R.layout.l7c;
                break;
            case 8:
                layoutResId = R.layout.vop;
                break;
            case 36:
                layoutResId = R.layout.hs4;
                break;
            case 37:
                layoutResId = R.layout.zif;
                break;
            case 4:
                layoutResId = R.layout.zpk;
                break;
            default:
                //如果有未匹配到的type，则统一展示用公共的TYPE
                adItem.reportUnknownType(StringDecoder.decode(new byte[]{}, 113), TextDecoder.decode(new byte[]{}, 101));
                this.adType = 3;
                layoutResId = R.layout.lvk;
                break;
        }
        rootView = LayoutInflater.from(getContext()).inflate(layoutResId, null);

        //设置背景色
        if (!adItem.getTemplate().equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 13)) || !adItem.getTemplate().equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 152))) {
            setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 108)));
        }
    }
}
