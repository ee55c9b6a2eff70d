// Stand-in for JPush's JCommonService (cn.jpush, not served by a registry): the service the push SDK runs its
// work in. Without the SDK it offers no binding.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
