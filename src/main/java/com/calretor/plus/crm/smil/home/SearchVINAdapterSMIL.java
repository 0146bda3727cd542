/*
 * Backs a list of VIN search matches, where each row shows the VIN and a "category model" line.
 * Rows are recycled through convertView, with a ViewHolder kept in the view's tag. loadMoreDatas
 * appends the next page into the shared list, logs the new size and refreshes.
 */
package com.calretor.plus.crm.smil.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.SearchByVinSMILBean;
import com.calretor.plus.summerchenlibrary.utils.LogUtil;

import java.util.List;

/**
 *
 * 功能：搜索VIN适配器
 */

public class SearchVINAdapterSMIL extends BaseAdapter {
    /**
     * This is the caller's list kept by reference; appends go straight into it.
     */
    private List<SearchByVinSMILBean.ListBean> listBeans;
    private Context context;

    public SearchVINAdapterSMIL(List<SearchByVinSMILBean.ListBean> listBeans, Context context) {
        this.listBeans = listBeans;
        this.context = context;
    }

    public void loadMoreDatas(List<SearchByVinSMILBean.ListBean> listBeans) {
        this.listBeans.addAll(listBeans);
        LogUtil.i("123", this.listBeans.size() + "size");
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return listBeans == null ? 0 : listBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return listBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A row is inflated and its lookups done only when no recycled view is offered. Otherwise
        // the holder comes back from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_historydata, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Background and visibility are set on every bind, not once at inflation, so new and
        // recycled rows look the same.
        viewHolder.ll_item_vin.setBackgroundResource(R.drawable.shape_boder_item);

        viewHolder.tv_car_type.setVisibility(View.VISIBLE);
        viewHolder.tv_VIN.setText(listBeans.get(i).getVin());
        viewHolder.tv_car_type.setText(listBeans.get(i).getCateName() + " " + listBeans.get(i).getModelName());

        return convertView;
    }

    /**
     * Holds the row's child views so findViewById runs once per inflated row, not on every bind.
     */
    class ViewHolder {
        TextView tv_VIN;
        TextView tv_car_type;
        LinearLayout ll_item_vin;
        View view;

        public ViewHolder(View view) {
            this.view = view;
            tv_VIN = view.findViewById(R.id.tv_VIN);
            tv_car_type = view.findViewById(R.id.tv_car_type);
            ll_item_vin = view.findViewById(R.id.ll_item_vin);
        }
    }

}
