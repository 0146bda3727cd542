/*
 * Adapts a list of complaint and suggestion entries to RecyclerView rows. Each row shows the
 * title, the creation time and a status badge chosen by the entry's ishandle value. It also shows
 * one sub-row per ';'-separated VIN. loadMore appends pages to the same list and redraws, and an
 * optional item-click listener is attached when each row is bound.
 */
package com.calretor.plus.crm.yw.mine;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.yw.mode.TuSuJianyiBeanYW;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;

import java.util.ArrayList;

class TouSuYWAdapter extends RecyclerView.Adapter<TouSuYWAdapter.MyViewHolder> {
    /**
     * Kept by reference, so loadMore appends to the very list the caller passed in.
     */
    private ArrayList<TuSuJianyiBeanYW.ListBean> mDatas;
    private Context context;

    public TouSuYWAdapter(Context context, ArrayList<TuSuJianyiBeanYW.ListBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    /**
     * 加载更多
     */
    public void loadMore(ArrayList<TuSuJianyiBeanYW.ListBean> entityList) {
        mDatas.addAll(entityList);
        this.notifyDataSetChanged();
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false keeps the row's layout params without adding
        // it to the parent, which the RecyclerView does itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_tou_su_yw, parent, false);

        return new MyViewHolder(inflate);
    }

    /**
     * 绑定ViewHolder
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        //设置单一点击事件
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(position, holder.itemView);
                }
            });
        }

        TuSuJianyiBeanYW.ListBean bean = mDatas.get(position);

        holder.tvTouSuTitle.setText(bean.getTitle());
        holder.tvTouSuTime.setText(bean.getCreateTime());
        // Only the exact string "1" counts as handled; null and every other value show the
        // submitted badge.
        if ("1".equals(bean.getIshandle())) {
            holder.tvTouSuState.setText("已处理");
            holder.tvTouSuState.setTextColor(Color.parseColor("#FF8665"));
            holder.tvTouSuState.setBackgroundResource(R.drawable.shape_chuli_state);
        } else {
            holder.tvTouSuState.setText("已提交");
            holder.tvTouSuState.setTextColor(Color.parseColor("#EA3C3A"));
            holder.tvTouSuState.setBackgroundResource(R.drawable.shape_tou_su_state);
        }

        View view;

        //复用的条目需先清空旧的车架号
        holder.ll_vin.removeAllViews();
        // Example: "A;B;" splits into ["A", "B"], since trailing empty parts are dropped, and adds
        // two VIN rows; an empty or null vin adds none.
        if (!StringUtil.isEmpty(bean.getVin())) {
            String[] str = bean.getVin().split(";");
            for (int i = 0; i < str.length; i++) {
                view = View.inflate(context, R.layout.item_addtusu_yw, null);
                ((TextView) view.findViewById(R.id.tv_vin)).setText(str[i]);
                holder.ll_vin.addView(view);
            }
        }

    }

    /**
     * 返回集合的长度
     */
    @Override
    public int getItemCount() {
        // A null list reports zero rows, so no row is bound.
        return mDatas == null ? 0 : mDatas.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_vin)
        LinearLayout ll_vin;
        @BindView(R.id.tv_tou_su_title)
        TextView tvTouSuTitle;
        @BindView(R.id.tv_tou_su_state)
        TextView tvTouSuState;
        @BindView(R.id.tv_tou_su_time)
        TextView tvTouSuTime;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 条目点击监听
     */
    private OnItenClickListener mListener;

    interface OnItenClickListener {
        void onItemClick(int position, View anchor);
    }

    /**
     * Replaces any earlier listener; passing null stops click listeners from being attached to
     * rows bound afterwards.
     */
    public void setOnItemClickListener(TouSuYWAdapter.OnItenClickListener listener) {
        this.mListener = listener;
    }

}
