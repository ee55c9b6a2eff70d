/*
 * Builds a state whose flow emits the activity's permission result, starting the request only once
 * the activity is resumed.
 */
package app.account.vip

import app.flow.state.UiState as CountdownState
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.lur.obf.hBslf

internal fun activityPermissionState(
    activity: FragmentActivity,
): CountdownState {
    val liveData = MutableLiveData<Boolean>()
    activity.lifecycleScope.launchWhenResumed {
        activityPermissionJob(activity, liveData)
    }
    // The LiveData starts with no value, so the flow emits nothing until the job sets one.
    return CountdownState(
        hBslf.ooooo0(byteArrayOf(), 74),
        -1L, true,
        liveData.asFlow(),
        true,
    )
}
