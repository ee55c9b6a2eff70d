/*
 * Receives the result of one express ad request started by ExpressAdManager.loadAd for a single
 * AdItem. On failure or no fill it passes the code, turned into a string, and the message to
 * item.onLoadFailed. On success it uses only the first response in the list and stores it in the
 * manager's response map under item.getAdKey(). It then marks the item loaded, reports a stat
 * event and wraps the response in a NativeAdInfo. Last, it attaches an InteractionListener and
 * calls render(), so the rest of the flow continues in the render callbacks. A null or empty list
 * returns without telling the item anything.
 */
package ad.express;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.internal.Inspent;
import com.ads.BaiduAdapter;
import com.mv.bl.StringDecoder;

import ad.bridge.AdItem;
import ad.bridge.AdLayerManager;
import app.codec.TextDecoder;
import app.nativead.core.NativeAdInfo;
import app.util3.LogHelper;

import java.util.List;

/**
 * 信息流广告加载监听器
 *
 * 负责处理信息流广告的加载结果
 * 包括广告加载成功、失败、关闭落地页等事件
 */
public class AdLoadListener implements BaiduNativeManager.ExpressAdListener {
    // 外部类引用
    public final ExpressAdManager manager;
    // 广告项
    public final AdItem item;

    /**
     * 构造函数
     * @param manager 信息流广告管理器
     * @param item 广告项
     */
    public AdLoadListener(ExpressAdManager manager, AdItem item) {
        // The manager supplies the log tag and the SparseArray that onNativeLoad writes to.
        // InteractionListener, BiddingCallback, DislikeListener and AdRegistrar reach the manager
        // and item only through this listener's fields, so all of them act on the same objects.
        this.manager = manager;
        // The item decides the path taken on success: isBidding() chooses between reporting the
        // ECPM level and reporting getPrice(). Its getAdKey() is the map key, so a second load for
        // the same key replaces the first stored response.
        this.item = item;
    }

    /**
     * 当广告相关的落地页关闭时的回调
     */
    @Override
    public void onLpClosed() {
        // 记录落地页关闭日志
        LogHelper.debugPlain(ExpressAdManager.getLogTag(manager), TextDecoder.decode(new byte[]{}, 65));
    }

    /**
     * 当广告加载失败时的回调
     * @param code 错误码
     * @param message 错误信息
     * @param response 信息流广告响应对象
     */
    @Override
    public void onNativeFail(int code, String message, ExpressResponse response) {
        // 记录加载失败日志
        LogHelper.warn(ExpressAdManager.getLogTag(manager),
                TextDecoder.decode(new byte[]{}, 85) + message + StringDecoder.decodeString(new byte[]{}, 214) + code);

        // 通知广告对象加载失败
        item.onLoadFailed("" + code, message);
    }

    /**
     * 当广告加载成功时的回调
     * @param nativeExpressADData 信息流广告数据列表
     */
    @Override
    public void onNativeLoad(List<ExpressResponse> nativeExpressADData) {
        // 记录加载成功日志
        LogHelper.debugPlain(ExpressAdManager.getLogTag(manager), StringDecoder.decodeString(new byte[]{}, 198) + (nativeExpressADData != null ? nativeExpressADData.size() : null));

        // 检查数据有效性
        if (nativeExpressADData == null || nativeExpressADData.size() <= 0) return;

        // 获取信息流广告对象
        ExpressResponse ec = nativeExpressADData.get(0);

        // 将广告对象存入管理器的集合中
        ExpressAdManager.getExpressResponses(manager).put(item.getAdKey(), ec);

        // 标记广告已加载
        item.markLoaded();

        // 记录广告统计信息
        if(item.isBidding()) {
            // 检查ECPM等级
            if (TextUtils.isEmpty(ec.getECPMLevel()))
                // 没有ECPM等级时只记录日志
                LogHelper.debug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 246));
            else
                // 记录ECPM等级
                Inspent.tjEvent(item, ec.getECPMLevel());
        }else
            // 记录广告价格
            Inspent.tjEvent(item, "" + item.getPrice());

        // 创建原生广告信息对象
        NativeAdInfo nativeAd = new NativeAdInfo(AdLayerManager.getInstance().getApplication(), item);
        // 设置渲染类型
        nativeAd.setRenderType(StringDecoder.decodeString(new byte[]{}, 74));
        // 设置媒体视图
        nativeAd.setMediaView(ec.getExpressAdView());

        // 设置广告交互监听器
        ec.setInteractionListener(new InteractionListener(this, nativeAd, ec));

        // 渲染广告
        ec.render();
    }

    /**
     * 当广告请求成功但无广告填充时的回调
     * @param code 错误码
     * @param message 错误信息
     * @param response 信息流广告响应对象
     */
    @Override
    public void onNoAd(int code, String message, ExpressResponse response) {
        // 记录无广告日志
        LogHelper.debugPlain(ExpressAdManager.getLogTag(manager), TextDecoder.decode(new byte[]{}, 123) + message);

        // 通知广告对象加载失败
        item.onLoadFailed("" + code, message);
    }

    /**
     * 当视频下载成功时的回调
     */
    @Override
    public void onVideoDownloadSuccess() {

    }

    /**
     * 当视频下载失败时的回调
     */
    @Override
    public void onVideoDownloadFailed() {

    }
}
