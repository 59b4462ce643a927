/*
 * VIP screen built on VipBaseActivity that fills its sections from AdPresets.options and the
 * shared AdInitializer. onCreate sets a result code and posts a user-info refresh. It then builds
 * an AdManager around a fresh item list and shows or hides buttons, badges and the list section.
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
import adapter.VipListAdapter;
import app.ads.AdInitializer;
import app.ads.AdPresets;
import app.common.ClickHandler;
import manager.AdManager;
import touch.TouchListeners;
import app.ui.ActivityHolder;
import app.ui.UserInfoRefresher;
import app.util.ViewAnimUtil;
import app.vip.NicknameDialogTask;
import app.vip.VipBaseActivity;
import app.vip.VipHolder;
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
        ArrayList options = AdPresets.options;
        // getInstance is called here without a callback; a null result stops the setup below.
        AdInitializer initializer = AdInitializer.getInstance(null);
        AdManager adManager = new AdManager(listItems, options, initializer, new ActivityHolder(this));

        // On this early return the AdManager exists but no view has been switched, so the
        // placeholder and content keep their layout visibility.
        if (options == null || initializer == null) {
            return;
        }

        getBinding().vipHeader.icon.setImageDrawable(ContextCompat.getDrawable(this, 2131165305));

        getBinding().placeholder.setVisibility(View.GONE);
        getBinding().contentView.setVisibility(View.VISIBLE);

        getBinding().openButton.setOnClickListener(new NicknameDialogTask(adManager, 0));

        // Making the nested lists non-focusable keeps them from taking focus and pulling the
        // scroll view toward them.
        getBinding().listContainer.list.setFocusable(false);
        getBinding().gridRecycler.setFocusable(false);

        if (initializer.loaded) {
            getBinding().extraButton.setVisibility(View.VISIBLE);
            getBinding().extraButton.setOnClickListener(new NicknameDialogTask(adManager, 1));
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            getBinding().extraButton.setVisibility(View.INVISIBLE);
        }

        getBinding().vipHeader.button.setVisibility(View.GONE);

        if (initializer.loaded) {

            getBinding().vipHeader.badge.setVisibility(View.VISIBLE);
            getBinding().extraBadge.setVisibility(View.VISIBLE);

            // 绑定事件
            getBinding().vipHeader.button.setOnTouchListener(TouchListeners.buttonListener);
            getBinding().vipHeader.button.setOnClickListener(new VipHolder(this, 3));

            // 绑定事件
            getBinding().footer.button.setOnTouchListener(TouchListeners.buttonListener);
            getBinding().footer.button.setOnClickListener(new VipHolder(this, 4));
        } else {
            // 隐藏图标
            getBinding().vipHeader.badge.setVisibility(View.GONE);
            getBinding().extraBadge.setVisibility(View.GONE);
        }

        // listItems was empty when it was handed to AdManager; only entries present at this point
        // make the list section visible.
        if (!listItems.isEmpty()) {
            getBinding().listContainer.getRoot().setVisibility(View.VISIBLE);

            primaryTask = new VipLayoutManager(VIPAty.this, 0);
            primaryTask.setOrientation(RecyclerView.VERTICAL);

            dialogHelper = new VipListAdapter(VIPAty.this, listItems, initializer);
            getBinding().listContainer.list.setLayoutManager(primaryTask);
            getBinding().listContainer.list.setAdapter(dialogHelper);
        } else {
            getBinding().listContainer.getRoot().setVisibility(View.GONE);
        }

        getBinding().vipHeader.card.setOnTouchListener(TouchListeners.buttonListener);
        getBinding().vipHeader.card.setOnClickListener(new VipHolder(this, 0));

        // Unlike the list section above, the grid is always set up from options.
        secondaryTask = new VipLayoutManager(VIPAty.this, 1);
        secondaryTask.setOrientation(RecyclerView.VERTICAL);

        adHelper = new VipGridAdapter(VIPAty.this, options, initializer);
        getBinding().gridRecycler.setLayoutManager(secondaryTask);
        getBinding().gridRecycler.setAdapter(adHelper);

        getBinding().actionsBar.primaryButton.setOnClickListener(new VipHolder(this, 1));
        getBinding().actionsBar.secondaryButton.setOnClickListener(new VipHolder(this, 2));

        getBinding().bottomAction.button.setOnTouchListener(TouchListeners.buttonListener);
        getBinding().bottomAction.button.setOnClickListener(new ClickHandler(1, this));

        // The scroll position is reset to the top after the adapters are attached.
        getBinding().scrollView.scrollTo(0, 0);
        ViewAnimUtil.animateView(getBinding().scrollView, 200);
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
