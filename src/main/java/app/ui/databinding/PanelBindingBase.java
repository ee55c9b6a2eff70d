package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Abstract base binding for layout aaz: the selection bar (select-all row with its icon and text, count, delete and clean). */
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
    public final TextView statusText;
    @NonNull
    public final TextView selectedCountText;

    public PanelBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView statusIcon,
            LinearLayout statusLayout, LinearLayout selectAllRow, TextView deleteButton, TextView cleanButton,
            TextView statusText, TextView selectedCountText) {
        super(bindingComponent, root, localFieldCount);
        this.statusIcon = statusIcon;
        this.statusLayout = statusLayout;
        this.selectAllRow = selectAllRow;
        this.deleteButton = deleteButton;
        this.cleanButton = cleanButton;
        this.statusText = statusText;
        this.selectedCountText = selectedCountText;
    }
}
