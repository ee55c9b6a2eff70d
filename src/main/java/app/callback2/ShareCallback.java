/*
 * Declares a share flow with a listener setter, a share call taking a FragmentBase callback, and
 * start, result and cancel notices. It also has a share URL lookup by title and a share type
 * accessor pair.
 */
package app.callback2;

import android.content.Context;

import app.listener.FragmentBase;
import app.listener.StringCallback;

public interface ShareCallback {
    void setShareListener(StringCallback.ValueCallback2 callback);

    void shareWithCallback(String url, String content, FragmentBase callback);

    void onShareStart();

    void onShareResult(boolean success);

    String getShareUrl(String title);

    /**
     * Pairs with getShareType, which reads back the same int.
     */
    void setShareType(int type);

    void onShareCancel();

    int getShareType();

    void init(Context context);
}
