package com.app.widgets.push;

import cn.jpush.android.service.WakedResultReceiver;

import com.codec.strings.StringDecoder;

import app.log.internal.AppLogger;
import app.log.internal.ListenerHolder;
import app.push.service.JPushService;
import app.text.TextDecoder;

public final class WakeResultReceiver extends WakedResultReceiver {

    @Override
    public void onWake(int reason) {
        super.onWake(reason);
        AppLogger.log(AppLogger.INSTANCE, JPushService.getServiceName(), TextDecoder.decodeString(new byte[]{},191) +reason, null, 4, null);

        ListenerHolder.getInstance().dispatch(JPushService.getServiceName(), StringDecoder.decode(new byte[]{},190) +reason);
    }

}
