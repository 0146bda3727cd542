/*
 * RecyclerView adapter that shows a list of FilterBeanLSG titles, drawing selected entries with
 * the highlight background and text colour and the rest plainly. Each bound row reports taps by
 * position to one optional listener. The list is replaced wholesale through setDatas, which
 * redraws every row.
 */
package com.calretor.plus.crm.lsg.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.FilterBeanLSG;

import java.util.ArrayList;

/**
 * 筛选界面的历史记录（地区或经销商），选中的一条高亮显示
 */
public class FilterAdapterLSG extends RecyclerView.Adapter<FilterAdapterLSG.MyViewHolder> {

    private Context context;
    private ArrayList<FilterBeanLSG> mDatas;
    private OnItemClickListener mListener;

    public FilterAdapterLSG(Context context, ArrayList<FilterBeanLSG> mDatas) {
        this.context = context;
        // Keeps the caller's list reference, so outside changes show only after a notify call.
        this.mDatas = mDatas;
    }

    /**
     * 切换地区/经销商或选中状态变化后刷新列表
     */
    public void setDatas(ArrayList<FilterBeanLSG> mDatas) {
        this.mDatas = mDatas;
        // Redraws every row, which also refreshes the positions captured by the click listeners.
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mItem = LayoutInflater.from(context).inflate(R.layout.item_filter_lsg, parent, false);
        return new MyViewHolder(mItem);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        FilterBeanLSG filterBean = mDatas.get(position);
        holder.tvTitle.setText(filterBean.getTitle());
        //选中的显示蓝色边框
        if (filterBean.isSelect()) {
            holder.tvTitle.setBackgroundResource(R.drawable.shape_bg_filter_select);
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.selectTextColor));
        } else {
            holder.tvTitle.setBackgroundResource(R.drawable.shape_bg_filter);
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.textColorBlack));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Reports the position captured at bind time; taps made before a listener is
                    // set are ignored.
                    mListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;//地区或经销商

        public MyViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_filter_title);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}
