/*
 * Shows a page from the app's web site in a WebView inside a fragment, with a title bar that shows
 * the page title and whose right image reloads the page. Links that start with prefix are caught
 * before loading: "jumpLogin" sends the user to the login screen and finishes the host activity,
 * and any other suffix is added to BASEWEBURL and loaded instead. The host activity is exposed to
 * page scripts as "android" only while the target URL matches the base URL's scheme, host and
 * port. After each page finishes, the stored user is sent to the page as JSON by the same check.
 * initView sets up the client and the loading dialog before it calls loadWebView, so the first
 * load already has them.
 */
package com.calretor.plus.crm.smil.trace;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.UserBean;
import com.calretor.plus.crm.mybaseapp.MyAppContent;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.summerchenlibrary.utils.LogUtil;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.WebViewUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingDialog1;
import com.google.gson.Gson;

public class TraceFragmentSMIL extends MyBaseFra {
    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.myWeb)
    WebView myWeb;

    /**
     * Custom-scheme marker; the text after it picks either the login jump or a relative page path.
     */
    private String prefix = "ajpcrm://crm-app.example/";
    /**
     * Set on each caught link to the URL with prefix removed; replace strips every match, not only
     * the leading one.
     */
    private String endfix = "AAA";
    private SharedPreferencesUtil sharedPreferencesUtil;
    private LoadingDialog1 loadingDialog1;
    private UserBean userBean;

    public static TraceFragmentSMIL newInstance() {
        Bundle bundle = new Bundle();
        TraceFragmentSMIL fragment = new TraceFragmentSMIL();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_trace;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // The left image is hidden, so the goBack listener attached below only fires if the image
        // is made visible again.
        myTitlebar.getImgLeft().setVisibility(View.GONE);

        loadingDialog1 = new LoadingDialog1();
        loadingDialog1.initDialog(getContext());

        // Set before the first load; shouldOverrideUrlLoading later adds or removes this object on
        // each navigation, depending on isAppPage.
        myWeb.addJavascriptInterface(getActivity(), "android");
        sharedPreferencesUtil = SharedPreferencesUtil.getInstance(getContext());
        // Read once here and reused by getUserData after every page finish.
        userBean = sharedPreferencesUtil.getObject("USERINFO", UserBean.class);
        WebViewUtil.initWeb(myWeb);
        myTitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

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
                // Runs after every finished load, so each page in the app's site receives the user
                // object again.
                getUserData();
            }

            /**
             * 自定义协议识别
             * @param view
             * @param url
             * @return
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.i(Tag, "shouldOverrideUrlLoading:" + url);
                if (url.startsWith(prefix)) {
                    myWeb.stopLoading();
                    endfix = url.replace(prefix, "");
                    if (endfix.equals("jumpLogin")) {
                        showToastMessage(R.string.tokenTimeout);
                        ActivityManage.goToLoginActivity(getContext());
                        getActivity().finish();
                    } else {
                        String realUrl = MyAppContent.BASEWEBURL + endfix;
                        myWeb.loadUrl(realUrl);
                    }
                    // Handled here, so the WebView does not go on to the custom scheme itself.
                    return true;
                } else {
                    // The interface is switched before the WebView leaves for the URL, so pages
                    // outside the app's site load without the "android" object.
                    if (isAppPage(url)) {
                        myWeb.addJavascriptInterface(getActivity(), "android");
                    } else {
                        myWeb.removeJavascriptInterface("android");
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });

        loadWebView();

        myTitlebar.getImgRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myWeb.reload();
            }
        });
    }
    private String webUrl;
    /**
     * 加载webview
     */
    public void loadWebView() {
        // Example: with languageType "en" this loads BASEWEBURL + "logisticsOverview?language=en".
        webUrl =MyAppContent.BASEWEBURL+"logisticsOverview"+"?language="+ MyBaseAct.languageType;
        myWeb.loadUrl(webUrl);

    }


    /**
     * 回退一个界面
     *
     * @return
     */
    private boolean goBack() {
        // Returns true only when a history entry was popped; false means the WebView had nothing
        // to go back to.
        if (myWeb != null && myWeb.canGoBack()) {
            myWeb.goBack();
            return true;
        }
        return false;
    }

    /**
     * 将用户信息传给H5
     */
    public void getUserData() {
        // getUrl can be null before any load, and isAppPage returns false for null, so nothing is
        // injected then.
        if (!isAppPage(myWeb.getUrl())) {
            return;
        }
        // Runs a script call with the Gson-serialized user as an object-literal argument; the page
        // has to define getFilterUserFromNative.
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
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getPort() == page.getPort();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (myWeb != null) {
            // The WebView is taken out of its parent before destroy so it is no longer attached to
            // the view tree when it is destroyed.
            ViewGroup parent = (ViewGroup) myWeb.getParent();
            if (parent != null) {
                parent.removeView(myWeb);
            }
            myWeb.removeAllViews();
            myWeb.destroy();
        }
    }
}
