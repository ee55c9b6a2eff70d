/*
 * Receives tagged reports and separate status updates, each carrying an extra string.
 */
package app.lifecycle;

public interface ReportListener {
    void onReport(String tag, int status, String text, String extra);

    void onStatus(int code, String message, String extra);
}
