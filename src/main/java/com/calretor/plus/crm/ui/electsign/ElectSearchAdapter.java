/*
 * Feeds a RecyclerView with sign records of two kinds, chosen per row from the record's receive
 * flag: pending rows (flag exactly 0) and signed rows (any other value or no flag). Both kinds
 * inflate the same row layout, and each bind method sets the visibility of every optional part on
 * each bind, which undoes whatever a recycled row showed last. The caller's list is kept and
 * appended to in place by loadMoreDatas. Taps go to two optional listeners, one for the whole row
 * and one for the selection icon of pending rows, each given the position at bind time.
 */
package com.calretor.plus.crm.ui.electsign;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.DaiQianShouBean;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;

import java.util.List;

public class ElectSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows, read strings and drawables, and open the detail screen.
     */
    private Context context;
    /**
     * Returned by getItemViewType and matched in onCreateViewHolder to pick the holder class.
     */
    private static final int TYPE_DAIQIANSHOU = 0;
    private static final int TYPE_YIQIANSHOU = 1;
    /**
     * getItemCount treats a null list as empty, but loadMoreDatas and the bind methods need it to
     * be non-null.
     */
    private List<DaiQianShouBean.PageBean.ListBean> mDatas;

    /**
     * Read at bind time, so it must be set before rows are bound for their taps to reach it.
     */
    private OnItemClickListener mListener;
    /**
     * Read at click time, so it may be set or replaced after rows are already bound.
     */
    private OnImgClickListener onImgClickListener;

    //    是否具有权限（控制选择按钮的显示）
    private boolean isHavePermissions;

    public ElectSearchAdapter(Context context, List<DaiQianShouBean.PageBean.ListBean> mDatas,
                              boolean isPermissions) {
        this.context = context;
        this.mDatas = mDatas;
        this.isHavePermissions = isPermissions;
    }

    /**
     * 添加更多数据
     */
    public void loadMoreDatas(List<DaiQianShouBean.PageBean.ListBean> bean) {
        // Appends after the existing rows and redraws the whole list, not just the new range.
        mDatas.addAll(bean);
        notifyDataSetChanged();
    }

    /**
     * 获取item类型
     */
    @Override
    public int getItemViewType(int position) {
        // The receive flag is boxed, so it is checked for null before the comparison unboxes it.
        // For example, null gives the signed type, 0 gives the pending type, and 1 gives the
        // signed type.
        if (mDatas.get(position).getIsReceive() != null) {
            if (mDatas.get(position).getIsReceive() == 0) {
                return TYPE_DAIQIANSHOU;
            }
        }
        return TYPE_YIQIANSHOU;
    }

    /**
     * 创建holder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_DAIQIANSHOU) {
            // Both branches inflate the same layout, so only the holder class tells the two types
            // apart.
            View view = LayoutInflater.from(context).inflate(R.layout.item_yiqianshou, parent, false);
            return new MyDaiqianhouHolder(view);

        }
        if (viewType == TYPE_YIQIANSHOU) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_yiqianshou, parent, false);
            return new MyYiqianshouHolder(view);

        }
        // Reached only for a type other than the two constants, which getItemViewType never
        // returns.
        return null;
    }

    /**
     * 绑定holder
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class, which always matches the type chosen in
        // onCreateViewHolder.
        if (holder instanceof MyDaiqianhouHolder) {
            MyDaiqianhouHolder Holder = (MyDaiqianhouHolder) holder;
            setTypeDaiqianshou(Holder, position);
        } else if (holder instanceof MyYiqianshouHolder) {
            MyYiqianshouHolder Holder = (MyYiqianshouHolder) holder;
            setTypeYiqianshou(Holder, position);
        }

    }

    /**
     * 将数据绑定到 待签收 view 中
     */
    public void setTypeDaiqianshou(MyDaiqianhouHolder holder, int position) {
        holder.tvRegister.setVisibility(View.GONE);

        //车牌
        if (StringUtil.isEmpty(mDatas.get(position).getCarName())){
            // The plate line is removed when the car name is empty, and shown again when it is
            // not, because the row may have been recycled.
            holder.tvChepai.setVisibility(View.GONE);
        }else {
            holder.tvChepai.setVisibility(View.VISIBLE);
            holder.tvChepai.setText(mDatas.get(position).getCarName());
        }
//        车架号
        holder.tvVIN.setText(mDatas.get(position).getVin());
        //剩余时间
        String remainLessTime = mDatas.get(position).getRemainLessTime();
        // Shown exactly as supplied; no formatting or unit is added here.
        holder.tvRemainingDays.setText(remainLessTime);

        String aviabledTime = mDatas.get(position).getAviabledTime();
        // The open-time line appears only for a non-empty value, with a label prepended.
        if (TextUtils.isEmpty(aviabledTime)) {
            holder.tvAviabledTime.setVisibility(View.GONE);
        } else {
            holder.tvAviabledTime.setVisibility(View.VISIBLE);
            String aviabledText = "开单时间：" + aviabledTime;
            holder.tvAviabledTime.setText(aviabledText);
        }

        // The shared layout also contains the signed-only parts, and a recycled signed row may
        // have left them visible.
        holder.tvDetail.setVisibility(View.GONE);
        holder.viewSign.setVisibility(View.GONE);
        holder.tvSignperson.setVisibility(View.GONE);
        holder.tvSigntime.setVisibility(View.GONE);

        // INVISIBLE keeps the icon's space in the row, while GONE would remove it.
        if (isHavePermissions) {
            holder.imgSelect.setVisibility(View.VISIBLE);
        } else {
            holder.imgSelect.setVisibility(View.INVISIBLE);
        }

        // The adapter never changes the select flag. The icon updates only when the row is bound
        // again after someone else changes the record.
        if (mDatas.get(position).isSelect()) {
            holder.imgSelect.setImageResource(R.mipmap.icon_select);
        } else {
            holder.imgSelect.setImageResource(R.mipmap.icon_unselect);
        }

        // The position is captured when the row is bound and passed unchanged on each tap.
        holder.imgSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImgClickListener != null) {
                    onImgClickListener.onImgClick(position);
                }
            }
        });


        // A listener is attached only if one was set before this bind.
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(position, holder.itemView);
                }
            });
        }
    }

    /**
     * 将数据绑定到 已签收 view 中
     */
    public void setTypeYiqianshou(MyYiqianshouHolder holder, int position) {
        // Binds a signed row: it shows the signer, the sign time and their divider, and hides the
        // selection icon.
        holder.tvRegister.setVisibility(View.GONE);

        //车牌
        if (StringUtil.isEmpty(mDatas.get(position).getCarName())){
            holder.tvChepai.setVisibility(View.GONE);
        }else {
            holder.tvChepai.setVisibility(View.VISIBLE);
            holder.tvChepai.setText(mDatas.get(position).getCarName());
        }
//        车架号
        holder.tvVIN.setText(mDatas.get(position).getVin());

        // GONE here, unlike the INVISIBLE used on pending rows, so signed rows give up the icon's
        // space.
        holder.imgSelect.setVisibility(View.GONE);
        holder.viewSign.setVisibility(View.VISIBLE);
        holder.tvSignperson.setVisibility(View.VISIBLE);
        holder.tvSigntime.setVisibility(View.VISIBLE);

        // The details link appears only when the lost flag is 1. The inline comment lists 0 as not
        // lost and 1 as lost.
        if (1 == mDatas.get(position).getIsLose()){//是否挂失(0.未挂失  1.已挂失)
            holder.tvDetail.setVisibility(View.VISIBLE);
        }else{
            holder.tvDetail.setVisibility(View.GONE);
        }

        Drawable drawable1;
        Drawable drawable2;

        // A force-sign flag of 1 gives the blue icon pair, and any other value gives the green
        // pair.
        if (1 == mDatas.get(position).getForceSign()) {//是否强签

            drawable1 = context.getResources().getDrawable(R.mipmap.icon_signperson_blue);
            drawable2 = context.getResources().getDrawable(R.mipmap.icon_signtime_blue);

        } else {

            drawable1 = context.getResources().getDrawable(R.mipmap.icon_signperson_green);
            drawable2 = context.getResources().getDrawable(R.mipmap.icon_signtime_green);
        }

        // Both icons are placed on the left side at their natural size.
        holder.tvSignperson.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
        holder.tvSigntime.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);

        // With no receive time, only the label is shown.
        if (mDatas.get(position).getReceiveTime() != null) {
            holder.tvSigntime.setText(context.getResources().getString(R.string.signTime) + mDatas.get(position).getReceiveTime());
        } else {
            holder.tvSigntime.setText("" + context.getResources().getString(R.string.signTime));
        }

        holder.tvSignperson.setText(context.getResources().getString(R.string.signPerson) + mDatas.get(position).getReceiveUser());
        // Opens the detail screen with the record's receive id turned into a string.
        holder.tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManage.goToZhiXunDetailActivity(context, "" + mDatas.get(position).getReceiveId());
            }
        });
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(position, holder.itemView);
                }
            });
        }
    }


    /**
     * 获取item数量
     */
    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * 待签收 Holder
     */
   class MyDaiqianhouHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_select)
        ImageView imgSelect;
        @BindView(R.id.tv_remaining_days)
        TextView tvRemainingDays;
        @BindView(R.id.tv_VIN)
        TextView tvVIN;
        @BindView(R.id.tv_chepai)
        TextView tvChepai;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.tv_register)
        TextView tvRegister;
        @BindView(R.id.view_sign)
        View viewSign;
        @BindView(R.id.tv_signperson)
        TextView tvSignperson;
        @BindView(R.id.tv_signtime)
        TextView tvSigntime;
        @BindView(R.id.tv_aviabled_time)
        TextView tvAviabledTime;

       public MyDaiqianhouHolder(View itemView) {
           super(itemView);
           ButterKnife.bind(this, itemView);

       }
   }

    /**
     * 已签收 Holder
     */
    class MyYiqianshouHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_select)
        ImageView imgSelect;
        @BindView(R.id.tv_VIN)
        TextView tvVIN;
        @BindView(R.id.tv_chepai)
        TextView tvChepai;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.tv_register)
        TextView tvRegister;
        @BindView(R.id.view_sign)
        View viewSign;
        @BindView(R.id.tv_signperson)
        TextView tvSignperson;
        @BindView(R.id.tv_signtime)
        TextView tvSigntime;
       /**
        * Binds the eight annotated fields; this holder has no remaining-days or open-time views.
        */
       public MyYiqianshouHolder(View itemView) {
           super(itemView);
           ButterKnife.bind(this, itemView);

       }
    }

    /**
     * Replaces any earlier listener; the change takes effect only for rows bound afterwards.
     */
    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    public void setOnImgClickListener(OnImgClickListener onImgClickListener) {
        this.onImgClickListener = onImgClickListener;
    }

    /**
     * pos is the adapter position the row had when it was bound, and v is the row's root view.
     */
    interface OnItemClickListener {
        void onItemClick(int pos, View v);
    }

    /**
     * Called only from pending rows' selection icons.
     */
    interface OnImgClickListener {
        void onImgClick(int pos);
    }

}
