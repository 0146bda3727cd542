package com.calretor.plus.crm.ui.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.lsv.event.MySignEventLSV;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.summerchenlibrary.utils.UIUtil;
import com.calretor.plus.summerchenlibrary.utils.WebViewDajiaqianUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingDialog1;

import org.greenrobot.eventbus.EventBus;

public class MyDajiaqianWebview extends MyBaseAct{

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.myWeb)
    WebView myWeb;

    private boolean isFromYW;//是否从YW来，决定标题栏的主题颜色
    private String webUrl;//网页url

    /**
     * shouldOverrideUrlLoading strips this prefix from an intercepted URL, and what is left is
     * read as the command name.
     */
    private String prefix = "ajpcrm://app.example/";//js调用安卓时特指的url前缀
    private String endfix = "AAA";//js调用安卓时特指的url后缀

    private LoadingDialog1 loadingDialog1;
    private String sendFrom;//签收事件的来源，随EventBus事件回传给签收界面

    WebViewDajiaqianUtil webViewDajiaqianUtil;

    @Override
    public int getContentView() {
        return R.layout.activity_mycommonwebview;
    }


    @Override
    public void initView() {
        super.initView();

        UIUtil.setImmerseLayout(this, rlTitle, true);
        addWaterMarkView(true);

        // A missing isFromYW extra defaults to false, which picks the background-image theme with
        // white title text below.
        isFromYW = getIntent().getBooleanExtra("isFromYW",false);
        webUrl = getIntent().getStringExtra("webUrl");
        sendFrom = getIntent().getStringExtra("sendFrom");

        if (isFromYW) {
            rlTitle.setBackgroundColor(getResources().getColor(R.color.colorPrimaryYW));
            imgLeft.setImageResource(R.mipmap.icon_arrowleft_yw);
            tvTitle.setTextColor(getResources().getColor(R.color.Black));
        } else {
            rlTitle.setBackgroundResource(R.mipmap.icon_titlebg);
            imgLeft.setImageResource(R.mipmap.icon_arrowleft);
            tvTitle.setTextColor(getResources().getColor(R.color.White));
        }

        // initKefuWeb runs before setWebViewClient below, so the client defined here is the one
        // that handles URL loading.
        webViewDajiaqianUtil = new WebViewDajiaqianUtil(this);
        webViewDajiaqianUtil.initKefuWeb(myWeb);

        myWeb.setWebViewClient(new WebViewClient() {

            /**
             * 在开始加载网页时会回调
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);
            }

            /**
             * 在结束加载网页时会回调
             */
            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);

                // The title bar follows the page's document title after every finished load,
                // including pages reached by going back through history.
                tvTitle.setText(view.getTitle());
            }

            /**
             * 当拦截到网页跳转时会执行此回调，也可在此进行自己的逻辑处理
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only URLs with the exact prefix are treated as commands; they never load as
                // pages.
                if (url.startsWith(prefix)) {
                    // String.replace removes every occurrence of the prefix, not just the leading
                    // one, before the name is compared.
                    endfix = url.replace(prefix, "");
                    if(endfix.equals("jumpLogin")){
                        showToastMessage(R.string.tokenTimeout);
                        ActivityManage.goToLoginActivity(MyDajiaqianWebview.this);
                        finish();
                    }
                    if(endfix.equals("goBack")){
                        finish();
                    }
                    if(endfix.equals("goBackToGetMessage")){
                        finish();
                    }
                    // The event carries the sendFrom tag from the Intent, so the receiving sign
                    // screen can tell which caller it belongs to.
                    if(endfix.equals("goBackToSign")){
                        //已经重新签收
                        MySignEventLSV mySignEventLSV = new MySignEventLSV();
                        mySignEventLSV.setEventType("GOSIGN");
                        mySignEventLSV.setSendFrom(sendFrom);
                        EventBus.getDefault().post(mySignEventLSV);
                        finish();
                    }
                    // Prefixed URLs return true even when the command name matches none of the
                    // four, so the WebView never tries to load the custom scheme.
                    return true;
                } else if (url.startsWith("alipays://")){
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // NEW_TASK lets the outside app open in its own task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });

        myWeb.loadUrl(webUrl);
    }


    @OnClick(R.id.img_left)
    public void onViewClicked() {
        // The null check covers the time after unbinding, when the bound fields have been cleared.
        if (myWeb != null){
            if (myWeb.canGoBack()){
                myWeb.goBack();
            }else {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放WebView
        if (myWeb != null) {
            // Detaching the WebView from its parent and removing its children before destroy()
            // means it is torn down outside the view hierarchy.
            ViewGroup view = (ViewGroup) myWeb.getParent();
            if (view != null) {
                view.removeView(myWeb);
            }
            myWeb.removeAllViews();
            myWeb.destroy();
        }

        webViewDajiaqianUtil = null;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is forwarded without filtering request codes; the helper field is only
        // cleared in onDestroy.
        webViewDajiaqianUtil.activityResult(requestCode, resultCode, data);

    }
}
