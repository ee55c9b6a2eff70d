package app.listener;

/** Follows an ad request step by step. */
public interface Logger2 {
    void onEvent(String adId, String event);
}
