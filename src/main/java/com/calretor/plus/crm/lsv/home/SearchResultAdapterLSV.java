/*
 * Fills a list with one row per search result and lets the user toggle a subscription on rows
 * whose order status code is "0", "1" or "2". getView picks one of two row layouts from the status
 * code, binds the bean's text and car image, and wires the subscribe and help icons. A click on
 * the subscribe icon reads the bean's current isSubscribed flag and calls dingyue or
 * cancledingyue. Both post to the same endpoint and, on success, update the icon and the bean in
 * mDatas, so the next click sends the opposite request. loadMoreDatas appends a further page to
 * that same list.
 */
package com.calretor.plus.crm.lsv.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.SearchResultBean;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.glideutil.ImageLoadUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;

import java.util.List;

public class SearchResultAdapterLSV extends BaseAdapter{

    private Context context;
    /**
     * Held by reference, not copied: loadMoreDatas and the subscribe callbacks change the caller's
     * list in place.
     */
    private List<SearchResultBean.RepDataBean> mDatas;
    public SearchResultAdapterLSV(Context context, List<SearchResultBean.RepDataBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    /**
     * Appends a page to the end of mDatas and asks the list to redraw; earlier positions keep
     * their items, so positions captured by existing click listeners still point at the same
     * beans.
     */
    public void loadMoreDatas(List<SearchResultBean.RepDataBean> data){
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return mDatas==null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions; the adapter keeps no separate key per item.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is never reused: each call inflates a fresh row, so nothing left over from
        // an earlier row has to be reset before binding.
        final SearchResultBean.RepDataBean repDataBean = mDatas.get(position);
        View view;

        //待发车
        if ("0".equals(repDataBean.getOrderStatusCode())) {
            // Status code "0" uses the layout with start and destination addresses, plus
            // subscribe, lock and help icons.
            view = LayoutInflater.from(context).inflate(R.layout.item_daifayun, parent, false);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvVin = view.findViewById(R.id.tv_VIN);
            TextView tvCustomName = view.findViewById(R.id.tv_customname);
            TextView tvAddressStart0 = view.findViewById(R.id.address_start0);
            TextView tvAddressStart1 = view.findViewById(R.id.address_start1);
            TextView tvAddressEnd0 = view.findViewById(R.id.address_end0);
            TextView tvAddressEnd1 = view.findViewById(R.id.address_end1);
            final ImageView imgDingyue = view.findViewById(R.id.img_dingyue);
            final ImageView ivLocked = view.findViewById(R.id.img_locked);
            final ImageView ivHelp = view.findViewById(R.id.img_help);
            ImageView ivCar = view.findViewById(R.id.img_car);
            ImageLoadUtils.loadImageViewLoding(context, repDataBean.getCateUrl(), ivCar, R.mipmap.icon_default, R.mipmap.icon_default);

            tvTitle.setText(repDataBean.getCateName() + " " + repDataBean.getModelName());
            tvVin.setText(repDataBean.getVin());
            tvCustomName.setText(repDataBean.getCallOffRetailerName());
            tvAddressStart0.setText(repDataBean.getOrderSrcWhName());
            tvAddressStart1.setText(repDataBean.getOrderSrcCName());
            tvAddressEnd0.setText(repDataBean.getOrderDestWhName());
            tvAddressEnd1.setText(repDataBean.getOrderDestCName());
            // isLocked is compared as the string "1"; any other value, null included, hides both
            // the lock and the help icon.
            if ("1".equals(repDataBean.getIsLocked())) {
                ivLocked.setVisibility(View.VISIBLE);
                ivHelp.setVisibility(View.VISIBLE);
            } else {
                ivLocked.setVisibility(View.GONE);
                ivHelp.setVisibility(View.GONE);
            }
            // The icon reflects isSubscribed at bind time: 0 shows the unselected image and any
            // other value shows the selected one.
            if (repDataBean.getIsSubscribed() == 0)
                imgDingyue.setImageResource(R.mipmap.icon_dingyueunselect);
            else
                imgDingyue.setImageResource(R.mipmap.icon_dingyueselect);
            imgDingyue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is read when the click happens, not when the row was bound. After a
                    // successful call has flipped it in mDatas, the same icon therefore sends the
                    // opposite request. position is used by the callbacks to find the bean to
                    // update.
                    if (repDataBean.getIsSubscribed() == 0)
                        dingyue(repDataBean.getVin(), repDataBean.getSubscribeId(), repDataBean.getSimplifyId(), position, imgDingyue);
                    else
                        cancledingyue(repDataBean.getVin(), repDataBean.getSubscribeId(), repDataBean.getSimplifyId(), position, imgDingyue);
                }
            });

            ivHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityManage.goToHelpCenterActivity(context, "9");
                }
            });

        } else if ("1".equals(repDataBean.getOrderStatusCode()) || "2".equals(repDataBean.getOrderStatusCode())){
            //在途
            view = LayoutInflater.from(context).inflate(R.layout.item_yifayun, parent, false);
            // Status codes "1" and "2" share the second layout, which shows current location, otd
            // type and time instead of the addresses; lock, subscribe and help handling match the
            // "0" branch.
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvVin = view.findViewById(R.id.tv_VIN);
            TextView tvCustomName = view.findViewById(R.id.tv_customname);
            TextView tvLeastAddress = view.findViewById(R.id.leastAddress);
            TextView tvTime = view.findViewById(R.id.tv_time);
            TextView tvOtdType = view.findViewById(R.id.tv_otdType);
            final ImageView imgDingyue = view.findViewById(R.id.img_dingyue);
            final ImageView ivLocked = view.findViewById(R.id.img_locked);
            final ImageView ivHelp = view.findViewById(R.id.img_help);
            ImageView ivCar = view.findViewById(R.id.img_car);
            ImageLoadUtils.loadImageViewLoding(context, repDataBean.getCateUrl(), ivCar, R.mipmap.icon_default, R.mipmap.icon_default);

            tvTitle.setText(repDataBean.getCateName() + " " + repDataBean.getModelName());
            tvVin.setText(repDataBean.getVin());
            tvCustomName.setText(repDataBean.getCallOffRetailerName());
            tvLeastAddress.setText(repDataBean.getCurrentLocation());
            tvOtdType.setText(repDataBean.getOtdType());
            tvTime.setText(repDataBean.getOtdTime());

            if ("1".equals(repDataBean.getIsLocked())) {
                ivLocked.setVisibility(View.VISIBLE);
                ivHelp.setVisibility(View.VISIBLE);
            } else {
                ivLocked.setVisibility(View.GONE);
                ivHelp.setVisibility(View.GONE);
            }
            if (repDataBean.getIsSubscribed() == 0)
                imgDingyue.setImageResource(R.mipmap.icon_dingyueunselect);
            else
                imgDingyue.setImageResource(R.mipmap.icon_dingyueselect);
            imgDingyue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (repDataBean.getIsSubscribed() == 0)
                        dingyue(repDataBean.getVin(), repDataBean.getSubscribeId(), repDataBean.getSimplifyId(), position, imgDingyue);
                    else
                        cancledingyue(repDataBean.getVin(), repDataBean.getSubscribeId(), repDataBean.getSimplifyId(), position, imgDingyue);
                }
            });
            ivHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityManage.goToHelpCenterActivity(context, "9");
                }
            });
        } else {
            //其他状态：不显示订阅
            view = LayoutInflater.from(context).inflate(R.layout.item_daifayun, parent, false);
            // Any other status code, null included, reuses the address layout but hides the
            // subscribe icon and attaches no click listener to it.
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvVin = view.findViewById(R.id.tv_VIN);
            TextView tvCustomName = view.findViewById(R.id.tv_customname);
            TextView tvAddressStart0 = view.findViewById(R.id.address_start0);
            TextView tvAddressStart1 = view.findViewById(R.id.address_start1);
            TextView tvAddressEnd0 = view.findViewById(R.id.address_end0);
            TextView tvAddressEnd1 = view.findViewById(R.id.address_end1);
            final ImageView imgDingyue = view.findViewById(R.id.img_dingyue);
            final ImageView ivLocked = view.findViewById(R.id.img_locked);
            final ImageView ivHelp = view.findViewById(R.id.img_help);
            imgDingyue.setVisibility(View.GONE);
            // These two are hidden here only as a default; the isLocked check below sets their
            // final visibility.
            ivLocked.setVisibility(View.GONE);
            ivHelp.setVisibility(View.GONE);
            ImageView ivCar = view.findViewById(R.id.img_car);
            ImageLoadUtils.loadImageViewLoding(context, repDataBean.getCateUrl(), ivCar, R.mipmap.icon_default, R.mipmap.icon_default);

            tvTitle.setText(repDataBean.getCateName() + " " + repDataBean.getModelName());
            tvVin.setText(repDataBean.getVin());
            if ("1".equals(repDataBean.getIsLocked())) {
                ivLocked.setVisibility(View.VISIBLE);
                ivHelp.setVisibility(View.VISIBLE);
            } else {
                ivLocked.setVisibility(View.GONE);
                ivHelp.setVisibility(View.GONE);
            }
            tvCustomName.setText(repDataBean.getCallOffRetailerName());
            tvAddressStart0.setText(repDataBean.getOrderSrcWhName());
            tvAddressStart1.setText(repDataBean.getOrderSrcCName());
            tvAddressEnd0.setText(repDataBean.getOrderDestWhName());
            tvAddressEnd1.setText(repDataBean.getOrderDestCName());

            ivHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityManage.goToHelpCenterActivity(context, "9");
                }
            });
        }

        return view;
    }

    /**
     * Sends isSubscribed 1 with the row's vin and ids to crm/orderSubscribe/updateSubscribe. On
     * success the icon turns selected, and the bean at pos gets flag 1 and the subscribeId given
     * to the callback. On failure the message is shown in a long toast and nothing changes.
     */
    public void dingyue(String vin, String subscribeId, String simplifyId, final int pos, final ImageView imgDingyue){
        PostData postData = new PostData();
        postData.push("isSubscribed", 1);
        postData.push("subscribeId", subscribeId);
        postData.push("simplifyId", simplifyId);
        postData.push("vin", vin);
        postData.post();
        MyHttpUtil.myHttpPost("crm/orderSubscribe/updateSubscribe", postData, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String subscribeId, String msg) {
                imgDingyue.setImageResource(R.mipmap.icon_dingyueselect);
                // No notifyDataSetChanged here: the visible icon is updated directly, and the bean
                // change shows on the next redraw.
                mDatas.get(pos).setIsSubscribed(1);
                mDatas.get(pos).setSubscribeId(subscribeId);
            }

            @Override
            public void MyOnFailure(String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Mirrors dingyue with isSubscribed 0. On success the icon turns unselected, the flag becomes
     * 0 and the stored subscribeId is cleared to an empty string.
     */
    public void cancledingyue(String vin, String subscribeId, String simplifyId, final int pos, final ImageView imgDingyue){
        PostData postData = new PostData();
        postData.push("isSubscribed", 0);
        postData.push("vin", vin);
        postData.push("subscribeId", subscribeId);
        postData.push("simplifyId", simplifyId);
        postData.post();
        MyHttpUtil.myHttpPost("crm/orderSubscribe/updateSubscribe", postData, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String subscribeId, String msg) {
                imgDingyue.setImageResource(R.mipmap.icon_dingyueunselect);
                mDatas.get(pos).setIsSubscribed(0);
                mDatas.get(pos).setSubscribeId("");
            }

            @Override
            public void MyOnFailure(String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            }
        });
    }
}
