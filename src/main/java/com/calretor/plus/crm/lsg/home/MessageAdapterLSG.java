/*
 * Feeds a RecyclerView with message rows; each row shows content, time and an unread dot, and taps
 * go to one optional listener. The constructor keeps the list it is given by reference, so the
 * owner and the adapter see the same items. loadMoreDatas appends to that shared list and redraws
 * every row.
 */
package com.calretor.plus.crm.lsg.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.MessageBean;

import java.util.List;

public class MessageAdapterLSG extends RecyclerView.Adapter<MessageAdapterLSG.MyViewHolder> {

    private Context context;
    private List<MessageBean.RepDataBean> mDatas;


    /**
     * Appends to the shared list, so the caller's own list grows too; the argument must be
     * non-null because addAll rejects null.
     */
    public void loadMoreDatas(List<MessageBean.RepDataBean> moreDatas) {
        mDatas.addAll(moreDatas);
        notifyDataSetChanged();
    }


    /** 条目点击回调接口 */
    interface OnItemClickListener {
        void onItemClick(int itemPosition, View itemView);
    }

    private OnItemClickListener mListener;



    public MessageAdapterLSG(Context context, List<MessageBean.RepDataBean> data) {
        this.context = context;
        mDatas = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The listener is checked at bind time, so one set after rows are bound reaches only rows
        // bound later. The position passed is the one this row was bound at.
        if(mListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View ll_item_click) {
                    mListener.onItemClick(position, holder.itemView);
                }
            });
        }
        MessageBean.RepDataBean repDataBean = mDatas.get(position);
        // Only the exact string "1" hides the dot; null or any other value shows it, and putting
        // the constant first in equals avoids dereferencing null.
        if("1".equals(repDataBean.getIsRead())){
            holder.img_dot.setVisibility(View.GONE);
        }else {
            holder.img_dot.setVisibility(View.VISIBLE);
        }
        holder.tvContent.setText(repDataBean.getContent());
        holder.tvTime.setText(repDataBean.getTime());
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }


    /** ViewHolder 内部类 */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.img_dot)
        ImageView img_dot;



        /**
         * ButterKnife.bind fills the three annotated fields from the row view, so they can be used
         * as soon as the holder exists.
         */
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
