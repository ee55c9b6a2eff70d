/*
 * Shows a small non-modal message window pinned to the top of the screen, and closes it on a
 * button tap or on any touch outside the window. onCreate reads a layout mode from NoticeConfig,
 * which serves both as the requested orientation and as the choice between a full-width layout and
 * one shifted down by the status bar height. The window attributes are set before super.onCreate
 * and setContentView. The message comes from an intent extra, and a boolean is saved to PrefsStore
 * once the message is shown.
 */
package com.app.bridge;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.axh.mfsmxc.R;
import com.mv.bl.StringCodec;

import app.codec.text.strings.decode.StringDecoder;
import app.config3.NoticeConfig;
import app.display.DisplayUtils;
import app.util3.PrefsStore;
import app.util3.LogHelper;

public class PromptActivity extends Activity {

    public String message;
    public TextView messageView;

    /**
     * Looks up a system dimension resource by name and returns its pixel size. It returns 0 if the
     * lookup yields no id, and 30 dp converted to pixels if the lookup throws.
     */
    public int getStatusBarHeight() {
        int result = 0;
        try {
            int resourceId = getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 135),
                    StringCodec.decode(new byte[]{}, 66),
                    StringDecoder.decode(new byte[]{}, 149));
            if (resourceId > 0) {
                result = getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            result = DisplayUtils.dpToPx(this, 30);
        }
        return result;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        int targetSdkVersion = getApplicationInfo().targetSdkVersion;

        // Android 8.0/8.1 上 targetSdkVersion >= 28 时不设置屏幕方向

        int constant = NoticeConfig.getInstance().getLayoutMode();

        // The same mode value is passed to setRequestedOrientation here and is later compared with
        // 0 to pick the layout.
        if (targetSdkVersion >= 28 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            LogHelper.debug(StringCodec.decode(new byte[]{}, 87), StringCodec.decode(new byte[]{}, 170));
        } else {
            setRequestedOrientation(constant);
        }

        // These raw values are FLAG_NOT_TOUCH_MODAL and FLAG_WATCH_OUTSIDE_TOUCH. Touches outside
        // the window pass through to the windows behind it, and the activity receives
        // ACTION_OUTSIDE, which onTouchEvent uses to finish.
        getWindow().setFlags(32, 32);
        getWindow().setFlags(262144, 262144);

        // 居顶部
        Window window = getWindow();
        View view = window.getDecorView();
        view.setPadding(0, 0, 0, 0);
        // The attributes are edited on this LayoutParams object and only take effect once they are
        // written back with setAttributes below.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP;
        lp.horizontalMargin = 0f;

        int ply = 0;
        // 模式为0时宽度填充，否则下移状态栏高度
        if (constant == 0) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.verticalMargin = 0f;
        } else {
            ply = getStatusBarHeight();
        }

        // Vertical offset from the top gravity: 0 in full-width mode, otherwise the status bar
        // height, e.g. 72 px keeps the window just below the bar.
        lp.y = ply;
        window.setAttributes(lp);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.apw);

        findViewById(R.id.tgo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The extra is read without a default, so a missing extra leaves message null before
        // setText.
        message = getIntent().getStringExtra(StringCodec.decode(new byte[]{}, 77));
        messageView = (TextView) findViewById(R.id.ak_);

        // 模式为0时调整消息样式
        if (constant == 0) {
            LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 65), StringCodec.decode(new byte[]{}, 116));
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            messageView.setGravity(Gravity.LEFT);
            // In full-width mode the layout params from the layout file are replaced with 10 dp
            // side margins and a 2 dp top margin, using RelativeLayout params for the message
            // view.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = DisplayUtils.dpToPx(this, (float) 10);
            layoutParams.rightMargin = DisplayUtils.dpToPx(this, (float) 10);
            layoutParams.topMargin = DisplayUtils.dpToPx(this, (float) 2);
            messageView.setLayoutParams(layoutParams);
        }

        messageView.setText(message);
        // Stores true under a PrefsStore key each time the prompt is created, after the message
        // has been set.
        PrefsStore.saveBoolean(StringDecoder.decode(new byte[]{}, 105), StringCodec.decode(new byte[]{}, 119), true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_OUTSIDE only arrives because of the watch-outside flag set in onCreate.
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            //点击窗口外部区域时结束
            finish();
            return true;
        }
        return super.onTouchEvent(event);
    }


}
