/*
 * Applies shared WebView settings: JavaScript, DOM storage and database, a wide viewport fitted to
 * the screen, no zoom, UTF-8 default text and file access, with geolocation enabled. It installs a
 * Chrome client that allows location only for the site first loaded. isOpenedSite is the origin
 * rule that WebViewDajiaqianUtil also uses.
 */
package com.calretor.plus.summerchenlibrary.utils;

import android.net.Uri;
import android.os.Build;
import android.webkit.GeolocationPermissions;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 通用webview设置：js、本地存储、自适应屏幕、定位(只给应用打开的站点)
 */
public class WebViewUtil {

    public static void initWeb(final WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        //自适应屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //定位(地图页)
        settings.setGeolocationEnabled(true);
        settings.setAllowFileAccess(true);
        // On Lollipop and later, https pages never load http subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //https页面中不加载http资源
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Location is allowed only for the opened site, and the decision is not
                // remembered.
                callback.invoke(origin, isOpenedSite(webView, origin), false);
            }
        });
    }

    /**
     * 网页申请定位、摄像头等权限时，只授予应用在这个webview里打开的首个页面所在的站点
     */
    public static boolean isOpenedSite(WebView webView, String origin) {
        // Takes a snapshot of history; index 0 is the oldest entry still kept.
        WebBackForwardList history = webView.copyBackForwardList();
        // A null origin, or a WebView with nothing loaded yet, is denied.
        if (origin == null || history.getSize() == 0) {
            return false;
        }
        Uri opened = Uri.parse(history.getItemAtIndex(0).getUrl());
        Uri asking = Uri.parse(origin);
        // Scheme and host compare case-insensitively and port exactly. Uri.getPort returns -1 when
        // no port is written, so an origin with an explicit :443 does not match one without a
        // port.
        return opened.getScheme() != null && opened.getScheme().equalsIgnoreCase(asking.getScheme())
                && opened.getHost() != null && opened.getHost().equalsIgnoreCase(asking.getHost())
                && opened.getPort() == asking.getPort();
    }
}
