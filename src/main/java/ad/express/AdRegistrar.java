package ad.express;

import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.internal.Inspent;

import java.util.List;

import app.nativead.core.AdDownloadListener;
import app.nativead.core.ViewBinder;

/**
 * 信息流广告注册器
 *
 * 负责处理信息流广告的注册回调
 * 当广告注册成功时，会进行展示上报等操作
 */
public class AdRegistrar implements AdDownloadListener.AdCardListener {
    // 外部类引用
    public final InteractionListener interactionListener;

    /**
     * 构造函数
     * @param interactionListener 交互监听器
     */
    public AdRegistrar(InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    /**
     * 当广告注册成功时的回调
     * 进行展示上报，记录广告展示事件
     * @param adView 广告视图
     * @param viewList 相关视图列表
     * @param fg 布局参数
     */
    @Override
    public void registerAd(ViewBinder adView, List<View> viewList, FrameLayout.LayoutParams fg) {
        // 上报广告展示事件
        Inspent.tjShowEvent(interactionListener.loadListener.item);
    }
}
