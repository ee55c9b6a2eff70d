/*
 * Declares retry, error message, error code, status and init notices.
 */
package app.callback2;

public interface ErrorCallback {
    void onRetry();

    void onErrorMessage(String s);

    void onErrorCode(int i, String s);

    void onStatus(int i);

    void init();
}
