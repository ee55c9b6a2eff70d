package app.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;

import app.util3.LogHelper;
import app.util3.MmkvPrefs;
import app.widget.core.stats.EventReporter;

/**
 * 小组件管理：点击小组件打开的页面、小组件配置，以及添加/删除时执行配置的动作
 */
public class WidgetManager {
    public static final String TAG = "WidgetManager";

    /** 点击小组件打开的页面，为空时打开应用的入口页面 */
    public static Class mainClass;

    public static WidgetConfig widgetConfig;

    public static String accessId;
    public static String signKey;
    private static kotlin.jvm.functions.Function1<List<WidgetConfig.MaterialsBean.MaterialItem>, kotlin.Unit> materialsListener;

    /** 启动：记下接入的 id、签名和点击打开的页面 */
    public static void startManager(Context context, String accessId, String signKey, Class launcherClass) {
        WidgetManager.accessId = accessId;
        WidgetManager.signKey = signKey;
        mainClass = launcherClass;
    }

    /** 自定义小组件：名称 → 图标提供者类名，名称 → 图标资源 */
    public static final java.util.Map<String, String> diyWidgets = new java.util.HashMap<>();
    public static final java.util.Map<String, Integer> diyWidgetIcons = new java.util.HashMap<>();

    public static void registerDiyWidget(java.util.Map<String, String> providers, java.util.Map<String, Integer> icons) {
        diyWidgets.putAll(providers);
        diyWidgetIcons.putAll(icons);
    }

    public static void setOnMaterialsListener(kotlin.jvm.functions.Function1<List<WidgetConfig.MaterialsBean.MaterialItem>, kotlin.Unit> listener) {
        materialsListener = listener;
    }

    /** 把缓存配置里的素材交给监听者（有素材时） */
    public static void loadCachedConfig(Context context) {
        if (widgetConfig == null || widgetConfig.materials == null || widgetConfig.materials.list.isEmpty() || materialsListener == null) {
            return;
        }
        materialsListener.invoke(widgetConfig.materials.list);
    }

    /** 执行配置的动作：上报，并打开它指定的页面 */
    public static void handleAction(Context context, String action, WidgetConfig.ActionBean bean) {
        LogHelper.debugWithTrace(TAG, "handleAction : " + action);
        if (bean == null) {
            return;
        }
        EventReporter.recordEvent(context, action);
        if (TextUtils.isEmpty(bean.deeplink)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.deeplink));
        intent.setPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogHelper.debugWithTrace(TAG, "no page for " + bean.deeplink);
        }
    }

    /** 应用的入口页面：先找 INFO，没有再找 LAUNCHER */
    public static String getActivityClassName(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_INFO);
        intent.setPackage(packageName);
        List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(intent, 0);
        if (infos == null || infos.isEmpty()) {
            intent.removeCategory(Intent.CATEGORY_INFO);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            infos = context.getPackageManager().queryIntentActivities(intent, 0);
        }
        return infos == null || infos.isEmpty() ? null : infos.get(0).activityInfo.name;
    }

    /** 保存配置的一部分（JSON） */
    public static void save(Context context, String key, Object value) {
        MmkvPrefs.putString3(TAG + "_" + key, new Gson().toJson(value));
    }
}
