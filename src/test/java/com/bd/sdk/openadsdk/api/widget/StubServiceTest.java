package com.bd.sdk.openadsdk.api.widget;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** J41: the manifest declares the stub service, so Android finds it; it binds with no binder of its own and unbinds. */
@RunWith(RobolectricTestRunner.class)
public class StubServiceTest {

    @Test
    public void declaredServiceBindsAndUnbinds() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, StubService.class);
        assertNotNull(app.getPackageManager().resolveService(intent, 0));

        ServiceController<StubService> service = Robolectric.buildService(StubService.class, intent).create();
        assertNull(service.get().onBind(intent));
        service.unbind().destroy();
    }
}
