/*
 * Runs the permission request flow for the activity and publishes its Boolean result into the
 * given LiveData.
 */
package app.account.vip

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.ads.splash.PermissionHelper as PermissionRequester
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal fun activityPermissionJob(
    activity: FragmentActivity,
    liveData: MutableLiveData<Boolean>
) {
    PermissionRequester.requestPermissionFlow(activity) {
        // 在主线程回传授权结果
        MainScope().launch {
            // Setting value directly needs the main thread, hence the MainScope launch.
            liveData.value = it
        }
    }
}
