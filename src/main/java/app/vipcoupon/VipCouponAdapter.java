/*
 * The local coupons (OptionItem) as the VIP screen lists them: kind and amount as the title, the
 * rule as the description shown when the row is expanded (ClickDispatcher kind 2), and the
 * expiry date.
 */
package app.vipcoupon;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CouponItemBindingBase;
import app.discount.CashDiscount;
import app.discount.Discount;
import app.discount.DiscountFactory;
import app.discount.PercentDiscount;
import app.discount.TrialDiscount;
import app.dravato.OptionItem;
import app.vip.ClickDispatcher;

import com.q71.q71imageshome.main.VIPAty;
import com.q71.q71lib.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Shows each OptionItem of items as one coupon row. onCreateViewHolder inflates the row and
 * attaches its click dispatcher, and onBindViewHolder parses the item's yhqlx code through
 * DiscountFactory and fills the title, outline, intro and expiry texts. The adapter keeps the list
 * reference it is given rather than a copy, and getItemCount reads its size on every call.
 */
public final class VipCouponAdapter extends RecyclerView.Adapter<VipCouponViewHolder> {
    public final VIPAty activity;
    public final ArrayList items;

    public VipCouponAdapter(VIPAty activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public VipCouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CouponItemBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.aty___vip_aty___alertdialog_yhq_rv_item, parent, false);
        VipCouponViewHolder holder = new VipCouponViewHolder(binding);
        // The listener is attached once, when the holder is created, so it is not attached again
        // on each rebind; the dispatcher gets the holder rather than a fixed position.
        binding.outlineRow.setOnClickListener(new ClickDispatcher(2, this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(VipCouponViewHolder holder, int position) {
        OptionItem item = (OptionItem) items.get(position);
        CouponItemBindingBase binding = holder.binding;
        // These empty defaults stay when parsing throws or the code is none of the three discount
        // kinds, so such a row shows blank labels but still gets its expiry date.
        String kind = "";
        String amount = "";
        String intro = "";
        try {
            Discount discount = DiscountFactory.parse(item.yhqlx);
            if (discount instanceof PercentDiscount) {
                PercentDiscount percent = (PercentDiscount) discount;
                // Each branch calls validate before it assigns any text, so a failed check leaves
                // all three strings empty.
                percent.validate();
                kind = "超级折扣券";
                amount = percent.rate + "折";
                intro = "使用此优惠券可在现价的基础上再多享受" + percent.rate + "折的优惠。";
            } else if (discount instanceof CashDiscount) {
                CashDiscount cash = (CashDiscount) discount;
                cash.validate();
                kind = "满减优惠券";
                // With a threshold of 100 and a reduction of 20, the amount reads 100减20.
                amount = cash.threshold + "减" + cash.reduction;
                intro = "使用此优惠券可在现价满" + cash.threshold + "元时，享受立减" + cash.reduction + "元的优惠。";
            } else if (discount instanceof TrialDiscount) {
                TrialDiscount trial = (TrialDiscount) discount;
                trial.validate();
                kind = "1元体验券";
                amount = trial.days + "天";
                intro = "使用此优惠券可享受1元体验" + trial.days + "天会员的福利。";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.titleText1.setText(kind);
        binding.titleText2.setText(amount);
        binding.outlineText.setText(kind);
        binding.introText.setText(intro);
        // dqrq is taken as epoch milliseconds and formatted in the device's default time zone;
        // Locale.ROOT keeps the date in plain Western digits.
        binding.dateText.setText(new SimpleDateFormat("yyyy.MM.dd", Locale.ROOT).format(new Date(item.dqrq)) + "  到期");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
