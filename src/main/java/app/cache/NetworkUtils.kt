/*
 * Answers connectivity questions for the app by asking the system's connectivity services. On
 * Android Q and later it checks the transports of the active network; on older versions it falls
 * back to the older NetworkInfo path. isOnline, isWifiConnected and isMobileDataConnected share
 * one pattern: get the manager through getConnectivityManager, branch on SDK level, and turn any
 * exception into false. getNetworkType2 builds on the first two and asks the telephony service
 * only after ruling out offline and Wi‑Fi. getWifiSsid likewise runs only after isWifiConnected
 * confirms Wi‑Fi. No state is kept between calls.
 */
package app.cache

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager

import androidx.core.content.ContextCompat

import com.mv.bl.StringDecoder

object NetworkUtils {
    /**
     * Codes returned by getNetworkType2; they start at 1, so a zero value matches none of them.
     */
    const val NETWORK_NONE = 1
    const val NETWORK_2G = 2
    const val NETWORK_3G = 3
    const val NETWORK_4G = 4
    const val NETWORK_5G = 5
    const val NETWORK_WIFI = 6
    const val NETWORK_UNKNOWN = 7


    /**
     * Uses the NetworkInfo path on every API level and never reads NetworkCapabilities; a missing
     * service or a missing active network ends early with false through the elvis returns.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val connectivityManager =
            ContextCompat.getSystemService(context, ConnectivityManager::class.java)
                ?: return false
        val activeNetwork =
            connectivityManager.activeNetworkInfo
                ?: return false

        return activeNetwork.isConnected
    }

    /**
     * Проверяет, есть ли на устройстве активное сетевое подключение,
     * которое можно использовать (мобильная сеть, Wi‑Fi, Ethernet).
     */
    fun isOnline(context: Context): Boolean {
        return try {
            val cm = getConnectivityManager(context)

            // From Q onward only cellular, Wi‑Fi or Ethernet transports count as online; a null
            // network gives null capabilities, which the trailing elvis turns into false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val network = cm.activeNetwork
                val caps = cm.getNetworkCapabilities(network)
                caps?.let {
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                } ?: false
            } else {
                @Suppress("DEPRECATION")
                val info = cm.activeNetworkInfo
                info != null && info.isConnected
            }
        } catch (e: Exception) {
            // Any exception from the service lookup or the queries is printed and reported as
            // offline.
            e.printStackTrace()
            false
        }
    }

    /**
     * Проверяет, активна ли именно мобильная сеть (Mobile Data).
     */
    fun isMobileDataConnected(context: Context): Boolean {
        return try {
            val cm = getConnectivityManager(context)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val network = cm.activeNetwork
                val caps = cm.getNetworkCapabilities(network)
                // Comparing with == true maps null capabilities, as when no network is active, to
                // false.
                caps?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
            } else {
                // Below Q the active NetworkInfo must be connected and of TYPE_MOBILE; takeIf
                // turns a disconnected network into null, so the comparison fails.
                @Suppress("DEPRECATION")
                cm.activeNetworkInfo?.takeIf { it.isConnected }?.type ==
                        ConnectivityManager.TYPE_MOBILE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Быстрый геттер активной сети через ConnectivityManager.activeNetworkInfo.
     */
    @Suppress("DEPRECATION")
    fun getActiveNetworkInfo3(context: Context): NetworkInfo? {
        val cm = getConnectivityManager(context)
        // May be null when no network is active, and nothing here catches a failed lookup, so
        // callers handle both cases.
        return cm.activeNetworkInfo
    }

    /**
     * Возвращает ConnectivityManager.
     */
    fun getConnectivityManager(context: Context): ConnectivityManager {
        // The result is cast without a null check; isOnline, isMobileDataConnected and
        // isWifiConnected wrap this call in try, while getActiveNetworkInfo3 does not.
        val cm = context.getSystemService(app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 13)) as ConnectivityManager
        return cm
    }

    /**
     * Возвращает код типа активной сети (WIFI, 2G, 3G, 4G, 5G) по телефонии.
     */
    fun getNetworkType2(context: Context): Int {
        // Order decides the result: offline beats Wi‑Fi, and Wi‑Fi beats any cellular radio, so a
        // device on Wi‑Fi with LTE also present returns NETWORK_WIFI (6), not NETWORK_4G (4).
        if (!isOnline(context)) return NETWORK_NONE
        if (isWifiConnected(context)) return NETWORK_WIFI

        val tm = context.getSystemService(app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 197)) as TelephonyManager
        // The radio type is read even when the device is online only through Ethernet; for example
        // NETWORK_TYPE_HSPAP gives NETWORK_3G (3), and codes not listed, such as
        // NETWORK_TYPE_UNKNOWN, give NETWORK_UNKNOWN (7).
        return when (
            tm.networkType
            ) {
            TelephonyManager.NETWORK_TYPE_NR -> NETWORK_5G
            TelephonyManager.NETWORK_TYPE_LTE -> NETWORK_4G

            // All 3G technologies
            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_HSPAP
                -> NETWORK_3G

            // 2G technologies
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN
                -> NETWORK_2G

            else -> NETWORK_UNKNOWN
        }
    }

    /**
     * Проверяет, активен ли Wi‑Fi канал.
     */
    fun isWifiConnected(context: Context): Boolean {
        return try {
            val cm = getConnectivityManager(context)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val network = cm.activeNetwork
                val caps = cm.getNetworkCapabilities(network)
                // Same shape as isMobileDataConnected, but tests the Wi‑Fi transport on Q and
                // later and TYPE_WIFI below that.
                caps?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
            } else {
                @Suppress("DEPRECATION")
                cm.activeNetworkInfo?.takeIf { it.isConnected }?.type ==
                        ConnectivityManager.TYPE_WIFI
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun intToIp(i: Int): String {
        return "${i and 0xFF}.${i shr 8 and 0xFF}.${i shr 16 and 0xFF}.${i shr 24 and 0xFF}"
    }

    /**
     * Возвращает SSID текущей Wi‑Fi сети.
     */
    @SuppressLint("MissingPermission")
    fun getWifiSsid(context: Context): String {
        // An empty result comes back when Wi‑Fi is not active, when no configured network matches,
        // and when any throwable is swallowed below, so callers cannot tell these cases apart.
        if (!isWifiConnected(context)) return ""
        val tempWm: WifiManager? =
            context.applicationContext.getSystemService(app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 43)) as WifiManager?
        if (tempWm != null) {
            try {
                val tempWi: WifiInfo? = tempWm.getConnectionInfo();
                if (tempWi != null) {
                    val tempWC = tempWm.configuredNetworks;
                    if (tempWC != null) {
                        // The SSID comes from the configured network whose networkId equals that
                        // of the current connection, not from WifiInfo itself, and the decoded
                        // substring is then removed from it.
                        for (tempWJ in 0 until tempWC.size) {
                            val tempWA = tempWC.get(tempWJ);
                            if ((tempWA != null) && (tempWA.networkId == tempWi.networkId) && (tempWA.SSID != null)) {
                                return tempWA.SSID.replace(app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 32), "");
                            };
                        };
                    };
                };
            } catch (e: Throwable) {
            }
        }
        return ""
    }

    /**
     * Проверяет, содержит ли первая часть описания возможностей активной сети заданную метку.
     */
    fun hasCapabilityMarker(context: Context): Boolean {
        return try {
            val cm = context.getSystemService(app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 143)) as ConnectivityManager

            val activeNetwork = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                cm?.activeNetwork
            } else {
                null
            }

            // Below M the active network is forced to null, so on those versions the method always
            // returns false.
            if (activeNetwork == null) return false

            val caps = cm?.getNetworkCapabilities(activeNetwork)
            val array = caps.toString().split(*emptyArray<String>()).toTypedArray()
            // Only the first element of the split text is searched, and only when the split yields
            // more than one element.
            if (array.size > 1) {
                array[0].lowercase().contains(StringDecoder.decodeString(byteArrayOf(), 169))
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
