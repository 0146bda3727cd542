/*
 * Process-wide wrapper over one private preferences file. Strings, booleans and longs are stored
 * directly, and other objects are stored as Gson JSON strings. getInstance hands out one shared
 * object bound to the application context and replaces it when that context changes. Writes use
 * apply, so values change in memory at once and reach disk in the background.
 */
package com.calretor.plus.summerchenlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * 说明：App配置信息的存取(token、用户信息、引导标记等)，对象以json字符串保存
 */
public class SharedPreferencesUtil {
    //配置文件名
    private static final String FILE_NAME = "crm_config";

    /**
     * Shared by every caller; it is read and replaced only inside the synchronized getInstance.
     */
    private static SharedPreferencesUtil instance;

    /**
     * Kept so getInstance can detect a changed application context.
     */
    private final Context appContext;
    private final SharedPreferences sp;
    private final Gson gson = new Gson();

    private SharedPreferencesUtil(Context context) {
        appContext = context;
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 获取实例，所有界面共用同一个配置文件
     *
     * @param context 任意context，内部只持有ApplicationContext
     */
    public static synchronized SharedPreferencesUtil getInstance(Context context) {
        // Falls back to the given context when getApplicationContext returns null.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // 应用重新创建(如测试中的新Application)时重新打开配置文件
        if (instance == null || instance.appContext != app) {
            instance = new SharedPreferencesUtil(app);
        }
        return instance;
    }

    /**
     * 保存字符串
     */
    public void putKVP(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * 保存布尔值
     */
    public void putKVP(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * 保存long值(如某天不再提醒的时间戳)
     */
    public void putKVP(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    /**
     * A key written through another putKVP overload makes SharedPreferences throw
     * ClassCastException here, because it checks the stored type.
     */
    public String getValueByKeyString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean getValueByKeyBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public long getValueByKeyLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    /**
     * 保存对象，转为json字符串；传null则清除该key
     */
    public void putObject(String key, Object object) {
        // A null object removes the key, so a later getObject returns null.
        if (object == null) {
            sp.edit().remove(key).apply();
        } else {
            sp.edit().putString(key, gson.toJson(object)).apply();
        }
    }

    /**
     * 读取对象，没有保存或解析失败时返回null
     */
    public <T> T getObject(String key, Class<T> clazz) {
        // A missing key and a stored empty string both lead to null.
        String json = sp.getString(key, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // JsonSyntaxException is logged and turned into null. Other runtime exceptions
            // propagate to the caller.
            return gson.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            LogUtil.e("SharedPreferencesUtil", "解析" + key + "失败：" + e.getMessage());
            return null;
        }
    }
}
