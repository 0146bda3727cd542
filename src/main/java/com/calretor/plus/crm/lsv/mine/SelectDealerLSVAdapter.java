/*
 * Adapts a list of authorization entries to rows that each hold one text view. The label comes
 * from getName when custType is "3" and from getDimName otherwise. Entries with id 0 are drawn
 * darker and larger than the others. A listener given to setOnItemClickListener gets the position
 * of tapped rows, except rows with id 0. The constructor keeps the caller's list by reference, so
 * loadDatas also appends to the caller's list.
 */
package com.calretor.plus.crm.lsv.mine;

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

public class SelectDealerLSVAdapter extends RecyclerView.Adapter<SelectDealerLSVAdapter.MyViewHolder> {
    /**
     * The default empty list is always replaced by the constructor argument. A null argument
     * yields zero rows through getItemCount.
     */
    private List<PrimaryKeyBean.CrmAuthListBean> mdatas = new ArrayList<>();
    private Context context;
    private String custType;

    private OnItemClickListener mListener;

    public SelectDealerLSVAdapter(Context context, List<PrimaryKeyBean.CrmAuthListBean> mdatas, String custType) {
        this.context = context;
        this.mdatas = mdatas;
        this.custType = custType;
    }

    public void loadDatas(List<PrimaryKeyBean.CrmAuthListBean> list) {
        mdatas.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public SelectDealerLSVAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent, so the item root's layout params are resolved against the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_dealer, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final SelectDealerLSVAdapter.MyViewHolder holder, final int position) {
        // Both branches set the color and the size every time, so a recycled holder never keeps
        // the style of its earlier entry. For example, an id 0 entry gets #404040 at 16sp and any
        // other id gets #999999 at 14sp.
        if ("3".equals(custType)) {
            holder.tvDealer.setText(mdatas.get(position).getName());
            if (mdatas.get(position).getId() == 0) {
                holder.tvDealer.setTextColor(Color.parseColor("#404040"));
                holder.tvDealer.setTextSize(16);
            } else {
                holder.tvDealer.setTextColor(Color.parseColor("#999999"));
                holder.tvDealer.setTextSize(14);
            }
        } else {
            holder.tvDealer.setText(mdatas.get(position).getDimName());
            if (mdatas.get(position).getId() == 0) {
                holder.tvDealer.setTextColor(Color.parseColor("#404040"));
                holder.tvDealer.setTextSize(16);
            } else {
                holder.tvDealer.setTextColor(Color.parseColor("#999999"));
                holder.tvDealer.setTextSize(14);
            }
        }
        // The click handler is attached only while a listener is set. Rows bound before
        // setOnItemClickListener get no handler until they are bound again.
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on an id 0 row are ignored here, so that entry can never be switched
                    // to.
                    if (mdatas.get(position).getId() == 0) {
                        return;
                    }
                    mListener.onItemClick(position, holder.itemView);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return mdatas == null ? 0 : mdatas.size();
    }

    interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dealer)
        TextView tvDealer;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
