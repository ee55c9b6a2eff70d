/*
 * Receives geofence and scenario results from the JPush scenarios SDK by overriding its callback.
 * Each override runs the base implementation first, then writes a debug log under JPushService's
 * log tag. Scenario results are also passed to dispatchEvent on the PushManager instance that
 * ListenerHolder returns.
 */
package app.push.service;

import android.content.Context;

import cn.jpush.android.scenarios.api.JScenarios;

import com.mv.bl.StringDecoder;

import app.log.internal.AppLogger;
import app.log.internal.ListenerHolder;

public final class ScenarioCallback extends JScenarios.JCallBack {
    @Override
    public void onFenceIdInfo(Context context, int resultCode, String errmsg, String operation, JScenarios.JCallBack.FenceIdInfo fenceIdInfo) {
        super.onFenceIdInfo(context, resultCode, errmsg, operation, fenceIdInfo);
        AppLogger.INSTANCE.debug(JPushService.INSTANCE.getLogTag(), StringDecoder.decodeString(new byte[]{}, 229), null);
    }

    @Override
    public void onScenarios(Context context, JScenarios.JCallBack.Scenarios scenarios, int resultCode, String errmsg) {
        super.onScenarios(context, scenarios, resultCode, errmsg);
        // The log line joins the scenarios object, result code and error message, with decoded
        // separator text between them.
        AppLogger.INSTANCE.debug(JPushService.INSTANCE.getLogTag(), app.codec.strings.StringDecoder.decodeString(new byte[]{}, 161) + scenarios + StringDecoder.decodeString(new byte[]{}, 161) + resultCode + app.codec.strings.StringDecoder.decodeString(new byte[]{}, 149) + errmsg, null);
        // Only scenario results reach dispatchEvent; fence id results are logged but not
        // dispatched.
        ListenerHolder.getInstance().dispatchEvent(PushConstants.scenarioEvent(), app.codec.strings.StringDecoder.decodeString(new byte[]{}, 247));
    }
}
