/*
 * Forwards the app's analytics interface to the Umeng SDK. Activity and page calls go to
 * MobclickAgent, game progress and currency calls go to UMGameAgent, and custom events are
 * normalized by AnalyticsHelper before sending. applicationOnCreate pre-initializes the SDK with a
 * manifest meta-data value and a device id, and init runs AnalyticsHelper.initAnalytics once per
 * instance. The resume, pause and destroy hooks do nothing until init has set the inited flag;
 * page, event, game and profile calls are not gated by it.
 */
package com.app.widgets.components;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.app.analytics.AnalyticsHelper;
import com.codec.strings.StringDecoder;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import app.analytics.service.AnalyticsListener;
import app.text.TextDecoder;
import app.util3.DeviceInfo;
import app.util3.LogHelper;

import java.util.HashMap;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * 友盟统计实现
 */
public class UmengAnalytics extends AnalyticsListener {

    public static final String TAG = TextDecoder.decodeString(new byte[]{},228);

    /**
     * Set by init and checked by the activity lifecycle hooks; it belongs to this instance, not
     * the class.
     */
    private boolean inited = false;

    /**
     * 获取测试设备信息（设备ID与MAC地址）
     */
    public static String[] getTestDeviceInfo(Context context) {
        // Always returns a two-element array holding the device id and then the MAC address. Both
        // entries stay null when context is null, and a lookup that throws leaves both null as
        // well.
        String[] deviceInfo = new String[2];
        if (context != null) {
            try {
                String device_id = DeviceConfig.getDeviceIdForGeneral(context);
                String mac = DeviceConfig.getMac(context);
                deviceInfo[0] = device_id;
                deviceInfo[1] = mac;
            } catch (Exception e) {
            }
        }
        return deviceInfo;
    }

    @Override
    public void applicationOnCreate(Application application) {
        UMConfigure.preInit(application, DeviceInfo.getMetaData(application, TextDecoder.decodeString(new byte[]{},69)), com.velraria.DeviceInfo.getDeviceId2());
    }

    @Override
    public boolean init(Context context) {
        // Repeat calls skip initialization but still return true.
        if (!inited) {
            AnalyticsHelper.initAnalytics(context);
        }
        inited = true;
        return true;
    }

    @Override
    public void setDebugMode(boolean debug) {
    }

    @Override
    public void applicationAttachBaseContext(Application application) {
    }

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {
        if (!inited) {
            return;
        }
        MobclickAgent.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        if (!inited) {
            return;
        }
        MobclickAgent.onPause(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        if (!inited) {
            return;
        }
        // Destroying any activity is reported to MobclickAgent as the process ending, not just
        // that activity closing.
        MobclickAgent.onKillProcess(activity);
    }

    @Override
    public void setOpenGLContext(GL10 gl) {

    }


    @Override
    public void onPageStart(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    public void event(Context context, String eventId) {
        event(context, eventId, (HashMap<String, String>) null);
    }

    @Override
    public void event(Context context, String eventId, String param) {
        // The single value is keyed by the event id itself. For example, event(ctx, "share", "wx")
        // sends {share=wx}.
        HashMap<String, String> params = new HashMap<>();
        params.put(eventId, param);
        event(context, eventId, params);
    }

    @Override
    public void event(Context context, String eventId, HashMap<String, String> params) {

        // Parameters become an Object-valued map so that one value can be swapped for an Integer
        // below.
        HashMap<String, Object> realParams = AnalyticsHelper.buildParams(params);
        LogHelper.debugPlain(StringDecoder.decode(new byte[]{},79), StringDecoder.decode(new byte[]{},118) + eventId + TextDecoder.decodeString(new byte[]{},82) + realParams);
        // 修改数值
        if (TextUtils.equals(eventId, TextDecoder.decodeString(new byte[]{},5)) && realParams.containsKey(TextDecoder.decodeString(new byte[]{},211))) {
            try {
                String revenueStr = (String) realParams.get(StringDecoder.decode(new byte[]{},114));
                realParams.remove(TextDecoder.decodeString(new byte[]{},84));
                realParams.put(TextDecoder.decodeString(new byte[]{},129), Integer.parseInt(revenueStr));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // The SDK receives the sanitized name, while the debug log above shows the raw id.
        String event = AnalyticsHelper.sanitizeName(eventId);
        LogHelper.debugPlain(TextDecoder.decodeString(new byte[]{},58),StringDecoder.decode(new byte[]{},42) + event);

        // An empty parameter map is sent through the plain onEvent call instead of onEventObject.
        if (realParams.size() == 0) {
            MobclickAgent.onEvent(context, event);
        } else {
            MobclickAgent.onEventObject(context, event, realParams);
        }

    }

    @Override
    public void eventValue(Context context, String eventId, HashMap<String, String> params, int value) {
        // Unlike event, these params reach the SDK unconverted and the id is not sanitized.
        MobclickAgent.onEventValue(context, eventId, params, value);
    }

    @Override
    public void startLevel(String level) {
        UMGameAgent.startLevel(level);
    }

    @Override
    public void finishLevel(String mission, String level) {
        // Only mission is forwarded; the level argument is ignored here and in failLevel.
        UMGameAgent.finishLevel(mission);
    }

    @Override
    public void failLevel(String mission, String level) {
        UMGameAgent.failLevel(mission);
    }

    @Override
    public void setPlayerLevel(int level) {
        UMGameAgent.setPlayerLevel(level);
    }

    @Override
    public void pay(double cash, double coin, int source) {
        // source is mapped to a channel number by convertPayType before reaching the SDK.
        UMGameAgent.pay(cash, coin, convertPayType(source));
    }

    /**
     * 统计内容：使用现金购买游戏内道具
     * 参数说明：
     * cash: 支付的现金数量
     * type: 支付渠道
     * id:   道具id 设置成null或者空字符串,表示忽略
     * amount: 道具数量 必须为大于0的整数
     * price:  道具单价 必须为大于0的整数
     */
    @Override
    public void pay(double cash, String id, int amount, double price, int type) {
        UMGameAgent.pay(cash, id, amount, price, convertPayType(type));
    }

    /**
     * 统计内容：使用虚拟币购买游戏内道具
     * 参数说明：
     * id:   道具id 设置成null或者空字符串,表示忽略
     * amount: 道具数量 必须为大于0的整数
     * price:  道具单价 必须为大于0的整数
     */
    @Override
    public void buy(String id, int amount, double price) {
        UMGameAgent.buy(id, amount, price);
    }

    /**
     * 统计内容：消耗游戏内道具
     * 参数说明：
     * item:用来标识道具的名称
     * amount: 消耗道具数量 必须为大于0的整数
     * price:  消耗所用虚拟币数量 必须为大于0的整数
     */
    @Override
    public void use(String item, int amount, double price) {
        UMGameAgent.use(item, amount, price);
    }

    /**
     * 统计内容：虚拟赠送
     * 参数说明：
     * coin: 赠送的虚拟币的数量
     */
    @Override
    public void bonus(double coin, int source) {
        // Unlike pay, both bonus overloads pass source through unmapped.
        UMGameAgent.bonus(coin, source);
    }

    /**
     * 统计内容：虚拟赠送
     * 参数说明：
     * item: 赠送的道具名称
     * amount: 赠送道具的数量 必须为大于0的整数
     * price:  道具单价 只能为大于0的整数
     */
    @Override
    public void bonus(String item, int amount, double price, int source) {
        UMGameAgent.bonus(item, amount, price, source);
    }

    @Override
    public void profileSignIn(String accountId) {
        MobclickAgent.onProfileSignIn(accountId);
    }

    @Override
    public void profileSignIn(String provider, String accountId) {
        MobclickAgent.onProfileSignIn(provider, accountId);
    }

    @Override
    public void profileSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    @Override
    public void setFirstLaunchEvent(Context context, List<String> list) {
        MobclickAgent.setFirstLaunchEvent(context, list);
    }

    /**
     * 将支付来源转换为友盟支付渠道（取值范围 1~99），超出范围时返回 1
     */
    private static int convertPayType(int source) {
        // Defaults to 1. Sources 1 to 29 map to 21 to 49 (5 gives 25), and 100 to 149 map to 50 to
        // 99 (120 gives 70). Anything else, such as 0 or 150, stays 1.
        int result = 1;
        if (source >= 1 && source <= 29) {
            result = source + 20;
        }
        else if (source >= 100 && source < 150) {
            result = source + 50 - 100;
        }
        if (result <= 0 || result >= 100) {
            result = 1;
        }
        return result;
    }
}
