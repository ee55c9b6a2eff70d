package com.bytedance.sdk.openadsdk.api.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.SparseArray;

import com.ss.android.download.api.download.DownloadController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import shared.valueset.api.proto.model.builder.ValueSetBuilder;

@RunWith(RobolectricTestRunner.class)
public class DownloadControllerBridgeTest {
    /** The app's download settings: setters store, getters read back (0 / false when unset). */
    private static DownloadController controller(Map<String, Object> state) {
        return (DownloadController) Proxy.newProxyInstance(DownloadController.class.getClassLoader(),
                new Class<?>[] {DownloadController.class}, (proxy, method, args) -> {
                    String key = method.getName().replaceFirst("^(get|set|is)", "").replaceFirst("^[Ee]nable", "");
                    if (method.getName().startsWith("set")) {
                        state.put(key, args[0]);
                        return null;
                    }
                    Object value = state.get(key);
                    if (value != null) return value;
                    Class<?> type = method.getReturnType();
                    return type == int.class ? 0 : type == boolean.class ? (Object) false : null;
                });
    }

    private static SparseArray<Object> message(int method) {
        SparseArray<Object> params = new SparseArray<>();
        params.put(-99999987, method);
        return params;
    }

    @Test
    public void pluginCallsSetAndReadTheDownloadSettings() {
        Map<String, Object> state = new HashMap<>();
        DownloadControllerBridge bridge = new DownloadControllerBridge(controller(state));

        SparseArray<Object> setMode = message(223311);
        setMode.put(223320, 2);
        assertNull(bridge.apply(setMode));
        bridge.call(223312, ValueSetBuilder.create().putInt(223321, 1).build(), Void.class);
        SparseArray<Object> setDialog = message(223313);
        setDialog.put(223322, true);
        bridge.dispatch(setDialog);

        @SuppressWarnings("unchecked")
        SparseArray<Object> values = (SparseArray<Object>) bridge.dispatch(message(-99999986));
        assertEquals(2, values.get(223301));
        assertEquals(1, values.get(223300));
        assertEquals(true, values.get(223314));
        assertEquals(false, values.get(223316));
    }

    @Test
    public void withoutControllerAnswersDefaults() {
        DownloadControllerBridge bridge = new DownloadControllerBridge(null);
        bridge.call(223311, ValueSetBuilder.create().putInt(223320, 2).build(), Void.class);
        assertNull(bridge.call(223311, null, Void.class));
        assertEquals(0, bridge.values().intValue(223301));
        assertNull(bridge.dispatch(null));
    }
}
