/*
 * Lists each entry of historyDataBean.getHistoryData() as a row that shows only a VIN, with the
 * car-type view hidden. loadMoreDatas replaces the whole bean rather than appending to it, then
 * redraws the list.
 */
package com.calretor.plus.crm.yw.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.yw.mode.HistoryDataBeanYW;

/**
 * 历史数据列表适配器
 */

public class HistoryDataYWAdapter extends BaseAdapter {
    private HistoryDataBeanYW historyDataBean;
    private Context context;

    public HistoryDataYWAdapter(HistoryDataBeanYW historyDataBean, Context context) {
        this.historyDataBean = historyDataBean;
        this.context = context;
    }

    public void loadMoreDatas(HistoryDataBeanYW historyDataBean) {
        this.historyDataBean = historyDataBean;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null bean gives zero rows, so nothing is drawn before the first data arrives.
        return historyDataBean == null?0:historyDataBean.getHistoryData().size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this reads the bean without a null check; it is reached only for
        // positions that getCount allowed.
        return historyDataBean.getHistoryData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh row instead of reusing convertView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_historydata_yw, parent, false);
        TextView tv_VIN = view.findViewById(R.id.tv_VIN);
        TextView tv_car_type = view.findViewById(R.id.tv_car_type);
        tv_VIN.setText (historyDataBean.getHistoryData().get(position));
        // The car-type view is hidden on every row, so only the VIN shows.
        tv_car_type.setVisibility (View.GONE);
        return view;
    }
}
