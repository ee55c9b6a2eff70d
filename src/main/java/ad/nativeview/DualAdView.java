package ad.nativeview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ad.banner.view.BannerAdController;
import ad.banner.view.CloseListener;
import ad.bridge.ActivityHook;
import ad.bridge.AdItem;
import ad.bridge.AdLayerManager;
import app.nativead.core.AdDownloadListener;
import app.nativead.core.NativeAdInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 两条信息流广告上下排在一起（布局 27）：每条用一个 NativeAdView，整体当一个广告展示和关闭。
 */
public class DualAdView extends LinearLayout implements BannerAdController {
    private static final String TYPE_TAG = "dual";

    private final List<NativeAdView> children = new ArrayList<>();
    private CloseListener closeListener;
    private boolean closed = false;

    public DualAdView(Context context, String adListData) {
        super(context);
        setOrientation(VERTICAL);
        List<AdItem> items = AdLayerManager.getInstance().parseAdList(adListData);
        if (items == null) {
            return;
        }
        for (AdItem item : items) {
            AdDownloadListener data = item != null ? AdLayerManager.getInstance().getAdObject(item) : null;
            if (data instanceof NativeAdInfo) {
                NativeAdView child = new NativeAdView(context, (NativeAdInfo) data);
                children.add(child);
                addView(child, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    @Override
    public void showAd(final ActivityHook activityHook) {
        for (NativeAdView child : children) {
            child.prepareAd(new ActivityHook() {
                @Override
                public android.app.Activity getActivity() {
                    return activityHook != null ? activityHook.getActivity() : null;
                }

                @Override
                public void onViewEvent(android.view.View view, String event) {
                    // 子视图已在本容器里，素材就绪后随容器一起展示
                }
            });
        }
        if (activityHook != null) {
            activityHook.onViewEvent(this, TYPE_TAG);
        } else {
            AdLayerManager.getInstance().showAdEvent(this, TYPE_TAG);
        }
    }

    @Override
    public void closeAd() {
        if (closed) {
            return;
        }
        closed = true;
        for (NativeAdView child : children) {
            child.closeAd();
        }
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    @Override
    public void onClick() {
        if (!children.isEmpty()) {
            children.get(0).onClick();
        }
    }

    @Override
    public void setOnCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }
}
