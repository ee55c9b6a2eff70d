package com.kwad.sdk.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.kwad.sdk.api.proxy.BaseProxyService;
import com.kwad.sdk.api.proxy.IServiceProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// J39: a proxy service started by the system hands its start to the SDK's adapter, which answers with the
// service's own default; a service that is no proxy service is refused.
@RunWith(RobolectricTestRunner.class)
public class ServiceProxyAdapterTest {
    static final ServiceProxyAdapter ADAPTER = new ServiceProxyAdapter() {
    };

    public static class HostService extends BaseProxyService {
        @Override
        protected IServiceProxy getDelegate() {
            return ADAPTER;
        }
    }

    public static class PlainService extends Service {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    @Test
    public void startIsAnsweredByTheServiceDefaultAndOtherServicesAreRefused() {
        HostService service = Robolectric.buildService(HostService.class).create().get();

        assertEquals(Service.START_STICKY, service.onStartCommand(new Intent(), 0, 1));

        Service plain = Robolectric.buildService(PlainService.class).create().get();
        assertThrows(RuntimeException.class, () -> ADAPTER.onStartCommand(plain, new Intent(), 0, 1));
    }
}
