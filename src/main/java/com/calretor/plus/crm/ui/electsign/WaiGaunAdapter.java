/*
 * ListView adapter listing each RepDataBean's label, one row per entry in the list it was given. A
 * ViewHolder is kept in each row's tag so reused rows skip view lookup. It uses the same row
 * layout and TextView id as BuWeiAdapter, which lists ChildrenBean entries instead.
 */
package com.calretor.plus.crm.ui.electsign;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.XiaLaKuangBean;

import java.util.ArrayList;

/**
 * 质损登记弹框：外冠（一级）列表，每行显示外冠名称
 */
public class WaiGaunAdapter extends BaseAdapter {

    private Context context;
    //外冠总数据
    private ArrayList<XiaLaKuangBean.RepDataBean> mDatas;

    public WaiGaunAdapter(Context context, ArrayList<XiaLaKuangBean.RepDataBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        // A null list shows zero rows instead of throwing.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        // No null guard here; with a null list getCount is 0, so no position reaches this.
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position is used as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // convertView is null only for a new row; recycled rows already carry their holder in the
        // tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_zhisun_xialakuang, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //外冠名称
        viewHolder.tvName.setText(mDatas.get(position).getLabel());
        return convertView;
    }

    class ViewHolder {
        TextView tvName;

        public ViewHolder(View view) {
            tvName = (TextView) view.findViewById(R.id.tv_xialakuang_name);
        }
    }
}
