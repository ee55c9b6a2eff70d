/*
 * Handles the SDK interaction callbacks for one rendered express response and moves its item to
 * its final state. Clicks are recorded on the item, while exposure and union clicks are only
 * logged. A render failure passes the code and message to item.onRenderFailed. A render success
 * stores the size, replaces the media view and attaches AdRegistrar and DislikeListener. Then it
 * either binds the ad at once or, for bidding items, sets a BiddingCallback and the ECPM, so
 * binding waits for onWin.
 */
package ad.express;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.mv.bl.StringDecoder;

import app.codec.TextDecoder;
import app.nativead.core.NativeAdInfo;
import app.util3.LogHelper;

import java.util.HashMap;

/**
 * 信息流广告交互监听器
 *
 * 负责处理信息流广告的交互事件
 * 包括广告点击、曝光、渲染成功或失败等事件
 */
public class InteractionListener implements ExpressResponse.ExpressInteractionListener {
    // 外部类引用
    public final AdLoadListener loadListener;
    // 原生广告信息
    public final NativeAdInfo nativeAd;
    // 信息流广告响应对象
    public final ExpressResponse response;

    /**
     * 构造函数
     * @param loadListener 加载监听器
     * @param nativeAd 原生广告信息
     * @param response 信息流广告响应对象
     */
    public InteractionListener(AdLoadListener loadListener, NativeAdInfo nativeAd, ExpressResponse response) {
        // Path to the item and the manager; AdRegistrar, BiddingCallback and DislikeListener all
        // reach them through this field.
        this.loadListener = loadListener;
        // Built in onNativeLoad with the view from getExpressAdView. On render success it gets the
        // rendered view instead, and it is bound to the item either there or in
        // BiddingCallback.onWin.
        this.nativeAd = nativeAd;
        // The same object that is stored in the manager's map. Its ECPM level is read again at
        // render and on win, and Integer.valueOf throws if that level is not numeric.
        this.response = response;
    }

    /**
     * 当广告被点击时的回调
     */
    @Override
    public void onAdClick() {
        // 记录广告点击事件
        loadListener.item.recordClick();

        // 记录点击事件日志
        LogHelper.debugPlain(ExpressAdManager.getLogTag(loadListener.manager),
                TextDecoder.decode(new byte[]{}, 186));
    }

    /**
     * 当广告曝光时的回调
     */
    @Override
    public void onAdExposed() {
        // 记录广告曝光日志
        LogHelper.debugPlain(ExpressAdManager.getLogTag(loadListener.manager), StringDecoder.decodeString(new byte[]{}, 30));
    }

    /**
     * 当广告渲染失败时的回调
     * @param view 渲染失败的视图
     * @param message 失败原因描述
     * @param code 错误码
     */
    @Override
    public void onAdRenderFail(View view, String message, int code) {
        // 记录渲染失败日志
        LogHelper.debugPlain(ExpressAdManager.getLogTag(loadListener.manager),
                StringDecoder.decodeString(new byte[]{}, 185) + message + code);

        // 通知广告对象渲染失败
        loadListener.item.onRenderFailed("" + code, message);
    }

    /**
     * 当广告渲染成功时的回调
     * @param view 渲染成功的视图
     * @param width 广告宽度
     * @param height 广告高度
     */
    @Override
    public void onAdRenderSuccess(View view, float width, float height) {
        // 记录渲染成功日志
        LogHelper.debugPlain(ExpressAdManager.getLogTag(loadListener.manager),
                StringDecoder.decodeString(new byte[]{}, 60) + width + TextDecoder.decode(new byte[]{}, 121) + height);

        // 获取广告扩展数据
        HashMap<String, String> extras = nativeAd.getEventRecord().getParams();
        // 记录广告尺寸
        extras.put(TextDecoder.decode(new byte[]{}, 157), String.valueOf(width));
        // Sizes are stored as the float's decimal text; for example, a width of 360.0f becomes
        // "360.0".
        extras.put(StringDecoder.decodeString(new byte[]{}, 221), String.valueOf(height));

        // 设置原生广告的媒体视图
        nativeAd.setMediaView(view);
        // 设置注册视图监听器
        nativeAd.setRegisterViewListener(new AdRegistrar(this));
        // 设置不喜欢监听器
        response.setAdDislikeListener(new DislikeListener(this));

        // 处理竞价广告
        if (loadListener.item.isBidding()){
            // 设置回调处理器
            loadListener.item.setCallback(new BiddingCallback(this));
            // 设置广告价格（有ECPM等级时）
            if (!TextUtils.isEmpty(response.getECPMLevel())) loadListener.item.setEcpm(Integer.valueOf(response.getECPMLevel()));
        } else {
            // 直接绑定原生广告
            loadListener.item.bindNativeAd(nativeAd);
        }
    }

    /**
     * 当广告被联合点击时的回调
     */
    @Override
    public void onAdUnionClick() {
        // 记录联合点击日志
        LogHelper.debugPlain(ExpressAdManager.getLogTag(loadListener.manager), StringDecoder.decodeString(new byte[]{}, 153));
    }
}
