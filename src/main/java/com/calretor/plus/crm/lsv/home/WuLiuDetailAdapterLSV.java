/*
 * Shows a shipment's tracking nodes as a vertical timeline, one row per node in list order. Each
 * row's dot and text style come from its bean. The unfinished flag wins; otherwise nodeRank 0 and
 * every other rank get two different styles. Rows with a srcWhCode show an unfold icon whose
 * clicks go to an optional OnItemViewClickListener with the row's position. The adapter changes no
 * data on click, but loadMore(position, list) inserts nodes and remove drops them, each followed
 * by a redraw.
 */
package com.calretor.plus.crm.lsv.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.WuLiuDetailBean;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;

import java.util.ArrayList;

public class WuLiuDetailAdapterLSV extends BaseAdapter {

    /**
     * The list passed to the constructor is used in place; loadMore(data) empties and refills it
     * rather than replacing it.
     */
    private ArrayList<WuLiuDetailBean.ShipmentInfoListBean> mdatas;
    private Context context;
    private OnItemViewClickListener mListener;
    public WuLiuDetailAdapterLSV(ArrayList<WuLiuDetailBean.ShipmentInfoListBean> mdatas, Context context) {
        this.mdatas = mdatas;
        this.context = context;
    }

    //替换全部数据，并把第一条标记为未完成节点
    public void loadMore(ArrayList<WuLiuDetailBean.ShipmentInfoListBean> data) {
        // A null list is left alone. data must hold at least one node, because the first item is
        // then flagged as unfinished; the flags on the other new items stay as they came.
        if (mdatas==null) return;
        mdatas.clear();
        mdatas.addAll(data);
        mdatas.get(0).setUnfinished(true);
        notifyDataSetChanged();
    }

    /**
     * Inserts list at position, shifting the item there and every later one down; position must be
     * between 0 and the current size.
     */
    public void loadMore(int position, ArrayList<WuLiuDetailBean.ShipmentInfoListBean> list){
        mdatas.addAll(position, list);
        notifyDataSetChanged();
    }

    /**
     * Removes every item equal to any element of data, wherever it sits in the list; a null data
     * is ignored.
     */
    public void remove(ArrayList<WuLiuDetailBean.ShipmentInfoListBean> data){
        if (data==null) return;
        mdatas.removeAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mdatas==null ? 0 : mdatas.size();
    }

    @Override
    public WuLiuDetailBean.ShipmentInfoListBean getItem(int position) {
        return mdatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated on every call and convertView is ignored, so settings such as
        // hiding viewdown only need to be applied, never undone for other rows.
        View view = LayoutInflater.from(context).inflate(R.layout.item_wuliudetail, parent, false);
        View viewup = view.findViewById(R.id.viewup);
        ImageView ivState = view.findViewById(R.id.img_state);
        View viewdown = view.findViewById(R.id.viewdown);
        TextView tvState = view.findViewById(R.id.tv_state);
        TextView tvAddress = view.findViewById(R.id.tv_address);
        TextView tvDate = view.findViewById(R.id.tv_date);
        TextView tvTime = view.findViewById(R.id.tv_time);
        ImageView ivUnfold = view.findViewById(R.id.iv_unfold);

        final WuLiuDetailBean.ShipmentInfoListBean bean = mdatas.get(position);

        //未完成节点的样式
        if (bean.isUnfinished()) {
            // Unfinished style uses the big dot, color_04 at sp_13 for date and time, and color_40
            // for address and state, with state at sp_14.
            ivState.setImageResource(R.mipmap.icon_dotbig);
            tvDate.setTextColor(context.getResources().getColor(R.color.color_04));
            tvTime.setTextColor(context.getResources().getColor(R.color.color_04));
            tvDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_13));
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_13));
            tvAddress.setTextColor(context.getResources().getColor(R.color.color_40));
            tvState.setTextColor(context.getResources().getColor(R.color.color_40));
            tvState.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_14));

        } else {
            //根据节点ranks设置
            if (bean.getNodeRank() == 0) {
                // nodeRank 0 gets a hollow dot and color_5e throughout, with date and time at
                // sp_12 and state at sp_14.
                ivState.setImageResource(R.mipmap.ic_hollow_dot);
                tvDate.setTextColor(context.getResources().getColor(R.color.color_5e));
                tvTime.setTextColor(context.getResources().getColor(R.color.color_5e));
                tvDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_12));
                tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_12));
                tvAddress.setTextColor(context.getResources().getColor(R.color.color_5e));
                tvState.setTextColor(context.getResources().getColor(R.color.color_5e));
                tvState.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_14));
            } else {
                // Any other rank gets a filled dot and color_98 throughout, with date and time at
                // sp_11 and state at sp_12.
                ivState.setImageResource(R.mipmap.ic_filled_dot);
                tvDate.setTextColor(context.getResources().getColor(R.color.color_98));
                tvTime.setTextColor(context.getResources().getColor(R.color.color_98));
                tvDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_11));
                tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_11));
                tvAddress.setTextColor(context.getResources().getColor(R.color.color_98));
                tvState.setTextColor(context.getResources().getColor(R.color.color_98));
                tvState.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_12));
            }
        }

        // Only the last row hides viewdown. INVISIBLE keeps its space in the layout, unlike GONE.
        if (position == mdatas.size() - 1) {
            viewdown.setVisibility(View.INVISIBLE);
        }

        tvState.setText(bean.getShipmentStatus());
        // A null part counts as an empty string. The empty check below is true when all three
        // parts are null or empty.
        String address = (bean.getProvince() == null ? "" : bean.getProvince())
                + (bean.getCity() == null ? "" : bean.getCity())
                + (bean.getAddress() == null ? "" : bean.getAddress());
        tvAddress.setText(address);
        if (StringUtil.isEmpty(address)){
            tvAddress.setVisibility(View.GONE);
        }else {
            tvAddress.setVisibility(View.VISIBLE);
        }
        // time must have at least 11 characters. For a 19-character value, chars 0–9 go to the
        // date field, the char at index 10 is dropped and chars 11–18 go to the time field.
        tvDate.setText(bean.getTime().substring(0, 10));
        tvTime.setText(bean.getTime().substring(11, bean.getTime().length()));
        //带srcWhCode的节点可以折叠
        if (TextUtils.isEmpty(bean.getSrcWhCode())) {
            ivUnfold.setVisibility(View.GONE);
        } else {
            ivUnfold.setVisibility(View.VISIBLE);
            // isUnfold only picks the icon here; clicking does not toggle it.
            if (bean.isUnfold()) {
                //展开
                ivUnfold.setImageResource(R.mipmap.ic_unfold_details);
            } else {
                ivUnfold.setImageResource(R.mipmap.ic_pack_up_details);
            }
            ivUnfold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When no listener is set, the click does nothing.
                    if (mListener != null) {
                        mListener.onItemViewClick(v, position);
                    }
                }
            });
        }




        return view;
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface OnItemViewClickListener {
        void onItemViewClick(View view, int position);
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.mListener = listener;
    }
}
