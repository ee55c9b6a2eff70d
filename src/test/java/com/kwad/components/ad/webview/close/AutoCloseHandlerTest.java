package com.kwad.components.ad.webview.close;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.handler.ResponseCallback;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// J38 rules: the interstitial page's auto-close handler counts down through the bridge callback.
@RunWith(RobolectricTestRunner.class)
public class AutoCloseHandlerTest {
    private final List<Integer> counts = new ArrayList<>();
    private final ResponseCallback page = new ResponseCallback() {
        @Override
        public void onSuccess(JsonModel result) {
            counts.add(((AutoCloseHandler.CloseResult) result).code);
        }

        @Override
        public void onError(int code, String message) {
        }
    };

    private static AdTemplate imageAdClosingAfter(int seconds) {
        AdInfo info = new AdInfo();
        info.adInsertScreenInfo.autoCloseTime = seconds;
        AdTemplate template = new AdTemplate();
        template.adInfoList.add(info);
        return template;
    }

    @Test
    public void countdownStartedBeforeThePageRegistersRunsOnceItDoesAndClosesAtZero() {
        List<Integer> closed = new ArrayList<>();
        AutoCloseHandler handler = AutoCloseHandler.create(imageAdClosingAfter(2));
        handler.setCloseListener(closed::add);

        handler.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, counts.size());

        handler.register(handler.getKey(), page);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(List.of(2, 1, 0), counts);
        assertEquals(List.of(AutoCloseHandler.TYPE_AUTO_CLOSE), closed);
    }

    @Test
    public void pausedCountdownHoldsItsSecondUntilResumed() {
        AutoCloseHandler handler = AutoCloseHandler.create(imageAdClosingAfter(3));
        handler.register(handler.getKey(), page);
        handler.start();
        shadowOf(Looper.getMainLooper()).idle();
        handler.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(List.of(3), counts);

        handler.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of(3, 2), counts);
    }

    @Test
    public void anImageAdWithoutAutoCloseTimeGetsNoHandler() {
        assertNull(AutoCloseHandler.create(imageAdClosingAfter(0)));
    }
}
