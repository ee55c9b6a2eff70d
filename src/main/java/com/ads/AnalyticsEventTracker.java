package com.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.analytics.AnalyticsProvider;
import app.config.remote2.ReportManager;

import java.util.HashMap;

public class AnalyticsEventTracker extends AnalyticsProvider {

    @Override
    public boolean init(Context context) {
        return true;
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

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void event(Context context, String category) {
        event(context, category, "");
    }

    @Override
    public void event(Context context, String category, String action) {
        try {
            HashMap<String, String> pairs = new HashMap<>();
            if (!TextUtils.isEmpty(action)) {
                pairs.put(category, action);
            }
            event(context, category, pairs);
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    public void event(Context context, String category, HashMap<String, String> pairs) {
        ReportManager.getInstance().saveEvent(category, pairs);
    }

    @Override
    public void pay(double USD, double orderID, int paymentType) {

    }

    @Override
    public void pay(double USD, String orderID, int paymentType, double credits, int type) {

    }
}
