// Stand-in for the Kuaishou device-fingerprint SDK's callback (com.yxcorp.kuaishou.addfp, not served by a
// registry; its signing code is native).
package com.yxcorp.kuaishou.addfp;

public interface ResponseDfpCallback {
    void onFailed(int code, String message);

    void onSuccess(String egid, String oaid);
}
