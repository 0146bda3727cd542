/*
 * Shows a web page whose address comes from the "webUrl" intent extra, inside a title bar styled
 * by the "isFromYW" extra. A loading dialog runs from each page start to its finish, and on finish
 * the title shows the page's own title or a fixed string, depending on the "hasWebTitle" extra.
 * Links starting with prefix are caught: "jumpLogin" opens login and closes the screen, "goBack"
 * closes it. The back arrow steps back through web history before closing, and onDestroy detaches
 * and destroys the WebView.
 */
package com.calretor.plus.crm.ui.base;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.summerchenlibrary.utils.UIUtil;
import com.calretor.plus.summerchenlibrary.utils.WebViewUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingDialog1;

public class MyCommonWebView extends MyBaseAct {

    //我的WebView
    @BindView(R.id.myWeb)
    WebView myWeb;

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    //公共的Webview地址
    private String webUrl;

    //加载框
    private LoadingDialog1 loadingDialog1;

    //网页与客户端约定的拦截前缀
    private String prefix = "ajpcrm://anji.plus.com/";
    /**
     * Holds what followed prefix in the last caught link; it is overwritten before any comparison.
     */
    private String endfix="AAA";
    private boolean isFromYW;
    private boolean hasWebTitle;

    @Override
    public void initView() {
        super.initView();
        UIUtil.setImmerseLayout(this, rlTitle, true);

        isFromYW = getIntent().getBooleanExtra("isFromYW", false);
        webUrl = getIntent().getStringExtra("webUrl");
        hasWebTitle = getIntent().getBooleanExtra("hasWebTitle", false);

        if (isFromYW) {
            rlTitle.setBackgroundColor(getResources().getColor(R.color.colorPrimaryYW));
            imgLeft.setImageResource(R.mipmap.icon_arrowleft_yw);
            tvTitle.setTextColor(getResources().getColor(R.color.Black));
        } else {
            rlTitle.setBackgroundResource(R.mipmap.icon_titlebg);
            imgLeft.setImageResource(R.mipmap.icon_arrowleft);
            tvTitle.setTextColor(getResources().getColor(R.color.White));
        }

        // Created before the WebViewClient is set, because the page callbacks start and stop it.
        loadingDialog1 = new LoadingDialog1();
        loadingDialog1.initDialog(this);

        //初始化工具类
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

                //是否使用web给的标题
                if (hasWebTitle) {
                    tvTitle.setText(view.getTitle());
                } else {
                    tvTitle.setText(getString(R.string.detail));
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url.startsWith(prefix)) {
                    // 根据网页与约定的字段进行拦截
                    //URL:ajpcrm://anji.plus.com/jumpLogin
                    endfix=url.replace(prefix,"");

                    //需求：需要登录
                    if (endfix.equals("jumpLogin")) {
                        showToastMessage(R.string.tokenTimeout);
                        ActivityManage.goToLoginActivity(MyCommonWebView.this);
                        finish();
                    }

                    //需求：关闭当前页面,退回上一级页面
                    if(endfix.equals("goBack")){
                        finish();
                    }
                    // Any link with the prefix is consumed, including unknown endings, so the
                    // WebView never tries to load it.
                    return true;
                }
                // Links without the prefix get the default handling.
                return super.shouldOverrideUrlLoading(view, url);
            }

        });
        myWeb.loadUrl(webUrl);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_mycommonwebview;
    }

    @OnClick(R.id.img_left)
    public void onViewClicked() {

        //webview的退回上一级页面效果
        if (myWeb != null) {
            // Steps back inside the page history first; the screen closes only once there is no
            // history left.
            if (myWeb.canGoBack()) {
                myWeb.goBack();
            } else {
                finish();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myWeb != null) {
            // 将webview从父容器中移除
            ViewGroup parent = (ViewGroup) myWeb.getParent();
            if (parent != null) {
                parent.removeView(myWeb);
            }
            // 避免内存泄露
            myWeb.removeAllViews();
            myWeb.destroy();
        }
    }
}
