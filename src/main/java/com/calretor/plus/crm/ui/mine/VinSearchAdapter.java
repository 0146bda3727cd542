/*
 * Shows logistics detail records in a RecyclerView, one item per WuLiuDetailBean. onBindViewHolder
 * picks the time line and the visibility of the receiver line from the record's receive state,
 * then fills in the image, VIN, title and address. An optional item-click listener is attached
 * when each holder is constructed, so it only reaches holders created after it is set.
 */
package com.calretor.plus.crm.ui.mine;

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
import com.calretor.plus.crm.mode.WuLiuDetailBean;
import com.calretor.plus.crm.mycustomutils.glideutil.ImageLoadUtils;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;

import java.util.List;

public class VinSearchAdapter extends RecyclerView.Adapter<VinSearchAdapter.VinSearchViewHolder> {
    private Context mContext;
    /**
     * Compared against String.valueOf(getIsReceive()), so the match works whether the getter
     * returns a number or a string.
     */
    private static final String STATE_YIDAODA = "0";
    private static final String STATE_YIQIANSHOU = "1";

    /**
     * Held as passed in; a null list counts as empty in getItemCount.
     */
    private List<WuLiuDetailBean> mWuLiuDetailBeans;

    public VinSearchAdapter(Context context, List<WuLiuDetailBean> wuLiuDetailBeans) {
        mContext = context;
        mWuLiuDetailBeans = wuLiuDetailBeans;
    }

    @NonNull
    @Override
    public VinSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_vin_search, parent, false);
        VinSearchViewHolder holder = new VinSearchViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VinSearchViewHolder holder, int position) {
        WuLiuDetailBean wuLiuDetailBean = mWuLiuDetailBeans.get(position);
        // State "1" shows the sign time and the receiver; state "0" and any other value show the
        // OTD type followed by the OTD time and hide the receiver line.
        if (STATE_YIQIANSHOU.equals(String.valueOf(wuLiuDetailBean.getIsReceive()))) {
            // Without an update time only the label is shown; otherwise the time is appended
            // directly to the label.
            if (StringUtil.isEmpty(wuLiuDetailBean.getUpdateTime())) {
                holder.tvTime.setText(mContext.getString(R.string.signTime));
            } else {
                holder.tvTime.setText(mContext.getString(R.string.signTime) + wuLiuDetailBean.getUpdateTime());
            }

            holder.tvQianshouRen.setVisibility(View.VISIBLE);
            holder.tvQianshouRen.setText(mContext.getString(R.string.signPerson) + wuLiuDetailBean.getReceiver());
        } else if (STATE_YIDAODA.equals(String.valueOf(wuLiuDetailBean.getIsReceive()))) {
            if (StringUtil.isEmpty(wuLiuDetailBean.getOtdTime())) {
                holder.tvTime.setText(wuLiuDetailBean.getOtdType());
            } else {
                holder.tvTime.setText(wuLiuDetailBean.getOtdType() + wuLiuDetailBean.getOtdTime());
            }

            // The line is hidden explicitly because recycled holders may still be visible from an
            // earlier state-"1" binding.
            holder.tvQianshouRen.setVisibility(View.GONE);
        } else {
            if (StringUtil.isEmpty(wuLiuDetailBean.getOtdTime())) {
                holder.tvTime.setText(wuLiuDetailBean.getOtdType());
            } else {
                holder.tvTime.setText(wuLiuDetailBean.getOtdType() + wuLiuDetailBean.getOtdTime());
            }

            holder.tvQianshouRen.setVisibility(View.GONE);
        }
        // The same default image serves as both the loading placeholder and the error image.
        ImageLoadUtils.loadImageViewLoding(mContext, wuLiuDetailBean.getCateUrl(), holder.imgCar, R.mipmap.icon_default, R.mipmap.icon_default);
        holder.tvVin.setText(wuLiuDetailBean.getVin());
        // The category name and the model name are joined by a single space.
        holder.tvTitle.setText(wuLiuDetailBean.getCateName() + " " + wuLiuDetailBean.getModelName());
        holder.leastAddress.setText(wuLiuDetailBean.getOrderDestAddress());

    }

    @Override
    public int getItemCount() {
        return mWuLiuDetailBeans == null ? 0 : mWuLiuDetailBeans.size();
    }

    class VinSearchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_vin)
        TextView tvVin;
        @BindView(R.id.img_car)
        ImageView imgCar;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.leastAddress)
        TextView leastAddress;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_qianshou_ren)
        TextView tvQianshouRen;

        public VinSearchViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is read once here, so setOnItemClickListener has to be called before
            // the adapter creates holders, or those holders get no click handler.
            if (mListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the layout position at click time, which can differ from the
                        // position used at bind time while the list is changing.
                        mListener.onItemClick(v, getLayoutPosition());
                    }
                });
            }
        }
    }

    //定义监听器
    private OnItemClickListener mListener;

    interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    //提供暴露监听的方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

}
