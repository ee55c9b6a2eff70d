/*
 * Builds a CountdownState whose flow is backed by a LiveData that a resumed-lifecycle coroutine
 * fills in. If the settings switch is off, or the user's showWallpaper value does not match the
 * decoded marker, the result is set to true at once. Otherwise the wallpaper picker opens, and its
 * set-state LiveData passes the first non-null result on through forwardResult.
 */
package app.account.vip

import app.flow.state.UiState as CountdownState
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.data.remote.config.settings.BottomSheet as AccountSettings
import app.wallpaper.live.state.AdEventReporter as UserSession
import app.common.text.codec.impl.StringCodec
import app.core.sdk.base.data.session.SessionRepository as LoggedInUser
import com.lur.obf.StringDecoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Builds a countdown state that completes once the session result is known. */
class VipFlowFactory(
    private val activity: FragmentActivity,
    private val countdown: Countdown
) : () -> CountdownState {
    override fun invoke(): CountdownState {
        val res = MutableLiveData<Boolean>()
        val act = activity

        // The block runs only while the activity is resumed, so res stays unset until then and the
        // returned flow emits nothing before that.
        act.lifecycleScope.launchWhenResumed {
            if (AccountSettings.isEnabled) {
                val user = LoggedInUser.getInstance().getSettings()
                if (user?.showWallpaper == StringDecoder.decode(byteArrayOf(), 170)) {
                    MainScope().launch {
                        val session = UserSession.apply { openWallpaperPicker(act) }
                        session.getSetState().observe(act) { forwardResult(res, act, it) }
                    }
                    // Returning here skips the true assignment below and leaves res to be set by
                    // the observer.
                    return@launchWhenResumed
                }
                countdown.logger.info(StringCodec.decode(byteArrayOf(), 131))
                res.value = true
            } else {
                res.value = true
            }
        }

        return CountdownState(
            StringDecoder.decode(byteArrayOf(), 10),
            -1L,
            true,
            res.asFlow()
        )
    }
}
