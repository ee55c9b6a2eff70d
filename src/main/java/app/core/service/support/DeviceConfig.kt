package app.core.service.support

import app.api.ConsentFlag

/** Told the time the user agreed to the privacy terms: from then on the app counts the consent as given. */
object DeviceConfig {
    @JvmStatic
    fun setDelay(time: Long) {
        ConsentFlag.INSTANCE.setEnabled(time > 0)
    }
}
