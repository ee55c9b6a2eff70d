/*
 * Routes the host app's lifecycle events to SdkManager and to the optional modules held in static
 * fields of ReportSenderHolder, skipping any module that is null. attachBaseContext and
 * onAppCreate run once each. onAppCreate loads the activity exclusion list and registers the
 * activity callbacks. Activity events are dropped until init has run, except the last resumed
 * activity, which init replays. init may defer enabling ads until processLifecycleCallbacks
 * reports that it has finished. All state is held in static fields, so there is one shared state
 * for each process.
 */
package app.ads.sdk.core.delegate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import com.mv.bl.StringDecoder;
import com.welrinex.stats.StatsReporter;

import app.log.core.LogManager;
import app.ads.sdk.SdkManager;
import app.ads.sdk.internal.modules.ReportSenderHolder;
import app.ads.sdk.internal.modules.callback.AdViewCallback;
import app.ads.sdk.internal.modules.monitor.AppMonitor;
import app.util3.FileUtils;
import app.util3.LogHelper;
import app.crypto.aes.ProcessNameUtil;
import app.common.text.codec.impl.StringCodec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ViewDelegate {
    /**
     * Set only by init and read back through getEventReporter and enableSdk; it stays null until
     * init runs.
     */
    private static AdEventReporter eventReporter;
    /**
     * Guards attachBaseContext so that its body runs at most once per process.
     */
    private static boolean baseContextAttached = false;
    /**
     * Holds the most recent activity resumed before init; a later resume overwrites an earlier
     * one. init replays it and then clears it.
     */
    private static Activity pendingActivity;
    /**
     * Guards onAppCreate; this also keeps the activity callbacks from being registered twice,
     * which would deliver each event twice.
     */
    private static boolean appCreated = false;
    /**
     * Null until loadWhitelist reads an array; while it is null, isActivityAllowed lets every
     * activity through.
     */
    private static JSONArray whitelist;
    /**
     * Set by init and never reset; the activity handlers that check it do nothing while it is
     * false.
     */
    private static boolean initialized = false;

    private ViewDelegate() {
    }

    /**
     * Forwards the pause to SdkManager first and then to all seven holder modules, in the same
     * order that onActivityResumed and onActivityCreated use.
     */
    public static void onActivityPaused(Activity activity) {
        if (!initialized || activity == null) return;
        if (!isActivityAllowed(activity.getLocalClassName())) return;

        SdkManager.instance().activityOnPause(activity);

        if (ReportSenderHolder.lifecycleCallbacks != null) ReportSenderHolder.lifecycleCallbacks.onActivityPaused(activity);
        if (ReportSenderHolder.appLifecycleListener != null) ReportSenderHolder.appLifecycleListener.onActivityPaused(activity);
        if (ReportSenderHolder.reportSender != null) ReportSenderHolder.reportSender.onActivityPaused(activity);
        if (ReportSenderHolder.activityResultLifecycle != null) ReportSenderHolder.activityResultLifecycle.onActivityPaused(activity);
        if (ReportSenderHolder.adLifecycleCallbacks != null) ReportSenderHolder.adLifecycleCallbacks.onActivityPaused(activity);
        if (ReportSenderHolder.appLifecycleCallbacks != null) ReportSenderHolder.appLifecycleCallbacks.onActivityPaused(activity);
        if (ReportSenderHolder.serviceKey != null) ReportSenderHolder.serviceKey.onActivityPaused(activity);
    }

    public static void onActivityStarted(Activity activity) {
    }

    /**
     * Expected to be called from the host Application's attachBaseContext, before onAppCreate.
     */
    public static void attachBaseContext(Application application, Context context) {
        if (baseContextAttached) return;
        baseContextAttached = true;

        // MultiDex has to be installed before classes outside the primary dex are loaded, so it
        // runs ahead of every SDK call below.
        MultiDex.install(context);

        SdkManager.instance().applicationAttachBaseContext(application, context);
        AppMonitor.register(application);
        // Sends onAppExit to each holder module during attach, before any of them gets its
        // attachBaseContext call.
        notifyAppExit();

        if (ReportSenderHolder.lifecycleCallbacks != null) ReportSenderHolder.lifecycleCallbacks.attachBaseContext(application, context);
        if (ReportSenderHolder.appLifecycleListener != null) ReportSenderHolder.appLifecycleListener.attachBaseContext(application, context);
        if (ReportSenderHolder.reportSender != null) ReportSenderHolder.reportSender.attachBaseContext(application, context);

        // Only the main process attaches activityResultLifecycle and sets process mode 0;
        // appLifecycleCallbacks gets no attach call in any process.
        if (ProcessNameUtil.INSTANCE.isMainProcess(application)) {
            if (ReportSenderHolder.activityResultLifecycle != null) ReportSenderHolder.activityResultLifecycle.attachBaseContext(application, context);
            BottomSheet.setProcessMode(0);
        }

        if (ReportSenderHolder.adLifecycleCallbacks != null) ReportSenderHolder.adLifecycleCallbacks.attachBaseContext(application, context);
        if (ReportSenderHolder.serviceKey != null) ReportSenderHolder.serviceKey.attachBaseContext(application, context);
    }

    public static AdEventReporter getEventReporter() {
        return eventReporter;
    }

    /**
     * Before init this stores the activity, even when it is null, and returns without passing the
     * resume on.
     */
    public static void onActivityResumed(Activity activity) {
        // Before init the activity is kept and replayed once init runs
        if (!initialized) {
            pendingActivity = activity;
            return;
        }
        if (!initialized || activity == null) return;
        if (!isActivityAllowed(activity.getLocalClassName())) return;

        SdkManager.instance().activityOnResume(activity);

        if (ReportSenderHolder.lifecycleCallbacks != null) ReportSenderHolder.lifecycleCallbacks.onActivityResumed(activity);
        if (ReportSenderHolder.appLifecycleListener != null) ReportSenderHolder.appLifecycleListener.onActivityResumed(activity);
        if (ReportSenderHolder.reportSender != null) ReportSenderHolder.reportSender.onActivityResumed(activity);
        if (ReportSenderHolder.activityResultLifecycle != null) ReportSenderHolder.activityResultLifecycle.onActivityResumed(activity);
        if (ReportSenderHolder.adLifecycleCallbacks != null) ReportSenderHolder.adLifecycleCallbacks.onActivityResumed(activity);
        if (ReportSenderHolder.appLifecycleCallbacks != null) ReportSenderHolder.appLifecycleCallbacks.onActivityResumed(activity);
        if (ReportSenderHolder.serviceKey != null) ReportSenderHolder.serviceKey.onActivityResumed(activity);
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        if (ReportSenderHolder.adLifecycleCallbacks != null) ReportSenderHolder.adLifecycleCallbacks.onNewIntent(activity, intent);
    }

    /**
     * Public entry point to enableSdk; it is also the path that the finish callback created in
     * init takes.
     */
    public static void startSdk(Context context) {
        enableSdk(context);
    }

    /**
     * Forwards the event only after init has run and only for activities that the exclusion list
     * does not block. Unlike onActivityResult and onNewIntent, it is gated by both checks.
     */
    public static void onActivityCreated(Activity activity) {
        if (!initialized || activity == null) return;
        if (!isActivityAllowed(activity.getLocalClassName())) return;

        SdkManager.instance().activityOnCreate(activity);

        if (ReportSenderHolder.lifecycleCallbacks != null) ReportSenderHolder.lifecycleCallbacks.onActivityCreated(activity);
        if (ReportSenderHolder.appLifecycleListener != null) ReportSenderHolder.appLifecycleListener.onActivityCreated(activity);
        if (ReportSenderHolder.reportSender != null) ReportSenderHolder.reportSender.onActivityCreated(activity);
        if (ReportSenderHolder.activityResultLifecycle != null) ReportSenderHolder.activityResultLifecycle.onActivityCreated(activity);
        if (ReportSenderHolder.adLifecycleCallbacks != null) ReportSenderHolder.adLifecycleCallbacks.onActivityCreated(activity);
        if (ReportSenderHolder.appLifecycleCallbacks != null) ReportSenderHolder.appLifecycleCallbacks.onActivityCreated(activity);
        if (ReportSenderHolder.serviceKey != null) ReportSenderHolder.serviceKey.onActivityCreated(activity);
    }

    private static void notifyAppExit() {
        if (ReportSenderHolder.lifecycleCallbacks != null) ReportSenderHolder.lifecycleCallbacks.onAppExit();
        if (ReportSenderHolder.appLifecycleListener != null) ReportSenderHolder.appLifecycleListener.onAppExit();
        if (ReportSenderHolder.reportSender != null) ReportSenderHolder.reportSender.onAppExit();
        if (ReportSenderHolder.activityResultLifecycle != null) ReportSenderHolder.activityResultLifecycle.onAppExit();
        if (ReportSenderHolder.adLifecycleCallbacks != null) ReportSenderHolder.adLifecycleCallbacks.onAppExit();
        if (ReportSenderHolder.appLifecycleCallbacks != null) ReportSenderHolder.appLifecycleCallbacks.onAppExit();
        if (ReportSenderHolder.serviceKey != null) ReportSenderHolder.serviceKey.onAppExit();
    }

    // Returns false when the activity name matches an entry of the loaded list
    private static boolean isActivityAllowed(String activityName) {
        LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 41), StringCodec.decodeString(new byte[]{}, 134) + activityName);
        if (!TextUtils.isEmpty(activityName) && whitelist != null) {
            for (int i = 0; i < whitelist.length(); i++) {
                try {
                    activityName = activityName.toLowerCase();
                    String allowedName = whitelist.getString(i).toLowerCase();
                    // An empty entry is skipped because every name contains the empty string, so
                    // without this check it would block every activity.
                    if (TextUtils.isEmpty(allowedName)) continue;
                    if (activityName.contains(allowedName) || allowedName.contains(activityName)) {
                        LogHelper.debugPlain(StringCodec.decodeString(new byte[]{}, 51), StringCodec.decodeString(new byte[]{}, 155) + activityName);
                        return false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        LogHelper.debugPlain(StringCodec.decodeString(new byte[]{}, 195), StringDecoder.decode(new byte[]{}, 41) + activityName);
        return true;
    }

    /**
     * Only two modules receive destroy events, and SdkManager is not told about them.
     */
    public static void onActivityDestroyed(Activity activity) {
        if (!initialized || activity == null) return;
        if (!isActivityAllowed(activity.getLocalClassName())) return;

        if (ReportSenderHolder.lifecycleCallbacks != null) ReportSenderHolder.lifecycleCallbacks.onActivityDestroyed(activity);
        if (ReportSenderHolder.appLifecycleListener != null) ReportSenderHolder.appLifecycleListener.onActivityDestroyed(activity);
    }

    private static void initTracking(Context context) {
        LogHelper.debugPlain(StringCodec.decodeString(new byte[]{}, 151), StringCodec.decodeString(new byte[]{}, 187));
        // Runs as part of enableSdk, so it is reached only once ads are enabled.
        StatsReporter.readEnabledFlag();
    }

    private static void loadWhitelist(Context context) {
        // Reads a JSON text file from the app's assets.
        String fileContent = FileUtils.readAssetText(StringCodec.decodeString(new byte[]{}, 139), context);
        try {
            JSONObject jsonObject = new JSONObject(fileContent);
            // Any JSONException, such as unparsable text or a missing or non-array entry, is
            // printed and leaves whitelist unchanged; on the first load that means null, so no
            // activity is blocked.
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, 192))) {
                whitelist = jsonObject.getJSONArray(StringDecoder.decode(new byte[]{}, 120));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Not gated by initialized or by the exclusion list, so results are delivered even before
     * init.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (ReportSenderHolder.adLifecycleCallbacks != null) ReportSenderHolder.adLifecycleCallbacks.onActivityResult(activity, requestCode, resultCode, data);
        if (ReportSenderHolder.activityResultLifecycle != null) ReportSenderHolder.activityResultLifecycle.onActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * Expected to be called from Application.onCreate; later calls return at once.
     */
    public static void onAppCreate(Application application) {
        if (appCreated) return;
        appCreated = true;

        LogHelper.debug(StringCodec.decodeString(new byte[]{}, 72), StringCodec.decodeString(new byte[]{}, 232) + application);
        SdkManager.instance().applicationOnCreate(application);

        if (ReportSenderHolder.lifecycleCallbacks != null) ReportSenderHolder.lifecycleCallbacks.onAppCreate(application);
        if (ReportSenderHolder.appLifecycleListener != null) ReportSenderHolder.appLifecycleListener.onAppCreate(application);
        if (ReportSenderHolder.reportSender != null) ReportSenderHolder.reportSender.onAppCreate(application);

        // Process mode 1 is set only in the main process, after the first three modules have seen
        // onAppCreate.
        if (ProcessNameUtil.INSTANCE.isMainProcess(application)) {
            BottomSheet.setProcessMode(1);
        }

        if (ReportSenderHolder.activityResultLifecycle != null) ReportSenderHolder.activityResultLifecycle.onAppCreate(application);
        if (ReportSenderHolder.adLifecycleCallbacks != null) ReportSenderHolder.adLifecycleCallbacks.onAppCreate(application);
        if (ReportSenderHolder.serviceKey != null) ReportSenderHolder.serviceKey.onAppCreate(application);
        // processLifecycleCallbacks is notified here and in init, but it receives none of the
        // activity events.
        if (ReportSenderHolder.processLifecycleCallbacks != null) ReportSenderHolder.processLifecycleCallbacks.onAppCreate(application);

        // Loaded before the callbacks are registered, so the first activity event already sees the
        // list.
        loadWhitelist(application);

        // Only created, destroyed, paused and resumed are forwarded; the other callbacks are
        // empty, matching the empty public handlers for those events.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
                ViewDelegate.onActivityCreated(activity);
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                ViewDelegate.onActivityDestroyed(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                ViewDelegate.onActivityPaused(activity);
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                ViewDelegate.onActivityResumed(activity);
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }
        });
    }

    public static void onActivitySaveInstanceState(Activity activity) {
    }

    /**
     * Later calls return at once, so the first reporter passed in stays in effect.
     */
    public static void init(Context context, @NonNull AdEventReporter eventReporter) {
        if (initialized) {
            return;
        }
        ViewDelegate.eventReporter = eventReporter;
        // The flag is set before the replay at the end of this method because onActivityCreated
        // and onActivityResumed return early while it is false.
        initialized = true;

        // The reporter's debug flag sets both forced logging and the debug mode of SdkManager.
        if (eventReporter != null) {
            LogManager.getInstance().setForceLog(eventReporter.isDebugMode());
        }
        SdkManager.instance().setDebugMode(eventReporter.isDebugMode());

        // SdkManager is given the pending activity before its own init so that it already has an
        // activity when it starts.
        if (pendingActivity != null) {
            SdkManager.instance().setActivity(pendingActivity);
        }
        SdkManager.instance().init();

        if (ReportSenderHolder.lifecycleCallbacks != null) ReportSenderHolder.lifecycleCallbacks.init(context);

        // When this module is present, ads stay disabled until it calls onFinish, which goes
        // through startSdk to enableSdk. The callback is added before init is called on the
        // module. Without the module, ads are enabled at once.
        if (ReportSenderHolder.processLifecycleCallbacks != null) {
            AdViewCallback adViewCallback = new AdViewCallback() {
                @Override
                public void onFinish() {
                    startSdk(context);
                }
            };
            ReportSenderHolder.processLifecycleCallbacks.addFinishCallback(adViewCallback);
            ReportSenderHolder.processLifecycleCallbacks.init(context);
        } else {
            enableSdk(context);
        }

        if (ReportSenderHolder.activityResultLifecycle != null) ReportSenderHolder.activityResultLifecycle.init(context);
        if (ReportSenderHolder.appLifecycleCallbacks != null) ReportSenderHolder.appLifecycleCallbacks.init(context);
        if (ReportSenderHolder.serviceKey != null) ReportSenderHolder.serviceKey.init(context);
        if (ReportSenderHolder.adLifecycleCallbacks != null) ReportSenderHolder.adLifecycleCallbacks.init(context);

        // Replay the activity that resumed before init
        if (pendingActivity != null) {
            Activity activity = pendingActivity;
            onActivityCreated(activity);
            onActivityResumed(activity);
            pendingActivity = null;
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void onActivityStopped(Activity activity) {
    }

    /**
     * Turns ads on, starts tracking and inits reportSender. appLifecycleListener is initialized
     * only when a reporter exists and reports itself enabled.
     */
    private static void enableSdk(Context context) {
        SdkManager.instance().setAdsEnabled(true);
        initTracking(context);
        if (eventReporter != null && eventReporter.isEnabled()) {
            if (ReportSenderHolder.appLifecycleListener != null) ReportSenderHolder.appLifecycleListener.init(context);
        }
        if (ReportSenderHolder.reportSender != null) ReportSenderHolder.reportSender.init(context);
    }
}
