/*
 * Binding for the defaults screen (config_morenzhi_aty): the back button and, in a scrolling column, the two tab bars
 * and the six panels of default settings included from their own layouts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.q71.q71imageshome.R;

/**
 * Ties the eight included panel bindings to this screen's binding. Each invalidate, pending check,
 * lifecycle owner and bind pass on the screen goes to all eight, in the same fixed order every
 * time.
 */
public class MorenzhiConfigActivityBinding extends ActivityConfigBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Twelve binding slots: 0 is the root, 1 and 2 are the views with ids, 3 is the content
    // column, and 4 to 11 are the included layouts.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    // By position, each of the eight layouts included under slot 3 goes to one of slots 4 through
    // 11. mapBindings binds each included root with the layout id at the same position.
    sIncludes.setIncludes(3, new String[] {"config_morenzhi_aty_filter", "config_morenzhi_aty_doodle", "config_morenzhi_aty_paste", "config_morenzhi_aty_text", "config_morenzhi_aty_edit", "config_morenzhi_aty_jiuge", "config_morenzhi_aty_mosaic", "config_morenzhi_aty_painting"}, new int[] {4, 5, 6, 7, 8, 9, 10, 11}, new int[] {R.layout.config_morenzhi_aty_filter, R.layout.config_morenzhi_aty_doodle, R.layout.config_morenzhi_aty_paste, R.layout.config_morenzhi_aty_text, R.layout.config_morenzhi_aty_edit, R.layout.config_morenzhi_aty_jiuge, R.layout.config_morenzhi_aty_mosaic, R.layout.config_morenzhi_aty_painting});
    sViewsWithIds = new SparseIntArray();
    // These views have ids but no binding expressions, so mapBindings finds them by id and puts
    // them in slots 1 and 2.
    sViewsWithIds.put(R.id.back_button, 1);
    sViewsWithIds.put(R.id.scroll_view, 2);
  }

  /**
   * Starts with every bit set, so the binding reports pending work before its first pass.
   * invalidateAll then narrows it to the single bit this screen uses.
   */
  private long mDirtyFlags = -1L;

  public MorenzhiConfigActivityBinding(View root, DataBindingComponent bindingComponent) {
    // mapBindings walks the inflated tree once and returns the 12-element array that the private
    // constructor reads slot by slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private MorenzhiConfigActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the slot numbers set in the static block. If a slot holds an object of
    // another type, this line throws ClassCastException.
    super(bindingComponent, root, (LinearLayoutCompat) bindings[1], (NestedScrollView) bindings[2], (LinearLayoutCompat) bindings[3], (TabLayoutBinding) bindings[4], (FilterPanelBindingBase) bindings[5], (TabStripBinding) bindings[6], (ImageListBindingBase) bindings[7], (ToolbarBindingBase) bindings[8], (CardListBindingBase) bindings[9], (GridMenuBindingBase) bindings[10], (ImageGridBindingBase) bindings[11]);
    ((View) bindings[0]).setTag(null);
    // The tag on the content column was used only to find it while mapping, so it is cleared once
    // the view is in its slot.
    this.contentLayout.setTag(null);
    // As contained bindings, a rebind that a panel requests is routed through this screen's
    // binding rather than scheduled on its own.
    setContainedBinding(this.attrTabBar);
    setContainedBinding(this.attrPanel);
    setContainedBinding(this.extraTabBar);
    setContainedBinding(this.extraAttrPanel);
    setContainedBinding(this.generalPanel);
    setContainedBinding(this.layerPanel);
    setContainedBinding(this.alignPanel);
    setContainedBinding(this.imagePanel);
    // Tags the root with this binding, so DataBindingUtil.getBinding can find it from the view.
    setRootTag(root);
    // Marks the screen dirty and schedules the first bind pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is guarded by this object's lock because it is read and written from the bind pass
    // and from pending checks. The panels are invalidated outside the lock.
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    attrTabBar.invalidateAll();
    attrPanel.invalidateAll();
    extraTabBar.invalidateAll();
    extraAttrPanel.invalidateAll();
    generalPanel.invalidateAll();
    layerPanel.invalidateAll();
    alignPanel.invalidateAll();
    imagePanel.invalidateAll();
    // Schedules executeBindings for a later frame instead of running it at once.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Returns at the first panel with pending work. Only if none of the eight has any does the
    // method report nothing pending.
    if (attrTabBar.hasPendingBindings()) {
      return true;
    }
    if (attrPanel.hasPendingBindings()) {
      return true;
    }
    if (extraTabBar.hasPendingBindings()) {
      return true;
    }
    if (extraAttrPanel.hasPendingBindings()) {
      return true;
    }
    if (generalPanel.hasPendingBindings()) {
      return true;
    }
    if (layerPanel.hasPendingBindings()) {
      return true;
    }
    if (alignPanel.hasPendingBindings()) {
      return true;
    }
    if (imagePanel.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any id and stores nothing, since this binding holds no variables.
    return true;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The owner is handed to each included panel too, so every panel observes with the same
    // lifecycle as the screen.
    super.setLifecycleOwner(lifecycleOwner);
    attrTabBar.setLifecycleOwner(lifecycleOwner);
    attrPanel.setLifecycleOwner(lifecycleOwner);
    extraTabBar.setLifecycleOwner(lifecycleOwner);
    extraAttrPanel.setLifecycleOwner(lifecycleOwner);
    generalPanel.setLifecycleOwner(lifecycleOwner);
    layerPanel.setLifecycleOwner(lifecycleOwner);
    alignPanel.setLifecycleOwner(lifecycleOwner);
    imagePanel.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flag is cleared before the panels run. An invalidate that arrives mid-pass therefore
      // leaves the screen dirty for the next pass instead of being lost.
      mDirtyFlags = 0;
    }
    // executeBindingsOn runs a panel's pending bindings right now, in the same panel order used in
    // every other method here.
    executeBindingsOn(attrTabBar);
    executeBindingsOn(attrPanel);
    executeBindingsOn(extraTabBar);
    executeBindingsOn(extraAttrPanel);
    executeBindingsOn(generalPanel);
    executeBindingsOn(layerPanel);
    executeBindingsOn(alignPanel);
    executeBindingsOn(imagePanel);
  }
}
