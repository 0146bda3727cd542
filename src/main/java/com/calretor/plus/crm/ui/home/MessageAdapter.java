/*
 * Shows message rows in a RecyclerView from a list it shares with its caller, hides the dot on
 * read rows and forwards taps to an optional listener. loadMoreDatas appends to that shared list,
 * so a caller that clears the list first gets a full replace.
 */
package com.calretor.plus.crm.ui.home;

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

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MyViewHolder> {


    private Context context;
    /**
     * This list is held by reference, so it is the same list as MessageFragment's mDatas.
     */
    private List<MessageBean.RepDataBean> mDatas;
    private OnItemClickListener mListener;


    public MessageAdapter(Context context, List<MessageBean.RepDataBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }


    /**
     * notifyDataSetChanged redraws every row, not only the appended ones.
     */
    public void loadMoreDatas(List<MessageBean.RepDataBean> newDatas) {
        mDatas.addAll(newDatas);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int i) {
        // The listener is attached only if it was set before this bind, and it reports the
        // bind-time position i.
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(i, holder.itemView);
                }
            });
        }
        MessageBean.RepDataBean repDataBean = mDatas.get(i);
        // Only the exact string "1" counts as read; null or any other value shows the dot.
        if ("1".equals(repDataBean.getIsRead())) {
            holder.img_dot.setVisibility(View.GONE);
        } else {
            holder.img_dot.setVisibility(View.VISIBLE);
        }
        holder.tvContent.setText(repDataBean.getContent());
        holder.tvTime.setText(repDataBean.getTime());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.img_dot)
        ImageView img_dot;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
