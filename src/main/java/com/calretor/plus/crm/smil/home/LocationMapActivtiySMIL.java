/*
 * Loads a map page into a WebView, built from the saved token and the vin, vessel and voyage
 * extras, and watches navigation through a WebViewClient. Links starting with prefix are never
 * loaded as given. The rest of such a link either sends the user to login or is appended to
 * MyAppContent.BASEWEBURL and loaded instead. After each page finishes, the saved UserBean goes to
 * the page's getFilterUserFromNative script, but only if the page's scheme, host and port match
 * BASEWEBURL.
 */
package com.calretor.plus.crm.smil.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.UserBean;
import com.calretor.plus.crm.mybaseapp.MyAppContent;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.summerchenlibrary.utils.LogUtil;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.WebViewUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingDialog1;
import com.google.gson.Gson;

/**
 * 定位地图 SMIL
 * 按vin、船名(vessel)、航次(voyage)在H5地图上显示车辆位置，页面语言跟随应用语言
 */
public class LocationMapActivtiySMIL extends MyBaseAct {

    @BindView(R.id.myWeb)
    WebView myWeb;
    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    private SharedPreferencesUtil sharedPreferencesUtil;
    private UserBean userBean;
    private String token;
    private String vin = "";
    private String vessel = "";
    private String voyage = "";
    private LoadingDialog1 loadingDialog1;
    //拦截跳转需要
    private String prefix = "ajpcrm://crm-app.example/";

    @Override
    public void initIntentParam(Intent intent) {
        super.initIntentParam(intent);
        // A missing extra gives null, which getUrl's string concatenation writes as the text null.
        vin = intent.getStringExtra("vin");
        vessel = intent.getStringExtra("vessel");
        voyage = intent.getStringExtra("voyage");
    }

    @Override
    public void initView() {
        super.initView();
        WebViewUtil.initWeb(myWeb);
        sharedPreferencesUtil = SharedPreferencesUtil.getInstance(LocationMapActivtiySMIL.this);
        userBean = sharedPreferencesUtil.getObject("USERINFO", UserBean.class);
        token = sharedPreferencesUtil.getValueByKeyString("token", "");
        loadingDialog1 = new LoadingDialog1();
        loadingDialog1.initDialog(this);

        myWeb.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                //自定义协议：jumpLogin去登录，其余替换为H5地址加载
                if (url.startsWith(prefix)) {
                    // Loading stops and the spinner closes first, so the custom link itself never
                    // loads.
                    myWeb.stopLoading();
                    loadingDialog1.stopDialog();
                    String endfix = url.replace(prefix, "");
                    if ("jumpLogin".equals(endfix)) {
                        showToastMessage(R.string.tokenTimeout);
                        ActivityManage.goToLoginActivity(LocationMapActivtiySMIL.this);
                        finish();
                        return;
                    }
                    // For example, prefix followed by map?vin=1 loads BASEWEBURL followed by
                    // map?vin=1, which passes through onPageStarted again as a normal page.
                    myWeb.loadUrl(MyAppContent.BASEWEBURL + endfix);
                    return;
                }
                super.onPageStarted(view, url, favicon);
                loadingDialog1.startDialog();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadingDialog1.stopDialog();
                //页面加载完成后传入用户信息
                getUserData();
                myTitlebar.getTextMid().setText(view.getTitle());
            }
        });
        myWeb.loadUrl(getUrl());
    }

    private String getUrl() {
        return MyAppContent.BASEWEBURL + "map?token=" + token + "&vin=" + vin + "&vessel=" + vessel
                + "&voyage=" + voyage + "&language=" + MyBaseAct.languageType;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_locationmap;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (myWeb != null) {
            // The WebView is detached from its parent before destroy, since destroy is meant for a
            // view that is no longer in the window.
            ViewGroup parent = (ViewGroup) myWeb.getParent();
            if (parent != null) {
                parent.removeView(myWeb);
            }
            myWeb.removeAllViews();
            myWeb.destroy();
        }
    }

    /**
     * 将用户信息传给H5
     */
    public void getUserData() {
        //只传给应用自己的H5页面
        if (!isAppPage(myWeb.getUrl())) {
            return;
        }
        LogUtil.i(Tag, "getUserData");
        // Gson writes a null userBean as null, so in that case the script receives null.
        myWeb.loadUrl("javascript:getFilterUserFromNative(" + new Gson().toJson(userBean) + ")");
    }

    /**
     * 判断页面是否属于应用H5站点
     */
    private boolean isAppPage(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(MyAppContent.BASEWEBURL);
        // A URL without a port gives -1, so a base without a port does not match a page that names
        // :443 explicitly.
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getPort() == page.getPort();
    }
}
