/*
 * Buttons of the message box: kind 0 returns (or leaves selection mode), kind 1 asks to mark all
 * messages read (TaskRunner 7 / 6), kind 2 asks to delete the selected messages (TaskRunner 4 /
 * 5), kind 3 enters or leaves selection mode, kind 4 selects all messages.
 */
package app.messagebox.list;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.task.TaskRunner;

import com.q71.q71lib.lib_msg_pkg.MessageBoxAty;

/**
 * Each message-box button gets its own listener, and its fixed kind picks the action in onClick.
 * Two kinds open a confirm dialog. Both buttons of that dialog hand a holder, which carries this
 * listener and the dialog, to a TaskRunner with a code for that button.
 */
public final class MessageBoxClickListener implements View.OnClickListener {
    public final MessageBoxAty activity;
    public final int kind;

    public MessageBoxClickListener(MessageBoxAty activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kind 2, and any kind not listed, takes the default branch, the delete confirm.
        switch (kind) {
            case 0:
                activity.onBackPressed();
                return;
            case 1: {
                // The holder is built first and its dialog field is filled before show. The button
                // lambdas capture the holder, so they always find the dialog set when tapped.
                OptionFlagHolder holder = new OptionFlagHolder(this);
                holder.dialog = new AlertDialog.Builder(activity)
                        .setMessage("全部标为已读？")
                        .setPositiveButton("确定", (d, w) -> new TaskRunner(7, holder).run())
                        .setNegativeButton("取消", (d, w) -> new TaskRunner(6, holder).run())
                        .create();
                holder.dialog.show();
                return;
            }
            case 3:
                // Mode 2 goes back to 1; any other mode becomes 2.
                activity.setMode(activity.mode == 2 ? 1 : 2);
                return;
            case 4:
                for (MessageItem item : activity.adapter.items) {
                    item.checked = true;
                }
                // The items are changed in place, so the adapter must be told to rebind its rows.
                activity.adapter.notifyDataSetChanged();
                return;
            default: {
                OptionSelectionHolder holder = new OptionSelectionHolder(this);
                holder.dialog = new AlertDialog.Builder(activity)
                        .setMessage("删除所选消息？")
                        .setPositiveButton("确定", (d, w) -> new TaskRunner(4, holder).run())
                        .setNegativeButton("取消", (d, w) -> new TaskRunner(5, holder).run())
                        .create();
                holder.dialog.show();
            }
        }
    }
}
