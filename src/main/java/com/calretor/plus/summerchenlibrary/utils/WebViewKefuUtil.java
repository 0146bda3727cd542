/*
 * Configures a WebView for a customer-service page and connects the page's file inputs to a system
 * picker started with startActivityForResult. startFileChooser stores the page's callback and
 * launches the Intent from createChooserIntent. The hosting Activity must forward onActivityResult
 * to activityResult, which converts the result with parseResult and hands it once to the stored
 * callback. Subclasses override the Chrome client, the Intent and the result parsing.
 */
package com.calretor.plus.summerchenlibrary.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 在线客服webview：页面设置，并支持网页选择图片/文件上传
 * 选择结果需在activity的onActivityResult中转给activityResult
 */
public class WebViewKefuUtil {
    //网页选择文件的请求码
    public static final int FILE_CHOOSER_REQUEST = 0x1101;

    /**
     * Used to launch the picker and show toasts; subclasses also use it for the content resolver.
     */
    protected Activity activity;
    //网页等待的文件选择回调
    private ValueCallback<Uri[]> filePathCallback;

    public WebViewKefuUtil(Activity activity) {
        this.activity = activity;
    }

    public void initKefuWeb(WebView webView) {
        // The Chrome client set inside initWeb is replaced on the next lines by the one from
        // createChromeClient.
        WebViewUtil.initWeb(webView);
        webView.getSettings().setAllowContentAccess(true);
        webView.setWebChromeClient(createChromeClient());
    }

    protected WebChromeClient createChromeClient() {
        return new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
                return startFileChooser(callback, params);
            }
        };
    }

    /**
     * 打开系统文件选择，同一时间只保留一个等待中的回调
     */
    protected boolean startFileChooser(ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        if (filePathCallback != null) {
            // A callback still pending receives null first, so the earlier input is not left
            // waiting.
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = callback;
        Intent intent = createChooserIntent(params);
        try {
            activity.startActivityForResult(intent, FILE_CHOOSER_REQUEST);
            // Returning true tells the WebView the callback will be answered later through
            // activityResult.
            return true;
        } catch (ActivityNotFoundException e) {
            // When no app handles the Intent, the callback is cleared and false is returned.
            filePathCallback = null;
            ToastUtil.getToast(activity, "没有可用的文件选择程序");
            return false;
        }
    }

    /**
     * 选择文件的intent，默认按网页要求的类型从相册/文件中选择
     */
    protected Intent createChooserIntent(WebChromeClient.FileChooserParams params) {
        if (params != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, params.createIntent follows the accept types the page asked
            // for.
            return params.createIntent();
        }
        // Older versions fall back to picking openable images only.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        return intent;
    }

    /**
     * 选择结果，取消时返回null
     */
    protected Uri[] parseResult(int resultCode, Intent data) {
        // A cancelled or empty result gives null, which the WebView takes as no file chosen.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return WebChromeClient.FileChooserParams.parseResult(resultCode, data);
        }
        // Before Lollipop only the single data URI is passed on.
        return data.getData() == null ? null : new Uri[]{data.getData()};
    }

    /**
     * 在activity的onActivityResult中调用，把选择结果交给网页
     */
    public void activityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, and results with no pending callback, are ignored.
        if (requestCode != FILE_CHOOSER_REQUEST || filePathCallback == null) {
            return;
        }
        filePathCallback.onReceiveValue(parseResult(resultCode, data));
        // Cleared after delivery so each callback receives exactly one value.
        filePathCallback = null;
    }
}
