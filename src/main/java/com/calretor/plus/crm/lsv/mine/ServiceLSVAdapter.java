/*
 * Shows service outlets as rows with a name line and an address line, backed by a list the caller
 * owns. loadMoreDatas appends to that same list and redraws every row. Taps go to an optional
 * listener together with the position captured at bind time.
 */
package com.calretor.plus.crm.lsv.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.KeFuPhoneBean;

import java.util.ArrayList;

public class ServiceLSVAdapter extends RecyclerView.Adapter<ServiceLSVAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference, not copied. A null list gives zero rows in getItemCount, but
     * loadMoreDatas needs it to be non-null.
     */
    private ArrayList<KeFuPhoneBean.RepDataBean.ServiceOutletsListBean> mDatas;

    private OnItemClickListener mListener;

    public ServiceLSVAdapter(Context context, ArrayList<KeFuPhoneBean.RepDataBean.ServiceOutletsListBean> data) {
        this.mContext = context;
        this.mDatas = data;
    }

    public void loadMoreDatas(ArrayList<KeFuPhoneBean.RepDataBean.ServiceOutletsListBean> data) {
        this.mDatas.addAll(data);
        // Rebinds every row instead of announcing only the inserted range, so all holders are
        // bound again after each append.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_kefu, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (mListener != null) {
            //如果设置了回调，则设置点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position from this bind; an item moved later without a rebind would
                    // still report its old position.
                    mListener.onItemClick(position, holder.itemView);
                }
            });
        }
        KeFuPhoneBean.RepDataBean.ServiceOutletsListBean bean = mDatas.get(position);
        // The name line shows getDealername, while the address view shows getScope.
        holder.tvDealerName.setText(bean.getDealername());
        holder.tvDealerAddress.setText(bean.getScope());
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dealer_name)
        TextView tvDealerName;
        @BindView(R.id.tv_dealer_address)
        TextView tvDealerAddress;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
