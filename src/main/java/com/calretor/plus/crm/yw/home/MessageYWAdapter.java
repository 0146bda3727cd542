/*
 * Binds message rows from a list it shares with its owner, so appends made through loadMoreDatas
 * and edits made elsewhere show after a notify. Each row shows title, content and time text, an
 * icon chosen from its type and template code, and an unread dot that shows unless isRead is "1".
 * Row taps go to a single listener together with the bound position and the row view.
 */
package com.calretor.plus.crm.yw.home;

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
import com.calretor.plus.crm.yw.mode.MessageBeanYW;

import java.util.List;

public class MessageYWAdapter extends RecyclerView.Adapter<MessageYWAdapter.MyViewHolder> {

    private List<MessageBeanYW.RepDataBean> mDatas;
    private Context context;


    /**
     * The adapter keeps the caller's list reference rather than a copy, so the caller and the
     * adapter see the same rows.
     */
    public MessageYWAdapter(Context context, List<MessageBeanYW.RepDataBean> mDataSet) {
        this.context = context;
        this.mDatas = mDataSet;
    }

    /**
     * This appends to the shared list and redraws every row, so a caller that wants to replace
     * rows must clear the list before calling it.
     */
    public void loadMoreDatas(List<MessageBeanYW.RepDataBean> list) {
        mDatas.addAll(list);

        this.notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_yw, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {


        // A click handler is attached only if a listener had been set by the time this row is
        // bound.
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value from this bind, passed unchanged to the listener,
                    // which uses it to index mDatas.
                    mListener.onItemClick(position, holder.itemView);
                }
            });
        }

        MessageBeanYW.RepDataBean repDataBean = mDatas.get(position);

        // Type "3" rows take their icon from templateCode. Any other code clears the icon, so a
        // recycled holder does not keep its previous image.
        if ("3".equals(repDataBean.getType())) {
            if ("COMM_NOTICE".equals(repDataBean.getTemplateCode())) {
                holder.img_tubiao.setImageResource(R.mipmap.icon_tongzhimsg);
            } else if ("COMM_REMIND".equals(repDataBean.getTemplateCode())) {
                holder.img_tubiao.setImageResource(R.mipmap.icon_tixing);

            } else {
                holder.img_tubiao.setImageDrawable(null);
            }


        } else {
            // Every type other than "3" gets the same icon.
            holder.img_tubiao.setImageResource(R.mipmap.icon_dingyuebig);
        }

        //如果状态是已读
        if ("1".equals(repDataBean.getIsRead())) {
            // Visibility is set in both branches, so a recycled holder never keeps the dot state
            // of another row.
            holder.img_dot.setVisibility(View.GONE);
        } else {
            holder.img_dot.setVisibility(View.VISIBLE);

        }
        holder.tvTitle.setText(repDataBean.getTemplateTitle());
        holder.tvContent.setText(repDataBean.getContent());
        holder.tvTime.setText(repDataBean.getTime());

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    private MessageYWAdapter.OnItemClickListener mListener;

    public void setOnItemClickListener(MessageYWAdapter.OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * onItemClick receives the row position and the row's root view.
     */
    interface OnItemClickListener {
        void onItemClick(int pos, View view);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.img_dot)
        ImageView img_dot;
        @BindView(R.id.img_tubiao)
        ImageView img_tubiao;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Views are bound once per holder here, so onBindViewHolder only fills them.
            ButterKnife.bind(this, itemView);
        }
    }

}
