/*
 * Shows a map web page for one vehicle in a WebView and then hands the saved user to the page's
 * JavaScript. getUrl reads the fields that initIntentParam fills, so those fields must be set
 * before initView loads the page. The WebViewClient shows the loading dialog on each page start
 * and reloads any address that begins with prefix under MyAppContent.BASEWEBURL. When a page
 * finishes, it hides the dialog, calls getUserData and shows the page title.
 */
package com.calretor.plus.crm.ui.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.UserBean;
import com.calretor.plus.crm.mybaseapp.MyAppContent;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.summerchenlibrary.utils.LogUtil;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.WebViewUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingDialog1;
import com.google.gson.Gson;

public class LocationMapActivtiy extends MyBaseAct {

    @BindView(R.id.myWeb)
    WebView myWeb;
    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    private SharedPreferencesUtil sharedPreferencesUtil;
    private UserBean userBean;
    private String token;
    private String vin = "";
    private String orderId = "";
    private String dealerCode;
    private LoadingDialog1 loadingDialog1;
    /**
     * This is the start of in-app links. onPageStarted swaps it for MyAppContent.BASEWEBURL and
     * keeps the rest, so prefix + "detail?id=5" is reloaded as BASEWEBURL + "detail?id=5".
     */
    private String prefix = "appcrm://crm.example/";

    @Override
    public void initIntentParam(Intent intent) {
        super.initIntentParam(intent);
        // getStringExtra returns null for a missing extra, which replaces the "" default. getUrl
        // then concatenates a null vin or dealerCode as the text null, and a null orderId takes
        // the shorter branch.
        vin = intent.getStringExtra("vin");
        orderId = intent.getStringExtra("orderId");
        dealerCode = intent.getStringExtra("dealerCode");
        Log.d("devlog22", " AAAAAAA ");
    }

    @Override
    public void initView() {
        super.initView();
        WebViewUtil.initWeb(myWeb);
        addWaterMarkView(true);
        sharedPreferencesUtil = SharedPreferencesUtil.getInstance(LocationMapActivtiy.this);
        userBean = sharedPreferencesUtil.getObject("USERINFO", UserBean.class);
        token = sharedPreferencesUtil.getValueByKeyString("token", "");
        loadingDialog1 = new LoadingDialog1();
        loadingDialog1.initDialog(this);

        myWeb.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.d("devlog22", " AAAA onPageStarted before url is " + stripQuery(url));
                String replaceUrl = url.replace(prefix, MyAppContent.BASEWEBURL);
                if (url.startsWith(prefix)) {
                    // The prefixed load is stopped and the rewritten address is loaded in its
                    // place. That new load passes through onPageStarted again.
                    myWeb.stopLoading();
                    loadingDialog1.stopDialog();
                    myWeb.loadUrl(replaceUrl);
                }
                super.onPageStarted(view, url, favicon);
                Log.d("devlog22", " AAAA onPageStarted after url is " + stripQuery(url));
                // Every page start, including a stopped prefixed one, shows the dialog and the
                // loading title. onPageFinished replaces both.
                loadingDialog1.startDialog();
                myTitlebar.getTextMid().setText("加载中...");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d("devlog22", " AAAA onPageFinished url is " + stripQuery(url));
                loadingDialog1.stopDialog();
                // This runs after each finished page, so the page's JavaScript gets the user after
                // every load and not only the first.
                getUserData();
                myTitlebar.getTextMid().setText(view.getTitle());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Both overloads return the default result, so links keep loading inside this
                // WebView. Only the String form logs the address.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("devlog22", " AAAA shouldOverrideUrlLoading url is " + stripQuery(url));
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        myWeb.loadUrl(getUrl());
    }

    // The query string carries the session token, so it is kept out of the log
    private static String stripQuery(String url) {
        if (url == null) {
            return null;
        }
        // For example, "a/map?token=t" becomes "a/map", and a URL with no '?' is returned whole.
        int index = url.indexOf('?');
        return index < 0 ? url : url.substring(0, index);
    }

    private String getUrl() {
        String url = "";
        // TextUtils.isEmpty treats null and "" alike, so orderId is added only when it has text.
        // For example, orderId "7" adds &orderId=7 before dealerCode.
        if (TextUtils.isEmpty(orderId)) {
            url = MyAppContent.BASEWEBURL + "map?token=" + token + "&vin=" + vin + "&dealerCode=" + dealerCode;
        } else {
            url = MyAppContent.BASEWEBURL + "map?token=" + token + "&vin=" + vin + "&orderId=" + orderId + "&dealerCode=" + dealerCode;
        }
        return url;
    }



    @Override
    public int getContentView() {
        return R.layout.activity_locationmap;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (myWeb != null) {
            ViewGroup parent = (ViewGroup) myWeb.getParent();
            if (parent != null) {
                parent.removeView(myWeb);
            }
            myWeb.removeAllViews();
            myWeb.destroy();
        }
    }


    /**
     * Sends userBean as JSON straight into a call to the page's global getFilterUserFromNative,
     * and Gson writes a null user as null. The function must exist by the time the page finishes
     * loading.
     */
    public void getUserData() {
        LogUtil.i("devlog", "getUserData" + new Gson().toJson(userBean));
        myWeb.loadUrl("javascript:getFilterUserFromNative(" + new Gson().toJson(userBean) + ")");

    }
}
