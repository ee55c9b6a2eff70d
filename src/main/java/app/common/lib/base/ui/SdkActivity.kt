package app.common.lib.base.ui

import androidx.appcompat.app.AppCompatActivity

/** SDK 自身页面的基类，SdkController 据此单独统计 SDK 页面数 */
open class SdkActivity : AppCompatActivity()
