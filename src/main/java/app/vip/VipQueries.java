/*
 * The VIP screen's requests for its products and for its user's VIP state, sent with the user's
 * tokens to the login and VIP host (ServerApi):
 *  - the price table (HYJGB): the answer goes through the Dispatcher's price-table callback into a
 *    VipCallback's PriceInfo, and the product rows (one per plan: its days, list price, sale price
 *    and the discount; before them one for each local one-yuan trial coupon: its days for 1 yuan)
 *    are made from it and shown in the screen's product list;
 *  - the VIP state (HyxxTongyong): the answer goes to ResponseHandler kind 4, whose
 *    ResultEvent.updateVip takes it into the session and redraws the user card. It is asked once a
 *    purchase has been handed to the payment app (the payment app's own result screen is not part
 *    of this build); then a VIP answer brings up the success notice.
 */
package app.vip;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CzcgnoticeAlertdialogBinding;
import app.event.ResultEvent;
import app.fonts.list.Dispatcher;
import app.main.ActionHolder;
import app.discount.Discount;
import app.discount.DiscountFactory;
import app.discount.TrialDiscount;
import app.dravato.OptionItem;
import app.model.ProductInfo;
import app.network.ResponseCallback;
import app.network.ServerApi;
import app.util.AppUtils;

import callback.ResponseHandler;
import callback.VipCallback;

import com.google.gson.Gson;
import com.q71.q71lib.R;
import com.q71.q71lib.lib_dr_pkg.swr.q71optionsdb.Q71DravaTo;
import com.q71.q71lib.lib_servicelake_client.bean.response.Q71ResponseCodeHYJGB;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import membership.PriceInfo;
import options.OptionKeys;
import request.RequestUtils;
import vip.VipLayoutManager;

public final class VipQueries implements ResponseCallback {
    public final VipBaseActivity activity;
    /** Holds the price table once it has come (Dispatcher.onSuccess fills its priceInfo). */
    public final VipCallback prices;

    private VipQueries(VipBaseActivity activity) {
        this.activity = activity;
        this.prices = new VipCallback(11, activity);
    }

    public static void loadPrices(VipBaseActivity activity) {
        AppUtils.httpPost(ServerApi.url(activity, ServerApi.PATH_HYJGB), tokens(activity), new HashMap<>(),
                new VipQueries(activity));
    }

    /** Asks for the user's VIP state; afterPurchase: a purchase has just been handed on. */
    public static void checkVip(VipBaseActivity activity, boolean afterPurchase) {
        AppUtils.httpPost(ServerApi.url(activity, ServerApi.PATH_HYXX), tokens(activity), new HashMap<>(),
                new ResponseHandler(4, activity, new ResultEvent(4, null, activity, afterPurchase)));
    }

    private static HashMap<String, String> tokens(VipBaseActivity activity) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Q71-Actoken", OptionKeys.accessToken(activity));
        headers.put("Q71-Rftoken", OptionKeys.refreshToken(activity));
        return headers;
    }

    /** No price table: the product list stays hidden. */
    @Override
    public void onLoadFailed() {
    }

    @Override
    public void onLoadSuccess(String body, HashMap headers) {
        if (RequestUtils.isInvalidResponse(headers)) {
            return;
        }
        try {
            new Dispatcher(11, prices).onSuccess(new Gson().fromJson(body, Q71ResponseCodeHYJGB.class));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        ArrayList<ProductInfo> products = products((PriceInfo) prices.priceInfo,
                Q71DravaTo.getInstance(activity).couponDao().getAll());
        activity.runOnUiThread(() -> showProducts(activity, products));
    }

    /** The products of a price table, month to year, after the trials of the coupons; none without a table. */
    public static ArrayList<ProductInfo> products(PriceInfo table, ArrayList coupons) {
        ArrayList<ProductInfo> products = new ArrayList<>();
        if (table != null) {
            for (Object item : coupons) {
                OptionItem coupon = (OptionItem) item;
                try {
                    Discount rule = DiscountFactory.parse(coupon.yhqlx);
                    if (rule instanceof TrialDiscount) {
                        ProductInfo trial = product(((TrialDiscount) rule).days, 1f, 1f, 0f);
                        trial.trial = true;
                        trial.couponCode = coupon.jym;
                        products.add(trial);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            products.add(product(table.am, table.pamo, table.pamd, table.discount));
            products.add(product(table.aq, table.paqo, table.paqd, table.discount));
            products.add(product(table.hy, table.phyo, table.phyd, table.discount));
            products.add(product(table.ay, table.payo, table.payd, table.discount));
        }
        return products;
    }

    private static ProductInfo product(int days, float originalPrice, float price, float discount) {
        ProductInfo product = new ProductInfo();
        product.days = days;
        product.originalPrice = originalPrice;
        product.price = price;
        product.discountPercent = discount;
        product.dailyPrice = days > 0 ? price / days : 0f;
        return product;
    }

    private static void showProducts(VipBaseActivity activity, ArrayList<ProductInfo> products) {
        if (products.isEmpty() || activity.isFinishing()) {
            return;
        }
        VipLayoutManager manager = new VipLayoutManager(activity, 0);
        manager.setOrientation(RecyclerView.VERTICAL);
        activity.primaryPanel = manager;
        activity.pay = new VipProductAdapter(activity, products);
        RecyclerView list = activity.getBinding().includeJgb.recyclerView;
        list.setLayoutManager(manager);
        list.setAdapter(activity.pay);
        activity.getBinding().includeJgb.getRoot().setVisibility(View.VISIBLE);
    }

    /** The purchase went through: the notice names the new end of the membership. */
    public static void showPaidNotice(VipBaseActivity activity, long vipExpiry) {
        if (activity.isFinishing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        CzcgnoticeAlertdialogBinding notice = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.alertdialog___vip_aty___czcgnotice, null, false);
        notice.infoText.setText("支付成功，会员有效期至 "
                + new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(vipExpiry)));
        notice.okButton.setOnClickListener(new ActionHolder(dialog, 4));
        dialog.show();
        dialog.getWindow().setContentView(notice.getRoot());
    }
}
