/*
 * Shows help pages from the web app in a WebView, with a title bar that follows the page title and
 * a back button that walks WebView history before closing. The start URL is the base web URL plus
 * help, with an id query added when the intent carries a non-empty id. Links that start with the
 * custom prefix are handled in the app: jumpLogin opens login and closes this screen, and any
 * other suffix is loaded relative to the base web URL. After each page finishes, the stored user
 * object is passed to the page as JSON through a JavaScript call.
 */
package com.calretor.plus.crm.ui.mine;

import android.graphics.Bitmap;
import android.view.View;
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
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.WebViewUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingDialog1;
import com.google.gson.Gson;

public class HelpCenterActivity extends MyBaseAct {

    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.myWeb)
    WebView myWeb;
    private SharedPreferencesUtil sharedPreferencesUtil;
    private UserBean userBean;
    /**
     * Marks in-app navigation links; endfix holds whatever followed the prefix in the last
     * intercepted link.
     */
    private String prefix = "ajpcrm://anji.plus.com/";
    private String endfix = "AAA";
    private LoadingDialog1 loadingDialog1;

    private String id = "";

    @Override
    public int getContentView() {
        return R.layout.activity_helpcenter;
    }

    @Override
    public void initView() {
        super.initView();
        addWaterMarkView(true);
        id = getIntent().getStringExtra("id");
        sharedPreferencesUtil = SharedPreferencesUtil.getInstance(this);
        userBean = sharedPreferencesUtil.getObject("USERINFO", UserBean.class);
        loadingDialog1 = new LoadingDialog1();
        loadingDialog1.initDialog(this);
        WebViewUtil.initWeb(myWeb);
        myWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadingDialog1.startDialog();
                myTitlebar.getTextMid().setText(getString(R.string.loading));
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadingDialog1.stopDialog();
                myTitlebar.getTextMid().setText(view.getTitle());
                // Runs after every finished page, so each newly loaded page is given the user data
                // again.
                getUserData();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith(prefix)) {
                    myWeb.stopLoading();
                    // Example: the prefix followed by help?id=5 gives endfix help?id=5, and the
                    // base web URL plus that suffix is then loaded.
                    endfix = url.replace(prefix, "");
                    if (endfix.equals("jumpLogin")) {
                        showToastMessage(getString(R.string.tokenTimeout));
                        ActivityManage.goToLoginActivity(HelpCenterActivity.this);
                        finish();
                    } else {
                        String finalUrl = MyAppContent.BASEWEBURL + endfix;
                        myWeb.loadUrl(finalUrl);
                    }
                    // Returning true tells the WebView the link is handled, so it does not try to
                    // open the custom scheme itself.
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
        myTitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // myWeb is checked because unbinding sets it to null.
                if (myWeb != null) {
                    if (myWeb.canGoBack()) {
                        myWeb.goBack();
                    } else {
                        finish();
                    }
                }
            }
        });
        if (StringUtil.isEmpty(id)) {
            myWeb.loadUrl(MyAppContent.BASEWEBURL + "help");
        } else {
            myWeb.loadUrl(MyAppContent.BASEWEBURL + "help?id=" + id);
        }
    }

    /**
     * Serialises userBean with Gson and puts it directly into a javascript: URL as the argument of
     * getFilterUserFromNative, which the page must define. A null userBean is sent as the literal
     * null.
     */
    public void getUserData() {
        LogUtil.i("devtag", "getUserData" + new Gson().toJson(userBean));
        myWeb.loadUrl("javascript:getFilterUserFromNative(" + new Gson().toJson(userBean) + ")");
    }
}
