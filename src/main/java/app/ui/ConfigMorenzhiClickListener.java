/*
 * Handles taps on the default-value settings screen, with the constructor's action number choosing
 * the branch. Nearly every branch follows one pattern: compute a new value from the current one,
 * upsert a key-value row through one of the shared DAOs in ConfigDefaults, reload that DAO's rows
 * into its map with loadInto, then ask the owner activity to refresh the views that depend on it.
 * Five DAO and map pairs are used: gridDao with preAttrDefaults, entryDao with preAttrValues,
 * layoutDao with bichuDefaults, fontDao with bichuOverrides and borderDao with featureOverrides.
 * Three actions defer work by posting a BackgroundTask on the main thread, and one closes the
 * activity.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import app.config.db.ConfigDefaults;
import app.config.db.ConfigEntity;
import app.config.db.DefaultItemEntry;
import app.config.db.JiugeConfigEntity;
import app.config.db.MosaicConfigEntity;
import app.config.db.PaintingConfigEntity;
import app.task.BackgroundTask;

import com.q71.q71imageshome.main.ConfigMorenzhiAty;

public final class ConfigMorenzhiClickListener implements View.OnClickListener {
    /**
     * Selects the branch; any number without its own case, including negatives and values above
     * 28, falls to the default branch, which flips shoubing_available.
     */
    public final int action;
    public final ConfigMorenzhiAty owner;

    public ConfigMorenzhiClickListener(ConfigMorenzhiAty owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        // Shared locals for the value being written; each branch assigns the one it uses before
        // the write.
        int i;
        String value;
        String value2;
        String value3;
        String value4;
        String value5;
        switch (action) {
            case 0:
                // Actions 0 to 5 each store their own number as "default_item", so action 3 writes
                // "3"; the upsert replaces an existing row rather than adding a second one.
                ConfigDefaults.gridDao.upsert(new DefaultItemEntry("default_item", String.valueOf(0)));
                // Reloading right after the write keeps the map in step with the stored row, and
                // it runs before updateFrameVisibility so the refresh sees the new value.
                ConfigDefaults.gridDao.loadAll(ConfigDefaults.preAttrDefaults);
                owner.updateFrameVisibility();
                return;
            case 1:
                ConfigDefaults.gridDao.upsert(new DefaultItemEntry("default_item", String.valueOf(1)));
                ConfigDefaults.gridDao.loadAll(ConfigDefaults.preAttrDefaults);
                owner.updateFrameVisibility();
                return;
            case 2:
                ConfigDefaults.gridDao.upsert(new DefaultItemEntry("default_item", String.valueOf(2)));
                ConfigDefaults.gridDao.loadAll(ConfigDefaults.preAttrDefaults);
                owner.updateFrameVisibility();
                return;
            case 3:
                ConfigDefaults.gridDao.upsert(new DefaultItemEntry("default_item", String.valueOf(3)));
                ConfigDefaults.gridDao.loadAll(ConfigDefaults.preAttrDefaults);
                owner.updateFrameVisibility();
                return;
            case 4:
                ConfigDefaults.gridDao.upsert(new DefaultItemEntry("default_item", String.valueOf(4)));
                ConfigDefaults.gridDao.loadAll(ConfigDefaults.preAttrDefaults);
                owner.updateFrameVisibility();
                return;
            case 5:
                ConfigDefaults.gridDao.upsert(new DefaultItemEntry("default_item", String.valueOf(5)));
                ConfigDefaults.gridDao.loadAll(ConfigDefaults.preAttrDefaults);
                owner.updateFrameVisibility();
                return;
            case 6:
                // Cycles the size through 1, 2, 3, 4: a stored 2 becomes 3, while a stored 4 gives
                // 5, which is above 4 and wraps to 1. A stored 0 or negative value just steps up
                // by one, so 0 becomes 1.
                int next = ConfigDefaults.getPreAttrBichuDaxiao() + 1;
                if (next <= 4) {
                    i = next;
                } else {
                    i = 1;
                }
                ConfigDefaults.gridDao.upsert(new DefaultItemEntry("pre_attr_bichudaxiao", String.valueOf(i)));
                ConfigDefaults.gridDao.loadAll(ConfigDefaults.preAttrDefaults);
                owner.updateStyleVisibility();
                return;
            case 7:
                // Flips the flag between the strings "1" and "0": true is written as "0" and false
                // as "1".
                boolean isXuxian = ConfigDefaults.isPreAttrXuxian();
                if (isXuxian) {
                    value5 = "0";
                } else {
                    value5 = "1";
                }
                ConfigDefaults.gridDao.upsert(new DefaultItemEntry("pre_attr_isxuxian", value5));
                ConfigDefaults.gridDao.loadAll(ConfigDefaults.preAttrDefaults);
                owner.updateLineModeViews();
                return;
            case 8:
                // Two-state setting stored as 1 or 2: a stored 1 becomes 2, and any other value,
                // including 2 or an unexpected 0, becomes 1.
                if (ConfigDefaults.getPreAttrKongxinShixin() == 1) {
                    i = 2;
                } else {
                    i = 1;
                }
                ConfigDefaults.gridDao.upsert(new DefaultItemEntry("pre_attr_kongxinshixin", String.valueOf(i)));
                ConfigDefaults.gridDao.loadAll(ConfigDefaults.preAttrDefaults);
                owner.updateCenterModeViews();
                return;
            case 9:
                // Same 1-or-2 flip as action 8, applied to pre_attr_xianmao and followed by the
                // fill-mode refresh.
                if (ConfigDefaults.getPreAttrXianmao() == 1) {
                    i = 2;
                } else {
                    i = 1;
                }
                ConfigDefaults.gridDao.upsert(new DefaultItemEntry("pre_attr_xianmao", String.valueOf(i)));
                ConfigDefaults.gridDao.loadAll(ConfigDefaults.preAttrDefaults);
                owner.updateFillModeVisibility();
                return;
            case 10:
                boolean isFangzheng = ConfigDefaults.isPreAttrFangzheng();
                if (isFangzheng) {
                    value4 = "0";
                } else {
                    value4 = "1";
                }
                ConfigDefaults.gridDao.upsert(new DefaultItemEntry("pre_attr_isfangzheng", value4));
                ConfigDefaults.gridDao.loadAll(ConfigDefaults.preAttrDefaults);
                owner.updateRatioModeViews();
                return;
            case 11:
                boolean isCuti = ConfigDefaults.isPreAttrCuti();
                if (isCuti) {
                    value = "0";
                } else {
                    value = "1";
                }
                // Text style flags are stored through entryDao and preAttrValues, not gridDao like
                // the settings above.
                ConfigDefaults.entryDao.upsert(new ConfigEntity("pre_attr_cuti", value));
                ConfigDefaults.entryDao.loadAll(ConfigDefaults.preAttrValues);
                // The indicator is hidden first (4 is INVISIBLE, which keeps its layout space) and
                // shown again (0 is VISIBLE) only if the flag read after the reload is set, so it
                // mirrors the stored value.
                this.owner.binding.extraAttrPanel.option1Mark.setVisibility(4);
                if (ConfigDefaults.isPreAttrCuti()) {
                    this.owner.binding.extraAttrPanel.option1Mark.setVisibility(0);
                    return;
                }
                return;
            case 12:
                boolean isXieti = ConfigDefaults.isPreAttrXieti();
                if (isXieti) {
                    value3 = "0";
                } else {
                    value3 = "1";
                }
                ConfigDefaults.entryDao.upsert(new ConfigEntity("pre_attr_xieti", value3));
                ConfigDefaults.entryDao.loadAll(ConfigDefaults.preAttrValues);
                // Same hide-then-show sequence as the bold indicator, for italic.
                this.owner.binding.extraAttrPanel.option2Mark.setVisibility(4);
                if (ConfigDefaults.isPreAttrXieti()) {
                    this.owner.binding.extraAttrPanel.option2Mark.setVisibility(0);
                    return;
                }
                return;
            case 13:
                boolean isXiahuaxian = ConfigDefaults.isPreAttrXiahuaxian();
                if (isXiahuaxian) {
                    value2 = "0";
                } else {
                    value2 = "1";
                }
                ConfigDefaults.entryDao.upsert(new ConfigEntity("pre_attr_xiahuaxian", value2));
                ConfigDefaults.entryDao.loadAll(ConfigDefaults.preAttrValues);
                this.owner.binding.extraAttrPanel.option3Mark.setVisibility(4);
                if (ConfigDefaults.isPreAttrXiahuaxian()) {
                    this.owner.binding.extraAttrPanel.option3Mark.setVisibility(0);
                    return;
                }
                return;
            case 14:
                boolean isShanchuxian = ConfigDefaults.isPreAttrShanchuxian();
                if (isShanchuxian) {
                    value2 = "0";
                } else {
                    value2 = "1";
                }
                ConfigDefaults.entryDao.upsert(new ConfigEntity("pre_attr_shanchuxian", value2));
                ConfigDefaults.entryDao.loadAll(ConfigDefaults.preAttrValues);
                this.owner.binding.extraAttrPanel.option4Mark.setVisibility(4);
                if (ConfigDefaults.isPreAttrShanchuxian()) {
                    this.owner.binding.extraAttrPanel.option4Mark.setVisibility(0);
                    return;
                }
                return;
            case 15:
                // Defers the work by 50 ms through a Handler on the activity's main looper,
                // handing BackgroundTask the id 22 and this listener; nothing is written in this
                // branch.
                new Handler(this.owner.getMainLooper()).postDelayed(new BackgroundTask(22, this), 50L);
                return;
            case 16:
                // Actions 16, 17, 18, 20 and 21 store 0, 1, 2, 3 and 4 as "default_item" through
                // layoutDao; action 19 sits between them and closes the screen, so for the last
                // two the stored value is not action minus 16.
                ConfigDefaults.layoutDao.upsert(new PaintingConfigEntity("default_item", String.valueOf(0)));
                ConfigDefaults.layoutDao.loadAll(ConfigDefaults.bichuDefaults);
                this.owner.updateModeVisibility();
                return;
            case 17:
                ConfigDefaults.layoutDao.upsert(new PaintingConfigEntity("default_item", String.valueOf(1)));
                ConfigDefaults.layoutDao.loadAll(ConfigDefaults.bichuDefaults);
                this.owner.updateModeVisibility();
                return;
            case 18:
                ConfigDefaults.layoutDao.upsert(new PaintingConfigEntity("default_item", String.valueOf(2)));
                ConfigDefaults.layoutDao.loadAll(ConfigDefaults.bichuDefaults);
                this.owner.updateModeVisibility();
                return;
            case 19:
                // Closes the activity; every setting was already written when its control was
                // tapped, so nothing is saved here.
                this.owner.finish();
                return;
            case 20:
                ConfigDefaults.layoutDao.upsert(new PaintingConfigEntity("default_item", String.valueOf(3)));
                ConfigDefaults.layoutDao.loadAll(ConfigDefaults.bichuDefaults);
                this.owner.updateModeVisibility();
                return;
            case 21:
                ConfigDefaults.layoutDao.upsert(new PaintingConfigEntity("default_item", String.valueOf(4)));
                ConfigDefaults.layoutDao.loadAll(ConfigDefaults.bichuDefaults);
                this.owner.updateModeVisibility();
                return;
            case 22:
                // Same deferred post as action 15, with id 24.
                new Handler(this.owner.getMainLooper()).postDelayed(new BackgroundTask(24, this), 50L);
                return;
            case 23:
                // Actions 23 to 27 store 0 to 4 as "default_item" through fontDao, so action 25
                // writes "2", then reload bichuOverrides and refresh the alignment views.
                ConfigDefaults.fontDao.upsert(new MosaicConfigEntity("default_item", String.valueOf(0)));
                ConfigDefaults.fontDao.loadAll(ConfigDefaults.bichuOverrides);
                this.owner.updateAlignVisibility();
                return;
            case 24:
                ConfigDefaults.fontDao.upsert(new MosaicConfigEntity("default_item", String.valueOf(1)));
                ConfigDefaults.fontDao.loadAll(ConfigDefaults.bichuOverrides);
                this.owner.updateAlignVisibility();
                return;
            case 25:
                ConfigDefaults.fontDao.upsert(new MosaicConfigEntity("default_item", String.valueOf(2)));
                ConfigDefaults.fontDao.loadAll(ConfigDefaults.bichuOverrides);
                this.owner.updateAlignVisibility();
                return;
            case 26:
                ConfigDefaults.fontDao.upsert(new MosaicConfigEntity("default_item", String.valueOf(3)));
                ConfigDefaults.fontDao.loadAll(ConfigDefaults.bichuOverrides);
                this.owner.updateAlignVisibility();
                return;
            case 27:
                ConfigDefaults.fontDao.upsert(new MosaicConfigEntity("default_item", String.valueOf(4)));
                ConfigDefaults.fontDao.loadAll(ConfigDefaults.bichuOverrides);
                this.owner.updateAlignVisibility();
                return;
            case 28:
                // Same deferred post as action 15, with id 25.
                new Handler(this.owner.getMainLooper()).postDelayed(new BackgroundTask(25, this), 50L);
                return;
            default:
                // Flips the override flag between "1" and "0" in borderDao and featureOverrides;
                // the dialog listener flips a key with the same name through imageDao and
                // featureFlags, a different DAO and map.
                boolean isShoubingAvailable = ConfigDefaults.isShoubingAvailableOverride();
                if (isShoubingAvailable) {
                    value2 = "0";
                } else {
                    value2 = "1";
                }
                ConfigDefaults.borderDao.upsert(new JiugeConfigEntity("shoubing_available", value2));
                ConfigDefaults.borderDao.loadAll(ConfigDefaults.featureOverrides);
                this.owner.updateEighthToggleIcon();
                return;
        }
    }
}
