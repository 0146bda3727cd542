/*
 * Shows one row per element of a list shared with the caller. The constructor keeps the given list
 * itself, and loadMoreDatas appends to it and redraws every row. Each row shows the car name, the
 * VIN and a register label chosen by isLose. A tap on that label reports the row index to the
 * listener set through setOnMyClickListener.
 */
package com.calretor.plus.crm.ui.electsign;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.DaiQianShouBean;

import java.util.List;

public class ZhiSunRegistAdapter extends RecyclerView.Adapter<ZhiSunRegistAdapter.MyViewHolder> {
    private Context context;
    private List<DaiQianShouBean.PageBean.ListBean> mDatas;
    private OnMyClickListener mListener;

    public ZhiSunRegistAdapter(Context context, List<DaiQianShouBean.PageBean.ListBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    /**
     * datas must be non-null, since addAll is called on it directly.
     */
    public void loadMoreDatas(List<DaiQianShouBean.PageBean.ListBean> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zhisunregist, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The listener receives the position captured at bind time. A new click listener replaces
        // the old one on every bind.
        holder.tvRegist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onViewClick(position);
                }
            }
        });

        holder.tvChepai.setText(mDatas.get(position).getCarName());

        holder.tvVIN.setText(mDatas.get(position).getVin());
        // Only isLose 1 and 0 set the label. Any other value leaves whatever text the recycled
        // view last showed.
        if (mDatas.get(position).getIsLose() == 1) {
            holder.tvRegist.setText(context.getResources().getString(R.string.regist1ed));
        } else if (mDatas.get(position).getIsLose() == 0) {
            holder.tvRegist.setText(context.getResources().getString(R.string.regist1));
        }

    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (mDatas == null) ? 0 : mDatas.size();
    }

    //条目点击监听
    interface OnMyClickListener {
        void onViewClick(int position);
    }



    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_VIN)
        TextView tvVIN;
        @BindView(R.id.tv_chepai)
        TextView tvChepai;
        @BindView(R.id.tv_regist)
        TextView tvRegist;

        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the three @BindView fields from itemView.
            ButterKnife.bind(this, itemView);
        }

    }

    public void setOnMyClickListener(OnMyClickListener listener) {
        this.mListener = listener;
    }
}
