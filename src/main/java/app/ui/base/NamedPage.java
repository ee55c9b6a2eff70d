package app.ui.base;

/**
 * 页面交互名
 */
public interface NamedPage {
    /**
     * 页面交互名
     */
    String getPageName();
}
