package androidx.appcompat.widget

/**
 * 全屏信息流广告渲染（开屏、应用外弹窗）：媒体铺满，文字浮在底部，带关闭按钮。
 */
class FullNativeRender : DefaultNativeRender() {
    override val fullScreen: Boolean = true
}
