package app.account.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings

object NotificationSettings {

    /** 打开本应用的通知设置页 */
    fun appNotificationChannelSettingsPage(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
