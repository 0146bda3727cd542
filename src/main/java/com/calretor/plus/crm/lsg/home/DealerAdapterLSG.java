/*
 * Feeds dealer entries to a ListView, with one row per entry that shows the name and, when
 * present, the code. It holds the list its creator passed in, and loadMore appends a page to that
 * same list and redraws.
 */
package com.calretor.plus.crm.lsg.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.DealerBeanLSG;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;

import java.util.ArrayList;

public class DealerAdapterLSG extends BaseAdapter {

    private ArrayList<DealerBeanLSG.RepDataBean.SmEntityDTOSBean> mdatas;
    private Context context;

    public DealerAdapterLSG(ArrayList<DealerBeanLSG.RepDataBean.SmEntityDTOSBean> mdatas, Context context) {
        this.mdatas = mdatas;
        this.context = context;
    }

    public void loadMore(ArrayList<DealerBeanLSG.RepDataBean.SmEntityDTOSBean> datas) {
        // Appends to the list passed in at construction, so the caller sees the added entries too,
        // and datas must not be null.
        mdatas.addAll(datas);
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
        // The position doubles as the id, so ids do not stay with an entry after a refresh.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Each call inflates a new row from item_dealer_lsg, and convertView is not reused.
        View view = LayoutInflater.from(context).inflate(R.layout.item_dealer_lsg, parent, false);
        TextView tv_dealer = (TextView) view.findViewById(R.id.tv_dealer);
        String name = mdatas.get(position).getSmName();
        String code = mdatas.get(position).getSmCode();
        // Shows "name(code)", e.g. name A and code 01 give "A(01)". With an empty code, only the
        // name is shown.
        if (!StringUtil.isEmpty(code)) {
            tv_dealer.setText(name + "(" + code + ")");
        } else {
            tv_dealer.setText(name);
        }

        return view;
    }

}
