package app.ads.splash

import androidx.fragment.app.FragmentActivity
import app.codec.strings.text.cipher.StringDecoder
import app.data.dao.KvStore
import app.launcher.ActivityLauncher
import app.auth.credentials.AdFilter
import app.resource.Consumer2
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.Analytics
import com.mv.bl.StringCodec
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object PermissionHelper {
    suspend fun delayedNavigate(
        delay: Long,
        activity: FragmentActivity,
        consumer: Consumer2<Boolean>,
        consumer2: Consumer2<Boolean>
    ) {
        kotlinx.coroutines.delay(delay)
        MainScope().launch {
            ActivityLauncher.launchUrlDefault(
                activity,
                StringCodec.decode(byteArrayOf(), 79)
            ) { adResult ->
                navigateByChoice(activity, delay, consumer, consumer2, adResult)
            }
        }
    }

    private fun navigateByChoice(
        activity: FragmentActivity,
        delay: Long,
        consumer: Consumer2<Boolean>,
        consumer2: Consumer2<Boolean>,
        adFilter: AdFilter?
    ) {
        val logger = getLogger()
        logger.log(StringDecoder.decodeString(byteArrayOf(), 217) + adFilter)

        when (adFilter) {
            // Only an event is tracked; no navigation follows.
            AdFilter.SKIPPED -> Analytics.logEventDirect(
                StringDecoder.decodeString(byteArrayOf(), 165),
                mapOf(StringCodec.decode(byteArrayOf(), 20) to StringCodec.decode(byteArrayOf(), 125))
            )

            AdFilter.PRIMARY, AdFilter.FALLBACK -> requestAndHandle(activity, delay, consumer, consumer2)
            else -> {}
        }
    }

    internal class ResultCallback(private val successCallback: Consumer2<Boolean>) : (Boolean) -> Unit {
        fun handleResult(result: Boolean) {
            Analytics.logEventDirect(
                StringDecoder.decodeString(byteArrayOf(), 50),
                mapOf(StringCodec.decode(byteArrayOf(), 91) to StringCodec.decode(byteArrayOf(), 87))
            )
            KvStore.putBoolean(StringDecoder.decodeString(byteArrayOf(), 244), true)
            successCallback.accept(result)
        }

        override fun invoke(p1: Boolean) {
            handleResult(p1)
        }
    }
}
