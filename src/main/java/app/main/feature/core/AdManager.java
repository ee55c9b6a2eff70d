package app.main.feature.core;

/**
 * Callback with open and close events.
 */
public interface AdManager {
    void onOpen();
    void onClose();
}
