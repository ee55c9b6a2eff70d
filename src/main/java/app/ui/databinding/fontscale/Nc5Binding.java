package app.ui.databinding.fontscale;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.mapper2.feature.MappedLayoutBinding;

/** Binding of layout nc5: like qus, a bare FrameLayout root with no variables. */
public class Nc5Binding extends MappedLayoutBinding {
    public Nc5Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
