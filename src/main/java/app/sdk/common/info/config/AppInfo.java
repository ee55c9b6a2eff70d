package app.sdk.common.info.config;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import app.ui.base.AppContext;

/**
 * 应用自身的信息：启动页（主页面）的类名，相对包名，与 Activity.getLocalClassName() 同一写法
 */
public final class AppInfo {
    private static final AppInfo INSTANCE = new AppInfo();

    private String mainActivityName;

    private AppInfo() {
    }

    public static AppInfo getInstance() {
        return INSTANCE;
    }

    public String getMainActivityName() {
        if (mainActivityName == null) {
            Application app = AppContext.INSTANCE.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            ComponentName component = launch != null ? launch.getComponent() : null;
            if (component == null) {
                return "";
            }
            String name = component.getClassName();
            String prefix = app.getPackageName() + ".";
            mainActivityName = name.startsWith(prefix) ? name.substring(prefix.length()) : name;
        }
        return mainActivityName;
    }
}
