/*
 * Supplies device, user and build identity through AppInfoProvider, with every getter returning a
 * fixed empty string, so callers always receive a non-null, empty value and nothing is read from
 * the device or the app at runtime.
 */
package app.info;

import app.resource.AppInfoProvider;

/**
 * Because the class is final, no subclass can override these fixed values, and it keeps no state,
 * so any instance behaves the same.
 */
public final class AppInfo implements AppInfoProvider {

    @Override
    public String getAppId() {
        return "";
    }

    @Override
    public String getBrand() {
        return "";
    }

    @Override
    public String getChannel() {
        return "";
    }

    @Override
    public String getDeviceId() {
        return "";
    }

    @Override
    public String getLanguage() {
        return "";
    }

    @Override
    public String getModel() {
        return "";
    }

    @Override
    public String getOaid() {
        return "";
    }

    @Override
    public String getRegion() {
        return "";
    }

    @Override
    public String getSessionId() {
        return "";
    }

    @Override
    public String getUserId() {
        return "";
    }

    @Override
    public String getVersion() {
        return "";
    }

    @Override
    public String getAppName() {
        return "";
    }

    @Override
    public String getPackageName() {
        return "";
    }

    @Override
    public String getImei() {
        return "";
    }

    @Override
    public String getOsVersion() {
        return "";
    }
}
