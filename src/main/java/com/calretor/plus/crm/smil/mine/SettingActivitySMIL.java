/*
 * Settings screen that shows the cache size, a version label and the current language. It handles
 * taps that clear the cache, check for updates, open language selection, log out, or open one of
 * three web pages. Every tap arrives through onViewClicked, which switches on the view id. The two
 * confirmed actions run only from a CustomerDialog callback. The activity registers with EventBus
 * in initView, unregisters in onDestroy, and finishes itself when a MyFinishActivitySMIL event
 * arrives on the main thread.
 */
package com.calretor.plus.crm.smil.mine;

import android.content.Intent;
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
import com.calretor.plus.crm.mycustomutils.MultiLanguageUtil;
import com.calretor.plus.crm.mycustomutils.VersionUpdateUtil;
import com.calretor.plus.crm.mycustomview.CustomerDialog;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.crm.smil.event.MyFinishActivitySMIL;
import com.calretor.plus.crm.ui.base.MySelectLanguageActivity;
import com.calretor.plus.summerchenlibrary.utils.DataCleanManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置 SMIL
 * 清除缓存、检查版本、切换语言、退出登录，以及服务协议、隐私政策、注销账户页面
 * SMIL页面跟随保存的语言，H5页面带上语言参数
 */
public class SettingActivitySMIL extends MyBaseAct {

    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.rl_clear_cache)
    RelativeLayout rlClearCache;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.icon_arrow_right)
    ImageView iconArrowRight;
    @BindView(R.id.rl_version_code)
    RelativeLayout rlVersionCode;
    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;
    @BindView(R.id.rl_language)
    RelativeLayout rlLanguage;
    @BindView(R.id.tv_language)
    TextView tvLanguage;
    @BindView(R.id.tv_btn_exit)
    TextView tvBtnExit;

    /**
     * Created in initView and reused by the clear-cache confirmation callback.
     */
    private DataCleanManager dataCleanManager;//清除缓存的工具类

    @Override
    public int getContentView() {
        return R.layout.activity_setting_smil;
    }

    @Override
    public void initView() {
        super.initView();
        //切换语言后关闭本页面
        EventBus.getDefault().register(this);
        myTitlebar.getTextMid().setText(getString(R.string.lsvsmil_title_setting));

        dataCleanManager = new DataCleanManager();
        // Measuring the cache may throw. The error is only printed, and tvCache keeps its layout
        // text.
        try {
            tvCache.setText(dataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A fixed label, not read from the installed package.
        tvVersionCode.setText("1.9.2");

        //当前语言
        String currentLanguage = MultiLanguageUtil.getInstance().getAppPreferredLocale(this).getLanguage();
        // Only the language code is compared, so "zh" in any region shows the Chinese label and
        // every other code shows English.
        if ("zh".equals(currentLanguage)) {
            tvLanguage.setText(getString(R.string.lsvsmil_setting_language_zh));
        } else {
            tvLanguage.setText(getString(R.string.lsvsmil_setting_language_en));
        }
    }

    /*
     * 记录Activity是否退出的
     * */
    @Override
    protected void onStop() {
        super.onStop();
        // Set to true each time this screen stops; nothing in this class sets it back.
        VersionUpdateUtil.isActStop = true;//记录活动结束
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView. Without it, EventBus would keep a reference to
        // this destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.rl_clear_cache, R.id.rl_version_code, R.id.rl_language, R.id.tv_btn_exit, R.id.tv_user_agreement, R.id.tv_close_account, R.id.tv_privacy_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_clear_cache:
                CustomerDialog customerDialog = new CustomerDialog();
                // The confirmation's action lives in the MyOnClick callback below, not in this
                // call.
                customerDialog.showSelectDialog(this, getString(R.string.lsvsmil_setting_clear_confirm), getString(R.string.lsvsmil_cancel), getString(R.string.lsvsmil_ok));
                customerDialog.setMyOnClick(new CustomerDialog.MyOnClick() {
                    @Override
                    public void myonclick() {
                        dataCleanManager.clearAllCache(SettingActivitySMIL.this);
                        // The label is set to 0KB directly rather than measured again after
                        // clearing.
                        tvCache.setText("0KB");
                        showToastMessage(getString(R.string.lsvsmil_setting_clear_done));
                    }
                });
                break;
            case R.id.rl_version_code:
                // Starts the version check from this screen; onStop later marks the screen stopped
                // through VersionUpdateUtil.isActStop.
                VersionUpdateUtil.checkVersionInfo(this, true);//检查版本信息
                break;
            case R.id.rl_language://多语言
                Intent intent = new Intent(this, MySelectLanguageActivity.class);
                intent.putExtra("isFromSetting", true);
                startActivity(intent);
                break;
            case R.id.tv_btn_exit://退出登录
                CustomerDialog customerDialog1 = new CustomerDialog();
                customerDialog1.showSelectDialog(this, getString(R.string.lsvsmil_setting_exit_confirm), getString(R.string.lsvsmil_no), getString(R.string.lsvsmil_yes));
                customerDialog1.setMyOnClick(new CustomerDialog.MyOnClick() {
                    @Override
                    public void myonclick() {
                        // The login screen is opened, then this page finishes, so going back does
                        // not return to settings.
                        ActivityManage.goToLoginActivity(SettingActivitySMIL.this);
                        finish();
                    }
                });
                break;
            case R.id.tv_user_agreement://服务协议
                // All three web pages use the same two flags and differ only in the path passed to
                // getWebUrl.
                ActivityManage.goToMyCommonWebViewActivity(this, getWebUrl("static/serviceAgreement.html"), false, true);
                break;
            case R.id.tv_close_account://注销账户
                ActivityManage.goToMyCommonWebViewActivity(this, getWebUrl("static/logout.html"), false, true);
                break;
            case R.id.tv_privacy_policy://隐私条款
                ActivityManage.goToMyCommonWebViewActivity(this, getWebUrl("static/appPrivacy.html"), false, true);
                break;
        }
    }

    /**
     * H5页面地址，追加语言参数
     */
    private String getWebUrl(String path) {
        // Plain concatenation, e.g. "static/logout.html" becomes BASEWEBURL +
        // "static/logout.html?language=" + languageType, so the path must not already carry a
        // query string.
        return MyAppContent.BASEWEBURL + path + "?language=" + MyBaseAct.languageType;
    }

    /**
     * MAIN delivery runs finish on the UI thread, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(MyFinishActivitySMIL myFinishActivitySMIL) {
        this.finish();
    }
}
