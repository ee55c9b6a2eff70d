/*
 * Prefetches one push ad for an ad template and later shows it on the main thread once PushManager
 * reports idle and no overlay is visible. loadPushAd fills pushView through an async prefetch.
 * scheduleShow or postDelayedRetry posts this task to a shared main-thread handler, and run then
 * defers to showIfReady. A static requesting flag, shared by all tasks, stops parallel prefetches.
 * It stays set after a successful load until the manager is idle. Closing the shown view removes
 * the task from PushManager.
 */
package com.kwad.components.ad.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.base.listener.PushShowListener;
import com.kwad.components.core.internal.api.AdComponent;
import com.kwad.components.core.prefetch.AdPrefetcher;
import com.kwad.components.core.prefetch.AdPrefetcher.PrefetchListener;
import com.kwad.components.core.prefetch.AdTemplateItem;
import com.kwad.components.core.ui.overlay.OverlayDismissListener;
import com.kwad.components.core.ui.overlay.OverlayManager;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.PrefsStore;
import com.mv.bl.TextDecoder;

import app.codec.strings.StringDecoder;

import java.util.List;

/**
 * 推送广告任务
 */
public final class PushTask implements Runnable {
    private final AdTemplate adTemplate;//广告模板
    private final long pushDelay;//广告延时时间
    @Nullable
    private PushView pushView;//广告视图
    /**
     * Set before showing so that a later scheduled or retry message for this task cannot show the
     * view twice.
     */
    private boolean shown = false;
    /**
     * One handler shared by all tasks, so message codes and hasMessages checks span every task.
     */
    private final static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Shared by all tasks: set when a prefetch starts and cleared on error, on an empty or
     * unusable result, or in showIfReady once the manager is idle.
     */
    private static volatile boolean requesting;

    //广告任务
    public PushTask(@NonNull AdComponent impl) {
        adTemplate = impl.getAdTemplate();
        // Delay that scheduleShow uses between the ad's destruction and the show attempt.
        pushDelay = AdInfoHelper.getAdPushShowAfterTimeMs(AdInfoHelper2.getAdInfo(adTemplate));
        Log2.debug(StringDecoder.decode(new byte[]{}, 109),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 207)).append(adTemplate.hashCode())
                .append(StringDecoder.decode(new byte[]{}, 21)).append(pushDelay).toString());
    }

    //预加载广告,预先准备广告视图
    public final void loadPushAd() {
        Log2.warn(StringDecoder.decode(new byte[]{}, 253),
                new StringBuilder(TextDecoder.decode(new byte[]{}, 18)).append(requesting).toString());
        // While another prefetch is pending, this task gets no view, so its later showIfReady
        // returns without showing.
        if (requesting) {
            return;
        }
        // Without a scene nothing is requested and the shared flag is left unchanged.
        if (adTemplate.mAdScene != null) {
            requesting = true;
            AdPrefetcher.prefetchSingle(adTemplate.mAdScene, new PrefetchListener() {
                @Override
                public void onAdsLoaded(@Nullable List<AdTemplateItem> templateItemList) {
                    Log2.debug(StringDecoder.decode(new byte[]{}, 126),
                            new StringBuilder(StringDecoder.decode(new byte[]{}, 252)).append(templateItemList).toString());
                    if (templateItemList != null && templateItemList.size() > 0) {
                        // Only the first returned item is used; this local shadows the task's own
                        // template.
                        AdTemplate adTemplate = templateItemList.get(0).getAdTemplate();
                        // A result without a push template cannot be shown, so the flag is
                        // released for other tasks.
                        if (!AdInfoHelper.hasPushTkTemplate(AdInfoHelper2.getAdInfo(adTemplate))) {
                            requesting = false;
                            Log2.debug(StringDecoder.decode(new byte[]{}, 219),
                                    StringDecoder.decode(new byte[]{}, 122));
                            return;
                        }
                        Log2.debug(TextDecoder.decode(new byte[]{}, 117),
                                TextDecoder.decode(new byte[]{}, 62));
                        Context context = ServiceProvider.getContext();
                        PushView pushView = new PushView(context, adTemplate);
                        // The flag stays set on success; showIfReady clears it once the manager is
                        // idle.
                        PushTask.this.pushView = pushView;
                    } else {
                        // A null or empty result releases the flag so another task may request.
                        requesting = false;
                    }
                }

                @Override
                public void onRequestResult(int adNum) {
                }

                @Override
                public void onError(int errorCode, String msg) {
                    Log2.debug(TextDecoder.decode(new byte[]{}, 93),
                            new StringBuilder(TextDecoder.decode(new byte[]{}, 211)).append(msg).toString());
                    requesting = false;
                }
            });
        }
    }

    @MainThread
    private void showIfReady() {
        // When not idle, the flag stays set so no new prefetch starts; the manager's later
        // refreshState posts a retry.
        if (!PushManager.getInstance().isIdle()) {
            Log2.debug(TextDecoder.decode(new byte[]{}, 44),
                    StringDecoder.decode(new byte[]{}, 30));
            return;
        }
        requesting = false;
        if (shown) {
            return;
        }
        PushView pushView = this.pushView;
        // A view that was never loaded, or is not yet ready, leaves shown false so a later retry
        // can still show it.
        if (pushView == null || !pushView.isReady()) {
            return;
        }
        shown = true;
        PushView pushView2 = this.pushView;
        pushView2.show(new PushShowListener() {
            @Override//展示
            public final void onShow() {
                //记录最后一次展示时间
                PrefsStore.saveLastPushShowTime(System.currentTimeMillis());
                PushDisplayTracker.getInstance().onPushShown();
            }

            @Override//关闭
            public final void onClose() {
                Log2.debug(StringDecoder.decode(new byte[]{}, 97),
                        TextDecoder.decode(new byte[]{}, 151));
                PushDisplayTracker.getInstance().onPushClosed();
                // Dropping the task stops refreshState from posting further retries for it.
                PushManager.getInstance().removeTask(PushTask.this);
            }
        });
    }

    public final void scheduleShow(AdComponent impl) {

        AdTemplate adTemplate = impl.getAdTemplate();
        // This method is called on every task for each destroyed ad; only the task holding the
        // same template goes on.
        if (!adTemplate.equals(this.adTemplate)) {
            Log2.debug(StringDecoder.decode(new byte[]{}, 76),
                    TextDecoder.decode(new byte[]{}, 183));
            return;
        }
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 214));
        sb.append(pushDelay);
        sb.append(StringDecoder.decode(new byte[]{}, 135));
        sb.append(adTemplate.hashCode());
        Log2.debug(StringDecoder.decode(new byte[]{}, 74), sb.toString());
        if (impl.supportPushAd()) {
            // For example, with pushDelay 3000, run executes on the main thread about three
            // seconds after the ad is destroyed.
            sendDelayed(1000001, this, pushDelay);
        }
    }

    public final void postDelayedRetry() {
        Log2.debug(TextDecoder.decode(new byte[]{}, 244),
                TextDecoder.decode(new byte[]{}, 19));
        // hasMessages matches on the code across the shared handler, so a pending delayed show of
        // any task suppresses this retry; otherwise run follows in 500 ms.
        if (!mainHandler.hasMessages(1000001)) {
            Log2.debug(TextDecoder.decode(new byte[]{}, 160),
                    StringDecoder.decode(new byte[]{}, 199));
            sendDelayed(1000002, this, 500);
        }
    }

    @Override
    public void run() {
        // While an overlay is on screen, the show waits for its dismissal instead of being
        // dropped.
        if (OverlayManager.getInstance().isShowing()) {
            OverlayManager.getInstance().addDismissListener(new OverlayDismissListener() {
                @Override
                public final void onDismiss() {
                    // The listener removes itself so that it triggers at most one show attempt.
                    OverlayManager.getInstance().removeDismissListener(this);
                    PushTask.this.showIfReady();
                }
            });
        } else {
            showIfReady();
        }
    }

    private static void sendDelayed(int what, Runnable runnable, long delay) {
        // The runnable becomes the message callback, so the handler calls run; the code in what
        // lets hasMessages find pending posts.
        Message obtain = Message.obtain(mainHandler, runnable);
        obtain.what = what;
        mainHandler.sendMessageDelayed(obtain, delay);
    }

}
