/*
 * Shows each row of a list owned by the caller as car name, VIN and a register label. The label
 * text depends on the row's isLose value. Taps on the label reach the registered listener with the
 * row's index. loadMoreDatas appends to the shared list and redraws everything.
 */
package com.calretor.plus.crm.yw.myorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.yw.mode.DaiQianShouBeanYW;

import java.util.List;

public class ZhiSunRegistYWAdapter extends RecyclerView.Adapter<ZhiSunRegistYWAdapter.MyViewHolder> {

    private Context context;
    private OnMyClickListener mListener;
    /**
     * The same list the caller passed in; changes made through either reference are seen by both.
     */
    private List<DaiQianShouBeanYW.ListBean> mDatas;

    interface OnMyClickListener {
        void onViewClick(int position);
    }

    /**
     * Optional; while unset, taps on the register label are ignored.
     */
    public void setOnMyClickListener(OnMyClickListener listener) {
        this.mListener = listener;
    }

    public ZhiSunRegistYWAdapter(Context context, List<DaiQianShouBeanYW.ListBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    /**
     * Appends after any existing rows rather than replacing them, then redraws every row.
     */
    public void loadMoreDatas(List<DaiQianShouBeanYW.ListBean> list) {
        mDatas.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public ZhiSunRegistYWAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_zhisunregist_yw, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // A new listener is set on every bind, capturing the index bound at that time. It stays
        // current because every list change here triggers a full rebind.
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

        // 1 shows the registered text and 0 shows the unregistered text. Any other value leaves
        // whatever text the reused holder already had.
        if(mDatas.get(position).getIsLose() == 1 ){
            holder.tvRegist.setText(context.getResources().getString(R.string.regist1ed));
        }else if(mDatas.get(position).getIsLose() == 0){
            holder.tvRegist.setText(context.getResources().getString(R.string.regist1));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas == null ? 0 : mDatas.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_chepai)
        TextView tvChepai;
        @BindView(R.id.tv_regist)
        TextView tvRegist;
        @BindView(R.id.tv_VIN)
        TextView tvVIN;

        public MyViewHolder(View view) {
            super(view);
            // Fills the three annotated text views from this row's view.
            ButterKnife.bind(this, view);
        }
    }
}
