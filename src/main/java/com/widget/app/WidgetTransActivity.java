package com.widget.app;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.axh.mfsmxc.R;
import com.qq.e.base.IOutApp;

import app.sdk.common.base.util.Logger;
import app.base.sdk.core.util.TaskRunner;
import app.widget.WidgetManager;
import app.widget.core.util.WidgetLauncher;

public class WidgetTransActivity extends Activity implements IOutApp {
    private static final String TAG = "WidgetTransActivity";
    public int repeatCount = 5;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b17);
        Logger.log(TAG, "TransActivity  onCreate");
        Intent launchIntent = getIntent();
        String actionType = null;
        String launchType = null;
        String showType = null;
        String startType = null;
        if (launchIntent != null) {
            actionType = launchIntent.getStringExtra("actionType");
            launchType = launchIntent.getStringExtra("launchType");
            showType = launchIntent.getStringExtra("showType");
            startType = launchIntent.getStringExtra("startType");
        }
        WidgetLauncher.trackShow(this, actionType, launchType, showType, startType);
        LottieAnimationView animationView = findViewById(R.id.j0y);
        animationView.setImageAssetsFolder("images");
        animationView.setAnimation("hb_idle.json");
        int repeat = 1;
        // play count from the widget config, 5 when there is none
        int playCount = 5;
        if (WidgetManager.widgetConfig != null) {
            playCount = WidgetManager.widgetConfig.playCount;
        }

        if (playCount > 1) {
            repeatCount = playCount - 1;
            if (repeatCount <= 0) {
                repeatCount = 5;
            }
            repeat = (1000 * repeatCount) / 450;
        }
        animationView.setRepeatCount(repeat);
        animationView.playAnimation();


        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                Logger.log("WidgetManager", "onAnimationStart");

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Logger.log("WidgetManager", "onAnimationEnd");
                animationView.removeAllAnimatorListeners();
                animationView.setAnimation("hb_open.json");
                animationView.setRepeatCount(0);
                animationView.playAnimation();
                animationView.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(@NonNull Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(@NonNull Animator animation) {
                        try {
                            Logger.log("WidgetManager", "second onAnimationEnd");
                            Class toActivityClass = WidgetManager.mainClass;
                            if (toActivityClass == null) {
                                toActivityClass = Class.forName(WidgetManager.getActivityClassName(WidgetTransActivity.this, WidgetTransActivity.this.getPackageName()));
                            }
                            Intent intent = getIntent();
                            String actionType = intent.getStringExtra("actionType");
                            String launchType = intent.getStringExtra("launchType");
                            String showType = intent.getStringExtra("showType");
                            String widgetType = intent.getStringExtra("startType");
                            Intent mainIntent = new Intent(WidgetTransActivity.this, toActivityClass);
                            mainIntent.putExtra("actionType", actionType);
                            mainIntent.putExtra("launchType", launchType);
                            mainIntent.putExtra("showType", showType);
                            mainIntent.putExtra("startType", widgetType);
                            mainIntent.putExtra("mid_type", "redpack");
                            mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            WidgetLauncher.track(WidgetTransActivity.this, actionType, launchType, showType, widgetType);
                            startActivity(mainIntent);
                        } catch (Exception ignore) {
                        }
                        finish();
                    }

                    @Override
                    public void onAnimationCancel(@NonNull Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(@NonNull Animator animation) {

                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                Logger.log("WidgetManager", "onAnimationCancel");

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                Logger.log("WidgetManager", "onAnimationRepeat");

            }
        });
        TaskRunner.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    Logger.log(TAG, "TransActivity  onCreate");
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            }
        }, 2500L);
    }

    @Override
    public void onRestart(){
        super.onRestart();
        Logger.log("ad-manager", "TransActivity onRestart");
    }

    @Override
    public void onResume(){
        super.onResume();
        Logger.log("ad-manager", "TransActivity onResume");
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.log(TAG, "onNewIntent");
    }
}
