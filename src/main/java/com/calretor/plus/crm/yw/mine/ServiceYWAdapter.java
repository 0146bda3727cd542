/*
 * Shows service outlets as rows of name and scope text from a list held by reference, with an
 * append method and an optional tap listener that receives the row position.
 */
package com.calretor.plus.crm.yw.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.yw.mode.KeFuPhoneBeanYW;

import java.util.ArrayList;

public class ServiceYWAdapter extends RecyclerView.Adapter<ServiceYWAdapter.ViewHolder> {
    private ArrayList<KeFuPhoneBeanYW.RepDataBean.ServiceOutletsListBean> mDatas;
    private Context mContext;

    public ServiceYWAdapter(Context mContext, ArrayList<KeFuPhoneBeanYW.RepDataBean.ServiceOutletsListBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    /**
     * Appends in place to the list passed to the constructor, so the caller sees the new items;
     * then every row is redrawn.
     */
    public void loadMoreDatas(ArrayList<KeFuPhoneBeanYW.RepDataBean.ServiceOutletsListBean> moreData) {
        mDatas.addAll(moreData);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_kefu_yw, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Only rows bound while a listener is set get a click handler.
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time, not a position looked up at
                    // click time.
                    mListener.onItemClick(position, holder.itemView);
                }
            });
        }

        KeFuPhoneBeanYW.RepDataBean.ServiceOutletsListBean mBean = mDatas.get(position);
        holder.tvDealerName.setText(mBean.getDealername());
        // The address view shows the outlet's scope value.
        holder.tvDealerAddress.setText(mBean.getScope());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dealer_name)
        TextView tvDealerName;
        @BindView(R.id.tv_dealer_address)
        TextView tvDealerAddress;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * RecyclerView的ItemClick事件
     */
    interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * Null until setOnItemClickListener is called.
     */
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}
