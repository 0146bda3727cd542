/*
 * Extends the customer-service WebView helper for signing pages that need the camera. Its Chrome
 * client grants camera, microphone and location requests only to the site of the first page
 * loaded, and file inputs that ask for capture open the camera directly. For a photo it first
 * inserts an empty MediaStore image row as the output target, then hands that URI to the page, or
 * deletes it if the capture is cancelled. Video capture and ordinary file picks go through the
 * base class result parsing.
 */
package com.calretor.plus.summerchenlibrary.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 大家签(电子签章)webview：实名认证/签署页面需要拍照、录像(人脸识别)和摄像头权限
 * 进入前已申请相机、录音、存储和定位权限，这里授予应用打开的签署页面所在站点
 */
public class WebViewDajiaqianUtil extends WebViewKefuUtil {
    //拍照时图片的保存位置
    private Uri cameraUri;
    /**
     * Read by the permission callbacks in createChromeClient to check each requesting origin
     * against this WebView's history.
     */
    private WebView webView;

    public WebViewDajiaqianUtil(Activity activity) {
        super(activity);
    }

    @Override
    public void initKefuWeb(WebView webView) {
        // Assigned before super.initKefuWeb installs the client built by createChromeClient.
        this.webView = webView;
        super.initKefuWeb(webView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            //人脸识别视频自动播放
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
    }

    @Override
    protected WebChromeClient createChromeClient() {
        // This client replaces the one set by WebViewUtil.initWeb, so the geolocation rule is
        // repeated here next to file choosing.
        return new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
                return startFileChooser(callback, params);
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                //网页使用摄像头/麦克风
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // An origin that differs from the first history entry in scheme, host or port
                    // is denied.
                    if (WebViewUtil.isOpenedSite(webView, request.getOrigin().toString())) {
                        request.grant(request.getResources());
                    } else {
                        request.deny();
                    }
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, android.webkit.GeolocationPermissions.Callback callback) {
                // The last argument is false, so the decision is not kept and each prompt is
                // checked again.
                callback.invoke(origin, WebViewUtil.isOpenedSite(webView, origin), false);
            }
        };
    }

    /**
     * 网页要求直接拍摄时打开相机(图片或视频)，否则按类型选择文件
     */
    @Override
    protected Intent createChooserIntent(WebChromeClient.FileChooserParams params) {
        // Reset so that a URI left from an earlier capture is not returned for a normal file pick.
        cameraUri = null;
        if (params != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && params.isCaptureEnabled()) {
            if (acceptsVideo(params.getAcceptTypes())) {
                return new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            }
            // The row is inserted before launching so the camera has a target. If insert returns
            // null, the intent goes out without EXTRA_OUTPUT.
            cameraUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (cameraUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            }
            return intent;
        }
        return super.createChooserIntent(params);
    }

    @Override
    protected Uri[] parseResult(int resultCode, Intent data) {
        // A non-null cameraUri means the last chooser was a photo capture. The result Intent is
        // ignored and the prepared URI is returned.
        if (cameraUri != null) {
            Uri uri = cameraUri;
            cameraUri = null;
            if (resultCode != Activity.RESULT_OK) {
                // On a cancelled capture, the empty row is deleted and the page receives null.
                activity.getContentResolver().delete(uri, null, null);
                return null;
            }
            return new Uri[]{uri};
        }
        return super.parseResult(resultCode, data);
    }

    private boolean acceptsVideo(String[] acceptTypes) {
        if (acceptTypes == null) return false;
        for (String type : acceptTypes) {
            if (type != null && type.startsWith("video")) {
                return true;
            }
        }
        return false;
    }
}
