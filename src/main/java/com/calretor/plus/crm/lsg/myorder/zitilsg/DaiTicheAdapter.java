/*
 * A RecyclerView adapter that shows DaiTicheBean.ListBean records as item_adapter_daitiche rows
 * and passes item and select-icon taps back to listeners set by the caller. The bean list is
 * shared state: the adapter keeps the caller's list object and appends further pages to it. The
 * beans also hold per-row UI flags (showDeclare, showInfo, select), so a recycled holder can be
 * rebuilt from its bean. onBindViewHolder fills each row, hides detail lines whose values are
 * empty and attaches click handlers that read or change those flags.
 */
package com.calretor.plus.crm.lsg.myorder.zitilsg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.DaiTicheBean;
import com.calretor.plus.crm.mode.ZitiAppleOrCancleBean;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;

import java.util.ArrayList;

public class DaiTicheAdapter extends RecyclerView.Adapter<DaiTicheAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * This is the caller's list object, not a copy, so appends made by loadMoreDatas are visible
     * to the caller as well. If the list is null, getItemCount reports zero rows, but
     * loadMoreDatas throws.
     */
    private ArrayList<DaiTicheBean.ListBean> mdatas;
    private OnItemClickListener mListener;
    /**
     * This flag is fixed at construction and applies to every row: it decides whether the select
     * and more icons are visible.
     */
    private boolean isHavePermissions;
    /**
     * This listener is optional; while it is null, taps on the select icon do nothing.
     */
    private OnImgClickListener onImgClickListener;

    public DaiTicheAdapter(ArrayList<DaiTicheBean.ListBean> mdatas, Context mContext, boolean isHavePermissions) {
        this.mdatas = mdatas;
        this.mContext = mContext;
        this.isHavePermissions = isHavePermissions;
    }


    /**
     * Appends the new page after the existing rows and then redraws every row, not just the added
     * range.
     */
    public void loadMoreDatas(ArrayList<DaiTicheBean.ListBean> mdatas) {
        this.mdatas.addAll(mdatas);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row gets its layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_adapter_daitiche, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // The item click listener is attached only at bind time. A listener set after rows are
        // bound reaches those rows only when they are bound again.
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

        // The menu is hidden first; the showDeclare check below then decides its final state.
        holder.llChangeInfo.setVisibility(View.GONE);
        // Makes this row's menu the only open one. The click clears showDeclare on every bean,
        // sets it on this row's bean, and redraws all rows. For example, with the menu open on row
        // 2, tapping more on row 5 leaves only row 5's menu showing.
        holder.imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < mdatas.size(); i++) {
                    mdatas.get(i).setShowDeclare(false);
                }
                mdatas.get(position).setShowDeclare(true);
                notifyDataSetChanged();
            }
        });

        // Tapping the open menu closes it in place without a redraw. Clearing the flag keeps it
        // closed when the row is bound again.
        holder.llChangeInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.llChangeInfo.setVisibility(View.GONE);
                mdatas.get(position).setShowDeclare(false);
            }
        });

        // Copies this row's warehouse, id, time, name, ID card, phone and warehouse contact fields
        // into a ZitiAppleOrCancleBean, then opens the change-info screen through ActivityManage.
        holder.tvChangeInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZitiAppleOrCancleBean bean = new ZitiAppleOrCancleBean();
                bean.setHouseName(mdatas.get(position).getWarehouseName());
                bean.setId(mdatas.get(position).getId());
                bean.setApplyEffectiveTime(mdatas.get(position).getApplyEffectiveTime());
                bean.setLiftCarName(mdatas.get(position).getLiftCarName());
                bean.setLiftCarIdcard(mdatas.get(position).getLiftCarIdcard());
                bean.setLiftCarTel(mdatas.get(position).getLiftCarTel());
                bean.setWarehouseLinkName(mdatas.get(position).getWarehouseLinkName());
                bean.setWarehouseLinkTel(mdatas.get(position).getWarehouseLinkTel());
                ActivityManage.goToChangeInfoActivity(mContext, bean, true);
            }
        });

        // The menu state is restored from the bean because holders are reused across rows.
        if (mdatas.get(position).isShowDeclare()) {
            holder.llChangeInfo.setVisibility(View.VISIBLE);
        } else {
            holder.llChangeInfo.setVisibility(View.GONE);
        }


        // showInfo decides whether llShow is expanded and which label and icon tvShow shows; the
        // toggle below keeps the same two pairings.
        if (mdatas.get(position).isShowInfo()) {
            holder.llShow.setVisibility(View.VISIBLE);
            holder.tvShow.setText(mContext.getResources().getString(R.string.fold));
            holder.tvShow.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_shouqi), null);
        } else {
            holder.llShow.setVisibility(View.GONE);
            holder.tvShow.setText(mContext.getResources().getString(R.string.unfold));
            holder.tvShow.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_zhankai), null);
        }

        // The toggle updates this holder's views and the bean flag directly, without notifying the
        // adapter, so only this row changes.
        holder.tvShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // The same visibility is applied to every row, because the flag does not vary per bean.
        if (isHavePermissions) {
            holder.imgSelect.setVisibility(View.VISIBLE);
            holder.imgMore.setVisibility(View.VISIBLE);
        } else {
            //防止显示，占位
            holder.imgSelect.setVisibility(View.INVISIBLE);
            holder.imgMore.setVisibility(View.INVISIBLE);
        }

        // This adapter only reads isSelect; the owner of onImgClickListener has to change it and
        // refresh the list for the icon to change.
        if (mdatas.get(position).isSelect()) {
            holder.imgSelect.setImageResource(R.mipmap.icon_select);
        } else {
            holder.imgSelect.setImageResource(R.mipmap.icon_unselect);
        }

        DaiTicheBean.ListBean bean = mdatas.get(position);

        // Each detail block below follows the same rule: it is hidden when its value is empty
        // according to StringUtil.isEmpty, and otherwise it is shown with a resource label
        // prefixed to the value.
        if (StringUtil.isEmpty(bean.getLiftCarName())) {
            holder.llZitiren.setVisibility(View.GONE);
        } else {
            holder.llZitiren.setVisibility(View.VISIBLE);
            holder.tvZitiren.setText(mContext.getResources().getString(R.string.zitiPerson) + bean.getLiftCarName());
            // The phone number is cleared when absent; the contact line is shown either way.
            if (!StringUtil.isEmpty(bean.getLiftCarTel())) {
                holder.tvPhone.setText(bean.getLiftCarTel());
            } else {
                holder.tvPhone.setText("");
            }
        }

        if (StringUtil.isEmpty(bean.getLiftCarIdcard())) {
            holder.llId.setVisibility(View.GONE);
        } else {
            holder.llId.setVisibility(View.VISIBLE);
            holder.tvId.setText(mContext.getResources().getString(R.string.idCard) + bean.getLiftCarIdcard());
        }

        if (StringUtil.isEmpty(bean.getWarehouseName())) {
            holder.llCangku.setVisibility(View.GONE);
        } else {
            holder.llCangku.setVisibility(View.VISIBLE);
            holder.tvCangku.setText(mContext.getResources().getString(R.string.presentWarehouse) + bean.getWarehouseName());


        }

        // The warehouse phone follows the same pattern as tvPhone: it is cleared when absent,
        // while the contact line stays visible.
        if (StringUtil.isEmpty(bean.getWarehouseLinkName())) {
            holder.llContact.setVisibility(View.GONE);
        } else {
            holder.llContact.setVisibility(View.VISIBLE);
            holder.tvContact.setText(mContext.getResources().getString(R.string.warehouseContact) + bean.getWarehouseLinkName());
            if (!StringUtil.isEmpty(bean.getWarehouseLinkTel())) {
                holder.tvCangkuPhone.setText(bean.getWarehouseLinkTel());
            } else {
                holder.tvCangkuPhone.setText("");
            }
        }

        if (StringUtil.isEmpty(bean.getApplyEffectiveTime())) {
            holder.llTime.setVisibility(View.GONE);
        } else {
            holder.llTime.setVisibility(View.VISIBLE);
            holder.tvTime.setText(mContext.getResources().getString(R.string.timeQuantum) + bean.getApplyEffectiveTime());
        }

        // The VIN text is always set, even to an empty string, so a reused holder does not show
        // the previous row's VIN.
        if (!StringUtil.isEmpty(bean.getVin())) {
            holder.tvVIN.setText(bean.getVin() );
        } else {
            holder.tvVIN.setText("");
        }

    }

    @Override
    public int getItemCount() {
        // A null list is treated as an empty list.
        return mdatas == null ? 0 : mdatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor through the generated
     * DaiTicheAdapter$MyViewHolder_ViewBinding class.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_select)
        ImageView imgSelect;
        @BindView(R.id.tv_VIN)
        TextView tvVIN;
        @BindView(R.id.tv_show)
        TextView tvShow;
        @BindView(R.id.tv_zitiren)
        TextView tvZitiren;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.ll_zitiren)
        LinearLayout llZitiren;
        @BindView(R.id.tv_id)
        TextView tvId;
        @BindView(R.id.ll_id)
        LinearLayout llId;
        @BindView(R.id.tv_contact)
        TextView tvContact;
        @BindView(R.id.tv_cangku_phone)
        TextView tvCangkuPhone;
        @BindView(R.id.ll_contact)
        LinearLayout llContact;
        @BindView(R.id.tv_cangku)
        TextView tvCangku;
        @BindView(R.id.ll_cangku)
        LinearLayout llCangku;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_time)
        LinearLayout llTime;
        @BindView(R.id.ll_show)
        LinearLayout llShow;
        @BindView(R.id.img_more)
        ImageView imgMore;
        @BindView(R.id.ll_changeInfo)
        LinearLayout llChangeInfo;
        @BindView(R.id.tv_changeInfo)
        TextView tvChangeInfo;

        public MyViewHolder(View view) {
            super(view);
            // The Unbinder returned here is not kept, so these view fields are never cleared from
            // this class.
            ButterKnife.bind(this, view);
        }
    }

    //自定义接口，实现在Activity或Fragment中的监听
    interface OnItemClickListener {
        /**
         * The position passed is the one captured when the row was last bound, and the view is the
         * whole row.
         */
        void onItemClick(int position, View view);
    }

    public void setOnImgClickListener(OnImgClickListener onImgClickListener) {
        this.onImgClickListener = onImgClickListener;
    }

    interface OnImgClickListener {
        /**
         * Receives the bound position of the row whose select icon was tapped.
         */
        void onImgClick(int position);
    }

}
