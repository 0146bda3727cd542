/*
 * Settings screen with cache clearing, a version check, logout, and links to the service
 * agreement, account closure and privacy pages. onCreate binds the views and shows the measured
 * cache size and the version text. One handler takes every tap. Cache clearing and logout first
 * ask for confirmation and act only in the dialog's confirm callback. The version row asks
 * VersionUpdateUtil for a check, and the three link rows open static pages under BASEWEBURL in the
 * common WebView screen.
 */
package com.calretor.plus.crm.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MyFinishMainActivityEvent;
import com.calretor.plus.crm.mybaseapp.MyAppContent;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.VersionUpdateUtil;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.summerchenlibrary.utils.DataCleanManager;
import com.calretor.plus.crm.mycustomview.CustomerDialog;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends MyBaseAct {

    @BindView(R.id.rl_clear_cache)
    RelativeLayout rlClearCache;
    @BindView(R.id.rl_version_code)
    RelativeLayout rlVersionCode;
    @BindView(R.id.tv_btn_exit)
    TextView tvBtnExit;
    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.icon_arrow_right)
    ImageView iconArrowRight;


    /**
     * Created in onCreate; it measures the cache there and clears it when the user confirms.
     */
    private DataCleanManager dataCleanManager;//清除缓存的工具类

    @Override
    public void initView() {
        super.initView();
        addWaterMarkView(true);
    }


    @Override
    public int getContentView() {
        return R.layout.activity_setting;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields so tvCache and tvVersionCode can be used below.
        ButterKnife.bind(this);


        dataCleanManager = new DataCleanManager();
        // If measuring fails, the stack trace is printed and the cache label keeps its layout
        // text.
        try {
            tvCache.setText(dataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvVersionCode.setText("1.9.2");


    }

    /*
     * 记录Activity是否退出的
     * */
    @Override
    protected void onStop() {
        super.onStop();
        // Set on every stop, including when another screen covers this one.
        VersionUpdateUtil.isActStop = true;//记录活动结束
    }

    /**
     * One handler serves all the listed view ids; an id with no case does nothing.
     */
    @OnClick({R.id.rl_clear_cache, R.id.rl_version_code, R.id.tv_btn_exit, R.id.tv_user_agreement,R.id.tv_close_account,R.id.tv_privacy_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_clear_cache:
                CustomerDialog customerDialog = new CustomerDialog();
                customerDialog.showSelectDialog(this, "确定要清楚缓存吗", "取消", "确定");
                customerDialog.setMyOnClick(new CustomerDialog.MyOnClick() {
                    @Override
                    public void myonclick() {
                        // The label is set to "0KB" directly instead of measuring again.
                        dataCleanManager.clearAllCache(SettingActivity.this);
                        tvCache.setText("0KB");
                        showToastMessage("清除完毕");
                    }
                });


                break;
            case R.id.rl_version_code:
                VersionUpdateUtil.checkVersionInfo(this,true);//检查版本信息
                break;
            case R.id.tv_btn_exit://退出登录
                CustomerDialog customerDialog1=new CustomerDialog();
                customerDialog1.showSelectDialog(this,"是否退出登录","否","是");
                customerDialog1.setMyOnClick(new CustomerDialog.MyOnClick() {
                    @Override
                    public void myonclick() {
                        // goToLoginActivity clears the stored session; the main screen below is
                        // closed too, so Back on login does not return to it.
                        ActivityManage.goToLoginActivity(SettingActivity.this);
                        EventBus.getDefault().post(new MyFinishMainActivityEvent());
                        // Closes settings itself after the login screen has been started.
                        finish();
                    }
                });
                break;
            case R.id.tv_user_agreement://服务协议
                // All three pages are paths under BASEWEBURL opened with the same two flags; only
                // the path differs.
                ActivityManage.goToMyCommonWebViewActivity(this,MyAppContent.BASEWEBURL+"static/serviceAgreement.html",false,true);
                break;
            case R.id.tv_close_account://注销账户
                ActivityManage.goToMyCommonWebViewActivity(this,MyAppContent.BASEWEBURL+"static/logout.html",false,true);
                break;
            case R.id.tv_privacy_policy://隐私条款
                ActivityManage.goToMyCommonWebViewActivity(this,MyAppContent.BASEWEBURL+"static/appPrivacy.html",false,true);
                break;
        }
    }


}
