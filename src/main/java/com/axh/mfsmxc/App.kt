package com.axh.mfsmxc

import android.app.Application
import app.activity.manager.ActivityStackManager
import app.feedback.CrashHandler
import app.log.internal.PushApi
import app.network.HttpClients
import app.feature.service.core.worker.BottomSheet
import app.ui.base.BitmapResource
import app.ui.base.ViewDelegate
import app.databinding.mapper.feature.ActivityRouter
import zalviRen.iiLillIlL.IiiIiLL1l.II1LiIl1L.holder.IntentHandler
import zalviRen.iiLillIlL.IiiIiLL1l.II1LiIl1L.holder.ServiceHolder
import com.alibaba.android.arouter.launcher.ARouter
import app.util3.PrefsStore
import app.cache.PackageUtils
import app.sdk.core.SdkController
import app.sdk.core.impl.device.DefaultDeviceInfo
import com.tencent.mmkv.MMKV

class App : BitmapResource(), ServiceHolder {

    /** 启动处理器：LauncherActivity 与主页的兜底跳转 */
    override val appDelegate: IntentHandler by lazy { ActivityRouter() }

    override fun createDelegate(): ViewDelegate = AppDelegate(this)

    class AppDelegate(application: Application) : ViewDelegate(application) {

        /** 主进程名即包名 */
        override fun getAppTag(): String = baseApplication.packageName

        override fun initHeavyComponents() {
            CrashHandler.install()
            // 路由表：页面按路径由 ARouter 查找（HostActivity 等）
            ARouter.init(baseApplication)
            PrefsStore.init(baseApplication)
            if (MMKV.getRootDir().isNullOrEmpty()) MMKV.initialize(baseApplication)
            PushApi.instance.attach(baseApplication)
        }

        /** 活动栈、网络客户端、推送与定时任务随启动开始；SDK 的初始化排队，待隐私同意后由 AppInitializer.runPendingInit 执行 */
        override fun onCreate() {
            super.onCreate()
            // 栈跟踪与 application 先登记；末尾的前台读取按隐藏名（此处为空）查系统服务，取不到而抛出
            runCatching { ActivityStackManager.init(false, baseApplication) }
            HttpClients.init(baseApplication)
            PushApi.instance.init(baseApplication)
            SdkController.initAsync(baseApplication, DefaultDeviceInfo(), PackageUtils.getPackageVersionName(baseApplication, baseApplication.packageName))
            BottomSheet.watchSyncWork(0)
            BottomSheet.scheduleReport(BottomSheet.ONE_HOUR_SECONDS)
        }
    }
}
