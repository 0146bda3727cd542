/*
 * Shows a list of DaiShenheBean.ListBean entries in a RecyclerView, one item_adapter_daishenhe row
 * per entry, using the list the caller passed in. onBindViewHolder reads each bean's showInfo,
 * showDeclare and select flags and its text fields to decide what each row shows. It also installs
 * click handlers that either flip those flags and redraw, or call out to the two listener
 * interfaces. The adapter never changes isSelect itself, so the caller must update the bean and
 * notify. The more icon opens the change panel on one row at a time, and its button starts a
 * change screen with a copy of that row's fields.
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
import com.calretor.plus.crm.mode.DaiShenheBean;
import com.calretor.plus.crm.mode.ZitiAppleOrCancleBean;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;

import java.util.ArrayList;

public class DaiShenheAdapter extends RecyclerView.Adapter<DaiShenheAdapter.MyViewHolder> {

    /**
     * Same list object the caller passed in, not a copy. loadMoreDatas appends to it, and every
     * flag change is written back into its beans, so rebinding a row reproduces its state.
     */
    private ArrayList<DaiShenheBean.ListBean> mdatas;
    private Context mContext;
    private boolean isHavePermissions;//是否有编辑权限  true有  false没有

    public DaiShenheAdapter(ArrayList<DaiShenheBean.ListBean> mdatas, Context mContext, boolean isHavePermissions) {
        this.mdatas = mdatas;
        this.mContext = mContext;
        this.isHavePermissions = isHavePermissions;
    }

    /**
     * Appends a page at the end and redraws every row, which also reattaches all handlers with
     * current positions. A null list makes addAll throw.
     */
    public void loadMoreDatas(ArrayList<DaiShenheBean.ListBean> list) {
        mdatas.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView, not the inflater, adds the row to parent,
        // while parent's layout params still apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_adapter_daishenhe, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The row handler is attached only if a listener is already set at bind time. Call
        // setOnItemClickListener before data is bound; rows bound earlier get the handler at their
        // next bind.
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(position, holder.itemView);
                }
            });
        }

        // The select-icon handler is always attached and checks for a listener only when tapped.
        // The icon image changes only after the caller updates isSelect and notifies.
        holder.imgSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImgClickListener != null) {
                    onImgClickListener.onImgClick(position);
                }
            }
        });

        holder.llChangeInfo.setVisibility(View.GONE);
        DaiShenheBean.ListBean bean = mdatas.get(position);
        // Keeps at most one row's change panel open. For example, with the panel open on row 0,
        // tapping more on row 2 clears every showDeclare flag and sets row 2's. The full redraw
        // then hides row 0's panel and shows row 2's.
        holder.imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //允许去修改
                for (int i = 0; i < mdatas.size(); i++) {
                    mdatas.get(i).setShowDeclare(false);
                }
                mdatas.get(position).setShowDeclare(true);

                notifyDataSetChanged();
            }
        });

        // Closes this panel directly and clears the flag so a later rebind keeps it closed. No
        // redraw is needed because the view is already updated.
        holder.llChangeInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.llChangeInfo.setVisibility(View.GONE);
                mdatas.get(position).setShowDeclare(false);
            }
        });

        // Copies WarehouseName (as HouseName), Id, ApplyEffectiveTime, the three LiftCar fields
        // and the two WarehouseLink fields of the tapped row into a new ZitiAppleOrCancleBean,
        // then hands it to ActivityManage.
        holder.tvChangeInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZitiAppleOrCancleBean bean1 = new ZitiAppleOrCancleBean();
                bean1.setHouseName(mdatas.get(position).getWarehouseName());
                bean1.setId(mdatas.get(position).getId());
                bean1.setApplyEffectiveTime(mdatas.get(position).getApplyEffectiveTime());
                bean1.setLiftCarName(mdatas.get(position).getLiftCarName());
                bean1.setLiftCarIdcard(mdatas.get(position).getLiftCarIdcard());
                bean1.setLiftCarTel(mdatas.get(position).getLiftCarTel());
                bean1.setWarehouseLinkName(mdatas.get(position).getWarehouseLinkName());
                bean1.setWarehouseLinkTel(mdatas.get(position).getWarehouseLinkTel());

                ActivityManage.goToChangeInfoActivity(mContext, bean1, false);
            }
        });

        // Panel visibility is taken from the bean on every bind because holders are reused across
        // rows.
        if (mdatas.get(position).isShowDeclare()) {
            holder.llChangeInfo.setVisibility(View.VISIBLE);
        } else {
            holder.llChangeInfo.setVisibility(View.GONE);
        }

        // The initial fold state mirrors the bean: shown details get the fold text with
        // icon_shouqi, hidden ones get unfold with icon_zhankai. The tvShow handler below must
        // keep the same pairing.
        if (mdatas.get(position).isShowInfo()) {
            holder.llShow.setVisibility(View.VISIBLE);
            holder.tvShow.setText(mContext.getResources().getString(R.string.fold));
            holder.tvShow.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_shouqi), null);
        } else {
            holder.llShow.setVisibility(View.GONE);
            holder.tvShow.setText(mContext.getResources().getString(R.string.unfold));
            holder.tvShow.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_zhankai), null);
        }

        // Toggles the details in place and writes the new state to the bean, so a row scrolled
        // away and back keeps its state without a redraw call.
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

        // INVISIBLE rather than GONE keeps both icons' space in the layout when the user lacks
        // edit permission.
        if (isHavePermissions) {
            holder.imgSelect.setVisibility(View.VISIBLE);
            holder.imgMore.setVisibility(View.VISIBLE);
        } else {
            holder.imgSelect.setVisibility(View.INVISIBLE);
            holder.imgMore.setVisibility(View.INVISIBLE);
        }

        // The icon only reflects isSelect; the change itself comes from the caller through
        // onImgClick.
        if (mdatas.get(position).isSelect()) {
            holder.imgSelect.setImageResource(R.mipmap.icon_select);
        } else {
            holder.imgSelect.setImageResource(R.mipmap.icon_unselect);
        }

        // Each optional field hides its whole row when empty. For example, an empty LiftCarName
        // hides llZitiren, phone included, even when LiftCarTel is set.
        if (StringUtil.isEmpty(bean.getLiftCarName())) {
            holder.llZitiren.setVisibility(View.GONE);
        } else {
            holder.llZitiren.setVisibility(View.VISIBLE);
            holder.tvZitiren.setText(mContext.getResources().getString(R.string.zitiPerson) + bean.getLiftCarName());
            // Reused holders keep their old text, so an empty phone is set to "" explicitly rather
            // than leaving the previous row's number.
            if (!StringUtil.isEmpty(bean.getLiftCarTel())) {
                holder.tvPhone.setText(bean.getLiftCarTel());
            } else {
                holder.tvPhone.setText("");
            }
        }

        // Same hide-when-empty rule; when shown, the idCard label is prepended to the raw
        // LiftCarIdcard value.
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

        // The VIN is always overwritten, blank when missing, for the same holder-reuse reason.
        if (!StringUtil.isEmpty(bean.getVin())) {
            holder.tvVIN.setText(bean.getVin());
        } else {
            holder.tvVIN.setText("");
        }

        // The time row follows the same rule, with the timeQuantum label prepended.
        if (StringUtil.isEmpty(bean.getApplyEffectiveTime())) {
            holder.llTime.setVisibility(View.GONE);
        } else {
            holder.llTime.setVisibility(View.VISIBLE);
            holder.tvTime.setText(mContext.getResources().getString(R.string.timeQuantum) + bean.getApplyEffectiveTime());
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so the adapter then shows no rows.
        return mdatas == null ? 0 : mdatas.size();
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields by id when the holder is
     * created, and it fails there if an id is missing.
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
        @BindView(R.id.tv_cangku)
        TextView tvCangku;
        @BindView(R.id.ll_cangku)
        LinearLayout llCangku;
        @BindView(R.id.ll_show)
        LinearLayout llShow;
        @BindView(R.id.ll_time)
        LinearLayout llTime;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img_more)
        ImageView imgMore;
        @BindView(R.id.ll_changeInfo)
        LinearLayout llChangeInfo;
        @BindView(R.id.tv_changeInfo)
        TextView tvChangeInfo;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the position the row was bound with and the row's root view when a row is tapped.
     */
    interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Receives the bound position when the select icon is tapped; the listener decides how
     * selection changes.
     */
    interface OnImgClickListener {
        void onImgClick(int position);
    }

    private OnImgClickListener onImgClickListener;

    public void setOnImgClickListener(OnImgClickListener onImgClickListener) {
        this.onImgClickListener = onImgClickListener;
    }
}
