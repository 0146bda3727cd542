/*
 * Feeds the feedback photo grid from the activity's list of uploaded photos and adds a trailing
 * add-photo tile while there are fewer than five. Each photo cell loads the photo's local file
 * into its image view and has a delete button. That button reports the cell position to
 * DeleteImgListener, and the listener does the removal and the refresh. loadMore appends new beans
 * to the same shared list and then refreshes.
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

public class MyFeedBackUploadPhotoAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Replaced by the constructor argument, so this adapter and the caller share one list.
     */
    private ArrayList<MyPhotoPathsBean> mDatas = new ArrayList<>();
    private DeleteImgListener mdeleteImgListener;

    public MyFeedBackUploadPhotoAdapter(Context context, ArrayList<MyPhotoPathsBean> mDatas){
        this.mContext = context;

        this.mDatas = mDatas;
    }

    public void loadMore(ArrayList<MyPhotoPathsBean> mdatas) {
        this.mDatas.addAll(mdatas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // 0 photos give 1 cell (just the add tile), 1 to 4 give n + 1, and 5 or more give n with
        // no add tile. For example, 3 photos give 4 cells, and the cell at position 3 is the add
        // tile.
        if (mDatas.size() == 0){
            return 1;
        }else if (mDatas.size() > 0 && mDatas.size() < 5){
            return mDatas.size() + 1;
        }else {
            return mDatas.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_adapter_feedback, null);
        ImageView mImageView = convertView.findViewById(R.id.img);
        ImageView deleteimg = convertView.findViewById(R.id.img_delete);

        if (mDatas.size() != 0){
            if (mDatas.size() < 5){
                deleteimg.setVisibility(View.VISIBLE);
                // The cell after the last photo is the add tile: it shows the placeholder icon and
                // hides the delete button.
                if (position == mDatas.size()) {
                    mImageView.setImageResource(R.mipmap.icon_tupian);
                    deleteimg.setVisibility(View.GONE);
                } else {
                    ImageLoadUtils.loadImageView(mContext, mDatas.get(position).getFileName(), mImageView);
                }
            }else {
                deleteimg.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImageView(mContext, mDatas.get(position).getFileName(), mImageView);
            }
        }else {
            mImageView.setImageResource(R.mipmap.icon_tupian);
            deleteimg.setVisibility(View.GONE);
        }

        deleteimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mdeleteImgListener != null){
                    // The position is fixed when the cell is built, and the listener removes the
                    // list entry at that index.
                    mdeleteImgListener.deleteImg(position);
                }
            }
        });

        return convertView;
    }

    public void setDeleteImgListener(DeleteImgListener mdeleteImgListener){
        this.mdeleteImgListener = mdeleteImgListener;
    }

    public interface DeleteImgListener{
        void deleteImg(int position);
    }
}
