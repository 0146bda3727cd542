/*
 * Supplies the rows of an order search result list, choosing one of two row layouts for each order
 * by its status code and filling it from that order's bean. Rows for status 0, 1 or 2 get a
 * subscribe toggle that posts to the updateSubscribe endpoint. On success the toggle updates both
 * the icon and the bean in the shared list, so the next click and the next rebuild of that row see
 * the new state. Status 0 and any status other than 1 or 2 use the same layout, but the latter
 * hides the subscribe, lock and help controls. Later pages are appended through loadMoreDatas.
 */
package com.calretor.plus.crm.lsg.myorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * 订单搜索结果列表，根据订单状态显示不同的UI
 */
public class SearchResultAdapterLSG extends BaseAdapter {

    //上下文对象
    private Context context;
    //整个订单列表
    private List<SearchResultBean.RepDataBean> mDatas;

    /**
     * Stores the caller's list itself, so appends here and subscription updates in the callbacks
     * change that same list.
     */
    public SearchResultAdapterLSG(Context context, List<SearchResultBean.RepDataBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    //加载更多数据，刷新界面
    public void loadMoreDatas(List<SearchResultBean.RepDataBean> repData) {
        mDatas.addAll(repData);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // A null list reports zero rows, so the list view shows nothing instead of failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the bean itself; a position out of range throws from the list.
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the row's place in the list rather than
        // the order it shows.
        return position;
    }

    /**
     * 根据订单状态码选择不同的布局和显示内容
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row view is inflated on every call and convertView is not reused, so each branch
        // builds and fills all its views from scratch.
        final SearchResultBean.RepDataBean repDataBean = mDatas.get(position);
        // The status is compared by calling equals on the constant, so a null status code falls
        // through to the last branch instead of throwing.
        if ("0".equals(repDataBean.getOrderStatusCode())) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_daifayun, parent, false);
            TextView tvCustomName = (TextView) convertView.findViewById(R.id.tv_title);
            TextView tvVIN = (TextView) convertView.findViewById(R.id.tv_VIN);
            TextView tvCustomName1 = (TextView) convertView.findViewById(R.id.tv_customname);
            TextView addressStart0 = (TextView) convertView.findViewById(R.id.address_start0);
            TextView addressStart1 = (TextView) convertView.findViewById(R.id.address_start1);
            TextView addressEnd0 = (TextView) convertView.findViewById(R.id.address_end0);
            TextView addressEnd1 = (TextView) convertView.findViewById(R.id.address_end1);
            ImageView imgHelp = (ImageView) convertView.findViewById(R.id.img_help);
            //订阅按钮
            final ImageView imgDingyue = (ImageView) convertView.findViewById(R.id.img_dingyue);
            //是否锁定标识
            ImageView imgLocked = (ImageView) convertView.findViewById(R.id.img_locked);
            LinearLayout llGmacLock = (LinearLayout) convertView.findViewById(R.id.ll_gmac_lock);
            TextView tvGmaclock = (TextView) convertView.findViewById(R.id.tv_gmac_lock);
            TextView tvGmacHelp = (TextView) convertView.findViewById(R.id.tv_gmac_help);
            final ImageView ivCar = (ImageView) convertView.findViewById(R.id.img_car);
            // The default icon is passed as both placeholder and error image, so a missing or
            // failed car image shows the same default.
            ImageLoadUtils.loadImageViewLoding(context, repDataBean.getCateUrl(), ivCar, R.mipmap.icon_default_lsg, R.mipmap.icon_default_lsg);
            // The title joins category and model with one space, e.g. category A and model B give
            // "A B"; a null part prints as "null".
            tvCustomName.setText(repDataBean.getCateName() + " " + repDataBean.getModelName());
            tvVIN.setText(repDataBean.getVin());
            tvCustomName1.setText(repDataBean.getCallOffRetailerName());
            //下面四个地址
            addressStart0.setText(repDataBean.getOrderSrcWhName());
            addressStart1.setText(repDataBean.getOrderSrcCName());
            addressEnd0.setText(repDataBean.getOrderDestWhName());
            addressEnd1.setText(repDataBean.getOrderDestCName());
            imgHelp.setVisibility(View.GONE);
            // Only a count of exactly 1 shows the lock notice; 0 or 2 both hide it.
            if (repDataBean.getGmacLockCount() == 1) {
                llGmacLock.setVisibility(View.VISIBLE);
            } else {
                llGmacLock.setVisibility(View.GONE);
            }

            // The lock flag is a string; only "1" shows the lock icon, and null or any other value
            // hides it.
            if ("1".equals(repDataBean.getIsLocked())) {
                imgLocked.setVisibility(View.VISIBLE);
            } else {
                imgLocked.setVisibility(View.GONE);
            }
            //判断是否订阅了，需要显示不同的图片
            if (repDataBean.getIsSubscribed() == 0) {
                imgDingyue.setImageResource(R.mipmap.icon_dingyueunselect);
            } else {
                imgDingyue.setImageResource(R.mipmap.icon_dingyueselect);
            }


            // The listener reads getIsSubscribed at click time, not at bind time. After a
            // successful call updates the bean, the next click on the same row therefore sends the
            // opposite request.
            imgDingyue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (repDataBean.getIsSubscribed() == 0) {
                        dingyue(repDataBean.getVin(), repDataBean.getSubscribeId(), repDataBean.getSimplifyId(), position, imgDingyue);
                    } else {
                        cancledingyue(repDataBean.getVin(), repDataBean.getSubscribeId(), repDataBean.getSimplifyId(), position, imgDingyue);
                    }
                }
            });

            tvGmaclock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both links in the lock notice open the same help center entry with the same
                    // fixed key.
                    ActivityManage.goToHelpCenterActivity(context, "19");
                }
            });

            tvGmacHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityManage.goToHelpCenterActivity(context, "19");
                }
            });
        } else if ("1".equals(repDataBean.getOrderStatusCode()) || "2".equals(repDataBean.getOrderStatusCode())) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_yifayun, parent, false);
            TextView tvCustomName = (TextView) convertView.findViewById(R.id.tv_title);
            TextView tvVIN = (TextView) convertView.findViewById(R.id.tv_VIN);
            TextView tvCustomName1 = (TextView) convertView.findViewById(R.id.tv_customname);
            TextView address = (TextView) convertView.findViewById(R.id.leastAddress);
            TextView time = (TextView) convertView.findViewById(R.id.tv_time);
            ImageView imgHelp = (ImageView) convertView.findViewById(R.id.img_help);
            TextView otdType = (TextView) convertView.findViewById(R.id.tv_otdType);
            //订阅按钮
            final ImageView imgDingyue = (ImageView) convertView.findViewById(R.id.img_dingyue);
            //是否锁定标识
            ImageView imgLocked = (ImageView) convertView.findViewById(R.id.img_locked);
            LinearLayout llGmacLock = (LinearLayout) convertView.findViewById(R.id.ll_gmac_lock);
            TextView tvGmaclock = (TextView) convertView.findViewById(R.id.tv_gmac_lock);
            TextView tvGmacHelp = (TextView) convertView.findViewById(R.id.tv_gmac_help);
            final ImageView ivCar = (ImageView) convertView.findViewById(R.id.img_car);
            ImageLoadUtils.loadImageViewLoding(context, repDataBean.getCateUrl(), ivCar, R.mipmap.icon_default_lsg, R.mipmap.icon_default_lsg);
            tvCustomName.setText(repDataBean.getCateName() + " " + repDataBean.getModelName());
            tvVIN.setText(repDataBean.getVin());
            tvCustomName1.setText(repDataBean.getCallOffRetailerName());
            // Location, OTD type and time are shown exactly as the bean gives them, with no
            // formatting.
            address.setText(repDataBean.getCurrentLocation());
            otdType.setText(repDataBean.getOtdType());
            time.setText(repDataBean.getOtdTime());
            //隐藏帮助图标
            imgHelp.setVisibility(View.GONE);
            if (repDataBean.getGmacLockCount() == 1) {
                llGmacLock.setVisibility(View.VISIBLE);
            } else {
                llGmacLock.setVisibility(View.GONE);
            }

            if ("1".equals(repDataBean.getIsLocked())) {
                imgLocked.setVisibility(View.VISIBLE);
            } else {
                imgLocked.setVisibility(View.GONE);
            }
            if (repDataBean.getIsSubscribed() == 0) {
                imgDingyue.setImageResource(R.mipmap.icon_dingyueunselect);
            } else {
                imgDingyue.setImageResource(R.mipmap.icon_dingyueselect);
            }


            imgDingyue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (repDataBean.getIsSubscribed() == 0) {
                        dingyue(repDataBean.getVin(), repDataBean.getSubscribeId(), repDataBean.getSimplifyId(), position, imgDingyue);
                    } else {
                        cancledingyue(repDataBean.getVin(), repDataBean.getSubscribeId(), repDataBean.getSimplifyId(), position, imgDingyue);
                    }
                }
            });

            tvGmaclock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityManage.goToHelpCenterActivity(context, "19");
                }
            });

            tvGmacHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityManage.goToHelpCenterActivity(context, "19");
                }
            });
        } else {
            // Any other status, including null, reuses the status 0 layout but hides the
            // subscribe, lock, help and lock notice controls, leaving a read-only row with no
            // click listeners.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_daifayun, parent, false);
            TextView tvCustomName = (TextView) convertView.findViewById(R.id.tv_title);
            TextView tvVIN = (TextView) convertView.findViewById(R.id.tv_VIN);
            TextView tvCustomName1 = (TextView) convertView.findViewById(R.id.tv_customname);
            TextView addressStart0 = (TextView) convertView.findViewById(R.id.address_start0);
            TextView addressStart1 = (TextView) convertView.findViewById(R.id.address_start1);
            TextView addressEnd0 = (TextView) convertView.findViewById(R.id.address_end0);
            TextView addressEnd1 = (TextView) convertView.findViewById(R.id.address_end1);
            ImageView imgDingyue = (ImageView) convertView.findViewById(R.id.img_dingyue);
            ImageView imgLocked = (ImageView) convertView.findViewById(R.id.img_locked);
            ImageView imgHelp = (ImageView) convertView.findViewById(R.id.img_help);
            LinearLayout llGmacLock = (LinearLayout) convertView.findViewById(R.id.ll_gmac_lock);

            imgHelp.setVisibility(View.GONE);
            imgDingyue.setVisibility(View.GONE);
            imgLocked.setVisibility(View.GONE);
            llGmacLock.setVisibility(View.GONE);
            ImageView ivCar = (ImageView) convertView.findViewById(R.id.img_car);
            ImageLoadUtils.loadImageViewLoding(context, repDataBean.getCateUrl(), ivCar, R.mipmap.icon_default_lsg, R.mipmap.icon_default_lsg);
            tvCustomName.setText(repDataBean.getCateName() + " " + repDataBean.getModelName());
            tvVIN.setText(repDataBean.getVin());
            tvCustomName1.setText(repDataBean.getCallOffRetailerName());
            addressStart0.setText(repDataBean.getOrderSrcWhName());
            addressStart1.setText(repDataBean.getOrderSrcCName());
            addressEnd0.setText(repDataBean.getOrderDestWhName());
            addressEnd1.setText(repDataBean.getOrderDestCName());
        }

        return convertView;
    }


    /**
     * Subscribes the order by sending isSubscribed 1 together with the current ids and VIN. On
     * success the icon switches to selected, and the bean at pos records the subscription with the
     * id returned in repData.
     */
    public void dingyue(final String vin, final String subscribeId, final String simplifyId, final int pos, final ImageView imgDingyue) {
        PostData postData = new PostData();
        postData.push("isSubscribed", 1);
        postData.push("subscribeId", subscribeId);
        postData.push("simplifyId", simplifyId);
        postData.push("vin", vin);
        postData.post();
        MyHttpUtil.myHttpPost("crm/orderSubscribe/updateSubscribe", postData, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String repData, String msg) {
                imgDingyue.setImageResource(R.mipmap.icon_dingyueselect);
                // pos is the row's position at bind time, so this expects the list not to have
                // been reordered or shortened before the response arrives.
                mDatas.get(pos).setIsSubscribed(1);
                mDatas.get(pos).setSubscribeId(repData);
            }

            @Override
            public void MyOnFailure(String error) {
                // A failure leaves both the icon and the bean untouched, so the row still shows
                // the state it had before the click.
                Toast.makeText(context, error, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Works like dingyue but sends isSubscribed 0. On success the icon goes back to unselected,
     * the bean is marked unsubscribed and its subscribeId is cleared.
     */
    public void cancledingyue(final String vin, final String subscribeId, final String simplifyId, final int pos, final ImageView imgDingyue) {
        PostData postData = new PostData();
        postData.push("isSubscribed", 0);
        postData.push("vin", vin);
        postData.push("subscribeId", subscribeId);
        postData.push("simplifyId", simplifyId);
        postData.post();
        MyHttpUtil.myHttpPost("crm/orderSubscribe/updateSubscribe", postData, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String repData, String msg) {
                imgDingyue.setImageResource(R.mipmap.icon_dingyueunselect);
                mDatas.get(pos).setIsSubscribed(0);
                mDatas.get(pos).setSubscribeId("");
            }

            @Override
            public void MyOnFailure(String error) {
                Toast.makeText(context, error, Toast.LENGTH_LONG).show();
            }
        });
    }

}
