/*
 * Shows a shipment's tracking steps as list rows, one per ShipmentInfoListBean in the list passed
 * to the constructor. loadMore appends more steps to that list and refreshes the view. getView
 * builds each row from scratch: the first row gets the large dot and dark text, later rows get the
 * small dot and grey text, and the last row hides its lower connecting line. Each step's time
 * string is split into a date part and a clock part.
 */
package com.calretor.plus.crm.smil.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.WuLiuDetailBeanSMIL;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;

import java.util.ArrayList;

/**
 * 物流详情adapter
 */

public class WuLiuDetailAdapterSMIL extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference, so rows reflect the caller's list and anything loadMore adds to it;
     * getCount treats a null list as empty.
     */
    private ArrayList<WuLiuDetailBeanSMIL.ShipmentInfoListBean> mdatas;

    public WuLiuDetailAdapterSMIL(ArrayList<WuLiuDetailBeanSMIL.ShipmentInfoListBean> mdatas, Context context) {
        this.mdatas = mdatas;
        this.context = context;
    }


    /**
     * Adds the new steps after the existing ones in the same list, then calls notifyDataSetChanged
     * so the list asks for its rows again.
     */
    public void loadMore(ArrayList<WuLiuDetailBeanSMIL.ShipmentInfoListBean> mdatas) {
        this.mdatas.addAll(mdatas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mdatas == null ? 0 : mdatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mdatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is not reused, so no styling from an
        // earlier row can carry over. That is why the last-row line only ever needs hiding and is
        // never set back to visible.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_wuliudetail, parent, false);

        ImageView imgState = (ImageView) itemView.findViewById(R.id.img_state);
        View viewDown = itemView.findViewById(R.id.viewdown);
        TextView tvState = (TextView) itemView.findViewById(R.id.tv_state);
        TextView tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
        TextView tvDate = (TextView) itemView.findViewById(R.id.tv_date);
        TextView tvTime = (TextView) itemView.findViewById(R.id.tv_time);


        // Row 0 is the newest step, so it alone gets the large dot and black text.
        if (position == 0) {
            imgState.setImageResource(R.mipmap.icon_dotbig);
            tvDate.setTextColor(context.getResources().getColor(R.color.textColorBlack));
            tvAddress.setTextColor(context.getResources().getColor(R.color.textColorBlack));
            tvState.setTextColor(context.getResources().getColor(R.color.textColorBlack));
            tvTime.setTextColor(context.getResources().getColor(R.color.textColorBlack));

        } else {
            imgState.setImageResource(R.mipmap.icon_dotsmall);
            tvDate.setTextColor(context.getResources().getColor(R.color.textColorDescribe));
            tvAddress.setTextColor(context.getResources().getColor(R.color.textColorDescribe));
            tvState.setTextColor(context.getResources().getColor(R.color.textColorDescribe));
            tvTime.setTextColor(context.getResources().getColor(R.color.textColorDescribe));
        }

        //隐藏最后一个item的竖线
        if (position == mdatas.size() - 1) {
            viewDown.setVisibility(View.INVISIBLE);
        }

        WuLiuDetailBeanSMIL.ShipmentInfoListBean itembean = mdatas.get(position);

        // A null bean or an empty status clears the text, so the row never shows a leftover value.
        if (itembean != null && !StringUtil.isEmpty(itembean.getShipmentStatus())) {
            tvState.setText(itembean.getShipmentStatus());
        } else tvState.setText("");//状态


        if (itembean != null && !StringUtil.isEmpty(itembean.getAddress()))
            tvAddress.setText(itembean.getAddress());
        else tvAddress.setText("");//地址


        // INVISIBLE rather than GONE, so a row without an address keeps the same height and
        // alignment.
        if (itembean != null && !StringUtil.isEmpty(itembean.getAddress()))
            tvAddress.setVisibility(View.VISIBLE);
        else tvAddress.setVisibility(View.INVISIBLE);//地址


        // Expects getTime() to hold at least 11 characters: the date in characters 0–9 and the
        // clock time from index 11 onward. For example, a 19-character value yields characters 0–9
        // as the date and 11–18 as the time.
        tvDate.setText(itembean.getTime().substring(0, 10));//日期
        tvTime.setText(itembean.getTime().substring(11, itembean.getTime().length()));//时间

        return itemView;
    }
}
