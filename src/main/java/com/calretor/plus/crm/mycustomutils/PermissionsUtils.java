/*
 * Routes a runtime permission answer, forwarded from an activity, to one kept IPermissionsResult
 * held by a lazily created, double-checked singleton. Answers for other request codes, or answers
 * arriving while no callback is held, are ignored.
 */
package com.calretor.plus.crm.mycustomutils;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * 运行时权限申请
 * The activity forwards its onRequestPermissionsResult here, which routes the answer to the kept callback.
 */
public class PermissionsUtils {
    private static volatile PermissionsUtils permissionsUtils;
    private final int mRequestCode = 100;//权限请求码
    private IPermissionsResult mPermissionsResult;

    private PermissionsUtils() {
    }

    public static PermissionsUtils getInstance() {
        if (permissionsUtils == null) {
            synchronized (PermissionsUtils.class) {
                if (permissionsUtils == null) {
                    permissionsUtils = new PermissionsUtils();
                }
            }
        }
        return permissionsUtils;
    }

    /**
     * 由Activity的onRequestPermissionsResult转发过来
     */
    public void onRequestPermissionsResult(Activity context, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != mRequestCode || mPermissionsResult == null) {
            return;
        }
        // A single denied entry makes the whole request a failure: results {GRANTED, DENIED} call
        // forbitPermissons. An empty grantResults array has no denied entry and so calls
        // passPermissons.
        boolean hasPermissionDismiss = false;//有权限没有通过
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                hasPermissionDismiss = true;
                break;
            }
        }
        if (hasPermissionDismiss) {
            mPermissionsResult.forbitPermissons();
        } else {
            mPermissionsResult.passPermissons();
        }
    }

    public interface IPermissionsResult {
        void passPermissons();

        void forbitPermissons();
    }
}
