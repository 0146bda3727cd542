/*
 * Turns a local image path into a one-element list holding the path of a new JPEG. The image is
 * decoded scaled to the screen size, resized to 750 pixels wide, passed to a library compression
 * helper with the given degreesSum value, rotated by its stored orientation and written to the
 * app's external files directory. The overloads default degreesSum to 0 and the watermark flag to
 * false. A null result means decoding or writing failed.
 */
package com.calretor.plus.crm.mycustomutils.imageupload;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.calretor.plus.summerchenlibrary.utils.BitmapUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * 描述：此类用于压缩本地图片
 * 特别注意：
 * 存在一些手机拍照返回的图片被旋转了,比如手机竖屏拍摄,返回图片就被旋转了,所以有必要对图片进行旋转,保证无论
 * 在何种情况下，图片的方向都是正确的
 */

public class ImageCompress {

    //不添加水印，带质量旋转
    public ArrayList<String> imageCompress(String path, Context context) {
        return imageCompress(path, 0, context, false);
    }

    //添加水印，带质量旋转
    public ArrayList<String> imageCompress(String path, int degreesSum, Context context, boolean hasWaterMask) {
        File file = new File(path);
        try {
            // Logs the source size so it can be compared with the output size logged after
            // writing; failures here are only printed.
            Log.i("123", "测试股" + getFileSize(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //将file转换为bitmap并且获取图片旋转角度
        return handleOrientationAndCommit(file.getAbsolutePath(), degreesSum, context, hasWaterMask);
    }

    //此处快速调用从相册选择后压缩旋转
    public ArrayList<String> handleOrientationAndCommit(String path, Context context) {
        return handleOrientationAndCommit(path, 0, context, false);
    }


    public static String SAVE_PATH = Environment.getExternalStorageDirectory() + "/crm/";

    //此处快速调用从相册选择后压缩旋转
    public ArrayList<String> handleOrientationAndCommit(String path, int degreesSum, Context context, boolean hasWaterMask) {
        if (Build.VERSION.SDK_INT > 29) {
            SAVE_PATH = context.getExternalFilesDir(null).getAbsolutePath() + "/crm/";
        } else {
            SAVE_PATH = Environment.getExternalStorageDirectory().getPath() + "/crm/";
        }
        // This last assignment decides the output directory, so files are written directly into
        // getExternalFilesDir(null).
        SAVE_PATH = context.getExternalFilesDir(null).getAbsolutePath();
        int width = (int) context.getResources().getDisplayMetrics().widthPixels;
        int height = (int) context.getResources().getDisplayMetrics().heightPixels;
        //此处读取file的旋转角度
        int degree = BitmapUtils.getImageDegree(path);//获取旋转角度
        //首先读取时控制宽高的大小
        Bitmap bitmap = BitmapUtils.getZoomBitmapFromURI(path, width, height, hasWaterMask);
        if (bitmap == null) return null;
        // Keeps the aspect ratio: a 1080x1920 decode gives multiple 1.7778, so dh = (int)(1.7778 *
        // 750) = 1333.
        float multiple = bitmap.getHeight() * 1.0f / bitmap.getWidth();
        int dw = 750;
        int dh = (int) (multiple * dw);
        bitmap = Bitmap.createScaledBitmap(bitmap, dw, dh, true);
        bitmap = BitmapUtils.compressLargeImage(bitmap, degreesSum);
        //图片旋转矫正
        if (degree != 0) {
            bitmap = BitmapUtils.applyRotate(bitmap, degree);
        }
        try {
            File dir = new File(SAVE_PATH);
            if (dir.exists()) {
                dir.delete();
            }
            if (!dir.exists()) {
                dir.mkdirs();// 创建文件夹
            }
            // Timestamp names keep repeated saves apart unless two saves happen in the same
            // millisecond.
            File file = new File(dir, System.currentTimeMillis() + ".jpg");
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // JPEG quality is fixed at 100; fos is closed in finally even if compress throws.
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                    fos.flush();
                }
            } finally {
                fos.close();
            }
            Log.i("123", "测试股aa" + getFileSize(file));
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(file.getAbsolutePath());
            return arrayList;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "上传图片失败", Toast.LENGTH_LONG).show();
            return null;

        }
    }

    //在此处查看图片的质量大小
    // 取得文件大小
    private static long getFileSize(File f) throws Exception {
        // available() on the open stream is used as the byte size; a missing file logs an error
        // and yields 0.
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = new FileInputStream(f);
            try {
                size = fis.available();
            } finally {
                fis.close();
            }
        } else {
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }


}
