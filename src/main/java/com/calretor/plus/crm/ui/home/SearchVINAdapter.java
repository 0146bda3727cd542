/*
 * Shows VIN search results as recycled rows holding the VIN, the vehicle category name and, for
 * some user dim codes, a billing time line. The constructor decides once, from UserUtils, whether
 * billing time is shown; getView reuses rows through a ViewHolder kept in the view tag, and
 * loadMoreDatas appends pages to the same list.
 */
package com.calretor.plus.crm.ui.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.SearchByVinBean;
import com.calretor.plus.crm.mycustomutils.UserUtils;
import com.calretor.plus.summerchenlibrary.utils.LogUtil;

import java.util.List;

public class SearchVINAdapter extends BaseAdapter {

    private List<SearchByVinBean.ListBean> listBeans;
    private Context context;
    private boolean showBillingTime;


    public SearchVINAdapter(List<SearchByVinBean.ListBean> listBeans, Context context) {
        this.listBeans = listBeans;
        this.context = context;

        UserUtils.DimCode dimCode = new UserUtils(context).getDimCode();
        // Billing time is hidden for the LSV, LSG, YW and SMIL dim codes and shown for any other,
        // including null, since each check calls equals on the constant.
        showBillingTime = !(UserUtils.DimCode.LSV.equals(dimCode) || UserUtils.DimCode.LSG.equals(dimCode) || UserUtils.DimCode.YW.equals(dimCode) || UserUtils.DimCode.SMIL.equals(dimCode));
    }

    /**
     * Appends to the list passed to the constructor, logs the new size and redraws.
     */
    public void loadMoreDatas(List<SearchByVinBean.ListBean> more) {
        listBeans.addAll(more);
        LogUtil.i("123",listBeans.size() + "size");
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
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

    /**
     * Caches the row's child views so a recycled row skips the findViewById lookups.
     */
    class ViewHolder {
        TextView tv_VIN, tv_car_type, tv_billing_time;
        LinearLayout ll_item_vin;
        View view;

        public ViewHolder(View view) {
            this.view = view;

            tv_VIN = view.findViewById(R.id.tv_VIN);
            tv_car_type = view.findViewById(R.id.tv_car_type);
            tv_billing_time = view.findViewById(R.id.tv_billing_time);
            ll_item_vin = view.findViewById(R.id.ll_item_vin);

        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // A row is inflated only when there is nothing to recycle; otherwise its holder comes from
        // the tag set at inflation.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_historydata, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);

        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        // Background and category visibility are set on every bind, since a recycled row keeps
        // whatever state it had before.
        mHolder.ll_item_vin.setBackgroundResource(R.drawable.shape_boder_item);
        mHolder.tv_car_type.setVisibility(View.VISIBLE);
        mHolder.tv_VIN.setText(listBeans.get(position).getVin());
        mHolder.tv_car_type.setText(listBeans.get(position).getCateName());
        // When showBillingTime is false the billing view is left as the layout declares it; a null
        // available time prints an empty value after the label.
        if (showBillingTime) {
            mHolder.tv_billing_time.setVisibility(View.VISIBLE);
            String str ="开单时间：" + (listBeans.get(position).getAviabledTime() == null ? "" : listBeans.get(position).getAviabledTime());
            mHolder.tv_billing_time.setText(str);
        }
        return convertView;
    }
}
