/*
 * Shows the help pages in a WebView and connects them to the app. initView reads the optional "id"
 * extra and the stored user from shared preferences, sets up a loading dialog and installs a
 * WebViewClient. It then loads BASEWEBURL + "help" with the language, and with the id when one is
 * present. The client shows the dialog while each page loads and copies the page title into the
 * title bar. After a page under BASEWEBURL finishes, getUserData pushes the stored user into it
 * through a JavaScript call. Links using the custom prefix scheme become navigation: "jumpLogin"
 * opens the login screen, and any other suffix is loaded as a path under BASEWEBURL.
 */
package com.calretor.plus.crm.smil.mine;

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
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.WebViewUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingDialog1;
import com.google.gson.Gson;

/**
 * 帮助中心
 */
public class HelpCenterActivitySMIL extends MyBaseAct {

    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.myWeb)
    WebView myWeb;
    private LoadingDialog1 loadingDialog1;
    private SharedPreferencesUtil sharedPreferencesUtil;
    private UserBean userBean;

    /**
     * Custom scheme the pages use to ask for native navigation; whatever follows this prefix in
     * the URL selects the action.
     */
    private String prefix = "sampleapp://portal.example/";
    /**
     * Holds the suffix taken from the last custom-scheme URL; it is always reassigned before it is
     * read.
     */
    private String endfix = "AAA";
    /**
     * Help entry id from the launching intent; when it is empty, the help page is loaded without
     * an id parameter.
     */
    private String id = "";

    @Override
    public void initView() {
        super.initView();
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
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadingDialog1.stopDialog();
                myTitlebar.getTextMid().setText(view.getTitle());
                // Runs after every finished page, but only pages under BASEWEBURL are sent the
                // stored user data.
                if (url != null && url.startsWith(MyAppContent.BASEWEBURL)) {
                    getUserData();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith(prefix)) {
                    // Stops the current load before switching either to the login screen or to the
                    // translated page URL.
                    myWeb.stopLoading();
                    endfix = url.replace(prefix, "");
                    if (endfix.equals("jumpLogin")) {
                        showToastMessage(getString(R.string.tokenTimeout));
                        ActivityManage.goToLoginActivity(HelpCenterActivitySMIL.this);
                        // Finishes this screen after opening login, so it does not stay on the
                        // back stack.
                        finish();
                    } else {
                        String urlpath = MyAppContent.BASEWEBURL + endfix;
                        myWeb.loadUrl(urlpath);
                    }
                    // Handled here, so the WebView does not go on to the custom scheme itself.
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // The back arrow first walks the WebView's history and closes the screen only when there
        // is no earlier page.
        myTitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != myWeb) {
                    if (myWeb.canGoBack()) {
                        myWeb.goBack();
                    } else {
                        finish();
                    }
                }
            }
        });
        // Example: with id "12" and the inherited languageType "en", the page loaded is BASEWEBURL
        // + "help?id=12&language=en".
        String url = MyAppContent.BASEWEBURL + "help";
        if (StringUtil.isEmpty(id)) {
            String url2 = url + "?language=" + languageType;
            myWeb.loadUrl(url2);
        } else {
            String url3 = url + "?id=" + id + "&language=" + languageType;
            myWeb.loadUrl(url3);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_helpcenter;
    }

    /**
     * 将用户数据传给网页
     */
    public void getUserData() {
        // Gson serializes the user and the JSON is placed inline as the argument of the page's
        // getFilterUserFromNative function, so it arrives as an object literal; a null user is
        // sent as null.
        String index = "javascript:getFilterUserFromNative(" + new Gson().toJson(userBean) + ")";
        myWeb.loadUrl(index);
    }
}
