package com.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.binding.main2.layout.BottomSheet
import com.project.main.R

/**
 * 自定义返回操作视图，包含返回按钮图标和标题文本。
 *
 * 布局文件 `view_back_action.xml` 定义了视图的结构，
 * 点击返回按钮图标可以触发设置的回调操作。
 *
 * @constructor 创建 BackActionView 实例
 * @param context 上下文对象
 * @param attrs 可选的属性集合
 */
class BackActionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * 绑定对象，用于访问布局中的视图组件。
     */
    val binding = DataBindingUtil.inflate<BottomSheet>(LayoutInflater.from(context), R.layout.view_back_action, this, true)

    /**
     * 点击操作回调，默认为空操作。
     */
    var onClickAction: () -> Unit = {}

    init {
        // 设置返回按钮的点击监听器
        binding.backIcon.setOnClickListener {
            onClickAction()
        }
    }

    /**
     * 设置点击操作回调函数。
     *
     * @param action 点击时执行的函数逻辑
     * @return 当前 BackActionView 实例，支持链式调用
     */
    fun setOnClickAction(action: () -> Unit): BackActionView {
        onClickAction = action
        return this
    }

    /**
     * 设置标题文本颜色。
     *
     * @param color 标题文字颜色
     * @return 当前 BackActionView 实例，支持链式调用
     */
    fun setTitleColor(color: Int): BackActionView {
        binding.titleText.setTextColor(color)
        return this
    }

    /**
     * 设置标题文本内容。
     *
     * @param title 标题字符串
     * @return 当前 BackActionView 实例，支持链式调用
     */
    fun setTitle(title: String): BackActionView {
        binding.titleText.text = title
        return this
    }

    /**
     * 更改返回按钮图标资源。
     *
     * @param resId 图标资源ID
     */
    fun setBackIcon(resId: Int) {
        binding.backIcon.setImageResource(resId)
    }

    /**
     * 设置返回图标的颜色滤镜。
     *
     * @param color 要应用的颜色值
     */
    fun setBackIconColor(color: Int) {
        binding.backIcon.setColorFilter(color)
    }
}
