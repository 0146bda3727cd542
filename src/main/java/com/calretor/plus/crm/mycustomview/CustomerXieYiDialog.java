/*
 * Shows a centered two-button dialog whose WebView loads the agreement page under
 * MyAppContent.BASEWEBURL. showSelectDialog inflates the layout and calls initWebView before the
 * dialog is shown. initWebView reads the stored user info and, each time a page finishes loading,
 * passes it as JSON to the page's getFilterUserFromNative function. Page starts whose URL begins
 * with the custom prefix are intercepted: "jumpLogin" shows a re-login toast, and any other suffix
 * is loaded relative to the base web URL. OK dismisses the dialog and then notifies the MyOnClick
 * listener if one is set; cancel only dismisses.
 */
package com.calretor.plus.crm.mycustomview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.UserBean;
import com.calretor.plus.crm.mybaseapp.MyAppContent;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.ToastUtil;
import com.calretor.plus.summerchenlibrary.utils.WebViewUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingDialog1;
import com.google.gson.Gson;

/**
 * 自定义弹出框
 */
public class CustomerXieYiDialog {
    private TextView tv_cancle, tv_ok;
    private MyOnClick myOnClick;

    /**
     * Any page start whose URL begins with this prefix is caught in onPageStarted. endfix is
     * overwritten there with the rest of that URL.
     */
    private String prefix = "ajpcrm://anji.plus.com/";
    private String endfix = "AAA";
    private WebView webView;
    private UserBean userBean;
    private LoadingDialog1 loadingDialog;

    public void setMyOnClick(MyOnClick myOnClick) {
        this.myOnClick = myOnClick;
    }

    public void showSelectDialog(final Context context, String title, final String showText, String leftText, String rightText) {
        View view = View.inflate(context, R.layout.dialogxieyicustom, null);
        tv_ok = view.findViewById(R.id.tv_ok);
        tv_cancle = view.findViewById(R.id.tv_dismiss);
        webView = view.findViewById(R.id.webView);
        tv_ok.setText(rightText);
        // The WebView is set up and starts loading before the Dialog exists, so the page can load
        // while the window is being prepared.
        initWebView(context);

        tv_cancle.setText(leftText);
        //可以自定义属性
        final Dialog dialog = new Dialog(context, R.style.MycustomDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        lp.x = 0;
        lp.y = 0;
        window.setAttributes(lp);
        // An empty BitmapDrawable replaces the window background, so only the inflated layout's
        // own drawing shows.
        window.setBackgroundDrawable(new BitmapDrawable());
        dialog.show();//显示弹框
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //这里是取消按钮的监听
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //这里是确定按钮的监听
                if (myOnClick != null) {
                    myOnClick.myonclick();
                }
            }
        });
    }

    private void initWebView(Context context) {
        String url = MyAppContent.BASEWEBURL + "agreement";
        userBean = SharedPreferencesUtil.getInstance(context).getObject("USERINFO", UserBean.class);
        WebViewUtil.initWeb(webView);
        loadingDialog = new LoadingDialog1();
        loadingDialog.initDialog(context);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {    //页面加载完成
                super.onPageFinished(view, url);
                loadingDialog.stopDialog();
                // The user bean is serialized straight into the JavaScript call as an object
                // literal. If userBean is null, Gson writes the argument as null.
                webView.loadUrl("javascript:getFilterUserFromNative(" + new Gson().toJson(userBean) + ")");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {    //页面开始加载
                if (url.startsWith(prefix)) {
                    webView.stopLoading();
                    endfix = url.replace(prefix, "");
                    if (endfix.equals("jumpLogin")) {
                        ToastUtil.getGravityToast(context, "token过期请重新登录");
                    } else {
                        String cd = MyAppContent.BASEWEBURL + endfix;
                        webView.loadUrl(cd);
                    }
                }
                super.onPageStarted(view, url, favicon);
                // This runs for intercepted URLs too, so the loading dialog starts on every page
                // start and is stopped only by the next onPageFinished.
                loadingDialog.startDialog();
            }
        });
        // The client is attached before this first load, so the initial agreement page already
        // goes through both callbacks.
        webView.loadUrl(url);
    }

    public interface MyOnClick {
        void myonclick();
    }
}
