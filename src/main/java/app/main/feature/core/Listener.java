package app.main.feature.core;

import java.util.Map;

/**
 * Callback for state, index, name, data and count events.
 */
public interface Listener {
    void onStateChanged(int state);
    void onIndexSelected(int i);
    void onNameSelected(String name);
    void onDataReceived(String data, Map<String, String> map);
    void onCountChanged(int count);
}
