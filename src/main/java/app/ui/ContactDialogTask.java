/*
 * The about screen's contact row: shows a small dialog with the contact note and an OK button
 * that closes it.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import action.ActionTask;

import app.binding.OkayDialogBindingBase;

import com.q71.q71imageshome.R;
import com.q71.q71imageshome.main.AboutAty;

/**
 * Builds and shows a fresh contact dialog on each execute. An empty AlertDialog is created first,
 * then a data-bound info layout is inflated and filled with the contact string, and that layout
 * becomes the dialog's view.
 */
public final class ContactDialogTask extends ActionTask {
    public final AboutAty activity;

    public ContactDialogTask(AboutAty activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() {
        // The dialog is created before the binding so the OK listener can capture it and close it.
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        // The layout is inflated with no parent and not attached; setView below places its root in
        // the dialog.
        OkayDialogBindingBase binding = DataBindingUtil.inflate(
                LayoutInflater.from(activity), com.q71.q71lib.R.layout.alertdialog_info_general, null, false);
        binding.tvInfo.setText(R.string.about_contact_info);
        binding.clOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setView(binding.getRoot());
        dialog.show();
    }
}
