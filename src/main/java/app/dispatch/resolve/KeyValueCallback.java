package app.dispatch.resolve;

/**
 * Hears each key and value of an event a handler was registered for.
 */
public interface KeyValueCallback {
    void accept(String key, String value);
}
