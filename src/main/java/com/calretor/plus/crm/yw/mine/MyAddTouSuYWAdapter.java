/*
 * Backs a grid of up to three picked photos plus an add tile. getCount reports one extra cell
 * while fewer than three photos are held, and getView draws that extra last cell as the plus image
 * with its delete button hidden. Every other cell loads the photo's file name and shows a delete
 * button. A delete tap only reports the position to the listener set through setDeleteImgListener,
 * so removing the entry and refreshing is left to that listener.
 */
package com.calretor.plus.crm.yw.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomutils.glideutil.ImageLoadUtils;
import com.calretor.plus.crm.yw.mode.MyPhotoPathsBeanYW;

import java.util.ArrayList;

/**
 * 功能：图片上传的adapter
 */
public class MyAddTouSuYWAdapter extends BaseAdapter {

    private ArrayList<MyPhotoPathsBeanYW> mDatas = new ArrayList<>();
    private Context mContext;

    /**
     * Keeps the caller's list itself rather than a copy, so loadMore appends into that same list
     * and the caller sees the new items.
     */
    public MyAddTouSuYWAdapter(Context mContext, ArrayList<MyPhotoPathsBeanYW> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    public void loadMore(ArrayList<MyPhotoPathsBeanYW> annex){
        mDatas.addAll(annex);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Counts: 0 photos give 1 cell (the add tile), 2 photos give 3 cells with position 2 as
        // the add tile, and 3 or more give the photo count with no add tile.
        if (mDatas.size() == 0){
            return 1;
        }else if (mDatas.size() > 0 && mDatas.size() < 3){
            return mDatas.size() + 1;
        }else {
            return mDatas.size();
        }
    }

    @Override
    public Object getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_adapter_tousu_yw,null);
        ImageView mImage = (ImageView) inflate.findViewById(R.id.img);
        ImageView img_delete = (ImageView)inflate.findViewById(R.id.img_delete);
        if (mDatas.size() < 3) {
            img_delete.setVisibility(View.VISIBLE);
            // position equals the list size only for the extra cell that getCount adds below three
            // photos.
            if (position == mDatas.size()) {
                //最后一个显示加号图片
                mImage.setImageResource(R.mipmap.icon_tupian);
                img_delete.setVisibility(View.GONE);
            } else {
                ImageLoadUtils.loadImageView(mContext, mDatas.get(position).getFileName(), mImage);
            }
        } else {
            img_delete.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImageView(mContext, mDatas.get(position).getFileName(), mImage);
        }
        // The listener is also attached on the add tile, but its delete button is GONE there and
        // so cannot be tapped.
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mdeleteImgListener!=null){
                    mdeleteImgListener.deleteImg(position);
                }
            }
        });
        return inflate;
    }

    private DeleteImgListener mdeleteImgListener;

    public void setDeleteImgListener(DeleteImgListener deleteImgListener) {
        this.mdeleteImgListener = deleteImgListener;
    }


    public interface DeleteImgListener{
        void deleteImg(int pos);
    }


}
