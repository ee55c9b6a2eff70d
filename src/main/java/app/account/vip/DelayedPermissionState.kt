/*
 * Logs an analytics event, then starts the delayed permission job once the fragment is resumed and
 * returns a state whose flow follows that job's result.
 */
package app.account.vip

import app.flow.state.UiState as CountdownState
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.Analytics
import com.lur.obf.hBslf
import oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0

internal fun delayedPermissionState(
    context: Fragment,
    vipCountdownViewModel: Countdown
): CountdownState {
    Analytics.logEventDirect(hBslf.ooooo0(byteArrayOf(), 142), mapOf(
        ooooo0.ooooo0(byteArrayOf(), 79) to hBslf.ooooo0(byteArrayOf(), 49),
    ))
    val deferredPermission = MutableLiveData<Boolean>()
    // If the fragment leaves the resumed state, the job pauses until the fragment is resumed
    // again.
    context.lifecycleScope.launchWhenResumed {
        vipCountdownViewModel.delayedPermissionJob(deferredPermission, activity = context)
    }
    // Unlike the activity variant, this call leaves the fifth argument at its default.
    return CountdownState(
        hBslf.ooooo0(byteArrayOf(), 137),
        -1L, true,
        deferredPermission.asFlow()
    )
}
