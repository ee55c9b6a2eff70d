package app.analytics.device;

import app.util3.EncodedLabels;
import app.util3.MmkvPrefs;

// The device and user keys that the report server hands out (EventUploader.saveIdentifiers stores them).
public class DeviceInfo {
    private static DeviceInfo instance;

    // The keys as last read; the uploader compares stored user records with them
    public String currentDeviceKey = "";
    public String currentUserKey = "";

    private DeviceInfo() {
    }

    public static synchronized DeviceInfo getInstance() {
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    public String getDeviceKey() {
        currentDeviceKey = MmkvPrefs.getString3(EncodedLabels.encodedLabelH, "");
        return currentDeviceKey;
    }

    public String getUserKey() {
        currentUserKey = MmkvPrefs.getString3(EncodedLabels.encodedLabelG, "");
        return currentUserKey;
    }
}
