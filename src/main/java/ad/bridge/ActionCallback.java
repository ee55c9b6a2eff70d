package ad.bridge;

public interface ActionCallback {
    void onFailure();

    void onSuccess();
}
