/*
 * Shows an agreement page in a WebView loaded from the base web URL, with the canReceive intent
 * extra as a query parameter. initView reads the stored user and the extra, sets up the WebView
 * and loading dialog, and loadWebView installs a client and starts the load. On each page start
 * the client shows the dialog and a loading title; on finish it hides the dialog, shows the page
 * title and hands the user to the page. URLs starting with the custom prefix are stopped and
 * either lead to login or load a path under the base URL.
 */
package com.calretor.plus.crm.yw.mine;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.ViewParent;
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

public class QianShouXieYiYWActivity extends MyBaseAct {

    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * initView appends the canReceive query to this value.
     */
    private String webUrl = MyAppContent.BASEWEBURL + "agreement";

    private String prefix = "ajpcrm://anji.plus.com/";
    /**
     * Overwritten with the path after the prefix each time a prefixed URL is intercepted.
     */
    private String endfix = "AAA";

    private LoadingDialog1 loadingDialog;
    private SharedPreferencesUtil sharedPreferencesUtil;

    private String canReceive;

    private UserBean userBean;

    @Override
    public int getContentView() {
        return R.layout.activity_qian_shou_xie_yi_yw;
    }

    @Override
    public void initView() {
        super.initView();

        sharedPreferencesUtil=SharedPreferencesUtil.getInstance(this);
        userBean=sharedPreferencesUtil.getObject("USERINFO",UserBean.class);

        canReceive=getIntent().getStringExtra("canReceive");
        // A missing extra yields the text null in the query, since Java string concatenation
        // renders null that way.
        webUrl=webUrl+"?canReceive="+canReceive;

        WebViewUtil.initWeb(webView);
        loadingDialog = new LoadingDialog1();
        // Must be initialized before loadWebView, because onPageStarted calls startDialog on it.
        loadingDialog.initDialog(this);

        loadWebView();
    }

    public void loadWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadingDialog.stopDialog();
                myTitlebar.getTextMid().setText(view.getTitle());
                // Runs after every finished load, so each page loaded here from the BASEWEBURL
                // origin gets the stored user pushed to it. The page must define getFilterUserFromNative.
                getUserData();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                // Example: prefix plus jumpLogin sends the user to login and closes this screen;
                // prefix plus a/b loads BASEWEBURL plus a/b instead.
                if (url.startsWith(prefix)) {
                    webView.stopLoading();
                    endfix = url.replace(prefix, "");
                    if (endfix.equals("jumpLogin")) {
                        showToastMessage("token过期请重新登录");
                        ActivityManage.goToLoginActivity(QianShouXieYiYWActivity.this);
                        finish();
                    } else {
                        String nativeUrl = MyAppContent.BASEWEBURL + endfix;
                        webView.loadUrl(nativeUrl);
                    }
                }
                // Runs for intercepted URLs too, so the dialog and loading title still appear for
                // them.
                super.onPageStarted(view, url, bitmap);
                loadingDialog.startDialog();
                myTitlebar.getTextMid().setText("加载中...");
            }
        });
        webView.loadUrl(webUrl);
    }

    /**
     * 销毁webview
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent before destroy so the view hierarchy no longer
        // holds it.
        if (webView != null) {
            ViewParent viewParent = webView.getParent();
            if (viewParent != null) {
                ViewGroup viewGroup = (ViewGroup) viewParent;
                viewGroup.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }


    public void getUserData(){
        LogUtil.i("wuyan","getUserData");
        // getUrl is null when nothing has loaded yet, in which case no user data is sent.
        String pageUrl = webView.getUrl();
        if (pageUrl == null) {
            return;
        }
        Uri page = Uri.parse(pageUrl);
        Uri base = Uri.parse(MyAppContent.BASEWEBURL);
        if (base.getScheme() == null || !base.getScheme().equalsIgnoreCase(page.getScheme())
                || base.getHost() == null || !base.getHost().equalsIgnoreCase(page.getHost())
                || page.getPort() != base.getPort()) {
            return;
        }
        // The user is serialized to JSON and inlined as the argument; Gson writes null for a
        // missing user, so the page then receives null.
        webView.loadUrl("javascript:getFilterUserFromNative(" + new Gson().toJson(userBean) + ")");
    }

}
