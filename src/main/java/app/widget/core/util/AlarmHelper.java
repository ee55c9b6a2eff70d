package app.widget.core.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * 定时器：到时间再启动小组件的提醒服务
 */
public class AlarmHelper {
    private static final String ALERT_SERVICE = "com.widget.app.AlertService";

    private final Context context;

    private AlarmHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AlarmHelper get(Context context) {
        return new AlarmHelper(context);
    }

    /** interval 毫秒后启动提醒服务 */
    public void set(long interval) {
        Intent intent = new Intent().setComponent(new ComponentName(context, ALERT_SERVICE));
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, pendingIntent);
    }
}
