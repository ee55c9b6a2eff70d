package com.adsdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.mv.bridge.StringDecoder;

import ad.bridge.AdItem;
import ad.bridge.AdLayerManager;
import ad.bridge.AdManager;
import ad.bridge.ReportData;
import app.ads.sdk.SdkManager;

/**
 * 原生层要求单独开页展示的广告：以本页为宿主打开，广告关掉后本页随之结束
 */
public class AdActivity extends Activity {
    /** 与 AdSdkFacade.openAdActivity 放入参数时用的键相同 */
    public static final String EXTRA_AD = StringDecoder.decryptToString(new byte[]{}, 75);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        SdkManager.instance().setActivity(this);
        String params = getIntent().getStringExtra(EXTRA_AD);
        AdItem item = AdLayerManager.getInstance().parseAdFromString(params);
        if (item == null) {
            finish();
            return;
        }
        AdManager.getManager().addListener(item, new AdManager.AdListener() {
            @Override
            public void onAdEvent(AdItem ad, ReportData error) {
            }

            @Override
            public void onAdShown(AdItem ad) {
            }

            @Override
            public void onAdError(ReportData error) {
                finish();
            }

            @Override
            public void onAdResumed(AdItem ad) {
            }

            @Override
            public void onAdDestroyed(AdItem ad) {
                finish();
            }

            @Override
            public void onAdHidden(AdItem ad) {
                finish();
            }
        });
        AdLayerManager.getInstance().openAdByTags(params);
    }
}
