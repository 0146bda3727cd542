/*
 * Loads local image files at a reduced size, optionally stamping the current time in the lower
 * right corner, and offers JPEG quality compression, EXIF orientation lookup and rotation for such
 * bitmaps. A typical caller reads the angle with getImageDegree, decodes with getZoomBitmapFromURI
 * and passes the bitmap to applyRotate, which recycles its input when it makes a new bitmap. No
 * state is kept between calls.
 */
package com.calretor.plus.summerchenlibrary.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 图片处理：读取旋转角度、按尺寸采样读取、质量压缩、旋转
 */
public class BitmapUtils {

    /**
     * 读取图片exif中的旋转角度
     *
     * @param path 图片路径
     * @return 0、90、180或270
     */
    public static int getImageDegree(String path) {
        try {
            // An IOException while opening the file ends in the catch below and yields 0, the same
            // value as an upright image.
            ExifInterface exif = new ExifInterface(path);
            // A missing tag counts as ORIENTATION_NORMAL, and flipped or transposed orientations
            // fall through to the default, so both give 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 按目标宽高采样读取图片，避免大图占用过多内存
     *
     * @param path         图片路径
     * @param width        目标宽度(px)
     * @param height       目标高度(px)
     * @param hasWaterMask 是否在右下角添加拍摄时间水印
     * @return 读取失败返回null
     */
    public static Bitmap getZoomBitmapFromURI(String path, int width, int height, boolean hasWaterMask) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the header into outWidth and outHeight without allocating
        // pixels. A file that cannot be decoded leaves them non-positive and returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        // The sample size stays 1 when either target is zero or negative, so the file decodes at
        // full size.
        if (width > 0 && height > 0) {
            // Doubles while one more halving would still leave either side at least the target.
            // For 4000x3000 to 1000x1000 the size goes to 2 (2000>=1000), then 4 (1000>=1000). At
            // 8 the sides would be 500 and 375, both below, so 4 is used and the bitmap is about
            // 1000x750.
            while (options.outWidth / (sampleSize * 2) >= width || options.outHeight / (sampleSize * 2) >= height) {
                sampleSize *= 2;
            }
        }
        // Must be reset, or the second decode would again return only the bounds and a null
        // bitmap.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null || !hasWaterMask) {
            return bitmap;
        }
        return addTimeWaterMask(bitmap);
    }

    //右下角绘制当前时间
    private static Bitmap addTimeWaterMask(Bitmap src) {
        // Drawing needs a mutable bitmap, so an immutable source is copied as ARGB_8888 and the
        // source itself is left untouched.
        Bitmap bitmap = src.isMutable() ? src : src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        // Text size scales with width and has a floor of 16px: width 1000 gives 40px with a 20px
        // margin, and width 300 gives 16px.
        paint.setTextSize(Math.max(16f, bitmap.getWidth() / 25f));
        String text = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        float margin = paint.getTextSize() / 2;
        // x puts the right end of the text one margin from the right edge, and y puts the baseline
        // one margin above the bottom.
        canvas.drawText(text, bitmap.getWidth() - paint.measureText(text) - margin, bitmap.getHeight() - margin, paint);
        return bitmap;
    }

    /**
     * 质量压缩，直到JPEG大小不超过maxSizeKb(最低质量10)
     *
     * @param bitmap    原图
     * @param maxSizeKb 最大KB数，<=0时不压缩
     */
    public static Bitmap compressLargeImage(Bitmap bitmap, int maxSizeKb) {
        if (bitmap == null || maxSizeKb <= 0) {
            return bitmap;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        // Sizes compare in whole KB by integer division, so 2047 bytes counts as 1KB.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // If the image already fits at quality 100, the original object is returned without
        // decoding again.
        if (baos.size() / 1024 <= maxSizeKb) {
            return bitmap;
        }
        // Quality steps through 90, 80 and so on down to 10, so there are at most nine re-encodes.
        // At 10 the loop stops even if the JPEG is still over the limit.
        while (baos.size() / 1024 > maxSizeKb && quality > 10) {
            quality -= 10;
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        byte[] data = baos.toByteArray();
        // Returns a new bitmap decoded from the last JPEG, so it carries the compression loss. If
        // that decode fails, the original is returned.
        Bitmap result = BitmapFactory.decodeByteArray(data, 0, data.length);
        return result != null ? result : bitmap;
    }

    /**
     * 按角度旋转图片
     */
    public static Bitmap applyRotate(Bitmap bitmap, int degree) {
        // Any multiple of 360, including 0 and -360, returns the input unchanged.
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // filter=true smooths the result. For 90 or 270 degrees, width and height swap.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap can return the same object, so the input is recycled only when a new one
        // was made. After this call the caller must use only the returned bitmap.
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }
}
