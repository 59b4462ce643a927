/*
 * Binds a coupon list-item layout that has no binding expressions. The constructor has the library
 * walk the inflated tree once, fills a nine-slot array by the id-to-slot table, and passes the
 * typed views up to the base class. After that the only state is mDirtyFlags. invalidateAll sets
 * it, hasPendingBindings tests it, and executeBindings clears it with nothing else to run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.q71.q71lib.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class CouponItemBinding2 extends CouponItemBindingBase {
  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is left for the
   * root, so the highest slot here, 8, fits the array size 9 given in the constructor.
   */
  public static final SparseIntArray viewIndexes = new SparseIntArray();
  
  public long mDirtyFlags;
  
  static {
    viewIndexes.put(R.id.tv_title01_yhq_rv_item, 1);
    viewIndexes.put(R.id.tv_title02_yhq_rv_item, 2);
    viewIndexes.put(R.id.ll_outline_yhq_rv_item, 3);
    viewIndexes.put(R.id.tv_outline_yhq_rv_item, 4);
    viewIndexes.put(R.id.iv_outline_yhq_rv_item, 5);
    viewIndexes.put(R.id.exl_yhq_rv_item, 6);
    viewIndexes.put(R.id.tv_intro_yhq_rv_item, 7);
    viewIndexes.put(R.id.tv_dqr_yhq_rv_item, 8);
  }
  
  public CouponItemBinding2(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
    this(view, bindingComponent, mapBindings(bindingComponent, view, 9, (ViewDataBinding.IncludedLayouts)null, viewIndexes));
  }
  
  // Takes the views mapped once from the layout
  private CouponItemBinding2(View view, DataBindingComponent bindingComponent, Object[] bindings) {
    // Slot order does not follow parameter order: slot 6 is passed first and slot 8 fourth. A new
    // view therefore needs its slot and its parameter position changed together, or the casts
    // throw ClassCastException.
    super(bindingComponent, view, (ExpandableLayout)bindings[6], (ImageView)bindings[5], (LinearLayoutCompat)bindings[3], (TextView)bindings[8], (TextView)bindings[7], (TextView)bindings[4], (TextView)bindings[1], (TextView)bindings[2]);
    this.mDirtyFlags = -1L;
    ((LinearLayout)bindings[0]).setTag((Object)null);
    setRootTag(view);
    invalidateAll();
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so any earlier bits collapse into the single full-refresh bit 1
      // before requestRebind schedules executeBindings.
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    } 
  }
}
