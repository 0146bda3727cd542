/*
 * Fills a RecyclerView with message rows. Each row inflates item_message_smil, and
 * onBindViewHolder fills the title, content, time, unread dot and type icon from one RepDataBean.
 * The constructor keeps the caller's list reference, so loadMoreDatas appends to that same list.
 * Row clicks go to an optional listener set through setOnItemClickListener. The listener is read
 * at bind time, so rows bound before it was set do not report clicks until they are bound again.
 */
package com.calretor.plus.crm.smil.home;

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
import com.calretor.plus.crm.mode.MessageSMILBean;

import java.util.List;

public class MessageAdapterSMIL  extends RecyclerView.Adapter<MessageAdapterSMIL.MyViewHolder> {

    private Context context;
    /**
     * The list behind the rows, in display order. It may be null, which getItemCount treats as
     * zero rows.
     */
    private List<MessageSMILBean.RepDataBean> mDatas;

    public MessageAdapterSMIL(Context context, List<MessageSMILBean.RepDataBean> list) {
        this.context = context;
        this.mDatas = list;
    }

    /**
     * Appends after the current last row and redraws every row. mDatas must be non-null here.
     */
    public void loadMoreDatas(List<MessageSMILBean.RepDataBean> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public MessageAdapterSMIL.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_smil, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The click reports the position this row had when it was bound.
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(position, holder.itemView);
                }
            });
        }

        MessageSMILBean.RepDataBean repDataListBean=mDatas.get(position);


        // For type "3" the icon depends on the template code. Any other code shows the layout's
        // default icon, so a recycled row does not keep the icon it last showed.
        if ("3".equals(repDataListBean.getType())){
            //内部通知

            if ("COMM_NOTICE".equals(repDataListBean.getTemplateCode())) {
                holder.img_tubiao.setImageResource(R.mipmap.icon_tongzhimsg);//sys
            }else if ("COMM_REMIND".equals(repDataListBean.getTemplateCode())) {
                holder.img_tubiao.setImageResource(R.mipmap.icon_tixing);//daiban
            }else {
                holder.img_tubiao.setImageResource(R.mipmap.icon_dingyuebig);
            }


        }else if (("4").equals(repDataListBean.getType())){
            //代办消息
            holder.img_tubiao.setImageResource(R.mipmap.icon_tixing);//daiban
        }else {
            holder.img_tubiao.setImageResource(R.mipmap.icon_dingyuebig);//sys
        }

        // Only an isRead of exactly "1" hides the dot. Any other value, null included, shows it.
        if (("1").equals(repDataListBean.getIsRead())){//已读

            holder.img_dot.setVisibility(View.GONE);
        }else {
            holder.img_dot.setVisibility(View.VISIBLE);
        }

        holder.tvTitle.setText(repDataListBean.getTemplateTitle());
        holder.tvContent.setText(repDataListBean.getContent());
        holder.tvTime.setText(repDataListBean.getTime());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than an exception.
        if(mDatas==null)return 0;
        return mDatas.size();
    }


    /**
     * ButterKnife.bind fills these package-visible fields through the generated MyViewHolder
     * binding class, so their names and ids must match that class.
     */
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



        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Null until setOnItemClickListener is called. While it is null, onBindViewHolder attaches no
     * click listener.
     */
    private OnItemClickListener mListener;

    interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
