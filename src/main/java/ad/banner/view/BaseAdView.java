package ad.banner.view;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ad.bridge.ActivityHook;
import ad.bridge.AdItem;
import app.nativead.core.NativeAdInfo;
import app.nativead.core.ViewBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息流广告视图的底：持有广告参数、素材、视图绑定和可点击的视图，
 * 构造时先让子类布局，关闭时从父布局移除并通知关闭监听。
 */
public abstract class BaseAdView extends FrameLayout implements BannerAdController {
    /** 本条广告 */
    protected AdItem adItem;
    /** 广告素材 */
    protected NativeAdInfo nativeAdInfo;
    /** 子类布局时填好的视图绑定 */
    protected ViewBinder.Builder builder;
    /** 交给平台注册点击的视图 */
    protected List<View> slot = new ArrayList<>();
    /** 素材（视频或图片）已放进视图 */
    protected boolean resourcesSet = false;
    protected AnimatorSet animatorSet;
    protected Bitmap logoBitmap;
    protected boolean adShown = false;
    private CloseListener closeListener;
    private boolean closed = false;

    public BaseAdView(Context context, AttributeSet attrs, int defStyleAttr, NativeAdInfo nativeAdInfo) {
        super(context, attrs, defStyleAttr);
        this.nativeAdInfo = nativeAdInfo;
        this.adItem = nativeAdInfo != null ? nativeAdInfo.getAdParam() : null;
        initViews();
    }

    /** 建视图、填 builder 和 slot */
    public abstract void initViews();

    /** 构造时是否立即放入素材 */
    public abstract boolean shouldLoadOnCreate();

    /** 交给宿主摆放时用的类型名 */
    public abstract String getTypeTag();

    public abstract void setMediaViewParams(View mediaView);

    public abstract void setImageViewParams(Bitmap bitmap);

    public abstract void setAdResources(ActivityHook activityHook);

    public abstract void registerView(ViewBinder viewBinder);

    public abstract void prepareAd(ActivityHook activityHook);

    public abstract void notifyAdLoaded(ActivityHook activityHook, String typeTag);

    @Override
    public void showAd(ActivityHook activityHook) {
        prepareAd(activityHook);
    }

    @Override
    public void closeAd() {
        if (closed) {
            return;
        }
        closed = true;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        if (adItem != null) {
            adItem.closed();
        }
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    /** 带关闭原因的关闭，原因记到广告参数里 */
    public void closeAd(int reason) {
        if (adItem != null) {
            adItem.setParam("closeReason", String.valueOf(reason));
        }
        closeAd();
    }

    /** 原生层要求的点击：点第一个注册过的视图，由平台记点击 */
    @Override
    public void onClick() {
        if (!slot.isEmpty()) {
            slot.get(0).performClick();
        }
    }

    @Override
    public void setOnCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }
}
