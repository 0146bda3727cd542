/*
 * Drives the crop-and-compress flow. startCrop launches UCrop on a local file with a 16:12 ratio
 * and JPEG output into the cache directory. The host activity passes the result intent to
 * handleCropResult, which copies the cropped file into the public Downloads directory and then
 * compresses it with ImageCompress. Each compressed result list, or null on failure, goes to the
 * PhotoResponseListener if one is set. The watermark flag given to handleCropResult is stored in a
 * field and read later by imageCrop.
 */
package com.calretor.plus.crm.mycustomutils.imageupload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.calretor.plus.crm.mybaseapp.MyBaseApplication;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Calendar;

public class ImageCrop {

    private Context mContext;
    private boolean hasWaterMask;

    public void imageCrop(Context context, ArrayList<String> resultList) {
        // Passed as ImageCompress's degreesSum argument, which goes on to the library compression
        // helper.
        int degreesSum = 150;//质量可自行调节
        for (int i = 0; i < resultList.size(); i++) {
            String path = resultList.get(i);
            ImageCompress ic = new ImageCompress();//处理压缩旋转
            ArrayList<String> arrayList = ic.imageCompress(path, degreesSum, context, hasWaterMask);
            // Called once per input path, so the listener receives one single-element list per
            // image, or null when that image failed.
            setListener(arrayList);
        }
    }


    public void postImagTest(String path, String token) {
        if (path.startsWith("http")) {
            try {
                URL url = new URL(path);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.connect();
                InputStream is = conn.getInputStream();
                BitmapFactory.decodeStream(is);
                is.close();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            BitmapFactory.decodeFile(path);
        }
    }


    public void setListener(ArrayList<String> resultList) {
        // Without a registered listener the result is dropped.
        if (photoResponseListener != null)
            photoResponseListener.loadPath(resultList);
    }

    public void startCrop(Context context, String uri) {
        mContext = context;
        // Uri.fromFile wraps a filesystem path, so uri here must be a file path, not a content
        // URI.
        startCropActivity(mContext, Uri.fromFile(new File(uri)));
    }


    /**
     * 在Fragment中调用("图片裁剪")
     *
     * @param url
     */
    public void startCropActivity(Context context, Uri url) {
        // The millisecond suffix gives each crop its own cache file name: the prefix, then the
        // current millis, then .jpg.
        String destinationFileName = SAMPLE_CROPPED_IMAGE_NAME + System.currentTimeMillis();
        destinationFileName = destinationFileName + ".jpg";
        UCrop uCrop = UCrop.of(url, Uri.fromFile(new File(context.getCacheDir(), destinationFileName)));//路径、裁剪后的图片
        uCrop = basisConfig(uCrop);
        uCrop = advancedConfig(uCrop);
        // UCrop returns its result to this activity's onActivityResult; the intent it delivers
        // there is what handleCropResult expects.
        uCrop.start((Activity) context);//注意此处的context只能是activity
    }

    /**
     * 裁剪基础配置
     *
     * @param uCrop
     * @return
     */
    public UCrop basisConfig(UCrop uCrop) {
        // Fixes the crop frame to a 4:3 shape; with free-style crop disabled in advancedConfig,
        // the user cannot change it.
        uCrop = uCrop.withAspectRatio(16, 12);//设置比例，这里是16:12，默认可缩放
        return uCrop;
    }


    /**
     * 裁剪高级配置
     *
     * @param uCrop
     * @return
     */
    public UCrop advancedConfig(UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);//设置裁剪时压缩格式
        options.setCompressionQuality(100);//设置裁剪时压缩质量
        options.setHideBottomControls(true);//隐藏底部控制
        options.setFreeStyleCropEnabled(false);//Free style，下面的比例将不显示；非Free style，底部比例显示
        return uCrop.withOptions(options);
    }

    /**
     * 裁剪后图片文件名前缀
     */
    private static final String SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage";

    /***
     * 处理裁剪返回结果
     * @param data
     */
    public void handleCropResult(Intent data, boolean hasWaterMask) {
        // Stored before the null check, so the flag is updated even when no result intent arrives.
        this.hasWaterMask = hasWaterMask;
        if (data == null) return;
        final Uri resultUri = UCrop.getOutput(data);
        // Only file-scheme outputs are copied, because copyFileToDownloads reads the URI's path
        // directly; any other result shows an error toast.
        if (resultUri != null && resultUri.getScheme().equals("file")) {
            try {
                copyFileToDownloads(resultUri);
            } catch (Exception e) {
                // Copy or compression errors surface only as a toast showing the exception
                // message.
                Toast.makeText(MyBaseApplication.getInstance(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(MyBaseApplication.getInstance(), "图片错误", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 将要保存的图片拷贝到Dowanload路径下
     *
     * @param croppedFileUri
     * @throws Exception
     */
    public void copyFileToDownloads(Uri croppedFileUri) throws Exception {
        String downloadsDirectoryPath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        // Prefixing the current millis keeps copies of the same cropped name apart, giving names
        // like millis_SampleCropImage<millis>.jpg.
        String filename = String.format("%d_%s", Calendar.getInstance().getTimeInMillis(), croppedFileUri.getLastPathSegment());

        File saveFile = new File(downloadsDirectoryPath, filename);

        try (FileInputStream inStream = new FileInputStream(new File(croppedFileUri.getPath()));
             FileOutputStream outStream = new FileOutputStream(saveFile)) {
            FileChannel inChannel = inStream.getChannel();
            FileChannel outChannel = outStream.getChannel();
            // Copies the whole file size from offset 0; both streams, and their channels, are
            // closed by try-with-resources.
            inChannel.transferTo(0, inChannel.size(), outChannel);
        }
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(saveFile.getAbsolutePath());
        // The application context is passed on, so any toast from ImageCompress is shown through
        // it rather than through the activity.
        imageCrop(MyBaseApplication.getInstance(), arrayList);
    }


    public interface PhotoResponseListener {
        void loadPath(ArrayList<String> resultList);
    }

    private PhotoResponseListener photoResponseListener;

    public void setPhotoResponseListener(PhotoResponseListener photoResponseListener) {
        this.photoResponseListener = photoResponseListener;
    }


    FileUploadListener fileUploadListener;

    public void setFileUploadListener(FileUploadListener fileUploadListener) {
        this.fileUploadListener = fileUploadListener;
    }
    //图片上传
    public interface FileUploadListener {
        void success(String tag, String data);

        void fail(String tag, String msg);
    }
}
