package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the selection bar (the tab bar panel of TabPagerBinding): the bar itself (statusLayout, its
 * root), the select-all row with its icon and text, the selected count, and the delete and clean buttons.
 */
public abstract class PanelBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final LinearLayout statusLayout;
    @NonNull
    public final LinearLayout selectAllRow;
    @NonNull
    public final TextView deleteButton;
    @NonNull
    public final TextView cleanButton;
    @NonNull
    public final TextView selectedCountText;
    @NonNull
    public final TextView statusText;

    protected PanelBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView statusIcon,
            LinearLayout statusLayout, LinearLayout selectAllRow, TextView deleteButton, TextView cleanButton,
            TextView selectedCountText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusIcon = statusIcon;
        this.statusLayout = statusLayout;
        this.selectAllRow = selectAllRow;
        this.deleteButton = deleteButton;
        this.cleanButton = cleanButton;
        this.selectedCountText = selectedCountText;
        this.statusText = statusText;
    }
}
