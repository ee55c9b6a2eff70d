package app.feedback.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * activity_toolbar 布局的绑定类：页面根布局与其中的工具栏
 * 对应布局文件：activity_toolbar.xml
 */
public abstract class AdErrorCode extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ToolbarLayout toolbarLayout;

    protected AdErrorCode(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout,
            Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.toolbarLayout = new ToolbarLayout(toolbar);
    }

    /** 工具栏部分 */
    public static final class ToolbarLayout {
        @NonNull
        public final Toolbar toolbar;

        ToolbarLayout(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }
}
