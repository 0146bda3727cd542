/*
 * Shows a list of DaiShenQingBean.ListBean entries, one item_adapter_daishenqing row each, using
 * the list the caller passed in. onBindViewHolder sets each row's text and visibility from its
 * bean and installs click handlers. A row tap and a select-icon tap go to the two listeners with
 * the bound position, while the fold control flips the bean's showInfo flag in place. The adapter
 * never changes isSelect, so the caller updates the bean and notifies. A reject-reason row appears
 * only for audit status 2 with a non-empty remark.
 */
package com.calretor.plus.crm.lsg.myorder.zitilsg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.DaiShenQingBean;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;

import java.util.ArrayList;

public class DaiShenqingAdapter extends RecyclerView.Adapter<DaiShenqingAdapter.MyViewHolder> {

    /**
     * The caller's list itself. loadMoreDatas appends to it, and the fold toggle writes into its
     * beans.
     */
    private ArrayList<DaiShenQingBean.ListBean> mdatas;
    private Context mContext;
    /**
     * When true the select icon is shown; when false it stays in the layout but is hidden.
     */
    private boolean isHavePermissions;

    public DaiShenqingAdapter(ArrayList<DaiShenQingBean.ListBean> mdatas, Context mContext, boolean isHavePermissions) {
        this.mdatas = mdatas;
        this.mContext = mContext;
        this.isHavePermissions = isHavePermissions;
    }

    /**
     * Appends at the end and redraws every row, reattaching all handlers with current positions.
     */
    public void loadMoreDatas(ArrayList<DaiShenQingBean.ListBean> list) {
        mdatas.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_adapter_daishenqing, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Attached only if a listener is set at bind time, so set it before data arrives.
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(position, holder.itemView);
                }
            });
        }

        holder.imgSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImgClickListener != null) {
                    onImgClickListener.onImgClick(position);
                }
            }
        });

        // Fold state is restored from the bean on each bind because holders are reused. The text
        // and icon pairing must match the toggle below.
        if (mdatas.get(position).isShowInfo()) {
            holder.llShow.setVisibility(View.VISIBLE);
            holder.tvShow.setText(mContext.getString(R.string.fold));
            holder.tvShow.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_shouqi), null);
        } else {
            holder.llShow.setVisibility(View.GONE);
            holder.tvShow.setText(mContext.getResources().getString(R.string.unfold));
            holder.tvShow.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_zhankai), null);
        }

        holder.tvShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writing showInfo back keeps the state when the row is scrolled off and rebound.
                if (mdatas.get(position).isShowInfo()) {
                    holder.llShow.setVisibility(View.GONE);
                    holder.tvShow.setText(mContext.getResources().getString(R.string.unfold));
                    holder.tvShow.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_zhankai), null);
                    mdatas.get(position).setShowInfo(false);
                } else {
                    holder.llShow.setVisibility(View.VISIBLE);
                    holder.tvShow.setText(mContext.getResources().getString(R.string.fold));
                    holder.tvShow.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_shouqi), null);
                    mdatas.get(position).setShowInfo(true);
                }
            }
        });

        if (isHavePermissions) {
            holder.imgSelect.setVisibility(View.VISIBLE);
        } else {
            holder.imgSelect.setVisibility(View.INVISIBLE);
        }

        // The icon reflects isSelect only; the change comes from the caller via onImgClick.
        if (mdatas.get(position).isSelect()) {
            holder.imgSelect.setImageResource(R.mipmap.icon_select);
        } else {
            holder.imgSelect.setImageResource(R.mipmap.icon_unselect);
        }

        DaiShenQingBean.ListBean bean = mdatas.get(position);

        // An empty WarehouseLinkName hides the whole contact row, phone included. An empty tel is
        // cleared to "" so a reused holder shows no old number.
        if (StringUtil.isEmpty(bean.getWarehouseLinkName())) {
            holder.llContact.setVisibility(View.GONE);
        } else {
            holder.llContact.setVisibility(View.VISIBLE);
            holder.tvContact.setText(mContext.getResources().getString(R.string.warehouseContact) + bean.getWarehouseLinkName());
            if (!StringUtil.isEmpty(bean.getWarehouseLinkTel())) {
                holder.tvPhone.setText(bean.getWarehouseLinkTel());
            } else {
                holder.tvPhone.setText("");
            }
        }

        if (StringUtil.isEmpty(bean.getWarehouseName())) {
            holder.llStorage.setVisibility(View.GONE);
        } else {
            holder.llStorage.setVisibility(View.VISIBLE);
            holder.tvStorage.setText(mContext.getResources().getString(R.string.presentWarehouse) + bean.getWarehouseName());
        }

        // Status 2 with remark 'x' shows the rejectReason label followed by 'x'. Status 2 with an
        // empty remark, or any other status, hides the row.
        if (bean.getAuditStatus() == 2 && !StringUtil.isEmpty(bean.getAuditRemark())) {
            holder.llReason.setVisibility(View.VISIBLE);
            holder.tvReason.setText(mContext.getResources().getString(R.string.rejectReason) + bean.getAuditRemark());
        } else {
            holder.llReason.setVisibility(View.GONE);
        }

        // The VIN is always overwritten, blank when missing, so a reused row never shows another
        // row's VIN.
        if (!StringUtil.isEmpty(bean.getVin())) {
            holder.tvVIN.setText(bean.getVin());
        } else {
            holder.tvVIN.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list.
        return mdatas == null ? 0 : mdatas.size();
    }

    /**
     * Views filled by ButterKnife.bind when the holder is created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_select)
        ImageView imgSelect;
        @BindView(R.id.tv_VIN)
        TextView tvVIN;
        @BindView(R.id.tv_show)
        TextView tvShow;
        @BindView(R.id.tv_contact)
        TextView tvContact;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.ll_contact)
        LinearLayout llContact;
        @BindView(R.id.tv_storage)
        TextView tvStorage;
        @BindView(R.id.ll_storage)
        LinearLayout llStorage;
        @BindView(R.id.tv_reason)
        TextView tvReason;
        @BindView(R.id.ll_reason)
        LinearLayout llReason;
        @BindView(R.id.ll_show)
        LinearLayout llShow;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the bound position and the row's root view on a row tap.
     */
    interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Receives the bound position on a select-icon tap.
     */
    interface OnImgClickListener {
        void onImgClick(int position);
    }

    private OnImgClickListener onImgClickListener;

    public void setOnImgClickListener(OnImgClickListener onImgClickListener) {
        this.onImgClickListener = onImgClickListener;
    }
}
