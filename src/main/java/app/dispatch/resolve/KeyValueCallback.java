package app.dispatch.resolve;

/**
 * 事件处理器：逐个收到事件的参数（键、值）
 */
public interface KeyValueCallback {
    void accept(String key, String value);
}
