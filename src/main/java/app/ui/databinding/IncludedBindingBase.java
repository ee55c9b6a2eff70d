package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.app.widgets.BackActionView;

/** Base of IncludedLayoutBinding: its included header and detail panel, and the action button (written from it). */
public abstract class IncludedBindingBase extends ViewDataBinding {
  @NonNull
  public final DetailPanelBinding detailPanel;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final BackActionView actionButton;

  protected IncludedBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      DetailPanelBinding detailPanel, HeaderBinding header, BackActionView actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailPanel = detailPanel;
    this.header = header;
    this.actionButton = actionButton;
  }
}
