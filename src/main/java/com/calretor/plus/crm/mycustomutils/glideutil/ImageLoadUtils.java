/*
 * Loads pictures into ImageViews through Glide in three ways: keeping what the view already shows
 * as placeholder and error picture, using given resource pictures, or cropping to a circle with a
 * drawn border. Each entry first checks canLoad, so nothing starts for a missing, finishing or
 * destroyed activity. The circle variant converts the border width from dp to pixels and the
 * colour resource to a colour, then hands both to CircleBorderTransformation. Its equality, hash
 * and disk key carry both values, so Glide caches each border style apart.
 */
package com.calretor.plus.crm.mycustomutils.glideutil;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 图片加载工具
 * path may be an http(s) url, a local file path or an android.resource:// uri.
 */
public class ImageLoadUtils {

    /**
     * 加载图片，加载完成前保留控件当前显示的图片（默认图）
     */
    public static void loadImageView(Context context, String path, ImageView imageView) {
        if (!canLoad(context)) return;
        // The view's current drawable serves as both placeholder and error picture, so the old
        // image stays on screen until loading succeeds and remains if it fails.
        Glide.with(context)
                .load(path)
                .placeholder(imageView.getDrawable())
                .error(imageView.getDrawable())
                .into(imageView);
    }

    /**
     * 加载图片，带加载中和加载失败的默认图
     */
    public static void loadImageViewLoding(Context context, String path, ImageView imageView, int lodingImage, int errorImageView) {
        if (!canLoad(context)) return;
        Glide.with(context)
                .load(path)
                .placeholder(lodingImage)
                .error(errorImageView)
                .into(imageView);
    }

    /**
     * 加载圆形图片（头像），带边框
     * @param borderWidth 边框宽度，单位dp
     * @param borderColor 边框颜色资源id
     */
    public static void loadImageViewCircle(Context context, String path, ImageView imageView, int lodingImage, int errorImageView, int borderWidth, int borderColor) {
        if (!canLoad(context)) return;
        // For example, 2 dp at density 3 gives a 6-pixel border.
        float density = context.getResources().getDisplayMetrics().density;
        int color = ContextCompat.getColor(context, borderColor);
        Glide.with(context)
                .load(path)
                .placeholder(lodingImage)
                .error(errorImageView)
                .transform(new CircleBorderTransformation(borderWidth * density, color))
                .into(imageView);
    }

    /**
     * A reply can arrive after the screen is gone; Glide refuses to load for a destroyed activity.
     */
    private static boolean canLoad(Context context) {
        if (context == null) return false;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // A non-activity context, such as the application, has no screen lifecycle to check.
        return true;
    }

    /**
     * 圆形裁剪后在外圈画边框
     */
    private static class CircleBorderTransformation extends BitmapTransformation {
        private static final String ID = "com.calretor.plus.crm.mycustomutils.glideutil.CircleBorderTransformation";
        private final float borderWidth;
        private final int borderColor;

        CircleBorderTransformation(float borderWidth, int borderColor) {
            this.borderWidth = borderWidth;
            this.borderColor = borderColor;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
            if (borderWidth <= 0) {
                return circle;
            }
            Canvas canvas = new Canvas(circle);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(borderColor);
            float radius = Math.min(circle.getWidth(), circle.getHeight()) / 2f;
            // The stroke is centred on its path, so the radius is reduced by half the width to
            // keep the whole border inside the bitmap. For example, a 100-pixel circle with a
            // 6-pixel border draws at radius 47, covering 44 to 50.
            canvas.drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, radius - borderWidth / 2f, paint);
            canvas.setBitmap(null);
            return circle;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof CircleBorderTransformation)) return false;
            CircleBorderTransformation other = (CircleBorderTransformation) o;
            // Two transformations are equal when width and colour match, which lets Glide reuse
            // cached results. This pairs with hashCode and updateDiskCacheKey, which use the same
            // two values.
            return other.borderWidth == borderWidth && other.borderColor == borderColor;
        }

        @Override
        public int hashCode() {
            return ID.hashCode() * 31 * 31 + Float.floatToIntBits(borderWidth) * 31 + borderColor;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
            // Eight bytes, four for the float width followed by four for the int colour, are
            // appended after the identifier.
            messageDigest.update(ByteBuffer.allocate(8).putFloat(borderWidth).putInt(borderColor).array());
        }
    }
}
