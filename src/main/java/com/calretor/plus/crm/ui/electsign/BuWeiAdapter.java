/*
 * ListView adapter that shows the label of each ChildrenBean in the list it was given, one row per
 * entry. Rows reuse convertView and keep the TextView in a ViewHolder stored as the row's tag, so
 * view lookup runs once per inflated row.
 */
package com.calretor.plus.crm.ui.electsign;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.XiaLaKuangBean;

import java.util.List;

/**
 * 质损登记弹框：部位（二级）列表，显示所选外冠下的部位名称
 */
public class BuWeiAdapter extends BaseAdapter {

    private Context context;
    //当前外冠下的部位
    private List<XiaLaKuangBean.RepDataBean.ChildrenBean> mDatas;

    public BuWeiAdapter(Context context, List<XiaLaKuangBean.RepDataBean.ChildrenBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        // 外冠没有子部位时 children 可能为空
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        // Has no null guard; with a null list getCount is 0, so ListView asks for no position.
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated without a parent, so ListView supplies the row's layout params.
            convertView = View.inflate(context, R.layout.item_zhisun_xialakuang, null);
            viewHolder = new ViewHolder(convertView);
            // The holder in the tag lets a recycled row skip findViewById.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //部位名称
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
