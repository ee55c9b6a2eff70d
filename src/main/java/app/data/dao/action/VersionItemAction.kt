package app.data.dao.action

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** 设置页“版本”一项的点击：打开本应用的系统详情页 */
class VersionItemAction(private val activity: Activity) : Runnable {
    override fun run() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", activity.packageName, null))
        runCatching { activity.startActivity(intent) }
    }
}
