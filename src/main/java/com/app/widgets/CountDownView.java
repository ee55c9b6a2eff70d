package com.app.widgets;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The skip button of an ad: counts the seconds down, shows what is left and tells its listener each
 * second and when the time is up.
 */
public class CountDownView extends AppCompatTextView {
    private static final long DEFAULT_DURATION_MS = 5000L;

    public interface CountDownListener {
        void onTick();

        void onFinish();
    }

    private CountDownListener listener;
    private CountDownTimer timer;
    private long durationMs = DEFAULT_DURATION_MS;

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCountDownTimerListener(CountDownListener listener) {
        this.listener = listener;
    }

    public void setDuration(long durationMs) {
        this.durationMs = durationMs;
    }

    public void start() {
        stop();
        showSeconds(durationMs);
        timer = new CountDownTimer(durationMs, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                showSeconds(millisUntilFinished);
                if (listener != null) {
                    listener.onTick();
                }
            }

            @Override
            public void onFinish() {
                showSeconds(0);
                timer = null;
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void showSeconds(long millis) {
        setText(String.valueOf((millis + 999L) / 1000L));
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
