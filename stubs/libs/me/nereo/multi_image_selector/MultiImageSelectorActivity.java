// Stand-in for MultiImageSelector (com.github.lovetuzitong:MultiImageSelector, not served by any registry):
// a plain image picker. It lists the device's images from MediaStore (newest first, optionally with a 拍照 entry
// first) and returns the chosen files' paths as the string list extra "select_result" with RESULT_OK. Extras read as
// the app's ImageSelect sends them: "max_select_count" (int or numeric string), "select_count_mode" (0 single: a tap
// returns at once; 1 multi: tick up to the max and press 完成), "show_camera".
// Written from the app's callers; called members only.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.calretor.plus.crm.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class MultiImageSelectorActivity extends Activity {

    /** 最多可选张数 */
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    /** 选择模式：MODE_SINGLE / MODE_MULTI */
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    /** 是否显示拍照入口 */
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    /** 返回的图片路径列表 */
    public static final String EXTRA_RESULT = "select_result";

    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    private static final int DEFAULT_MAX_COUNT = 9;
    private static final int REQUEST_CAMERA = 100;

    private int maxCount;
    private int mode;
    private boolean showCamera;
    private final ArrayList<String> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private TextView commitView;
    private ImageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stub_multi_image_selector);

        Intent intent = getIntent();
        maxCount = readMaxCount(intent.getExtras());
        mode = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);
        showCamera = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true);

        findViewById(R.id.stub_mis_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        commitView = findViewById(R.id.stub_mis_commit);
        commitView.setVisibility(mode == MODE_MULTI ? View.VISIBLE : View.GONE);
        commitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selected.isEmpty()) {
                    finishWithResult(selected);
                }
            }
        });

        loadImages();
        findViewById(R.id.stub_mis_empty).setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);

        ListView listView = findViewById(R.id.stub_mis_list);
        adapter = new ImageAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (showCamera && position == 0) {
                    openCamera();
                    return;
                }
                onImageClick(images.get(position - (showCamera ? 1 : 0)));
            }
        });
        updateCommit();
    }

    /**
     * 张数可能以 int 或数字字符串传入（ImageSelect 传的是 "1"）
     */
    private static int readMaxCount(Bundle extras) {
        if (extras == null) {
            return DEFAULT_MAX_COUNT;
        }
        Object value = extras.get(EXTRA_SELECT_COUNT);
        int count = DEFAULT_MAX_COUNT;
        if (value instanceof Number) {
            count = ((Number) value).intValue();
        } else if (value instanceof String) {
            try {
                // A numeric string such as "1" is parsed here, unlike the library's activity,
                // which reads this extra with getIntExtra, so a string value there gives the
                // default count of 9.
                count = Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException ignored) {
                count = DEFAULT_MAX_COUNT;
            }
        }
        return count > 0 ? count : DEFAULT_MAX_COUNT;
    }

    /**
     * 从 MediaStore 读取全部图片路径，新的在前
     */
    private void loadImages() {
        images.clear();
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    MediaStore.Images.Media.SIZE + ">0", null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor != null) {
                int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(column);
                    if (path != null && new File(path).exists()) {
                        images.add(path);
                    }
                }
            }
        } catch (RuntimeException e) {
            // 没有读取权限等情况：列表为空
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void onImageClick(String path) {
        if (mode == MODE_SINGLE) {
            ArrayList<String> result = new ArrayList<>();
            result.add(path);
            finishWithResult(result);
            return;
        }
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxCount) {
            Toast.makeText(this, getString(R.string.stub_mis_max_count, maxCount), Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
        updateCommit();
    }

    private void updateCommit() {
        if (selected.isEmpty()) {
            commitView.setText(R.string.stub_mis_done);
            commitView.setEnabled(false);
        } else {
            commitView.setText(getString(R.string.stub_mis_done_count, selected.size(), maxCount));
            commitView.setEnabled(true);
        }
    }

    private void finishWithResult(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, new ArrayList<>(paths));
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 调用系统相机，拍得的照片（相机返回的缩略图）保存为文件后直接返回
     */
    private void openCamera() {
        try {
            // No EXTRA_OUTPUT file goes with this capture intent, so only the camera's small
            // thumbnail Bitmap in the "data" extra comes back and gets saved below. The library's
            // activity instead hands the camera a temporary output file, so it returns the
            // full-size photo.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.stub_mis_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        Object photo = data.getExtras().get("data");
        if (!(photo instanceof Bitmap)) {
            return;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            ((Bitmap) photo).compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);
        ArrayList<String> result = new ArrayList<>();
        result.add(file.getAbsolutePath());
        finishWithResult(result);
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            if (showCamera) {
                return position == 0 ? null : images.get(position - 1);
            }
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.stub_multi_image_item, parent, false);
            }
            ImageView imageView = view.findViewById(R.id.stub_mis_item_image);
            TextView textView = view.findViewById(R.id.stub_mis_item_text);
            CheckBox checkBox = view.findViewById(R.id.stub_mis_item_check);
            String path = (String) getItem(position);
            if (path == null) {
                Glide.with(MultiImageSelectorActivity.this).clear(imageView);
                imageView.setImageResource(android.R.drawable.ic_menu_camera);
                textView.setText(R.string.stub_mis_camera);
                checkBox.setVisibility(View.GONE);
            } else {
                Glide.with(MultiImageSelectorActivity.this).load(new File(path)).into(imageView);
                textView.setText(path);
                checkBox.setVisibility(mode == MODE_MULTI ? View.VISIBLE : View.GONE);
                checkBox.setChecked(selected.contains(path));
            }
            return view;
        }
    }
}
