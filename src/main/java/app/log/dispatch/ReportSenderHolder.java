package app.log.dispatch;

import app.callback2.ReportSender;

/** Slot for the event sender that the reporting plugin installs; unset, reports are skipped. */
public class ReportSenderHolder {
    public static ReportSender sender;
}
