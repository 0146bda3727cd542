/*
 * Backs a ListView-style list with the string entries of one HistoryDataBean. Each row shows an
 * entry in the VIN text view and hides the car-type view. loadMoreDatas swaps in a whole new bean
 * and redraws; it does not append.
 */
package com.calretor.plus.crm.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.HistoryDataBean;

public class HistoryDataAdapter extends BaseAdapter {

    private HistoryDataBean historyDataBean;
    private Context context;



    public HistoryDataAdapter(HistoryDataBean historyDataBean, Context context) {
        this.historyDataBean = historyDataBean;
        this.context = context;
    }
    public void loadMoreDatas(HistoryDataBean datas)
    {
        historyDataBean=datas;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With no bean yet, the list shows zero rows, so getView and getItem are not reached.
        if (historyDataBean == null ){
            return 0;
        }

        return historyDataBean.getHistoryData().size();
    }

    @Override
    public Object getItem(int position) {
       return historyDataBean.getHistoryData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflates a new row on each call instead of reusing convertView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_historydata, parent, false);
        TextView tv_VIN = (TextView) view.findViewById(R.id.tv_VIN);
        TextView tv_car_type = (TextView) view.findViewById(R.id.tv_car_type);

        tv_VIN.setText(historyDataBean.getHistoryData().get(position));
        // The row layout's car-type field is not used by this list, so it is hidden.
        tv_car_type.setVisibility(View.GONE);
        return view;
    }

}
