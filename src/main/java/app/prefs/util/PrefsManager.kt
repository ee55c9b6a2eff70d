package app.prefs.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.core.content.ContextCompat
import app.crypto.aes.AppHolder
import app.format.UiEvents
import app.prefs.model.KeyBase

/** 存储权限：是否已取得，以及去设置页开启 */
object PrefsManager {

    /** 是否已能读写外部存储 */
    fun hasValue(): Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        Environment.isExternalStorageManager()
    } else {
        ContextCompat.checkSelfPermission(AppHolder.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
            PackageManager.PERMISSION_GRANTED
    }

    /** 开启权限后要打开的页面：视频（EmptyKey）或图片（NullKey） */
    fun selectKey(video: Boolean): KeyBase = if (video) KeyBase.EmptyKey else KeyBase.NullKey

    /** 记下要打开的页面，并打开本应用的存储权限设置页 */
    fun setup(context: Context, key: KeyBase) {
        UiEvents.INSTANCE.events.postValue(key)
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        }.setData(Uri.fromParts("package", context.packageName, null))
        runCatching { context.startActivity(intent) }
    }
}
