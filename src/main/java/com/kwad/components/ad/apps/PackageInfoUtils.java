package com.kwad.components.ad.apps;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.app.AppPackageInfo;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.PackageUtils;
import com.kwad.sdk.utils.AppNameUtils;
import com.kwad.sdk.utils.CustomPackageList;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.SystemUtils;
import com.kwad.sdk.utils.AppListSwitch;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.func.ResultCallback;
import com.mv.bl.StringDecoder;

import strings.runtime.codec.text.decode.TextDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 已安装 app 列表的工具类, 可查询、转换格式
 */
public final class PackageInfoUtils {
    /**
     * 根据本地包信息获取AppPackageInfo
     *
     * @param localPkg    PackageInfo
     * @param packageManager PackageManager,仅为设置appName,为null时忽略
     * @return AppPackageInfo
     */
    public static AppPackageInfo toAppPackageInfo(
            @NonNull PackageInfo localPkg, @Nullable PackageManager packageManager) {
        AppPackageInfo packageInfo = new AppPackageInfo();
        packageInfo.packageName = localPkg.packageName;
        if (localPkg.applicationInfo != null) {
            //出厂自带的系统应用和已更新的系统应用都算作系统应用
            packageInfo.isSystemApp = isSystemApp(localPkg.applicationInfo) || isUpdatedSystemApp(localPkg.applicationInfo);
        }
        packageInfo.versionName = localPkg.versionName;
        packageInfo.firstInstallTime = localPkg.firstInstallTime;
        packageInfo.lastUpdateTime = localPkg.lastUpdateTime;
        if (packageManager != null && localPkg.applicationInfo != null
                && AppNameUtils.canQueryAppName(ServiceProvider.getContext(), localPkg.packageName)) {
            try {
                packageInfo.appName = localPkg.applicationInfo.loadLabel(packageManager).toString();
            } catch (Throwable e) {
                Log2.printStackTraceOnly(e);
            }
        }
        return packageInfo;
    }

    /**
     * 根据包名查询指定应用, 放到 map 中返回
     * @param context 上下文
     * @param packageNameList 包名
     * @return map
     */
    private static @NonNull
    Map<String, AppPackageInfo> queryByNames(Context context, List<String> packageNameList) {
        Map<String, AppPackageInfo> appsFoundMap = new HashMap<>();
        if (context == null || packageNameList == null) {
            return appsFoundMap;
        }
        for (String packageName : packageNameList) {
            try {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo = PackageUtils.getPackageInfo(context, packageName, 0);
                if (packageInfo != null) {
                    AppPackageInfo info = toAppPackageInfo(packageInfo, packageManager);
                    appsFoundMap.put(info.packageName, info);
                }
            } catch (Exception e) {
            }
        }
        return appsFoundMap;
    }

    /**
     * 查询已安装应用
     * @param context 上下文
     * @return Map
     */
    public static @NonNull
    Map<String, AppPackageInfo> queryInstalledApps(Context context) {
        Map<String, AppPackageInfo> installedAppsMap = new HashMap<>();

        if (context == null) {
            return installedAppsMap;
        }

        PackageManager packageManager = context.getPackageManager();

        if (CustomPackageList.isEnabled()) {
            try {
                List<String> focusPackages = CustomPackageList.getPackageNames();
                if (focusPackages != null && !focusPackages.isEmpty()) {
                    List<String> listCopy = new ArrayList<>(focusPackages);
                    for (String packageName : listCopy) {
                        try {
                            PackageInfo packageInfo = PackageUtils.getPackageInfo(context, packageName, 0);
                            if (packageInfo == null) {
                                continue;
                            }
                            AppPackageInfo info = toAppPackageInfo(packageInfo, packageManager);
                            info.reportMethod = 3;
                            installedAppsMap.put(info.packageName, info);
                        } catch (Throwable ignore) {
                        }
                    }
                }
            } catch (Exception ignore) {
            }
        }else {
            ConfigService configService = ServiceProvider.get(ConfigService.class);
            if (configService != null && AppListSwitch.isQueryAllowed()) {
                try {
                    List<String> installedPackagesListByReflection = SystemUtils.getInstalledPackageNames(context);
                    Intent systemIntent = new Intent(TextDecoder.decodeString(new byte[]{}, 24), null);
                    systemIntent.addCategory(StringDecoder.decodeString(new byte[]{}, 106));
                    List<ResolveInfo> apps = context.getPackageManager().
                            queryIntentActivities(systemIntent, 32);
                    for (ResolveInfo resolveInfo : apps) {
                        if (resolveInfo != null && resolveInfo.activityInfo != null && !TextUtils.
                                isEmpty(resolveInfo.activityInfo.packageName)) {
                            String packageName = resolveInfo.activityInfo.packageName;
                            if (installedPackagesListByReflection != null && !installedPackagesListByReflection.isEmpty()) {
                                installedPackagesListByReflection.remove(packageName);
                            }
                            PackageInfo packageInfo = PackageUtils.getPackageInfo(context, packageName, 0);
                            if (packageInfo != null) {
                                AppPackageInfo info = toAppPackageInfo(packageInfo, packageManager);
                                info.reportMethod = 1;
                                installedAppsMap.put(info.packageName, info);
                            }
                        }
                    }
                    // 解析 Intent 查询中未出现的包名
                    if (installedPackagesListByReflection != null && !installedPackagesListByReflection.isEmpty()) {
                        for (String pkgName : installedPackagesListByReflection) {
                            try {
                                PackageInfo packageInfo = PackageUtils.getPackageInfo(context, pkgName, 0);
                                if (packageInfo == null) {
                                    continue;
                                }
                                AppPackageInfo info = toAppPackageInfo(packageInfo, packageManager);
                                info.reportMethod = 2;
                                installedAppsMap.put(info.packageName, info);
                            } catch (Throwable ignore) {
                            }
                        }
                    }
                } catch (Exception ignore) {
                }
                // 合并配置中指定的包名
                installedAppsMap.putAll(queryByNames(context, configService.getTargetPackageNames()));
            }
        }
        return installedAppsMap;
    }

    private static boolean isUpdatedSystemApp(ApplicationInfo app) {
        return (app.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
    }

    /**
     * 异步查询
     */
    public static void queryAsync(final Context context, final ResultCallback<JSONArray> callback) {
        TaskExecutor.execute(new Task() {
            @Override
            public void doTask() {
                JSONArray array = toJsonArray(queryInstalledApps(context));
                callback.accept(array);
            }
        });
    }

    /**
     * 分割已安装的和未安装的应用
     *
     * @param context    Context
     * @param packageNameList 待分割的应用包名
     * @return [已安装的应用, 未安装的应用]
     */
    public static @NonNull
    JSONArray[] splitByInstalled(Context context, List<String> packageNameList) {
        JSONArray[] installedAppsJsonArray = new JSONArray[2];
        ConfigService configService = ServiceProvider.get(ConfigService.class);

        if (context != null && packageNameList != null && !packageNameList.isEmpty() && configService != null) {
            if (AppListSwitch.isQueryAllowed()) {
                Map<String, AppPackageInfo> installed = new HashMap<>();
                Map<String, AppPackageInfo> uninstalled = new HashMap<>();

                for (String packageName : packageNameList) {
                    try {
                        PackageManager packageManager = context.getPackageManager();
                        PackageInfo packageInfo = PackageUtils.getPackageInfo(context, packageName, 0);
                        if (packageInfo == null) {
                            AppPackageInfo info = new AppPackageInfo();
                            info.packageName = packageName;
                            uninstalled.put(packageName, info);
                            continue;
                        }
                        AppPackageInfo info = toAppPackageInfo(packageInfo, packageManager);
                        installed.put(info.packageName, info);
                    } catch (Exception e) {
                        AppPackageInfo info = new AppPackageInfo();
                        info.packageName = packageName;
                        uninstalled.put(packageName, info);
                    }
                }
                installedAppsJsonArray[0] = toJsonArray(installed);
                installedAppsJsonArray[1] = toJsonArray(uninstalled);
            }
        }
        return installedAppsJsonArray;
    }

    /**
     * Map<String, AppPackageInfo> 转为 JSONArray
     * @param packageInfoMap map
     * @return array
     */
    public static @NonNull
    JSONArray toJsonArray(@NonNull Map<String, AppPackageInfo> packageInfoMap) {
        JSONArray arrayInstalledApps = new JSONArray();
        try {
            for (String packageName : packageInfoMap.keySet()) {
                AppPackageInfo packageInfo = packageInfoMap.get(packageName);
                if (packageInfo == null || TextUtils.isEmpty(packageInfo.packageName)) {
                    continue;
                }
                JsonUtils.append(arrayInstalledApps, toJson(packageInfo));
            }
        } catch (Exception e) {
            Log2.printStackTraceOnly(e);
        }

        return arrayInstalledApps;
    }

    public static JSONObject toJson(AppPackageInfo packageInfo) {
        JSONObject appInfo = new JSONObject();
        JsonUtils.putValue(appInfo, TextDecoder.decodeString(new byte[]{}, 26), packageInfo.packageName);
        JsonUtils.putValue(appInfo, StringDecoder.decodeString(new byte[]{}, 89), packageInfo.isSystemApp ? 1 : 0);
        JsonUtils.putValue(appInfo, StringDecoder.decodeString(new byte[]{}, 73), packageInfo.versionName);
        JsonUtils.putValue(appInfo, StringDecoder.decodeString(new byte[]{}, 11), packageInfo.firstInstallTime);
        JsonUtils.putValue(appInfo, TextDecoder.decodeString(new byte[]{}, 50), packageInfo.lastUpdateTime);
        JsonUtils.putValue(appInfo, StringDecoder.decodeString(new byte[]{}, 106), packageInfo.reportMethod);
        JsonUtils.putValue(appInfo, StringDecoder.decodeString(new byte[]{}, 32), packageInfo.appName);
        return appInfo;
    }

    private static boolean isSystemApp(ApplicationInfo app) {
        return (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }
}
