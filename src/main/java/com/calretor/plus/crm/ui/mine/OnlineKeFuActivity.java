/*
 * Opens the customer service chat page named by the url extra, in a WebView prepared by
 * WebViewKefuUtil. A loading dialog shows from each page start until that page finishes. Image
 * picks made in the chat come back through onActivityResult and go to the same WebViewKefuUtil
 * instance, which initView creates before the page loads. onDestroy detaches and destroys the
 * WebView.
 */
package com.calretor.plus.crm.ui.mine;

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
public class OnlineKeFuActivity extends MyBaseAct {

    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.myWeb)
    WebView webView;
    private LoadingDialog1 loadingDialog;
    /**
     * Kept in a field because onActivityResult must reach the same instance that set up the
     * WebView.
     */
    private WebViewKefuUtil webViewKefuUtil;
    private String url;

    @Override
    public int getContentView() {
        return R.layout.activity_online_kefu;
    }

    @Override
    public void initView() {
        super.initView();
        // 软键盘弹出时调整布局，输入框不被遮挡
        AndroidBug5497Workaround.assistActivity(this);

        // 客服页面地址由 sendUserInfo 接口返回，通过 "url" 传入
        url = getIntent().getStringExtra("url");
        loadingDialog = new LoadingDialog1();
        loadingDialog.initDialog(this);
        webViewKefuUtil = new WebViewKefuUtil(this);
        // 初始化客服webview（聊天中的图片上传走 activityResult）
        webViewKefuUtil.initKefuWeb(webView);

        // Setting this client after initKefuWeb makes it the client that receives page start and
        // finish events.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String s, Bitmap bitmap) {
                super.onPageStarted(view, s, bitmap);
                loadingDialog.startDialog();
            }

            @Override
            public void onPageFinished(WebView view, String s) {
                super.onPageFinished(view, s);
                loadingDialog.stopDialog();
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {//销毁 WebView
            ViewGroup parent = (ViewGroup) webView.getParent();
            // The view is removed from its parent before removeAllViews and destroy, and only
            // while the field is still set.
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
        // 选择图片的结果交给客服webview
        webViewKefuUtil.activityResult(requestCode, resultCode, intent);
    }
}
