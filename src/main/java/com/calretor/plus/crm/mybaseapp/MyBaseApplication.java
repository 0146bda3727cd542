package com.calretor.plus.crm.mybaseapp;

import android.content.Context;

import com.calretor.plus.summerchenlibrary.utils.baseapp.BaseApplication;

/**
 * 应用入口（清单中的 android:name）。
 * The instance is stored in the constructor, before attachBaseContext and before any other class
 * of the app is initialised, because MyAppContent reads getInstance() in its static initialiser.
 * The Context methods of the instance work only once attachBaseContext has run.
 */
public class MyBaseApplication extends BaseApplication {
    private static MyBaseApplication instance;

    /**
     * 个推推送的客户端id，登录成功后通过 common/crm/updateCid 上报
     */
    public static String cid = "";

    /**
     * 是否从通知栏点击进入，首页据此跳过一次未收车提醒
     */
    private static boolean isNotification = false;

    public MyBaseApplication() {
        super();
        instance = this;
    }

    public static MyBaseApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        instance = this;
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static boolean isNotification() {
        return isNotification;
    }

    public static void setNotification(boolean notification) {
        isNotification = notification;
    }
}
