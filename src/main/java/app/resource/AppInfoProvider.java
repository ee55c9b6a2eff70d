/*
 * Declares accessors, each returning a String, for app, device, locale and session details that
 * implementations supply.
 */
package app.resource;

/**
 * APP 基础信息提取
 */
public interface AppInfoProvider {

	String getAppName();

	String getPackageName();

	String getDeviceId();

	String getImei();

	String getAppId();

	String getChannel();

	String getOaid();

	String getVersion();

	String getModel();

	String getBrand();

	String getOsVersion();

	String getLanguage();

	String getRegion();

	String getSessionId();

	String getUserId();

}
