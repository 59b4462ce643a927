/*
 * VIP screen built on VipBaseActivity that fills its sections from AdPresets.allOptions and the
 * shared AdInitializer. onCreate sets a result code and posts a user-info refresh. It then shows
 * or hides buttons, badges and the price list section (empty until a price table is loaded).
 * That choice depends on initializer.loaded and on whether the list ended up non-empty. The static
 * weak reference is renewed at each lifecycle entry so other code can reach the current instance
 * without keeping it alive.
 */
package com.q71.q71imageshome.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import adapter.VipGridAdapter;
import app.ads.AdInitializer;
import app.ads.AdPresets;
import app.common.ClickHandler;
import touch.TouchListeners;
import app.ui.ActivityHolder;
import app.ui.UserInfoRefresher;
import app.util.ViewAnimUtil;
import app.vip.NicknameDialogTask;
import app.vip.VipBaseActivity;
import app.vip.VipHolder;
import app.vip.VipProductAdapter;
import app.vip.VipQueries;
import vip.VipLayoutManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class VIPAty extends VipBaseActivity {

    public static WeakReference instance;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        instance = new WeakReference<>(this);

        // Set before anything can finish the screen, so the caller receives 1002 unless a later
        // setResult replaces it.
        setResult(1002);

        Handler handler = new Handler(Looper.getMainLooper());
        // Posting from the main thread queues the refresh behind the current message, so it runs
        // after onCreate returns.
        handler.post(new UserInfoRefresher(this, 0));

        ArrayList listItems = new ArrayList();
        ArrayList options = AdPresets.allOptions;
        // getInstance is called here without a callback; a null result stops the setup below.
        AdInitializer initializer = AdInitializer.getInstance(null);
        ActivityHolder adManager = new ActivityHolder(this);

        // On this early return the AdManager exists but no view has been switched, so the
        // placeholder and content keep their layout visibility.
        if (options == null || initializer == null) {
            return;
        }

        getBinding().includeUserCard.icon.setImageDrawable(ContextCompat.getDrawable(this, 2131165305));

        getBinding().includeProgressBar.getRoot().setVisibility(View.GONE);
        getBinding().llContent.setVisibility(View.VISIBLE);

        getBinding().llReturn.setOnClickListener(new NicknameDialogTask(adManager, 0));

        // Making the nested lists non-focusable keeps them from taking focus and pulling the
        // scroll view toward them.
        getBinding().includeJgb.recyclerView.setFocusable(false);
        getBinding().rvQyVipAty.setFocusable(false);

        if (initializer.loaded) {
            getBinding().llUserInfo.setVisibility(View.VISIBLE);
            getBinding().llUserInfo.setOnClickListener(new NicknameDialogTask(adManager, 1));
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            getBinding().llUserInfo.setVisibility(View.INVISIBLE);
        }

        getBinding().includeUserCard.button.setVisibility(View.GONE);

        if (initializer.loaded) {

            getBinding().includeUserCard.badge.setVisibility(View.VISIBLE);
            getBinding().llJrcdForNew.setVisibility(View.VISIBLE);

            // 绑定事件
            getBinding().includeUserCard.button.setOnTouchListener(TouchListeners.buttonListener);
            getBinding().includeUserCard.button.setOnClickListener(new VipHolder(this, 3));

            // 绑定事件
            getBinding().includeJlhy.frameLayout.setOnTouchListener(TouchListeners.buttonListener);
            getBinding().includeJlhy.frameLayout.setOnClickListener(new VipHolder(this, 4));
        } else {
            // 隐藏图标
            getBinding().includeUserCard.badge.setVisibility(View.GONE);
            getBinding().llJrcdForNew.setVisibility(View.GONE);
        }

        // listItems was empty when it was handed to AdManager; only entries present at this point
        // make the list section visible.
        if (!listItems.isEmpty()) {
            getBinding().includeJgb.getRoot().setVisibility(View.VISIBLE);

            VipLayoutManager primaryTask = new VipLayoutManager(VIPAty.this, 0);
            primaryPanel = primaryTask;
            primaryTask.setOrientation(RecyclerView.VERTICAL);

            pay = new VipProductAdapter(VIPAty.this, listItems);
            getBinding().includeJgb.recyclerView.setLayoutManager(primaryTask);
            getBinding().includeJgb.recyclerView.setAdapter(pay);
        } else {
            getBinding().includeJgb.getRoot().setVisibility(View.GONE);
        }
        // The products come with the server's price table.
        VipQueries.loadPrices(this);

        getBinding().includeUserCard.card.setOnTouchListener(TouchListeners.buttonListener);
        getBinding().includeUserCard.card.setOnClickListener(new VipHolder(this, 0));

        // Unlike the list section above, the grid is always set up from options.
        VipLayoutManager secondaryTask = new VipLayoutManager(VIPAty.this, 1);
        secondaryPanel = secondaryTask;
        secondaryTask.setOrientation(RecyclerView.VERTICAL);

        VipGridAdapter adHelper = new VipGridAdapter(VIPAty.this, options, initializer);
        getBinding().rvQyVipAty.setLayoutManager(secondaryTask);
        getBinding().rvQyVipAty.setAdapter(adHelper);

        getBinding().includeBottom.llLxkf.setOnClickListener(new VipHolder(this, 1));
        getBinding().includeBottom.llHyfwxy.setOnClickListener(new VipHolder(this, 2));

        getBinding().includeProgressBar.closeButton.setOnTouchListener(TouchListeners.buttonListener);
        getBinding().includeProgressBar.closeButton.setOnClickListener(new ClickHandler(1, this));

        // The scroll position is reset to the top after the adapters are attached.
        getBinding().nsv.scrollTo(0, 0);
        ViewAnimUtil.animateView(getBinding().nsv, 200);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // The reference is renewed here and in onRestart and onResume so that it points at this
        // instance whenever the screen comes back.
        instance = new WeakReference<>(this);
    }

    @Override
    public final void onRestart() {
        super.onRestart();

        instance = new WeakReference<>(this);
    }

    @Override
    public final void onResume() {
        super.onResume();

        instance = new WeakReference<>(this);
    }
}
