package app.account.notification

import androidx.core.app.NotificationManagerCompat
import app.crypto.aes.AppHolder

object PermissionUtils {

    /** 应用的通知是否允许显示 */
    fun hasNotificationsPermission(): Boolean =
        NotificationManagerCompat.from(AppHolder.getContext()).areNotificationsEnabled()
}
