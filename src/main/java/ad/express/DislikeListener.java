/*
 * Set on the response in InteractionListener.onAdRenderSuccess, it reacts to the SDK's dislike
 * popup. When a reason is picked, it logs the reason and calls closeAd only when item.getAdType()
 * equals a fixed type string. It then reports the item's event name to AdLayerManager and calls
 * notifyDismissed in every case, so the dismissal is signalled even when closeAd was skipped.
 * Showing or closing the popup only writes a log line.
 */
package ad.express;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.mv.bl.StringDecoder;

import app.codec.TextDecoder;
import app.util3.LogHelper;
import ad.bridge.AdLayerManager;

/**
 * 信息流广告不喜欢的监听器
 *
 * 负责响应用户对信息流广告的不喜欢操作
 * 当用户不喜欢某个广告时，会关闭广告
 */
public class DislikeListener implements ExpressResponse.ExpressDislikeListener {
    // 外部类引用
    public final InteractionListener interactionListener;

    /**
     * 构造函数
     * @param interactionListener 交互监听器
     */
    public DislikeListener(InteractionListener interactionListener) {
        // Gives access to the item and the log tag. getAdType() must not return null, because
        // equals is called on it directly.
        this.interactionListener = interactionListener;
    }

    /**
     * 当用户点击不喜欢选项时的回调
     * 展示广告后，用户如果点击了不喜欢广告可以通过该接口捕获到不喜欢状态
     * @param s 用户选择的不喜欢原因
     */
    @Override
    public void onDislikeItemClick(String s) {
        // 记录不喜欢原因到日志
        LogHelper.debugPlain(ExpressAdManager.getLogTag(interactionListener.loadListener.manager),
                TextDecoder.decode(new byte[]{}, 79) + s);

        // 如果广告类型匹配，则关闭广告
        if (interactionListener.loadListener.item.getAdType().equals(TextDecoder.decode(new byte[]{}, 6)))
            interactionListener.loadListener.item.closeAd();

        // 触发广告不喜欢事件，通知广告管理器
        AdLayerManager.getInstance().reportEvent(interactionListener.loadListener.item.getEventName());
        // 通知广告项广告已关闭
        interactionListener.loadListener.item.notifyDismissed();
    }

    /**
     * 当用户关闭不喜欢弹窗时的回调
     */
    @Override
    public void onDislikeWindowClose() {
        // 记录弹窗关闭到日志
        LogHelper.debugPlain(ExpressAdManager.getLogTag(interactionListener.loadListener.manager),
                com.mv.bl.StringDecoder.decodeString(new byte[]{}, 102));
    }

    /**
     * 当显示不喜欢选项弹窗时的回调
     */
    @Override
    public void onDislikeWindowShow() {
        // 记录弹窗显示到日志
        LogHelper.debugPlain(ExpressAdManager.getLogTag(interactionListener.loadListener.manager),
                TextDecoder.decode(new byte[]{}, 39));
    }
}
