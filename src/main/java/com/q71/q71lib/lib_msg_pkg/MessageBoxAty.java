/*
 * Message box screen: lists the messages of MessageListCache (MessageAdapter). mode 1 is the
 * normal list (a tap opens a message), mode 2 the selection mode (edit button) with its bar:
 * select all, mark all read and delete the selected messages, the last two after a confirm
 * dialog (MessageBoxClickListener, TaskRunner jobs 4 to 7).
 */
package com.q71.q71lib.lib_msg_pkg;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.MessageboxAtyBinding;
import app.messagebox.list.MessageAdapter;
import app.messagebox.list.MessageBoxClickListener;

import com.q71.q71lib.R;

public class MessageBoxAty extends AppCompatActivity {
    public MessageboxAtyBinding binding;
    public MessageAdapter adapter;
    public int mode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.aty___messagebox_aty);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        reloadList();
        binding.llReturn.setOnClickListener(new MessageBoxClickListener(this, 0));
        binding.btnMarkAllRead.setOnClickListener(new MessageBoxClickListener(this, 1));
        binding.btnDelete.setOnClickListener(new MessageBoxClickListener(this, 2));
        binding.editButton.setOnClickListener(new MessageBoxClickListener(this, 3));
        binding.selectAllButton.setOnClickListener(new MessageBoxClickListener(this, 4));
    }

    /** Rebuilds the list from the message cache and leaves selection mode. */
    public final void reloadList() {
        adapter = new MessageAdapter(this);
        binding.rv.setAdapter(adapter);
        binding.emptyText.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
        setMode(1);
    }

    /** Switches between the normal list (1) and the selection mode (2). */
    public final void setMode(int newMode) {
        mode = newMode;
        binding.editBar.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /** A message was opened for the first time: the caller's unread badge needs a refresh. */
    public final void onMessageRead() {
        setResult(RESULT_OK);
    }

    @Override
    public void onBackPressed() {
        if (mode == 2) {
            setMode(1);
            return;
        }
        super.onBackPressed();
    }
}
