/*
 * Binding for the five-step level bar: five marks that light up to the current level.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import com.q71.q71lib.R;

/**
 * Builds the five-mark level bar binding. It maps the root and the ids level1 to level5 into a
 * six-slot array and passes them, in that order, to RatingBarBinding's constructor. Slot 0, the
 * root, becomes the container field, so the root layout must be a LinearLayoutCompat. The rest is
 * the usual dirty-flag handling, with nothing to bind.
 */
public class Q71RatingbarBinding extends RatingBarBinding {
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.level1, 1);
    sViewsWithIds.put(R.id.level2, 2);
    sViewsWithIds.put(R.id.level3, 3);
    sViewsWithIds.put(R.id.level4, 4);
    sViewsWithIds.put(R.id.level5, 5);
  }

  private long mDirtyFlags = -1L;

  public Q71RatingbarBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private Q71RatingbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order matters here. bindings[1] goes to level1, bindings[2] to level2 and so on, matching
    // the numbers in the static block; changing either side alone would attach each field to a
    // different mark.
    super(bindingComponent, root, (LinearLayoutCompat) bindings[0], (ImageFilterView) bindings[1], (ImageFilterView) bindings[2], (ImageFilterView) bindings[3], (ImageFilterView) bindings[4], (ImageFilterView) bindings[5]);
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
      // Only resets the flag, because the layout has no expressions to apply.
      mDirtyFlags = 0;
    }
  }
}
