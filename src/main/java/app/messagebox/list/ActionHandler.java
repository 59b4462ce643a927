/*
 * Dispatches click and delayed-action callbacks for several lists and screens, choosing a branch
 * by kind and casting owner and target to the types that branch expects. Message rows open a
 * detail dialog or toggle selection, coupon rows recompute the payable price and move the checked
 * mark, gallery rows switch the stored home cover source, and the update notice's ignore button
 * re-posts its task on the main looper after 200 ms, passing this handler along. One branch opens
 * a colour picker. Adapter branches read the holder position when the click runs and do nothing when
 * it is -1.
 */
package app.messagebox.list;

import app.vip.VipBaseActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.AsyncListDiffer;
import app.ads.AdInitializer;
import app.ads.AdPresets;
import gallery.GalleryAdapter;
import gallery.GalleryHost;
import gallery.GalleryItem;
import gallery.GalleryItemHolder;
import gallery.GalleryState;
import gallery.GalleryStore;
import pick.PickerLauncher;
import com.q71.q71imageshome.main.Q71MainAty;
import java.io.File;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import action.ActionTask;
import app.binding.MessageboxAlertdialogBinding;
import app.binding.VipDghyAlertdialogBinding;
import dialog.DialogDismissClickListener;
import mode.CanvasSizeMode;
import app.model.CouponInfo;
import app.config.db.ConfigDefaults;
import app.dialog.DialogHelper;
import app.discount.CashDiscount;
import app.discount.Discount;
import app.discount.DiscountFactory;
import app.discount.PercentDiscount;
import app.dravato.MessageEntity;
import app.dravato.MessageListCache;
import app.task.TaskRunner;
import app.util.AppUtils;
import app.vip.CouponListAdapter;
import app.vip.CouponViewHolder;

import com.q71.q71imageshome.main.ColorSelectorAty;
import com.q71.q71imageshome.main.ConfigMorenzhiAty;
import com.q71.q71lib.R;
import com.q71.q71lib.lib_dr_pkg.swr.q71optionsdb.Q71DravaTo;
import com.q71.q71lib.lib_msg_pkg.MessageBoxAty;
import com.q71.q71lib.lib_servicelake_client.bean.request.RequestBodyHygmTongyong;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class ActionHandler extends ActionTask {
    /**
     * Selects the branch in run(): 0 message row, 1 and 2 deferred item actions, 3 coupon row, 4
     * and 6 delayed tasks, 5 colour picker, 7 gallery row; any other value takes the default
     * branch.
     */
    public final int kind;
    /**
     * Cast per kind: MessageAdapter for 0, CouponListAdapter for 3, ConfigMorenzhiAty for 5,
     * GalleryAdapter for 7; kind 4 never reads it.
     */
    public final Object owner;
    /**
     * The clicked view holder for kinds 0, 1, 2, 3 and 7, and the dialog to dismiss for kind 5;
     * pairing it with the wrong kind throws ClassCastException in run().
     */
    public final Object target;
    public ActionHandler(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }
    @Override
    public final void execute() {
        switch (this.kind) {
            case 0: {
                MessageAdapter adapter = (MessageAdapter) this.owner;
                ArrayList<MessageItem> items = adapter.items;
                MessageBoxAty activity = adapter.activity;
                // The position is read at click time rather than when the listener was made, so a
                // recycled holder maps to its current row; -1 means the holder has no adapter
                // position.
                int position = ((ItemViewHolder) this.target).getAdapterPosition();
                if (position != -1) {
                    // The resolved mode picks the action: 0 opens the message, 1 toggles its
                    // checkbox, any other value does nothing.
                    switch (CanvasSizeMode.ordinal(activity.mode)) {
                        case 0: {
                            MessageEntity entity = (items.get(position)).entity;
                            // Locale.ROOT keeps the digits independent of the device language; the
                            // date uses the default time zone, so a sentTime near midnight UTC can
                            // show as the neighbouring day.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
                            String dateText = sdf.format(new Date(entity.sentTime));
                            String title = entity.title;
                            String content = entity.content;
                            activity.getClass();
                            AlertDialog dialog = new AlertDialog.Builder(activity).create();
                            MessageboxAlertdialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.aty___messagebox_aty___alertdialog, null, false);
                            // The dialog is shown before its window is set up because AlertDialog
                            // installs its own layout when first shown, and the later
                            // setContentView replaces it; the MATCH_PARENT size then stretches it
                            // over the screen.
                            dialog.show();
                            Window window = dialog.getWindow();
                            window.setContentView(binding.getRoot());
                            WindowManager.LayoutParams lp = window.getAttributes();
                            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                            window.setAttributes(lp);
                            window.addFlags(67108864);
                            window.setBackgroundDrawableResource(R.color.transparent);
                            window.setWindowAnimations(R.style.dialog_anim_slide_from_bottom);
                            binding.title.setText(title);
                            binding.content.setText(content);
                            binding.time.setText(dateText);
                            binding.btnFirst.setOnClickListener(new DialogDismissClickListener(dialog, 0));
                            binding.btnSecond.setOnClickListener(new DialogDismissClickListener(dialog, 1));
                            binding.btnThird.setOnClickListener(new DialogDismissClickListener(dialog, 2));
                            // Only the first opening of an unread message writes the database,
                            // reloads the shared cache and notifies the activity; the entity is
                            // the same object the adapter's item holds, so later binds see read as
                            // true.
                            if (!entity.read) {
                                entity.read = true;
                                Q71DravaTo.getInstance(activity).messageDao().update(entity);
                                MessageListCache.INSTANCE.reload(activity);
                                activity.onMessageRead();
                            }
                            // The payload routes the rebind to MessageAdapter's partial path,
                            // which hides the unread dot without redrawing the whole row; it is
                            // sent even when the message was already read.
                            adapter.notifyItemChanged(position, "FLAG_NOTIFY_IV_NEW_CHANGED");
                            break;
                        }case 1: {
                            // Only the in-memory flag changes; the partial bind repaints the
                            // checkbox for this payload only when activity.mode equals 2.
                            items.get(position).checked = !items.get(position).checked;
                            adapter.notifyItemChanged(position, "FLAG_NOTIFY_IV_CHECK_CHANGED");
                            break;
                        }
                    }
                }
                return;
            }
            case 3: {
                CouponListAdapter adapter = (CouponListAdapter) this.owner;
                RequestBodyHygmTongyong request = adapter.request;
                int position = ((CouponViewHolder) this.target).getAdapterPosition();
                if (position != -1) {
                    try {
                        CouponInfo info = (CouponInfo) adapter.coupons.get(position);
                        // A coupon applies only when orderPrice is strictly greater than
                        // minAmount; an equal or smaller price shows the unavailable message
                        // instead.
                        if (info.originalAmount.compareTo(info.payAmount) > 0) {
                            String couponCode = info.couponCode;
                            float minAmount = info.payAmount.floatValue();
                            float savedAmount = info.saving.floatValue();
                            Discount discount = null;
                            // A rule that DiscountFactory rejects leaves discount null, handled
                            // below like an unrecognised discount type.
                            try {
                                discount = DiscountFactory.parse(info.rule);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            String description = "不使用优惠券";
                            // Without a usable discount the payable amount falls back to the full
                            // order price, the code is cleared and the default description stays;
                            // orderPrice 30 gives "30.0".
                            if (discount == null) {
                                minAmount = info.originalAmount.floatValue();
                                couponCode = "";
                            } else if (discount instanceof PercentDiscount) {
                                description = "使用  1张 「超级折扣券」节省¥";
                                description = description + savedAmount;
                            } else if (discount instanceof CashDiscount) {
                                description = "使用  1张 「满减优惠券」节省¥";
                                description = description + savedAmount;
                            } else {
                                minAmount = info.originalAmount.floatValue();
                                couponCode = "";
                            }
                            // With a recognised discount the payable text is minAmount as a float
                            // string: orderPrice 30 and minAmount 20 set Q71_dgjg to "20.0" and
                            // Q71_yhqjym to the coupon's code.
                            String finalPayText = String.valueOf(minAmount);
                            request.setQ71_dgjg(finalPayText);
                            request.setQ71_yhqjym(couponCode);
                            String priceStr = "支付  ¥";
                            finalPayText = priceStr + request.getQ71_dgjg();
                            VipBaseActivity activity = adapter.context;
                            VipDghyAlertdialogBinding listener = adapter.listener;
                            activity.getClass();
                            VipBaseActivity.showDualText(description, finalPayText, listener);
                            // The previous row, if checkedPosition is 0 or more, is refreshed
                            // first, then checkedPosition moves to the clicked row and it is
                            // refreshed too, so both rebind with the check-change payload.
                            int lastSelected = adapter.checkedPosition;
                            if (lastSelected >= 0) {
                                adapter.notifyItemChanged(lastSelected, "FLAG_NOTIFY_IV_CHECK_CHANGED");
                            }
                            adapter.checkedPosition = position;
                            if (position >= 0) {
                                adapter.notifyItemChanged(position, "FLAG_NOTIFY_IV_CHECK_CHANGED");
                            }
                        } else {
                            DialogHelper.show(adapter.dialog, "此优惠券不可用");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                return;
            }case 4: {
                new Handler(Looper.getMainLooper()).postDelayed(new TaskRunner(28, this), 200L);
                return;
            }case 5: {
                ConfigMorenzhiAty aw = (ConfigMorenzhiAty) this.owner;
                Intent intent = new Intent(aw, ColorSelectorAty.class);
                // The resolved colour mode chooses which stored colour preloads the picker; any
                // other value returns before the dialog is dismissed or the picker launched.
                switch (CanvasSizeMode.ordinal(aw.colorMode)) {
                    case 0: {
                        // Color.parseColor throws IllegalArgumentException for a malformed string,
                        // which escapes run().
                        intent.putExtra("color", Color.parseColor(ConfigDefaults.getPreAttrDefaultColor()));
                        break;
                    }case 1: {
                        intent.putExtra("color", Color.parseColor(ConfigDefaults.getPreAttrColor()));
                        break;
                    }default:{
                        return;
                    }
                }
                AlertDialog dialogInner = (AlertDialog) this.target;
                AppUtils.dismissDialog(dialogInner);
                aw.activityLauncher.launch(intent);
                return;
            }case 7: {
                GalleryAdapter adapter = (GalleryAdapter) this.owner;
                GalleryHost host = adapter.host;
                AsyncListDiffer differ = adapter.differ;
                AdInitializer ais = adapter.ads;
                FragmentActivity activity = adapter.activity;
                int position = ((GalleryItemHolder) this.target).getAdapterPosition();
                if (position != -1) {
                    // canvasSource picks the list kind: mode 0 entries carry an index, mode 1
                    // entries carry a file; when canShow rejects the option the picker is launched
                    // instead of changing the selection.
                    switch (CanvasSizeMode.ordinal(adapter.canvasSource)) {
                        case 0: {
                            ais.getClass();
                            if (ais.canShow(AdPresets.localImagesOption)) {
                                int currentLocalIndex = ((GalleryItem) differ.getCurrentList().get(position)).index;
                                GalleryState state = GalleryStore.get(activity).current();
                                // The store is written only when the selection changes: with state
                                // type 2 and index 3, a tap on index 3 does no save, refresh or
                                // notify.
                                if ((state.type != 2) || (currentLocalIndex != state.index)) {
                                    state.type = 2;
                                    state.index = currentLocalIndex;
                                    state.file = null;
                                    GalleryStore.get(activity).save();
                                    GalleryStore.get(activity).refresh();
                                    ((Q71MainAty) host).notifyRefresh();
                                    adapter.lastCheckedPosition = position;
                                }
                                break;
                            } else {
                                PickerLauncher.launch(activity, adapter.pickerOptions, false, adapter.pickerFlag, ais);
                                break;
                            }
                        }case 1: {
                            ais.getClass();
                            if (ais.canShow(AdPresets.dailyImageOption)) {
                                File fi = ((GalleryItem) differ.getCurrentList().get(position)).file;
                                if (fi != null) {
                                    GalleryState state = GalleryStore.get(activity).current();
                                    File currentFile = GalleryStore.get(activity).current().file;
                                    // Daily images match by file name alone, so two files with the
                                    // same name in different folders count as already selected; a
                                    // new choice resets index to 0.
                                    if (!((state.type == 5) && ((currentFile != null) && fi.getName().equals(currentFile.getName())))) {
                                        state.type = 5;
                                        state.index = 0;
                                        state.file = fi;
                                        GalleryStore.get(activity).save();
                                        GalleryStore.get(activity).refresh();
                                        ((Q71MainAty) host).notifyRefresh();
                                        adapter.lastCheckedPosition = position;
                                    }
                                    break;
                                }
                            } else {
                                PickerLauncher.launch(activity, adapter.pickerOptions, false, adapter.pickerFlag, ais);
                                break;
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
