/*
 * Set on a bidding AdItem only after render succeeds, it receives the auction outcome for that
 * item. On a loss it passes the manager's response map and the item to handleBiddingLoss, and does
 * not bind the ad. On a win it reports success to the response, using a price derived from the
 * ECPM level, and then binds the NativeAdInfo to the item; this is the only place where a bidding
 * ad gets bound.
 */
package ad.express;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.mv.bl.StringDecoder;

import ad.bridge.AdItem;
import ads.box.config.AdConfig;
import app.codec.TextDecoder;
import app.util3.LogHelper;

/**
 * 竞价回调处理器
 *
 * 负责处理信息流广告的竞价结果
 * 当广告竞价胜出或失败时进行相应的处理
 */
public class BiddingCallback implements AdItem.AdCallback {
    // 外部类引用
    public final InteractionListener interactionListener;

    /**
     * 构造函数
     * @param interactionListener 交互监听器
     */
    public BiddingCallback(InteractionListener interactionListener) {
        // Nothing is copied here: manager, item, response and nativeAd are all read through this
        // listener at the moment of the callback.
        this.interactionListener = interactionListener;
    }

    /**
     * 竞价失败时的回调
     * 通知广告管理器进行处理
     */
    @Override
    public void onFail() {
        // 记录竞价失败日志
        LogHelper.debugWithTrace(ExpressAdManager.getLogTag(interactionListener.loadListener.manager), TextDecoder.decode(new byte[]{}, 147));
        // 通知广告管理器处理竞价失败
        interactionListener.loadListener.manager.handleBiddingLoss(
                ExpressAdManager.getExpressResponses(interactionListener.loadListener.manager),
                interactionListener.loadListener.item);
    }

    /**
     * 竞价成功时的回调
     * 上报竞价成功并绑定原生广告
     */
    @Override
    public void onWin() {
        // 记录竞价成功日志
        LogHelper.debugWithTrace(ExpressAdManager.getLogTag(interactionListener.loadListener.manager), StringDecoder.decodeString(new byte[]{}, 146));
        // 获取广告对象
        ExpressResponse ec = interactionListener.response;
        // 有ECPM等级时计算竞价价格并通知竞价成功
        if (!TextUtils.isEmpty(ec.getECPMLevel())) {
            // The ECPM level must be a decimal integer such as "500", or parseInt throws and
            // neither biddingSuccess nor bindNativeAd runs. When the level is empty, the price
            // report is skipped but the ad is still bound.
            int price = AdConfig.randomNearby(
                    Integer.parseInt(ec.getECPMLevel()));
            ec.biddingSuccess(AdBiddingHelper.buildBiddingParams(TextDecoder.decode(new byte[]{}, 88), true, price), null);
        }
        // 绑定原生广告
        interactionListener.loadListener.item.bindNativeAd(interactionListener.nativeAd);
    }
}
