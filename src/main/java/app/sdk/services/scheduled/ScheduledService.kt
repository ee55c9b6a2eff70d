package app.sdk.services.scheduled

import com.alibaba.android.arouter.facade.template.IProvider

/** 定时执行的服务，由 ServiceRegistry 按路径取出 */
interface ScheduledService : IProvider {
    fun execute()
}
