/*
 * Fixes the order in which every subclass activity sets itself up. onCreate first reads the
 * launching intent, then runs pre-view setup such as setContentView, then binds views, then fills
 * them with data. Subclasses implement the four hooks and can rely on that order.
 */
package com.calretor.plus.summerchenlibrary.utils.baseapp;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 说明：App所有界面的父类
 */
public abstract class BaseAppAct extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化传递过来的参数
        initIntentParam(getIntent());
        //对界面的某些设置需要在实例化对象后，初始化控件前面设置，重写该方法即可
        beforeInitView();
        //初始化控件
        initView();
        //加载数据
        setViewStatus();
    }

    /**
     * 初始化传递过来的参数
     *
     * @param intent 启动该act的intent
     */
    public abstract void initIntentParam(Intent intent);

    /**
     * 对界面的某些设置(setContentView(R.id.xxx))需要在实例化对象后，初始化控件前面设置
     */
    public abstract void beforeInitView();

    /**
     * 初始化控件,对组件的数据展示必须放在setViewStatus()方法中
     */
    public abstract void initView();

    /**
     * 加载数据源
     */
    public abstract void setViewStatus();


}
