/*
 * Acts as one object for several unrelated callback roles, with the kind field chosen at
 * construction deciding which branch of a shared method runs. The roles are tab labelling, JSON
 * container construction, handling the ad-ratio load result, building a loader factory, and
 * reading a calendar-item style. Static helpers sit beside these: a lazily created kind 0
 * singleton, a VIP-page launcher that defers to the AdInitializer singleton, response body
 * stripping and a header classifier. The only shared mutable state is the singleton field and the
 * application's chapingAds field, which both load callbacks overwrite.
 */
package app.ads;

import app.ads.init.FixedCornerSize;
import app.ads.init.ShapeBuilder;
import app.ads.init.ShapeModel;

import app.tabs.TabItem;
import app.tabs.TabLabelStrategy;

import app.network.ResponseCallback;

import app.loader.Loader;
import app.loader.LoaderFactory;
import app.loader.LoaderRegistry;
import app.loader.RemoteUrl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;

import androidx.core.util.Preconditions;

import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;
import com.q71.q71imageshome.main.Q71Application;
import com.q71.q71imageshome.main.VIPAty;
import com.q71.q71imageshome.q71_ad_pkg.ChapingAdsForFinishRatio;

import app.access.ActivityUtils;
import app.attrs.Styleables;
import app.callback.Callback;
import app.glide.UriLoader;
import app.listeners.EventListener;
import app.main.ActionHolder;
import app.resources.ResourceColors;
import app.vip.VipCallback;

import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;

import org.json.JSONObject;

public final class AdManager implements EventListener, LoaderFactory, TabLabelStrategy, ResponseCallback, UserStateRefresher, ObjectConstructor, Callback {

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
     * When the response has a body, this returns a copy built with a null body; a null response,
     * or one whose body is already null, comes back as the same object.
     */
    public static final Response withoutBody(Response cacheResponse) {
        return (cacheResponse != null ? cacheResponse.body() : null) != null ? cacheResponse.newBuilder().body(null).build() : cacheResponse;
    }
    /**
     * The TypedArray must be recycled after its last read, which is why recycle follows the
     * shape-model step and comes before the constructor call. A style id of 0 throws
     * IllegalArgumentException before any attribute is read.
     */
    public static AdManager fromStyle(Context context, int styleAttributeResId) {
        Preconditions.checkArgument(styleAttributeResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray itemAttributes = context.obtainStyledAttributes(styleAttributeResId, Styleables.calendarItem);
        // The indexes do not follow Rect order: left comes from 0, top from 2, right from 1 and
        // bottom from 3. A missing attribute gives 0.
        int itemInsetLeft = itemAttributes.getDimensionPixelOffset(0, 0);
        int itemInsetTop = itemAttributes.getDimensionPixelOffset(2, 0);
        int itemInsetRight = itemAttributes.getDimensionPixelOffset(1, 0);
        int itemInsetBottom = itemAttributes.getDimensionPixelOffset(3, 0);
        Rect tempRect = new Rect(itemInsetLeft, itemInsetTop, itemInsetRight, itemInsetBottom);
        ColorStateList itemTextColor = ResourceColors.getColorStateList(context, itemAttributes, 4);
        ColorStateList itemStrokeColor = ResourceColors.getColorStateList(context, itemAttributes, 9);
        ColorStateList itemBackgroundColor = ResourceColors.getColorStateList(context, itemAttributes, 7);
        int itemStrokeWidth = itemAttributes.getDimensionPixelSize(8, 0);
        int itemShapeAppearance = itemAttributes.getResourceId(5, 0);
        int itemShapeAppearanceOverlay = itemAttributes.getResourceId(6, 0);
        FixedCornerSize container = new FixedCornerSize(0);
        ShapeBuilder itemShape = ShapeModel.create(context, itemShapeAppearance, itemShapeAppearanceOverlay, container);
        ShapeModel itemShapeModel = new ShapeModel(itemShape);
        itemAttributes.recycle();
        // A negative inset makes this constructor throw, and by then the TypedArray has already
        // been recycled.
        return new AdManager(itemTextColor, itemStrokeColor, itemBackgroundColor, itemStrokeWidth, itemShapeModel, tempRect);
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
    public Loader createLoader(LoaderRegistry registry) {
        // Asks the registry for the RemoteUrl-to-InputStream loader and wraps it in a UriLoader.
        return new UriLoader(registry.build(RemoteUrl.class, InputStream.class));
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

    // Only validates the insets; the style values are not kept.
    public AdManager(ColorStateList textColor, ColorStateList strokeColor, ColorStateList backgroundColor, int strokeWidth, ShapeModel shapeModel, Rect insets) {
        // Always 13, whatever style values were passed in.
        this.kind = 13;
        // Each negative inset throws IllegalArgumentException. They are checked in left, top,
        // right, bottom order, so the first negative one stops construction.
        Preconditions.checkArgumentNonnegative(insets.left);
        Preconditions.checkArgumentNonnegative(insets.top);
        Preconditions.checkArgumentNonnegative(insets.right);
        Preconditions.checkArgumentNonnegative(insets.bottom);
    }

}
