/*
 * Shows the message box list from a copy of MessageListCache's entities, each wrapped with a
 * checked flag. Full binds draw title, content, timestamp, unread dot and, in selection mode, the
 * checkbox. Partial binds keyed by payload strings update only the dot or the checkbox. Row clicks
 * go to ActionHandler kind 0, which mutates items and sends those payloads.
 */
package app.messagebox.list;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MessageboxRvItemBinding;
import mode.CanvasSizeMode;
import app.dravato.MessageEntity;
import app.dravato.MessageListCache;

import com.q71.q71lib.R;
import com.q71.q71lib.lib_msg_pkg.MessageBoxAty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final MessageBoxAty activity;
    public final ArrayList<MessageItem> items;
    public MessageAdapter(MessageBoxAty activity) {
        this.activity = activity;
        this.items = new ArrayList<>();
        // Rows are filled once here, so later cache reloads add or remove none; the cast requires
        // getList to return an ArrayList.
        ArrayList<MessageEntity> list = (ArrayList<MessageEntity>) MessageListCache.INSTANCE.getList(activity);
        for (MessageEntity message : list) {
            this.items.add(new MessageItem(message));
        }
    }
    /**
     * Redraws every view of the row; used for first binds and for partial binds arriving with no
     * payload.
     */
    public final void bindItem(ItemViewHolder holder, int position) {
        ArrayList<MessageItem> items = this.items;
        MessageEntity m = items.get(position).entity;
        holder.binding.titleView.setText(m.title);
        TextView contentView = holder.binding.contentView;
        TextView timeView = holder.binding.timeView;
        View unreadDot = holder.binding.unreadDot;
        View checkContainer = holder.binding.checkContainer;
        AppCompatImageView checkBox = holder.binding.checkBox;
        contentView.setText(m.content);
        if (m.read) {
            // INVISIBLE rather than GONE keeps the dot's space reserved whether or not the message
            // is read.
            unreadDot.setVisibility(View.INVISIBLE);
        } else {
            unreadDot.setVisibility(View.VISIBLE);
        }
        timeView.setTextColor(-1);
        // Includes the time to the second, unlike the date-only text of the detail dialog.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss", Locale.ROOT);
        String timeString = format.format(new Date(m.sentTime));
        timeView.setText(timeString);
        int color = R.color.colorWhite;
        MessageBoxAty activity = this.activity;
        ColorStateList tintList = ColorStateList.valueOf(ContextCompat.getColor(activity, color));
        ViewCompat.setBackgroundTintList(checkBox, tintList);
        // Mode 0 hides the check column and 1 shows it with the current state; any other resolved
        // value leaves the visibility the recycled view already had.
        switch (CanvasSizeMode.ordinal(activity.mode)) {
            case 0:
                checkContainer.setVisibility(View.INVISIBLE);
                return;
            case 1:
                checkContainer.setVisibility(View.VISIBLE);
                if (items.get(position).checked) {
                    checkBox.setBackgroundResource(R.drawable.checkbox_2_true);
                } else {
                    checkBox.setBackgroundResource(R.drawable.checkbox_2_false);
                }
                return;
        }
    }
    @Override
    public final int getItemCount() {
        return this.items.size();
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        bindItem(holder, position);
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        MessageboxRvItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.aty___messagebox_aty____rv_item, parent, false);
        ItemViewHolder holder = new ItemViewHolder(binding);
        // One handler per holder, made once; it reads the adapter position on each click, so it
        // stays correct after rebinding.
        holder.binding.itemContainer.setOnClickListener(new ActionHandler(0, this, holder));
        return holder;
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List<Object> payloads) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // An empty payload list is RecyclerView's request for a full bind.
        if (payloads.isEmpty()) {
            bindItem(holder, position);
            return;
        }
        ArrayList<MessageItem> items = this.items;
        try {
            // Only the first payload is examined, so further payloads merged for the same row are
            // ignored; this path only hides the dot, never shows it.
            if ("FLAG_NOTIFY_IV_NEW_CHANGED".equals(payloads.get(0).toString()) && items.get(position).entity.read) {
                holder.binding.unreadDot.setVisibility(View.INVISIBLE);
            }
            // Reads activity.mode directly and requires the value 2, unlike bindItem, which
            // switches on the resolved value.
            if ("FLAG_NOTIFY_IV_CHECK_CHANGED".equals(payloads.get(0).toString()) && this.activity.mode == 2) {
                if (items.get(position).checked) {
                    holder.binding.checkBox.setBackgroundResource(R.drawable.checkbox_2_true);
                } else {
                    holder.binding.checkBox.setBackgroundResource(R.drawable.checkbox_2_false);
                }
            }
        } catch (Exception ex) {
            // Errors such as a stale position are printed and the row keeps its old look.
            ex.printStackTrace();
        }
    }
}
