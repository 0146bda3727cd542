/*
 * Feeds a RecyclerView with one row per DealerUnreceiveBean.ListBean. onCreateViewHolder inflates
 * the row layout and MyViewHolder binds its views through ButterKnife. onBindViewHolder copies the
 * bean's dimName, dealer name, address, update time and updater into those views. The adapter
 * holds the constructor's list directly and loadMoreDatas grows it, appending and refreshing every
 * row. Taps on a row's detail view go to an optional OnMyClickListener as the bound position.
 */
package com.calretor.plus.crm.common.dealerunreceive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.common.dealerunreceive.model.DealerUnreceiveBean;
import com.calretor.plus.crm.mycustomutils.UserUtils;

import java.util.List;

public class DealerUnReceiveAdapter extends RecyclerView.Adapter<DealerUnReceiveAdapter.MyViewHolder>{

    private Context context;
    /**
     * Held by reference, so the caller's list and the adapter see the same changes; may be null,
     * in which case the adapter reports no items.
     */
    private List<DealerUnreceiveBean.ListBean> mDatas;
    private OnMyClickListener mListener;



    public DealerUnReceiveAdapter(Context context, List<DealerUnreceiveBean.ListBean> mDatas){
        this.context=context;
        this.mDatas = mDatas;
    }


    /**
     * Appends to the existing list, so the constructor must have received a non-null list;
     * notifyDataSetChanged rebinds all visible rows, not only the new range.
     */
    public void loadMoreDatas(List<DealerUnreceiveBean.ListBean> list) {
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dealer_unreceive,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DealerUnReceiveAdapter.MyViewHolder holder, final int position) {

        // A new listener is set on every bind and reports the position this row had when bound;
        // with no listener registered the tap is ignored.
        holder.tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onViewClick(position);
                }
            }
        });

        DealerUnreceiveBean.ListBean listBean = mDatas.get(position);
        holder.tv_zhujichang.setText(listBean.getDimName());
        holder.tv_dealer_name.setText(listBean.getDealerName());
        UserUtils.DimCode dimCode = new UserUtils(holder.tv_dealer_name.getContext()).getDimCode();
        if (UserUtils.DimCode.LSV.equals(dimCode)){
        }
        holder.tv_dealer_address.setText(listBean.getDealerAddress());
        holder.tv_dealer_time.setText(listBean.getUpdateTime());
        holder.tv_dealer_updater.setText(listBean.getUpdateUser());
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas==null?0: mDatas.size();
    }




    public void setOnMyClickListener(OnMyClickListener mListener) {
        this.mListener = mListener;
    }


    /**
     * Package-private, so only classes in this package can implement it and register through
     * setOnMyClickListener.
     */
    interface OnMyClickListener{
        void onViewClick(int position);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_dealer_address_container)
        View tv_dealer_address_container;
        @BindView(R.id.tv_zhujichang)
        TextView tv_zhujichang;
        @BindView(R.id.tv_dealer_name)
        TextView tv_dealer_name;
        @BindView(R.id.tv_dealer_address)
        TextView tv_dealer_address;
        @BindView(R.id.tv_dealer_time)
        TextView tv_dealer_time;
        @BindView(R.id.tv_dealer_updater)
        TextView tv_dealer_updater;
        @BindView(R.id.tv_detail)
        TextView tv_detail;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
