package app.sdk.services.background

import com.alibaba.android.arouter.facade.template.IProvider

/** 后台常驻的服务，由 ServiceRegistry 按路径取出 */
interface BackgroundService : IProvider {
    fun start()
}
