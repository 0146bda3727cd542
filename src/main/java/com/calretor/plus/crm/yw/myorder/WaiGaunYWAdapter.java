/*
 * Feeds a list view with the appearance entries, one text row each showing its label, using the
 * same row layout as BuWeiYWAdapter. It keeps the caller's ArrayList itself, so later changes to
 * that list show after the adapter is notified.
 */
package com.calretor.plus.crm.yw.myorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.yw.mode.XiaLaKuangBeanYW;

import java.util.ArrayList;

/**
 * 质损登记选择部位：外观列表（第一级）
 */
public class WaiGaunYWAdapter extends BaseAdapter {
    private ArrayList<XiaLaKuangBeanYW.RepDataBean> mdatas;
    private Context mContext;

    public WaiGaunYWAdapter(Context mContext, ArrayList<XiaLaKuangBeanYW.RepDataBean> mdatas) {
        this.mContext = mContext;
        this.mdatas = mdatas;
    }

    @Override
    public int getCount() {
        return mdatas == null ? 0 : mdatas.size();
    }

    /**
     * Returns the RepDataBean at that position, whose children feed the second level; valid only
     * for 0 up to getCount() - 1.
     */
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
        ViewHolder holder;
        if (convertView == null) {
            // Passing parent with false borrows its layout parameters without attaching the row,
            // which the list view does itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_zhisun_select_yw, parent, false);
            holder = new ViewHolder();
            holder.tvName = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //外观名称
        holder.tvName.setText(mdatas.get(position).getLabel());
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
    }
}
