/*
 * Requests permissions from a fragment, ignores the first callback, and reports true through
 * LiveData from the second callback whatever it received.
 */
package app.account.vip

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.ads.splash.PermissionHelper as PermissionRequester
import app.core.sdk.base.data.session.SessionRepository as Account
import com.lur.obf.hBslf
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal fun Countdown.permissionRequestJob(
    context: Fragment,
    liveData: MutableLiveData<Boolean>,
) {
    // Logs the isShowPermission value, which is null when there are no settings.
    logger.debug(hBslf.ooooo0(byteArrayOf(), 6) + Account.getInstance().getSettings()?.isShowPermission())
    PermissionRequester.requestPermissions(
        context,
        { ignoreResult(it) },
        { postGranted(liveData, it) })
}

private fun postGranted(
    liveData: MutableLiveData<Boolean>,
    it: Boolean
) {
    // 无论是否取得授权均进入下一步
    @Suppress("NAME_SHADOWING") val it = true
    // Setting value directly needs the main thread, hence the MainScope launch.
    MainScope().launch {
        liveData.value = it
    }
}

// 该回调的结果不做处理
private fun ignoreResult(it: Boolean) {
}
