package app.log.dispatch;

/**
 * 屏幕四边不能放内容的宽度（刘海、状态栏），单位像素。
 */
public class SafeInsets {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public SafeInsets(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
