package app.callback2;

import android.content.Context;

import app.box.core.common.report.Callbacks;

import java.util.HashMap;

/**
 * The report plugin: it forwards events to its server and tells its listener about the ads it shows.
 */
public interface ReportSender {
    void report(Context context, String event, HashMap<String, String> params);

    void sendReport(Context context, String event, HashMap<String, String> params);

    void send(Context context, String event, HashMap<String, String> params);

    void send(String json);

    void addListener(Callbacks.AdErrorCode listener);
}
