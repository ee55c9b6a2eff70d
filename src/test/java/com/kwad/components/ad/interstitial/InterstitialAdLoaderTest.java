package com.kwad.components.ad.interstitial;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.internal.api.SceneImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// J37: the SDK's load entry (KsLoadManager) hands an interstitial load to InterstitialAdLoader; before the SDK
// has its config the load is refused through the listener.
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdLoaderTest {
    @Test
    public void loadBeforeTheSdkStartsAnswersAnError() {
        final List<Integer> errors = new ArrayList<>();
        new KsLoadManager().loadInterstitialAd(new SceneImpl(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                errors.add(code);
            }

            @Override
            public void onRequestResult(int adNumber) {
            }

            @Override
            public void onInterstitialAdLoad(List<?> ads) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(NetworkError.LOAD_ERROR.errorCode), errors);
    }
}
