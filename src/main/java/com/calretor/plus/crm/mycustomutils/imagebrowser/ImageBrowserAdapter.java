/*
 * Pager adapter that creates one zoomable PhotoView per path. Each page shows a placeholder until
 * the image loader fills it, and pages are removed when the pager discards them. Tapping a page
 * finishes the hosting activity.
 */
package com.calretor.plus.crm.mycustomutils.imagebrowser;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomutils.glideutil.ImageLoadUtils;
import com.calretor.plus.crm.mycustomutils.imagebrowser.photoview.PhotoView;
import com.calretor.plus.crm.mycustomutils.imagebrowser.photoview.PhotoViewAttacher;

import java.util.ArrayList;

public class ImageBrowserAdapter extends PagerAdapter {
    private ArrayList<String> pathList = new ArrayList<>();
    private Context context;

    public ImageBrowserAdapter(Context context, ArrayList<String> pathList) {
        this.context = context;
        this.pathList = pathList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager shows no pages.
        return pathList == null ? 0 : pathList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are the views themselves, so instantiateItem returns the PhotoView as the key
        // object.
        return view == object;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {

        PhotoView photoView;
        photoView = new PhotoView(container.getContext());
        photoView.setImageResource(R.mipmap.pic_thumb_bg);            //加载默认图
        // Loads into the same view over the placeholder, using the constructor's context for
        // loading.
        ImageLoadUtils.loadImageView(this.context, pathList.get(position), photoView);
        //注意：设置完属性之后，再向容器添加view
        container.addView(photoView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        photoView.setOnPhotoViewAttacherClickLintener(new PhotoViewAttacher.PhotoViewAttacherClickLintener() {
            @Override
            public void OnPhotoViewAttacherClickLintener() { //重写点击回调事件监听方法
                // The cast below requires the container's context to be an Activity.
                notifyDataSetChanged(); //更新主界面图片
                ((Activity) photoView.getContext()).finish();
            }
        });
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
