/*
 * Shows a vertical timeline of shipment status records, one row per record in the list passed to
 * the constructor. getView inflates a fresh row for each position. It styles the first record as
 * the highlighted entry with a large dot, hides the lower connector on the last row, and fills the
 * status, address, date and clock fields from the record. loadMore appends to that same
 * caller-owned list and refreshes, so the caller and the adapter share state.
 */
package com.calretor.plus.crm.yw.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.yw.mode.WuLiuDetailBeanYW;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;

import java.util.ArrayList;

public class WuLiuDetailYWAdapter extends BaseAdapter {

    private ArrayList<WuLiuDetailBeanYW.ShipmentInfoListBean> mdatas;
    private Context context;

    public WuLiuDetailYWAdapter(ArrayList<WuLiuDetailBeanYW.ShipmentInfoListBean> list, Context mContext) {
        this.mdatas = list;
        this.context = mContext;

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

        convertView = LayoutInflater.from(context).inflate(R.layout.item_wuliudetail_yw, parent, false);

        //指示条
        View viewup = convertView.findViewById(R.id.viewup);
        //图标
        ImageView img_state = convertView.findViewById(R.id.img_state);
        //指示条
        View viewdown = convertView.findViewById(R.id.viewdown);
        //状态描述
        TextView tv_state = convertView.findViewById(R.id.tv_state);
        //地址
        TextView tv_address = convertView.findViewById(R.id.tv_address);
        //时间
        TextView tv_date = convertView.findViewById(R.id.tv_date);
        //时分秒
        TextView tv_time = convertView.findViewById(R.id.tv_time);

        // Position 0 gets the big dot with the guiJiTimeColor/unselectTextColor pair; every later
        // position gets the small dot and guiJiColor on all four texts.
        if (position == 0) {
            img_state.setImageResource(R.mipmap.icon_dotbig_yw);
            tv_date.setTextColor(context.getResources().getColor(R.color.guiJiTimeColor));
            tv_address.setTextColor(context.getResources().getColor(R.color.unselectTextColor));
            tv_state.setTextColor(context.getResources().getColor(R.color.unselectTextColor));
            tv_time.setTextColor(context.getResources().getColor(R.color.guiJiTimeColor));
        } else {
            img_state.setImageResource(R.mipmap.icon_dotsmall_yw);
            tv_date.setTextColor(context.getResources().getColor(R.color.guiJiColor));
            tv_address.setTextColor(context.getResources().getColor(R.color.guiJiColor));
            tv_state.setTextColor(context.getResources().getColor(R.color.guiJiColor));
            tv_time.setTextColor(context.getResources().getColor(R.color.guiJiColor));
        }
        // Only the connector below the last record is hidden, so the line stops at the final dot;
        // with a single record, position 0 is both first and last.
        if (position == mdatas.size() - 1) {
            viewdown.setVisibility(View.INVISIBLE);
        }

        WuLiuDetailBeanYW.ShipmentInfoListBean shipmentInfoListBean = mdatas.get(position);
        tv_state.setText(shipmentInfoListBean.getShipmentStatus());
        // Null parts become empty strings before joining, so province null, city "A" and address
        // "B" give "AB" rather than text containing "null".
        String fullAddress = orEmpty(shipmentInfoListBean.getProvince()) + orEmpty(shipmentInfoListBean.getCity()) + orEmpty(shipmentInfoListBean.getAddress());
        tv_address.setText(fullAddress + "");

        // INVISIBLE rather than GONE keeps the address line's space, so row height does not change
        // when all three parts are empty.
        if (StringUtil.isEmpty(fullAddress)) {
            tv_address.setVisibility(View.INVISIBLE);
        } else {
            tv_address.setVisibility(View.VISIBLE);
        }

        // Expects a 10-character date, one separator character, then the clock part: for a
        // 19-character value, characters 0–9 go to tv_date and 11–18 to tv_time. A value shorter
        // than 11 characters makes substring throw StringIndexOutOfBoundsException.
        tv_date.setText(shipmentInfoListBean.getTime().substring(0, 10));
        tv_time.setText(shipmentInfoListBean.getTime().substring(11, shipmentInfoListBean.getTime().length()));


        return convertView;
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Needs a non-null list from the constructor; after appending, notifyDataSetChanged makes the
     * ListView rebuild its rows, so the hidden lower connector moves to the new last row.
     */
    public void loadMore(ArrayList<WuLiuDetailBeanYW.ShipmentInfoListBean> array) {
        this.mdatas.addAll(array);
        this.notifyDataSetChanged();
    }

}
