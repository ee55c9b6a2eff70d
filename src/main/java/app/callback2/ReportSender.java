package app.callback2;

import android.content.Context;
import android.view.View;

import app.box.core.common.report.Callbacks;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * The report and download-guard plugin: it forwards events to its server, decides whether an app's
 * download prompt may show, and marks views that show such an app.
 */
public interface ReportSender {
    void report(Context context, String event, HashMap<String, String> params);

    void sendReport(Context context, String event, HashMap<String, String> params);

    void send(Context context, String event, JSONObject data);

    void send(String json);

    void addListener(Callbacks.AdErrorCode listener);

    boolean isSupported(String packageName);

    boolean checkPermission(String packageName, String appName, boolean force, boolean hasApkInfo, boolean installed);

    void showOnView(View view, String adId, String packageName, String appName);
}
