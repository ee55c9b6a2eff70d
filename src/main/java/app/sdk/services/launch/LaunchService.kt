package app.sdk.services.launch

import com.alibaba.android.arouter.facade.template.IProvider

/** 启动时运行的服务，由 ServiceRegistry 按路径取出 */
interface LaunchService : IProvider {
    fun start()
}
