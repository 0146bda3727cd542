/*
 * Main screen that keeps four tab fragments in one FrameLayout. It switches tabs by hiding the
 * current fragment and adding or showing the target one, and recolors the tab icons and labels to
 * match. Tabs change on clicks, on an "index" intent extra, and on EventBus events; one more event
 * finishes the activity. When fine location permission is already granted, it also looks up the
 * location and stores the coordinates in static fields. It exits on a second back press within two
 * seconds and offers two script-callable methods for pages that register it as "android".
 */
package com.calretor.plus.crm.ui.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MyChangeMainEvent;
import com.calretor.plus.crm.events.MyFinishMainActivityEvent;
import com.calretor.plus.crm.events.MyMessageSkipEvent;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mybaseapp.MyBaseApplication;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.MyLocationUtils;
import com.calretor.plus.crm.mycustomutils.VersionUpdateUtil;
import com.calretor.plus.crm.mycustomview.NumImageView;
import com.calretor.plus.crm.ui.electsign.ElectSignFragment;
import com.calretor.plus.crm.ui.home.HomeFragment;
import com.calretor.plus.crm.ui.mine.MineFragment;
import com.calretor.plus.crm.ui.portrait.PortraitFragment;
import com.calretor.plus.summerchenlibrary.utils.LogUtil;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends MyBaseAct {

    /**
     * These four constants are positions in fragments and cases in showFragmentByPosition, so they
     * must match the order of the adds in onCreate.
     */
    public static final int HOME = 0;

    public static final int ELECT = 1;

    public static final int PORTRAIT = 2;

    public static final int MINE = 3;

    @BindView(R.id.Ll_tab1)
    LinearLayout LlTab1;
    @BindView(R.id.Ll_tab2)
    LinearLayout LlTab2;
    @BindView(R.id.Ll_tab3)
    LinearLayout LlTab3;
    @BindView(R.id.Ll_tab4)
    LinearLayout LlTab4;
    @BindView(R.id.frLayout)
    FrameLayout frLayout;
    @BindView(R.id.img_tab1)
    NumImageView imgTab1;
    @BindView(R.id.img_tab2)
    NumImageView imgTab2;
    @BindView(R.id.img_tab3)
    NumImageView imgTab3;
    @BindView(R.id.img_tab4)
    NumImageView imgTab4;
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.tv_tab3)
    TextView tvTab3;
    @BindView(R.id.tv_tab4)
    TextView tvTab4;
    /**
     * Position of the visible fragment, used to hide it and reset its tab look on the next switch.
     */
    private int currentTabIndex = 0;//默认主界面
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private MyLocationUtils mLocationUtils;
    /**
     * Static and empty until the first location result arrives; every instance of this activity
     * shares them.
     */
    public static String mLatitude = "";
    public static String mLongitude = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Dropping the saved fragment state keeps the manager from restoring old fragments on
            // top of the new ones added below.
            savedInstanceState.putParcelable("android:support:fragments", null);//不恢复旧的fragment，防止fragment重叠
        }
        super.onCreate(savedInstanceState);

        currentTabIndex = 0;//默认主界面

        if (fragments != null) {
            fragments.clear();
        }
        fragments.add(HomeFragment.newInstance());
        fragments.add(ElectSignFragment.newInstance());
        fragments.add(PortraitFragment.newInstance());
        fragments.add(MineFragment.newInstance());
        // Only the home fragment is added now; the others are added on their first selection in
        // showFragmentByPosition.
        getSupportFragmentManager().beginTransaction().add(R.id.frLayout, fragments.get(currentTabIndex)).commit();


        switchTab();

    }

    @Override
    public int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        super.initView();
        addWaterMarkView(true);
        EventBus.getDefault().register(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            checkNotificationEnabled();
        }
        VersionUpdateUtil.checkVersionInfo(this, false);

        // Location is started only if permission was already granted; no request is made here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            getLatAndLon();
        }
    }

    private void switchTab() {
        // -1 is the default when the extra is absent; any value outside 0..3 is ignored. Example:
        // index 1 opens the ELECT tab 100 ms later, and a non-empty "vins" also opens the search
        // screen.
        int tab = getIntent().getIntExtra("index", -1);
        if (tab >= 0 && tab < fragments.size()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showFragmentByPosition(tab);
                    String vins = getIntent().getStringExtra("vins");
                    if (!TextUtils.isEmpty(vins)) {
                        ActivityManage.goToElectSearchActivity(MainActivity.this, vins);
                    }
                    // Resetting the extras stops a later switchTab call on the same intent from
                    // repeating the jump.
                    getIntent().putExtra("index", -1);
                    getIntent().putExtra("vins", "");


                }
            }, 100);

        }
    }



    @Override
    protected void onStop() {
        super.onStop();
        VersionUpdateUtil.isActStop = true;
    }

    private void getLatAndLon() {
        // The final local lets the callback stop this instance; the field lets onDestroy stop it
        // if no result came.
        final MyLocationUtils myLocationUtils = new MyLocationUtils(MainActivity.this);
        mLocationUtils = myLocationUtils;
        myLocationUtils.startLocation();
        myLocationUtils.setLocationResult(new MyLocationUtils.LocationResult() {
            @Override
            public void getLocationResult(String latitudeStr, String longitudeStr, String cityName) {
                // Stops after the first result, so the coordinates are taken only once.
                myLocationUtils.stopLocation();
                mLatitude = latitudeStr;
                mLongitude = longitudeStr;
                Log.e("location", "mLatitude=" + mLatitude + "mLongitude=" + mLongitude);
            }
        });
    }

    @OnClick({R.id.Ll_tab1, R.id.Ll_tab2, R.id.Ll_tab3, R.id.Ll_tab4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Ll_tab1:
                showFragmentByPosition(0);
                break;
            case R.id.Ll_tab2:
                showFragmentByPosition(1);
                break;
            case R.id.Ll_tab3:
                showFragmentByPosition(2);
                break;
            case R.id.Ll_tab4:
                showFragmentByPosition(3);
                break;
            default:
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflash(MyChangeMainEvent event) {
        // Any MyChangeMainEvent returns the screen to the home tab.
        showFragmentByPosition(0);
    }

    /**
     * 切换经销商或主机厂后关闭旧的主页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(MyFinishMainActivityEvent event) {
        this.finish();
    }


    public void showFragmentByPosition(int position) {

        //隐藏当前的fragment 添加或显示要显示的fragment
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // If position equals currentTabIndex, the fragment is hidden and then shown in the same
        // transaction, so it ends up visible.
        Fragment hideFragment = fragments.get(currentTabIndex);
        Fragment showFragment = fragments.get(position);
        if (!showFragment.isAdded()) {
            fragmentTransaction.hide(hideFragment);
            fragmentTransaction.add(R.id.frLayout, showFragment);
        } else {
            fragmentTransaction.hide(hideFragment).show(showFragment);
        }

        // Allowing state loss lets delayed or event-driven switches commit after the state is
        // saved without throwing, though the switch may not be kept in saved state.
        fragmentTransaction.commitAllowingStateLoss();

        // Resets the old tab to its unselected look first; the next switch then marks the new tab
        // as selected.
        switch (currentTabIndex) {
            case HOME:
                imgTab1.setImageResource(R.mipmap.icon_homeunselect);
                tvTab1.setTextColor(getResources().getColor(R.color.MainTabUnselectColor));
                break;
            case ELECT:
                imgTab2.setImageResource(R.mipmap.icon_signunselect);
                tvTab2.setTextColor(getResources().getColor(R.color.MainTabUnselectColor));
                break;

            case PORTRAIT:
                imgTab3.setImageResource(R.mipmap.icon_portraitunselect);
                tvTab3.setTextColor(getResources().getColor(R.color.MainTabUnselectColor));

                break;
            case MINE:
                imgTab4.setImageResource(R.mipmap.icon_mineunselect);
                tvTab4.setTextColor(getResources().getColor(R.color.MainTabUnselectColor));
                break;
        }

        switch (position) {
            case HOME:
                imgTab1.setImageResource(R.mipmap.icon_homeselect);
                tvTab1.setTextColor(getResources().getColor(R.color.selectTextColor));
                break;
            case ELECT:
                imgTab2.setImageResource(R.mipmap.icon_signselect);
                tvTab2.setTextColor(getResources().getColor(R.color.selectTextColor));
                break;

            case PORTRAIT:
                imgTab3.setImageResource(R.mipmap.icon_portraitselect);
                tvTab3.setTextColor(getResources().getColor(R.color.selectTextColor));

                break;
            case MINE:
                imgTab4.setImageResource(R.mipmap.icon_mineselect);
                tvTab4.setTextColor(getResources().getColor(R.color.selectTextColor));
                break;
        }

        // Updated last because both switches above still need the previous index.
        currentTabIndex = position;
    }

    /**
     * Time of the last back press that showed the exit toast.
     */
    long startTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long onKeyTime = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: with startTime 0, a press at 10000 ms shows the toast and returns false
            // without calling super, so the default back handling does not run. A second press at
            // 11500 ms (diff 1500) calls destory and then super.
            if (onKeyTime - startTime >= 2000) {
                showToastMessage(R.string.exitProgram);
                startTime = onKeyTime;
                return false;
            } else {
                MyBaseApplication.getInstance().destory();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
        if (mLocationUtils != null) {
            mLocationUtils.stopLocation();
        }

    }


    /**
     * 保存历史车型信息，h5调用
     *
     * @param vehModel
     */
    @JavascriptInterface
    public void startFunction(String vehModel) {
        LogUtil.i(Tag, "startFunction:" + vehModel);
        // Script-interface calls arrive off the main thread, so the write to preferences under
        // "PORTRAITHISTORY" is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SharedPreferencesUtil.getInstance(MainActivity.this).putKVP("PORTRAITHISTORY", vehModel);
            }
        });
    }


    /**
     * 跳转物流详情页
     *
     * @param vin        车架号
     * @param dealerCode 经销商编码
     * @param orderNo    订单号
     */
    @JavascriptInterface
    public void skipWuliuDetail(String vin, String dealerCode, String orderNo) {
        // Read on the calling script thread. The detail screen opens for any URLTYPE except "lsg".
        // Note that it takes orderNo before dealerCode.
        String urlType = SharedPreferencesUtil.getInstance(this).getValueByKeyString("URLTYPE", "");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!"lsg".equals(urlType)){
                    ActivityManage.goToWuLiuDetailActivity(MainActivity.this, vin, orderNo, dealerCode);

                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to every fragment the manager holds, including hidden tabs.
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void change(MyMessageSkipEvent myMessageSkipEvent) {
        // After 100 ms, switches to position 1, the ELECT tab.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showFragmentByPosition(1);
            }
        }, 100);
    }


}
