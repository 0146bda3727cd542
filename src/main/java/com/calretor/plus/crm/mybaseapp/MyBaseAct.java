/*
 * Abstract base for the app's activities: it registers each instance with the application, binds
 * views with ButterKnife, pins text scale to 1 and picks the locale before any subclass code runs.
 * Android calls attachBaseContext before onCreate, so the locale and the static languageType are
 * settled before a subclass builds its views. Subclasses can also overlay a watermark on top of
 * their content, check the notification permission (showing a dialog that leads to system settings
 * if it is off), and override an EventBus handler for MyChangeMainEvent.
 */
package com.calretor.plus.crm.mybaseapp;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MyChangeMainEvent;
import com.calretor.plus.crm.mycustomutils.MultiLanguageUtil;
import com.calretor.plus.crm.mycustomutils.NotificationsUtils;
import com.calretor.plus.crm.mycustomutils.UserUtils;
import com.calretor.plus.crm.mycustomview.CustomerNotificationSetDialog;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.baseapp.BaseDetailAct;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class MyBaseAct extends BaseDetailAct {

    /**
     * Simple name of the runtime subclass, set when the object is constructed, so it is ready in
     * attachBaseContext. It is both the log tag and the key that picks the locale branch there, so
     * renaming a subclass changes which branch it takes.
     */
    protected final String Tag = getClass().getSimpleName();
    /**
     * Static and shared by every activity; each attachBaseContext overwrites it, so it reflects
     * the last attached activity and stays "zh-cn" until one attaches.
     */
    public static String languageType = "zh-cn";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with the application singleton on every creation, recreations
        // included.
        MyBaseApplication.getInstance().addActivity(this); // 注册Activity

    }

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        // Binding runs after the parent's beforeInitView, so fields bound here are usable only
        // after this call returns.
        ButterKnife.bind(this); // 视图注入
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // Forcing fontScale to 1 makes text ignore the system font-size setting; because this runs
        // on every getResources call, it is reapplied even after a configuration change restores
        // the system value.
        config.fontScale = 1;//Setting font size does not follow the system to 1
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Only these three screens follow the device language; every other activity uses the app's
        // own setting.
        if (Tag.equals("RegisterYWActivity") || Tag.equals("MyLoginActivity")||Tag.equals("MyRegistGuideActivity")){
            // This local shadows the static field, which is why the assignments below go through
            // this.languageType to reach the shared static.
            String languageType = MultiLanguageUtil.getInstance().getSySLanguageType();

            MultiLanguageUtil.getInstance().setLanguageType(this,languageType);
            // Example: a system type of "zh" gives "zh-cn"; any other value, such as "en", gives
            // "en-us".
            if ("zh".equals(languageType)){
                this.languageType = "zh-cn";
            }else {
                this.languageType = "en-us";
            }


        }else {
            // A missing key reads as the empty string, which falls into the Chinese branch below.
            String urlType = SharedPreferencesUtil.getInstance(this).getValueByKeyString("URLTYPE", "");

            // Only a URLTYPE of exactly "smil" keeps the app's saved language configuration; any
            // other value forces Chinese.
            if (!"smil".equals(urlType)){

                String sysLanguageType = MultiLanguageUtil.CHINESE;
                MultiLanguageUtil.getInstance().setLanguageType(this, sysLanguageType);

            }else {
                MultiLanguageUtil.getInstance().setAppConfiguration(this);
            }
            // The shared field takes whatever the utility reports for the app language, replacing
            // the default.
            languageType = MultiLanguageUtil.getInstance().getAppLanguageType(this);
        }
    }

    /**
     * 添加水印
     *
     * @param show 是否显示水印
     */
    public void addWaterMarkView(boolean show) {
        // With show false nothing is inflated or added; calling it twice with true stacks two
        // overlays.
        if (show) {
                // Inflated with no parent and added later at index 1 of the content frame. That
                // index needs the frame to hold a child already (setContentView called first); on
                // an empty frame ViewGroup.addView throws IndexOutOfBoundsException. Children
                // added later are drawn above earlier ones.
                View inflate = LayoutInflater.from(this).inflate(R.layout.view_watermark, null);
                // The layout holds six included blocks, each with a company-name and a
                // contact-name text view.
                TextView tv_company_name1 = inflate.findViewById(R.id.include1).findViewById(R.id.tv_company_name);
                TextView tv_contant_name1 = inflate.findViewById(R.id.include1).findViewById(R.id.tv_contant_name);
                TextView tv_company_name2 = inflate.findViewById(R.id.include2).findViewById(R.id.tv_company_name);
                TextView tv_contant_name2 = inflate.findViewById(R.id.include2).findViewById(R.id.tv_contant_name);
                TextView tv_company_name3 = inflate.findViewById(R.id.include3).findViewById(R.id.tv_company_name);
                TextView tv_contant_name3 = inflate.findViewById(R.id.include3).findViewById(R.id.tv_contant_name);
                TextView tv_company_name4 = inflate.findViewById(R.id.include4).findViewById(R.id.tv_company_name);
                TextView tv_contant_name4 = inflate.findViewById(R.id.include4).findViewById(R.id.tv_contant_name);
                TextView tv_company_name5 = inflate.findViewById(R.id.include5).findViewById(R.id.tv_company_name);
                TextView tv_contant_name5 = inflate.findViewById(R.id.include5).findViewById(R.id.tv_contant_name);
                TextView tv_company_name6 = inflate.findViewById(R.id.include6).findViewById(R.id.tv_company_name);
                TextView tv_contant_name6 = inflate.findViewById(R.id.include6).findViewById(R.id.tv_contant_name);
                UserUtils userUtils = new UserUtils(this);
                // The LSG dim code fills all six blocks with the LSG-specific names and shows them
                // all.
                if (userUtils.getDimCode().equals(UserUtils.DimCode.LSG))
                {
                    tv_company_name1.setText(userUtils.getCompanyNameForWaterMarkLSG());
                    tv_contant_name1.setText(userUtils.getContactNameForWaterMarkLSG());
                    tv_company_name2.setText(userUtils.getCompanyNameForWaterMarkLSG());
                    tv_contant_name2.setText(userUtils.getContactNameForWaterMarkLSG());
                    tv_company_name3.setText(userUtils.getCompanyNameForWaterMarkLSG());
                    tv_contant_name3.setText(userUtils.getContactNameForWaterMarkLSG());
                    tv_company_name4.setText(userUtils.getCompanyNameForWaterMarkLSG());
                    tv_contant_name4.setText(userUtils.getContactNameForWaterMarkLSG());
                    tv_company_name5.setText(userUtils.getCompanyNameForWaterMarkLSG());
                    tv_contant_name5.setText(userUtils.getContactNameForWaterMarkLSG());
                    tv_company_name6.setText(userUtils.getCompanyNameForWaterMarkLSG());
                    tv_contant_name6.setText(userUtils.getContactNameForWaterMarkLSG());
                    ((ViewGroup) findViewById(android.R.id.content)).addView(inflate,1);
                }
//代理商，荣威
                else if ((userUtils.getDimCode().equals(UserUtils.DimCode.SMC)||userUtils.getDimCode().equals(UserUtils.DimCode.RAUTO))
                        && userUtils.getCustType().equals(UserUtils.CustType.DEALER))
                {
                        // Dealer users of SMC or RAUTO keep blocks 1, 3 and 5 and hide 2, 4 and 6,
                        // with the coded contact name as the second line.
                        tv_company_name1.setText(userUtils.getCompanyNameForWaterMark());
                        tv_contant_name1.setText(userUtils.getCodeContactNameForWaterMark());

                        inflate.findViewById(R.id.include2).setVisibility(View.GONE);

                        tv_company_name3.setText(userUtils.getCompanyNameForWaterMark());
                        tv_contant_name3.setText(userUtils.getCodeContactNameForWaterMark());

                        inflate.findViewById(R.id.include4).setVisibility(View.GONE);

                        tv_company_name5.setText(userUtils.getCompanyNameForWaterMark());
                        tv_contant_name5.setText(userUtils.getCodeContactNameForWaterMark());

                        inflate.findViewById(R.id.include6).setVisibility(View.GONE);
                        ((ViewGroup) findViewById(android.R.id.content)).addView(inflate,1);
                }
//主机厂
                else if (userUtils.getDimCode().equals(UserUtils.DimCode.LSV)
                        ||(userUtils.getDimCode().equals(UserUtils.DimCode.RAUTO) && userUtils.getCustType().equals(UserUtils.CustType.ZHUJICHANG)))
                {
                        // Uses the same three-block layout as the dealer branch, but with the
                        // plain contact name rather than the coded one.
                        tv_company_name1.setText(userUtils.getCompanyNameForWaterMark());
                        tv_contant_name1.setText(userUtils.getContactNameForWaterMark());

                        inflate.findViewById(R.id.include2).setVisibility(View.GONE);

                        tv_company_name3.setText(userUtils.getCompanyNameForWaterMark());
                        tv_contant_name3.setText(userUtils.getContactNameForWaterMark());

                        inflate.findViewById(R.id.include4).setVisibility(View.GONE);

                        tv_company_name5.setText(userUtils.getCompanyNameForWaterMark());
                        tv_contant_name5.setText(userUtils.getContactNameForWaterMark());

                        inflate.findViewById(R.id.include6).setVisibility(View.GONE);
                        ((ViewGroup) findViewById(android.R.id.content)).addView(inflate,1);
                }
//其他，现在是获取的与代理商第一个相同
                else if (userUtils.getDimCode().equals(UserUtils.DimCode.OTHER))
                {

                    // Filled exactly like the dealer branch. If no branch matches the user, the
                    // inflated view is never added and no watermark appears.
                    tv_company_name1.setText(userUtils.getCompanyNameForWaterMark());
                    tv_contant_name1.setText(userUtils.getCodeContactNameForWaterMark());

                    inflate.findViewById(R.id.include2).setVisibility(View.GONE);


                    tv_company_name3.setText(userUtils.getCompanyNameForWaterMark());
                    tv_contant_name3.setText(userUtils.getCodeContactNameForWaterMark());

                    inflate.findViewById(R.id.include4).setVisibility(View.GONE);

                    tv_company_name5.setText(userUtils.getCompanyNameForWaterMark());
                    tv_contant_name5.setText(userUtils.getCodeContactNameForWaterMark());

                    inflate.findViewById(R.id.include6).setVisibility(View.GONE);
                    ((ViewGroup) findViewById(android.R.id.content)).addView(inflate,1);
                }
            }
    }




    /**
     * 检查通知权限
     */
    public void checkNotificationEnabled() {
        // The result is logged either way; the dialog opens only when the permission is off.
        boolean notifyPermission = NotificationsUtils.checkNotifyPermission(this);
        Log.i(Tag, "is notification enabled: "+notifyPermission);
         if (!notifyPermission)
             goSetting();
    }

    /**
     * 对未获取权限提醒弹出框
     */
    private void goSetting() {
        // A new dialog is built on each call, so repeated checks with the permission off can open
        // several dialogs.
        CustomerNotificationSetDialog customerNotificationSetDialog = new CustomerNotificationSetDialog();

        customerNotificationSetDialog.showSelectDialog(this);
        // The listener is attached after the dialog is shown. Confirm opens the system
        // notification settings for this activity; cancel does nothing beyond the dialog's own
        // handling.
        customerNotificationSetDialog.setMyOnClick(new CustomerNotificationSetDialog.MyOnClick() {
            @Override
            public void myOnClick() {
                NotificationsUtils.openNotificationSetting(MyBaseAct.this);
            }

            @Override
            public void myCancel() {

            }
        });
    }





    /**
     * The body is empty, so subclasses override it to react to MyChangeMainEvent; ThreadMode.MAIN
     * makes EventBus call it on the main thread, where views may be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflash(MyChangeMainEvent event) {
    }
}
