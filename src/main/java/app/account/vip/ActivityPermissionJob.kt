package app.account.vip

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.account.permission.request.PermissionRequester
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal fun activityPermissionJob(
    activity: FragmentActivity,
    liveData: MutableLiveData<Boolean>
) {
    PermissionRequester.requestPermissionsForActivity(activity) {
        // 在主线程回传授权结果
        MainScope().launch {
            liveData.value = it
        }
    }
}
