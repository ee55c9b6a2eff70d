package androidx.appcompat.widget

/**
 * Draw 信息流（竖屏滑动）广告渲染：媒体铺满，文字浮在底部；滑走即可，不带关闭按钮。
 */
class DefaultNativeDrawRender : DefaultNativeRender() {
    override val fullScreen: Boolean = true
    override val closable: Boolean = false
}
