/*
 * Shows a feedback web page. Its address, title text, title bar style and back behaviour come from
 * intent extras read in initView. A WebViewClient shows a loading dialog while each page loads and
 * can replace the title with the page's own title. Links that begin with the agreed prefix are
 * caught instead of loaded, and they either send the user to login or close the screen. The back
 * arrow always steps back in web history first, while the hardware back key does so only when
 * interceptOnBack is set.
 */
package com.calretor.plus.crm.ui.mine;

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
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.UIUtil;
import com.calretor.plus.summerchenlibrary.utils.WebViewUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingDialog1;

/**
 * 意见反馈（系统问题反馈）网页。
 * extras：webUrl 网页地址，isFromYW 标题栏样式，hasWebTitle 是否使用网页标题，title 固定标题，
 * interceptOnBack 返回键是否先在网页内后退
 */
public class MyFeedBackWebActivity extends MyBaseAct {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.myWeb)
    WebView myWeb;

    //网页与客户端约定的拦截前缀
    private String prefix = "ajpcrm://anji.plus.com/";
    private String webUrl;
    private String title;
    private boolean isFromYW;
    private boolean hasWebTitle;
    private boolean interceptOnBack;
    //加载框
    private LoadingDialog1 loadingDialog1;

    @Override
    public int getContentView() {
        return R.layout.activity_feedback_web;
    }

    @Override
    public void initView() {
        super.initView();
        UIUtil.setImmerseLayout(this, rlTitle, true);

        webUrl = getIntent().getStringExtra("webUrl");
        title = getIntent().getStringExtra("title");
        // Each flag defaults to false when its extra is absent, which gives the primary title
        // style, the fixed title and the normal back key.
        isFromYW = getIntent().getBooleanExtra("isFromYW", false);
        hasWebTitle = getIntent().getBooleanExtra("hasWebTitle", false);
        interceptOnBack = getIntent().getBooleanExtra("interceptOnBack", false);

        if (isFromYW) {
            rlTitle.setBackgroundColor(getResources().getColor(R.color.colorPrimaryYW));
            imgLeft.setImageResource(R.mipmap.icon_arrowleft_yw);
            tvTitle.setTextColor(getResources().getColor(R.color.Black));
        } else {
            rlTitle.setBackgroundResource(R.mipmap.icon_titlebg);
            imgLeft.setImageResource(R.mipmap.icon_arrowleft);
            tvTitle.setTextColor(getResources().getColor(R.color.White));
        }
        // When hasWebTitle is set, the fixed title is skipped and onPageFinished fills in the
        // title instead; an empty title leaves the layout's own text.
        if (!hasWebTitle && !StringUtil.isEmpty(title)) {
            tvTitle.setText(title);
        }

        loadingDialog1 = new LoadingDialog1();
        // Prepared before the client is set, because the client's first page start calls
        // startDialog.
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
                //是否使用web给的标题
                if (hasWebTitle) {
                    // Runs after every finished page, so the title follows each page the user
                    // moves to.
                    tvTitle.setText(view.getTitle());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any link under the prefix is consumed by returning true, even when the suffix
                // matches neither action. For example, prefix plus "goBack" leaves endfix as
                // "goBack" and closes the screen.
                if (url.startsWith(prefix)) {
                    String endfix = url.replace(prefix, "");
                    //需要登录
                    if (endfix.equals("jumpLogin")) {
                        // The login action shows the token timeout message, opens the login screen
                        // and then finishes this one.
                        showToastMessage(R.string.tokenTimeout);
                        ActivityManage.goToLoginActivity(MyFeedBackWebActivity.this);
                        finish();
                    }
                    //关闭当前页面
                    if (endfix.equals("goBack")) {
                        finish();
                    }
                    return true;
                }
                // Every other link gets the default WebViewClient handling.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        myWeb.loadUrl(webUrl);
    }

    @OnClick(R.id.img_left)
    public void onViewClicked() {
        // The arrow always uses web history first, whatever the value of interceptOnBack.
        goBack();
    }

    @Override
    public void onBackPressed() {
        if (interceptOnBack) {
            // 返回键先在反馈网页内后退，没有历史时再关闭页面
            goBack();
        } else {
            super.onBackPressed();
        }
    }

    //webview的退回上一级页面效果
    private void goBack() {
        // With no page to go back to, or with the view already cleared, the screen simply closes.
        if (myWeb != null && myWeb.canGoBack()) {
            myWeb.goBack();
        } else {
            finish();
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
            myWeb.removeAllViews();
            myWeb.destroy();
        }
    }
}
