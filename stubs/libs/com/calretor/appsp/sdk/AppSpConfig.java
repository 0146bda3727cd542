// Stand-in for the maker's AppSp update SDK (com.calretor.appsp.sdk, private, not published): setting a version
// update callback starts a version check. The SDK asks the app's server (MyAppContent.BASEURL + "appsp/version",
// POST JSON) for the latest version record, compares it with the installed version (PackageManager versionCode,
// or versionName when the server gives no code) and hands the callback the reply with showUpdate/mustUpdate set;
// any failure goes to the callback's error(code, description). Results are delivered on the main thread.
// Written from the app's callers; called members only.
package com.calretor.appsp.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.calretor.appsp.sdk.model.AppSpModel;
import com.calretor.appsp.sdk.model.AppSpVersion;
import com.calretor.plus.crm.mybaseapp.MyAppContent;
import com.calretor.plus.crm.mybaseapp.MyBaseApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AppSpConfig {

    /** 版本检查接口，相对 MyAppContent.BASEURL */
    private static final String VERSION_PATH = "appsp/version";
    private static final String SUCCESS_CODE = "0000";
    private static final String ERROR_NETWORK = "-1";
    private static final String ERROR_PARSE = "-2";
    private static final String ERROR_LOCAL = "-3";

    private static AppSpConfig instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    private volatile IAppSpVersionUpdateCallback callback;

    private AppSpConfig() {
    }

    public static synchronized AppSpConfig getInstance() {
        if (instance == null) {
            instance = new AppSpConfig();
        }
        return instance;
    }

    /**
     * 设置回调并立即检查一次版本；之前设置的回调不再收到结果
     */
    public void setVersionUpdateCallback(IAppSpVersionUpdateCallback versionUpdateCallback) {
        callback = versionUpdateCallback;
        if (versionUpdateCallback != null) {
            checkVersion(versionUpdateCallback);
        }
    }

    private void checkVersion(final IAppSpVersionUpdateCallback cb) {
        final Context context = MyBaseApplication.getInstance();
        final String localVersionName;
        final long localVersionCode;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            localVersionName = info.versionName;
            localVersionCode = Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            deliverError(cb, ERROR_LOCAL, "读取本机版本失败: " + e.getMessage());
            return;
        }

        JsonObject body = new JsonObject();
        body.addProperty("platform", "Android");
        body.addProperty("packageName", context.getPackageName());
        body.addProperty("versionName", localVersionName);
        body.addProperty("versionCode", localVersionCode);
        Request request;
        try {
            request = new Request.Builder()
                    .url(MyAppContent.BASEURL + VERSION_PATH)
                    .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()))
                    .build();
        } catch (IllegalArgumentException e) {
            deliverError(cb, ERROR_NETWORK, "地址错误: " + MyAppContent.BASEURL + VERSION_PATH);
            return;
        }

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(cb, ERROR_NETWORK, "网络连接失败: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                AppSpModel<AppSpVersion> model;
                try {
                    ResponseBody responseBody = response.body();
                    if (!response.isSuccessful() || responseBody == null) {
                        deliverError(cb, String.valueOf(response.code()), "服务器错误: HTTP " + response.code());
                        return;
                    }
                    Type type = new TypeToken<AppSpModel<AppSpVersion>>() {
                    }.getType();
                    model = gson.fromJson(responseBody.string(), type);
                } catch (IOException | RuntimeException e) {
                    deliverError(cb, ERROR_PARSE, "版本信息解析失败: " + e.getMessage());
                    return;
                } finally {
                    response.close();
                }
                if (model == null) {
                    deliverError(cb, ERROR_PARSE, "版本信息为空");
                    return;
                }
                if (!SUCCESS_CODE.equals(model.getRepCode())) {
                    deliverError(cb, model.getRepCode(), model.getRepMsg());
                    return;
                }
                AppSpVersion version = model.getRepData();
                if (version != null) {
                    version.showUpdate = isNewer(version, localVersionName, localVersionCode);
                    version.mustUpdate = version.showUpdate && version.mustUpdate;
                }
                deliverUpdate(cb, model);
            }
        });
    }

    /**
     * 服务端给了版本号就比版本号，否则逐段比较版本名（"1.10.0" 比 "1.9.2" 新）
     */
    private static boolean isNewer(AppSpVersion version, String localName, long localCode) {
        if (version.getVersionCode() > 0 && localCode > 0) {
            return version.getVersionCode() > localCode;
        }
        return compareVersionName(version.getVersionName(), localName) > 0;
    }

    private static int compareVersionName(String a, String b) {
        if (a == null || a.trim().isEmpty()) {
            return 0; // 服务端没有版本名：不提示
        }
        String[] pa = a.trim().split("\\.");
        String[] pb = b == null ? new String[0] : b.trim().split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            long va = i < pa.length ? leadingNumber(pa[i]) : 0;
            long vb = i < pb.length ? leadingNumber(pb[i]) : 0;
            if (va != vb) {
                return va > vb ? 1 : -1;
            }
        }
        return 0;
    }

    private static long leadingNumber(String part) {
        long value = 0;
        for (int i = 0; i < part.length() && Character.isDigit(part.charAt(i)); i++) {
            value = value * 10 + (part.charAt(i) - '0');
        }
        return value;
    }

    private void deliverUpdate(final IAppSpVersionUpdateCallback cb, final AppSpModel<AppSpVersion> model) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (cb == callback) {
                    cb.update(model);
                }
            }
        });
    }

    private void deliverError(final IAppSpVersionUpdateCallback cb, final String code, final String description) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (cb == callback) {
                    cb.error(code, description);
                }
            }
        });
    }
}
