/*
 * Backs the search-result list, choosing a row layout from each item's order status. "W" rows show
 * origin and destination, "D" rows show the current location, and any other status reuses the "W"
 * layout with the subscribe icon hidden. On "W" and "D" rows, tapping the icon calls dingyue or
 * cancledingyue depending on the item's isSubscribed value. Both post to the same updateSubscribe
 * endpoint, and on success they swap the icon and write the new state back into the bean in
 * mDatas. Every getView call inflates a fresh row, and loadMoreDatas appends later pages to the
 * same list.
 */
package com.calretor.plus.crm.smil.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.SearchResultSMILBean;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;

import java.util.List;

/**
 *
 * 功能：搜索结果适配器
 * 代发运 W
 * 已发运 D
 */

public class SearchResultAdapterSMIL extends BaseAdapter {
    private Context context;
    /**
     * The caller's list is kept by reference, not copied. loadMoreDatas appends into it, so it
     * must be non-null and mutable before more pages arrive.
     */
    private List<SearchResultSMILBean.RepDataBean> mDatas;

    public SearchResultAdapterSMIL(Context context, List<SearchResultSMILBean.RepDataBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    /**
     * Appends at the end, so positions already captured by open click listeners and pending
     * callbacks still point at the same beans.
     */
    public void loadMoreDatas(List<SearchResultSMILBean.RepDataBean> mDatas) {
        this.mDatas.addAll(mDatas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returning 0 for a null list means the ListView never asks getItem or getView for a row.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position; rows have no separate stable id.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        View rootview;
        final ImageView imgDingyue;
        // The click listeners capture this bean and read isSubscribed when tapped, not when bound.
        // A successful callback that changes the bean therefore decides what the next tap does.
        final SearchResultSMILBean.RepDataBean repDataBean = mDatas.get(position);

        // The match is exact and case-sensitive. A null status fails both checks and falls to the
        // last branch.
        if ("W".equals(repDataBean.getOrderStatus())) {//代发运
            rootview = LayoutInflater.from(context).inflate(R.layout.item_daifayun_smil, viewGroup, false);
            TextView tvTitle = rootview.findViewById(R.id.tv_title);
            final TextView tvVIN = rootview.findViewById(R.id.tv_VIN);
            TextView address_start0 = rootview.findViewById(R.id.address_start0);
            TextView address_start1 = rootview.findViewById(R.id.address_start1);
            TextView address_end0 = rootview.findViewById(R.id.address_end0);
            TextView address_end1 = rootview.findViewById(R.id.address_end1);
            imgDingyue = rootview.findViewById(R.id.img_dingyue);
            ImageView img_car = rootview.findViewById(R.id.img_car);

            tvTitle.setText(repDataBean.getCateName() + " " + repDataBean.getModelName());
            tvVIN.setText(repDataBean.getVin());
            address_start0.setText(repDataBean.getSrcWhName());
            address_start1.setText(repDataBean.getSrcCityName());
            address_end0.setText(repDataBean.getDestinationPortName());
            address_end1.setText(repDataBean.getDestinationCountryName());

            // Only the exact string "1" shows the selected icon; null, "0" or any other value
            // shows the unselected one.
            if ("1".equals(repDataBean.getIsSubscribed())) {
                imgDingyue.setImageResource(R.mipmap.icon_dingyueselect);
            } else {
                imgDingyue.setImageResource(R.mipmap.icon_dingyueunselect);
            }//1表示已订阅

            // position and imgDingyue are passed along so the network callback can update this
            // exact bean and this exact icon.
            imgDingyue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("1".equals(repDataBean.getIsSubscribed())) {
                        //取消订阅
                        cancledingyue(repDataBean.getVin(), repDataBean.getSubscribeId(), repDataBean.getId() + "", position, imgDingyue);
                    } else {
                        //添加订阅
                        dingyue(repDataBean.getVin(), repDataBean.getSubscribeId(), repDataBean.getId() + "", position, imgDingyue);
                    }

                }
            });
        } else if ("D".equals(repDataBean.getOrderStatus())) {//已发运

            // "D" rows use their own layout, which shows the current location instead of the
            // origin and destination pairs.
            rootview = LayoutInflater.from(context).inflate(R.layout.item_yifayun_smil, viewGroup, false);
            TextView tvTitle = rootview.findViewById(R.id.tv_title);
            final TextView tvVIN = rootview.findViewById(R.id.tv_VIN);
            TextView leastAddress = rootview.findViewById(R.id.leastAddress);
            imgDingyue = rootview.findViewById(R.id.img_dingyue);
            ImageView img_car = rootview.findViewById(R.id.img_car);

            tvTitle.setText(repDataBean.getCateName() + " " + repDataBean.getModelName());
            tvVIN.setText(repDataBean.getVin());
            leastAddress.setText(repDataBean.getCurrentLocation());

            if ("1".equals(repDataBean.getIsSubscribed())) {
                imgDingyue.setImageResource(R.mipmap.icon_dingyueselect);
            } else {
                imgDingyue.setImageResource(R.mipmap.icon_dingyueunselect);
            }//1表示已订阅

            imgDingyue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("1".equals(repDataBean.getIsSubscribed())) {
                        //取消订阅
                        cancledingyue(repDataBean.getVin(), repDataBean.getSubscribeId(), repDataBean.getId() + "", position, imgDingyue);
                    } else {
                        //添加订阅
                        dingyue(repDataBean.getVin(), repDataBean.getSubscribeId(), repDataBean.getId() + "", position, imgDingyue);
                    }

                }
            });


        } else {//其他状态，不显示订阅按钮

            // Unknown statuses borrow the "W" layout and only hide the icon with GONE. Since the
            // icon can't be tapped, no listener is set.
            rootview = LayoutInflater.from(context).inflate(R.layout.item_daifayun_smil, viewGroup, false);
            TextView tvTitle = rootview.findViewById(R.id.tv_title);
            final TextView tvVIN = rootview.findViewById(R.id.tv_VIN);
            TextView address_start0 = rootview.findViewById(R.id.address_start0);
            TextView address_start1 = rootview.findViewById(R.id.address_start1);
            TextView address_end0 = rootview.findViewById(R.id.address_end0);
            TextView address_end1 = rootview.findViewById(R.id.address_end1);
            ImageView img_dingyue = rootview.findViewById(R.id.img_dingyue);
            ImageView img_car = rootview.findViewById(R.id.img_car);
            // GONE rather than INVISIBLE, so the hidden icon takes no space in the row.
            img_dingyue.setVisibility(View.GONE);

            tvTitle.setText(repDataBean.getCateName() + " " + repDataBean.getModelName());
            tvVIN.setText(repDataBean.getVin());
            address_start0.setText(repDataBean.getSrcWhName());
            address_start1.setText(repDataBean.getSrcCityName());
            address_end0.setText(repDataBean.getDestinationPortName());
            address_end1.setText(repDataBean.getDestinationCountryName());
        }
        return rootview;
    }


    /**
     * Subscribes by sending isSubscribed 1 with the bean's current subscribeId, its id as
     * orderSmilId, and the VIN. Both methods call postData.post() after the pushes and before the
     * request. On success, the response string s is stored as the bean's subscribeId, which
     * cancledingyue later sends back.
     */
    public void dingyue(String vin, String subscribeId, String orderSmilId, final int pos, final ImageView imgDingyue) {
        PostData postData = new PostData();
        postData.push("isSubscribed", 1);//1订阅，0取消订阅
        postData.push("subscribeId", subscribeId);
        postData.push("orderSmilId", orderSmilId);
        postData.push("vin", vin);
        postData.post();
        MyHttpUtil.myHttpPost("crm/orderSubscribe/updateSubscribe", postData, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String s, String msg) {
                imgDingyue.setImageResource(R.mipmap.icon_dingyueselect);
                // Marking the bean "1" makes the next tap on this row take the cancel branch.
                mDatas.get(pos).setIsSubscribed("1");
                mDatas.get(pos).setSubscribeId(s);
            }

            @Override
            public void MyOnFailure(String msg) {
                // On failure the icon and the bean stay as they were, so the row still reflects
                // the last confirmed state.
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends isSubscribed 0 along with the stored subscribeId, so that value must have come from a
     * prior load or a successful dingyue.
     */
    public void cancledingyue(String vin, String subscribeId, String orderSmilId, final int pos, final ImageView imgDingyue) {
        PostData postData = new PostData();
        postData.push("isSubscribed", 0);
        postData.push("vin", vin);
        postData.push("subscribeId", subscribeId);
        postData.push("orderSmilId", orderSmilId);
        postData.post();
        MyHttpUtil.myHttpPost("crm/orderSubscribe/updateSubscribe", postData, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String s, String msg) {
                imgDingyue.setImageResource(R.mipmap.icon_dingyueunselect);
                // After cancelling, the bean is reset to "0" and an empty subscribeId, so the next
                // tap subscribes again.
                mDatas.get(pos).setIsSubscribed("0");
                mDatas.get(pos).setSubscribeId("");
            }

            @Override
            public void MyOnFailure(String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            }
        });
    }
}
