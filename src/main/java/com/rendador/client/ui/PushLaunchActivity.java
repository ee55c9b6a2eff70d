package com.rendador.client.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import cn.jpush.android.api.JPushInterface;

import com.mv.bl.StringDecoder;

import app.push.service.JPushService;
import app.log.internal.ListenerHolder;
import app.log.internal.AppLogger;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * 上报极光推送的唤醒数据后关闭自身。
 */
public final class PushLaunchActivity extends FragmentActivity {

    private final void reportAndFinish() {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            Bundle extras = this.getIntent().getExtras();
            JPushInterface.reportWakedData(this.getApplicationContext(), extras, 8);
            ListenerHolder.getInstance().recordEvent(JPushService.getServiceName(), app.codec.strings.StringDecoder.decodeString(new byte[]{}, 104));
            AppLogger.infoWithDefaults(AppLogger.INSTANCE, JPushService.INSTANCE.getLogTag(), StringDecoder.decodeString(new byte[]{}, 128), null, 4, null);
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(e);
        }

        Throwable throwable = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (throwable != null) {
            AppLogger logger = AppLogger.INSTANCE;
            String tag = JPushService.INSTANCE.getLogTag();
            String message = app.codec.strings.StringDecoder.decodeString(new byte[]{}, 195);
            logger.debug(tag, message, throwable);
        }

        try {
            Result.Companion companion = Result.Companion;
            this.finish();
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            ResultKt.createFailure(e);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.reportAndFinish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        this.reportAndFinish();
    }
}
