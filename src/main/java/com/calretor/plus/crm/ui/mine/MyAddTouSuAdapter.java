/*
 * Backs a grid of complaint photos. It shows one cell for each photo in the list, and while fewer
 * than three photos are held it adds a trailing add cell. loadMore appends photos and redraws the
 * grid. Each photo cell's delete icon reports its position to the DeleteImgListener set by the
 * caller, and the caller does the removal. A position equal to the list size always marks the add
 * cell, which keeps getCount, getItem and getView in step.
 */
package com.calretor.plus.crm.ui.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.MyPhotoPathsBean;
import com.calretor.plus.crm.mycustomutils.glideutil.ImageLoadUtils;

import java.util.ArrayList;

/**
 * 功能：投诉建议图片上传的adapter，最多3张，不足3张时最后一格为添加按钮
 */
public class MyAddTouSuAdapter extends BaseAdapter {

    /**
     * The list passed to the constructor is kept, not copied, so deleteImg removals made by the
     * caller and loadMore additions made here act on the same photos.
     */
    private ArrayList<MyPhotoPathsBean> mDatas = new ArrayList<>();
    private Context mContext;

    public MyAddTouSuAdapter(Context mContext, ArrayList<MyPhotoPathsBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    /**
     * 添加上传成功的图片
     */
    public void loadMore(ArrayList<MyPhotoPathsBean> annex) {
        mDatas.addAll(annex);
        // Redraw so the add cell moves to the new end of the list, or disappears once three photos
        // are held.
        notifyDataSetChanged();
    }

    /**
     * 图片不足3张时多显示一个添加按钮
     */
    @Override
    public int getCount() {
        // Example: 2 photos give 3 cells, where indices 0 and 1 are photos and index 2 is the add
        // cell; 3 photos give 3 cells and no add cell.
        if (mDatas.size() < 3) {
            return mDatas.size() + 1;
        } else {
            return mDatas.size();
        }
    }

    @Override
    public Object getItem(int i) {
        // The add cell's index equals mDatas.size(), so it has no backing photo and yields null.
        return i < mDatas.size() ? mDatas.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_adapter_tousu, viewGroup, false);
        ImageView mImage = (ImageView) inflate.findViewById(R.id.img);
        ImageView img_delete = (ImageView) inflate.findViewById(R.id.img_delete);
        // Only the trailing add cell reaches this branch, because getCount adds that cell only
        // when fewer than three photos exist.
        if (position == mDatas.size()) {
            //最后一个显示加号图片，没有删除按钮
            mImage.setImageResource(R.mipmap.icon_tupian);
            img_delete.setVisibility(View.GONE);
        } else {
            //显示本地图片
            img_delete.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImageView(mContext, mDatas.get(position).getFileName(), mImage);
        }
        // Every cell gets the listener, but the add cell's delete icon is hidden, so only photo
        // cells can report a position.
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mdeleteImgListener != null) {
                    mdeleteImgListener.deleteImg(position);
                }
            }
        });
        return inflate;
    }

    /**
     * Stays null until setDeleteImgListener is called, and delete taps do nothing until then.
     */
    private DeleteImgListener mdeleteImgListener;

    public void setDeleteImgListener(DeleteImgListener deleteImgListener) {
        this.mdeleteImgListener = deleteImgListener;
    }

    //删除图片的回调
    public interface DeleteImgListener {
        void deleteImg(int position);
    }

}
