/*
 * Registers an update callback with the AppSp SDK configuration that either shows an update dialog
 * or reports that the app is up to date. Each check resets the static isActStop flag to false.
 * While isActStop is true, the callback drops its result, and updateVersion also declines to show
 * the dialog. The dialog appears only for a live activity.
 */
package com.calretor.plus.crm.mycustomutils;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calretor.appsp.sdk.AppSpConfig;
import com.calretor.appsp.sdk.IAppSpVersionUpdateCallback;
import com.calretor.appsp.sdk.model.AppSpModel;
import com.calretor.appsp.sdk.model.AppSpVersion;
import com.calretor.plus.crm.R;
import com.calretor.plus.crm.ui.mine.UpDateDialogFragment;

public class VersionUpdateUtil {
    public static boolean isActStop = false;

    /**
     * @param isManual 为true时，没有新版本也提示当前已是最新版本
     */
    public static void checkVersionInfo(AppCompatActivity context,boolean isManual) {
        isActStop = false;
        AppSpConfig.getInstance().setVersionUpdateCallback(new IAppSpVersionUpdateCallback() {
            @Override
            public void update(AppSpModel<AppSpVersion> appspModel) {
                if (isActStop) return;

                if (appspModel != null) {
                    updateVersion(context, appspModel.getRepData(),isManual);
                }
            }

            @Override
            public void error(String code, String description) {

            }
        });

    }

    public static void updateVersion(AppCompatActivity context, AppSpVersion repData,boolean isManual) {
        // The dialog is shown only when the server data sets showUpdate and the activity is not
        // destroyed.
        if (repData != null && repData.showUpdate) {
            if (context != null && !context.isDestroyed() && !isActStop) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("update", repData);
                UpDateDialogFragment updateDialog = new UpDateDialogFragment();
                updateDialog.setArguments(bundle);
                updateDialog.show(context.getSupportFragmentManager(), "update");
            }
        } else {
            // No toast appears for an automatic check. runOnUiThread creates the toast on the UI
            // thread, whatever thread calls this method.
            if (context != null && isManual) {
                context.runOnUiThread(() -> Toast.makeText(context, R.string.current_the_latestversion, Toast.LENGTH_SHORT).show());
            }
        }
    }
}
