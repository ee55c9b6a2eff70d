/*
 * Creates a state whose flow emits the permission request outcome, launching the request once the
 * fragment is resumed; the emitted value is always true.
 */
package app.account.vip

import app.flow.state.UiState as CountdownState
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0

internal fun permissionRequestState(
    context: Fragment,
    vipCountdownViewModel: Countdown
): CountdownState {
    // There is no initial value, so the flow stays silent until postGranted runs.
    val liveData = MutableLiveData<Boolean>()
    context.lifecycleScope.launchWhenResumed {
        vipCountdownViewModel.permissionRequestJob(context, liveData)
    }
    return CountdownState(
        ooooo0.ooooo0(byteArrayOf(), 239),
        -1L, true,
        liveData.asFlow(),
    )
}
