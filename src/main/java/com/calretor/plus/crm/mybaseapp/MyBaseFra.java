package com.calretor.plus.crm.mybaseapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.calretor.plus.crm.R;
import com.calretor.plus.summerchenlibrary.utils.ToastUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 所有Fragment的父类
 * onCreateView inflates getContentView(), binds the ButterKnife views, looks up the optional
 * LoadingLayout with id loading and then calls initView. A subclass that declares @Subscribe
 * methods is registered with EventBus once its views exist and unregistered in onDestroy.
 */
public abstract class MyBaseFra extends Fragment {

    protected final String Tag = getClass().getSimpleName();

    private LoadingLayout loadingLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentView(), container, false);
        ButterKnife.bind(this, view); // 视图注入
        initLoadingLayout(view);
        initView(view);
        // Registered after initView, so a subscriber never runs before the views it touches are
        // bound. A view created again (ViewPager) does not register twice.
        if (hasSubscriberMethods() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 设置布局文件
     */
    public abstract int getContentView();

    /**
     * 初始化控件，视图已注入
     */
    public void initView(View view) {
    }

    /**
     * 初始化LoadingLayout
     */
    private void initLoadingLayout(View view) {
        // If the layout has no LoadingLayout with id loading, the show methods below do nothing.
        View loading = view.findViewById(R.id.loading);
        if (loading instanceof LoadingLayout) {
            loadingLayout = (LoadingLayout) loading;
        } else {
            loadingLayout = null;
        }
    }

    /**
     * EventBus throws when an object without public @Subscribe methods is registered, so only
     * subclasses that declare one are registered. The same rules as EventBus apply: public,
     * not static, not abstract, one parameter.
     */
    private boolean hasSubscriberMethods() {
        Class<?> clazz = getClass();
        while (clazz != null && clazz != MyBaseFra.class) {
            for (Method method : clazz.getDeclaredMethods()) {
                int modifiers = method.getModifiers();
                if (method.isAnnotationPresent(Subscribe.class)
                        && Modifier.isPublic(modifiers)
                        && !Modifier.isStatic(modifiers)
                        && !Modifier.isAbstract(modifiers)
                        && method.getParameterTypes().length == 1) {
                    return true;
                }
            }
            clazz = clazz.getSuperclass();
        }
        return false;
    }

    /**
     * 展示加载内容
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

    protected void setMyReloadClick(LoadingLayout.OnReloadListener onReloadListener) {
        if (loadingLayout != null) {
            loadingLayout.setOnReloadListener(onReloadListener);
        }
    }

    protected void showToastMessage(int pTips) {
        if (getActivity() == null) {
            return;
        }
        showToastMessage(getResources().getString(pTips));
    }

    /**
     * A reply that arrives after the fragment has left its activity shows nothing.
     */
    protected void showToastMessage(String pTips) {
        if (getActivity() == null) {
            return;
        }
        ToastUtil.getShortToast(getActivity(), pTips, 1000);
    }
}
