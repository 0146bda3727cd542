/*
 * Shows each authorised dealer or host as one text row and reports taps through an optional
 * listener. custType "3" shows getName and any other value shows getDimName; rows whose id is 0
 * are drawn larger and darker and ignore taps. The list is held by reference, so the caller and
 * the adapter share it.
 */
package com.calretor.plus.crm.yw.mine;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.PrimaryKeyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换主机厂，切换经销商列表适配器
 */
public class SelectDealerYWAdapter extends RecyclerView.Adapter<SelectDealerYWAdapter.MyViewHolder> {

    private Context context;
    /**
     * The initial list is replaced by the constructor argument; a null argument gives zero rows
     * through getItemCount.
     */
    private List<PrimaryKeyBean.CrmAuthListBean> mdatas = new ArrayList<>();
    private String custType;

    public SelectDealerYWAdapter(Context context, List<PrimaryKeyBean.CrmAuthListBean> mdatas, String custType) {
        this.context = context;
        this.mdatas = mdatas;
        this.custType = custType;
    }

    /**
     * Appends to the list shared with the caller, then redraws every row.
     */
    public void loadDatas(List<PrimaryKeyBean.CrmAuthListBean> mdatas) {
        this.mdatas.addAll(mdatas);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent so layout params on the item's root in XML are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_dealer, viewGroup, false);
        final MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The two branches differ only in which name getter supplies the text.
        if ("3".equals(custType)) {
            holder.tvDealer.setText(mdatas.get(position).getName());
            if (mdatas.get(position).getId() == 0) {     //当前正在使用的经销商或主机厂
                // setTextSize with one argument uses scaled pixels, so 16 and 14 are sp sizes.
                holder.tvDealer.setTextColor(Color.parseColor("#404040"));
                holder.tvDealer.setTextSize(16);
            } else {
                holder.tvDealer.setTextColor(Color.parseColor("#999999"));
                holder.tvDealer.setTextSize(14);
            }
        } else {
            holder.tvDealer.setText(mdatas.get(position).getDimName());
            if (mdatas.get(position).getId() == 0) {     //当前正在使用的经销商或主机厂
                holder.tvDealer.setTextColor(Color.parseColor("#404040"));
                holder.tvDealer.setTextSize(16);
            } else {
                holder.tvDealer.setTextColor(Color.parseColor("#999999"));
                holder.tvDealer.setTextSize(14);
            }
        }

        // Checked at bind time, so rows bound before setOnItemClickListener get no click handler
        // until they are bound again.
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the one captured when this row was bound.
                    if (mdatas.get(position).getId() == 0) {     //当前正在使用的经销商或主机厂
                        return;
                    }
                    mListener.onItemClick(position, holder.itemView);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mdatas == null ? 0 : mdatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dealer)
        TextView tvDealer;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * RecyclerView的ItemClick事件
     */
    interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * Null until setOnItemClickListener is called; rows bound while it is null are not clickable.
     */
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}
