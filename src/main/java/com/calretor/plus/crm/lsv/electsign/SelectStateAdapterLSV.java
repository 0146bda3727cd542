/*
 * Supplies the rows of a key/value option list. Each row shows an item's value in the selected
 * colour when its key equals the key last passed to changeSelectId, and in the other colour
 * otherwise. getView compares against that stored key, so changeSelectId must run before any row
 * is drawn.
 */
package com.calretor.plus.crm.lsv.electsign;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.SelectStateLSVBean;

import java.util.ArrayList;

public class SelectStateAdapterLSV extends BaseAdapter {
    private ArrayList<SelectStateLSVBean> mdatas;
    private String key;
    private Context mContext;
    public SelectStateAdapterLSV(Context mContext, ArrayList<SelectStateLSVBean> mbeans){
        this.mContext = mContext;
        this.mdatas = mbeans;
    }
    public void changeSelectId(String key){
        this.key = key;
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_selectstate_lsv, null, false);
        TextView tvName = view.findViewById(R.id.tv_name);
        tvName.setText(mdatas.get(position).getValue());
        // The match is on the key, not the shown value. For example, with key "ALL" only the item
        // whose getKey() is "ALL" gets selectTextColor.
        if (key.equals(mdatas.get(position).getKey())){
            tvName.setTextColor(mContext.getResources().getColor(R.color.selectTextColor));
        }else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.vinColor));
        }
        return view;
    }
}
