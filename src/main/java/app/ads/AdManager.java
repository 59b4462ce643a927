/*
 * Acts as one object for several unrelated callback roles, with the kind field chosen at
 * construction deciding which branch of a shared method runs. The roles are tab labelling, JSON
 * container construction, handling the ad-ratio load result and the loading bar. Static helpers sit beside these: a lazily created kind 0
 * singleton, a VIP-page launcher that defers to the AdInitializer singleton, response body
 * stripping and a header classifier. The only shared mutable state is the singleton field and the
 * application's chapingAds field, which both load callbacks overwrite.
 */
package app.ads;


import app.tabs.TabItem;
import app.tabs.TabLabelStrategy;

import app.network.ResponseCallback;


import android.app.Activity;
import android.content.Context;
import android.content.Intent;


import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;
import com.q71.q71imageshome.main.Q71Application;
import com.q71.q71imageshome.main.VIPAty;
import com.q71.q71imageshome.q71_ad_pkg.ChapingAdsForFinishRatio;

import util.ActivityUtils;
import app.main.ActionHolder;
import callback.VipCallback;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;

import org.json.JSONObject;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import app.panel.ControlPanelTextViewHolder;

public final class AdManager implements TabLabelStrategy, ResponseCallback, UserStateRefresher, ObjectConstructor, DiscreteSeekBar.OnProgressChangeListener {

    /**
     * Written only by getInstance, and null until that method is first called.
     */
    public static AdManager instance;
    /**
     * Selects the branch taken in addOptionLabel and construct; instances built by fromStyle
     * always carry 13.
     */
    public final int kind;

    public AdManager(int kind) {
       this.kind = kind;
    }

    /**
     * Kind 7: the text panel's size seek bar; target is the panel's ControlPanelTextViewHolder.
     */
    public Object target;

    public AdManager(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 7: shows the value in the size label and makes it the size of the selected text layer,
     * or of the preset for new text when no layer is selected. setProgress calls from the panel
     * land here too.
     */
    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        if (kind != 7) return;
        ControlPanelTextViewHolder holder = (ControlPanelTextViewHolder) target;
        holder.context.activity.sizeLabel.setText(String.valueOf(value));
        if (holder.context.enabled) {
            holder.context.activity.textView.getTheSelectedItem().setTextSize(value);
            holder.context.activity.textView.invalidate();
        } else {
            holder.context.activity.textView.getQ71TextAttrPre().textSize = value;
        }
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
    }
    /**
     * When the response has a body, this returns a copy built with a null body; a null response,
     * or one whose body is already null, comes back as the same object.
     */
    public static final Response withoutBody(Response cacheResponse) {
        return (cacheResponse != null ? cacheResponse.body() : null) != null ? cacheResponse.newBuilder().body(null).build() : cacheResponse;
    }
    /**
     * When ActivityUtils.isAllowed refuses the activity, the callback receives onRejected and then
     * onComplete, and the intent is never used. Otherwise the intent and callback are wrapped in
     * an ActionHolder and passed to the AdInitializer singleton's load.
     */
    public static void openVipPage(Activity activity, VipCallback adCaller) {
        Intent vipIntent = new Intent(activity, VIPAty.class);
        boolean allowed = ActivityUtils.isAllowed(activity);
        if (allowed) {
            // The null argument matters only on the first call. In that case the singleton is
            // built with a DefaultCallback and starts its own load before this one.
            AdInitializer initializer = AdInitializer.getInstance(null);
            UserStateRefresher command = new ActionHolder(9, activity, vipIntent, adCaller);
            initializer.load(command);
        } else {
            adCaller.onRejected();
            adCaller.onComplete();
        }
    }

    /**
     * The instance is checked once without the lock and again inside it, so concurrent first
     * callers create only one kind 0 instance.
     */
    public static AdManager getInstance() {
        if (AdManager.instance == null) {
            synchronized (AdManager.class) {
                if (AdManager.instance == null) {
                    AdManager.instance = new AdManager(0);
                }
            }
        }
        return AdManager.instance;
    }
    /**
     * Returns false for the eight connection-level names listed, compared ignoring case, and true
     * for every other name. For example, "transfer-encoding" gives false and "Content-Type" gives
     * true. A null name matches none of them, so it counts as end-to-end.
     */
    public static boolean isEndToEndHeader(String name) {
        boolean endToEnd;
        if (!"Connection".equalsIgnoreCase(name) && !"Keep-Alive".equalsIgnoreCase(name) && !"Proxy-Authenticate".equalsIgnoreCase(name) && !"Proxy-Authorization".equalsIgnoreCase(name) && !"TE".equalsIgnoreCase(name) && !"Trailers".equalsIgnoreCase(name) && !"Transfer-Encoding".equalsIgnoreCase(name) && !"Upgrade".equalsIgnoreCase(name)) {
            endToEnd = true;
        } else {
            endToEnd = false;
        }
        return endToEnd;

    }


    @Override
    public void addOptionLabel(TabItem group, int index) {
        // Kind 6 labels three tabs, while kind 7 and every other kind label two. An index outside
        // a kind's range leaves the tab text unchanged.
        switch (kind) {
            default: {
                if (index == 0) {
                    group.setText("文字");
                } else {
                    if (index == 1) {
                        group.setText("控制图层");
                    }
                }
                break;
            }
            case 6: {
                switch (index) {
                    case 0:
                        group.setText("控制");
                        break;
                    case 1:
                        group.setText("开关");
                        break;
                    case 2:
                        group.setText("自由比例");
                        break;
                }
                break;
            }
            case 7: {
                if (index == 0) {
                    group.setText("马赛克");
                } else {
                    if (index == 1) {
                        group.setText("控制图层");
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onCleared() {
    }

    @Override
    public void refresh() {
    }

    /** Shows a loading bar (fading it in); it stays until hideLoading. */
    public void showLoading(android.view.View loadingView) {
        loadingView.setAlpha(0f);
        loadingView.setVisibility(android.view.View.VISIBLE);
        loadingView.animate().alpha(1f).setDuration(150L).start();
    }

    /** Takes a loading bar down. */
    public void hideLoading(android.view.View loadingView) {
        loadingView.animate().cancel();
        loadingView.setVisibility(android.view.View.GONE);
    }

    /** Gives a button back its resting look when its screen stops (a press may have been cut off). */
    public void release(android.view.View button) {
        button.animate().cancel();
        button.setScaleX(1f);
        button.setScaleY(1f);
        button.setAlpha(1f);
    }

    @Override
    public void onLoadFailed() {
        Q71Application.chapingAds = new ChapingAdsForFinishRatio();
    }

    @Override
    public void onLoadSuccess(String textBody, HashMap requestInfoMap) {
        JSONObject text = null;
        try {
            text = new JSONObject(textBody);
            Q71Application.chapingAds =
                    new ChapingAdsForFinishRatio(text.getInt("gdtRatio"),
                            text.getInt("kslmRatio"),
                            text.getInt("csjRatio"));
        } catch (Exception e) {
            Q71Application.chapingAds = new ChapingAdsForFinishRatio();
            e.printStackTrace();
        }
    }

    @Override
    public Object construct() {
        // Kind 14 yields an ArrayDeque and kind 15 a ConcurrentHashMap; every other kind,
        // including 0 and 13, yields a LinkedTreeMap.
        switch (kind) {
            case 14: {
                return new ArrayDeque();
            }
            case 15: {
                return new ConcurrentHashMap();
            }
        }
        return new LinkedTreeMap(true);
    }


}
