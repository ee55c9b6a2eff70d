package app.feature.main.control.consent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ConsentFlag

/** 隐私协议的同意状态 */
class ConsentManager private constructor() {

    private val consent = MutableLiveData(ConsentFlag.INSTANCE.enabled)

    fun consentLiveData(): LiveData<Boolean> = consent

    companion object {
        @JvmStatic
        val instance: ConsentManager by lazy { ConsentManager() }
    }
}
