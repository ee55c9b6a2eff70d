/*
 * Declares a named config source that hands out and accepts StringCallback listener and handler
 * types.
 */
package app.callback2;

import app.listener.StringCallback;

public interface ConfigProvider {
    void onConfigLoaded(StringCallback.MessageCallback configCallback);

    void setConfigListener(StringCallback.Cancellable xResp);

    String getConfigName();

    StringCallback.Cancellable getUserInfo();

    void setConfigCallback(StringCallback.ConfigHandler configCallback);
}
