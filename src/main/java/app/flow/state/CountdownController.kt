package app.flow.state

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.Analytics
import app.core.sdk.base.data.session.SessionRepository
import app.ads.splash.PermissionHelper
import app.core.security.RootDetector
import zalviRen.IIIL1L1ill.ILiliLiI1.AppInitializer
import app.wallpaper.live.state.AdEventReporter as WallpaperStatus
import app.util.text.codec.impl.TextDecoder
import com.mv.bl.StringDecoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class CountdownController {

    companion object {
        private fun publishResult(navigate: MutableLiveData<Boolean>, activity: FragmentActivity, setWallpaper: Boolean?) {
            if (setWallpaper != null) {
                navigate.value = setWallpaper
                WallpaperStatus.resetLiveData()
            }
        }

        private fun ignoreResult(it: Boolean) {}

        private fun launchSetTrue(navigate: MutableLiveData<Boolean>, it: Boolean) {
            MainScope().launch {
                navigate.value = true
            }
        }
    }

    class FixedDelayLiveDataProvider: () -> UiState {
        override fun invoke(): UiState {
            return UiState(StringDecoder.decodeString(byteArrayOf(),115), 5000, false,
                AppInitializer.getParams().liveData.asFlow()
            )
        }
    }

    class TimedLiveDataProvider(private val activity: FragmentActivity, private val controller: CountdownController) : () -> UiState {
        override fun invoke(): UiState {
            val navigate = MutableLiveData<Boolean>()

            val entry = activity.intent.getStringExtra(StringDecoder.decodeString(byteArrayOf(),67)).orEmpty()
            val delta = System.currentTimeMillis() - controller.startTime

            val idleLimit = (AppInitializer.getParams().transformText(TextDecoder.decode(byteArrayOf(),23)).toIntOrNull() ?: 10) * 1000L

            // Remaining wait until the limit; none once it has passed or when an entry was handed in
            val delayMs: Long = if (idleLimit > delta && entry.isEmpty()) idleLimit - delta else 0

            Analytics.logEventDirect(StringDecoder.decodeString(byteArrayOf(),104), mapOf(
                TextDecoder.decode(byteArrayOf(),242) to StringDecoder.decodeString(byteArrayOf(),18),
                StringDecoder.decodeString(byteArrayOf(),191) to entry,
                StringDecoder.decodeString(byteArrayOf(),177) to delta.toString(),
                StringDecoder.decodeString(byteArrayOf(),16) to delayMs.toString()
            ))

            activity.lifecycleScope.launchWhenResumed {
                PermissionRequestCoroutine(controller, entry, delayMs, activity, navigate).run() }

            return UiState(StringDecoder.decodeString(byteArrayOf(),102), -1, true,
                navigate.asFlow())
        }
    }

    class FragmentLiveDataProvider(private val fragment: Fragment, private val controller: CountdownController) : () -> UiState {
        override fun invoke(): UiState {
            val navigate = MutableLiveData<Boolean>()
            fragment.lifecycleScope.launchWhenResumed {
                controller.logger.warn(StringDecoder.decodeString(byteArrayOf(),45) + SessionRepository.getInstance().getSettings()?.isShowPermission())
                PermissionHelper.requestPermissions(fragment, {
                    ignoreResult(it)
                }) {
                    launchSetTrue(navigate, it)
                }
            }
            return UiState(StringDecoder.decodeString(byteArrayOf(),132), -1, true,
                navigate.asFlow())
        }
    }

    private fun permissionCheck(navigate: MutableLiveData<Boolean>, controller: CountdownController, activity: FragmentActivity) {
        if (!RootDetector.instance.passesSecureCheck()) {
            navigate.value = true
        } else {
            val data = SessionRepository.getInstance().getSettings()?.showWallpaper
            if (data != TextDecoder.decode(byteArrayOf(),231)) {
                controller.logger.verbose(StringDecoder.decodeString(byteArrayOf(),186))
                navigate.value = true
            } else {
                MainScope().launch {
                    val status = WallpaperStatus
                    status.openWallpaperPicker(activity)
                    val result = status.getSetState()
                    result.observe(activity, { setWallpaper ->
                        publishResult(navigate, activity, setWallpaper)
                    })
                }
            }
        }
    }
}
