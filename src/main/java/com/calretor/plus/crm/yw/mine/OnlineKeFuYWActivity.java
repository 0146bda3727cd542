/*
 * Opens a web page for online customer service. The page address comes from the intent's "url"
 * extra, WebViewKefuUtil prepares the WebView, and a WebViewClient shows a loading dialog while
 * each page loads. Activity results are forwarded to WebViewKefuUtil, and the WebView is detached
 * and destroyed when the activity ends.
 */
package com.calretor.plus.crm.yw.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.AndroidBug5497Workaround;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.summerchenlibrary.utils.WebViewKefuUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingDialog1;

/**
 * 功能：在线客服webview的activity
 */
public class OnlineKeFuYWActivity extends MyBaseAct {

    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.myWeb)
    WebView webView;
    private LoadingDialog1 loadingDialog;
    private WebViewKefuUtil webViewKefuUtil;
    private String url;
    private WebViewClient myWebviewClient;

    @Override
    public int getContentView() {
        return R.layout.activity_online_kefu_yw;
    }

    @Override
    public void initView() {
        super.initView();
        AndroidBug5497Workaround.assistActivity(this);

        // The value is passed to loadUrl as it is.
        url = getIntent().getStringExtra("url");
        loadingDialog = new LoadingDialog1();
        // The dialog is initialised here, before the client below can call startDialog on it.
        loadingDialog.initDialog(this);
        webViewKefuUtil = new WebViewKefuUtil(this);

        webViewKefuUtil.initKefuWeb(webView);

        // Assigned after initKefuWeb, so this client is the one in effect and replaces any client
        // set earlier on the WebView.
        myWebviewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // The dialog is started on each page start and stopped on each finish, so every
                // navigation that reports a page start shows it again.
                loadingDialog.startDialog();
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                loadingDialog.stopDialog();
            }
        };
        webView.setWebViewClient(myWebviewClient);
        webView.loadUrl(url);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (webView != null) {//销毁 WebView
            // Removing the WebView from its parent before destroy keeps the view tree from holding
            // a destroyed view.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwarded after the base handling, so WebViewKefuUtil receives every result whatever the
        // request code.
        webViewKefuUtil.activityResult(requestCode,resultCode,intent);
    }
}
