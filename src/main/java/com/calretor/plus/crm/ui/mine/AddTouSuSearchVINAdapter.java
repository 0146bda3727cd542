/*
 * Supplies the rows of the VIN result list, one row per bean showing the VIN, the car type and,
 * unless the user's dim code is one of four excluded values, the billing time. It displays the
 * very list it is given, so it shares contents with the caller; loadMoreDatas appends to that list
 * and refreshes the view.
 */
package com.calretor.plus.crm.ui.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.AddTouSuSearchByVinBean;
import com.calretor.plus.crm.mycustomutils.UserUtils;
import com.calretor.plus.summerchenlibrary.utils.LogUtil;

import java.util.List;

public class AddTouSuSearchVINAdapter extends BaseAdapter {
    private List<AddTouSuSearchByVinBean.ListBean> listBeans;
    private Context context;
    /**
     * Fixed when the adapter is built; a later change of dim code does not affect an existing
     * adapter.
     */
    private boolean showBillingTime;

    public AddTouSuSearchVINAdapter(List<AddTouSuSearchByVinBean.ListBean> thisVinDatas, Context context) {
        this.listBeans = thisVinDatas;
        this.context = context;
        UserUtils.DimCode txPageOwner = new UserUtils(context).getDimCode();
        // True for every dim code except LSV, LSG, YW and SMIL; equals is called on the constants,
        // so a null dim code yields true.
        showBillingTime = !(UserUtils.DimCode.LSV.equals(txPageOwner) || UserUtils.DimCode.LSG.equals(txPageOwner)
                || UserUtils.DimCode.YW.equals(txPageOwner) || UserUtils.DimCode.SMIL.equals(txPageOwner));
    }

    /**
     * Appends to the shared list and asks the list view to redraw; callers replacing results clear
     * the list first.
     */
    public void loadMoreDatas(List<AddTouSuSearchByVinBean.ListBean> datas) {
        listBeans.addAll(datas);
        LogUtil.i("123", datas.size() + "size");
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return listBeans == null ? 0 : listBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return listBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Rows are inflated only when no recycled view is offered; the holder is stored as the
            // tag so reused rows skip the findViewById lookups.
            convertView = View.inflate(context, R.layout.item_historydata, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Reset on every bind because a recycled row arrives carrying whatever state the layout or
        // an earlier position left.
        viewHolder.ll_item_vin.setBackgroundResource(R.drawable.shape_boder_item);
        viewHolder.tv_car_type.setVisibility(View.VISIBLE);
        viewHolder.tv_VIN.setText(listBeans.get(position).getVin());
        viewHolder.tv_car_type.setText(listBeans.get(position).getCatName());
        // When the flag is false the billing line keeps its layout visibility; since the flag
        // never changes, no row ever turns it visible.
        if (showBillingTime) {
            viewHolder.tv_billing_time.setVisibility(View.VISIBLE);
            // Example: a null callOffTime shows as "开单时间：" followed by an empty value, not the
            // word "null".
            String result = "开单时间：" + (listBeans.get(position).getCallOffTime() == null ? "" : listBeans.get(position).getCallOffTime());
            viewHolder.tv_billing_time.setText(result);
        }
        return convertView;
    }

    /**
     * Caches the root and four child views of one inflated row.
     */
    class ViewHolder {
        View view;
        TextView tv_VIN;
        TextView tv_car_type;
        TextView tv_billing_time;
        LinearLayout ll_item_vin;
        public ViewHolder(View view) {
            this.view = view;
            tv_VIN = (TextView) view.findViewById(R.id.tv_VIN);
            tv_car_type = (TextView) view.findViewById(R.id.tv_car_type);
            tv_billing_time = (TextView) view.findViewById(R.id.tv_billing_time);
            ll_item_vin = (LinearLayout) view.findViewById(R.id.ll_item_vin);
        }
    }
}
