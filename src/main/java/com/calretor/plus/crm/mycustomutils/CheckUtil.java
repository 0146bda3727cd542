/*
 * Static checks for empty input, positive numbers, whether shared storage is mounted, and whether
 * write-storage permission is granted. Each returns a plain boolean and keeps no state.
 */
package com.calretor.plus.crm.mycustomutils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.widget.TextView;

import androidx.core.content.PermissionChecker;

/**
 * Description: 校验工具类
 */
public class CheckUtil {

    /**
     * 判断control是否为空
     * @param control
     * @return true为空，false不为空
     */
    public static boolean isNull(TextView control) {
        // Reads the view's current text and applies the String rules below, so empty text or the
        // literal text "null" counts as empty.
        String str = control.getText().toString();
        return isNull(str);
    }

    /**
     * 判断str是否为空
     * @param str
     * @return true为空，false不为空
     */
    public static boolean isNull(String str) {
        // Besides null and the empty string, the four-letter text "null" also returns true, which
        // covers values that were turned into strings from null.
        if(str == null || "".equals(str) || "null".equals(str)){
            return true;
        }
        else{
            return false;
        }
    }

    /**
     * 判断dou是否大于0
     * @param dou
     * @return true大于0，false不大于0
     */
    public static boolean isNull(double dou) {
        // Returns true only when dou is strictly greater than zero, so 0, negative values and NaN
        // all give false.
        if(dou > 0){
            return true;
        }
        else{
            return false;
        }
    }

    /**
     * 方法描述：判断是否有外部存储设备sdcard
     * @return true | false
     */
    public static boolean isExistSDcard() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        } else
            return false;
    }

    public static boolean checkSDCardPower(Context context) {
        // Checks WRITE_EXTERNAL_STORAGE for either the calling process or this app; only
        // PERMISSION_GRANTED gives true.
        if (PermissionChecker.checkCallingOrSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }
}
