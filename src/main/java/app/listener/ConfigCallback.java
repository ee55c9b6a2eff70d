package app.listener;

/** Told how showing an ad ended. */
public interface ConfigCallback {
    void onShown();

    void onClosed();

    void onFailed(int code, String message);
}
