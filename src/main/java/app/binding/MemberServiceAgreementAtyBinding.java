/*
 * Binding for the membership service agreement screen: back button, title and the web view showing the document.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.q71.q71lib.R;

/**
 * Finds the back control, the title and the web view of the agreement screen once, at
 * construction, and exposes them as final fields. The public constructor maps the inflated tree
 * into a four-slot array. The private constructor casts slots 1 to 3 into the fields and then
 * marks the whole binding dirty. The layout has no expressions, so the first executeBindings pass
 * only clears that dirty mark.
 */
public class MemberServiceAgreementAtyBinding extends ViewDataBinding {
  public final LinearLayoutCompat llReturn;
  public final TextView titleText;
  public final WebView webView;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_return, 1);
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.web_view, 3);
  }

  /**
   * Starting with every bit set makes hasPendingBindings return true from creation until the first
   * executeBindings clears the flag.
   */
  private long mDirtyFlags = -1L;

  public MemberServiceAgreementAtyBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private MemberServiceAgreementAtyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super((Object) bindingComponent, root, 0);
    this.llReturn = (LinearLayoutCompat) bindings[1];
    this.titleText = (TextView) bindings[2];
    this.webView = (WebView) bindings[3];
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root view, so the binding can later be looked up from that view.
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
    // Accepts any variable id and keeps nothing, so setting a variable never fails but also has no
    // effect.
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
