package ad.bridge;

public interface BoolCallback {
    void onResult(boolean result, String message);
}
