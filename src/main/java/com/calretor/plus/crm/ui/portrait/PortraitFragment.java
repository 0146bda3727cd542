/*
 * Shows the customer portrait web pages in a WebView and exchanges data with them from native
 * code. initView reads the saved user and primary-key beans, sets up the title bar and a
 * WebViewClient, then calls loadWebView, which picks the start page from the customer type. The
 * client treats URLs with the custom prefix as commands and sends other sites to an external app.
 * After each page of the app's own site finishes, it pushes the saved filter history (once) and
 * the user data into the page through JavaScript calls. CUSTTYPE and isFirst are shared by
 * loadWebView, the page callbacks and getHistoryData.
 */
package com.calretor.plus.crm.ui.portrait;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.PrimaryKeyBean;
import com.calretor.plus.crm.mode.UserBean;
import com.calretor.plus.crm.mybaseapp.MyAppContent;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.summerchenlibrary.utils.LogUtil;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.WebViewUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingDialog1;
import com.google.gson.Gson;

/**
 * 客户画像
 */
public class PortraitFragment extends MyBaseFra {

    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.webView)
    WebView webView;
    private LoadingDialog1 loadingDialog;

    //sharePerference存储的参数
    private String token;
    private UserBean userBean;
    private SharedPreferencesUtil sharedPreferencesUtil;
    // 拼接其他字段使用
    private String dealerId;
    private String name;
    private String type;
    private String userType;
    private String dealerUrl;
    private String anjiUrl;
    private String CUSTTYPE;// 客户类型
    /**
     * A URL starting with this prefix is a command from the page rather than a page to load; the
     * text after it is the command.
     */
    private String prefix = "ajpcrm://app.example/";//接受h5发出的指令
    private String endfix = "AAA";
    //点击客户代码带到对应的页面
    private PrimaryKeyBean primaryKeyBean;
    /**
     * Set by getHistoryData so the stored filter history is pushed to the page only once per
     * fragment instance.
     */
    private boolean isFirst = false;

    public static PortraitFragment newInstance() {
        LogUtil.e("PortraitFragment", "newInstance");
        Bundle args = new Bundle();
        PortraitFragment fragment = new PortraitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_portrait;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        myTitlebar.getImgLeft().setVisibility(View.GONE);
        myTitlebar.getImgRight().setVisibility(View.GONE);

        // Exposes the hosting activity to page scripts under the name "android".
        webView.addJavascriptInterface(getActivity(), "android");

        sharedPreferencesUtil = SharedPreferencesUtil.getInstance(getContext());
        // Expects a logged-in user saved under USERINFO, since the token and name are read from it
        // right away.
        userBean = sharedPreferencesUtil.getObject("USERINFO", UserBean.class);
        token = userBean.getToken();
        name = userBean.getName();
        WebViewUtil.initWeb(webView);

        loadingDialog = new LoadingDialog1();
        loadingDialog.initDialog(getContext());

        // May be null, in which case loadWebView loads no page.
        primaryKeyBean = sharedPreferencesUtil.getObject("PRIMARYKEYBEAN", PrimaryKeyBean.class);


        //返回键
        myTitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        // The right icon reloads the start page chosen by loadWebView.
        myTitlebar.imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadWebView();
            }
        });

        //重写WebViewChient
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadingDialog.stopDialog();
                LogUtil.i(Tag, "onPageFinished:" + url);

                // The two start pages hide the back icon because there is no earlier web page to
                // return to; deeper pages show it so goBack can step through the WebView history.
                if (url.contains("chartListPage") || url.contains("selection"))
                    myTitlebar.getImgLeft().setVisibility(View.GONE);
                else
                    myTitlebar.getImgLeft().setVisibility(View.VISIBLE);

                // The refresh icon appears only on the chart list page and only for customer types
                // other than "3".
                if(url.contains("chartListPage") && !"3".equals(CUSTTYPE)){
                    myTitlebar.getImgRight().setVisibility(View.VISIBLE);
                }else {
                    myTitlebar.getImgRight().setVisibility(View.GONE);
                }
                // Only pages from the app's base URL receive native data: the history goes once
                // and only for types other than "3", while the user data is pushed after every
                // finished page.
                if (url != null && url.startsWith(MyAppContent.BASEWEBURL)) {
                    //如果不是登录的是经销商，那么直接获取到历史数据
                    if (!"3".equals(CUSTTYPE) && !isFirst) {
                        getHistoryData();
                    }
                    getUserData();
                }
                myTitlebar.getTextMid().setText(view.getTitle());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadingDialog.startDialog();
                myTitlebar.getTextMid().setText(getString(R.string.loading));
                LogUtil.i(Tag, "onPageStarted:" + url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.i(Tag, "shouldOverrideUrlLoading:" + url);
                if (url.startsWith(prefix)) {
                    webView.stopLoading();
                    //得到形如AAAAA的字符串
                    endfix = url.replace(prefix, "");
                    if (endfix.equals("jumpLogin")) {
                        //跳转到登录页面
                        showToastMessage(R.string.tokenTimeout);
                        ActivityManage.goToLoginActivity(getContext());
                        // Finishing the host activity after starting login takes this screen off
                        // the back stack.
                        getActivity().finish();
                    } else {
                        String webUrl = MyAppContent.BASEWEBURL + endfix;
                        webView.loadUrl(webUrl);
                    }
                    return true;//返回true,代表WebView的客户端已经处理了url，而返回false时就表示没有处理url。
                } else if (!url.startsWith(MyAppContent.BASEWEBURL)) {
                    // Pages of other sites open in the browser, so the bridge stays with the
                    // app's own pages.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else {
                    // Pages of the app's own site load normally inside the WebView.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
        loadWebView();
    }

    public void loadWebView() {
        if(primaryKeyBean!=null){
            String dealerCode= SharedPreferencesUtil.getInstance(getContext()).getValueByKeyString("DEALERCODE","");
            //参数简单的是不是可以这样   webview.addJavascriptInterface？！！！
            dealerId = primaryKeyBean.getDealerId() + "";
            name = primaryKeyBean.getName();
            type = primaryKeyBean.getType() + "";
            userType = primaryKeyBean.getCustType() + "";
            // Each query value is encoded, so a name such as "A B" becomes "A%20B" and cannot
            // break the query string; dealerCode comes from shared preferences with "" as its
            // default.
            dealerUrl = MyAppContent.BASEWEBURL + "chartListPage?dealerId=" + Uri.encode(dealerId) + "&name=" + Uri.encode(name) + "&type=" + Uri.encode(type)+"&dealerCode="+Uri.encode(dealerCode);
            anjiUrl = MyAppContent.BASEWEBURL + "selection?userType=" + userType;
            CUSTTYPE = primaryKeyBean.getCustType();
            // Type "3" opens this customer's chart list directly; any other type, null included,
            // opens the selection page first.
            if ("3".equals(CUSTTYPE)) {
                //经销商
                myTitlebar.getTextMid().setText(getString(R.string.portrait));
                webView.loadUrl(dealerUrl);
            } else {
                //非经销商
                myTitlebar.getTextMid().setText(getString(R.string.pleaseSelect));
                webView.loadUrl(anjiUrl);
            }
        }
    }

    /**
     * Steps back in the web history and returns true if there was a page to return to, false
     * otherwise.
     */
    private boolean goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The WebView is detached from its parent before destroy so no layout still holds it.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * 获取历史记录的参数
     */
    public void getHistoryData() {
        String portraitHistory= SharedPreferencesUtil.getInstance(getContext()).getValueByKeyString("PORTRAITHISTORY","");
        // The stored history text is inserted as-is as the argument of the page function, so it
        // must already be a valid JavaScript value such as a JSON object.
        webView.loadUrl("javascript:getFilterHistoryFromNative("+portraitHistory.toString()+")");
        //这个参数只传一次
        isFirst=true;
    }
    public void getUserData(){
        LogUtil.i("tester","getUserData");
        // The whole user bean is serialized with Gson and passed as one object argument to the
        // page function.
        webView.loadUrl("javascript:getFilterUserFromNative(" + (new Gson()).toJson(userBean) + ")");
    }
}
