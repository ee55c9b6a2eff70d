package app.service.module.route.config

/** 跳转中转页可执行的动作 */
object ActionKeys {
    object Status {
        /** 先显示状态页，待其返回结果 */
        const val firstAction = "status"
    }

    object Launch {
        /** 先走一次启动流程 */
        const val secondAction = "launch"
    }
}
