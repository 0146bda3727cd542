/*
 * Shows a map page in a WebView, built from the base web URL plus the user's token and the vin and
 * orderId taken from the launching intent, so initIntentParam has to run before initView assembles
 * the URL. A WebViewClient reloads links that begin with the custom prefix under the base web URL.
 * It also shows a loading dialog while a page loads and, when the page finishes, pushes the stored
 * user object into it as JSON through a JavaScript call. onDestroy detaches and destroys the
 * WebView.
 */
package com.calretor.plus.crm.yw.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.UserBean;
import com.calretor.plus.crm.mybaseapp.MyAppContent;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.UserUtils;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.WebViewUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingDialog1;
import com.google.gson.Gson;

/**
 * 旧Web版地图
 */
public class LocationMapYWActivity extends MyBaseAct {

    /**
     * Scheme-and-host prefix that onPageStarted swaps for MyAppContent.BASEWEBURL; for example the
     * prefix followed by "detail" is reloaded as the base web URL followed by "detail".
     */
    private String prefix = "ajpcrm://anji.plus.com/";//拦截跳转需要

    @BindView(R.id.myWeb)
    WebView myWeb;
    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;

    /**
     * The empty default is overwritten in initIntentParam with whatever getStringExtra returns for
     * "vin", including null.
     */
    private String vin="";
    private String orderId;

    @Override
    public void initIntentParam(Intent intent) {
        super.initIntentParam(intent);
        vin=intent.getStringExtra("vin");
        orderId=intent.getStringExtra("orderId");


    }

    @Override
    public void initView() {
        super.initView();
        WebViewUtil.initWeb(myWeb);
        // userBean comes from the stored "USERINFO" entry, and getUserData later serialises it
        // into the page.
        sharedPreferencesUtil=SharedPreferencesUtil.getInstance(this);
        userBean= sharedPreferencesUtil.getObject("USERINFO",UserBean.class);

        // One dialog instance serves every page load, and it must be initialised with this
        // activity before onPageStarted can show it.
        loadingDialog1=new LoadingDialog1();
        loadingDialog1.initDialog(this);


        // 配置各种监听
        myWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                // A prefixed link is not loaded as is: loading stops and the same path is loaded
                // under the base web URL, which triggers another onPageStarted for the rewritten
                // URL.
                if (url.startsWith(prefix)) {
                    myWeb.stopLoading();
                    String replaceUrl = url.replace(prefix, MyAppContent.BASEWEBURL);
                    loadingDialog1.stopDialog();
                    myWeb.loadUrl(replaceUrl);
                }
                super.onPageStarted(view, url, favicon);
                // This runs for every page start, the intercepted one included, so the dialog and
                // the placeholder title stay up until onPageFinished.
                loadingDialog1.startDialog();
                myTitlebar.getTextMid().setText("加载中...");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadingDialog1.stopDialog();
                // User data is sent after every finished page, so each page the WebView reaches
                // receives it, not only the first.
                getUserData();

                // The page's own title replaces the loading text.
                myTitlebar.getTextMid().setText(view.getTitle());

            }
        });

        UserUtils userUtils=new UserUtils(this);
        String userToken=userUtils.getToken();
        // For example, vin "V1" and orderId "9" give BASEWEBURL + "oldMap?token=" + token +
        // "&vin=V1&orderId=9".
        myWeb.loadUrl(MyAppContent.BASEWEBURL+"oldMap?token="+userToken+"&vin="+vin+"&orderId="+orderId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is removed from its parent before destroy(), so it is no longer attached
        // when its resources are released.
        if (myWeb != null) {
            ViewGroup viewGroup = (ViewGroup) myWeb.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(myWeb);
            }
            myWeb.removeAllViews();
            myWeb.destroy();
        }
    }



    private LoadingDialog1 loadingDialog1;

    private SharedPreferencesUtil sharedPreferencesUtil;


    private UserBean userBean;



    /**
     * 传入用户信息给H5
     */
    public void getUserData() {
        Log.e("wuyan", "userBean:" + new Gson().toJson(userBean));
        // This runs a JavaScript call in the current page, with the user object as a JSON literal
        // argument; it only has an effect if the page defines getFilterUserFromNative.
        myWeb.loadUrl("javascript:getFilterUserFromNative(" + new Gson().toJson(userBean) + ")");
    }



    @Override
    public int getContentView() {
        return R.layout.activity_location_map_yw;
    }
}
