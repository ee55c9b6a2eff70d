/*
 * Prepares MMKV during module startup and registers an MMKV-backed store as the value of
 * PreferenceStoreImpl.instance. Only init does any work, and the other lifecycle callbacks are
 * empty.
 */
package kvstore.mmkv

import android.app.Application
import android.content.Context
import app.prefs.PreferenceStoreImpl
import app.modules.plugin.ModuleInitializer
import app.core.common.module.startup.ModulePriority
import app.crypto.aes.AppHolder
import com.tencent.mmkv.MMKV

class MmkvInitializer : ModuleInitializer {

    override fun getPriority(): Int {
        return ModulePriority.defaultPriority()
    }

    override fun init(application: Application, context: Context, debug: Boolean) {
        // MMKV setup and store registration both happen only when debug is true. When debug is
        // false, this method leaves the preference store untouched.
        if (!debug) {
            return
        }

        // 初始化MMKV
        val rootDir: String? = MMKV.getRootDir()
        // A null or empty root dir is read as MMKV not being set up yet. A repeated call finds the
        // dir set and skips initialize.
        if (rootDir.isNullOrEmpty()) {
            MMKV.initialize(AppHolder.getContext())
        }

        // 设置SP实现库MMKV给框架使用
        PreferenceStoreImpl.instance.setValue(MmkvStore())
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onLowMemory(application: Application) {
    }

    override fun onTerminate(application: Application) {
    }

    override fun onAppStateChanged(application: Application, foreground: Boolean) {
    }
}
