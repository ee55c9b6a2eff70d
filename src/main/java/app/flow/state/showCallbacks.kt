/*
 * Builds a UiState whose content is a permission result. The request starts once the activity is
 * resumed, and each reported result goes into a LiveData that the state exposes as a Flow.
 */
package app.flow.state

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.ads.splash.PermissionHelper
import com.mv.bl.StringDecoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class showCallbacks(private val activity: FragmentActivity) :  () -> UiState {

    override fun invoke(): UiState {

        val permissionLiveData = MutableLiveData<Boolean>()

        // The request is tied to the activity's lifecycleScope, so it starts only after resume and
        // is cancelled on destroy.
        activity.lifecycleScope.launchWhenResumed {
            PermissionHelper.requestPermissionFlow(activity) { result ->
                launchSetValue(permissionLiveData, result)
            }
        }
        // Unlike the session factories, this passes -1L as loading duration, sets awaitFirstFrame
        // to true, and sets the extra final flag they leave at its default.
        return UiState(StringDecoder.decodeString(byteArrayOf(), 11), -1L, true, permissionLiveData.asFlow(), true)
    }
    private fun launchSetValue(
        data: MutableLiveData<Boolean>,
        value: Boolean
    ) {
        // Each result gets a new MainScope coroutine, so the LiveData is set on the main thread
        // even if the callback arrives elsewhere.
        MainScope().launch {
            data.value = value
        }
    }
}
