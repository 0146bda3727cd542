/*
 * Feeds a RecyclerView with province rows that show a name and, for a row flagged selected, a
 * check image. Taps go to one optional listener with the row's position.
 */
package com.calretor.plus.crm.lsg.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.LocationBean;

import java.util.ArrayList;
import java.util.List;

public class ProvincesAdapterLSG extends RecyclerView.Adapter<ProvincesAdapterLSG.MyViewHolder> {

    private Context context;
    private List<LocationBean.RepDataBean> mDatas;

    /**
     * Replaces the list reference rather than copying it, so later changes to that list show after
     * the next notify.
     */
    public void setData(ArrayList<LocationBean.RepDataBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    /** 条目点击回调接口 */
    interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener mListener;


    public ProvincesAdapterLSG(Context context, ArrayList<LocationBean.RepDataBean> data) {
        this.context = context;
        mDatas = data;

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_provinces_lsg, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tvProvinces.setText(mDatas.get(position).getName());
        // Unselected rows use INVISIBLE rather than GONE, so the image keeps its space and the row
        // layout does not shift when the selection moves.
        if (mDatas.get(position).isSelect()){
            holder.ivImgRight.setVisibility(View.VISIBLE);
        }else {
            holder.ivImgRight.setVisibility(View.INVISIBLE);
        }
        // Clicks are wired only while a listener is set; the position passed is the one captured
        // when the row was bound.
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View LL_order_item) {
                    mListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }


    /** ViewHolder 内部类 */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_provinces)
        TextView tvProvinces;
        @BindView(R.id.iv_img_right)
        ImageView ivImgRight;

        public MyViewHolder(View view) {
            super(view);
            // Fills the two annotated fields from the row view.
            ButterKnife.bind(this, view);
        }
    }

}
