/*
 * Renders each damage row of the shared list as a freshly inflated item showing a 1-based title,
 * the position text once chosen, the description and the first image. Taps on the position area,
 * taps on the image and every description change are forwarded with the row index to
 * OnMyClickListener, which the activity implements to update the row data. loadMoreData appends
 * into the list the adapter was built with; reflashData swaps in a different list.
 */
package com.calretor.plus.crm.yw.myorder;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomutils.glideutil.ImageLoadUtils;
import com.calretor.plus.crm.yw.mode.ZhiSunRegistDetailBeanYW;
import com.calretor.plus.summerchenlibrary.utils.LogUtil;

import java.util.ArrayList;

/**
 * 智损登记详情页的ListViewadapter
 */

public class ZhiSunRegistDetailYWAdapter extends BaseAdapter {


    /**
     * The reference the caller passed in, so appends made here are visible to the caller and the
     * reverse, until reflashData replaces it.
     */
    private ArrayList<ZhiSunRegistDetailBeanYW.RepDataBean> mDatas;
    private Context context;
    private OnMyClickListener onMyClickListener;

    public void loadMoreData( ArrayList<ZhiSunRegistDetailBeanYW.RepDataBean> mDatas) {
        this.mDatas.addAll(mDatas);
        notifyDataSetChanged();
    }
    /**
     * After this the adapter no longer shares the caller's list.
     */
    public void reflashData( ArrayList<ZhiSunRegistDetailBeanYW.RepDataBean> mDatas) {
        this.mDatas=mDatas;
        notifyDataSetChanged();
    }
    public ZhiSunRegistDetailYWAdapter(ArrayList<ZhiSunRegistDetailBeanYW.RepDataBean> mDatas1, Context context) {
        this.mDatas = mDatas1;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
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
        // convertView is ignored and a new item is inflated on every call, so each returned view
        // starts with no listeners; that is why the TextWatcher below is never added twice to one
        // EditText.
        View item_view = View.inflate(context, R.layout.item_zhisunregistdetail_yw, null);
        TextView tv_title = item_view.findViewById(R.id.tv_title);
        LinearLayout ll_position = item_view.findViewById(R.id.ll_position);
        final TextView tv_position = item_view.findViewById(R.id.tv_position);
        final ImageView img_arrow = item_view.findViewById(R.id.img_arrow);
        EditText et_describe = item_view.findViewById(R.id.et_describe);
        final ImageView img_add = item_view.findViewById(R.id.img_add);
        ZhiSunRegistDetailBeanYW.RepDataBean item = mDatas.get(position);
        // The number is one-based: position 0 shows the title text followed by 1.
        tv_title.setText(context.getResources().getString(R.string.zhisunbuwei) + (position + 1));
        //已选择智损位置时展示所选位置
        if (item.getMassLossReturnVo() != null) {
            img_arrow.setVisibility(View.GONE);
            String parentname = item.getMassLossReturnVo().getParentName();
            String childname = item.getMassLossReturnVo().getChildName();
            tv_position.setText(parentname + "/" + childname);
        }
        // The text is set before the watcher is attached, so filling the field does not call
        // editonClick.
        et_describe.setText(item.getReason());
        // getImgUrl must not be null here; rows made by the activity's addItem carry an empty
        // list.
        if (item.getImgUrl().size()!=0 ) {
            LogUtil.i("ZhiSun","img:"+item.getImgUrl().get(0).getUrl());
            ImageLoadUtils.loadImageView(context,
                    item.getImgUrl().get(0).getUrl(), img_add);
        }
        ll_position.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMyClickListener != null) {
                    // The row's own arrow and text views are passed so the activity can update
                    // them directly, without a data refresh.
                    onMyClickListener.positionClick(position, img_arrow, tv_position);
                }
            }
        });
        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMyClickListener != null) {
                    onMyClickListener.imgonClick(position, img_add);
                }
            }
        });
        et_describe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onMyClickListener != null) {
                    // Sends the full text after every change; the position captured for this view
                    // decides which row receives it.
                    onMyClickListener.editonClick(position, s + "");
                }
            }
        });
        return item_view;
    }

    public void setOnMyClickListener(OnMyClickListener onMyClickListener) {
        this.onMyClickListener = onMyClickListener;
    }

    public interface OnMyClickListener {

        void positionClick(int position, ImageView img_arrow, TextView tv_position);

        void editonClick(int position, String s);

        void imgonClick(int position, ImageView img_add);
    }

}
