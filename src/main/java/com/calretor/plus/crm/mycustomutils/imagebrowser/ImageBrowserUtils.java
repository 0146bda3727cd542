package com.calretor.plus.crm.mycustomutils.imagebrowser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * 打开图片浏览
 */
public class ImageBrowserUtils {

    /**
     * @param position  首先显示的图片下标
     * @param imagePath 图片地址，网络地址或本地文件路径
     */
    public static void goToImageBrowserActivity(Context context, int position, ArrayList<String> imagePath) {
        Intent intent = new Intent(context, ImageBrowserActivity.class);
        Bundle bundle = new Bundle();
        // A copy: some callers clear their list right after this call.
        bundle.putStringArrayList(ImageBrowserActivity.IMAGE_URL, imagePath == null ? null : new ArrayList<>(imagePath));
        bundle.putInt(ImageBrowserActivity.POSITION, position);
        // Local pictures (picked for upload) are plain paths; pictures from the server are urls.
        boolean isFileList = imagePath != null && !imagePath.isEmpty() && !imagePath.get(0).startsWith("http");
        bundle.putBoolean(ImageBrowserActivity.IS_FILE_LIST, isFileList);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
