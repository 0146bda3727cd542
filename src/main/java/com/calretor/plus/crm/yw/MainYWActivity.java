/*
 * Main screen with a bottom tab bar that switches the home, order and mine fragments in one
 * container. showFragmentByPosition resets every tab's look and hides each fragment created so
 * far. It then marks the chosen tab and either adds that tab's fragment under a fixed tag the
 * first time or shows it again. The last chosen position is kept in TAG and restored in onCreate,
 * which also looks the fragments up by tag so restored ones get hidden rather than overlapped.
 * initView starts a version check and, if fine location is already granted, a one-shot location
 * fix stored in static fields.
 */
package com.calretor.plus.crm.yw;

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
import com.calretor.plus.crm.yw.home.HomeYWFragment;
import com.calretor.plus.crm.yw.mine.MineYWFragment;
import com.calretor.plus.crm.yw.myorder.MyOrderYWFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MainYWActivity extends MyBaseAct {


    /**
     * Static so other screens can read the last fix; both stay empty until a location result
     * arrives.
     */
    public static String mLatitude = "", mLongitude = "";

    public static final int HOME = 0;
    public static final int ORDER = 1;
    /**
     * Positions follow the tab layout order, so the fourth tab is 3; position 2 has no page here.
     */
    public static final int MINE = 3;

    private final static String HOME_FRAGMENT_KEY = "homeFragment";
    private final static String MY_ORDER_KEY = "myOrderFragment";
    private final static String MINE_FRAGMENT_KEY = "mineFragment";

    private HomeYWFragment homeFragment;
    private MyOrderYWFragment myOrderFragment;
    private MineYWFragment mineFragment;

    /**
     * Position of the tab shown last, written by showFragmentByPosition and saved across
     * recreation.
     */
    private int TAG;//Bundle Tag

    private int currentTabIndex = 0;

    private MyLocationUtils myLocationUtils;

    @BindView(R.id.frLayout)
    FrameLayout frLayout;

    //4个tab和4个底部的内容
    @BindView(R.id.Ll_tab1)
    LinearLayout LlTab1;
    @BindView(R.id.Ll_tab2)
    LinearLayout LlTab2;
    @BindView(R.id.Ll_tab3)
    LinearLayout LlTab3;
    @BindView(R.id.Ll_tab4)
    LinearLayout LlTab4;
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


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            //重启时，拿回重启前的Fragment
            homeFragment = (HomeYWFragment) getSupportFragmentManager().findFragmentByTag(HOME_FRAGMENT_KEY);
            myOrderFragment = (MyOrderYWFragment) getSupportFragmentManager().findFragmentByTag(MY_ORDER_KEY);
            mineFragment = (MineYWFragment) getSupportFragmentManager().findFragmentByTag(MINE_FRAGMENT_KEY);
            showFragmentByPosition(savedInstanceState.getInt("TAG"));
        } else {
            // currentTabIndex is 0 here, so a fresh start opens HOME.
            showFragmentByPosition(currentTabIndex);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("TAG", TAG);//保存Tag
    }

    @Override
    public void initView() {
        super.initView();

        //版本更新
        VersionUpdateUtil.checkVersionInfo(this, false);

        // Location is read only when permission was already granted; this code does not ask for
        // it.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            getLatAndLon();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Tells VersionUpdateUtil through its static flag that this activity has stopped.
        VersionUpdateUtil.isActStop = true;
    }

    private void getLatAndLon() {
        myLocationUtils = new MyLocationUtils(this);
        myLocationUtils.startLocation();
        myLocationUtils.setLocationResult(new MyLocationUtils.LocationResult() {
            @Override
            public void getLocationResult(String latitude, String longitude, String result) {
                //获取到数据，停止获取
                myLocationUtils.stopLocation();
                mLatitude = latitude;
                mLongitude = longitude;
                Log.e("tester", "mLatitude=" + mLatitude + "mLongitude=" + mLongitude);
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_main_yw;
    }

    @OnClick({R.id.Ll_tab1, R.id.Ll_tab2, R.id.Ll_tab3, R.id.Ll_tab4})
    public void onViewClicked(View view) {
        // Only the first, second and fourth tabs map to a page; a click on the third matches no
        // case and leaves the screen as it is.
        switch (view.getId()) {
            case R.id.Ll_tab1:
                showFragmentByPosition(HOME);
                break;
            case R.id.Ll_tab2:
                showFragmentByPosition(ORDER);
                break;
            case R.id.Ll_tab4:
                showFragmentByPosition(MINE);
                break;
        }
    }

    /**
     * 显示到不同的fragment上
     */
    public void showFragmentByPosition(int position) {

        // Resetting all tabs first leaves only the chosen one highlighted, and hiding all known
        // fragments leaves only the target visible. Example: choosing ORDER after HOME hides home,
        // creates the order fragment and adds it under its tag, and colours the order tab. An
        // unknown position hides everything and shows nothing.
        clearSelection();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);
        switch (position) {
            case HOME:
                TAG = HOME;
                imgTab1.setImageResource(R.mipmap.icon_homeselect_yw);
                tvTab1.setTextColor(getResources().getColor(R.color.selectTextColorYW));
                if (homeFragment == null) {
                    homeFragment = HomeYWFragment.newInstance();
                    // onCreate uses this tag to find the fragment again after recreation.
                    transaction.add(R.id.frLayout, homeFragment, HOME_FRAGMENT_KEY);
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case ORDER:
                TAG = ORDER;
                imgTab2.setImageResource(R.mipmap.icon_orderselect_yw);
                tvTab2.setTextColor(getResources().getColor(R.color.selectTextColorYW));
                if (myOrderFragment == null) {
                    myOrderFragment = MyOrderYWFragment.newInstance();
                    transaction.add(R.id.frLayout, myOrderFragment,MY_ORDER_KEY);
                } else {
                    transaction.show(myOrderFragment);
                }
                break;
            case MINE:
                TAG = MINE;
                imgTab4.setImageResource(R.mipmap.icon_mineselect_yw);
                tvTab4.setTextColor(getResources().getColor(R.color.selectTextColorYW));
                if (mineFragment == null) {
                    mineFragment = MineYWFragment.newInstance();
                    transaction.add(R.id.frLayout, mineFragment,MINE_FRAGMENT_KEY);
                } else {
                    transaction.show(mineFragment);
                }
                break;
            default:
                break;
        }
        // commit schedules the transaction, which the fragment manager applies later on the main
        // thread.
        transaction.commit();
    }

    /**
     * 清楚之前的选择状态
     */
    private void clearSelection() {
        // The third tab is not reset here because no position selects it.
        imgTab1.setImageResource(R.mipmap.icon_homeunselect_yw);
        tvTab1.setTextColor(getResources().getColor(R.color.unselectTextColor));

        imgTab2.setImageResource(R.mipmap.icon_orderunselect_yw);
        tvTab2.setTextColor(getResources().getColor(R.color.unselectTextColor));

        imgTab4.setImageResource(R.mipmap.icon_mineunselect_yw);
        tvTab4.setTextColor(getResources().getColor(R.color.unselectTextColor));
    }

    /**
     * 影藏所有的Fragment，防止重叠
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (myOrderFragment != null) {
            transaction.hide(myOrderFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location updates run only if getLatAndLon started them, hence the null check.
        if (myLocationUtils != null) {
            myLocationUtils.stopLocation();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 为了从Fragment里面，拉起其他Activity时，可以在Fragment里面接受到返回值，而不是在Activity
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every attached fragment receives every result, so each one must check requestCode to
        // ignore results it did not request.
        List<Fragment> fragmentsList = getSupportFragmentManager().getFragments();
        if (fragmentsList != null && fragmentsList.size() > 0) {
            for (Fragment fragment : fragmentsList) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    long startTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long time = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two back presses within 2000 ms exit. Example: a press at 10000 ms after one at 0
            // shows the toast, stores 10000 and returns false. A second press at 11500 gives 1500
            // < 2000 and calls destory on the application.
            if (time - startTime >= 2000) {
                showToastMessage(R.string.exitProgram);
                startTime = time;
                return false;
            } else {
                //是否应该关闭所有的Activity，或者关闭到SettingActivity就好呀
                MyBaseApplication.getInstance().destory();
            }
        }
        // After destory, and for every other key, the default key handling still runs.
        return super.onKeyDown(keyCode, event);
    }
}
