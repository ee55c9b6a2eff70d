package com.kwad.sdk.core.e.oaid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;

import com.kwad.sdk.core.oaid2.Callback2;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SettingsOaidFetcherTest {

    @Test
    public void theIdThatTheServiceAnswersAfterAFewMillisecondsIsReturned() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName service = new ComponentName("", "vendor.IdService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter(""));
        // the vendor service answers each registered callback 50 ms later
        shadowOf(app).setComponentNameAndServiceForBindService(service,
                new Binder() {
                    @Override
                    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                        data.enforceInterface("");
                        Callback2.CallbackStub callback = (Callback2.CallbackStub) data.readStrongBinder();
                        new Thread(() -> {
                            try {
                                Thread.sleep(50);
                            } catch (InterruptedException ignored) {
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("", "oaid-1");
                            callback.onResult(0, bundle);
                        }).start();
                        reply.writeNoException();
                        return true;
                    }
                });
        AtomicReference<String> oaid = new AtomicReference<>();
        Thread fetch = new Thread(() -> oaid.set(new SettingsOaidFetcher(app).getOAID()));
        fetch.start();
        while (fetch.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            fetch.join(10);
        }

        assertEquals("oaid-1", oaid.get());
    }
}
