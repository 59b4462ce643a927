/*
 * Binding for the update notice dialog: version and message text, the download progress and status, and the
 * update / later / ignore buttons.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.q71.q71lib.R;

/**
 * Exposes the update dialog's views as final fields: the close control, the version, message and
 * status text, the RoundCornerProgressBar, the actions row and its three action controls. The
 * public constructor asks mapBindings for ten slots, the root plus the nine ids in the static map.
 * The private constructor then casts each slot to the type of its field. The layout binds no data,
 * so invalidation and executeBindings only move the dirty flag from -1 or 1 to 0.
 */
public class NoticeupdateAlertdialogBinding extends ViewDataBinding {
  public final LinearLayoutCompat closeView;
  public final TextView versionText;
  public final TextView messageText;
  public final TextView statusText;
  public final RoundCornerProgressBar progressBar;
  public final LinearLayoutCompat actionsRow;
  public final LinearLayoutCompat startView;
  public final LinearLayoutCompat delayView;
  public final LinearLayoutCompat actionView;

  /**
   * The slot numbers 1 to 9 stored here must match the bindings[] indexes read in the private
   * constructor, or fields receive the wrong views.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close_view, 1);
    sViewsWithIds.put(R.id.version_text, 2);
    sViewsWithIds.put(R.id.message_text, 3);
    sViewsWithIds.put(R.id.status_text, 4);
    sViewsWithIds.put(R.id.progress_bar, 5);
    sViewsWithIds.put(R.id.actions_row, 6);
    sViewsWithIds.put(R.id.start_view, 7);
    sViewsWithIds.put(R.id.delay_view, 8);
    sViewsWithIds.put(R.id.action_view, 9);
  }

  private long mDirtyFlags = -1L;

  public NoticeupdateAlertdialogBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private NoticeupdateAlertdialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super((Object) bindingComponent, root, 0);
    this.closeView = (LinearLayoutCompat) bindings[1];
    this.versionText = (TextView) bindings[2];
    this.messageText = (TextView) bindings[3];
    this.statusText = (TextView) bindings[4];
    // The progress bar is a view class from a library, so the view at progress_bar must be exactly
    // that type (or a subclass) for this cast to succeed.
    this.progressBar = (RoundCornerProgressBar) bindings[5];
    this.actionsRow = (LinearLayoutCompat) bindings[6];
    this.startView = (LinearLayoutCompat) bindings[7];
    this.delayView = (LinearLayoutCompat) bindings[8];
    this.actionView = (LinearLayoutCompat) bindings[9];
    ((View) bindings[0]).setTag(null);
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
        // Any nonzero value counts as pending: -1 before the first pass, or 1 after invalidateAll.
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
      // Nothing is evaluated here; clearing the flag is the whole pass.
      mDirtyFlags = 0;
    }
  }
}
