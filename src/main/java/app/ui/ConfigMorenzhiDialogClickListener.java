/*
 * Handles further taps on the default-value settings screen. Toggle branches flip a stored "1"/"0"
 * flag, either through borderDao into featureOverrides or through imageDao into featureFlags,
 * reload that map and refresh the matching toggle icon on the owner. Other branches defer work to
 * a BackgroundTask posted on the main thread, set the owner's colorMode before opening its color
 * picker dialog, or build a full-screen dialog for the font size slider or the font list.
 */
package app.ui;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import app.config.db.ConfigDefaults;
import app.config.db.EditConfigEntity;
import app.config.db.JiugeConfigEntity;
import app.databinding.MorenzhiFontStyleAlertDialogBinding;
import app.databinding.SeekBarBaseBinding;
import app.fonts.list.FontListAdapter;
import app.main.ActionHolder;
import app.task.BackgroundTask;
import mode.CanvasSizeMode;
import callback.VipCallback;

import com.q71.q71imageshome.main.ConfigMorenzhiAty;

public final class ConfigMorenzhiDialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch; action 12 and any number without its own case fall to the default
     * branch, which flips freerotate_available in featureFlags.
     */
    public final int action;
    public final ConfigMorenzhiAty owner;

    public ConfigMorenzhiDialogClickListener(ConfigMorenzhiAty owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        String value;
        String value2;
        String value3;
        String value4;
        String value5;
        String value6;
        switch (this.action) {
            case 0:
                // Posts a BackgroundTask with id 23 and this listener after 50 ms on the main
                // looper, and returns without other work.
                new Handler(this.owner.getMainLooper()).postDelayed(new BackgroundTask(23, this), 50L);
                return;
            case 1:
                // Actions 1 to 3 flip the override flags, writing a set flag as "0" and a clear
                // one as "1", then reload featureOverrides before the icon refresh so the icon
                // follows the stored value; 1 refreshes the fifth icon, 2 the seventh and 3 the
                // sixth.
                boolean isFreepanAvailableOverride = ConfigDefaults.isFreepanAvailableOverride();
                if (isFreepanAvailableOverride) {
                    value2 = "0";
                } else {
                    value2 = "1";
                }
                ConfigDefaults.borderDao.upsert(new JiugeConfigEntity("freepan_available", value2));
                ConfigDefaults.borderDao.loadAll(ConfigDefaults.featureOverrides);
                this.owner.updateFifthToggleIcon();
                return;
            case 2:
                boolean isFreezoomAvailableOverride = ConfigDefaults.isFreezoomAvailableOverride();
                if (isFreezoomAvailableOverride) {
                    value6 = "0";
                } else {
                    value6 = "1";
                }
                ConfigDefaults.borderDao.upsert(new JiugeConfigEntity("freezoom_available", value6));
                ConfigDefaults.borderDao.loadAll(ConfigDefaults.featureOverrides);
                this.owner.updateSeventhToggleIcon();
                return;
            case 3:
                boolean isFreerotateAvailableOverride = ConfigDefaults.isFreerotateAvailableOverride();
                if (isFreerotateAvailableOverride) {
                    value5 = "0";
                } else {
                    value5 = "1";
                }
                ConfigDefaults.borderDao.upsert(new JiugeConfigEntity("freerotate_available", value5));
                ConfigDefaults.borderDao.loadAll(ConfigDefaults.featureOverrides);
                this.owner.updateSixthToggleIcon();
                return;
            case 4:
                // colorMode is assigned before the dialog opens, so showColorPickerDialog runs
                // with mode 1 already in place; action 5 does the same with mode 2.
                this.owner.colorMode = 1;
                ConfigMorenzhiAty.showColorPickerDialog(this.owner);
                return;
            case 5:
                this.owner.colorMode = 2;
                ConfigMorenzhiAty.showColorPickerDialog(this.owner);
                return;
            case 6:
                // Builds the font size dialog from a freshly inflated layout; each tap creates a
                // new dialog and binding.
                SeekBarBaseBinding binding4 = (SeekBarBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(this.owner), 2131492948, null, false);
                final AlertDialog bottomSheetDialog4 = new AlertDialog.Builder(this.owner).create();
                // show() comes before setContentView, so the dialog is created first and the
                // inflated view then becomes its content.
                bottomSheetDialog4.show();
                bottomSheetDialog4.setContentView(binding4.getRoot());
                Window window4 = bottomSheetDialog4.getWindow();
                WindowManager.LayoutParams attributes4 = window4.getAttributes();
                // -1 is MATCH_PARENT, so the window spans the full width and height; the
                // attributes only apply once written back with setAttributes.
                attributes4.width = -1;
                attributes4.height = -1;
                window4.setAttributes(attributes4);
                window4.addFlags(67108864);
                window4.setBackgroundDrawableResource(2131035316);
                window4.setWindowAnimations(2131821725);
                // Taps outside the window do not dismiss it; the close button wired below does.
                bottomSheetDialog4.setCanceledOnTouchOutside(false);
                // The label and slider start at the stored size, and the slider is then limited to
                // 1 to 30; the progress listener and the minus and plus buttons get the binding
                // they update, the close button gets the dialog.
                binding4.valueText.setText(String.valueOf(ConfigDefaults.getPreAttrZihao()));
                binding4.seekBar.setProgress(ConfigDefaults.getPreAttrZihao());
                binding4.seekBar.setMin(1);
                binding4.seekBar.setMax(30);
                binding4.seekBar.setOnProgressChangeListener(new VipCallback(9, binding4));
                binding4.minusButton.setOnClickListener(new ResetClickListener(binding4, 0));
                binding4.plusButton.setOnClickListener(new ResetClickListener(binding4, 1));
                binding4.closeButton.setOnClickListener(new ActionHolder(bottomSheetDialog4, 9));
                return;
            case 7:
                MorenzhiFontStyleAlertDialogBinding binding5 = (MorenzhiFontStyleAlertDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(this.owner), 2131492949, null, false);
                final AlertDialog bottomSheetDialog5 = new AlertDialog.Builder(this.owner).create();
                bottomSheetDialog5.show();
                bottomSheetDialog5.setContentView(binding5.getRoot());
                Window window5 = bottomSheetDialog5.getWindow();
                WindowManager.LayoutParams attributes5 = window5.getAttributes();
                attributes5.width = -1;
                attributes5.height = -1;
                window5.setAttributes(attributes5);
                window5.addFlags(67108864);
                window5.setBackgroundDrawableResource(2131035316);
                window5.setWindowAnimations(2131821725);
                bottomSheetDialog5.setCanceledOnTouchOutside(false);
                // Font list dialog: same full-screen window setup as action 6, with a two-column
                // grid whose rows come from FontListAdapter.
                final GridLayoutManager gridLayoutManager5 = new GridLayoutManager(this.owner, 2);
                int i5 = CanvasSizeMode.values(9)[ConfigDefaults.getPreAttrZiti()];
                final FontListAdapter fontListAdapter5 = new FontListAdapter(this.owner);
                binding5.recyclerView.setLayoutManager(gridLayoutManager5);
                binding5.recyclerView.setAdapter(fontListAdapter5);
                binding5.closeButton.setOnClickListener(new ActionHolder(bottomSheetDialog5, 8));
                return;
            case 8:
                // Same deferred post as action 0, with id 26.
                new Handler(this.owner.getMainLooper()).postDelayed(new BackgroundTask(26, this), 50L);
                return;
            case 9:
                // Actions 9 to 11 and the default flip the feature flags through imageDao and
                // featureFlags with the same "0"/"1" inversion as actions 1 to 3; 9 refreshes the
                // fourth icon, 10 the first, 11 the third and the default the second.
                boolean isShoubingAvailable = ConfigDefaults.isShoubingAvailable();
                if (isShoubingAvailable) {
                    value4 = "0";
                } else {
                    value4 = "1";
                }
                ConfigDefaults.imageDao.upsert(new EditConfigEntity("shoubing_available", value4));
                ConfigDefaults.imageDao.loadAll(ConfigDefaults.featureFlags);
                this.owner.updateFourthToggleIcon();
                return;
            case 10:
                boolean isFreepanAvailable = ConfigDefaults.isFreepanAvailable();
                if (isFreepanAvailable) {
                    value3 = "0";
                } else {
                    value3 = "1";
                }
                ConfigDefaults.imageDao.upsert(new EditConfigEntity("freepan_available", value3));
                ConfigDefaults.imageDao.loadAll(ConfigDefaults.featureFlags);
                this.owner.updateFirstToggleIcon();
                return;
            case 11:
                boolean isFreezoomAvailable = ConfigDefaults.isFreezoomAvailable();
                if (isFreezoomAvailable) {
                    value2 = "0";
                } else {
                    value2 = "1";
                }
                ConfigDefaults.imageDao.upsert(new EditConfigEntity("freezoom_available", value2));
                ConfigDefaults.imageDao.loadAll(ConfigDefaults.featureFlags);
                this.owner.updateThirdToggleIcon();
                return;
            default:
                boolean isFreerotateAvailable = ConfigDefaults.isFreerotateAvailable();
                if (isFreerotateAvailable) {
                    value = "0";
                } else {
                    value = "1";
                }
                ConfigDefaults.imageDao.upsert(new EditConfigEntity("freerotate_available", value));
                ConfigDefaults.imageDao.loadAll(ConfigDefaults.featureFlags);
                this.owner.updateSecondToggleIcon();
                return;
        }
    }
}
