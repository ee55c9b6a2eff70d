package com.kwad.components.ad.webview.close;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.interstitial.helper.InterstitialAdHelper;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.base.JsonModel;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.kwad.sdk.utils.ExceptionUtils;
import com.mv.bl.StringDecoder;

import strings.runtime.codec.text.decode.TextDecoder;

/**
 * 自定义插屏，自动关闭逻辑
 */
public final class AutoCloseHandler implements WebHandler {
    /**
     * 根据自动关闭时间自动关闭
     */
    public static int TYPE_AUTO_CLOSE = 1;
    /**
     * 按计算出的时长倒计时关闭
     */
    public static int TYPE_COUNTDOWN = 2;

    private CloseListener closeListener;
    private ResponseCallback listener;
    private CountdownTask countdownTask = new CountdownTask();
    private int duration;
    private int type;

    @Nullable
    private Runnable pendingRun = null;

    private AutoCloseHandler(int type, int duration) {
        this.type = type;
        this.duration = duration;
    }

    private void dispatchResult(int remaining) {
        Log2.debug(TextDecoder.decodeString(new byte[]{}, 193), new StringBuilder(TextDecoder.decodeString(new byte[]{}, 250)).append(remaining).append(TextDecoder.decodeString(new byte[]{}, 141)).append(listener).toString());
        if (remaining < 0) {
            return;
        }
        if (listener == null) {
            return;
        }
        if (closeListener != null) {
            if (remaining == 0) {
                closeListener.onFinished(type);
            }
        }

        CloseResult closeResult = new CloseResult();
        closeResult.code = remaining;
        closeResult.type = type;

        if (listener != null) {
            listener.onResponse(closeResult);
        }
    }

    @Nullable
    public static AutoCloseHandler create(AdTemplate tpl) {
        AdInfo info = AdInfoHelper2.getAdInfo(tpl);
        if (AdInfoHelper.isVideoMaterial(info)) {
            return null;
        }
        if (AdInfoHelper.isPlayableAvailable(info)) {
            int duration = computeDuration(info);
            return new AutoCloseHandler(TYPE_COUNTDOWN, duration);
        } else {
            int duration = info.adInsertScreenInfo.autoCloseTime;
            if (duration > 0) {
                return new AutoCloseHandler(TYPE_AUTO_CLOSE, duration);
            }
        }
        return null;
    }

    public static void dispatchResultOf(AutoCloseHandler autoCloseHandler, int i) {
        autoCloseHandler.dispatchResult(i);
    }

    private static int computeDuration(AdInfo info) {
        int originDuration = InterstitialAdHelper.getCountdownDuration(info);
        if (originDuration <= 0) {
            originDuration = 60;
        }
        int autoCloseTime = info.adInsertScreenInfo.autoCloseTime;
        if (autoCloseTime > 0) {
            return Math.min(originDuration, autoCloseTime);
        }
        return originDuration;
    }

    /**
     * 开始关闭倒计时；回调尚未注册时延后到注册后执行
     */
    public final void start() {
        Log2.debug(StringDecoder.decodeString(new byte[]{}, 225), new StringBuilder(StringDecoder.decodeString(new byte[]{}, 70)).append(listener).toString());
        if (listener == null) {
            pendingRun = new Runnable() {
                @Override
                public final void run() {
                    start();
                }
            };

            return;
        }

        countdownTask.setRemaining(duration);
        ExceptionUtils.runOnUiThread(countdownTask);
    }

    /**
     * 暂停倒数
     */
    public final void pause() {
        countdownTask.setPaused(true);
    }

    /**
     * 继续倒数
     */
    public final void resume() {
        countdownTask.setPaused(false);
    }

    @Override
    @NonNull
    public final String getKey() {
        return TextDecoder.decodeString(new byte[]{}, 116);
    }

    @Override
    public final void onDestroy() {
        listener = null;
    }

    public final void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    public final void register(String key, @NonNull ResponseCallback callback) {
        this.listener = callback;
        Runnable pendingRun = this.pendingRun;
        if (pendingRun != null) {
            pendingRun.run();
            this.pendingRun = null;
        }
    }

    @KsJson
    public static class CloseResult extends JsonModel {
        /**
         * 倒计时剩余时间, 单位s
         */
        public int code;
        /**
         * 自动关闭的类型
         */
        public int type;
    }

    public final class CountdownTask implements Runnable {
        private boolean paused = false;
        private int remaining = -1;

        private CountdownTask() {
        }

        public final void setRemaining(int remaining) {
            this.remaining = remaining;
        }

        @Override
        public final void run() {
            Log2.debug(StringDecoder.decodeString(new byte[]{}, 106), new StringBuilder(TextDecoder.decodeString(new byte[]{}, 138)).append(paused).append(TextDecoder.decodeString(new byte[]{}, 65)).append(remaining).toString());

            if (paused) {
                //如果被暂停的话就每秒唤起一次自己，暂停时remaining不变
                ExceptionUtils.runOnUiThreadDelay(this, null, 1000L);
                return;
            }

            if (remaining < 0) {
                return;
            }

            dispatchResultOf(AutoCloseHandler.this, remaining);
            remaining--;

            ExceptionUtils.runOnUiThreadDelay(this, null, 1000L);
        }

        public final void setPaused(boolean paused) {
            this.paused = paused;
        }
    }

    public interface CloseListener {
        void onFinished(int type);
    }
}
