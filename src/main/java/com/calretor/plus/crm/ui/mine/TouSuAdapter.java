/*
 * Shows TuSuJianyiBean.ListBean items in a RecyclerView. Each row shows a title and creation time,
 * a status label styled by the ishandle flag, and one child view per entry in a
 * semicolon-separated VIN string. loadMore appends to the same list the adapter was built with. An
 * optional listener set through setOnItemClickListener receives the bound position and row view on
 * tap.
 */
package com.calretor.plus.crm.ui.mine;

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
import com.calretor.plus.crm.mode.TuSuJianyiBean;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;

import java.util.ArrayList;

    class TouSuAdapter extends RecyclerView.Adapter<TouSuAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<TuSuJianyiBean.ListBean> mDatas;
    /**
     * Null until setOnItemClickListener is called; rows bound while it is null get no click
     * handler.
     */
    private OnItenClickListener mListener;



    /**
     * The list is stored by reference, so loadMore and any change the caller makes act on one
     * shared list.
     */
    public TouSuAdapter(Context context, ArrayList<TuSuJianyiBean.ListBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    public void loadMore(ArrayList<TuSuJianyiBean.ListBean> datas) {
        mDatas.addAll(datas);
        // notifyDataSetChanged rebinds every visible row, not only the appended range.
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the RecyclerView's layout
        // params and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tou_su, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(position, holder.itemView);
                }
            });
        }
        TuSuJianyiBean.ListBean itemData = mDatas.get(position);
        holder.tvTouSuTitle.setText(itemData.getTitle());
        holder.tvTouSuTime.setText(itemData.getCreateTime());
        // Only the exact string "0" gets the first label, red text and its shape. Any other value,
        // null included, falls through to the second style.
        if ("0".equals(itemData.getIshandle())){
            holder.tvTouSuState.setText("已提交");
            holder.tvTouSuState.setTextColor(Color.parseColor("#EA3C3A"));
            holder.tvTouSuState.setBackgroundResource(R.drawable.shape_tou_su_state);
        }else{
            holder.tvTouSuState.setText("已处理");
            holder.tvTouSuState.setTextColor(Color.parseColor("#FF8665"));
            holder.tvTouSuState.setBackgroundResource(R.drawable.shape_chuli_state);
        }
        // Rows are recycled, so the VIN container is emptied in both branches; otherwise VIN views
        // from an earlier item would remain.
        if (StringUtil.isEmpty(itemData.getVin())) {
            holder.ll_vin.removeAllViews();
        } else {
            String tousuVin = itemData.getVin();
            holder.ll_vin.removeAllViews();
            // Example: "A;B" gives two child views, "A" and "B". "A;" gives only one, because
            // String.split drops trailing empty strings. "A;;B" gives an empty middle entry.
            for (String s : tousuVin.split(";")) {
                View inflate = View.inflate(context, R.layout.item_addtusu, null);
                TextView tv = (TextView) inflate.findViewById(R.id.tv_vin);
                tv.setText(s);
                holder.ll_vin.addView(inflate);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItenClickListener listener) {
        this.mListener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_tou_su_title)
        TextView tvTouSuTitle;
        @BindView(R.id.tv_tou_su_time)
        TextView tvTouSuTime;
        @BindView(R.id.tv_tou_su_state)
        TextView tvTouSuState;
        @BindView(R.id.ll_vin)
        LinearLayout ll_vin;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Package-private, so only code in this package can implement it. The position it receives is
     * the index that onBindViewHolder was bound with.
     */
    interface OnItenClickListener {
        void onItemClick(int position, View view);
    }

}
