/*
 * Lists service outlets, one row each with the outlet's dealer name and its scope text, and
 * reports row taps through an optional listener. The list given to the constructor is kept and
 * shown as is; loadMoreDatas appends to it and redraws.
 */
package com.calretor.plus.crm.ui.mine;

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

/*
* 经销商列表
* */
public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ViewHolder> {
    /**
     * The same list object the caller passed in; appending here also changes the caller's list.
     */
    private ArrayList<KeFuPhoneBean.RepDataBean.ServiceOutletsListBean> mDatas;
    private Context mContext;

    public ServiceAdapter(Context mContext, ArrayList<KeFuPhoneBean.RepDataBean.ServiceOutletsListBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    /*
     * 加载更多数据
     * */
    public void loadMoreDatas(ArrayList<KeFuPhoneBean.RepDataBean.ServiceOutletsListBean> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        //载人布局对象
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_kefu, viewGroup, false);

        ServiceAdapter.ViewHolder viewHolder = new ServiceAdapter.ViewHolder(itemView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Attached only if a listener is already set when a row is bound; set it before the list
        // is shown so every row gets it.
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time together with the row's view.
                    mListener.onItemClick(position, holder.itemView);
                }
            });
        }

        KeFuPhoneBean.RepDataBean.ServiceOutletsListBean serviceOutletsListBean = mDatas.get(position);
        holder.tvDealerName.setText(serviceOutletsListBean.getDealername());
        // The address field shows the entry's scope value.
        holder.tvDealerAddress.setText(serviceOutletsListBean.getScope());
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * 自定义 ViewHolder，持有布局中View的引用，以便使用这些View
     */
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

    //定义接口并实现接口回调
    interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;

    }

}
