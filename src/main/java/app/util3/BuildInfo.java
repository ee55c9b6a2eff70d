package app.util3;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/** What the device runs: the vendor ROM and its version, read from the system properties. */
public class BuildInfo {
    public static final String MIUI = "MIUI";
    public static final String EMUI = "EMUI";
    public static final String FLYME = "Flyme";
    public static final String COLOROS = "ColorOS";
    public static final String FUNTOUCH = "Funtouch";

    private static final String[][] ROM_PROPS = {
            {MIUI, "ro.miui.ui.version.name"},
            {EMUI, "ro.build.version.emui"},
            {COLOROS, "ro.build.version.opporom"},
            {FUNTOUCH, "ro.vivo.os.version"},
    };

    static String systemProperty(String key) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Throwable e) {
            return "";
        }
    }

    public static class DeviceInfo {
        private final String brand;
        private final String version;

        DeviceInfo(String brand, String version) {
            this.brand = brand;
            this.version = version;
        }

        public String getBrand() {
            return brand;
        }

        public String getVersion() {
            return version;
        }

        /** The vendor ROM, or the device brand with the Android release when the ROM is not known. */
        public static DeviceInfo detect() {
            for (String[] rom : ROM_PROPS) {
                String v = systemProperty(rom[1]);
                if (!TextUtils.isEmpty(v)) {
                    return new DeviceInfo(rom[0], v);
                }
            }
            String display = Build.DISPLAY == null ? "" : Build.DISPLAY;
            if (display.toLowerCase().contains("flyme")) {
                return new DeviceInfo(FLYME, display);
            }
            return new DeviceInfo(Build.BRAND, Build.VERSION.RELEASE);
        }
    }
}
