/*
 * Shows an agreement web page in a WebView and hands the signed-in user's data to the page after
 * each load. initView reads the stored user and builds the WebView and the loading dialog.
 * loadWebView then starts the first request, so the callbacks can use both. onPageStarted catches
 * navigations to the custom scheme prefix. A "jumpLogin" suffix sends the user to login and closes
 * this screen, and any other suffix is loaded again from the web base URL. onDestroy detaches and
 * destroys the WebView.
 */
package com.calretor.plus.crm.ui.mine;

import android.graphics.Bitmap;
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

public class QianShouXieYiActivity extends MyBaseAct{
    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * URLs that start with this prefix are not followed; the text after it names what to do or
     * which page to open instead.
     */
    private   String prefix="crmapp://agreement.example/";//表示我与前端约定的协议
    private String webUrl= MyAppContent.BASEWEBURL+"agreement";//签收协议的Url
    /**
     * Overwritten with the suffix of each intercepted URL before it is compared, so its starting
     * value is never the one tested.
     */
    private String endfix="AAA";//用于跟约定的协议的结尾做比较
    private SharedPreferencesUtil sharedPreferencesUtil;
    private LoadingDialog1 loadingDialog;
    private UserBean userBean;


    @Override
    public void initView() {
        super.initView();
        addWaterMarkView(true);

        sharedPreferencesUtil = SharedPreferencesUtil.getInstance(this);
        userBean = sharedPreferencesUtil.getObject("USERINFO", UserBean.class);

        WebViewUtil.initWeb(webView);//初始化webview
        loadingDialog = new LoadingDialog1();
        loadingDialog.initDialog(this);

        // Runs last because the WebViewClient callbacks set up here use loadingDialog and
        // userBean, which are assigned above.
        loadWebView();//加载webview

    }


    @Override
    public int getContentView() {
        return R.layout.activity_qian_shou_xie_yi;
    }



    public void loadWebView(){
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Every finished load hides the dialog, shows the page's own title and then pushes
                // the user data. Each page reached gets the user, including pages opened through
                // the rewrite in onPageStarted.
                loadingDialog.stopDialog();
                myTitlebar.getTextMid().setText(view.getTitle());

                getUserData();

            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (url.startsWith(prefix)){
                    webView.stopLoading();//停止跳转
                    endfix=url.replace(prefix,"");
                    if (endfix.equals("jumpLogin")){
                        showToastMessage("token过期请重新登录");
                        ActivityManage.goToLoginActivity(QianShouXieYiActivity.this);
                        finish();
                        // Returning here skips the loading dialog and the loading title below,
                        // since the screen is closing.
                        return;
                    }else {
                        String baseUrl = MyAppContent.BASEWEBURL+endfix;
                        webView.loadUrl(baseUrl);
                    }
                }
                // Also reached for intercepted URLs other than "jumpLogin", so the dialog and the
                // loading title are shown for them too.
                super.onPageStarted(view, url, favicon);
                loadingDialog.startDialog();
                myTitlebar.getTextMid().setText("加载中...");

            }
        });


        webView.loadUrl(webUrl);//加载url

    }




    @Override
    protected void onDestroy() {
        // The WebView is taken out of its parent and its children are removed before destroy(), so
        // no view tree still holds it when it is torn down.
        super.onDestroy();
        if (webView!=null){
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent!=null){
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();

        }
    }

    /* 调用H5方法
  *
  * 需要客户的信息
  * */
    public void getUserData() {
        LogUtil.i("crmdebug","getUserData"+new Gson().toJson(userBean));
        // Runs the page's getFilterUserFromNative function with the user object written as a JSON
        // literal argument. It is only called from onPageFinished, so the page script exists when
        // it runs.
        String bridgeTemp = "javascript:getFilterUserFromNative("+new Gson().toJson(userBean)+")";
        webView.loadUrl(bridgeTemp);

    }

}
