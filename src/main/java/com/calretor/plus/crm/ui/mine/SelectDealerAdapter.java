/*
 * Shows the dealer or host-factory entries that SelectDealerActivity offers, one text row each.
 * With custType "3" a row shows the entry's name, and with any other value its dim name. Rows
 * whose id is 0 get larger dark text and ignore taps. The rest are smaller and lighter, and they
 * pass taps on to the listener.
 */
package com.calretor.plus.crm.ui.mine;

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

public class SelectDealerAdapter extends RecyclerView.Adapter<SelectDealerAdapter.MyViewHolder> {
    /**
     * Replaced by the constructor with the caller's list, so the caller and the adapter share one
     * list object.
     */
    private List<PrimaryKeyBean.CrmAuthListBean> mdatas=new ArrayList<>();
    private Context context;
    private String custType="";

    public SelectDealerAdapter(Context context,List<PrimaryKeyBean.CrmAuthListBean> mdatas, String custType) {
        this.context=context;
        this.mdatas=mdatas;
        this.custType=custType;
    }




    /**
     * Appends to that shared list, so the caller sees the new entries too, then redraws every row.
     */
    public void loadDatas(List<PrimaryKeyBean.CrmAuthListBean> datas){
        mdatas.addAll(datas);
        notifyDataSetChanged();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        //载人布局对象
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_select_dealer, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Example: with custType "3", an entry with id 0 shows its name in #404040 at 16sp, and
        // one with id 5 shows it in #999999 at 14sp.
        if ("3".equals(custType)){
            //切换经销商
            holder.tvDealer.setText(mdatas.get(position).getName());
            if (mdatas.get(position).getId()==0){
                holder.tvDealer.setTextColor(Color.parseColor("#404040"));
                holder.tvDealer.setTextSize(16);
            }else {
                holder.tvDealer.setTextColor(Color.parseColor("#999999"));
                holder.tvDealer.setTextSize(14);
            }

        }else {
            //切换主机厂
            holder.tvDealer.setText(mdatas.get(position).getDimName());
            if (mdatas.get(position).getId()==0){
                holder.tvDealer.setTextColor(Color.parseColor("#404040"));
                holder.tvDealer.setTextSize(16);

            }else {
                holder.tvDealer.setTextColor(Color.parseColor("#999999"));
                holder.tvDealer.setTextSize(14);
            }
        }

        //点击事件邦定
        if (mListener != null) {

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured when this row was bound.
                    if (mdatas.get(position).getId()==0){
                        return;
                    }
                    mListener.onItemClick(position, holder.itemView);
                }
            });
        }
    }




    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return mdatas==null ? 0 : mdatas.size() ;
    }



    /**
     * 自定义 ViewHolder，持有布局中View的引用，以便使用这些View
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_dealer)
        TextView tvDealer;

        public MyViewHolder(View itemView) {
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
