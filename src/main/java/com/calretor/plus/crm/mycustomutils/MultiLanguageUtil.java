/*
 * Sets and reads the app's UI language on Android. setAppConfiguration reads a saved language tag
 * from shared preferences under "LANGUAGETYPE", falls back to the system's first preferred
 * language when none is stored, and passes the result to setLanguageType. setLanguageType writes a
 * Locale into the context's resource Configuration, and getAppLanguageType later reads that
 * configuration back through getAppPreferredLocale. The single lazily created instance holds no
 * state of its own.
 */
package com.calretor.plus.crm.mycustomutils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;

import java.util.Locale;

public class MultiLanguageUtil {

    private static final String TAG = "MultiLanguageUtil";
    /**
     * Volatile so that, with the double-checked locking in getInstance, another thread never sees
     * a partly constructed instance.
     */
    private static volatile MultiLanguageUtil instance;
    private static final String[] language = {
            "zh",
            "en"
    };
    /**
     * Taken from the array, so the "zh" and "en" case labels in setLanguageType must stay equal to
     * these entries.
     */
    public static final String CHINESE = language[0];
    public static final String ENGLISH = language[1];

    private MultiLanguageUtil() {

    }

    //单例
    public static MultiLanguageUtil getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both passed the outer check from creating two instances.
        if (instance == null) {
            synchronized (MultiLanguageUtil.class) {
                if (instance == null) {
                    instance = new MultiLanguageUtil();
                }
            }
        }

        return instance;
    }

    //切换app的语言类型
    public void setLanguageType(Context context, String languageTag) {
        Locale myLocale;
        // A null tag would throw here. Both callers in this class pass a non-null value: the
        // system language or a non-empty stored string.
        switch (languageTag) {
            case "zh":
                myLocale = new Locale(CHINESE);
                break;

            case "en":
                myLocale = new Locale(ENGLISH);
                break;

            default:
                // The whole tag becomes the language part and no region is parsed, so "fr" gives a
                // French locale.
                myLocale = new Locale(languageTag);
                break;
        }

        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration conf = resources.getConfiguration();
        // The change applies to the Resources of the given context, which is the same
        // configuration that getAppPreferredLocale reads back.
        conf.locale = myLocale;
        resources.updateConfiguration(conf, dm);

    }

    //获取app内部语言
    public String getAppLanguageType(Context context) {
        Locale currentLocale = getAppPreferredLocale(context);
        // Only the language part is compared, so "en_GB" yields "en-us" and "fr_FR" yields "fr".
        if (CHINESE.equals(currentLocale.getLanguage())) {
            return "zh-cn";
        } else if (ENGLISH.equals(currentLocale.getLanguage())) {
            return "en-us";

        } else {
            return currentLocale.getLanguage();
        }
    }

    //获取系统语言
    public String getSySLanguageType() {
        Locale currentLocale = getSysPreferredLocale();
        return currentLocale.getLanguage();
    }

    //按保存的语言类型设置app语言，未保存时使用系统语言
    public void setAppConfiguration(Context context) {
        if (context == null) {
            return;
        }
        // The empty default means a missing key and a stored empty string both lead to the system
        // language.
        String settingLanguageTag = SharedPreferencesUtil.getInstance(context).getValueByKeyString("LANGUAGETYPE", "");
        if (StringUtil.isEmpty(settingLanguageTag)) {
            //app语言类型为空，取设备语言
            setLanguageType(context, getSySLanguageType());
        } else {
            setLanguageType(context, settingLanguageTag);
        }
    }

    /**
     * 获取app内部设置的语言地址或者系统语言地址（获取app首选语言）
     *
     * @param context
     * @return
     */
    public Locale getAppPreferredLocale(Context context) {
        Locale peferentLocale;
        // Before API 24 a configuration holds a single locale; from API 24 on, the first entry of
        // the locale list is the preferred one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            peferentLocale = context.getResources().getConfiguration().locale;
        } else {
            peferentLocale = context.getResources().getConfiguration().getLocales().get(0);
        }

        return peferentLocale;
    }

    /**
     * @return Locale 获取系统首选语言
     */
    public Locale getSysPreferredLocale() {
        Locale peferentLocale;
        // Same API 24 split as getAppPreferredLocale, but this reads the process default rather
        // than the app's resources.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            peferentLocale = Locale.getDefault();
        } else {
            peferentLocale = LocaleList.getDefault().get(0);
        }

        return peferentLocale;
    }
}
