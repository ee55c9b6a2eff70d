package app.widget;

/**
 * 小组件当前样式：图片名与图片资源 id
 */
public class ViewDelegate {
    public static String drawableName = "";
    public static int drawableId = 0;
}
