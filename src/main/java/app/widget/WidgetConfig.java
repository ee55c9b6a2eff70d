package app.widget;

/**
 * 小组件配置：添加、删除小组件时要执行的动作
 */
public class WidgetConfig {
    public ActionBean widgetAddedBean;
    public ActionBean widgetRemovedBean;
    /** 红包动画播放次数 */
    public int playCount;
    /** 定时拉起小组件页面 */
    public TimerBean timer;
    /** 壁纸素材 */
    public MaterialsBean materials;

    /** 定时：间隔毫秒 */
    public static class TimerBean {
        public long interval;
    }

    /** 一个动作：要打开的页面（deeplink），为空时只上报 */
    public static class ActionBean {
        public String deeplink;
    }

    /** 素材列表 */
    public static class MaterialsBean {
        public java.util.List<MaterialItem> list = new java.util.ArrayList<>();

        public static class MaterialItem {
            public final int materialId;
            public final String url;

            public MaterialItem(int materialId, String url) {
                this.materialId = materialId;
                this.url = url;
            }
        }
    }
}
