/*
 * Shows an app-update dialog and downloads and installs the new APK. The version record arrives in
 * the fragment arguments and is read by initView from onViewCreated, which runs before onStart, so
 * onStart can then choose the download file once per fragment. The confirm button asks for storage
 * permission through PermissionX and then calls loadApk, which either installs an existing file or
 * starts a fresh DownloadTask. The task streams the URL into the chosen file, reports progress to
 * the bar and label, and hands the file to installApk on success. Dismissing the dialog cancels
 * any running task.
 */
package com.calretor.plus.crm.ui.mine;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calretor.appsp.sdk.model.AppSpVersion;
import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mybaseapp.MyBaseApplication;
import com.calretor.plus.crm.mycustomutils.CheckUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.ToastUtil;
import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;

public class UpDateDialogFragment extends DialogFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView content;
    @BindView(R.id.tv_cancle)
    TextView btnCancel;
    @BindView(R.id.tv_ok)
    TextView btnConfirm;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 1;
    /**
     * Set in initView from the "update" argument; onStart skips file setup while it is null.
     */
    private AppSpVersion versionInfoBean;
    /**
     * Pattern "##.0" always keeps one decimal, so a ratio of 0.5 times 100 shows as "50.0".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("##.0");//格式化进度显示

    /**
     * Download target chosen in onStart; DownloadTask, onPostExecute and loadApk all read it, so
     * it must be set before any download starts.
     */
    private File file;
    /**
     * Built once in onStart; the private-storage branch of DownloadTask opens its stream by this
     * name rather than through file.
     */
    private String fileName;
    /**
     * Set to true by onProgressUpdate and back to false by onPostExecute; while true, a confirm
     * click returns before asking for permission.
     */
    private boolean isLoading = false;
    /**
     * Keeps onStart's setup to a single run, so a later restart keeps the same file and fileName.
     */
    private boolean isShowPer;
    /**
     * True when no external storage was found, which makes DownloadTask write through
     * openFileOutput.
     */
    private boolean isInteriorSdCardPrivate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The task runs on a background thread and keeps writing into the file after the dialog is
        // gone unless it is cancelled here.
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.layout_dialog_update, container, false);

        return dialogView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before initView, because initView writes to the bound views.
        ButterKnife.bind(this, view);

        initView();

        if (getDialog() == null) {
            return;
        }
        // Taps outside the dialog and the cancelable flag are both turned off, so closing the
        // dialog goes through the cancel button.
        getDialog().setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        //判断后退键
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        // The key listener only dismisses on key-up while the fragment is still
                        // cancelable; returning false passes the key on to the dialog's default
                        // handling.
                        if (event.getAction() == KeyEvent.ACTION_UP
                                && UpDateDialogFragment.this.isCancelable()) {
                            UpDateDialogFragment.this.dismiss();
                        }
                        return false;
                    default:
                        return false;
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        if (!isShowPer && versionInfoBean != null) {
            isShowPer = true;
            // Reapplies the window's current width and height as its layout size.
            getDialog().getWindow().setLayout(getDialog().getWindow().getAttributes().width, getDialog().getWindow().getAttributes().height);

            //文件名
            fileName = "com.calretor.plus.crm_" + System.currentTimeMillis() + ".apk";

            //如果有外存且有权限,先到公共目录去下载
            if (CheckUtil.isExistSDcard() && CheckUtil.checkSDCardPower(getActivity())) {
                file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
            }
            //有外存存在，在应用外部目录下下载
            else if (CheckUtil.isExistSDcard()) {
                file = new File(MyBaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
            } else {
                //内置存储的应用私有目录
                isInteriorSdCardPrivate = true;
                // openFileOutput in DownloadTask writes to the application's files directory under
                // fileName, which is the same place this File points to, so existence checks later
                // see the downloaded file.
                file = new File(getActivity().getFilesDir(), fileName);
            }
            //删除同名旧文件
            if (file.exists()) {
                // A leftover file at this path would be installed by loadApk without any download.
                file.delete();
            }

        }
    }

    private void initView() {
        GradientDrawable gradientAlllayout = new GradientDrawable();
        gradientAlllayout.setColor(Color.WHITE);//背景颜色
        // Converts 4dp to pixels, rounding to nearest; at density 2.0, 4 × 2.0 + 0.5 = 8.5, which
        // truncates to 8.
        int px = (int) (4 * getResources().getDisplayMetrics().density + 0.5f);
        gradientAlllayout.setCornerRadius(px);//圆角

        // Throws if the fragment was created without arguments or without the "update" entry.
        versionInfoBean = (AppSpVersion) getArguments().getSerializable("update");
        //记录url
        btnConfirm.setTag(versionInfoBean.getDownloadUrl());

        String legendDesc = versionInfoBean.getUpdateLog();
        if (!StringUtil.isEmpty(legendDesc)) {

            //转换换行符
            legendDesc = legendDesc.replace("==", "\n");
            //放大开头的文字
            SpannableString wenItem = new SpannableString(legendDesc);
            // Spans the first five characters, or the whole text when it is shorter, at 1.2 times
            // the normal size.
            wenItem.setSpan(new RelativeSizeSpan(1.2f), 0, Math.min(5, legendDesc.length()), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            content.setText(legendDesc);
        }
        // A forced update turns the cancel button into a quit button; onClick reads the same flag.
        if (versionInfoBean.mustUpdate) {
            btnCancel.setText(R.string.Quit);
        } else {
            btnCancel.setText(R.string.cancle);
        }
    }

    @OnClick({R.id.tv_cancle, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                if (versionInfoBean.mustUpdate) {
                    // The toast is shown right away, and the application is shut down 800 ms later
                    // so the message can appear first.
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MyBaseApplication.getInstance().destory();
                        }
                    }, 800);
                    ToastUtil.getToast(MyBaseApplication.getInstance(), getResources().getString(R.string.needUpdate));
                } else {
                    dismiss();
                }

                break;
            case R.id.tv_ok:
                // The progress bar becomes visible even when one of the checks below returns
                // early.
                progress.setVisibility(View.VISIBLE);
                if (versionInfoBean == null) return;
                if (StringUtil.isEmpty(versionInfoBean.getDownloadUrl())) return;

                String url = versionInfoBean.getDownloadUrl();
                if (isLoading) {
                    return;
                }

                // A permission that is refused only shows a toast; loadApk runs only once every
                // requested permission is granted.
                PermissionX.init(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        loadApk(url);
                    } else {
                        ToastUtil.getToast(getContext(),"请先同意存储权限");
                    }
                });
                break;
        }
    }


    /**
     * Held so onDismiss can cancel it and loadApk can tell whether a download is still running.
     */
    AsyncTask<String, Float, Boolean> downloadTask;

    //任务只能执行一次，每次下载新建
    private class DownloadTask extends AsyncTask<String, Float, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {
            try {
                URL httpUrl = new URL(params[0]);
                // Any IOException from opening, reading or writing ends the task with false, and
                // onPostExecute then deletes the partial file.
                HttpURLConnection conn = (HttpURLConnection) httpUrl.openConnection();
                InputStream inputStream = conn.getInputStream();

                byte[] bs = new byte[1024];//每次读1KB
                int len;
                FileOutputStream os;
                if (isInteriorSdCardPrivate) {
                    // From Android N onward the file is private, and the installer gets read
                    // access through the FileProvider URI in installApk; older versions open the
                    // file world-readable.
                    int mode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                            ? Context.MODE_PRIVATE
                            : Context.MODE_WORLD_READABLE;
                    os = MyBaseApplication.getInstance().openFileOutput(fileName, mode);

                } else {
                    os = new FileOutputStream(file);
                }

                int total = 0;
                while ((len = inputStream.read(bs)) != -1) {
                    os.write(bs, 0, len);
                    total += len;
                    // The fraction of the Content-Length received so far; for example, 512000 of
                    // 1024000 bytes gives 0.5.
                    float p = total * (1.0f) / conn.getContentLength();
                    publishProgress(p);
                }
                os.close();
                inputStream.close();

            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            // Success is judged only by whether the file exists, not by how many bytes arrived.
            if (file.exists() && file.isFile()) return true;
            else return false;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            isLoading = false;
            if (aBoolean) {
                // Runs on the main thread, so the install activity can be started directly.
                installApk(file);
            } else {
                //删除下载了一半的文件，重试时不会安装它
                file.delete();
                Toast.makeText(MyBaseApplication.getInstance(), "下载失败", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onProgressUpdate(Float... values) {
            isLoading = true;
            // Converts the ratio to the bar's percent, for example 0.5 becomes 50.
            progress.setProgress((int) (values[0] * 100));
            tvProgress.setText(decimalFormat.format(values[0] * 100)+"%");
        }
    }

    /**
     * Opens the system package installer for the file, using a content URI on Android N and later
     * and a file URI on older versions.
     */
    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            // The authority string has to match the FileProvider declared for the application,
            // otherwise getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(MyBaseApplication.getInstance(), "com.calretor.plus.crm.fileprovider", file);

            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        startActivity(intent);

    }

    /**
     * Installs a file that is already there, ignores the call while a download is running, and
     * otherwise starts a new task, because an AsyncTask can only be executed once.
     */
    public void loadApk(String loadurl) {
        // file stays null until onStart has run with a version record.
        if (file == null) return;

        if (file.exists() && file.isFile()) {
            installApk(file);
            return;
        }
        if (downloadTask != null && downloadTask.getStatus() != AsyncTask.Status.FINISHED) return;
        downloadTask = new DownloadTask();
        downloadTask.execute(loadurl);
    }

    /**
     * 动态权限申请结果
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Replaces file with either the public Downloads directory or the app's external Downloads
        // directory, depending on whether the first permission was granted.
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) {
            if (grantResults != null && grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
                } else {
                    file = new File(MyBaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);

                }
            } else {

                file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
                if (file == null) {

                    file = new File(MyBaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
                }
            }
        }
    }
}
