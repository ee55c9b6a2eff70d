/*
 * Callback that reports the outcome of an operation as a success flag plus a message.
 */
package app.callback;

public interface StatusListener {
    void onStatus(boolean success, String message);
}
