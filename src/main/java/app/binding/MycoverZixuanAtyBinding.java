/*
 * Binding for the custom home-cover screen: back button, the chosen picture and the confirm button.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.q71.q71lib.R;

/**
 * Holds this screen's back control, its ImageFilterView preview and its confirm control, all found
 * once when the binding is made. mapBindings returns a four-slot array with the root in slot 0 and
 * the three mapped views in slots 1 to 3. The private constructor casts these slots into the
 * fields and then requests one rebind, which only resets the dirty flag.
 */
public class MycoverZixuanAtyBinding extends ViewDataBinding {
  public final LinearLayoutCompat llReturn;
  public final ImageFilterView previewImage;
  public final LinearLayoutCompat confirmButton;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_return, 1);
    sViewsWithIds.put(R.id.preview_image, 2);
    sViewsWithIds.put(R.id.confirm_button, 3);
  }

  /**
   * Every bit is set until the first pass, so a new binding reports that it has pending work.
   */
  private long mDirtyFlags = -1L;

  public MycoverZixuanAtyBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private MycoverZixuanAtyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super((Object) bindingComponent, root, 0);
    this.llReturn = (LinearLayoutCompat) bindings[1];
    this.previewImage = (ImageFilterView) bindings[2];
    this.confirmButton = (LinearLayoutCompat) bindings[3];
    ((View) bindings[0]).setTag(null);
    // Attaches this binding to the root view. This happens after the root's tag is cleared, so the
    // root can lead back to the binding.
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
    // Always returns false: with no observed fields, no change can ever ask for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
