/*
 * Turns a list of order records into scrolling rows, each showing a car image, title, VIN,
 * customer name and start and end locations. Rows are inflated once per holder in
 * onCreateViewHolder, which also hides two icons, and are filled per position in onBindViewHolder.
 * New records arrive through loadMoreDatas, which appends to the list the adapter was built with,
 * so whoever passed that list shares it with this adapter. A click listener, if set, is attached
 * to each row as it is bound.
 */
package com.calretor.plus.crm.lsg.myorder;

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
import com.calretor.plus.crm.mycustomutils.glideutil.ImageLoadUtils;

import java.util.List;

public class YiDaoDaAdapterLSG extends RecyclerView.Adapter<YiDaoDaAdapterLSG.MyViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up here after
     * the next notify call.
     */
    private List<DaiFaYunBean.RepDataBean> mDatas;
    private OnItemClickListener mListener;

    /**
     * Appends and then redraws every row; passing an empty list just triggers a redraw with no
     * change in count.
     */
    public void loadMoreDatas(List<DaiFaYunBean.RepDataBean> datas) {
        mDatas.addAll(datas);
        this.notifyDataSetChanged();
    }

    public YiDaoDaAdapterLSG(Context context, List<DaiFaYunBean.RepDataBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself later; the parent
        // is still passed so the row's layout parameters are resolved against it.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_daifayun, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(itemView);
        // These icons are hidden once at creation and never shown again in this class, so they
        // stay hidden for every reuse of the holder.
        viewHolder.imgDingyue.setVisibility(View.GONE);
        viewHolder.imgLocked.setVisibility(View.GONE);
        viewHolder.tvTitle.setText("hahahha");
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Only rows bound after setOnItemClickListener was called get a listener; rows bound
        // earlier keep none until they are bound again.
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(position, holder.itemView);
                }
            });
        }
        DaiFaYunBean.RepDataBean myDataBean = mDatas.get(position);
        // Reset on every bind, because holders are reused across positions.
        holder.imgHelp.setVisibility(View.GONE);
        // The same default icon is used both while the image loads and when it fails to load.
        ImageLoadUtils.loadImageViewLoding(context, myDataBean.getCateUrl(), holder.imgCar, R.mipmap.icon_default_lsg, R.mipmap.icon_default_lsg);
        holder.tvTitle.setText(myDataBean.getCateName() + " " + myDataBean.getModelName());
        holder.tvVIN.setText(myDataBean.getVin());
        holder.tv_customname.setText(myDataBean.getCallOffRetailerName());
        holder.addressStart0.setText(myDataBean.getOrderSrcWhName());
        holder.addressStart1.setText(myDataBean.getOrderSrcCName());
        holder.addressEnd0.setText(myDataBean.getOrderDestWhName());
        holder.addressEnd1.setText(myDataBean.getOrderDestCName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return null == mDatas ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_VIN)
        TextView tvVIN;
        @BindView(R.id.img_dingyue)
        ImageView imgDingyue;
        @BindView(R.id.img_locked)
        ImageView imgLocked;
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
        @BindView(R.id.img_help)
        ImageView imgHelp;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callers get the row position and its root view.
     */
    interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
