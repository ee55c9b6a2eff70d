package app.listener;

/**
 * Receives a text result; the nested types are the other callbacks the plugin interfaces take.
 */
public interface StringCallback {
    void onMessage(String message);

    interface ActionListener {
        void onSuccess();

        void onFailure(int code, String message);
    }

    interface MessageCallback {
        void onMessage(String message);
    }

    interface ConfigHandler {
        void onConfig(String config);
    }

    interface Cancellable {
        void cancel();
    }

    interface ValueCallback2 {
        void onValue(String value);
    }

    interface ProgressCallback {
        void onProgress(int progress);
    }

    interface PairCallback {
        void onPair(String key, String value);
    }
}
