/*
 * Full-screen image viewer host. It reads an image path list, a start position and a file-list
 * flag from the launching intent and copies them into a new argument bundle for an
 * ImageBrowserFragment. It finishes when the extras are missing or the list is empty. It also
 * closes itself when a broadcast with the finish action arrives; the receiver is registered in
 * onCreate and unregistered in onDestroy.
 */
package com.calretor.plus.crm.mycustomutils.imagebrowser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.calretor.plus.crm.R;
import com.calretor.plus.summerchenlibrary.utils.ToastUtil;

import java.util.ArrayList;

public class ImageBrowserActivity extends FragmentActivity {
    public static final String IMAGE_URL = "imageUrl";
    public static final String POSITION = "position";
    public static final String IS_FILE_LIST = "isFileList";
    public static boolean NOCHANGE = false;
    private boolean isFileList;
    private ArrayList<String> mImageURLList;
    private int mPos;
    private FrameLayout activity_image_browser_container;
    /**
     * Any broadcast matching the filter closes this viewer, so another screen can dismiss it
     * without holding a reference to it.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_browser);// 获取布局
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);// 设置状态透明

        IntentFilter intentFilter = new IntentFilter("com.multiphoto.finish");
        // Registered before the extras are checked, so the early finish paths also depend on
        // onDestroy to unregister it.
        registerReceiver(broadcastReceiver, intentFilter);

        Bundle bundle = this.getIntent().getExtras();// 获取bundle
        if (bundle != null) {// 判断bundle是否为空
            mImageURLList = bundle.getStringArrayList(IMAGE_URL);// 取出图片地址
            isFileList = bundle.getBoolean(IS_FILE_LIST);
            mPos = bundle.getInt(POSITION);// 取出位置
            // getStringArrayList returns null when the key is absent, so callers must always
            // supply IMAGE_URL along with the extras.
            if (mImageURLList.size() != 0) {
                Bundle args = new Bundle();// 创建bundle对象存放position
                args.putInt(POSITION, mPos);// 存放位置
                args.putBoolean(IS_FILE_LIST, isFileList);
                args.putStringArrayList(IMAGE_URL, mImageURLList);
                ImageBrowserFragment imageBrowserFragment = new ImageBrowserFragment();// 创建图片浏览Fragment并设置bundle
                imageBrowserFragment.setArguments(args);
                getSupportFragmentManager().beginTransaction()// 获取Fragment事物
                        .add(R.id.activity_image_browser_container, imageBrowserFragment, "imagebrowser")// 将Fragment添加到根目录中
                        .show(imageBrowserFragment)// 显示Fragment
                        .commit();// 提交事物
            } else {
                ToastUtil.getShortToast(this, "未设置图片地址", 1000);
                finish();
            }
        } else {
            finish();// 关闭当前Activity
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replaces the stored intent so later getIntent calls see the new extras; the fragment
        // already added is not rebuilt here.
        setIntent(intent);
        super.onNewIntent(intent);
    }
}
