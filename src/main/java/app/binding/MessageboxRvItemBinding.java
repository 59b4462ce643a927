/*
 * Binding for one message row: unread dot, title, content and time, and the check box shown in edit mode.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.q71.q71lib.R;

/**
 * Gives one message list row typed access to its views: the container, the unread dot, the title,
 * content and time text, and the check container and check image. Each instance covers one
 * inflated row. mapBindings places the seven mapped ids into an eight-slot array, and the private
 * constructor casts them into the fields. Dirty tracking is kept only because the base class
 * requires it; there are no expressions to evaluate.
 */
public class MessageboxRvItemBinding extends ViewDataBinding {
  public final LinearLayoutCompat itemContainer;
  public final ImageView unreadDot;
  public final TextView titleView;
  public final TextView contentView;
  public final TextView timeView;
  public final LinearLayoutCompat checkContainer;
  public final AppCompatImageView checkBox;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_container, 1);
    sViewsWithIds.put(R.id.unread_dot, 2);
    sViewsWithIds.put(R.id.title_view, 3);
    sViewsWithIds.put(R.id.content_view, 4);
    sViewsWithIds.put(R.id.time_view, 5);
    sViewsWithIds.put(R.id.check_container, 6);
    sViewsWithIds.put(R.id.check_box, 7);
  }

  /**
   * A value of -1 sets every bit, so the row reports pending bindings until executeBindings first
   * runs.
   */
  private long mDirtyFlags = -1L;

  public MessageboxRvItemBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private MessageboxRvItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super((Object) bindingComponent, root, 0);
    this.itemContainer = (LinearLayoutCompat) bindings[1];
    this.unreadDot = (ImageView) bindings[2];
    this.titleView = (TextView) bindings[3];
    this.contentView = (TextView) bindings[4];
    this.timeView = (TextView) bindings[5];
    this.checkContainer = (LinearLayoutCompat) bindings[6];
    // The field is typed as AppCompatImageView, so the view at check_box must be of that class or
    // a subclass, or this cast throws.
    this.checkBox = (AppCompatImageView) bindings[7];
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
    // Uses the same lock as invalidateAll and executeBindings, so a flag change made on one thread
    // is visible to this check on another.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any variable id without storing the value.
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
