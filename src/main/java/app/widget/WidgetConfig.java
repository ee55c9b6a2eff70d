package app.widget;

/**
 * 小组件配置：添加、删除小组件时要执行的动作
 */
public class WidgetConfig {
    public ActionBean widgetAddedBean;
    public ActionBean widgetRemovedBean;

    /** 一个动作：要打开的页面（deeplink），为空时只上报 */
    public static class ActionBean {
        public String deeplink;
    }
}
