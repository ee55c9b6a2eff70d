/*
 * Callback that receives one response string.
 */
package app.analytics.callback;

public interface ResultCallback {

    void onResult(String response);
}
