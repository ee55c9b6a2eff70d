package com.qq.e.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.AdErrorConvertor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AbstractADTest {
    private Application app;

    /** An ad type of the SDK: its delegate is the placement it was created for. */
    static class PosAd extends AbstractAD<String> {
        String ready;
        Integer error;

        @Override
        public String createDelegate(Context context, POFactory poFactory, String appId, String posId, String extra) {
            return appId + "/" + posId + "/" + extra;
        }

        @Override
        public void onDelegateReady(String delegate) {
            ready = delegate;
        }

        @Override
        public void onError(int errorCode) {
            error = errorCode;
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        GDTAdSdk.initWithoutStart(app, "1110");
    }

    private static void await(PosAd ad) throws InterruptedException {
        for (int i = 0; i < 200 && ad.ready == null && ad.error == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void loadCreatesTheDelegateForThePlacement() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        PosAd ad = new PosAd();
        ad.loadAdWithExtra(app, "pos-7", "x");
        await(ad);
        assertNull(ad.error);
        assertEquals("1110/pos-7/x", ad.ready);
        assertTrue(ad.isReady());
        assertTrue(ad.isLoaded());
    }

    @Test
    public void loadFailsWithoutPlacementOrNetworkPermission() throws Exception {
        PosAd noPos = new PosAd();
        noPos.loadAd(app, "");
        assertEquals(Integer.valueOf(2001), noPos.error);

        shadowOf(app).denyPermissions(Manifest.permission.INTERNET);
        PosAd noNet = new PosAd();
        noNet.loadAd(app, "pos-7");
        await(noNet);
        assertEquals(Integer.valueOf(4002), noNet.error);
        assertNull(noNet.ready);
    }

    @Test
    public void errorCodesConvertToTheirPublicCodes() {
        assertEquals(2002, AdErrorConvertor.formatErrorCode(200201).getErrorCode());
        assertEquals(4013, AdErrorConvertor.formatErrorCode(107035).getErrorCode());
        assertEquals(4001, AdErrorConvertor.formatErrorCode(400103).getErrorCode());
        assertNotNull(AdErrorConvertor.formatErrorCode(12345));
        assertEquals(6000, AdErrorConvertor.formatErrorCode(12345).getErrorCode());
    }
}
