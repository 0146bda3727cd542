// Stand-in for uCrop (com.yalantis:ucrop, not served by any registry): the crop screen UCrop.start opens.
// It decodes the source image (sampled down, turned upright by its EXIF orientation), shows the centre crop of the
// asked aspect ratio, and on 确定 writes that crop to the output Uri in the Options' format and quality and
// returns RESULT_OK with the output Uri (UCrop.getOutput). 取消/back return RESULT_CANCELED; a failure returns
// UCrop.RESULT_ERROR. Bottom controls (unless hidden) rotate the image; with free style crop the ratio can be changed.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.calretor.plus.crm.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity implements View.OnClickListener {

    private static final int MAX_DECODE_SIZE = 2048; // 解码后长边不超过此值

    private Uri inputUri;
    private Uri outputUri;
    private float ratioX;   // <=0 表示保持原图比例
    private float ratioY;
    private int userRotation;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private int compressQuality = 90;

    private Bitmap source;
    private Bitmap cropped;
    private ImageView preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stub_ucrop_activity);
        preview = findViewById(R.id.stub_ucrop_preview);

        Intent intent = getIntent();
        inputUri = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        outputUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
        ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        String formatName = intent.getStringExtra(UCrop.EXTRA_COMPRESSION_FORMAT_NAME);
        if (formatName != null) {
            try {
                compressFormat = Bitmap.CompressFormat.valueOf(formatName);
            } catch (IllegalArgumentException ignored) {
                compressFormat = Bitmap.CompressFormat.JPEG;
            }
        }
        compressQuality = Math.max(0, Math.min(100, intent.getIntExtra(UCrop.EXTRA_COMPRESSION_QUALITY, 90)));
        boolean hideBottomControls = intent.getBooleanExtra(UCrop.EXTRA_HIDE_BOTTOM_CONTROLS, false);
        boolean freeStyle = intent.getBooleanExtra(UCrop.EXTRA_FREE_STYLE_CROP, false);

        findViewById(R.id.stub_ucrop_controls).setVisibility(hideBottomControls ? View.GONE : View.VISIBLE);
        // In real uCrop, free style crop lets the user drag the crop frame to any size and shape.
        // This stub does not do that: it only shows a row of fixed ratio buttons (original, 1:1,
        // 3:4, 4:3, 16:9).
        findViewById(R.id.stub_ucrop_ratios).setVisibility(freeStyle ? View.VISIBLE : View.GONE);
        int[] clickIds = {R.id.stub_ucrop_cancel, R.id.stub_ucrop_done, R.id.stub_ucrop_rotate_left,
                R.id.stub_ucrop_rotate_right, R.id.stub_ucrop_ratio_origin, R.id.stub_ucrop_ratio_1_1,
                R.id.stub_ucrop_ratio_3_4, R.id.stub_ucrop_ratio_4_3, R.id.stub_ucrop_ratio_16_9};
        for (int id : clickIds) {
            findViewById(id).setOnClickListener(this);
        }

        if (inputUri == null || outputUri == null) {
            finishWithError(new IllegalArgumentException("Both input and output Uri must be specified"));
            return;
        }
        try {
            source = decodeSource(inputUri);
        } catch (Exception e) {
            finishWithError(e);
            return;
        }
        if (source == null) {
            finishWithError(new IOException("Cannot decode " + inputUri));
            return;
        }
        updatePreview();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.stub_ucrop_cancel) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (id == R.id.stub_ucrop_done) {
            saveAndFinish();
        } else if (id == R.id.stub_ucrop_rotate_left) {
            userRotation = (userRotation + 270) % 360;
            updatePreview();
        } else if (id == R.id.stub_ucrop_rotate_right) {
            userRotation = (userRotation + 90) % 360;
            updatePreview();
        } else if (id == R.id.stub_ucrop_ratio_origin) {
            setRatio(0, 0);
        } else if (id == R.id.stub_ucrop_ratio_1_1) {
            setRatio(1, 1);
        } else if (id == R.id.stub_ucrop_ratio_3_4) {
            setRatio(3, 4);
        } else if (id == R.id.stub_ucrop_ratio_4_3) {
            setRatio(4, 3);
        } else if (id == R.id.stub_ucrop_ratio_16_9) {
            setRatio(16, 9);
        }
    }

    private void setRatio(float x, float y) {
        ratioX = x;
        ratioY = y;
        updatePreview();
    }

    private void updatePreview() {
        // Real uCrop lets the user pan, zoom and freely rotate the image under the crop frame to
        // pick the area. This stub always keeps the centred area of the chosen ratio, so only the
        // quarter turns and the ratio change the output.
        cropped = centerCrop(rotate(source, userRotation), ratioX, ratioY);
        preview.setImageBitmap(cropped);
    }

    /**
     * 把裁剪结果按设定的格式和质量写到输出 Uri
     */
    private void saveAndFinish() {
        if (cropped == null) {
            return;
        }
        OutputStream out = null;
        try {
            out = getContentResolver().openOutputStream(outputUri);
            if (out == null) {
                throw new FileNotFoundException(outputUri.toString());
            }
            if (!cropped.compress(compressFormat, compressQuality, out)) {
                throw new IOException("Bitmap compress failed");
            }
            out.flush();
        } catch (Exception e) {
            closeQuietly(out);
            finishWithError(e);
            return;
        }
        closeQuietly(out);
        // Real uCrop also puts the crop's aspect ratio, output width and height, and offsets into
        // the result intent. This stub returns only the output Uri.
        Intent result = new Intent();
        result.putExtra(UCrop.EXTRA_OUTPUT_URI, outputUri);
        setResult(RESULT_OK, result);
        finish();
    }

    private void finishWithError(Throwable error) {
        Toast.makeText(this, R.string.stub_ucrop_error, Toast.LENGTH_SHORT).show();
        Intent result = new Intent();
        result.putExtra(UCrop.EXTRA_ERROR, error);
        setResult(UCrop.RESULT_ERROR, result);
        finish();
    }

    /**
     * 按比例解码，长边不超过 MAX_DECODE_SIZE，再按 EXIF 方向转正
     */
    private Bitmap decodeSource(Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        InputStream in = openInput(uri);
        try {
            BitmapFactory.decodeStream(in, null, bounds);
        } finally {
            closeQuietly(in);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_DECODE_SIZE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap;
        in = openInput(uri);
        try {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } finally {
            closeQuietly(in);
        }
        if (bitmap == null) {
            return null;
        }
        return rotate(bitmap, readExifRotation(uri));
    }

    private InputStream openInput(Uri uri) throws FileNotFoundException {
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return in;
    }

    private int readExifRotation(Uri uri) {
        InputStream in = null;
        try {
            ExifInterface exif;
            if (Build.VERSION.SDK_INT >= 24) {
                in = openInput(uri);
                exif = new ExifInterface(in);
            } else if ("file".equals(uri.getScheme())) {
                exif = new ExifInterface(uri.getPath());
            } else {
                return 0;
            }
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        } finally {
            closeQuietly(in);
        }
    }

    private static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 取图片中间最大的一块 ratioX:ratioY 区域
     */
    private static Bitmap centerCrop(Bitmap bitmap, float ratioX, float ratioY) {
        if (ratioX <= 0 || ratioY <= 0) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float target = ratioX / ratioY;
        int cropWidth = width;
        int cropHeight = height;
        if ((float) width / height > target) {
            cropWidth = Math.round(height * target);
        } else {
            cropHeight = Math.round(width / target);
        }
        cropWidth = Math.max(1, Math.min(width, cropWidth));
        cropHeight = Math.max(1, Math.min(height, cropHeight));
        return Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
