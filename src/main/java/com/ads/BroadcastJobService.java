package com.ads;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mv.bl.StringDecoder;

import app.codec.strings.text.decode.TextDecoder;

public class BroadcastJobService extends JobService {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        return START_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters parameters) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Bundle extras = parameters.getTransientExtras();
            Intent broadcaster = (Intent)extras.getParcelable(StringDecoder.decodeString(new byte[]{}, 75));
            if(broadcaster != null) {
                Intent intent = new Intent(TextDecoder.decodeString(new byte[]{}, 98));
                intent.putExtra(TextDecoder.decodeString(new byte[]{}, 85), broadcaster);
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters parameters) {
        return false;
    }
}
