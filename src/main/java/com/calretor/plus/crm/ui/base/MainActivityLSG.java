/*
 * Hosts five tab pages in one frame container and shows one page at a time. Every page is built
 * once in onCreate; switching hides the previous page and either adds or shows the next one. Tab
 * taps, EventBus events and intent extras all lead to showFragmentByPosition, which also swaps the
 * bottom bar's icons and label colours and records currentTabIndex, the state that every later
 * switch depends on. The activity also stores a single location fix in static fields, exposes two
 * methods to web page script, forwards activity results to its fragments and exits on a second
 * back press within two seconds.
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
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MyChangeMainEvent;
import com.calretor.plus.crm.events.MyFinishMainActivityEvent;
import com.calretor.plus.crm.events.MyChangeMyOrderEventLSG;
import com.calretor.plus.crm.events.MyChangeSignPageLsgEvent;
import com.calretor.plus.crm.events.MyClickWebSkipAppEventLSG;
import com.calretor.plus.crm.events.MyMessageSkipLSGEvent;
import com.calretor.plus.crm.lsg.electsign.ElectSignLSGFragment;
import com.calretor.plus.crm.lsg.home.HomeFragmentLSG;
import com.calretor.plus.crm.lsg.myorder.MyOrderFragmentLSG;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mybaseapp.MyBaseApplication;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.MyLocationUtils;
import com.calretor.plus.crm.mycustomutils.VersionUpdateUtil;
import com.calretor.plus.crm.mycustomview.NumImageView;
import com.calretor.plus.crm.ui.mine.MineFragment;
import com.calretor.plus.crm.ui.portrait.PortraitFragment;
import com.calretor.plus.summerchenlibrary.utils.LogUtil;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页五个tab对应的fragment
 */
public class MainActivityLSG extends MyBaseAct {

    /**
     * Latitude and longitude as text from the most recent location fix, shared statically. They
     * stay empty strings until getLatAndLon receives a result, so readers must handle the empty
     * case.
     */
    public static String mLatitudeLSG = "";
    public static String mLongitudeLSG = "";
    /**
     * 首页常量
     */
    public static final int HOME = 0;

    /**
     * 我的订单常量
     */
    public static final int MYORDER = 1;

    /**
     * 电子签约常量
     */
    public static final int ELECT = 2;

    /**
     * 车辆画像常量
     */
    public static final int PORTRAIT = 3;

    /**
     * 我的常量
     */
    public static final int MINE = 4;

    @BindView(R.id.frLayout)
    FrameLayout frLayout;

    /**
     * Each tab has an icon, a label and a clickable container. showFragmentByPosition swaps the
     * icon resource and the label colour, while clicks on the containers reach onViewClicked.
     */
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

    @BindView(R.id.img_tab5)
    NumImageView imgTab5;

    @BindView(R.id.tv_tab5)
    TextView tvTab5;

    @BindView(R.id.Ll_tab5)
    LinearLayout LlTab5;


    /**
     * Index into fragments of the page now shown. showFragmentByPosition hides the fragment at
     * this index before showing the new one, so it must always match the visible page.
     */
    private int currentTabIndex = HOME;
    /**
     * Holds the five pages in the order HOME, MYORDER, ELECT, PORTRAIT, MINE, so each tab constant
     * is also a list index.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Locator still waiting for its first result, kept so onDestroy can stop it. It becomes null
     * once a result arrives or the activity is destroyed.
     */
    private MyLocationUtils mLocationUtils;


    @Override
    public int getContentView() {
        return R.layout.activity_main_lsg;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // fragment 闪退处理
        if (savedInstanceState != null) {
            // Dropping the saved fragment state stops the fragment manager from recreating old
            // page instances on restore. Without this, those copies would sit in frLayout beside
            // the fresh pages built below, and showFragmentByPosition would not know about them.
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);
        currentTabIndex = HOME;

        if (fragments != null) {
            fragments.clear();
        }
        // 首页五个界面
        fragments.add(HomeFragmentLSG.newInstance());
        fragments.add(MyOrderFragmentLSG.newInstance());
        fragments.add(ElectSignLSGFragment.newInstance());
        fragments.add(PortraitFragment.newInstance());
        fragments.add(MineFragment.newInstance());


        // Only the home page is attached now. The other pages are added the first time
        // showFragmentByPosition selects them.
        getSupportFragmentManager().beginTransaction().add(R.id.frLayout, fragments.get(currentTabIndex)).commit();

    }

    /**
     * Runs setup: EventBus registration, the notification and version checks, and, only if fine
     * location is already granted, a single location request. Nothing here asks for the
     * permission, so without the grant mLatitudeLSG and mLongitudeLSG stay empty.
     */
    @Override
    public void initView() {
        super.initView();
        addWaterMarkView(true);
        // Unregistered in onDestroy; the subscriber methods below switch tabs or finish the
        // activity on the main thread.
        EventBus.getDefault().register(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //判断当前通知是否打开
            checkNotificationEnabled();
        }
        //检查版本更新，开始检查
        VersionUpdateUtil.checkVersionInfo(MainActivityLSG.this, false);

        //获取经纬度
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            //有权限
            getLatAndLon();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The intent's index extra is checked on every resume, not only on the first start.
        switchTab();
    }

    /**
     * 切换标签
     */
    private void switchTab() {
        //从 intent 获取要显示的 fragment
        final int index = getIntent().getIntExtra("index", -1);//-1 为不切换
        //有 vins 码时 跳转到电子签约查询界面
        if (index >= 0 && index < fragments.size()) {
            // The switch waits 100 ms, and an index of -1 or outside 0..4 is ignored. Example:
            // index 2 with vins set shows the ELECT page and then opens the search screen for that
            // vins.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showFragmentByPosition(index);
                    String vins = getIntent().getStringExtra("vins");
                    if (!TextUtils.isEmpty(vins)) {
                        ActivityManage.goToElectSearchLSGActivity(MainActivityLSG.this, vins);
                    }
                    //清空 缓存常量刷新界面
                    getIntent().putExtra("index", -1);
                    // Together with the index reset just above, this makes both extras one-shot,
                    // so the next onResume neither switches again nor reopens the search.
                    getIntent().putExtra("vins", "");
                }
            }, 100);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sets a static flag on VersionUpdateUtil; nothing in this class sets it back.
        VersionUpdateUtil.isActStop = true;
    }

    /**
     * 获取经纬度
     */
    private void getLatAndLon() {
        // Each call creates its own locator, and the callback stops it after the first result, so
        // coordinates are taken once per call.
        final MyLocationUtils myLocationUtils = new MyLocationUtils(this);
        mLocationUtils = myLocationUtils;
        myLocationUtils.startLocation();
        myLocationUtils.setLocationResult(new MyLocationUtils.LocationResult() {
            @Override
            public void getLocationResult(String mLatitude, String mLongitude, String mPlaceName) {
                myLocationUtils.stopLocation();
                // Clears the field only if it still refers to this locator, so a newer locator
                // started by a later call is left for onDestroy to stop.
                if (mLocationUtils == myLocationUtils) {
                    mLocationUtils = null;
                }
                mLatitudeLSG = mLatitude;
                mLongitudeLSG = mLongitude;
                Log.e("geo_trace", "mLatitude=" + mLatitudeLSG + "mLongitude=" + mLongitudeLSG);
            }
        });
    }

    /**
     * Maps each container id to its tab constant; ids not listed do nothing.
     */
    @OnClick({R.id.Ll_tab1, R.id.Ll_tab2, R.id.Ll_tab3, R.id.Ll_tab4, R.id.Ll_tab5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Ll_tab1:
                showFragmentByPosition(HOME);
                break;
            case R.id.Ll_tab2:
                showFragmentByPosition(MYORDER);
                break;
            case R.id.Ll_tab3:
                showFragmentByPosition(ELECT);
                break;
            case R.id.Ll_tab4:
                showFragmentByPosition(PORTRAIT);
                break;
            case R.id.Ll_tab5:
                showFragmentByPosition(MINE);
                break;
        }
    }

    /**
     * 页面切换   EventBus 刷新首页
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflash(MyChangeMainEvent event) {
        // Any MyChangeMainEvent returns to the home tab; the event's contents are not read.
        showFragmentByPosition(HOME);
    }

    /**
     * 切换经销商或主机厂后关闭旧的主页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(MyFinishMainActivityEvent event) {
        this.finish();
    }


    /**
     * 切换标签
     *
     * @param position
     */
    public void showFragmentByPosition(int position) {
        //准备切换
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // position must lie in 0..4, or fragments.get throws. If it equals currentTabIndex, the
        // same fragment is hidden and shown in one transaction, so it stays visible.
        Fragment fragment = fragments.get(currentTabIndex);//被隐藏的图层
        Fragment currentFragment = fragments.get(position);//要显示的图层
        // A page is added to frLayout only the first time. After that it is kept and just shown,
        // so its state persists between tab switches.
        if (!currentFragment.isAdded()) {//没有加载过
            transaction.hide(fragment).add(R.id.frLayout, currentFragment);
        } else {
            transaction.hide(fragment).show(currentFragment);
        }
        // commitAllowingStateLoss lets switches started by delayed runnables or events go through
        // even after the activity state has been saved, though that transaction may then be lost
        // on restore.
        transaction.commitAllowingStateLoss();

        //切换底部tab 状态
        switch (currentTabIndex) {
            case HOME:
                imgTab1.setImageResource(R.mipmap.icon_homeunselect);
                tvTab1.setTextColor(getResources().getColor(R.color.MainTabUnselectColor));
                break;
            case MYORDER:
                imgTab2.setImageResource(R.mipmap.icon_signunselect);
                tvTab2.setTextColor(getResources().getColor(R.color.MainTabUnselectColor));
                break;
            case ELECT:
                imgTab3.setImageResource(R.mipmap.icon_sign1unselect);
                tvTab3.setTextColor(getResources().getColor(R.color.MainTabUnselectColor));
                break;
            case PORTRAIT:
                imgTab4.setImageResource(R.mipmap.icon_portraitunselect);
                tvTab4.setTextColor(getResources().getColor(R.color.MainTabUnselectColor));
                break;
            case MINE:
                imgTab5.setImageResource(R.mipmap.icon_mineunselect);
                tvTab5.setTextColor(getResources().getColor(R.color.MainTabUnselectColor));
                break;
        }
        switch (position) {
            case HOME:
                imgTab1.setImageResource(R.mipmap.icon_homeselect);
                tvTab1.setTextColor(getResources().getColor(R.color.selectTextColor));
                break;
            case MYORDER:
                imgTab2.setImageResource(R.mipmap.icon_signselect);
                tvTab2.setTextColor(getResources().getColor(R.color.selectTextColor));
                break;
            case ELECT:
                imgTab3.setImageResource(R.mipmap.icon_sign1select);
                tvTab3.setTextColor(getResources().getColor(R.color.selectTextColor));
                break;
            case PORTRAIT:
                imgTab4.setImageResource(R.mipmap.icon_portraitselect);
                tvTab4.setTextColor(getResources().getColor(R.color.selectTextColor));
                break;
            case MINE:
                imgTab5.setImageResource(R.mipmap.icon_mineselect);
                tvTab5.setTextColor(getResources().getColor(R.color.selectTextColor));
                break;
        }
        // Updated last because the hide and unselect steps above read the old value.
        currentTabIndex = position;

    }

    //再次点击两次返回键退出程序
    long startTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long endTime = System.currentTimeMillis();

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a first back press at 5000 ms with startTime 0 gives 5000 >= 2000, so a
            // toast shows, startTime becomes 5000 and the key is not passed on. A second press at
            // 6500 ms is only 1500 ms later, so the application's destory is called and the key
            // goes on to super.onKeyDown.
            if ((endTime - startTime) >= 2000) {
                showToastMessage(R.string.exitProgram);
                startTime = endTime;
                // Returning before super.onKeyDown means the default back handling is not started
                // for this press.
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
        // Pairs with the register call in initView; a locator still waiting for its first result
        // is also stopped here.
        EventBus.getDefault().unregister(this);
        if (mLocationUtils != null) {
            mLocationUtils.stopLocation();
            mLocationUtils = null;
        }
    }

    /////////////////////////////画像界面与APP交互 start////////////////////////////
    @JavascriptInterface
    public void startFunction(final String text) {

        // Called from web page script through the WebView bridge, which runs off the main thread,
        // so the storage work is posted to the UI thread.
        LogUtil.i(Tag, "startFunction:" + text);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //将画像查询时的vin码存储 最近浏览历史
                SharedPreferencesUtil.getInstance(MainActivityLSG.this).putKVP("PORTRAITHISTORY", text);
            }
        });
    }

    @JavascriptInterface
    public void skipWuliuDetail(final String vin, final String dealerCode) {
        // The stored URLTYPE is read on the calling thread. Navigation happens on the UI thread
        // only when that value equals lsg; otherwise the call does nothing.
        final String dimCode = SharedPreferencesUtil.getInstance(MainActivityLSG.this).getValueByKeyString("URLTYPE", "");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if ("lsg".equals(dimCode)) {
                    ActivityManage.goToWuLiuDetailActivityLSG(MainActivityLSG.this, vin, dealerCode);
                }
            }
        });
    }
    /////////////////////////////画像界面与APP交互 end////////////////////////////

    /**
     * 消息跳转 延时切换到电子签约页
     *
     * @param event
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void change(MyMessageSkipLSGEvent event) {
        // Waits the same 100 ms as switchTab; the event's contents are not read.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showFragmentByPosition(ELECT);
            }
        }, 100);

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void change1(final MyClickWebSkipAppEventLSG event) {//外部调用 eventbus切换 并切换我的订单或电子签约的子页面
        // mainIndex must be a valid tab index because showFragmentByPosition uses it directly. The
        // child page index is posted 100 ms later as a sticky event, so a page that has just been
        // added still receives it when it registers. Other main indexes post nothing.
        final int mainIndex = event.getMainIndex();
        showFragmentByPosition(mainIndex);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mainIndex == MYORDER) {
                    EventBus.getDefault().postSticky(new MyChangeMyOrderEventLSG(event.getFragmentIndex()));
                } else if (mainIndex == ELECT) {
                    EventBus.getDefault().postSticky(new MyChangeSignPageLsgEvent(event.getFragmentIndex()));
                }
            }
        }, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to all fragments attached to the manager, whether shown or hidden,
        // so each fragment must check requestCode itself.
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
