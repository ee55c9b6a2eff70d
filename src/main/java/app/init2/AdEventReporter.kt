package app.init2

import android.app.Application

/** 随启动初始化的模块服务，由 ModuleInitializer 按接口加载 */
interface AdEventReporter {
    fun initialize(application: Application)
}
