package app.feature.nativead;

import android.os.Handler;
import android.os.Looper;

import app.nativead.core.NativeAdInfo;

/**
 * 把平台填好的信息流素材交给它的广告请求，过 delayMs 毫秒后在主线程交付。
 */
public final class NativeAdHandler {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NativeAdHandler() {
    }

    public static void handle(final NativeAdInfo info, long delayMs) {
        if (info == null || info.getAdItem() == null) {
            return;
        }
        MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                info.getAdItem().loadSuccess(info);
            }
        }, delayMs);
    }
}
