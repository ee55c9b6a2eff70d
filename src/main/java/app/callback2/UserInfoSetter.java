/*
 * Matches UserInfoProvider except that setUserInfo takes a PairCallback.
 */
package app.callback2;

import app.listener.StringCallback;

public interface UserInfoSetter {
    void setUserInfo(StringCallback.PairCallback userInfo);

    void setUserInfoListener(StringCallback.Cancellable xResp);

    StringCallback.Cancellable getUserInfo();
}
