/*
 * Opens the multi-image selector for a result under REQUEST_IMAGE, but only once camera and
 * external-storage write permissions are granted. If either permission is missing, it first shows
 * an explanatory dialog. Confirming requests both permissions through PermissionX and launches the
 * selector only when all are granted; otherwise a toast tells the user to enable them in settings.
 * Cancelling the dialog does nothing. The calling activity receives the selection in
 * onActivityResult under REQUEST_IMAGE.
 */
package com.calretor.plus.crm.mycustomutils.imageupload;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.calretor.plus.crm.mycustomview.CustomerNotificationSetDialog;
import com.calretor.plus.summerchenlibrary.utils.LogUtil;
import com.permissionx.guolindev.PermissionX;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class ImageSelect {
    /**
     * Request code the calling activity matches in onActivityResult to recognise the selector's
     * result.
     */
    public static final int REQUEST_IMAGE = 0x1001;        // 跳转到图片选择界面
    public static final String SAVE_PATH = Environment.getExternalStorageDirectory() + "/crm/";

    /**
     * 启动图片选择，未授予相机、存储权限时先弹窗申请
     */
    public static void selectImages(Context mContext, String MAXSIZE) {
        // Both permissions must already be granted to skip the dialog; one alone is not enough.
        if (PermissionX.isGranted(mContext, Manifest.permission.CAMERA) && PermissionX.isGranted(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            try {
                Intent intent = new Intent(mContext,
                        MultiImageSelectorActivity.class);
                intent.putExtra("show_camera",
                        true);
                intent.putExtra(
                        "max_select_count",
                        MAXSIZE);
                intent.putExtra(
                        "select_count_mode",
                        0);
                ((Activity) mContext).startActivityForResult(intent, REQUEST_IMAGE);
            } catch (Exception e) {
                // Launch failures, such as mContext not being an Activity, are only logged.
                LogUtil.i("ImageSelect", "Please turn on camera permission");
            }
        } else {
            CustomerNotificationSetDialog csd = new CustomerNotificationSetDialog("申请相机、存储权限用于需要图片上传，实现头像更换、签收、意见反馈等", "确认", "取消");
            csd.showSelectDialog(mContext);
            csd.setMyOnClick(new CustomerNotificationSetDialog.MyOnClick() {
                @Override
                public void myOnClick() {
                    // This cast needs mContext to be a FragmentActivity, and it sits outside any
                    // try, so another context type throws here.
                    PermissionX.init((FragmentActivity) mContext).permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
                        if (allGranted) {
                            try {
                                Intent intent = new Intent(mContext,
                                        MultiImageSelectorActivity.class);
                                intent.putExtra("show_camera",
                                        true);
                                intent.putExtra(
                                        "max_select_count",
                                        MAXSIZE);
                                intent.putExtra(
                                        "select_count_mode",
                                        0);
                                ((Activity) mContext).startActivityForResult(intent, REQUEST_IMAGE);
                            } catch (Exception e) {
                                LogUtil.i("ImageSelect", "Please turn on camera permission");
                            }
                        } else {
                            // Shown when at least one of the two permissions was denied.
                            Toast.makeText(mContext, "请到手机设置中打开应用的相机、存储权限", Toast.LENGTH_LONG).show();
                        }
                    });
                }

                @Override
                public void myCancel() {

                }
            });
        }
    }


}
