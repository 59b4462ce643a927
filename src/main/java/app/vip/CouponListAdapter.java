/*
 * Shows a list of CouponInfo entries in a RecyclerView, sorted once by ORDER_COMPARATOR when the
 * adapter is built. Each row's rule is parsed by DiscountFactory and rendered as a percent, cash
 * or trial coupon, or blanked when parsing fails or the type is unknown. The percent or cash
 * coupon whose code equals request.getQ71_yhqjym() gets the check mark, and its position is stored
 * in checkedPosition. A payload bind carrying the check-change flag refreshes only that mark, so a
 * selection change can be redrawn without rebuilding the row's texts.
 */
package app.vip;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.q71.q71lib.R;
import com.q71.q71lib.lib_servicelake_client.bean.request.RequestBodyHygmTongyong;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.binding.VipDghyAlertdialogBinding;
import app.binding.CouponItemBinding;
import app.discount.CashDiscount;
import app.discount.Discount;
import app.discount.DiscountFactory;
import app.discount.PercentDiscount;
import app.discount.TrialDiscount;
import app.messagebox.list.ActionHandler;
import app.model.CouponInfo;
import app.dravato.CouponComparator;
import app.util.TextUtil;

public final class CouponListAdapter extends RecyclerView.Adapter {

    /**
     * Static and shared, so every adapter instance sorts its list with this same comparator.
     */
    public static final CouponComparator ORDER_COMPARATOR = new CouponComparator(2);

    public final VipBaseActivity context;
    public final AlertDialog dialog;
    public final RequestBodyHygmTongyong request;
    public final ArrayList coupons;
    public final VipDghyAlertdialogBinding listener;

    /**
     * Set only by bindCoupon, to the adapter position of a bound percent or cash coupon matching
     * the request's code. It keeps its last value when no bound row matches and is never reset
     * here.
     */
    public int checkedPosition;

    public CouponListAdapter(VipBaseActivity context, AlertDialog dialog, RequestBodyHygmTongyong request, ArrayList coupons, VipDghyAlertdialogBinding listener) {
        this.context = context;
        this.dialog = dialog;
        {
            // Sorts the caller's list in place before storing it, so RecyclerView positions follow
            // the sorted order and the caller sees the reordered list too.
            Collections.sort(coupons, ORDER_COMPARATOR);
        }
        this.request = request;
        this.coupons = coupons;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        CouponItemBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.aty___vip_aty___alertdialog_dghy_yhq_rv_item, parent, false);

        CouponViewHolder holder = new CouponViewHolder(itemBinding);
        {
            // Both listeners are attached once per holder at creation, so rebinding never adds
            // duplicates.
            holder.binding.actionButton.setOnClickListener(new ActionHandler(3, this, holder));
            holder.binding.selectButton.setOnClickListener(new ClickDispatcher(1, this, holder));
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        bindCoupon((CouponViewHolder) holder, index);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index, List payloads) {
        CouponViewHolder h = (CouponViewHolder) holder;
        // An empty payload list means a full bind; this call resolves to the two-argument overload
        // and so reaches bindCoupon.
        if(payloads.isEmpty()) {
            onBindViewHolder(h, index);
        } else {
            try {
                // Only the first payload is checked, and only this flag is handled; any other
                // payload leaves the row unchanged. Unlike bindCoupon, this path marks a matching
                // coupon of any type, trial included, and does not update checkedPosition.
                if ("FLAG_NOTIFY_IV_CHECK_CHANGED".equals(payloads.get(0).toString())) {
                    CouponInfo entity = (CouponInfo) coupons.get(index);
                    if (entity.couponCode.equals(request.getQ71_yhqjym())) {
                        h.binding.checkMark.setVisibility(View.VISIBLE);
                        h.binding.checkIcon.setImageResource(R.drawable.ic_right_check);
                    } else {
                        h.binding.checkMark.setVisibility(View.INVISIBLE);
                        h.binding.checkIcon.setImageResource(R.color.transparent);
                    }
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }

    public void bindCoupon(CouponViewHolder vh, int index) {

        CouponInfo entity = (CouponInfo) coupons.get(index);

        Discount discount = null;
        // A rule that throws is treated like one that parses to null, and the row is blanked
        // below.
        try {
            discount = DiscountFactory.parse(entity.rule);
        }catch (Exception ex){
            ex.printStackTrace();
        }

        // Every view is reset because a recycled holder still shows the previous coupon's text and
        // check state.
        if(discount == null){
            vh.binding.typeView.setText("");
            vh.binding.titleView.setText("");
            vh.binding.amountView.setText("");
            vh.binding.descView.setText("");
            vh.binding.dateView.setText("");
            vh.binding.savingView.setText("");
            vh.binding.checkMark.setVisibility(View.INVISIBLE);
            vh.binding.checkIcon.setImageResource(R.color.transparent);
        }else {
            if (discount instanceof PercentDiscount) {

                PercentDiscount percentDis = (PercentDiscount) discount;

                vh.binding.typeView.setText("超级");
                vh.binding.titleView.setText("折扣券");
                percentDis.validate();
                // The label is assembled from a prefix builder, the rate and a suffix through
                // TextUtil.appendValueAndSuffix.
                vh.binding.amountView.setText(TextUtil.appendValueAndSuffix(new StringBuilder("「"), "折」", percentDis.rate));
                percentDis.validate();
                vh.binding.descView.setText(TextUtil.appendValueAndSuffix(new StringBuilder("使用此优惠券可在现价的基础上再多享受"), "折的优惠。金额越大，优惠越多。", percentDis.rate));

                // expireAt becomes a Date printed as year.month.day with Locale.ROOT, so the
                // format does not follow the device locale, and two spaces separate it from the
                // suffix.
                @SuppressLint("SimpleDateFormat") DateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.ROOT);
                String strDate = format.format(new Date(entity.expireAt)) + "  到期";
                vh.binding.dateView.setText(strDate);

                // The saving text appears only when originalAmount compares greater than
                // payAmount; otherwise the coupon is labelled unusable.
                if (entity.originalAmount.compareTo(entity.payAmount) > 0) {
                    vh.binding.savingView.setText("可节省¥" + entity.saving.floatValue());
                } else {
                    vh.binding.savingView.setText("此优惠券不可用");
                }

                if (entity.couponCode.equals(request.getQ71_yhqjym())) {
                    // getAdapterPosition is read during the bind, so checkedPosition holds the
                    // position RecyclerView currently assigns to this holder.
                    checkedPosition = vh.getAdapterPosition();
                    vh.binding.checkMark.setVisibility(View.VISIBLE);
                    vh.binding.checkIcon.setImageResource(R.drawable.ic_right_check);
                } else {
                    vh.binding.checkMark.setVisibility(View.INVISIBLE);
                    vh.binding.checkIcon.setImageResource(R.color.transparent);
                }
            } else if (discount instanceof CashDiscount) {
                CashDiscount cashDis = (CashDiscount) discount;

                vh.binding.typeView.setText("满减");
                vh.binding.titleView.setText("优惠券");
                cashDis.validate();
                // Threshold comes before reduction: a threshold of 100 starts the amount as
                // "「100减", and the reduction and closing bracket follow.
                StringBuilder amountText = new StringBuilder("「").append(cashDis.threshold).append("减");
                cashDis.validate();
                vh.binding.amountView.setText(TextUtil.appendValueAndSuffix(amountText, "」", cashDis.reduction));
                cashDis.validate();
                StringBuilder descText = new StringBuilder("使用此优惠券可在现价满").append(cashDis.threshold).append("元时，享受立减");
                cashDis.validate();
                vh.binding.descView.setText(TextUtil.appendValueAndSuffix(descText, "元的优惠。", cashDis.reduction));

                DateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.ROOT);
                String strDate = format.format(new Date(entity.expireAt)) + "  到期";
                vh.binding.dateView.setText(strDate);

                if (entity.originalAmount.compareTo(entity.payAmount) > 0) {
                    vh.binding.savingView.setText("可节省¥" + entity.saving.floatValue());
                } else {
                    vh.binding.savingView.setText("此优惠券不可用");
                }

                if (entity.couponCode.equals(request.getQ71_yhqjym())) {
                    checkedPosition = vh.getAdapterPosition();
                    vh.binding.checkMark.setVisibility(View.VISIBLE);
                    vh.binding.checkIcon.setImageResource(R.drawable.ic_right_check);
                } else {
                    vh.binding.checkMark.setVisibility(View.INVISIBLE);
                    vh.binding.checkIcon.setImageResource(R.color.transparent);
                }
            } else if (discount instanceof TrialDiscount) {
                TrialDiscount trialDis = (TrialDiscount) discount;

                vh.binding.typeView.setText("1元");
                vh.binding.titleView.setText("体验券");
                trialDis.validate();
                vh.binding.amountView.setText(TextUtil.appendValueAndSuffix(new StringBuilder("「"), "天」", trialDis.days));
                trialDis.validate();
                vh.binding.descView.setText(TextUtil.appendValueAndSuffix(new StringBuilder("使用此优惠券可享受1元体验"), "天会员的福利。", trialDis.days));

                DateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.ROOT);
                String strDate = format.format(new Date(entity.expireAt)) + "  到期";
                vh.binding.dateView.setText(strDate);

                // Trial coupons are always labelled unusable in this path and never show the check
                // mark or touch checkedPosition, whatever code the request holds.
                vh.binding.savingView.setText("此优惠券不可用");
                vh.binding.checkMark.setVisibility(View.INVISIBLE);
                vh.binding.checkIcon.setImageResource(R.color.transparent);
            } else {

                vh.binding.typeView.setText("");
                vh.binding.titleView.setText("");
                vh.binding.amountView.setText("");
                vh.binding.descView.setText("");
                vh.binding.dateView.setText("");
                vh.binding.savingView.setText("");
                vh.binding.checkMark.setVisibility(View.INVISIBLE);
                vh.binding.checkIcon.setImageResource(R.color.transparent);
            }
        }

        // Runs after every branch, so each row gets the white tint and background drawable
        // regardless of coupon type or parse result.
        ViewCompat.setBackgroundTintList(vh.binding.arrowView, ColorStateList.valueOf(Color.WHITE));
        ViewCompat.setBackground(vh.binding.arrowView, ContextCompat.getDrawable(context, R.drawable.ic_down));
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

}
