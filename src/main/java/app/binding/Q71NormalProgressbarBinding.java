/*
 * Binding for the shared loading bar layout: the container that holds an indeterminate progress bar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import com.q71.q71lib.R;

/**
 * Concrete binding for the loading bar layout. It builds a two-slot array, with the root container
 * in slot 0 and progress_view in slot 1, and passes both to the inherited fields of
 * ProgressBarBinding. Only the progress bar needs an id entry, because mapBindings always places
 * the root in slot 0.
 */
public class Q71NormalProgressbarBinding extends ProgressBarBinding {
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progress_view, 1);
  }

  private long mDirtyFlags = -1L;

  public Q71NormalProgressbarBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private Q71NormalProgressbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root must be a LinearLayoutCompat; any other root type makes this cast fail.
    super(bindingComponent, root, (LinearLayoutCompat) bindings[0], (ProgressBar) bindings[1]);
    // Here container is the root itself, so this clears the root's tag before setRootTag below
    // stores the binding on it.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
