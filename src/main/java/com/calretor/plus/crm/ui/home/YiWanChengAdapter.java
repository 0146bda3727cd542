/*
 * Adapts a list of DaiFaYunBean.RepDataBean orders to rows built from the item_daifayun layout,
 * showing the vehicle image, title, vin, lock state, customer name, and source and destination
 * names. The adapter keeps the same list object passed to its constructor, so changes by the
 * caller and by loadMoreDatas affect the same rows. An optional item-click listener is attached to
 * rows as they are bound, and the help icon opens the help center.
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
import com.calretor.plus.crm.mode.DaiFaYunBean;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.glideutil.ImageLoadUtils;

import java.util.List;

public class YiWanChengAdapter  extends RecyclerView.Adapter<YiWanChengAdapter.MyViewHolder> {
    /**
     * The list object the caller passed in; the constructor does not copy it.
     */
    private List<DaiFaYunBean.RepDataBean> mDatas;
    private Context context;
    private  OnItenClickListener mListener;

    public YiWanChengAdapter(Context context, List<DaiFaYunBean.RepDataBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }


    /**
     * Appends to the shared list and redraws all rows, so a caller that clears the list first gets
     * a full replacement.
     */
    public void loadMoreDatas(List<DaiFaYunBean.RepDataBean> loadMoreDatas) {
        this.mDatas.addAll(loadMoreDatas);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_daifayun, parent, false);
        MyViewHolder holder = new MyViewHolder(itemView);
        // The subscription icon is hidden once per holder and nothing here shows it again; the
        // title set here is replaced in onBindViewHolder before the row appears.
        holder.imgDingyue.setVisibility(View.GONE);
        holder.tvTitle.setText("hahahha");
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The listener is attached only if one was set before this bind. It captures position as
        // of this bind, so a row that moves without being rebound reports its old index.
        if(mListener!= null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onItemClick(position,holder.itemView);

                }
            });
        }
        DaiFaYunBean.RepDataBean repDataBean = mDatas.get(position);
        ImageLoadUtils.loadImageViewLoding(context,repDataBean.getCateUrl(),holder.imgCar,R.mipmap.icon_default,R.mipmap.icon_default);
        holder.tvTitle.setText(repDataBean.getCateName());
        holder.tvVIN.setText(repDataBean.getVin());
        // Only the string "1" counts as locked; any other value, including null, hides both the
        // lock and help icons.
        if ("1".equals(repDataBean.getIsLocked())) {
            //锁车
            holder.imgLocked.setVisibility(View.VISIBLE);
            holder.imgHelp.setVisibility(View.VISIBLE);
        } else {
            //没锁车
            holder.imgLocked.setVisibility(View.GONE);
            holder.imgHelp.setVisibility(View.GONE);
        }
        //客户简称
        holder.tv_customname.setText(repDataBean.getCallOffRetailerName());
        holder.addressStart0.setText(repDataBean.getOrderSrcWhName());
        holder.addressStart1.setText(repDataBean.getOrderSrcCName());
        holder.addressEnd0.setText(repDataBean.getOrderDestWhName());
        holder.addressEnd1.setText(repDataBean.getOrderDestCName());
        //点击求助

        holder.imgHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A help click opens the help center with a fixed argument, whatever the row's
                // data.
                ActivityManage.goToHelpCenterActivity(context,"9");
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when no list was given.
        return mDatas ==null?0: mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_VIN)
        TextView tvVIN;
        @BindView(R.id.img_dingyue)
        ImageView imgDingyue;
        @BindView(R.id.img_locked)
        ImageView imgLocked;
        @BindView(R.id.img_help)
        ImageView imgHelp;
        @BindView(R.id.img_car)
        ImageView imgCar;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.img_jing)
        ImageView imgJing;
        @BindView(R.id.address_start0)
        TextView addressStart0;
        @BindView(R.id.address_start1)
        TextView addressStart1;
        @BindView(R.id.address_end0)
        TextView addressEnd0;
        @BindView(R.id.address_end1)
        TextView addressEnd1;
        @BindView(R.id.tv_customname)
        TextView tv_customname;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching MyViewHolder_ViewBinding class.
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Called with the bound position and the row's root view when a row is clicked.
     */
    interface OnItenClickListener {
        public void onItemClick(int position, View itemView);
    }
    public void setOnItemClickListener(OnItenClickListener listener) {
        this.mListener = listener;
    }

}
