package zalviRen.IIIL1L1ill.ILiliLiI1

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ads.sdk.SdkManager
import app.config.settings.ConfigStore
import app.sdk.core.SdkController
import com.velraria.DeviceInfo

/** The start-up parameters: the device ids and ad SDK it starts, the SDK's ready state and the remote config values. */
object AppInitializer {

    private val params = Params()

    @JvmStatic
    fun getParams(): Params = params

    class Params {
        val liveData: MutableLiveData<Boolean>
            get() = SdkController.getReadyLiveData()

        fun getReadyLiveData(): LiveData<Boolean> = liveData

        fun init(context: Context) {
            DeviceInfo.initialize(context)
            SdkManager.instance().init()
        }

        /** The remote config value under [key], empty when none was delivered. */
        fun transformText(key: String): String = ConfigStore.getString(key)
    }
}
