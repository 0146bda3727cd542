/*
 * Gives detail activities a ready-made setup and a set of loading-state helpers. beforeInitView
 * inflates the layout returned by getContentView and then finds the LoadingLayout with id loading.
 * The show methods switch that layout between its loading, content, empty, error and no-network
 * states, and each one does nothing when no LoadingLayout was found. The toast helpers show a
 * short toast and can also finish the activity.
 */
package com.calretor.plus.summerchenlibrary.utils.baseapp;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.calretor.plus.summerchenlibrary.R;
import com.calretor.plus.summerchenlibrary.utils.ToastUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;

import java.lang.reflect.Field;

public abstract class BaseDetailAct extends BaseAppAct {
    private LoadingLayout loadingLayout;

    @Override
    public void initIntentParam(Intent intent) {

    }

    @Override
    public void beforeInitView() {
        // On Android N and later, reflection sets DecorView's mSemiTransparentStatusBarColor field
        // to zero. Any failure, such as the class or field being absent, is swallowed so layout
        // setup still runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Class decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), 0x000000);
            } catch (Exception e) {
            }
        }

        // initLoadingLayout must come after setContentView, because findViewById only searches the
        // layout that has already been inflated.
        setContentView(getContentView());

        initLoadingLayout();
    }

    @Override
    public void initView() {
    }

    @Override
    public void setViewStatus() {
    }

    /**
     * 设置布局文件
     */
    public abstract int getContentView();

    /**
     * 初始化LoadingLayout
     */
    public void initLoadingLayout() {
        // If getContentView returns View.NO_ID, the lookup is skipped and loadingLayout stays
        // null, so every state method becomes a no-op.
        if (getContentView() != View.NO_ID){
            loadingLayout = (LoadingLayout) findViewById(R.id.loading);
        }
    }

    /**
     * 展示加载界面
     */
    protected void showRefreshLoading() {
        if (loadingLayout != null) {
            loadingLayout.setStatus(4);
        }
    }

    protected void showRefreshSuccess() {
        if (loadingLayout != null) {
            loadingLayout.setStatus(0);
        }
    }

    /**
     * 展示弱网失败,显示重新加载界面
     */
    protected void showRefreshError() {
        if (loadingLayout != null) {
            loadingLayout.setStatus(2);
        }
    }

    /**
     * 展示加载内容,隐藏重新加载showRefreshLoading
     */
    protected void showContent() {
        if (loadingLayout != null) {
            loadingLayout.setStatus(0);
        }
    }

    /**
     * 展示加载数据成功却无数据
     */
    protected void showNoData() {
        if (loadingLayout != null) {
            loadingLayout.setStatus(1);
        }
    }

    public void showNoNet() {
        if (loadingLayout != null) {
            loadingLayout.setStatus(3);
        }
    }

    protected void setMyReloadClick(LoadingLayout.OnReloadListener onReloadListener) {
        if (loadingLayout != null) {
            loadingLayout.setOnReloadListener(onReloadListener);
        }
    }

    protected void showToastMessage(int pTips) {
        showToastMessage(getResources().getString(pTips),false);
    }

    protected void showToastMessage(String pTips) {
        showToastMessage(pTips,false);
    }

    /**
     * Shows the text through ToastUtil for 1000 ms and, when isFinish is true, closes the activity
     * right after.
     */
    protected void showToastMessage(String pTips,boolean isFinish) {
        ToastUtil.getShortToast(this, pTips, 1000L);
        if (isFinish){
            finish();
        }
    }

    protected void showToastMessage(int pTips, String msg) {
        showToastMessage(pTips,msg,false);
    }

    protected void showToastMessage(int pTips, String msg,boolean isFinish) {
        ToastUtil.getShortToast(this, msg, 1000L);
        if (isFinish){
            finish();
        }
    }
}
