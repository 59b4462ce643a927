/*
 * Sets up process-wide state when the app starts. onCreate stores this object and the application
 * context in statics and reads the status bar height into ActivityUtils. It then creates the
 * private configdb and db folders, passes them to ActivityUtils.initDb, and pre-initialises the
 * UMeng statistics SDK. The external image folders are built separately by initDirectories, which
 * needs instance and so must run after onCreate. Other code reads the public static fields
 * directly, so each stays null until its setup step has run.
 */
package com.q71.q71imageshome.main;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import app.ui.ScreenSize;

import com.q71.q71imageshome.q71_ad_pkg.ChapingAdsForFinishRatio;
import com.q71.q71imageshome.q71_ad_pkg.XXLAdsForCPRatio;
import com.umeng.commonsdk.UMConfigure;

import notice.TextItem;
import util.ActivityUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public class Q71Application extends Application{
    public static Q71Application instance;
    public  ExecutorService executor;
    public  static WeakReference currentActivity;
    /**
     * Returns null once the referenced activity has been collected; before the main screen has
     * set currentActivity, the get call throws instead.
     */
    public static Q71MainAty getMainAty(){
        return (Q71MainAty)currentActivity.get();
    }
    public static File externalDir;
    public static File imgStorageDir;

    /**
     * Builds externalDir, then imgstorage inside it, then process inside that, so the order
     * matters; each step has its own try so one failure is logged without skipping the rest.
     */
    public static void initDirectories(){
        try {
            // getExternalFilesDir can return null when external storage is unavailable, in which
            // case exists() throws and the catch only logs it.
            externalDir = instance.getExternalFilesDir("");
            if(!externalDir.exists()){
                externalDir.mkdirs();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            imgStorageDir = new File(externalDir,"imgstorage");
            if(!imgStorageDir.exists()){
                imgStorageDir.mkdirs();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        //process
        try {
            processDir = new File(imgStorageDir,"process");
            if(!processDir.exists()){
                processDir.mkdirs();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            ActivityUtils.setExternalDir(externalDir);
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    public static Context getContext() {
        return appContext;
    }

    public static Context appContext;


    public static File filesDir;//私有目录
    public static File configDir;
    public static File dbDir;//db目录

    public static XXLAdsForCPRatio xxlAds;
    public static ChapingAdsForFinishRatio chapingAds;//插屏广告

    public static TextItem primaryHelper = new TextItem();//已安装版本
    public static TextItem secondaryHelper = new TextItem();//服务器最新版本
    public static ArrayList pendingList;

    public static File processDir;//加工目录
    public static ScreenSize sharedHelper;


    @Override
    public final void attachBaseContext(Context base) {
        // MultiDex.install comes right after super so secondary dex classes load before anything
        // else in the app runs.
        super.attachBaseContext(base);
        //分包
        MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Set first so static helpers such as initDirectories can reach this object.
        instance=this;
        //向量图
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        //context
        appContext = this.getApplicationContext();
        //状态栏高度
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimen, so the height falls back to
        // 0.
        if (resourceId > 0) {
            ActivityUtils.statusBarHeight = this.getResources().getDimensionPixelSize(resourceId);
        } else {
            ActivityUtils.statusBarHeight = 0;
        }
        ActivityUtils.syncStatusBarHeight();
        //filesDir
        try {
            filesDir = this.getFilesDir();
        }catch (Exception e){
            e.printStackTrace();
        }
        //init configdb
        try {
            configDir = new File(filesDir,"configdb");
            if(!configDir.exists()){
                configDir.mkdirs();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        //init db
        try {
            dbDir = new File(filesDir,"db");
            if(!dbDir.exists()){
                // mkdir creates only the last level, which is enough because filesDir comes from
                // getFilesDir.
                dbDir.mkdir();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            // Called after both folders are created, so initDb receives directories that already
            // exist.
            ActivityUtils.initDb(filesDir,dbDir);
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            android.content.pm.PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            primaryHelper = new TextItem(packageInfo.versionCode, packageInfo.versionName);
        }catch (Exception e){
            e.printStackTrace();
        }
        //统计
        UMConfigure.preInit(this.getApplicationContext()
                , "YOUR_UMENG_APPKEY"//友盟 appkey
                , "Umeng"//通道名称
        );
    }
}
