/*
 * Adapts the app's analytics calls to Umeng: events go to MobclickAgent and payments go to
 * UMGameAgent. init logs a message and hands SDK setup to AnalyticsHelper. The map-taking event
 * method works in steps. It picks a label from the event id and copies the caller's parameters
 * with some values turned into integers. It then adds device identifiers and converts the map
 * through AnalyticsHelper. Finally it reports either under a composed event name or under the raw
 * id.
 */
package com.welrinex.itoc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.app.analytics.AnalyticsHelper;
import com.mv.bl.StringDecoder;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.velraria.DeviceInfo;

import app.util3.LogHelper;
import app.analytics.AnalyticsProvider;

import java.util.HashMap;

public class UmengAdapter extends AnalyticsProvider {

    private static final String TAG = app.codec.core.text.strings.StringDecoder.decode(new byte[]{}, 0x3b);


    @Override
    public boolean init(Context context) {
        // Always returns true, so a caller cannot learn here whether AnalyticsHelper's setup
        // succeeded.
        LogHelper.debugPlain(StringDecoder.decode(new byte[]{},0x99), StringDecoder.decode(new byte[]{},0x94));
        AnalyticsHelper.initAnalytics(context);
        return true;
    }

    @Override
    public void event(Context context, String id) {

    }

    @Override
    public void event(Context context, String id, String label) {

    }

    @Override
    public void event(Context context, String id, HashMap<String, String> value) {
        // Values are typed as Object so numeric entries can be stored as Integer while the rest
        // stay String.
        HashMap<String,Object> valueNew = new HashMap<String,Object>();
        // The label stays empty when id matches none of the decoded ids, which later sends the
        // event under the raw id.
        String label = "";
        if (id.equals(app.codec.core.text.strings.StringDecoder.decode(new byte[]{}, 0x17)))
            label = StringDecoder.decode(new byte[]{},0xc4);
        else if (id.equals(StringDecoder.decode(new byte[]{},0x8a)))
            label = app.codec.core.text.strings.StringDecoder.decode(new byte[]{},0x3e);
        else if (id.equals(StringDecoder.decode(new byte[]{},0x1c)))
            label = app.codec.core.text.strings.StringDecoder.decode(new byte[]{},0xfa);
        else if (id.equals(StringDecoder.decode(new byte[]{},0x7f)))
            label = app.codec.core.text.strings.StringDecoder.decode(new byte[]{},0x8b);
        else if (id.equals(app.codec.core.text.strings.StringDecoder.decode(new byte[]{},0xa4)))
            label = StringDecoder.decode(new byte[]{},0xb5);
        else if (id.equals(StringDecoder.decode(new byte[]{},0x1c)))
            label = StringDecoder.decode(new byte[]{},0xca);

        // value must not be null, because the loop dereferences it outside any try block.
        for (String key : value.keySet()) {
            // Entries under this one decoded key are left out of the forwarded parameters.
            if (StringDecoder.decode(new byte[]{},0x19).equals(key)) {
                continue;
            }
            String valuestr = value.get(key);
            //匹配的键，其值尽量转成int类型
            if (key.contains(StringDecoder.decode(new byte[]{},0x45)) && !TextUtils.isEmpty(valuestr)) {
                // Integer.valueOf throws for input such as "4.2" or "3000000000" (beyond int
                // range), and the catch keeps the original string; "42" becomes Integer 42.
                try {
                    valueNew.put(key, Integer.valueOf(valuestr));
                } catch (Exception e) {
                    valueNew.put(key, valuestr);
                }
            } else {
                valueNew.put(key, valuestr);
            }
        }

        // Device identifiers are added after the copy, so they overwrite any caller entry under
        // the same key.
        valueNew.put(StringDecoder.decode(new byte[]{},0x3e), DeviceInfo.getInstallId());
        valueNew.put(app.codec.core.text.strings.StringDecoder.decode(new byte[]{},0xe7), DeviceInfo.getPackageSignature());
        valueNew.put(app.codec.core.text.strings.StringDecoder.decode(new byte[]{},0x56), DeviceInfo.getDeviceId());
        // Phone id and stored key are added only when non-empty, so missing values never appear as
        // blank entries.
        if (!TextUtils.isEmpty(DeviceInfo.getPhoneId())) {
            valueNew.put(StringDecoder.decode(new byte[]{},0xbf), DeviceInfo.getPhoneId());
        }
        if (!TextUtils.isEmpty(DeviceInfo.loadStoredKey())) {
            valueNew.put(StringDecoder.decode(new byte[]{},0x8d), DeviceInfo.loadStoredKey());
        }

        LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 0x0d), app.codec.core.text.strings.StringDecoder.decode(new byte[]{},0x4b) + id + StringDecoder.decode(new byte[]{}, 0x12)
                + label + StringDecoder.decode(new byte[]{},0x6a) + valueNew);
        // Both reporting branches below send this same converted map.
        HashMap<String, Object> objecParams =  AnalyticsHelper.buildObjectParams(valueNew);
        // A non-empty label means id was recognized, so the event name is composed from caller
        // values and the label instead of the raw id.
        if (label.length() > 0) {
            // For these three ids an extra event is sent first, so each of them yields two Umeng
            // events.
            if (id.equals(StringDecoder.decode(new byte[]{}, 0x92)) || id.equals(StringDecoder.decode(new byte[]{}, 0x25))||id.equals(StringDecoder.decode(new byte[]{}, 0x0f))) {
                MobclickAgent.onEventObject(context, StringDecoder.decode(new byte[]{},0x98)+value.get(StringDecoder.decode(new byte[]{},0x61))+StringDecoder.decode(new byte[]{},0x4b)+label, objecParams);
            }
            // If the caller's map lacks this key, value.get returns null and the concatenation
            // below inserts the text "null".
            String id_channel_id = value.get(StringDecoder.decode(new byte[]{},0x38));
            // When the label contains this decoded substring, a fixed decoded value replaces the
            // caller's channel part.
            if (label.contains(StringDecoder.decode(new byte[]{},0x17))) {
                id_channel_id = app.codec.core.text.strings.StringDecoder.decode(new byte[]{},0x09);
            }
            MobclickAgent.onEventObject(context, StringDecoder.decode(new byte[]{},0x45)+value.get(app.codec.core.text.strings.StringDecoder.decode(new byte[]{},0x11))+StringDecoder.decode(new byte[]{},0xb6) +id_channel_id+StringDecoder.decode(new byte[]{},0xba)+ label, objecParams);
        } else {
            // Unrecognized ids are forwarded unchanged with the converted parameters.
            MobclickAgent.onEventObject(context, id, objecParams);
        }
    }

    @Override
    public void pay(double money, double coin, int source) {
        // Forwarded to UMGameAgent with no conversion or checks.
        UMGameAgent.pay(money,coin,source);
    }

    @Override
    public void pay(double money, String item, int amount, double price, int source) {
        UMGameAgent.pay(money,item,amount,price,source);
    }

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }



}
