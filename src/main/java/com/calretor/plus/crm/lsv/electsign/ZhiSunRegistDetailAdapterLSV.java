/*
 * Shows each damage row as an inflated item with a numbered title, a part picker, a reason field
 * and an image slot, and reports clicks and text edits back by row index through
 * OnMyClickListener. It keeps the list it is given, so loadMoreData appends to the same list the
 * activity reads, while reflashData swaps in another list. All changes to row data are left to the
 * listener.
 */
package com.calretor.plus.crm.lsv.electsign;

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
import com.calretor.plus.crm.mode.ZhiSunRegistDetailBean;
import com.calretor.plus.crm.mycustomutils.glideutil.ImageLoadUtils;
import com.calretor.plus.summerchenlibrary.utils.LogUtil;

import java.util.ArrayList;

/**
 * 质损登记问题描述列表适配器
 */
public class ZhiSunRegistDetailAdapterLSV extends BaseAdapter {

    private ArrayList<ZhiSunRegistDetailBean.RepDataBean> mDatas;
    private Context context;

    public ZhiSunRegistDetailAdapterLSV(ArrayList<ZhiSunRegistDetailBean.RepDataBean> mDatas, Context context) {
        this.mDatas = mDatas;
        this.context = context;
    }

    /**
     * Appends to the held list in place; when that list is the caller's, the caller sees the new
     * rows too.
     */
    public void loadMoreData(ArrayList<ZhiSunRegistDetailBean.RepDataBean> datas) {
        mDatas.addAll(datas);
        this.notifyDataSetChanged();
    }

    /**
     * After this call the adapter no longer shares the previous list, so later changes made
     * through that list don't reach the adapter.
     */
    public void reflashData(ArrayList<ZhiSunRegistDetailBean.RepDataBean> datas) {
        this.mDatas = datas;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, which can only happen after reflashData(null).
        return mDatas == null ? 0 : mDatas.size();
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates a fresh item every time and ignores the recycled view, so each reason field
        // gets exactly one text watcher; reusing views would stack watchers from earlier rows.
        view = View.inflate(context, R.layout.item_zhisunregistdetail, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        LinearLayout ll_position = (LinearLayout) view.findViewById(R.id.ll_position);
        TextView tv_position = (TextView) view.findViewById(R.id.tv_position);
        ImageView img_arrow = (ImageView) view.findViewById(R.id.img_arrow);
        EditText et_describe = (EditText) view.findViewById(R.id.et_describe);
        ImageView img_add = (ImageView) view.findViewById(R.id.img_add);
        ZhiSunRegistDetailBean.RepDataBean repDataBean = mDatas.get(i);
        // Titles count from 1, so index 0 shows 问题部位1.
        tv_title.setText("问题部位" + (i + 1));
        // A row without a part keeps the layout's default text and arrow.
        if (repDataBean.getMassLossReturnVo() != null) {
            img_arrow.setVisibility(View.GONE);
            tv_position.setText(repDataBean.getMassLossReturnVo().getParentName() + "/" + repDataBean.getMassLossReturnVo().getChildName());
        }
        et_describe.setText(repDataBean.getReason());
        // Only the first image URL is drawn.
        if (repDataBean.getImgUrl().size() != 0) {
            LogUtil.i("ZhiSun", "img:" + repDataBean.getImgUrl().get(0).getUrl());
            ImageLoadUtils.loadImageView(context, repDataBean.getImgUrl().get(0).getUrl(), img_add);
        }
        ll_position.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onMyClickListener != null) {
                    // Hands over the arrow and the part text views so the activity can update them
                    // directly after a pick.
                    onMyClickListener.positionClick(i, img_arrow, tv_position);
                }
            }
        });
        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onMyClickListener != null) {
                    onMyClickListener.imgonClick(i, img_add);
                }
            }
        });
        // Added after setText above, so filling the field does not call editonClick. Every later
        // edit sends the whole text with this row's index.
        et_describe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (onMyClickListener != null)
                    onMyClickListener.editonClick(i, editable + "");
            }
        });
        return view;
    }

    private OnMyClickListener onMyClickListener;

    /**
     * 点击接口
     */
    public interface OnMyClickListener {
        /**
         * In each method, pos is the row index in the adapter's list.
         */
        void positionClick(int pos, ImageView img,TextView tv);
        void editonClick(int pos, String desc);
        void imgonClick(int pos, ImageView img);
    }

    public void setOnMyClickListener(OnMyClickListener onMyClickListener) {
        this.onMyClickListener = onMyClickListener;
    }


}
