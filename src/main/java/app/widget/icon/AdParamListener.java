package app.widget.icon;

/**
 * 主题图标：每个主题给出自己的图标资源
 */
public abstract class AdParamListener {
    public abstract int getIconResId();
}
