// Stand-in for JPush's scenario API (cn.jpush, not served by a registry). Scenarios and fences come from the
// push server, which is not reached here: no scenario ever arrives at the callback.
package cn.jpush.android.scenarios.api;

import android.content.Context;

public class JScenarios {
    public static void setCallBack(Context context, JCallBack callBack) {
    }

    public static void init(Context context) {
    }

    public abstract static class JCallBack {

        public void onFenceIdInfo(Context context, int resultCode, String errmsg, String operation,
                FenceIdInfo fenceIdInfo) {
        }

        public void onScenarios(Context context, Scenarios scenarios, int resultCode, String errmsg) {
        }

        public static class FenceIdInfo {
        }

        public static class Scenarios {
        }
    }
}
