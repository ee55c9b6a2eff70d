package app.platform.kit.state

import androidx.lifecycle.LiveData
import app.sdk.core.SdkController

/** 应用状态：SDK 是否已就绪 */
class AppState private constructor() {

    fun getStatus(): LiveData<Boolean> = SdkController.getReadyLiveData()

    companion object {
        private val sharedInstance by lazy { AppState() }

        @JvmStatic
        fun getInstance(): AppState = sharedInstance
    }
}
