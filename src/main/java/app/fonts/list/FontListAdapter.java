/*
 * Shows the Dispatcher singleton's type list in a RecyclerView. Each row's title uses the typeface
 * for that item's type, and the row's left button is visible only at the position equal to
 * ConfigDefaults.getPreAttrZiti(). Rows are inflated from lib_q71font_rv_item and wrapped in
 * ItemViewHolder, and each right button gets a ClickDispatcher built from 8, this adapter and the
 * holder. A change carrying the FLAG_NOTIFY_IV_CHECK_CHANGED payload refreshes only the left
 * button and leaves the typeface alone.
 */
package app.fonts.list;

import request.RequestUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.config.db.ConfigDefaults;
import app.databinding.ButtonRowBaseBinding;
import app.vip.ClickDispatcher;

import com.q71.q71imageshome.R;

import java.util.List;

/** {@link RecyclerView.Adapter} implementation for the font list. */
public final class FontListAdapter extends RecyclerView.Adapter {

  /**
   * Supplies the context used to load each row's typeface.
   */
  public final AppCompatActivity activity;

  public FontListAdapter(AppCompatActivity activity) {
    this.activity = activity;
  }

  /**
   * Reads the size through getTypeItems, which may rebuild the singleton's list before it is
   * counted.
   */
  @Override
  public int getItemCount() {
    return Dispatcher.getInstance().getTypeItems().size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ButtonRowBaseBinding binding = ((ItemViewHolder) holder).binding;
    binding.titleText.setTypeface(
        RequestUtils.getTypeface(
            activity, ((TypeItem) Dispatcher.getInstance().getTypeItems().get(position)).type));
    // Compares the stored selection with the row position, not with the item's type, so at most
    // one row shows the left button.
    if (ConfigDefaults.getPreAttrZiti() == position) {
      binding.leftButton.setVisibility(View.VISIBLE);
    } else {
      binding.leftButton.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ButtonRowBaseBinding binding =
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()),
            R.layout.lib_q71font_rv_item,
            parent,
            false);
    ItemViewHolder itemViewHolder = new ItemViewHolder(binding);
    // Attached once per created holder, not on every bind, so a recycled holder keeps the same
    // listener when rebound.
    itemViewHolder.binding.rightButton.setOnClickListener(new ClickDispatcher(8, this, itemViewHolder));
    return itemViewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
    ItemViewHolder vh = (ItemViewHolder) holder;
    // An empty payload list means a full rebind, identical to the two-argument overload.
    if (payloads.isEmpty()) {
      ButtonRowBaseBinding binding = vh.binding;
      binding.titleText.setTypeface(
          RequestUtils.getTypeface(
              activity, ((TypeItem) Dispatcher.getInstance().getTypeItems().get(position)).type));
      if (ConfigDefaults.getPreAttrZiti() == position) {
        binding.leftButton.setVisibility(View.VISIBLE);
      } else {
        binding.leftButton.setVisibility(View.INVISIBLE);
      }
    } else if ("FLAG_NOTIFY_IV_CHECK_CHANGED".equals(payloads.get(0).toString())) {
      if (ConfigDefaults.getPreAttrZiti() == position) {
        vh.binding.leftButton.setVisibility(View.VISIBLE);
      } else {
        vh.binding.leftButton.setVisibility(View.INVISIBLE);
      }
    }
  }
}
