/*
 * Answers AppInfoBase's device, channel and network queries from DeviceInfo, behind a one-time
 * initialization flag. init must run first: it stores the context, sends an Analytics message,
 * initializes the AppInitializer params and registers two listeners. Before that, getDeviceId,
 * getOaid, getBrand and getDeviceIdFallback log a debug message and return a fixed decoded value
 * instead of querying DeviceInfo. The SDK info listener fills the cached ids that getSdkVersion
 * and getSerialNumber return, and both listeners can post into readyLiveData, exposed through
 * privacyAgreed.
 */
package app.platform.device.identity

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.codec.strings.text.decoder.StringDecoder
import app.main.feature.core.RouteStore
import app.feature.core.common.playlist.PlaylistProvider
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.Analytics
import app.client.main.feature.device.AppInfoBase
import app.logging.facade.LogManager
import zalviRen.IIIL1L1ill.ILiliLiI1.AppInitializer
import app.user.session.UserSessionStore
import app.analytics.EventHub
import app.ads.sdk.SdkManager
import com.velraria.DeviceInfo
import com.mv.bl.BytesDecoder
import java.util.concurrent.atomic.AtomicBoolean

class DeviceIdentity : AppInfoBase() {

    companion object {
        @JvmField
        val logTag = StringDecoder.decodeString(byteArrayOf(), 100)
        @JvmField
        val channelKey = BytesDecoder.decode(byteArrayOf(), 18)
    }

    /**
     * Set once by init; the guarded getters read it to decide whether DeviceInfo may be queried
     * yet.
     */
    private val initialized = AtomicBoolean(false)
    private val readyLiveData = MutableLiveData<Boolean>()
    private var appContext: Context? = null
    /**
     * Empty until the SDK info listener first fires, then DeviceInfo.getPhoneId or empty if that
     * is null; getSdkVersion returns it.
     */
    private var cachedDeviceId: String = ""
    /**
     * Filled from DeviceInfo.getSerialNumber in the same listener; getSerialNumber returns it,
     * empty before the first callback.
     */
    private var cachedOaid: String = ""

    override fun init(context: Context) {
        // Only the first caller wins the compareAndSet, so repeated or concurrent init calls
        // cannot register the listeners twice.
        if (!initialized.compareAndSet(false, true)) return
        appContext = context
        Analytics.sendMessage(BytesDecoder.decode(byteArrayOf(), 74))
        val adsInfo = AppInitializer.getParams()
        adsInfo.init(context)
        // Listeners are registered last, after the AppInitializer params have been initialized
        // with the context.
        registerListeners()
    }

    override fun setChannel(channel: String) {
        SdkManager.instance().updateChannel(channel)
    }

    override fun setDebugLevel(level: Int) {
        EventHub.getInstance().setActiveFlag(level)
    }

    override fun clearCache() {
        EventHub.getInstance().init()
    }

    override fun getDeviceId(): String {
        if (!initialized.get()) {
            LogManager.logDebugTagged(StringDecoder.decodeString(byteArrayOf(), 32),
                    BytesDecoder.decode(byteArrayOf(), 222))
            return StringDecoder.decodeString(byteArrayOf(), 76)
        }
        return DeviceInfo.getDeviceIdentifier() ?: ""
    }

    override fun getOaid(): String {
        if (!initialized.get()) {
            LogManager.logDebugTagged(StringDecoder.decodeString(byteArrayOf(), 213),
                    StringDecoder.decodeString(byteArrayOf(), 248))
            return BytesDecoder.decode(byteArrayOf(), 22)
        }
        return DeviceInfo.getDeviceSerial()
    }

    override fun getChannel(): String {
        return DeviceInfo.getDeviceId2()
    }

    override fun getBrand(): String {
        if (!initialized.get()) {
            LogManager.logDebugTagged(BytesDecoder.decode(byteArrayOf(), 234),
                    StringDecoder.decodeString(byteArrayOf(), 242))
            return BytesDecoder.decode(byteArrayOf(), 66)
        }
        return DeviceInfo.getDeviceId()
    }

    override fun getDeviceIdFallback(): String {
        if (!initialized.get()) {
            LogManager.logDebugTagged(BytesDecoder.decode(byteArrayOf(), 227),
                    BytesDecoder.decode(byteArrayOf(), 191))
            return BytesDecoder.decode(byteArrayOf(), 104)
        }
        // Starting empty means a thrown exception below leaves hash empty and the return falls
        // through to getDeviceId.
        var hash: String? = ""
        try {
            hash = DeviceInfo.getDeviceHash()
        } catch (e: Exception) {
        }
        // Returns the hash when it is non-null and non-empty, otherwise DeviceInfo.getDeviceId.
        return if (!hash.isNullOrEmpty()) hash else DeviceInfo.getDeviceId()
    }

    override fun getSerialNumber(): String {
        return cachedOaid
    }

    override fun getProcessName(): String {
        return DeviceInfo.getOrCreateKey()
    }

    override fun getSdkVersion(): String {
        return cachedDeviceId
    }

    override fun getNetworkType(): Int {
        return DeviceInfo.getNetworkType()
    }

    override fun release() {}

    override fun observeLoading(): LiveData<Boolean> {
        // Loading state comes from the AppInitializer params, not from this class's readyLiveData.
        return AppInitializer.getParams().getReadyLiveData()
    }

    override fun privacyAgreed(): MutableLiveData<Boolean> {
        return readyLiveData
    }

    private fun registerListeners() {
        // Refreshes the cached ids whenever the SDK reports new info and publishes whether they are usable
        SdkManager.instance().addInfoListener { _, _ ->
            cachedDeviceId = DeviceInfo.getPhoneId() ?: ""
            cachedOaid = DeviceInfo.getSerialNumber() ?: ""

            // The id counts as valid only when it is non-empty and differs from both decoded
            // values.
            val isValid = cachedDeviceId.isNotEmpty()
                    && cachedDeviceId != BytesDecoder.decode(byteArrayOf(), 89)
                    && cachedDeviceId != BytesDecoder.decode(byteArrayOf(), 152)

            LogManager.logWarn(BytesDecoder.decode(byteArrayOf(), 113)
                    + cachedDeviceId + BytesDecoder.decode(byteArrayOf(), 231) + cachedOaid
                    + BytesDecoder.decode(byteArrayOf(), 94) + isValid)

            // Posts only while the value is unset or false, so once true, later callbacks from
            // either listener cannot overwrite it.
            if (privacyAgreed().value == null || privacyAgreed().value == false) {
                privacyAgreed().postValue(isValid)
            }

            // A null route result skips selectTrack; a non-null result that is not a
            // PlaylistProvider makes the cast throw.
            val destination = RouteStore
                    .navigateTo(BytesDecoder.decode(byteArrayOf(), 107)) as PlaylistProvider?
            if (destination != null) {
                destination.selectTrack(cachedDeviceId)
            }
            Analytics.logEventDirect(BytesDecoder.decode(byteArrayOf(), 81),
                    hashMapOf(StringDecoder.decodeString(byteArrayOf(), 221) to cachedDeviceId,
                            BytesDecoder.decode(byteArrayOf(), 247) to isValid.toString()))
        }

        // observeForever has no lifecycle owner, and this class never removes the observer.
        UserSessionStore.getUserData().observeForever { username ->
            val result = UserSessionStore.isDefaultAccount(username)
            LogManager.logWarn(BytesDecoder.decode(byteArrayOf(), 113)
                    + result.toString())
            // Same guard as the SDK listener, here posting whether the username is the default
            // account.
            if (privacyAgreed().value == null || privacyAgreed().value == false) {
                privacyAgreed().postValue(result)
            }
        }
    }

    override fun registerActivity(activity: Activity) {}
    override fun resumeActivity(activity: Activity) {}
    override fun pauseActivity(activity: Activity) {}
}
