/*
 * A main screen that shows four tab fragments in one FrameLayout and switches between them by
 * hiding and showing. onCreate builds a fresh list of the four fragments and adds only the home
 * one. showFragmentByPosition adds the others the first time they are picked, then swaps the tab
 * icons and colours. initView checks for a version update and, only if fine location permission is
 * already granted, takes a single location fix into static fields. Pressing back twice within two
 * seconds exits the whole app, activity results are passed to every attached fragment, and an
 * EventBus event finishes the screen.
 */
package com.calretor.plus.crm.smil;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mybaseapp.MyBaseApplication;
import com.calretor.plus.crm.mycustomutils.MyLocationUtils;
import com.calretor.plus.crm.mycustomutils.VersionUpdateUtil;
import com.calretor.plus.crm.mycustomview.NumImageView;
import com.calretor.plus.crm.smil.electsign.ElectSignFragmentSMIL;
import com.calretor.plus.crm.smil.event.MyFinishActivitySMIL;
import com.calretor.plus.crm.smil.home.HomeFragmentSMIL;
import com.calretor.plus.crm.smil.mine.MineFragmentSMIL;
import com.calretor.plus.crm.smil.trace.TraceFragmentSMIL;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面
 *
 */
public class MainActivitySMIL extends MyBaseAct {

    /**
     * These tab indices are also positions in the fragments list, so they must match the order in
     * which onCreate adds the fragments.
     */
    public static final int HOME = 0;
    public static final int ELECT = 1;
    public static final int TRACE = 2;
    public static final int MINE = 3;
    /**
     * Static, so the last fix outlives this instance; they stay empty strings if permission was
     * not granted or no fix has arrived.
     */
    public static String mLatitude = "";
    public static String mLongitude = "";
    @BindView(R.id.frLayout)
    FrameLayout frLayout;
    @BindView(R.id.img_tab1)
    NumImageView imgTab1;
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.Ll_tab1)
    LinearLayout LlTab1;
    @BindView(R.id.img_tab2)
    NumImageView imgTab2;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.Ll_tab2)
    LinearLayout LlTab2;
    @BindView(R.id.img_tab3)
    NumImageView imgTab3;
    @BindView(R.id.tv_tab3)
    TextView tvTab3;
    @BindView(R.id.Ll_tab3)
    LinearLayout LlTab3;
    @BindView(R.id.img_tab4)
    NumImageView imgTab4;
    @BindView(R.id.tv_tab4)
    TextView tvTab4;
    @BindView(R.id.Ll_tab4)
    LinearLayout LlTab4;

    /**
     * The tab on screen; showFragmentByPosition reads it to know which fragment to hide and which
     * tab to reset before overwriting it.
     */
    private int currentTabIndex = HOME;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private MyLocationUtils myLocationUtils;


    /**
     * 如果程序在开启过程中，被系统回收后，重新打开，则我们需要在onCreate()生命周期中做处理
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) { // 防止被回收的时候，销毁Activity,Fragment并没有被销毁，而且这个时候的Fragment并没有真正的绑定，但是你会发现，里面还有你点击操作的view,这样导致出现空指针异常。
            // This has to run before super.onCreate, which is where the saved fragments would be
            // restored; clearing the key makes the fresh list built below the only fragments used.
            savedInstanceState.putParcelable("android:support:fragments", null);
        }

        super.onCreate(savedInstanceState);

        // Reset so a recreated activity always starts on the home tab with a freshly built list.
        currentTabIndex = HOME;
        if (fragments != null) {
            fragments.clear();
        }
        fragments.add(HomeFragmentSMIL.newInstance());
        fragments.add(ElectSignFragmentSMIL.newInstance());
        fragments.add(TraceFragmentSMIL.newInstance());
        fragments.add(MineFragmentSMIL.newInstance());
        // Only the home fragment is attached here; the others are added on first selection, and
        // allowing state loss avoids an exception if state was already saved.
        getSupportFragmentManager().beginTransaction().add(R.id.frLayout, fragments.get(currentTabIndex)).commitAllowingStateLoss();

    }

    @Override
    public void initView() {
        super.initView();
        // Registered here and unregistered in onDestroy; finishActivity below only receives events
        // between these two calls.
        EventBus.getDefault().register(this);
        VersionUpdateUtil.checkVersionInfo(this, false); // 检测版本更新
        // No permission request is made here, so without an existing grant no location is fetched
        // and myLocationUtils stays null.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            getLatAndLon();
        }

    }

    @Override
    public int getContentView() {
        return R.layout.activity_main_smil;
    }

    // 当这个Activity彻底不在屏幕中显示的时候就为true
    @Override
    protected void onStop() {
        super.onStop();
        VersionUpdateUtil.isActStop = true;
    }

    private void getLatAndLon() {
        //定位
        myLocationUtils = new MyLocationUtils(MainActivitySMIL.this);
        myLocationUtils.startLocation();
        myLocationUtils.setLocationResult(new MyLocationUtils.LocationResult() {
            @Override
            public void getLocationResult(String latitude, String longitude, String address) {
                myLocationUtils.stopLocation(); // 得到一次位置就可以停止定位
                // The latest fix is kept in the static fields, replacing the initial empty
                // strings.
                mLatitude = latitude;
                mLongitude = longitude;
                Log.e("devlog", "mLatitude=" + mLatitude + "mLongitude=" + mLongitude);
            }
        });
    }

    /**
     * Maps each of the four tab containers to its tab index; every other id is ignored.
     */
    @OnClick({R.id.Ll_tab1, R.id.Ll_tab2, R.id.Ll_tab3, R.id.Ll_tab4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Ll_tab1:
                showFragmentByPosition(HOME);
                break;
            case R.id.Ll_tab2:
                showFragmentByPosition(ELECT);
                break;
            case R.id.Ll_tab3:
                showFragmentByPosition(TRACE);
                break;
            case R.id.Ll_tab4:
                showFragmentByPosition(MINE);
                break;
            default:
                break;
        }
    }

    /**
     * Example: going from HOME (0) to TRACE (2) for the first time hides home and adds trace,
     * resets tab 1 to its unselected icon, marks tab 3 as selected, and sets currentTabIndex to 2.
     * An index outside 0 to 3 makes fragments.get throw before anything is committed.
     */
    public void showFragmentByPosition(int targetIndex) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        //隐藏当前fragment，显示目标fragment
        Fragment currentFragment = fragments.get(currentTabIndex);
        Fragment targetFragment = fragments.get(targetIndex);
        if (!targetFragment.isAdded()) {
            //目标fragment尚未添加时先添加
            ft.hide(currentFragment).add(R.id.frLayout, targetFragment);
        } else {
            ft.hide(currentFragment).show(targetFragment);
        }
        ft.commitAllowingStateLoss();

        // The reset runs before the select switch, so tapping the tab already shown resets it and
        // then selects it again, leaving it selected; the same fragment is hidden and shown in one
        // transaction.
        switch (currentTabIndex) {
            case HOME:
                imgTab1.setImageResource(R.mipmap.icon_homeunselect);
                tvTab1.setTextColor(getResources().getColor(R.color.MainTabUnselectColor));
                break;
            case ELECT:
                imgTab2.setImageResource(R.mipmap.icon_signunselect);
                tvTab2.setTextColor(getResources().getColor(R.color.MainTabUnselectColor));
                break;
            case TRACE:
                imgTab3.setImageResource(R.mipmap.icon_portraitunselect);
                tvTab3.setTextColor(getResources().getColor(R.color.MainTabUnselectColor));
                break;
            case MINE:
                imgTab4.setImageResource(R.mipmap.icon_mineunselect);
                tvTab4.setTextColor(getResources().getColor(R.color.MainTabUnselectColor));
                break;
            default:
                break;
        }
        switch (targetIndex) {
            case HOME:
                imgTab1.setImageResource(R.mipmap.icon_homeselect);
                tvTab1.setTextColor(getResources().getColor(R.color.selectTextColor));
                break;
            case ELECT:
                imgTab2.setImageResource(R.mipmap.icon_signselect);
                tvTab2.setTextColor(getResources().getColor(R.color.selectTextColor));
                break;
            case TRACE:
                imgTab3.setImageResource(R.mipmap.icon_portraitselect);
                tvTab3.setTextColor(getResources().getColor(R.color.selectTextColor));
                break;
            case MINE:
                imgTab4.setImageResource(R.mipmap.icon_mineselect);
                tvTab4.setTextColor(getResources().getColor(R.color.selectTextColor));
                break;
            default:
                break;
        }

        // Updated last because both switches above need the old value.
        currentTabIndex = targetIndex;
    }

    /**
     * Time in milliseconds of the last back press that showed the hint; starting at 0 makes the
     * first press always show it.
     */
    long startTime = 0;

    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {

        long currentTime = System.currentTimeMillis(); // 当前时间的毫秒数

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 shows the hint and stores 10000, and a second press at
            // 11500 (difference 1500) exits the app. A press at 12500 instead (difference 2500)
            // shows the hint again and restarts the window.
            if (currentTime - startTime >= 2000) { // 距上次按返回键超过两秒则只提示
                showToastMessage(R.string.exitProgram);
                startTime = currentTime; // 把当前的系统时间带入开始时间的毫秒数
                // Returning without calling super stops the default back handling, so the first
                // press does not close the screen.
                return false;
            } else {
                // After this call the code falls through to super.onKeyDown, so the back key is
                // still handled normally.
                MyBaseApplication.getInstance().destory(); // 真正的退出整个程序
            }
        }
        // Keys other than back go straight to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Null when location was never started because permission was missing at initView.
        if (myLocationUtils != null) {
            myLocationUtils.stopLocation();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every fragment the manager holds receives the result, including hidden tabs, so each one
        // has to check the request code itself.
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                // 把结果分发给所有Fragment
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Posting to the main thread lets finish run safely whichever thread published the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(MyFinishActivitySMIL myFinishActivitySMIL) {
        this.finish();
    }

}
