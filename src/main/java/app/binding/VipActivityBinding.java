/*
 * Binds the VIP screen, whose layout pulls in six other layouts whose bindings become fields of
 * this one. The constructor maps sixteen slots, including the included bindings, and marks each
 * include as contained so its rebind requests go through this parent. mDirtyFlags carries one bit
 * per include (0x1 to 0x20) plus 0x40 for a full refresh. onFieldChange sets an include's bit;
 * executeBindings clears them all and then runs each include. invalidateAll, hasPendingBindings
 * and setLifecycleOwner likewise fan out to all six includes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.q71.q71lib.R;

public final class VipActivityBinding extends VipActivityBindingBase {
  /**
   * For each of three parent slots (0, 1 and 2), lists the layouts included under it, the slots
   * their bindings take and their layout ids. mapBindings places a binding for each of them in
   * those slots.
   */
  public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(16);
  
  public static final SparseIntArray viewIndexes = new SparseIntArray();
  
  public long mDirtyFlags;
  
  static {
    includes.setIncludes(0, new String[] { "aty___vip_aty___view___progressbar" }, new int[] { 8 }, new int[] { R.layout.aty___vip_aty___view___progressbar });
    includes.setIncludes(1, new String[] { "aty___vip_aty___view___usercard", "aty___vip_aty___view___qy_normal", "aty___vip_aty___view___bottom" }, new int[] { 3, 6, 7 }, new int[] { R.layout.aty___vip_aty___view___usercard, R.layout.aty___vip_aty___view___qy_normal, R.layout.aty___vip_aty___view___bottom });
    includes.setIncludes(2, new String[] { "aty___vip_aty___view___jlhy", "aty___vip_aty___view___jgb" }, new int[] { 4, 5 }, new int[] { R.layout.aty___vip_aty___view___jlhy, R.layout.aty___vip_aty___view___jgb });
    // Plain views start at slot 9, after slots 0 to 8 taken by parents and includes. The last,
    // slot 15, is why the array size is 16.
    viewIndexes.put(R.id.llTop, 9);
    viewIndexes.put(R.id.llReturn, 10);
    viewIndexes.put(R.id.llUserInfo, 11);
    viewIndexes.put(R.id.nsv, 12);
    viewIndexes.put(R.id.rv_qy_vip_aty, 13);
    viewIndexes.put(R.id.llJrcdForNew, 14);
    viewIndexes.put(R.id.clJrcd, 15);
  }
  
  public VipActivityBinding(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
    this(view, bindingComponent, mapBindings(bindingComponent, view, 16, includes, viewIndexes));
  }
  
  // Takes the views and included bindings mapped once from the layout
  private VipActivityBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
    // Slots 3 to 8 hold binding objects rather than views, so they are cast to the included
    // binding types. A layout whose include produces a different binding type fails here with a
    // ClassCastException.
    super(bindingComponent, view, (ConstraintLayout)bindings[15], (FrameLayout)bindings[0], (LxkfHyfwxyBinding)bindings[7], (VipListBinding)bindings[5], (RatingBarContainerBinding)bindings[4], (VipQyNormalBinding)bindings[6], (VipUserCardBinding)bindings[3], (CloseButtonBinding)bindings[8], (LinearLayoutCompat)bindings[14], (LinearLayoutCompat)bindings[2], (LinearLayoutCompat)bindings[10], (LinearLayout)bindings[9], (LinearLayoutCompat)bindings[11], (NestedScrollView)bindings[12], (RecyclerView)bindings[13]);
    this.mDirtyFlags = -1L;
    this.flRoot.setTag((Object)null);
    // A contained include forwards its own rebind requests to this binding, so all seven update
    // together in executeBindings.
    setContainedBinding((ViewDataBinding)this.includeBottom);
    setContainedBinding((ViewDataBinding)this.includeJgb);
    setContainedBinding((ViewDataBinding)this.includeJlhy);
    setContainedBinding((ViewDataBinding)this.includeQyNormal);
    setContainedBinding((ViewDataBinding)this.includeUserCard);
    setContainedBinding((ViewDataBinding)this.includeProgressBar);
    // Clears the layout tags on llContent and the slot 1 container, as was done for the root,
    // since mapBindings has already used them to place these views.
    this.llContent.setTag((Object)null);
    ((LinearLayoutCompat)bindings[1]).setTag((Object)null);
    setRootTag(view);
    invalidateAll();
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x40 sits above the six include bits, so a full refresh never reads as one include's
      // change. Assigning instead of OR-ing also drops any include bits already set.
      this.mDirtyFlags = 64L;
    } 
    // Each include is invalidated too, so a full refresh redraws the included layouts as well.
    // Their rebind requests reach this parent, which then asks once more for itself.
    this.includeUserCard.invalidateAll();
    this.includeJlhy.invalidateAll();
    this.includeJgb.invalidateAll();
    this.includeQyNormal.invalidateAll();
    this.includeBottom.invalidateAll();
    this.includeProgressBar.invalidateAll();
    requestRebind();
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    // Checked outside the lock: own flags first, then each include in turn, and one pending
    // include is enough to report true. For example, flags 0 with userCard pending gives true at
    // the first include check.
    if (this.includeUserCard.hasPendingBindings())
      return true; 
    if (this.includeJlhy.hasPendingBindings())
      return true; 
    if (this.includeJgb.hasPendingBindings())
      return true; 
    if (this.includeQyNormal.hasPendingBindings())
      return true; 
    if (this.includeBottom.hasPendingBindings())
      return true; 
    if (this.includeProgressBar.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Passes the same owner to every include so their rebinds follow the same lifecycle as this
    // binding.
    super.setLifecycleOwner(lifecycleOwner);
    this.includeUserCard.setLifecycleOwner(lifecycleOwner);
    this.includeJlhy.setLifecycleOwner(lifecycleOwner);
    this.includeJgb.setLifecycleOwner(lifecycleOwner);
    this.includeQyNormal.setLifecycleOwner(lifecycleOwner);
    this.includeBottom.setLifecycleOwner(lifecycleOwner);
    this.includeProgressBar.setLifecycleOwner(lifecycleOwner);
  }
  
  public final boolean markJlhyChanged(int fieldId) {
    // Only fieldId 0, a change of the whole included binding, sets bit 0x1. Any other id returns
    // false, so no rebind is requested.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }
  
  public final boolean markJgbChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
        return true;
      } 
    } 
    return false;
  }
  
  public final boolean markQyNormalChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
        return true;
      } 
    } 
    return false;
  }
  
  public final boolean markUserCardChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x8L;
        return true;
      } 
    } 
    return false;
  }
  
  public final boolean markProgressBarChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x10L;
        return true;
      } 
    } 
    return false;
  }
  
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids map to includes in a fixed order, 0 jlhy up to 5 bottom, and each handler
    // owns one bit. For example, onFieldChange(3, card, 0) reaches markUserCardChanged, sets 0x8
    // and returns true, which makes the library request a rebind. An id outside 0 to 5 returns
    // false.
    switch (localFieldId) {
      case 5:
        return onChangeIncludeBottom((LxkfHyfwxyBinding)object, fieldId);
      case 4:
        return onChangeIncludeProgressBar((CloseButtonBinding)object, fieldId);
      case 3:
        return onChangeIncludeUserCard((VipUserCardBinding)object, fieldId);
      case 2:
        return onChangeIncludeQyNormal((VipQyNormalBinding)object, fieldId);
      case 1:
        return onChangeIncludeJgb((VipListBinding)object, fieldId);
      case 0:
        return onChangeIncludeJlhy((RatingBarContainerBinding)object, fieldId);
    } 
    return false;
  }
  
  private boolean onChangeIncludeBottom(LxkfHyfwxyBinding binding, int fieldId) {
    // Sets 0x20 inline instead of through a mark method. It is the only include bit handled this
    // way.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x20L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onChangeIncludeProgressBar(CloseButtonBinding binding, int fieldId) {
    return markProgressBarChanged(fieldId);
  }
  
  private boolean onChangeIncludeUserCard(VipUserCardBinding binding, int fieldId) {
    return markUserCardChanged(fieldId);
  }
  
  private boolean onChangeIncludeQyNormal(VipQyNormalBinding binding, int fieldId) {
    return markQyNormalChanged(fieldId);
  }
  
  private boolean onChangeIncludeJgb(VipListBinding binding, int fieldId) {
    return markJgbChanged(fieldId);
  }
  
  private boolean onChangeIncludeJlhy(RatingBarContainerBinding binding, int fieldId) {
    return markJlhyChanged(fieldId);
  }
  
  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Own flags are cleared first and no bit is read, since this layout has no expressions. The
      // real work of a rebind is each include executing its own bindings below.
      this.mDirtyFlags = 0L;
    } 
    // Runs each include's pending bindings in this fixed order. An include with nothing pending
    // returns without work.
    executeBindingsOn((ViewDataBinding)this.includeUserCard);
    executeBindingsOn((ViewDataBinding)this.includeJlhy);
    executeBindingsOn((ViewDataBinding)this.includeJgb);
    executeBindingsOn((ViewDataBinding)this.includeQyNormal);
    executeBindingsOn((ViewDataBinding)this.includeBottom);
    executeBindingsOn((ViewDataBinding)this.includeProgressBar);
  }
}
