/*
 * Abstract activity that holds the view binding, five BehaviorSubjects, the VIP status and the
 * loaded reward ads. onCreate applies the theme, creates the binding and all subjects, schedules
 * the status load on a single-thread executor kept in SdkBridge, and starts a reward video ad
 * load. Each subject getter creates its subject once with a default value and subscribes a
 * SubjectConsumer with its own type number. That subscription is registered with ActionHolder
 * under this activity. Status checks stay false until loadTime is positive and vipStatus is set.
 */
package app.vip;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInnerAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.q71.q71lib.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.event.ResultEvent;

import app.auth.QQLoginHelper;
import app.bridge.SdkBridge;
import app.binding.VipDghyAlertdialogBinding;
import app.binding.VipActivityBindingBase;
import app.main.ActionHolder;
import app.main.TimedValue;
import app.task.TaskRunner;
import app.theme.ThemeManager;

import util.ActivityUtils;

public abstract class VipBaseActivity extends AppCompatActivity {

    /**
     * Each subject stays null until its getter runs, so read them through the getters.
     */
    public BehaviorSubject userInfoSubject;
    public BehaviorSubject cardInfoSubject;
    public BehaviorSubject visibleSubject;
    public BehaviorSubject aboutSubject;
    public BehaviorSubject loadingSubject;
    public VipStatus vipStatus;
    /**
     * Zero means not loaded: isLoaded needs a positive value, and isExpired compares this value
     * with expireTime.
     */
    public long loadTime = 0L;
    /**
     * Rewritten from the status level by updateLevel, and 1 until then.
     */
    public int level = 1;
    /**
     * Filled by RewardLoadListener. showRewardAd ignores a null or empty list.
     */
    public List rewardAds;
    public List rewardResults;
    public VipActivityBindingBase binding;
    public RecyclerView.LayoutManager primaryPanel;
    public RecyclerView.LayoutManager secondaryPanel;
    public RecyclerView.Adapter pay;
    public AlertDialog alertDialog;
    public AlertDialog loadingDialog;
    public AlertDialog popup;

    public static void showDualText(String s, String s2,  VipDghyAlertdialogBinding binding){
        binding.couponHintText.setText(s);
        binding.payAmountText.setText(s2);

        final VipDghyAlertdialogBinding finalBinding = binding;
        // After both texts are set, TaskRunner type 19 runs with the same binding on the main
        // thread 200 ms later.
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunner(19, finalBinding), 200L);
    }


    public final VipActivityBindingBase getBinding() {
        if (this.binding == null) {

            // The first call also makes this layout the content view, and later calls return the
            // same binding without inflating again.
            this.binding = (VipActivityBindingBase) DataBindingUtil.setContentView(this, R.layout.aty___vip_aty);

        }
        return binding;
    }

    public final BehaviorSubject getUserInfoSubject() {
        if (this.userInfoSubject == null) {
            this.userInfoSubject = BehaviorSubject.createDefault(new TimedValue(0L, null));
            // A BehaviorSubject replays its latest value to a new subscriber, so the consumer
            // first receives the default TimedValue with time 0.
            ActionHolder.getInstance().addDisposable(this, this.userInfoSubject
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SubjectConsumer(this, 1), e -> ((Throwable) e).printStackTrace()));
        }
        return this.userInfoSubject;
    }

    public final BehaviorSubject getAboutSubject() {
        if (this.aboutSubject == null) {
            this.aboutSubject = BehaviorSubject.createDefault(new TimedValue(0L, null));
            ActionHolder.getInstance().addDisposable(this, this.aboutSubject
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SubjectConsumer(this, 2), e -> ((Throwable) e).printStackTrace()));
        }
        return this.aboutSubject;
    }

    public final BehaviorSubject getLoadingSubject() {
        if (loadingSubject == null) {
            // Same pattern with FALSE as the start value and consumer type 4, which is the type
            // that ViewTask's TRUE reaches.
            this.loadingSubject = BehaviorSubject.createDefault(Boolean.FALSE);
            ActionHolder.getInstance().addDisposable(this, this.loadingSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubjectConsumer(this, 4), e -> ((Throwable) e).printStackTrace()));
        }
        return this.loadingSubject;
    }

    public final BehaviorSubject getVisibleSubject() {
        if (visibleSubject == null) {
            this.visibleSubject = BehaviorSubject.createDefault(Boolean.FALSE);
            ActionHolder.getInstance().addDisposable(this, this.visibleSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubjectConsumer(this, 0), e -> ((Throwable) e).printStackTrace()));
        }
        return visibleSubject;
    }

    public final BehaviorSubject getCardInfoSubject() {
        if (cardInfoSubject == null) {
            this.cardInfoSubject = BehaviorSubject.createDefault(Boolean.FALSE);
            ActionHolder.getInstance().addDisposable(this, this.cardInfoSubject
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SubjectConsumer(this, 3), e -> ((Throwable) e).printStackTrace()));
        }
        return this.cardInfoSubject;
    }

    public final VipStatus getVipStatus() {
        // While vipStatus is null, every call schedules another type 8 load with a new
        // QQLoginHelper and returns null. The executor is created on first need and shared through
        // SdkBridge.
        if (vipStatus == null) {
            final SdkBridge sdkBridge = SdkBridge.getInstance();
            final QQLoginHelper qqLoginHelper = new QQLoginHelper(this);
        
            if (sdkBridge.target == null)
                sdkBridge.target = Executors.newSingleThreadExecutor();
            ((ExecutorService) sdkBridge.target).execute(new TaskRunner(8, qqLoginHelper));
        }
        return vipStatus;
    }



    public final void updateLevel() {
        if (this.isLoaded()) {
            // Example: status level 3 gives 4, 5 or more gives 6, and 0 or below gives 1. Nothing
            // changes while not loaded.
            int nowLevel = this.getVipStatus().level;
            if (nowLevel == 1) {
                level = 2;
            } else if (nowLevel == 2) {
                level = 3;
            } else if (nowLevel == 3) {
                level = 4;
            } else if (nowLevel == 4) {
                level = 5;
            } else if (nowLevel >= 5) {
                level = 6;
            } else {
                level = 1;
            }
        }
    }

    public final boolean isLoaded() {
        // Because this calls getVipStatus, checking while the status is null also schedules
        // another load.
        return this.loadTime > 0 && this.getVipStatus() != null;
    }

    public final boolean isExpired() {
        // True when ActivityUtils.isAfter(expireTime, loadTime) is false. This reads the status
        // directly, so call it only once isLoaded holds.
        return !ActivityUtils.isAfter(this.getVipStatus().expireTime, this.loadTime);
    }

    public final void showRewardAd(List rewards,ResultEvent event) {
        if (this.isFinishing()) {
            return;
        }
        if (rewards == null || rewards.isEmpty()) {
            return;
        }
        // Only the first ad is shown. Its reward listener gets the event so that a verified reward
        // can report through it.
        KsRewardVideoAd rewardAd = (KsRewardVideoAd) rewards.get(0);

        KsInnerAd.KsInnerAdInteractionListener clickListener = new InnerAdClickListener();
        rewardAd.setInnerAdInteractionListener(clickListener);

        KsRewardVideoAd.RewardAdInteractionListener adItemInteractionListener =
                new RewardVerifyListener(event);
        rewardAd.setRewardAdInteractionListener(adItemInteractionListener);

        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();
        rewardAd.showRewardVideoAd(this, config);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before getBinding sets the content view, so the inflated views pick
        // it up.
        ThemeManager.getInstance().applyTheme(this, 1, false);

        //获取绑定的视图
        getBinding();
        // 初始化，加载
        getUserInfoSubject();
        getCardInfoSubject();
        getVisibleSubject();
        getAboutSubject();
        getLoadingSubject();
        SdkBridge sdkBridge = SdkBridge.getInstance();
        QQLoginHelper qqLoginHelper = new QQLoginHelper(this);
        if (sdkBridge.target == null)
            sdkBridge.target = Executors.newSingleThreadExecutor();
        ((ExecutorService) sdkBridge.target).execute(new TaskRunner(8, qqLoginHelper));

        // 激励视频广告位 ID
        KsScene.Builder builder =  new KsScene.Builder(0L);
        // Gives 1 when the requested orientation is portrait and 2 for anything else, including
        // unspecified.
        int orientation = this.getRequestedOrientation() ==
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ?
                1 : 2;
        builder.screenOrientation(orientation);
        KsScene scene = builder.build();

        // A failing load call is only printed, so the activity still opens without reward ads.
        try {
            KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new RewardLoadListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
