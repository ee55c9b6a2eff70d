/*
 * Declares a user-info setter taking a ProgressCallback, plus a Cancellable listener setter and
 * getter.
 */
package app.callback2;

import app.listener.StringCallback;

public interface UserInfoProvider {
    void setUserInfo(StringCallback.ProgressCallback appId);

    void setUserInfoListener(StringCallback.Cancellable xResp);

    StringCallback.Cancellable getUserInfo();
}
