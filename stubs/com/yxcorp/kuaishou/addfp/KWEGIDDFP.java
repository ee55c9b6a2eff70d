// Stand-in for the Kuaishou device-fingerprint SDK (com.yxcorp.kuaishou.addfp, not served by a registry; its
// signing code is native). The fingerprint server is not reached: a request answers with the egid the app
// gave back to the SDK, else fails. The signing key lives in the native library, so nothing is signed.
package com.yxcorp.kuaishou.addfp;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class KWEGIDDFP {
    public static final int ERROR_NO_SERVER = -1;
    private static final KWEGIDDFP INSTANCE = new KWEGIDDFP();
    private volatile String mEgid;

    public static KWEGIDDFP instance() {
        return INSTANCE;
    }

    // The policy tells the SDK what it may collect; it collects nothing here.
    public static void handlePolicy(JSONObject policy) {
    }

    public static String doSign(Context context, String message) {
        return null;
    }

    public void getEGidByCallback(Context context, boolean refresh, ResponseDfpCallback callback) {
        String egid = mEgid;
        if (TextUtils.isEmpty(egid)) {
            callback.onFailed(ERROR_NO_SERVER, "no fingerprint server");
        } else {
            callback.onSuccess(egid, "");
        }
    }

    public void setEgid(Context context, String egid) {
        mEgid = egid;
    }
}
