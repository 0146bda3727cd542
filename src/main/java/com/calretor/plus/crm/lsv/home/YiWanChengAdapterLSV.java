/*
 * Feeds a vertical list of order rows, each showing a vehicle image, title, VIN, customer name,
 * origin and destination, plus lock and help icons only for locked entries. The adapter holds the
 * caller's list by reference, so the owner can clear that list and then call loadMoreDatas to
 * replace the contents. A row click is forwarded to whichever listener was set.
 */
package com.calretor.plus.crm.lsv.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.DaiFaYunBean;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.glideutil.ImageLoadUtils;

import java.util.List;

public class YiWanChengAdapterLSV extends RecyclerView.Adapter<YiWanChengAdapterLSV.MyViewHolder> {

    private Context context;
    /**
     * Shared with the caller, not copied; it must be non-null and growable before loadMoreDatas is
     * called, though getItemCount alone tolerates null.
     */
    private List<DaiFaYunBean.RepDataBean> mDatas;

    public YiWanChengAdapterLSV(Context context, List<DaiFaYunBean.RepDataBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    /**
     * Appends the page to the shared list and redraws every row, so even an empty page triggers a
     * full refresh.
     */
    public void loadMoreDatas(List<DaiFaYunBean.RepDataBean> mDatas) {
        this.mDatas.addAll(mDatas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_daifayun, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // The subscription icon is hidden once per created row; binding never shows it again.
        holder.imgDingyue.setVisibility(View.GONE);
        holder.tvTitle.setText("hahahha");
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // The click handler is attached only if a listener was set before this row was bound; a
        // listener set later reaches rows only as they rebind.
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(position, holder.itemView);
                }
            });
        }

        DaiFaYunBean.RepDataBean dataBean = mDatas.get(position);
        // Passes the same default icon for both fallback slots of the loader.
        ImageLoadUtils.loadImageViewLoding(context, dataBean.getCateUrl(), holder.imgCar, R.mipmap.icon_default, R.mipmap.icon_default);
        holder.tvTitle.setText(dataBean.getCateName() + " " + dataBean.getModelName());
        holder.tvVIN.setText(dataBean.getVin());

        //1:已锁车
        if ("1".equals(dataBean.getIsLocked())) {
            holder.imgLocked.setVisibility(View.VISIBLE);
            holder.imgHelp.setVisibility(View.VISIBLE);
        } else {
            holder.imgLocked.setVisibility(View.GONE);
            holder.imgHelp.setVisibility(View.GONE);
        }

        holder.tv_customname.setText(dataBean.getCallOffRetailerName());
        holder.addressStart0.setText(dataBean.getOrderSrcWhName());
        holder.addressStart1.setText(dataBean.getOrderSrcCName());

        holder.addressEnd0.setText(dataBean.getOrderDestWhName());
        holder.addressEnd1.setText(dataBean.getOrderDestCName());

        // A fresh listener is set on every bind; it passes the fixed argument "9" to the help
        // center screen.
        holder.imgHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManage.goToHelpCenterActivity(context, "9");
            }
        });
    }


    @Override
    public int getItemCount() {
        // Returns 0 rather than failing when no list was supplied.
        return mDatas == null ? 0 : mDatas.size();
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
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnItenClickListener mListener;

    public void setOnItemClickListener(OnItenClickListener listener) {
        this.mListener = listener;
    }

    interface OnItenClickListener {
        void onItemClick(int position, View view);
    }
}
