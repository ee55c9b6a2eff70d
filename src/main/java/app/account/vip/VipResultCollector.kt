package app.account.vip

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.wallpaper.live.state.AdEventReporter as UserSession

/**
 * Forwards a non-null session result to [data] and detaches the session from [act].
 */
internal fun forwardResult(data: MutableLiveData<Boolean>, act: FragmentActivity, b: Boolean?) {
    b?.let {
        data.value = it
        UserSession.resetLiveData()
    }
}
