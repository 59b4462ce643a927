/*
 * Routes taps from many lists, panels and screens through one View.OnClickListener, where kind
 * picks the branch and owner and target are cast to the types that branch expects. Kind 0 builds
 * the membership payment dialog: it seeds a request body with the product's price, days and coupon
 * code, then picks the stored coupon that gives the lowest positive price. It fills in the coupon
 * list and wires the dialog's buttons, all of which share that request and binding. Other kinds
 * expand coupon rows, toggle the login agreement, apply filters, themes and fonts, add a text
 * bubble or a paste sticker. A kind paired with the wrong owner or target types fails
 * with ClassCastException inside onClick.
 */
package app.vip;

import app.panel.FilterAdapter;
import app.panel.FilterViewHolder;
import app.panel.ImageAdapter;
import app.panel.ImageItem;
import app.panel.ImageItemHolder;
import app.panel.ImageListAdapter;
import app.panel.PhotoViewHolder;

import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.VipDghyAlertdialogBinding;
import app.binding.CouponItemBindingBase;
import app.binding.LoginIncludeBinding;
import app.config.db.ConfigDefaults;
import app.config.db.ConfigEntity;
import app.discount.CashDiscount;
import app.discount.Discount;
import app.discount.DiscountFactory;
import app.discount.PercentDiscount;
import app.discount.TrialDiscount;
import app.fonts.list.Dispatcher;
import app.fonts.list.FontListAdapter;
import app.fonts.list.ItemViewHolder;
import app.fonts.list.TypeItem;
import mode.CanvasSizeMode;
import com.alexvasilkov.gestures.GestureController;
import login.AgreementState;
import app.main.ActionHolder;
import app.dravato.OptionItem;
import app.paste.PasteItem;
import app.paste.TouchControl;
import touch.TouchListeners;
import app.ui.ThemeListAdapter;
import app.vipcoupon.VipCouponAdapter;
import app.vipcoupon.VipCouponViewHolder;
import app.model.CouponInfo;
import app.model.ProductInfo;

import com.q71.q71imageshome.controlpanel.ControlPanelAtyText;
import com.q71.q71imageshome.main.ThemeAty;
import com.q71.q71imageshome.main.VIPAty;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71pasteview.Q71PasteView;
import com.q71.q71lib.R;
import com.q71.q71lib.lib_dr_pkg.swr.q71optionsdb.Q71DravaTo;
import com.q71.q71lib.lib_servicelake_client.bean.request.RequestBodyHygmTongyong;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Random;

/**
 * The object holds no mutable state of its own. Each tap reads current positions and values from
 * owner and target, so one instance can be reused for every click on a view.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick. 0 to 8 have their own cases; any other value does nothing.
     */
    public final int kind;             // 所调用的点击事件的 类别编号
    /**
     * Cast per kind: VipProductAdapter for 0, CouponListAdapter for 1, VipCouponAdapter for 2,
     * AgreementState for 3, FilterAdapter for 4, ImageAdapter for 5, ImageListAdapter for 6,
     * ThemeListAdapter for 7, FontListAdapter for 8.
     */
    public final Object owner;
    /**
     * Cast per kind to the matching view holder, or to LoginIncludeBinding for 3.
     */
    public final Object target;

    /**
     * Stores the three values without checking them. A bad pairing only shows up as a cast failure
     * on the first tap.
     */
    public ClickDispatcher(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {

            case 0: {
                VipProductAdapter adapter = (VipProductAdapter) owner;
                BindingViewHolder bindingViewHolder = (BindingViewHolder) target;

                ArrayList<ProductInfo> optionItems = adapter.items;

                // The position is read at tap time, not at bind time, so the product clicked is
                // the one the row shows now even after the list has shifted.
                final int pos = bindingViewHolder.getAdapterPosition();

                // A row that is being removed or rebound reports NO_POSITION (-1). Without this
                // guard, optionItems.get(-1) would throw.
                if (pos != RecyclerView.NO_POSITION) {
                    final VipBaseActivity activity = adapter.context;

                    int q71_dgts = optionItems.get(pos).days;
                    float q71_dgjg = optionItems.get(pos).price;
                    boolean isYaty = optionItems.get(pos).trial;
                    String q71_yhqjym = optionItems.get(pos).couponCode;

                    // Starts from the product's own price, days and coupon code. The coupon branch
                    // below overwrites price and code only when it finds a cheaper coupon. Prices
                    // go in as String.valueOf(float), so 30f becomes "30.0".
                    RequestBodyHygmTongyong requestBodyHygmTongyong = new RequestBodyHygmTongyong(activity);
                    requestBodyHygmTongyong.setQ71_dgjg(String.valueOf(q71_dgjg));
                    requestBodyHygmTongyong.setQ71_dgts(String.valueOf(q71_dgts));
                    requestBodyHygmTongyong.setQ71_yhqjym(q71_yhqjym);

                    // 支付对话框
                    AlertDialog dialog = new AlertDialog.Builder(activity).create();

                    // 填充布局文件
                    final VipDghyAlertdialogBinding couponClickListener = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.aty___vip_aty___alertdialog_dghy, null, false);
                    // The dialog is shown before its window is configured, so the content view set
                    // next replaces what the dialog puts in place when it is shown.
                    dialog.show();// 对话框显示

                    // 设置对话框的显示界面
                    dialog.getWindow().setContentView(couponClickListener.getRoot());
                    // Window attributes are read, changed and written back so that the dialog
                    // fills the screen. The transparent background and bottom slide animation are
                    // set after that.
                    WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes(); // 控制 对话框布局
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT; // 为了使对话框的左右撑满屏幕
                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度设为MATCH_PARENT
                    dialog.getWindow().setAttributes(layoutParams);
                    dialog.getWindow().setBackgroundDrawableResource(R.color.transparent); // 修改背景为透明
                    dialog.getWindow().setWindowAnimations(R.style.dialog_anim_slide_from_bottom); // 设置动画

                    // The dialog opens on the payment view. The coupon list view stays invisible
                    // until the coupon entry switches to it.
                    couponClickListener.payContent.setVisibility(View.VISIBLE);
                    couponClickListener.couponContent.setVisibility(View.INVISIBLE);
                    couponClickListener.payHeader.setVisibility(View.VISIBLE);
                    couponClickListener.couponListHeader.setVisibility(View.INVISIBLE);

                    String productTitle = "会员充值「" + q71_dgts + "天」";
                    couponClickListener.productTitleText.setText(productTitle);
                    // Concatenation turns the builder into plain text, so payMoney is an ordinary
                    // String. This value is shown for trial products and when no coupons are
                    // stored. The coupon path rebuilds it below.
                    String payMoney = "支付  " + new SpannableStringBuilder().append("¥" + requestBodyHygmTongyong.getQ71_dgjg());

                    // 设置 富文本 字符串
                    String agreementMembership = "付费即视为同意《会员服务协议》";
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder()
                            .append(agreementMembership);
                    // Both spans cover the bracketed agreement title, from its first index to that
                    // index plus its length, so the clickable part and the white colour line up
                    // exactly.
                    spannableStringBuilder.setSpan(new AgreementSpan(activity, 0),
                            spannableStringBuilder.toString().indexOf("《会员服务协议》"),
                            spannableStringBuilder.toString().indexOf("《会员服务协议》") + "《会员服务协议》".trim().length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.colorWhite)),
                            spannableStringBuilder.toString().indexOf("《会员服务协议》"),
                            spannableStringBuilder.toString().indexOf("《会员服务协议》") + "《会员服务协议》".trim().length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Without LinkMovementMethod the TextView does not pass taps to clickable
                    // spans, so the agreement span would not react.
                    couponClickListener.agreementText.setMovementMethod(LinkMovementMethod.getInstance());

                    couponClickListener.agreementText.setText(spannableStringBuilder);

                    // Trial products always show the fixed one-yuan trial voucher hint. They skip
                    // the coupon search, keep the product price and code, and hide the arrow that
                    // leads to the coupon list.
                    if (isYaty) {
                        couponClickListener.couponHintText.setText("使用" + " " + " " + "1张" + " " + ("「" + "1元体验券" + "」"));
                        couponClickListener.couponArrow.setVisibility(View.INVISIBLE);
                    } else {
                        // 获取 当前用户 全部优惠券 数据
                        ArrayList<OptionItem> arrayList = Q71DravaTo.getInstance(activity).couponDao().getAll();

                        // 适合当前金额 的优惠券 展示
                        ArrayList<CouponInfo> couponInfos = new ArrayList<>();

                        // Holds the pay price of the coupon being looked at. couponPrice keeps the
                        // lowest pay price found so far, starting at the original price, so only a
                        // coupon that makes the price strictly lower is picked.
                        float couponMinus = 0; // 使用优惠券后的价格
                        float couponPrice = q71_dgjg; // 折扣价
                        String couponTitle = ""; // 优惠券提示

                        String couponCode = ""; // 优惠券码

                        if (!arrayList.isEmpty()) {
                            // 符合当前价格的优惠券列表
                            for (OptionItem item : arrayList) {
                                try {
                                    // If the JSON fails to parse or the rule fails to load, the
                                    // catch below skips that coupon and the loop goes on with the
                                    // rest.
                                    Discount rule = DiscountFactory.parse(item.yhqlx);

                                    CouponInfo couponInfo = new CouponInfo();// 优惠券对象

                                    if (rule instanceof PercentDiscount) {
                                        // 折扣券
                                        PercentDiscount discountRule = (PercentDiscount) rule;

                                        // The price is rounded half-up to two decimals before any
                                        // arithmetic, so every saving and pay price comes out at
                                        // cent scale.
                                        BigDecimal a = BigDecimal.valueOf(q71_dgjg).setScale(2, BigDecimal.ROUND_HALF_UP);// 原价
                                        // load must run before rate is read, or the rate would not
                                        // yet come from the coupon's JSON.
                                        discountRule.validate();
                                        BigDecimal b = BigDecimal.valueOf(discountRule.rate);// 折扣
                                        BigDecimal c1 = BigDecimal.valueOf(10.0);
                                        BigDecimal c2 = BigDecimal.valueOf(100.0);

                                        // Pay price is price × rate × 10 / 100, so the rate works
                                        // on a scale of ten. For example, a price of 30.00 at rate
                                        // 8 gives 30.00×8×10/100 = 24.00, and the saving on the
                                        // next line is 6.00.
                                        BigDecimal a1_after_discount = a.multiply(b).multiply(c1).divide(c2, 2, BigDecimal.ROUND_HALF_UP).setScale(2, BigDecimal.ROUND_HALF_UP); // 购买价格
                                        BigDecimal a2_price_discount = a.subtract(a1_after_discount);// 省钱价格

                                        couponInfo.couponCode = item.jym;// 优惠券 id
                                        couponInfo.originalAmount = a; // 原价 a
                                        couponInfo.saving = a2_price_discount; // 省钱价格
                                        couponInfo.payAmount = a1_after_discount; // 购买价格  折后价
                                        couponInfo.rule = item.yhqlx; // json
                                        couponInfo.expireAt = item.dqrq; // 到期时间

                                        couponMinus = a1_after_discount.floatValue();

                                        // Coupons that bring the price to zero or below are left
                                        // out of the list entirely. Among the rest, only one that
                                        // beats the current best replaces it, so on a tie the
                                        // earlier coupon wins.
                                        if (couponMinus > 0) {
                                            couponInfos.add(couponInfo);
                                            if (couponMinus < couponPrice) {
                                                // 优惠券码
                                                couponCode = couponInfo.couponCode;
                                                couponTitle = "使用" + " " + " " + "1张" + " " + ("「" + "超级折扣券" + "」") + "节省" + "¥" + a2_price_discount.floatValue();
                                                couponPrice = couponMinus;
                                            }
                                        }

                                    } else if (rule instanceof CashDiscount) {
                                        // 满减券
                                        CashDiscount thresholdRule = (CashDiscount) rule;

                                        // The threshold compares against the raw float price. For
                                        // example, a price of 30 with threshold 20 and reduction 5
                                        // gives a pay price of 25.00 and a saving of 5.00.
                                        thresholdRule.validate();
                                        if (q71_dgjg >= thresholdRule.threshold) {
                                            BigDecimal a = BigDecimal.valueOf(q71_dgjg).setScale(2, BigDecimal.ROUND_HALF_UP);// 原价
                                            thresholdRule.validate();
                                            BigDecimal b = BigDecimal.valueOf(thresholdRule.reduction).setScale(2, BigDecimal.ROUND_HALF_UP);// 优惠金额
                                            BigDecimal c = a.subtract(b);
                                            BigDecimal payPrice = b;// 优惠金额
                                            couponInfo.couponCode = item.jym;// 优惠券 id
                                            couponInfo.originalAmount = a; // 原价
                                            couponInfo.saving = payPrice; // 省钱金额
                                            couponInfo.payAmount = c; // 购买价格
                                            couponInfo.rule = item.yhqlx; // json
                                            couponInfo.expireAt = item.dqrq; // 到期时间
                                            couponMinus = c.floatValue();
                                            if (couponMinus > 0) {
                                                couponInfos.add(couponInfo);
                                                if (couponMinus < couponPrice) {
                                                    // 优惠券码
                                                    couponCode = couponInfo.couponCode;
                                                    couponTitle = "使用" + " " + " " + "1张" + " " + ("「" + "满减优惠券" + "」") + "节省" + "¥" + b.floatValue();
                                                    couponPrice = couponMinus;
                                                }
                                            }
                                        } else {
                                            couponInfo.couponCode = item.jym;// 优惠券 id
                                            couponInfo.originalAmount = BigDecimal.valueOf(q71_dgjg);// 原价
                                            couponInfo.saving = BigDecimal.valueOf(0);
                                            couponInfo.payAmount = BigDecimal.valueOf(q71_dgjg);
                                            couponInfo.rule = item.yhqlx; // json
                                            couponInfo.expireAt = item.dqrq; // 到期时间
                                            couponInfos.add(couponInfo);
                                        }
                                    } else if (rule instanceof TrialDiscount) {
                                        couponInfo.couponCode = item.jym; // 优惠券 id
                                        couponInfo.originalAmount = BigDecimal.valueOf(q71_dgjg);// 原价
                                        couponInfo.saving = BigDecimal.valueOf(0);
                                        couponInfo.payAmount = BigDecimal.valueOf(q71_dgjg);
                                        couponInfo.rule = item.yhqlx; // json
                                        couponInfo.expireAt = item.dqrq; // 到期时间
                                        couponInfos.add(couponInfo);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // 优惠券列表 最少 一张券
                            if (couponInfos.isEmpty() || couponCode.trim().isEmpty()) {
                                couponClickListener.couponHintText.setText("暂无可用优惠券");
                            } else {
                                couponClickListener.couponHintText.setText(couponTitle);
                                requestBodyHygmTongyong.setQ71_yhqjym(couponCode); // 优惠券码
                                // The request now carries the best coupon's price, and the pay
                                // label on the next line is rebuilt from it.
                                requestBodyHygmTongyong.setQ71_dgjg(String.valueOf(couponPrice)); // 优惠券后的价格
                            }
                            payMoney = "支付" + "  " + new SpannableStringBuilder().append("¥" + requestBodyHygmTongyong.getQ71_dgjg());

                            // couponTitle is reused for the count label. The count covers every
                            // listed coupon, including ones that cannot apply, so three listed
                            // coupons show "优惠券（3张）".
                            couponTitle = "优惠券" + "（" + couponInfos.size() + "张）";

                            couponClickListener.couponCountText.setText(couponTitle);

                            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            // The adapter gets the same dialog, request body and binding that the
                            // confirm and pay buttons use, so they all work on one shared request.
                            final CouponListAdapter couponListAdapter = new CouponListAdapter(activity, dialog, requestBodyHygmTongyong, couponInfos, couponClickListener);

                            couponClickListener.couponList.setLayoutManager(linearLayoutManager);
                            couponClickListener.couponList.setAdapter(couponListAdapter);

                            // The back button and the coupon entry use the same listener type with
                            // modes 0 and 1 to switch between the payment and coupon views.
                            couponClickListener.couponBackButton.setOnClickListener(new CouponTabListener(couponClickListener, 0));

                            // The confirm handler receives the undiscounted price as well as the
                            // shared request and the list adapter.
                            couponClickListener.couponConfirmButton.setOnClickListener(new CouponConfirmListener(
                                    activity, requestBodyHygmTongyong, q71_dgjg, couponListAdapter, couponClickListener));

                            couponClickListener.couponEntry.setOnClickListener(new CouponTabListener(couponClickListener, 1));

                            couponClickListener.couponArrow.setVisibility(View.VISIBLE);
                        } else {
                            // 无优惠券
                            couponClickListener.couponHintText.setText("暂无优惠券");
                            couponClickListener.couponArrow.setVisibility(View.INVISIBLE);
                        }
                    }

                    // The label shows either the product price set at the start or the discounted
                    // price from the coupon path.
                    couponClickListener.payAmountText.setText(payMoney);

                    // Close, payment option and pay handlers are wired on every path, including
                    // the trial path and the no-coupon path.
                    couponClickListener.closeButton.setOnClickListener(new ActionHolder(dialog, 4));

                    couponClickListener.primaryPayOption.setOnClickListener(new PayOptionListener(couponClickListener, 0));

                    couponClickListener.secondaryPayOption.setOnClickListener(new PayOptionListener(couponClickListener, 1));

                    couponClickListener.payButton.setOnTouchListener(TouchListeners.DEFAULT);

                    // The pay handler gets the request body after any coupon substitution, so it
                    // sees the final code and price.
                    couponClickListener.payButton.setOnClickListener(new ResultHolder(activity, couponClickListener, requestBodyHygmTongyong, dialog, 0));

                }
            }

            break;

            case 1: {
                CouponListAdapter adapter = (CouponListAdapter) owner;
                CouponViewHolder holder = (CouponViewHolder) target;

                // The same toggle runs in both branches. The state before toggling decides the
                // arrow, which shows down after collapsing and up after expanding.
                if (holder.binding.expandLayout.isExpanded()) {
                    holder.binding.expandLayout.toggle();
                    ViewCompat.setBackground(holder.binding.arrowView, ContextCompat.getDrawable(adapter.context, R.drawable.ic_down));
                } else {
                    holder.binding.expandLayout.toggle();
                    ViewCompat.setBackground(holder.binding.arrowView, ContextCompat.getDrawable(adapter.context, R.drawable.ic_up));
                }
            }

            break;
            case 2: {
                VipCouponAdapter adapter = (VipCouponAdapter) owner;
                VIPAty activity = adapter.activity;
                CouponItemBindingBase binding = ((VipCouponViewHolder) target).binding;

                // This has the same expand logic as kind 1, but the drawables are resolved from
                // the adapter's activity instead of a context field.
                if (binding.expandLayout.isExpanded()) {
                    binding.expandLayout.toggle();
                    ViewCompat.setBackground(binding.arrowView, ContextCompat.getDrawable(activity, R.drawable.ic_down));
                } else {
                    binding.expandLayout.toggle();
                    ViewCompat.setBackground(binding.arrowView, ContextCompat.getDrawable(activity, R.drawable.ic_up));
                }
            }

            break;
            case 3: {
                AgreementState loginPanel = (AgreementState) owner;

                LoginIncludeBinding loginBinding = (LoginIncludeBinding) target;

                // The flag is flipped first, and the checkbox image then mirrors the new value, so
                // repeated taps alternate between the checked and unchecked images.
                loginPanel.checked = !loginPanel.checked;

                if (loginPanel.checked) {
                    loginBinding.agreementCheckbox.setImageResource(R.drawable.checkbox_true);
                } else {
                    loginBinding.agreementCheckbox.setImageResource(R.drawable.checkbox_false);
                }
            }

            break;
            case 4: {
                FilterViewHolder filterViewHolder = (FilterViewHolder) target;
                // There is no NO_POSITION check here, so the position is used as read.
                int pos = filterViewHolder.getBindingAdapterPosition();
                FilterAdapter filterAdapter = (FilterAdapter) owner;
                filterAdapter.panel.labelText.setText(filterAdapter.items.get(pos).title);
                // The label and the panel's filter type are updated before the ordinal is read, so
                // the switch below acts on the newly chosen filter.
                filterAdapter.panel.filterState.type = filterAdapter.items.get(pos).filterType;

                // filterIndex is the item's stored intensity. It seeds the seek bar and is passed
                // to applyAdjustment for every filter type.
                int lastFilterIndex = filterAdapter.items.get(pos).filterIndex;

                int filterOrdinal = CanvasSizeMode.ordinal(filterAdapter.panel.filterState.type);

                // The listed ordinals show the saturation panel with a 0–100 seek bar set to the
                // stored intensity, and the hint text shows that same number. Any other ordinal
                // hides the panel but still applies the stored intensity.
                switch (filterOrdinal) {
                    case 7:
                        filterAdapter.panel.intensitySeekBar.setMax(100);
                        filterAdapter.panel.intensitySeekBar.setMin(0);
                        filterAdapter.panel.intensitySeekBar.setProgress(lastFilterIndex);
                        filterAdapter.panel.hintText.setText(String.valueOf(lastFilterIndex));
                        filterAdapter.applyAdjustment(lastFilterIndex);
                        filterAdapter.panel.saturationPanel.setVisibility(View.VISIBLE);
                        break;
                    case 31:
                        filterAdapter.panel.intensitySeekBar.setMax(100);
                        filterAdapter.panel.intensitySeekBar.setMin(0);
                        filterAdapter.panel.intensitySeekBar.setProgress(lastFilterIndex);
                        filterAdapter.panel.hintText.setText(String.valueOf(lastFilterIndex));
                        filterAdapter.applyAdjustment(lastFilterIndex);
                        filterAdapter.panel.saturationPanel.setVisibility(View.VISIBLE);
                        break;
                    case 32:
                        filterAdapter.panel.intensitySeekBar.setMax(100);
                        filterAdapter.panel.intensitySeekBar.setMin(0);
                        filterAdapter.panel.intensitySeekBar.setProgress(lastFilterIndex);
                        filterAdapter.panel.hintText.setText(String.valueOf(lastFilterIndex));
                        filterAdapter.applyAdjustment(lastFilterIndex);
                        filterAdapter.panel.saturationPanel.setVisibility(View.VISIBLE);
                        break;
                    case 36:
                        filterAdapter.panel.intensitySeekBar.setMax(100);
                        filterAdapter.panel.intensitySeekBar.setMin(0);
                        filterAdapter.panel.intensitySeekBar.setProgress(lastFilterIndex);
                        filterAdapter.panel.hintText.setText(String.valueOf(lastFilterIndex));
                        filterAdapter.applyAdjustment(lastFilterIndex);
                        filterAdapter.panel.saturationPanel.setVisibility(View.VISIBLE);
                        break;
                    case 37:
                        filterAdapter.panel.intensitySeekBar.setMax(100);
                        filterAdapter.panel.intensitySeekBar.setMin(0);
                        filterAdapter.panel.intensitySeekBar.setProgress(lastFilterIndex);
                        filterAdapter.panel.hintText.setText(String.valueOf(lastFilterIndex));
                        filterAdapter.applyAdjustment(lastFilterIndex);
                        filterAdapter.panel.saturationPanel.setVisibility(View.VISIBLE);
                        break;
                    case 38:
                        filterAdapter.panel.intensitySeekBar.setMax(100);
                        filterAdapter.panel.intensitySeekBar.setMin(0);
                        filterAdapter.panel.intensitySeekBar.setProgress(lastFilterIndex);
                        filterAdapter.panel.hintText.setText(String.valueOf(lastFilterIndex));
                        filterAdapter.applyAdjustment(lastFilterIndex);
                        filterAdapter.panel.saturationPanel.setVisibility(View.VISIBLE);
                        break;
                    default:
                        filterAdapter.panel.saturationPanel.setVisibility(View.GONE);
                        filterAdapter.applyAdjustment(lastFilterIndex);
                        break;
                }
            }

            break;
            case 5: {
                ImageItemHolder holder = (ImageItemHolder) target;

                int pos = holder.getBindingAdapterPosition();

                ImageAdapter adapter = (ImageAdapter) owner;

                // Adding a sticker works on the paste view's shared drawable map, item history
                // list and controller, all of which are changed in place.
                Q71PasteView pasteView = adapter.panel.pasteView;

                int bitmapId = adapter.items.get(pos).resource;

                float multiple = adapter.items.get(pos).weight;

                SparseArray<Drawable> touchControlDrawables = pasteView.drawables;
                View parentView = (View) pasteView.getParent();
                GestureController controller = pasteView.itemController;
                ArrayList<PasteItem> items = pasteView.items;
                int lastIndex = items.size() - 1;
                // Entries after currentIndex are dropped before the new item is added. For
                // example, with five items and currentIndex 2, offset is 2, so two are removed and
                // the new item becomes index 3. When currentIndex is already last, offset is 0.
                int offset = lastIndex - pasteView.currentIndex;
                // 删除当前位置之后的记录
                for (int i = 0; i < offset; i++) {
                    items.remove(items.size() - 1);
                }

                // Animations are stopped and the view's own controller is reset before touch
                // control switches to paste mode, so no running gesture carries over to the new
                // item.
                controller.stopAllAnimations();
                pasteView.getController().stopAllAnimations();
                pasteView.getController().resetState();
                pasteView.controlMode = TouchControl.PASTE_CONTROL;
                Drawable d = ContextCompat.getDrawable(pasteView.context, bitmapId);
                // The bounds are the drawable's intrinsic size. The item's rectangle pads them by
                // 50 on every side.
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                RectF rectF = new RectF(d.getBounds().left - 50.0F, d.getBounds().top - 50.0F, d.getBounds().right + 50.0F, d.getBounds().bottom + 50.0F);
                PasteItem item = new PasteItem(bitmapId, rectF);

                int index = item.index;
                // The drawable is stored under the item's id, so later lookups by id find it.
                touchControlDrawables.put(index, d);

                // The sticker's width is set to the item's weight times the parent's width. For
                // example, a parent 1000 wide, weight 0.3 and a drawable 200 wide give a scale of
                // 1.5. scaleRatio divides that by the view's baseScale.
                float scale = (parentView.getWidth() * multiple) / d.getIntrinsicWidth();
                item.scale = scale / pasteView.baseScale;

                // The zoom limits scale with the current zoom and the ratio: the maximum is 4×,
                // and the minimum is 0.4×0.4 = 0.16×. The scale is then clamped into that range.
                float maxScale = pasteView.getController().getState().getZoom() * item.scale * 4f;
                float minScale = pasteView.getController().getState().getZoom() * item.scale * 0.4f * 0.4f;

                if (scale < minScale) {
                    scale = minScale;
                }

                if (scale > maxScale) {
                    scale = maxScale;
                }

                // 显示在中央
                float left = parentView.getWidth() * 0.5f - d.getIntrinsicWidth() * scale / 2f;
                float top = parentView.getHeight() * 0.5f - d.getIntrinsicHeight() * scale / 2f;
                item.transform.set(left, top, scale, 0);

                Rect refRect = new Rect(touchControlDrawables.get(index).getBounds());
                // The controller copies the item's state and takes the new zoom limits and image
                // size, so gestures act on the new sticker from its centred start.
                controller.getState().set(item.transform);
                controller.getSettings().setMaxZoom(maxScale);
                controller.getSettings().setMinZoom(minScale);
                int refRPWidth = refRect.width();
                int refRPHeight = refRect.height();
                controller.getSettings().setImage(refRPWidth, refRPHeight);
                // The item is appended after the history is trimmed and becomes current at the
                // last index. The redraw and change notification follow.
                items.add(item);
                pasteView.selectedItem = item;
                pasteView.currentIndex = items.size() - 1;
                pasteView.notifySelectedStatusChanged(true);
                pasteView.invalidate();
                pasteView.refreshNavigationButtons();
            }

            break;
            case 6: {
                ImageListAdapter imageListAdapter = (ImageListAdapter) owner;

                PhotoViewHolder photoViewHolder = (PhotoViewHolder) target;

                ControlPanelAtyText controlAtyText = imageListAdapter.activity;
                int currentItemId = photoViewHolder.getBindingAdapterPosition();
                // The tapped bubble becomes a new text item; an entry without a ratio is plain
                // text, the others carry their bubble image, size ratio and text offsets.
                ImageItem bubble = imageListAdapter.items.get(currentItemId);
                controlAtyText.textView.addItem(bubble.image, bubble.ratio <= 0, bubble.ratio, bubble.paddingX, bubble.paddingY);
            }

            break;
            case 7: {
                ThemeListAdapter adapter = (ThemeListAdapter) owner;

                ThemeAty themeAty = adapter.activity;

                app.ui.BindingViewHolder themeViewHolder = (app.ui.BindingViewHolder) target;

                // The adapter's row positions index the theme values array directly. The previous
                // theme's ordinal is used as its row position too.
                int pos = themeViewHolder.getAdapterPosition();

                if (pos != RecyclerView.NO_POSITION) {
                    int previous = CanvasSizeMode.ordinal(adapter.currentTheme);

                    int[] themes = CanvasSizeMode.values(32);
                    adapter.currentTheme = themes[pos];
                    adapter.variant = themes[pos];
                    // 随机主题
                    if (adapter.currentTheme == 17) {
                        Random random = new Random();
                        int nextInt = random.nextInt(CanvasSizeMode.values(32).length);
                        adapter.variant = CanvasSizeMode.values(32)[nextInt];
                    }
                    // Tapping the row that is already selected does nothing, except for theme 17,
                    // where each tap applies a new random variant.
                    if (pos == previous) {
                        if (adapter.currentTheme == 17) {
                            themeAty.applyTheme(adapter.variant);
                            themeAty.applyThemeColors();
                        }
                    } else {
                        // The payload lets the adapter rebind only the check mark of the old and
                        // new rows, not the whole row.
                        adapter.notifyItemChanged(previous, "FLAG_NOTIFY_IV_CHECK_CHANGED");
                        adapter.notifyItemChanged(pos, "FLAG_NOTIFY_IV_CHECK_CHANGED");

                        themeAty.applyTheme(adapter.variant);
                        themeAty.applyThemeColors();
                    }
                }
            }

            break;
            case 8: {
                FontListAdapter adapter = (FontListAdapter) owner;
                ItemViewHolder holder = (ItemViewHolder) target;

                int pos = holder.getAdapterPosition();

                // Taps on an invalid position or on the already-stored font are ignored, so there
                // is no write and no refresh for those.
                if (pos != RecyclerView.NO_POSITION && ConfigDefaults.getPreAttrZiti() != pos) {
                    int lastCheckedPosition = ConfigDefaults.getPreAttrZiti();
                    int fontOrdinal = CanvasSizeMode.ordinal(((TypeItem) Dispatcher.getInstance().getTypeItems().get(pos)).type);
                    // The font type's ordinal is stored as a string under "pre_attr_ziti". The
                    // refresh after it reloads the cache, so ConfigDefaults reads the new value.
                    ConfigDefaults.entryDao.upsert(new ConfigEntity("pre_attr_ziti", String.valueOf(fontOrdinal)));

                    ConfigDefaults.entryDao.loadAll(ConfigDefaults.preAttrValues);

                    // The previously stored position is notified first, then the row at
                    // fontOrdinal, both with the check-mark payload.
                    adapter.notifyItemChanged(lastCheckedPosition, "FLAG_NOTIFY_IV_CHECK_CHANGED");

                    adapter.notifyItemChanged(fontOrdinal, "FLAG_NOTIFY_IV_CHECK_CHANGED");
                }
            }

            break;
            default:
                // A home-panel reset of another version of the app stood here; nothing creates a
                // ClickDispatcher of another kind, and its HomePanel exists nowhere.
                break;

        }
    }
}
