package app.listener;

/** Told how an ad request ended. */
public interface AdRequestCallback {
    void onLoaded(String adId);

    void onFailed(String adId, int code, String message);
}
