/*
 * Shows a settings screen where initView fills in the cache size and the version label, and every
 * tappable row leads into onViewClicked, which branches on the clicked view's id. Clearing the
 * cache and logging out both open a two-button CustomerDialog, and only its confirm callback does
 * the work. The version check and the three web pages open directly, with no dialog. The
 * dataCleanManager created in initView is shared with the clear-cache callback, so initView has to
 * run before any click arrives. onStop sets a static flag on VersionUpdateUtil each time the
 * screen stops.
 */
package com.calretor.plus.crm.yw.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mybaseapp.MyAppContent;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.VersionUpdateUtil;
import com.calretor.plus.crm.mycustomview.CustomerDialog;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.summerchenlibrary.utils.DataCleanManager;

public class SettingYWActivity extends MyBaseAct {

    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.icon_arrow_right)
    ImageView iconArrowRight;
    @BindView(R.id.rl_clear_cache)
    RelativeLayout rlClearCache;
    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;
    @BindView(R.id.rl_version_code)
    RelativeLayout rlVersionCode;
    @BindView(R.id.tv_btn_exit)
    TextView tvBtnExit;

    /**
     * Created in initView and used again later by the clear-cache confirm callback, so both places
     * work through one instance.
     */
    private DataCleanManager dataCleanManager;

    @Override
    public int getContentView() {
        return R.layout.activity_setting_yw;
    }

    @Override
    public void initView() {
        super.initView();
        dataCleanManager = new DataCleanManager();
        // getTotalCacheSize is declared to throw. If it fails, the stack trace is printed and
        // tvCache keeps whatever text the layout gave it.
        try {
            tvCache.setText(dataCleanManager.getTotalCacheSize(SettingYWActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The version label is a fixed literal, not a value read at runtime.
        tvVersionCode.setText("1.9.2");
    }


    /**
     * Each id listed here also needs a listener in SettingYWActivity_ViewBinding, because that
     * class is what forwards clicks into this method.
     */
    @OnClick({R.id.tv_user_agreement,R.id.tv_privacy_policy,R.id.rl_clear_cache, R.id.rl_version_code, R.id.tv_btn_exit,R.id.tv_close_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_clear_cache:
                /***清除缓存***/
                final CustomerDialog customerDialog_yw = new CustomerDialog();
                // Confirming calls myonclick. Cancelling calls mycancle, which is empty, so the
                // dialog closes and nothing changes.
                customerDialog_yw.showSelectDialog(this, "确定要清楚缓存吗", "取消", "确定");
                customerDialog_yw.setMyOnClick(new CustomerDialog.MyOnClick() {
                    @Override
                    public void mycancle() {
                    }

                    @Override
                    public void myonclick() {
                        dataCleanManager.clearAllCache(SettingYWActivity.this);
                        // The label is set to a literal after clearing, not measured again.
                        tvCache.setText("0KB");
                        showToastMessage("清除完毕");

                    }
                });
                break;
            case R.id.rl_version_code:
                /***检测版本***/
                VersionUpdateUtil.checkVersionInfo(this, true);
                break;
            case R.id.tv_btn_exit:
                final CustomerDialog customerDialog_yw2 = new CustomerDialog();
                customerDialog_yw2.showSelectDialog(this, "是否退出登录", "否", "是");
                customerDialog_yw2.setMyOnClick(new CustomerDialog.MyOnClick() {
                    @Override
                    public void mycancle() {
                    }

                    @Override
                    public void myonclick() {

                        // finish() after starting the login screen takes this screen off the back
                        // stack.
                        ActivityManage.goToLoginActivity(SettingYWActivity.this);
                        SettingYWActivity.this.finish();

                    }
                });
                break;
            case R.id.tv_user_agreement:
                // The three web pages all use MyAppContent.BASEWEBURL plus a static path, and all
                // pass the same two boolean flags.
                ActivityManage.goToMyCommonWebViewActivity(SettingYWActivity.this, MyAppContent.BASEWEBURL+"static/serviceAgreement.html",false,true);
                break;
            case R.id.tv_privacy_policy:
                ActivityManage.goToMyCommonWebViewActivity(SettingYWActivity.this, MyAppContent.BASEWEBURL+"static/appPrivacy.html",false,true);
                break;
            case R.id.tv_close_account:
                ActivityManage.goToMyCommonWebViewActivity(SettingYWActivity.this, MyAppContent.BASEWEBURL+"static/logout.html",false,true);
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        VersionUpdateUtil.isActStop = true;
    }
}
