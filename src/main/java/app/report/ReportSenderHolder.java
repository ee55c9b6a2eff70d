package app.report;

import app.callback2.ReportSender;
import app.callback2.ShareCallback;

/**
 * Slots for the optional plugins (report sender, share); a slot stays null while its plugin is absent.
 */
public final class ReportSenderHolder {
    public static ReportSender sender;

    public static ShareCallback callback;

    private ReportSenderHolder() {
    }
}
