/*
 * Shows a list of messages in a RecyclerView, one row per entry with its time, content and an
 * unread dot. The adapter keeps the caller's list object itself, so the owning screen can clear or
 * edit that list and then call loadMoreDatas or notifyDataSetChanged to redraw. Row taps go to the
 * listener from setOnItemClickListener, which must be set before rows are bound.
 */
package com.calretor.plus.crm.lsv.home;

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

public class MessageAdapterLSV extends RecyclerView.Adapter<MessageAdapterLSV.MyViewHolder> {


    private Context context;
    private List<MessageBean.RepDataBean> mDatas;

    public MessageAdapterLSV(Context context, List<MessageBean.RepDataBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    /**
     * Appends to the shared list and redraws every row; an empty page only triggers the redraw.
     */
    public void loadMoreDatas(List<MessageBean.RepDataBean> datas) {
        this.mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int i) {
        //添加自定义监听事件
        if (mListener != null) {
            // The click handler captures the bind position i, so it reports the position the row
            // had when last bound; rows bound before a listener is set get no handler.
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    mListener.onItemClick(i, myViewHolder.itemView);
                }
            });
        }
        MessageBean.RepDataBean messageBean = mDatas.get(i);
        // Only an isRead of exactly "1" hides the dot, while null or any other value shows it;
        // both branches set visibility because holders are reused for other rows.
        if ("1".equals(messageBean.getIsRead())) {
            myViewHolder.img_dot.setVisibility(View.GONE);
        } else {
            myViewHolder.img_dot.setVisibility(View.VISIBLE);
        }
        myViewHolder.tvContent.setText(messageBean.getContent());
        myViewHolder.tvTime.setText(messageBean.getTime());

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return mDatas == null ? 0 : mDatas.size();
    }


    //包含组件
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.img_dot)
        ImageView img_dot;

        public MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }


    //自定义点击监听事件
    private OnItemClickListener mListener;

    /**
     * 定义接口
     */
    interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

}
