/*
 * Answers AppInfoProvider queries from the running application. Channel, app id, user token and
 * model come from manifest meta-data with a decoded fallback, while version, label, package name
 * and launch count come from PackageUtils, AppContext and InfoCache. Each getter re-reads its
 * source on every call, and this class keeps no state.
 */
package app.client.main.feature.device

import app.codec.strings.encoded.runtime.StringCipher
import app.cache.MetaDataReader
import app.cache.PackageUtils
import app.ui.base.AppContext
import app.analytics.net.InfoCache
import app.platform.appinfo.api.AppInfoProvider
import com.mv.bl.StringDecoder
import com.stringcodec.StringConverter

// Values read from the manifest meta-data fall back to a built-in default when missing.
abstract class AppInfoBase : AppInfoProvider {

    /**
     * Only a null from getMetaData selects the fallback, so an empty manifest value is returned
     * unchanged.
     */
    override fun getChannel(): String = MetaDataReader.getMetaData(AppContext.getApplication(), StringCipher.decodeString(byteArrayOf(), 73), StringCipher.decodeString(byteArrayOf(), 227))
        ?: StringDecoder.decodeString(byteArrayOf(), 193)
    override fun getAppVersion(): String = PackageUtils.getCurrentVersionName(AppContext.getApplication())
    override fun getAppName(): String = PackageUtils.getCurrentAppLabel(AppContext.getApplication()).toString()
    override fun getAppId(): String = MetaDataReader.getMetaData(AppContext.getApplication(), StringCipher.decodeString(byteArrayOf(), 186), StringCipher.decodeString(byteArrayOf(), 152))
        ?: StringCipher.decodeString(byteArrayOf(), 50)
    /**
     * The launch count comes from the shared InfoCache session counter at call time, not from the
     * manifest.
     */
    override fun getLaunchCount(): Int = InfoCache.getInstance().getSessionCount()
    override fun getUserToken(): String = MetaDataReader.getMetaData(AppContext.getApplication(), StringDecoder.decodeString(byteArrayOf(), 201), StringDecoder.decodeString(byteArrayOf(), 3))
        ?: StringCipher.decodeString(byteArrayOf(), 183)
    override fun getModel(): String = MetaDataReader.getMetaData(AppContext.getApplication(), StringCipher.decodeString(byteArrayOf(), 11), StringCipher.decodeString(byteArrayOf(), 37))
        ?: StringDecoder.decodeString(byteArrayOf(), 83)
    override fun getPackageName(): String = AppContext.getApplication().packageName
    override fun transform(value: String): String = StringConverter.transform(value, "")
}
