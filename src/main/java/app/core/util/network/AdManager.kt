/*
 * Reports the device's network state: whether any network is up, whether it is wifi or mobile,
 * which cellular generation it uses, the wifi SSID, and an IPv4 address packed in an Int as text.
 * Each query fetches a system service through the application held by AppHolder, casts it, and
 * throws NullPointerException if the service is missing. The connectivity checks use
 * NetworkCapabilities from API 29 and NetworkInfo below it, and they catch exceptions and return
 * false. getNetworkClass builds on isNetworkAvailable and isWifiConnected, and consults
 * TelephonyManager only when neither rules the answer.
 */
package app.core.util.network

import app.crypto.aes.AppHolder
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.annotation.RequiresPermission
import app.common.text.codec.strings.StringCodec
import com.mv.bl.StringDecoder
import java.net.NetworkInterface
import java.util.Collections

object AdManager {
    /**
     * Result codes of getNetworkClass: 2 to 5 give the cellular generation, while 1, 6 and 7 mean
     * no network, wifi, and a network type with no match.
     */
    const val NETWORK_2G = 2
    const val NETWORK_3G = 3
    const val NETWORK_4G = 4
    const val NETWORK_5G = 5
    const val NETWORK_NONE = 1
    const val NETWORK_UNKNOWN = 7
    const val NETWORK_WIFI = 6

    fun getWifiSsid(): String {
        val wifiInfo = getWifiInfo()
        // A null here means getWifiInfo caught an exception or the manager had no info, so the
        // caller gets an empty string rather than null.
        if (wifiInfo == null) {
            return ""
        }
        var ssid = wifiInfo.ssid ?: ""
        // Removes the quotes that can wrap an SSID, the same way stripQuotes does, so "\"Home\""
        // becomes Home.
        if (ssid.startsWith('\"') && ssid.endsWith('\"')) {
            ssid = ssid.substring(1, ssid.length - 1)
        }
        return ssid
    }

    // Joins the four bytes of the address, lowest byte first.
    fun intToIp(ip: Int): String {
        // For ip = 0x0100A8C0 the parts are 0xC0 = 192, 0xA8 = 168, 0x00 = 0 and 0x01 = 1, joined
        // in that order by three decoded separators.
        return (ip and 0xFF).toString() + StringDecoder.decode(byteArrayOf(), 70) + (ip shr 8 and 0xFF) + StringCodec.decode(byteArrayOf(), 238) + (ip shr 16 and 0xFF) + StringDecoder.decode(byteArrayOf(), 221) + (ip shr 24 and 0xFF)
    }

    fun stripQuotes(value: String): String {
        // Strips exactly one quote from each end, and only when both ends have one: "\"a\"" gives
        // a, while "\"a" is returned unchanged.
        if (value.startsWith('\"') && value.endsWith('\"')) {
            return value.substring(1, value.length - 1)
        } else {
            return value
        }
    }

    fun getActiveNetworkInfo2(): NetworkInfo? {
        return getConnectivityManager().activeNetworkInfo
    }

    fun getConnectivityManager(): ConnectivityManager {
        val systemService = AppHolder.getApplication().getSystemService(StringDecoder.decode(byteArrayOf(), 143))
        // A missing service becomes a NullPointerException, which the connectivity checks below
        // catch and turn into false.
        if (systemService != null) {
            return systemService as ConnectivityManager
        }
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), 129))
    }

    @RequiresPermission("android.permission.READ_PHONE_STATE")
    fun getNetworkClass(): Int {
        // The order matters: no network returns 1 before wifi is checked, and wifi returns 6
        // before the telephony type is read, so the type is only read when neither applies.
        if (!isNetworkAvailable()) {
            return NETWORK_NONE
        }
        if (isWifiConnected()) {
            return NETWORK_WIFI
        }
        val systemService = AppHolder.getApplication().getSystemService(StringCodec.decode(byteArrayOf(), 155))
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 35))
        val telephonyManager = systemService as TelephonyManager
        val networkType = telephonyManager.networkType
        // The numbers are TelephonyManager network type codes, for example 13 for LTE and 20 for
        // NR; any other code, including 0 for unknown, gives NETWORK_UNKNOWN.
        when (networkType) {
            1, 2, 4, 7, 11 -> return NETWORK_2G
            3, 5, 6, 8, 9, 10, 12, 14, 15 -> return NETWORK_3G
            13 -> return NETWORK_4G
            20 -> return NETWORK_5G
            else -> return NETWORK_UNKNOWN
        }
    }

    // True if an interface that is up and has addresses bears one of the two looked-up names.
    fun hasWifiInterface(): Boolean {
        var value = false
        // Any Throwable, including a SocketException from listing interfaces, is printed and gives
        // false; the loop returns true at the first match.
        try {
            val networkInterfaces = NetworkInterface.getNetworkInterfaces()
            if (networkInterfaces == null) {
                value = false
            } else {
                val it: Iterator<NetworkInterface> = Collections.list(networkInterfaces).iterator()
                while (it.hasNext()) {
                    val networkInterface = it.next() as NetworkInterface
                    if (networkInterface.isUp) {
                        if (networkInterface.interfaceAddresses.size != 0) {
                            if (StringCodec.decode(byteArrayOf(), 251) == networkInterface.name
                                || StringDecoder.decode(byteArrayOf(), 254) == networkInterface.name
                            ) {
                                return true
                            }
                        }
                    }
                }
                value = false
            }
        } catch (e: Throwable) {
            value = false
            e.printStackTrace()
        }
        return value
    }

    fun isWifiConnected(): Boolean {
        var value = false
        try {
            val connectivityManager = getConnectivityManager()
            // From API 29 only the active network's transports are checked, and transport 1 is
            // wifi; a null capabilities object means no active network and gives false.
            if (Build.VERSION.SDK_INT >= 29) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (networkCapabilities != null) {
                    if (networkCapabilities.hasTransport(1)) {
                        return true
                    }
                }
                return false
            }

            val networkInfo = connectivityManager.activeNetworkInfo

            if (networkInfo != null) {
                // Below API 29 the active network must be connected and have type 1, which is
                // TYPE_WIFI.
                if (networkInfo.isConnected && networkInfo.type == 1) {
                    return true
                }
                return false
            }
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return value
        }
    }

    fun isNetworkAvailable(): Boolean {
        var value = false
        try {
            val connectivityManager = getConnectivityManager()
            if (Build.VERSION.SDK_INT >= 29) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (networkCapabilities != null) {
                    // Transports 0, 1 and 3 are cellular, wifi and ethernet, so an active network
                    // that uses only some other transport counts as unavailable.
                    if (networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(3)) {
                        return true
                    }
                }
                return false
            } else {
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                // Below API 29 any connected active network counts, whatever its type.
                return activeNetworkInfo != null && activeNetworkInfo.isConnected
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return value
        }
    }

    fun getWifiManager(): WifiManager {
        // Goes through the application context for the wifi service, unlike the connectivity and
        // telephony lookups.
        val systemService = AppHolder.getApplication().getApplicationContext().getSystemService(StringDecoder.decode(byteArrayOf(), 34))
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 185))
        return systemService as WifiManager
    }

    fun getWifiInfo(): WifiInfo? {
        try {
            // Any exception, including the NullPointerException from getWifiManager, is printed
            // and turned into null for getWifiSsid.
            return getWifiManager().getConnectionInfo()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun isMobileConnected(): Boolean {
        var value = false
        try {
            val connectivityManager = getConnectivityManager()
            if (Build.VERSION.SDK_INT >= 29) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (networkCapabilities != null) {
                    // Transport 0 is cellular; below API 29, type 0 is TYPE_MOBILE.
                    if (networkCapabilities.hasTransport(0)) {
                        return true
                    }
                }
                return false
            }

            val networkInfo = connectivityManager.activeNetworkInfo

            if (networkInfo != null) {
                if (networkInfo.isConnected && networkInfo.type == 0) {
                    return true
                } else {
                    return false
                }
            }
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return value
        }
    }
}
