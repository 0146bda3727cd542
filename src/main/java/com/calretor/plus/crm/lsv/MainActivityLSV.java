/*
 * Hosts four tab fragments in one container and switches between them by hiding and showing, while
 * keeping the bottom bar's icon and label pairs in step. A switch can come from a tab click, from
 * an "index" extra read on every resume, or from an EventBus skip event. All three go through
 * showFragmentByPosition, which relies on currentTabIndex naming the fragment now shown. Setup
 * registers for events, checks notifications and the app version, and, if fine-location permission
 * is already granted, takes one location fix into static fields. Two back presses within two
 * seconds tear down the application.
 */
package com.calretor.plus.crm.lsv;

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
import com.calretor.plus.crm.lsv.electsign.ElectSignFragmentLSV;
import com.calretor.plus.crm.lsv.event.MyMessageSkipEventLSV;
import com.calretor.plus.crm.lsv.home.HomeFragmentLSV;
import com.calretor.plus.crm.lsv.mine.MineFragmentLSV;
import com.calretor.plus.crm.lsv.portrait.PortraitFragmentLSV;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mybaseapp.MyBaseApplication;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.MyLocationUtils;
import com.calretor.plus.crm.mycustomutils.VersionUpdateUtil;
import com.calretor.plus.crm.mycustomview.NumImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivityLSV extends MyBaseAct {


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
     * Index into fragments of the tab now shown; showFragmentByPosition hides this fragment and
     * greys its tab before moving to the new index.
     */
    private int currentTabIndex = 0;
    /**
     * Holds the four tab fragments in the order of the HOME, ELECT, PORTRAIT and MINE constants,
     * so each constant is also a list position; onCreate refills it every time the activity is
     * created.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private MyLocationUtils myLocationUtils;

    /**
     * These positions serve both as indexes into fragments and as the cases of the tab styling
     * switches.
     */
    public static final int HOME = 0;
    public static final int ELECT = 1;
    public static final int PORTRAIT = 2;
    public static final int MINE = 3;

    /**
     * Static, so other code can read the last fix without a reference to this activity; both stay
     * empty until the first location callback arrives.
     */
    public static String mLatitude = "";
    public static String mLongitude = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //丢弃系统保存的Fragment状态，避免重建时重复添加
        if (savedInstanceState != null) {
            // Must run before super.onCreate, which is where the fragment manager restores saved
            // fragments; with this entry nulled, only the fresh list built below is added to
            // frLayout.
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);
        currentTabIndex = 0;
        if (fragments != null) {
            fragments.clear();
        }
        fragments.add(HomeFragmentLSV.newInstance());
        fragments.add(ElectSignFragmentLSV.newInstance());
        fragments.add(PortraitFragmentLSV.newInstance());
        fragments.add(MineFragmentLSV.newInstance());
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Only the home fragment is added now; showFragmentByPosition adds each of the others the
        // first time it is chosen.
        ft.add(R.id.frLayout, fragments.get(currentTabIndex)).commit();

    }

    @Override
    public int getContentView() {
        return R.layout.activity_main_lsv;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflash(MyChangeMainEvent event){


    }

    /**
     * 退出登录后关闭主页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(MyFinishMainActivityEvent event) {
        this.finish();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Sets the shared stop flag each time this screen leaves the foreground; nothing in this
        // class resets it.
        VersionUpdateUtil.isActStop = true;
    }

    @Override
    public void initView() {
        super.initView();
        // Pairs with the unregister in onDestroy; from here on finishActivity, change and reflash
        // receive their events on the main thread.
        EventBus.getDefault().register(this);
        addWaterMarkView(true);
        if (Build.VERSION.SDK_INT >= 19){
            checkNotificationEnabled(); //检查推送权限
        }
        VersionUpdateUtil.checkVersionInfo(this,false); //检查版本更新

        //获取经纬信息
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Reached only when fine-location permission is already granted, since this screen
            // makes no permission request of its own.
            getLatAndLon(); //获取经纬信息
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume; switchTab clears its extras after use, so one request switches
        // tabs only once.
        switchTab();
    }

    //按Intent中的index切换页面
    private void switchTab() {
        // -1 means no request, both as the default for a missing extra and as the value written
        // back after a switch. Example: index 2 shows PORTRAIT, while 4 or -1 fails the range
        // check and nothing happens.
        int index = getIntent().getIntExtra("index",-1);
        if(index >= 0 && index < fragments.size()){

            // The Handler is created on the main thread, so the switch runs there 100 ms after
            // onResume.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    //主界面定位
                    showFragmentByPosition(index);
                    //车辆电子合格证签收
                    String vins = getIntent().getStringExtra("vins");
                    if (!TextUtils.isEmpty(vins)){
                        // A non-empty vins extra is also passed to
                        // ActivityManage.goToElectSearchActivityLSV after the tab has been shown.
                        ActivityManage.goToElectSearchActivityLSV(MainActivityLSV.this,vins);
                    }

                    // Resetting both extras keeps the next onResume from repeating the tab switch
                    // or reopening that activity.
                    getIntent().putExtra("index",-1);
                    getIntent().putExtra("vins","");

                }
            },100);

        }
    }

    //获取经纬度信息
    private void getLatAndLon() {
        // Kept in a field so onDestroy can stop updates if no result has arrived yet.
        myLocationUtils = new MyLocationUtils(this);
        myLocationUtils.startLocation();
        myLocationUtils.setLocationResult(new MyLocationUtils.LocationResult() {
            @Override
            public void getLocationResult(String country, String areas, String detail) {
                // Stops after the first callback, so each call to getLatAndLon yields a single
                // fix.
                myLocationUtils.stopLocation();
                // The callback's first argument is stored as latitude and its second as longitude,
                // whatever their parameter names say.
                mLatitude = country;    //纬
                mLongitude = areas;     //经
                Log.e("devlog", "mLatitude=" + mLatitude + "mLongitude=" + mLongitude);

            }
        });

    }


    @OnClick({R.id.Ll_tab1, R.id.Ll_tab2, R.id.Ll_tab3, R.id.Ll_tab4})
    public void onViewClicked(View view) {
        // Each tab container maps to its position constant, and all four go through
        // showFragmentByPosition.
        switch (view.getId()) {


            case R.id.Ll_tab1:      //首页
                showFragmentByPosition(HOME);
                break;

            case R.id.Ll_tab2:    //车辆电子合格证
                showFragmentByPosition(ELECT);

                break;
            case R.id.Ll_tab3:       //画像
                showFragmentByPosition(PORTRAIT);


                break;

            case R.id.Ll_tab4:      //我的
                showFragmentByPosition(MINE);


                break;

        }
    }


    /**
     * index must be 0 to 3, or fragments.get throws. Fragments are hidden rather than removed, so
     * each keeps its view and state after its first add.
     */
    public void showFragmentByPosition(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment from = fragments.get(currentTabIndex);
        Fragment to = fragments.get(index);

        // A fragment is added the first time it is chosen and only shown after that, since adding
        // the same fragment twice throws.
        if (!to.isAdded()) {
            ft.hide(from).add(R.id.frLayout, to);
        } else {
            ft.hide(from).show(to);
        }


        // Allows the commit even after the activity's state has been saved, as can happen with the
        // delayed switches; such a change may then be lost on restore.
        ft.commitAllowingStateLoss();

        //未选中为灰色
        switch (currentTabIndex) {

            // The old tab is greyed before the new one is lit. When index equals currentTabIndex,
            // the second switch re-highlights that same tab, so it ends up selected.
            case HOME:      //首页
                imgTab1.setImageResource(R.mipmap.icon_homeunselect);
                tvTab1.setTextColor(getResources().getColor(R.color.MainTabUnselectColor));
                break;

            case ELECT:      //电子合格证
                imgTab2.setImageResource(R.mipmap.icon_signunselect);
                tvTab2.setTextColor(getResources().getColor(R.color.MainTabUnselectColor));
                break;
            case PORTRAIT:    //画像
                imgTab3.setImageResource(R.mipmap.icon_portraitunselect);
                tvTab3.setTextColor(getResources().getColor(R.color.MainTabUnselectColor));
                break;
            case MINE:      //我的
                imgTab4.setImageResource(R.mipmap.icon_mineunselect);
                tvTab4.setTextColor(getResources().getColor(R.color.MainTabUnselectColor));
                break;
        }

        //选中为亮色
        switch (index) {

            case HOME:      //首页
                imgTab1.setImageResource(R.mipmap.icon_homeselect);
                tvTab1.setTextColor(getResources().getColor(R.color.selectTextColor));
                break;

            case ELECT:      //电子合格证
                imgTab2.setImageResource(R.mipmap.icon_signselect);
                tvTab2.setTextColor(getResources().getColor(R.color.selectTextColor));
                break;

            case PORTRAIT:    //画像
                imgTab3.setImageResource(R.mipmap.icon_portraitselect);
                tvTab3.setTextColor(getResources().getColor(R.color.selectTextColor));
                break;
            case MINE:      //我的
                imgTab4.setImageResource(R.mipmap.icon_mineselect);
                tvTab4.setTextColor(getResources().getColor(R.color.selectTextColor));
                break;

        }

        // Updated last, because both the hide and the greying above need the old value.
        currentTabIndex = index;

    }


    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first press
     * always shows it.
     */
    long startTime = 0;

    //两次返回键间隔2秒内退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long currentTime = System.currentTimeMillis();

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at time t shows the toast and sets startTime to t. A press at
            // t+1500 ms is under 2000 and tears down the app, while one at t+2500 starts a new
            // window with another toast.
            if (currentTime - startTime >= 2000) {
                showToastMessage(R.string.exitProgram);
                startTime = currentTime;
                // Returns without calling super, so this press gets no further handling here.
                return false;
            } else {
                // After destory() the press still falls through to super.onKeyDown below.
                MyBaseApplication.getInstance().destory();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Null when permission was missing and getLatAndLon never ran.
        if (myLocationUtils != null) {
            myLocationUtils.stopLocation();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every fragment the manager holds, hidden or shown, receives every result, so each one
        // also sees request codes that the others started.
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                f.onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void change(MyMessageSkipEventLSV event) {

        // Uses the same 100 ms main-thread delay as switchTab; position 1 is ELECT.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                showFragmentByPosition(1);
            }
        }, 100);
    }


}
