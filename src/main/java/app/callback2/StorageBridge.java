/*
 * Declares string key-value get, put and remove calls plus an AdParamListener config setter.
 */
package app.callback2;

import app.listener.AdParamListener;

public interface StorageBridge {


    /**
     * The second argument is passed alongside the key on every read.
     */
    String getValue(String k, String r);

    void putValue(String kStoreKey, String t);

    void remove(String key);

    void setConfig(AdParamListener adParamListener);
}
