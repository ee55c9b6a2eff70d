/*
 * Reports on the device's current network: whether a link is up, whether it runs over Wi‑Fi or
 * cellular, the Wi‑Fi SSID, and a coarse generation code. Most checks get the manager from
 * getConnectivityManager and branch on API 29, reading NetworkCapabilities transports on newer
 * releases and the older NetworkInfo type below that. getNetworkGeneration chains these checks
 * into one of the NET_ codes. The object keeps no state, and the transport checks catch exceptions
 * and report false.
 */
package app.network.probe

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager

import androidx.core.content.ContextCompat

import com.lur.obf.StringCipher

import app.core.util.text.codec.StringDecoder

import java.util.Locale

object NetworkProbe {

    // 网络连接状态
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
            ?: return false      // 防止崩溃

        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // A null active network info, meaning there is no default network, yields false.
        return activeNetworkInfo?.isConnected() ?: false
    }

    fun getWifiSsid(context: Context): String {
        // Returns "" unless Wi‑Fi is the active transport, so the lookup below only runs on a
        // Wi‑Fi link.
        if (!isWifiConnected(context)) return ""
        val appContext = context.applicationContext

        val wifiMgr = appContext.getSystemService(StringCipher.decode(byteArrayOf(), 149)) as WifiManager? ?: return ""
        return try {
            val wifiInfo = wifiMgr.connectionInfo
            if (wifiInfo != null) {
                // The SSID comes from the configured network whose networkId matches the current
                // connection, not from connectionInfo itself; a null list or no match gives "".
                for (info in wifiMgr.configuredNetworks ?: return "") {
                    if (info != null && info.networkId == wifiInfo.networkId && info.SSID != null) {
                        // Every occurrence of the decoded text is removed, matching case exactly.
                        return info.SSID.replace(StringCipher.decode(byteArrayOf(), 45), "", false)
                    }
                }
            }
            ""
        } catch (t: Throwable) {
            ""
        }
    }

    fun isWifiConnected(context: Context): Boolean {
        return try {
            val connectivityManager = getConnectivityManager(context)
            // From API 29, transport 1 (TRANSPORT_WIFI) is read from the active network's
            // capabilities; null capabilities, as with no active network, give false.
            if (Build.VERSION.SDK_INT >= 29) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                networkCapabilities?.hasTransport(1) == true
            } else {
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                activeNetworkInfo != null && activeNetworkInfo.isConnected && activeNetworkInfo.type == 1 // 1 = ConnectivityManager.TYPE_WIFI
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun isMobileConnected(context: Context): Boolean {
        return try {
            val connectivityManager = getConnectivityManager(context)
            if (Build.VERSION.SDK_INT >= 29) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                // Transport 0 is TRANSPORT_CELLULAR; the pre-29 branch compares the legacy type in
                // the same way.
                networkCapabilities?.hasTransport(0) == true
            } else {
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                activeNetworkInfo != null && activeNetworkInfo.isConnected && activeNetworkInfo.type == 0 // 0 = ConnectivityManager.TYPE_MOBILE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun isTransportMatched(context: Context): Boolean {
        return try {
            val systemService = context.getSystemService(StringDecoder.decode(byteArrayOf(), 78))
                 ?: throw NullPointerException(StringCipher.decode(byteArrayOf(), 6))
            val connectivityManager = systemService as ConnectivityManager
            // With no active network this returns false before any capabilities are read.
            val activeNetwork = connectivityManager.activeNetwork ?: return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            val split = networkCapabilities.toString().split(*arrayOf<String>())
            if (split.size > 1) {
                // Only the first piece of the capabilities text is checked, lowercased with the
                // root locale; fewer than two pieces gives false.
                split[0].lowercase(Locale.ROOT).contains(StringCipher.decode(byteArrayOf(), 103))
            } else {
                false
            }
        }catch (e:Exception){
            e.printStackTrace()
            false
        }
    }

    fun isAnyNetworkConnected(context: Context): Boolean {
         return try {
            val connectivityManager = getConnectivityManager(context)
            if (Build.VERSION.SDK_INT >= 29) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (networkCapabilities == null) {
                    false
                } else {
                    // Cellular (0), Wi‑Fi (1) or Ethernet (3) count as connected here, while below
                    // API 29 any connected network counts whatever its type.
                    networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(3)
                }
            } else {
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                activeNetworkInfo != null && activeNetworkInfo.isConnected
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun formatIpAddress(i: Int): String {
        return "${(i and 255)}.${(i shr 8 and 255)}.${(i shr 16 and 255)}.${(i shr 24 and 255)}"
    }

    /**
     * 获取网络类型
     */
    fun getNetworkGeneration(context: Context): Int {
        // Wi‑Fi is tested before telephony, so a device connected to both reports NET_WIFI.
        if (!isAnyNetworkConnected(context)) {
            return NET_OFFLINE
        } else if (isWifiConnected(context)) {
            return NET_WIFI
        } else {
            val networkType = ((context.getSystemService(StringCipher.decode(byteArrayOf(), 18))
                ?: throw NullPointerException(StringCipher.decode(byteArrayOf(), 192)))
                    as TelephonyManager).networkType
            // Type 20 gives NET_UNKNOWN, 13 gives NET_4G, and any type not listed, including 0,
            // falls to NET_OTHER.
            return if (networkType != 20) {
                when (networkType) {
                    1, 2, 4, 7, 11 -> NET_2G
                    3, 5, 6, 8, 9, 10, 12, 14, 15 -> NET_3G
                    13 -> NET_4G
                    else -> NET_OTHER
                }
            } else {
                NET_UNKNOWN
            }
        }
    }

    /**
     * The seven codes from 1 to 7 are distinct, and getNetworkGeneration returns exactly one of
     * them.
     */
    const val NET_OFFLINE = 1

    const val NET_2G = 2

    const val NET_3G = 3

    const val NET_4G = 4

    const val NET_UNKNOWN = 5

    const val NET_WIFI = 6

    const val NET_OTHER = 7

    /**
     * Returns null when there is no default network, and throws if the manager lookup fails.
     */
    fun getActiveNetworkInfo2(context: Context): NetworkInfo? =
        getConnectivityManager(context).activeNetworkInfo

    /**
     * A missing service raises NullPointerException instead of returning null; callers that catch
     * Exception turn that into false.
     */
    fun getConnectivityManager(context: Context): ConnectivityManager =
        (context.getSystemService(StringDecoder.decode(byteArrayOf(),136))
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(),66))) as ConnectivityManager

}
