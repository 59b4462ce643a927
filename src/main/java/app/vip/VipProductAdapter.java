/*
 * Binds a list of ProductInfo entries into RecyclerView rows, each showing a duration label, a day
 * count, badge texts and a total price. onBindViewHolder first rejects products with unusable
 * prices or day counts. It then renders either a trial layout or a regular one. For a regular
 * product it parses the rule of every OptionItem in the options database as a PercentDiscount or
 * CashDiscount, keeps the lowest positive price any single rule yields, and shows that price when
 * it beats the list price. onCreateViewHolder inflates each row once and attaches its touch and
 * click listeners.
 */
package app.vip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.q71.q71lib.R;
import com.q71.q71lib.lib_dr_pkg.swr.q71optionsdb.Q71DravaTo;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

import app.binding.DiscountItemBindingBase;
import app.discount.CashDiscount;
import app.discount.Discount;
import app.discount.DiscountFactory;
import app.discount.PercentDiscount;
import app.model.ProductInfo;
import app.dravato.OptionItem;
import touch.TouchListeners;

public final class VipProductAdapter extends RecyclerView.Adapter {

    /**
     * Used as the Context for opening the options database on every bind.
     */
    public final VipBaseActivity context;
    /**
     * Raw list whose elements are cast to ProductInfo during binding, so any other element type
     * throws ClassCastException there.
     */
    public final ArrayList items;

    public VipProductAdapter(VipBaseActivity context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {

        BindingViewHolder bvh = (BindingViewHolder) viewHolder;
        ProductInfo p = (ProductInfo) items.get(index);

        { // 验证：
            boolean b1, b2;

            // b1 is true when the original price is below the price, and because it negates >= it
            // is also true if either value is NaN.
            b1 = !(p.originalPrice >= p.price);
            b2 = p.originalPrice == 0 || p.price == 0;

            // Recycled holders still carry the previous row's text, so a rejected product must
            // blank every text and hide both optional rows rather than return early untouched.
            if(b1 || b2 || p.days == 0 || p.dailyPrice == 0) {
                bvh.binding.titleView.setText("");
                bvh.binding.daysView.setText("");
                bvh.binding.couponNameView.setText("");
                bvh.binding.tagView.setText("");
                bvh.binding.totalView.setText("");
                bvh.binding.badgeRow.setVisibility(View.GONE);
                bvh.binding.saveRow.setVisibility(View.GONE);
                return;
            }
        }

        StringBuilder buf1 = new StringBuilder();
        { // 时长描述：
            // Only the exact counts 31, 92, 183 and 366 get a fixed label. Any other count gets
            // the trial label when p.trial is set and stays empty otherwise, so a 31-day trial is
            // labelled by its duration, not as a trial.
            switch(p.days) {
                default:
                    if(p.trial) {
                        buf1.append("体验");
                    }
                    break;

                case 31:
                    buf1.append("整月");
                    break;
                case 92:
                    buf1.append("整季");
                    break;
                case 183:
                    buf1.append("半年");
                    break;
                case 366:
                    buf1.append("全年");
                    break;
            }
        }

        StringBuilder buf2 = new StringBuilder(p.days + "天");
        { // 描述、优惠券和价格：
            DiscountItemBindingBase binding_2 = bvh.binding;
            binding_2.titleView.setText(buf1);
            TextView daysView = binding_2.daysView;
            TextView tagView = binding_2.tagView;
            TextView couponNameView = binding_2.couponNameView;
            View badgeRow = binding_2.badgeRow;
            View saveRow = binding_2.saveRow;

            daysView.setText(buf2);

            buf2 = new StringBuilder();


            // Trial rows skip the discount search entirely and show p.price unchanged, with the
            // badge and saving rows hidden.
            if (p.trial) { // 是体验，没有对应的“原价（单价）”、“折扣”、“折后单价（得出“节省”）”：
                badgeRow.setVisibility(View.GONE);
                couponNameView.setText("1元体验券");
                tagView.setText("专享优惠");

                saveRow.setVisibility(View.GONE);

                buf2.append("¥");
                buf2.append(p.price); // 体验单价
            } else {
                StringBuilder buf4 = new StringBuilder();
                StringBuilder buf6 = new StringBuilder();
                {
                    buf4.append("¥").append(p.originalPrice);
                    DecimalFormat df = new DecimalFormat("0.0");
                    // discountPercent is divided by ten and shown with one decimal, so a value of
                    // 85 becomes "8.5 折".
                    buf6.append(df.format(p.discountPercent / 10.0f)).append(" 折");
                }

                {
                    // Starts at the list price so that a rule only wins if it yields a strictly
                    // lower price.
                    float lowestDiscountedPrice = p.price; // 最低折后单价

                    badgeRow.setVisibility(View.VISIBLE);
                    couponNameView.setText(buf4);
                    tagView.setText(buf6);

                    // 计算最低的折后单价：
                    Q71DravaTo db = Q71DravaTo.getInstance(context);
                    ArrayList optionItems = db.couponDao().getAll();
                    // Each rule is tried alone against the same list price; rules are never
                    // combined, and only the single best result is kept.
                    for (Object item : optionItems) {
                        OptionItem optionItem = (OptionItem) item;
                        // A rule that fails to parse or validate is logged and skipped, so one bad
                        // option does not stop the remaining ones from being tried.
                        try {
                            String discountSubject = optionItem.yhqlx;
                            Discount discount = DiscountFactory.parse(discountSubject);

                            if (discount instanceof PercentDiscount) {
                                PercentDiscount dis = (PercentDiscount) discount;
                                BigDecimal price = BigDecimal.valueOf(p.price);
                                dis.validate();
                                BigDecimal batchDiscounting = BigDecimal.valueOf(dis.rate); // 可变的。
                                BigDecimal batchDiscountingMul10 = BigDecimal.valueOf(10.0);
                                BigDecimal one00PercentBase = BigDecimal.valueOf(100.0);
                                // Multiplying by rate and ten, then dividing by one hundred,
                                // equals dividing by ten, rounded half-up to two decimals. Price
                                // 30 with rate 8.5 gives 30 × 8.5 × 10 / 100 = 25.50.
                                BigDecimal saledPrice = price.multiply(batchDiscounting).multiply(batchDiscountingMul10).divide(one00PercentBase, 2, BigDecimal.ROUND_HALF_UP); // 最终折后单价

                                BigDecimal saveAmount = price.subtract(saledPrice);

                                // Non-positive results are ignored, so a rule that would make the
                                // product free or negative never becomes the shown price.
                                if(saledPrice.floatValue() > 0) {
                                    if (saledPrice.floatValue() < lowestDiscountedPrice) {
                                        lowestDiscountedPrice = saledPrice.floatValue();
                                    }
                                }
                            } else if (discount instanceof CashDiscount) {
                                CashDiscount dis = (CashDiscount) discount;
                                dis.validate();
                                // The reduction applies only when the list price reaches the
                                // threshold. Price 30 with threshold 20 and reduction 5 gives 25,
                                // while a price of 19.9 leaves that rule unused.
                                if (p.price >= dis.threshold) {
                                    BigDecimal price = BigDecimal.valueOf(p.price);
                                    dis.validate();
                                    BigDecimal discountAmountValue = BigDecimal.valueOf(dis.reduction);
                                    BigDecimal saledPrice = price.subtract(discountAmountValue);

                                    if(saledPrice.floatValue() > 0){
                                        if(saledPrice.floatValue()  < lowestDiscountedPrice) {
                                            lowestDiscountedPrice = saledPrice.floatValue();
                                        }
                                    }
                                }
                            }
                        } catch(Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    // The comparison is in float. When some rule won, the saving row shows the
                    // list price as the old price and the total shows the discounted one;
                    // otherwise the total is the list price.
                    if(lowestDiscountedPrice < p.price) {
                        saveRow.setVisibility(View.VISIBLE);

                        bvh.binding.oldPriceView.setText("¥" + p.price);

                        buf2.append("¥");
                        buf2.append(lowestDiscountedPrice);
                    } else {
                        saveRow.setVisibility(View.GONE);

                        buf2.append("¥");
                        buf2.append(p.price);
                    }
                }
            }

            bvh.binding.totalView.setText(buf2);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Inflated without attaching to the parent, because RecyclerView attaches item views
        // itself.
        ViewDataBinding binding_0 = DataBindingUtil.inflate(inflater, R.layout.aty___vip_aty___rvitem___dghy, parent, false);

        DiscountItemBindingBase binding = (DiscountItemBindingBase) binding_0;

        BindingViewHolder h = new BindingViewHolder(binding);
        {
            // Listeners are set once here rather than in onBindViewHolder, so rebinding a recycled
            // holder never stacks extra listeners.
            binding.itemLayout.setOnTouchListener(TouchListeners.DEFAULT);
            binding.itemLayout.setOnClickListener(new ClickDispatcher(0, this, h));
        }
        return h;
    }

}
