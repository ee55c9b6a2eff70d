// Stand-in for the Baidu Mobads SDK: which device facts the app lets it read.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public final class MobadsPermissionSettings {
    private static final Map<String, Boolean> permissions = new HashMap<>();

    private MobadsPermissionSettings() {
    }

    public static void setPermissionReadDeviceID(boolean allow) {
        permissions.put("device_id", allow);
    }

    public static void setPermissionLocation(boolean allow) {
        permissions.put("location", allow);
    }

    public static void setPermissionStorage(boolean allow) {
        permissions.put("storage", allow);
    }

    public static void setPermissionAppList(boolean allow) {
        permissions.put("app_list", allow);
    }
}
