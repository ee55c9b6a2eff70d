package com.kwad.sdk.core.config;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import com.kwad.sdk.service.ServiceProvider;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SdkConfigHelperTest {

    @Test
    public void aReaderDuringTheCacheLoadGetsTheCachedValues() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("ksadsdk_pref", Context.MODE_PRIVATE).edit()
                .putString("sdk_config", "{\"goodIdcThresholdMs\":500}").commit();
        Field field = SdkConfigHelper.class.getDeclaredField("configData");
        field.setAccessible(true);
        field.set(null, null);
        AtomicInteger seen = new AtomicInteger();
        Thread reader = new Thread(() -> seen.set(SdkConfigHelper.getConfigData().goodIdcThresholdMs));
        // the worker's load reads the cache through this context; another thread reads the config meanwhile
        ServiceProvider.init(new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return this;
            }

            @Override
            public SharedPreferences getSharedPreferences(String name, int mode) {
                if (reader.getState() == Thread.State.NEW) {
                    reader.start();
                    try {
                        reader.join(1000);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
                return super.getSharedPreferences(name, mode);
            }
        });
        Thread worker = new Thread(SdkConfigHelper::getConfigData);
        worker.start();
        worker.join();
        reader.join();
        ServiceProvider.init(app);
        field.set(null, null);

        assertEquals(500, seen.get());
    }
}
