/*
 * Hosts a screen whose layout contains a toolbar. onPrepare inflates activity_toolbar through data
 * binding, makes the status bar translucent and sends toolbar navigation clicks to back handling.
 * Both setTitle overloads set the activity title and copy it onto the toolbar. Because binding is
 * lateinit, contentViewId and setTitle work only after onPrepare has run, and calling them earlier
 * throws.
 */
package com.telrilia

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.feedback.ui.databinding.AdErrorCode
import app.feedback.StatusBarUtil
import com.project.main.R

class ToolbarActivity : HostActivity() {

    /**
     * 数据绑定对象，用于简化视图获取和更新操作。
     */
    private lateinit var binding: AdErrorCode

    /**
     * 获取内容视图的ID。
     * @return 视图的资源ID。
     */
    override fun contentViewId(): Int = binding.rootLayout.id

    /**
     * 初始化布局与工具栏。
     * @param savedInstanceState 保存的状态信息。
     */
    override fun onPrepare(savedInstanceState: Bundle?) {
        // 初始化数据绑定并设置内容视图为 activity_toolbar.xml
        binding = DataBindingUtil.setContentView(this, R.layout.activity_toolbar)
        // 设置状态栏样式
        StatusBarUtil.setTranslucentStatusBar(window)
        // 为工具栏的导航按钮设置点击事件监听器
        binding.toolbarLayout.toolbar.setNavigationOnClickListener {
            // 当导航按钮被点击时，返回上一个页面
            onBackPressed()
        }
    }

    /**
     * 设置Activity的标题。
     * @param title 标题文本。
     */
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title) // 调用父类方法设置标题
        // 设置工具栏的标题
        binding.toolbarLayout.toolbar.title = title
    }

    /**
     * 根据资源ID设置Activity的标题。
     * @param titleId 标题文本的资源ID。
     */
    override fun setTitle(titleId: Int) {
        // The resource id is passed straight to the toolbar, which looks up the string itself.
        super.setTitle(titleId) // 调用父类方法设置标题
        // 设置工具栏的标题
        binding.toolbarLayout.toolbar.setTitle(titleId)
    }
}
