/*
 * Binding for the free-membership reward dialog: the level bar, the reward texts and the claim / close buttons.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.q71.q71lib.R;

/**
 * Unlike the other dialog bindings here, this one owns a child binding, header, and passes
 * invalidation, pending checks, the lifecycle owner and execution on to it.
 */
public class VipJlhyAlertdialogBinding extends ViewDataBinding {
  public final LinearLayoutCompat btnClose;
  public final TextView tvLabel;
  public final TextView tvDuration;
  public final TextView tvDescription;
  public final LinearLayoutCompat btnClaim;
  public final TextView tvAgreement;
  public final RatingBarBinding header;

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized 8 to match the bindings array; the include list is attached to slot 0, the root that
    // contains the include.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // The included ratingbar layout goes into slot 7, after the six id slots, which is why header
    // is read from bindings[7].
    sIncludes.setIncludes(0, new String[] {"lib___q71_ratingbar"}, new int[] {7}, new int[] {R.layout.lib___q71_ratingbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_close, 1);
    sViewsWithIds.put(R.id.tv_label, 2);
    sViewsWithIds.put(R.id.tv_duration, 3);
    sViewsWithIds.put(R.id.tv_description, 4);
    sViewsWithIds.put(R.id.btn_claim, 5);
    sViewsWithIds.put(R.id.tv_agreement, 6);
  }

  private long mDirtyFlags = -1L;

  public VipJlhyAlertdialogBinding(View root, DataBindingComponent bindingComponent) {
    // The 8 slots are the root, the six ids and the one include.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private VipJlhyAlertdialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable local field slot is reserved, though onFieldChange never reports a change.
    super((Object) bindingComponent, root, 1);
    this.btnClose = (LinearLayoutCompat) bindings[1];
    this.tvLabel = (TextView) bindings[2];
    this.tvDuration = (TextView) bindings[3];
    this.tvDescription = (TextView) bindings[4];
    this.btnClaim = (LinearLayoutCompat) bindings[5];
    this.tvAgreement = (TextView) bindings[6];
    this.header = (RatingBarBinding) bindings[7];
    ((View) bindings[0]).setTag(null);
    // Registers header as a contained binding so it is tied to this binding's lifecycle and
    // rebinding.
    setContainedBinding(this.header);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Invalidates the child as well; without this its views would not be rebound along with this
    // one.
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The dialog counts as pending while its header has pending bindings, even when this binding's
    // own flags are clear.
    if (header.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner down so that header defers and resumes rebinding along with this
    // dialog.
    header.setLifecycleOwner(lifecycleOwner);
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
    // Runs header's pending bindings after clearing this binding's own flags.
    executeBindingsOn(header);
  }
}
