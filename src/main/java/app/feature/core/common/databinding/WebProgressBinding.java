/*
 * Data binding for a web page layout that drives a progress bar and shows or hides a content
 * layout from two LiveData values on a WebViewModel. setViewModel, invalidateAll and the LiveData
 * change callbacks set bits in mDirtyFlags and request a rebind. executeBindings then reads and
 * clears those bits, re-registers the observed LiveData and updates only the views whose inputs
 * changed. onFieldChange routes observer callbacks by local field id: 0 is the progress LiveData
 * and 1 is the loading LiveData.
 */
package app.feature.core.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.axh.mfsmxc.R;

import app.binding.BindingAdapters;
import app.base.core.ui.common.state.LoadResult;
import app.main.feature.core.StateCodes;
import app.feature.web.page.ui.WebViewModel;

public class WebProgressBinding extends WebProgressBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 3 and 4 of the mapped bindings array hold the web view and the button. Slots 0 to 2
    // hold the tagged container, progress bar and content layout.
    sViewsWithIds.put(app.feature.core.common.R.id.webView, 3);
    sViewsWithIds.put(R.id.luw, 4);
  }

  // views
  @NonNull
  private final FrameLayout container;

  @NonNull
  private final ProgressBar progressBar;

  // dirty flag
  private long mDirtyFlags = -1L;

  public WebProgressBinding(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
        sIncludes, sViewsWithIds));
  }

  private WebProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observed LiveData fields, matching local field ids 0 and 1 in
    // updateLiveDataRegistration.
    super(bindingComponent, root, 2
        ,(android.widget.LinearLayout) bindings[2]
        ,(android.widget.Button) bindings[4]
        ,(android.webkit.WebView) bindings[3]
        );
    this.contentLayout.setTag(null);
    this.container = (android.widget.FrameLayout) bindings[0];
    this.container.setTag(null);
    this.progressBar = (android.widget.ProgressBar) bindings[1];
    this.progressBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x8 alone is enough, because both the 0xd and 0xe masks in executeBindings
        // include it, so every view refreshes.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable  Object variable)  {
    boolean variableSet = true;
    if (StateCodes.STATE_FIFTH == variableId) {
      setViewModel((WebViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable WebViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 is in both masks, so a new view model refreshes the progress bar and the content
      // visibility.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(StateCodes.STATE_FIFTH);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A return of true marks the binding dirty; any other local field id returns false.
    switch (localFieldId) {
      case 0 :
        return onStateChanged((MutableLiveData<LoadResult<Integer>>) object, fieldId);
      case 1 :
        return onProgressChanged((MutableLiveData<LoadResult<Boolean>>) object, fieldId);
    }
    return false;
  }

  private boolean onStateChanged(MutableLiveData<LoadResult<Integer>> Progress, int fieldId) {
    // Only StateCodes.STATE_NONE marks progress dirty; other field ids are ignored.
    if (fieldId == StateCodes.STATE_NONE) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onProgressChanged(MutableLiveData<LoadResult<Boolean>> Loading, int fieldId) {
    if (fieldId == StateCodes.STATE_NONE) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The bits are copied and cleared under the lock, so a change that arrives while bindings run
    // sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer progressValue = null;
    boolean progressGone = false;
    int progressInt = 0;
    boolean progressLoading = false;
    LiveData<LoadResult<Integer>> progressData = null;
    LoadResult<java.lang.Boolean> loading = null;
    LiveData<LoadResult<java.lang.Boolean>> loadingData = null;
    WebViewModel viewModel = mViewModel;
    LoadResult<java.lang.Integer> progress = null;
    boolean loadingFinished = false;
    boolean loadingGone = false;

    if ((dirtyFlags & 0xfL) != 0) {


      // Mask 0xd covers a progress change, a new view model or a full invalidation. With no view
      // model or no value, safeUnbox turns progressInt into 0 and progressGone becomes true, which
      // hides the bar.
      if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          // read WebViewModel.Progress
          progressData = viewModel.getProgress();
        }
        // This runs even with null, so the observer either moves to the current LiveData or is
        // dropped when there is none.
        updateLiveDataRegistration(0, progressData);


        if (progressData != null) {
          // read WebViewModel.Progress.getValue()
          progress = progressData.getValue();
        }


        if (progress != null) {
          // read WebViewModel.Progress.getValue().getData()
          progressValue = progress.getData();
          // read WebViewModel.Progress.getValue().isLoading()
          progressLoading = progress.isLoading();
        }


        // read safeUnbox(WebViewModel.Progress.getValue().getData())
        progressInt = androidx.databinding.ViewDataBinding.safeUnbox(progressValue);
        // read !WebViewModel.Progress.getValue().isLoading()
        progressGone = !progressLoading;
      }
      // Mask 0xe covers a loading change, a new view model or a full invalidation. A missing value
      // leaves loadingFinished false, so the content layout stays gone until loading reports
      // finished.
      if ((dirtyFlags & 0xeL) != 0) {

        if (viewModel != null) {
          // read WebViewModel.Loading
          loadingData = viewModel.getLoading();
        }
        updateLiveDataRegistration(1, loadingData);


        if (loadingData != null) {
          // read WebViewModel.Loading.getValue()
          loading = loadingData.getValue();
        }


        if (loading != null) {
          // read WebViewModel.Loading.getValue().isFinished()
          loadingFinished = loading.isFinished();
        }


        // read !WebViewModel.Loading.getValue().isFinished()
        loadingGone = !loadingFinished;
      }
    }
    // The view writes use the same masks as the reads, so a progress-only change (0x1) updates
    // just the bar.
    if ((dirtyFlags & 0xeL) != 0) {

      BindingAdapters.setGone(this.contentLayout, loadingGone);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      this.progressBar.setProgress(progressInt);
      BindingAdapters.setGone(this.progressBar, progressGone);
    }
  }
}
