package app.ads.core.container.log

import android.util.Log
import app.ads.core.container.diagnostics.levels.LogLevel

/** 按这一级别写一条广告容器日志 */
fun LogLevel.log(tag: String, msg: String) {
    Log.println(priority, tag, msg)
}
