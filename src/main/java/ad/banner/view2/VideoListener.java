/*
 * Receives media events for a video-pattern ad; AdListener.onADLoaded attaches it before the view
 * is rendered. Each callback writes a debug message built from a fixed prefix and the item's ad
 * id. Only onVideoError acts on the item, reporting the SDK error code and message. No other event
 * changes any state, so the listener keeps only its parent AdListener as the way to reach the
 * item.
 */
package ad.banner.view2;

import com.mv.bridge.StringDecoder;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

import app.util3.LogHelper;
import ad.secure.text.codec.impl.StringCipher;

/**
 * 原生模板视频广告的回调监听器类。 用于处理视频广告的加载、播放、暂停等各种事件。
 */
public class VideoListener implements NativeExpressMediaListener {
    /**
     * Parent listener; only its item is read here.
     */
    public final AdListener listener;

    public VideoListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * 视频缓存完成的回调。
     */
    @Override
    public void onVideoCached(NativeExpressADView view) {
        // Caching is only logged; no state on the item changes.
        String videoCachedMessage =
                StringCipher.decode(new byte[]{}, 46)
                        + listener.item.getAdId();
        LogHelper.debugPlain(
                StringCipher.decode(new byte[]{}, 67),
                videoCachedMessage);
    }

    /**
     * 视频播放完成的回调。
     */
    @Override
    public void onVideoComplete(NativeExpressADView view) {
        // Completion is logged with the ad id and not reported to the item.
        String videoCompleteMessage =
                StringCipher.decode(new byte[]{}, 255)
                        + listener.item.getAdId();
        LogHelper.debugPlain(
                StringCipher.decode(new byte[]{}, 65),
                videoCompleteMessage);
    }

    /**
     * 视频播放出错的回调，上报错误码和错误信息。
     */
    @Override
    public void onVideoError(NativeExpressADView view, AdError adError) {
        // The error is reported to the item before logging, with the numeric code turned into
        // text, e.g. 6000 becomes "6000"; the log line joins the ad id, the error message and the
        // code.
        listener.item.reportVideoError(adError.getErrorCode() + "", adError.getErrorMsg());
        String message = StringCipher.decode(new byte[]{}, 195)
                + listener.item.getAdId()
                + StringCipher.decode(new byte[]{}, 113)
                + adError.getErrorMsg()
                + StringCipher.decode(new byte[]{}, 130)
                + adError.getErrorCode();
        LogHelper.debugPlain(
                StringCipher.decode(new byte[]{}, 180),
                message);
    }

    /**
     * 视频初始化完成的回调。
     */
    @Override
    public void onVideoInit(NativeExpressADView view) {
        // Initialisation is logged only.
        String videoInitMessage =
                StringCipher.decode(new byte[]{}, 92)
                        + listener.item.getAdId();
        LogHelper.debugPlain(
                StringCipher.decode(new byte[]{}, 184),
                videoInitMessage);
    }

    /**
     * 视频正在加载中
     */
    @Override
    public void onVideoLoading(NativeExpressADView view) {
        // Loading progress is logged with the ad id; nothing else is done.
        String videoVideoLoadingingMessage = StringDecoder.decryptToString(new byte[]{}, 54) + listener.item.getAdId();
        LogHelper.debugPlain(
                StringDecoder.decryptToString(new byte[]{}, 166),
                videoVideoLoadingingMessage);
    }

    /**
     * 视频落地页关闭
     */
    @Override
    public void onVideoPageClose(NativeExpressADView view) {
        // Landing page close is logged only and does not count as an ad close.
        String videoPageCloseMessage = StringDecoder.decryptToString(new byte[]{}, 231) + listener.item.getAdId();
        LogHelper.debugPlain(
                StringDecoder.decryptToString(new byte[]{}, 78),
                videoPageCloseMessage);
    }

    /**
     * 视频落地页开启
     */
    @Override
    public void onVideoPageOpen(NativeExpressADView view) {
        // Landing page open is logged only.
        String videoPageOpenMessage = StringDecoder.decryptToString(new byte[]{}, 17) + listener.item.getAdId();
        LogHelper.debugPlain(
                StringDecoder.decryptToString(new byte[]{}, 224),
                videoPageOpenMessage);
    }

    /**
     * 视频播放暂停
     *
     */
    @Override
    public void onVideoPause(NativeExpressADView view) {
        // Pause is logged with the ad id; nothing else is done.
        String videoPauseMessage = StringCipher.decode(new byte[]{}, 155) + listener.item.getAdId();
        LogHelper.debugPlain(
                StringCipher.decode(new byte[]{}, 110),
                videoPauseMessage);
    }

    /**
     * 视频准备就绪
     */
    @Override
    public void onVideoReady(NativeExpressADView view, long videoDuration) {
        // The videoDuration argument is not used; only the ad id is logged.
        String videoPauseMessage = StringCipher.decode(new byte[]{}, 27) + listener.item.getAdId();
        LogHelper.debugPlain(
                StringCipher.decode(new byte[]{}, 208),
                videoPauseMessage);
    }

    /**
     * 视频播放开始
     */
    @Override
    public void onVideoStart(NativeExpressADView view) {
        // Playback start is logged only; exposure is reported separately through
        // AdListener.onADExposure.
        String videoStartMessage  = StringCipher.decode(new byte[]{}, 215) + listener.item.getAdId();
        LogHelper.debugPlain(
                StringCipher.decode(new byte[]{}, 188),
                videoStartMessage);
    }
}
