/*
 * Shows the help page BASEWEBURL + "help" in a WebView. A loading dialog and the title bar follow
 * each page start and finish. Links that start with the custom prefix are intercepted: "jumpLogin"
 * sends the user to login and closes the screen, and any other suffix is loaded relative to
 * BASEWEBURL. When a page under BASEWEBURL finishes, the stored user info is passed to it as JSON.
 * The back arrow walks the WebView history before closing.
 */
package com.calretor.plus.crm.yw.mine;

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
import com.calretor.plus.summerchenlibrary.utils.WebViewUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingDialog1;
import com.google.gson.Gson;

/**
 * 帮助中心
 */

public class HelpCenterYWActivity extends MyBaseAct {
    /**
     * Marks in-app links. endfix keeps the rest of the last intercepted URL; for example prefix +
     * "help" gives endfix "help", which loads BASEWEBURL + "help".
     */
    private String prefix="ajpcrm://app.example/";
    private String endfix="AAA";
    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.myWeb)
    WebView myWeb;

    private LoadingDialog1 loadingDialog1;

    private SharedPreferencesUtil sharedPreferencesUtil;
    private UserBean userBean;

    @Override
    public void initView() {
        super.initView();
        sharedPreferencesUtil=SharedPreferencesUtil.getInstance(this);
        // Read once here, so every later injection sends this snapshot of the user.
        userBean=sharedPreferencesUtil.getObject("USERINFO",UserBean.class);
        loadingDialog1 = new LoadingDialog1();
        loadingDialog1.initDialog(HelpCenterYWActivity.this);
        WebViewUtil.initWeb(myWeb);
        myWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each start opens the dialog and the matching finish closes it, and the title
                // shows a loading text in between.
                loadingDialog1.startDialog();
                LogUtil.i(Tag, "onPageStarted:" + url);
                myTitlebar.getTextMid().setText("加载中...");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadingDialog1.stopDialog();
                myTitlebar.getTextMid().setText(view.getTitle());
                // User data is injected only into pages served from BASEWEBURL.
                if (url != null && url.startsWith(MyAppContent.BASEWEBURL)) {
                    getUserData();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith(prefix)) {
                    myWeb.stopLoading();
                    // replace removes every occurrence of the prefix, not only the leading one.
                    endfix = url.replace(prefix, "");
                    if(endfix.equals("jumpLogin")){
                        //token过期
                        showToastMessage("token过期请重新登录");
                        ActivityManage.goToLoginActivity(HelpCenterYWActivity.this);
                        finish();
                    }else{
                        String urlss = MyAppContent.BASEWEBURL +endfix;
                        myWeb.loadUrl(urlss);
                    }
                    // Returning true stops the WebView from trying to open the custom-scheme URL
                    // itself.
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
        myTitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow goes back in the WebView history while there is any, and closes
                // the activity otherwise.
                if (myWeb != null) {
                    if (myWeb.canGoBack()) {
                        myWeb.goBack();
                    } else {
                        finish();
                    }
                }
            }
        });
        myWeb.loadUrl(MyAppContent.BASEWEBURL+"help");
    }

    //将用户数据传给网页
    public void getUserData() {
        LogUtil.i("devtag", "getUserData");
        // The javascript: URL calls the page function getFilterUserFromNative with the user
        // serialized by Gson as an object-literal argument.
        myWeb.loadUrl("javascript:getFilterUserFromNative(" + new Gson().toJson(userBean) + ")");
    }
    @Override
    public int getContentView() {
        return R.layout.activity_helpcenter_yw;
    }
}
