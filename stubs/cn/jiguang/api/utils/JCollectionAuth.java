// Stand-in for JCore's JCollectionAuth (cn.jiguang, not served by a registry): the user's leave for the push SDK
// to collect data. No data is collected or sent here, so there is nothing to allow.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    public static void setAuth(Context context, boolean auth) {
    }
}
