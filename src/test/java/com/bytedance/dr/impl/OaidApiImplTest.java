package com.bytedance.dr.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OaidApiImplTest {
    @Test
    public void readsTheOaidTheSystemSettingsHold() {
        Application app = RuntimeEnvironment.getApplication();
        // the setting names are hidden strings; the stand-in decoders give both the same (empty) name
        Settings.Global.putString(app.getContentResolver(), "", "5f0c7d1e-oaid");
        OaidApiImpl.OaidInfo info = (OaidApiImpl.OaidInfo) new OaidApiImpl().getOaid(app);
        assertEquals("5f0c7d1e-oaid", info.oaid);
        assertFalse(info.limitTracked);
        assertEquals(202003021704L, info.version);
    }

    @Test
    public void withoutSettingOrVendorServiceThereIsNoOaid() {
        Application app = RuntimeEnvironment.getApplication();
        OaidApiImpl api = new OaidApiImpl();
        assertFalse(api.support(app));
        assertFalse(OaidApiImpl.isSupported(app));
        OaidApiImpl.OaidInfo info = (OaidApiImpl.OaidInfo) api.getOaid(app);
        assertNull(info.oaid);
        assertEquals(0L, info.version);
    }
}
