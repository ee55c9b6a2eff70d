/*
 * Checks notification permission and a session setting, may open the notification channel settings
 * page, and then marks the deferred permission as true.
 */
package app.account.vip

import android.os.Build
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.account.notification.PermissionUtils
import app.account.settings.NotificationSettings
import app.core.sdk.base.data.session.SessionRepository as Account
import com.lur.obf.hBslf
import kotlinx.coroutines.delay
import oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0

internal suspend fun Countdown.delayedPermissionJob(
    deferredPermission: MutableLiveData<Boolean>,
    activity: Fragment
) {
    // Without notification permission only a warning is logged, and the settings page is not
    // opened.
    if (!PermissionUtils.hasNotificationsPermission()) {
        logger.warn(ooooo0.ooooo0(byteArrayOf(), 142))
    } else {
        if (Account.getInstance().getSettings()?.showWidget == ooooo0.ooooo0(byteArrayOf(), 16)) {
            // Below API level O no page opens and there is no delay.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 打开通知渠道设置页后稍等再继续
                NotificationSettings.appNotificationChannelSettingsPage(activity.requireContext())
                delay(2000L)
            }
        } else {
            logger.warn(hBslf.ooooo0(byteArrayOf(), 195))
        }
    }
    // This runs on every path, so the flow always emits true.
    deferredPermission.value = true
}
