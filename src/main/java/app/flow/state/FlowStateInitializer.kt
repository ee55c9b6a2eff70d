/*
 * Builds the starting UiState for a FragmentActivity and starts a permission check whose results
 * reach the state through a LiveData exposed as a flow.
 */
package app.flow.state

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.mv.bl.ByteStringDecoder

class FlowStateInitializer(private val activity: FragmentActivity, private val adInfo: CountdownController) :
    Function0<UiState> {
    override fun invoke(): UiState {
        val mutableLiveData = MutableLiveData<Boolean>()
        // The check waits until the activity is resumed, so the state is returned first, and its
        // flow emits only values set on mutableLiveData later.
        activity.lifecycleScope.launchWhenResumed {
            adInfo.permissionCheck(
                mutableLiveData,
                adInfo,
                activity
            )
        }
        // The arguments go in order to message, loadingDuration (-1), awaitFirstFrame (true),
        // contentFlow and loading (false).
        return UiState(
            ByteStringDecoder.decode(byteArrayOf(), 145),
            -1L,
            true,
            mutableLiveData.asFlow(),
            false
        )
    }
}
