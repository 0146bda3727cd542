/*
 * Builds one list row per search result, choosing the layout and the visible widgets from the
 * order status code, and lets the user toggle a per-order subscription from the row. getView reads
 * the bean at the position, binds its text, brand image and lock and help indicators, and attaches
 * click listeners. The subscription icon's listener calls dingyue or cancledingyue depending on
 * the bean's isSubscribed value at click time. Both methods post to the same update endpoint and,
 * on success, change the icon and the bean in mDatas, so the next click and any later rebind see
 * the new state. mDatas is shared by rendering, paging through loadMoreDatas, and these network
 * callbacks.
 */
package com.calretor.plus.crm.ui.home;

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

public class SearchResultAdapter extends BaseAdapter {

    /**
     * Backing list of rows, kept as the reference the caller passed in, so loadMoreDatas and the
     * subscription callbacks change that same list.
     */
    private List<SearchResultBean.RepDataBean> mDatas;
    private Context context;

    public SearchResultAdapter(Context context, List<SearchResultBean.RepDataBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;


    }

    /**
     * Appends the next page and refreshes the view; earlier items keep their indices, so a
     * subscription reply that captured a position still reaches the same bean.
     */
    public void loadMoreDatas(List<SearchResultBean.RepDataBean> more) {
        mDatas.addAll(more);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list is reported as zero rows rather than failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // Position and bean are captured by the click listeners below; they hold the bean object
        // itself, which is also the object the network callbacks update through mDatas, so a
        // changed flag is seen on the next click.
        final int position1 = position;
       final SearchResultBean.RepDataBean  repDataBean=mDatas.get(position1);

        // Declared once before the branches so each branch assigns it and the subscription
        // listener can hand this exact view to the network callback that swaps its icon.
        final ImageView imgDingyue;


        // convertView is not used: every call inflates a new row, so nothing from a previously
        // shown row has to be reset.
        View view = null;

        // Status "0" uses item_daifayun with start and end addresses and every lock indicator; "1"
        // and "2" use item_yifayun with location and timing; any other code, including null,
        // reuses item_daifayun with the subscription icon hidden.
        if ("0".equals(repDataBean.getOrderStatusCode())) {//待发运

            view = LayoutInflater.from(context).inflate(R.layout.item_daifayun, parent, false);
            //类型
            TextView tvTypeTitle = (TextView) view.findViewById(R.id.tv_title);
            //VIN
            TextView tvVin = (TextView) view.findViewById(R.id.tv_VIN);
            //客户名称
            TextView tvCustonmName = (TextView) view.findViewById(R.id.tv_customname);
            //起点地址仓库
            TextView tvAddressStart0 = (TextView) view.findViewById(R.id.address_start0);
            //起点地址物流
            TextView tvAddressStart1 = (TextView) view.findViewById(R.id.address_start1);
            //终点地址仓库
            TextView tvAddressEnd0 = (TextView) view.findViewById(R.id.address_end0);
            //终点地址物流
            TextView tvAddressEnd1 = (TextView) view.findViewById(R.id.address_end1);

            imgDingyue = (ImageView) view.findViewById(R.id.img_dingyue);

            ImageView imgLock = (ImageView) view.findViewById(R.id.img_locked);
            ImageView img_LockAE = (ImageView) view.findViewById(R.id.img_ae_exception);
            ImageView imgHelp = (ImageView) view.findViewById(R.id.img_help);

            LinearLayout ll_gmac_lock = view.findViewById(R.id.ll_gmac_lock);
            TextView tv_gmac_lock = view.findViewById(R.id.tv_gmac_lock);
            TextView tv_gmac_help = view.findViewById(R.id.tv_gmac_help);
            //车标图片
            ImageView imgCar = (ImageView) view.findViewById(R.id.img_car);
            // The same default drawable is passed for both fallback slots of the image loader, so
            // a missing or failing URL shows the default brand icon.
            ImageLoadUtils.loadImageViewLoding(context, repDataBean.getCateUrl(), imgCar, R.mipmap.icon_default, R.mipmap.icon_default);

            tvTypeTitle.setText(repDataBean.getCateName());
            tvVin.setText(repDataBean.getVin());
            tvCustonmName.setText(repDataBean.getCallOffRetailerName());
            //起点信息
            tvAddressStart0.setText(repDataBean.getOrderSrcWhName());
            tvAddressStart1.setText(repDataBean.getOrderSrcCName());
            tvAddressEnd0.setText(repDataBean.getOrderDestWhName());
            tvAddressEnd1.setText(repDataBean.getOrderDestCName());

            // The lock banner is shown only when the count is exactly 1; a count of 0 or 2 both
            // hide it.
            if(repDataBean.getGmacLockCount() == 1){
                ll_gmac_lock.setVisibility(View.VISIBLE);
            }else{
                ll_gmac_lock.setVisibility(View.GONE);
            }

            // Help appears when either lock flag is "1"; for example isLocked "0" with isLockedAe
            // "1" shows help and the AE icon but not the lock icon.
            if ("1".equals(repDataBean.getIsLocked()) || "1".equals(repDataBean.getIsLockedAe())) {
                imgHelp.setVisibility(View.VISIBLE);
            } else {
                imgHelp.setVisibility(View.GONE);
            }

            //判断是否锁定
            if ("1".equals(repDataBean.getIsLocked())) {
                imgLock.setVisibility(View.VISIBLE);

            } else {
                imgLock.setVisibility(View.GONE);

            }

            if ("1".equals(repDataBean.getIsLockedAe())) {
                img_LockAE.setVisibility(View.VISIBLE);

            } else {
                img_LockAE.setVisibility(View.GONE);

            }
            // Only 0 counts as unsubscribed; any other value shows the selected icon.
            if (repDataBean.getIsSubscribed() == 0) {
                imgDingyue.setImageResource(R.mipmap.icon_dingyueunselect);
            } else {
                imgDingyue.setImageResource(R.mipmap.icon_dingyueselect);
            }
            imgDingyue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The flag is read when the icon is clicked, not when the row is bound, so
                    // after a successful toggle updates the bean the next click takes the opposite
                    // branch without a rebind.
                    if (repDataBean.getIsSubscribed() == 0) {
                        //未订阅。执行订阅方法
                        dingyue(repDataBean.getVin(), repDataBean.getSubscribeId(), repDataBean.getSimplifyId(), position1, imgDingyue);
                    } else {
                        cancledingyue(repDataBean.getVin(), repDataBean.getSubscribeId(), repDataBean.getSimplifyId(), position1, imgDingyue);
                    }
                }
            });

            // The help center is opened with a string code: "9" from the help icon and "19" from
            // the two lock banner texts.
            imgHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityManage.goToHelpCenterActivity(context, "9");
                }
            });

            tv_gmac_lock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityManage.goToHelpCenterActivity(context, "19");
                }
            });

            tv_gmac_help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityManage.goToHelpCenterActivity(context, "19");
                }
            });
        } else if ("1".equals(repDataBean.getOrderStatusCode()) || "2".equals(repDataBean.getOrderStatusCode())) {//已发运

            // This layout shows current location, timing type and time instead of addresses; the
            // AE icon is always hidden here, and help follows isLocked alone, unlike the status
            // "0" branch.
            view = LayoutInflater.from(context).inflate(R.layout.item_yifayun, parent, false);
            //类型
            TextView tvTypeTitle = (TextView) view.findViewById(R.id.tv_title);
            //VIN
            TextView tvVin = (TextView) view.findViewById(R.id.tv_VIN);
            //客户名称
            TextView tvCustonmName = (TextView) view.findViewById(R.id.tv_customname);
            //当前位置
            TextView leastAddress = (TextView) view.findViewById(R.id.leastAddress);
            //时效类型
            TextView tvOtdType = (TextView) view.findViewById(R.id.tv_otdType);
            //时间
            TextView tvTime = (TextView) view.findViewById(R.id.tv_time);

            imgDingyue = (ImageView) view.findViewById(R.id.img_dingyue);
            ImageView imgLock = (ImageView) view.findViewById(R.id.img_locked);
            ImageView img_LockAE = (ImageView) view.findViewById(R.id.img_ae_exception);
            ImageView imgHelp = (ImageView) view.findViewById(R.id.img_help);

            LinearLayout ll_gmac_lock = view.findViewById(R.id.ll_gmac_lock);
            TextView tv_gmac_lock = view.findViewById(R.id.tv_gmac_lock);
            TextView tv_gmac_help = view.findViewById(R.id.tv_gmac_help);
            img_LockAE.setVisibility(View.GONE);
            //车标图片
            ImageView imgCar = (ImageView) view.findViewById(R.id.img_car);

            ImageLoadUtils.loadImageViewLoding(context, repDataBean.getCateUrl(), imgCar, R.mipmap.icon_default, R.mipmap.icon_default);

            tvTypeTitle.setText(repDataBean.getCateName());
            tvVin.setText(repDataBean.getVin());
            tvCustonmName.setText(repDataBean.getCallOffRetailerName());
            leastAddress.setText(repDataBean.getCurrentLocation());
            tvOtdType.setText(repDataBean.getOtdType());
            tvTime.setText(repDataBean.getOtdTime());
            // Same rule as above: only a count of exactly 1 shows the lock banner.
            if(repDataBean.getGmacLockCount() == 1){
                ll_gmac_lock.setVisibility(View.VISIBLE);
            }else{
                ll_gmac_lock.setVisibility(View.GONE);
            }
            //判断是否锁定
            if ("1".equals(repDataBean.getIsLocked())) {
                imgLock.setVisibility(View.VISIBLE);
                imgHelp.setVisibility(View.VISIBLE);
            } else {
                imgLock.setVisibility(View.GONE);
                imgHelp.setVisibility(View.GONE);
            }

            // Icon state and the click-time toggle below follow the same rules as the status "0"
            // branch.
            if (repDataBean.getIsSubscribed() == 0) {
                imgDingyue.setImageResource(R.mipmap.icon_dingyueunselect);
            } else {
                imgDingyue.setImageResource(R.mipmap.icon_dingyueselect);
            }
            imgDingyue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (repDataBean.getIsSubscribed() == 0) {
                        //未订阅。执行订阅方法
                        dingyue(repDataBean.getVin(), repDataBean.getSubscribeId(), repDataBean.getSimplifyId(), position1, imgDingyue);
                    } else {
                        cancledingyue(repDataBean.getVin(), repDataBean.getSubscribeId(), repDataBean.getSimplifyId(), position1, imgDingyue);
                    }

                }
            });


            // Same help codes as the status "0" branch: "9" for the help icon, "19" for the lock
            // banner texts.
            imgHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityManage.goToHelpCenterActivity(context, "9");
                }
            });
            tv_gmac_lock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityManage.goToHelpCenterActivity(context, "19");
                }
            });

            tv_gmac_help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityManage.goToHelpCenterActivity(context, "19");
                }
            });
        } else {//其他状态：不显示订阅

            // Other statuses reuse item_daifayun but hide the subscription icon and lock banner,
            // and no subscription listener is attached, so the icon cannot be toggled from these
            // rows.
            view = LayoutInflater.from(context).inflate(R.layout.item_daifayun, parent, false);
            //类型
            TextView tvTypeTitle = (TextView) view.findViewById(R.id.tv_title);
            //VIN
            TextView tvVin = (TextView) view.findViewById(R.id.tv_VIN);
            //客户名称
            TextView tvCustonmName = (TextView) view.findViewById(R.id.tv_customname);
            //起点地址仓库
            TextView tvAddressStart0 = (TextView) view.findViewById(R.id.address_start0);
            //起点地址物流
            TextView tvAddressStart1 = (TextView) view.findViewById(R.id.address_start1);
            //终点地址仓库
            TextView tvAddressEnd0 = (TextView) view.findViewById(R.id.address_end0);
            //终点地址物流
            TextView tvAddressEnd1 = (TextView) view.findViewById(R.id.address_end1);

            imgDingyue = (ImageView) view.findViewById(R.id.img_dingyue);
            ImageView imgLock = (ImageView) view.findViewById(R.id.img_locked);
            ImageView imgHelp = (ImageView) view.findViewById(R.id.img_help);


            LinearLayout ll_gmac_lock = view.findViewById(R.id.ll_gmac_lock);
            TextView tv_gmac_lock = view.findViewById(R.id.tv_gmac_lock);
            TextView tv_gmac_help = view.findViewById(R.id.tv_gmac_help);
            // Optional widgets start hidden; the lock and help icons are shown again below when
            // isLocked is "1". The AE icon is not looked up here, so it keeps the visibility the
            // layout declares.
            imgDingyue.setVisibility(View.GONE);
            imgLock.setVisibility(View.GONE);
            imgHelp.setVisibility(View.GONE);
            ll_gmac_lock.setVisibility(View.GONE);
            //车标图片
            ImageView imgCar = (ImageView) view.findViewById(R.id.img_car);
            ImageLoadUtils.loadImageViewLoding(context, repDataBean.getCateUrl(), imgCar, R.mipmap.icon_default, R.mipmap.icon_default);

            tvTypeTitle.setText(repDataBean.getCateName());
            tvVin.setText(repDataBean.getVin());
            if ("1".equals(repDataBean.getIsLocked())) {
                imgLock.setVisibility(View.VISIBLE);
                imgHelp.setVisibility(View.VISIBLE);
            } else {
                imgLock.setVisibility(View.GONE);
                imgHelp.setVisibility(View.GONE);
            }
            tvCustonmName.setText(repDataBean.getCallOffRetailerName());

            //起点信息
            tvAddressStart0.setText(repDataBean.getOrderSrcWhName());
            tvAddressStart1.setText(repDataBean.getOrderSrcCName());
            tvAddressEnd0.setText(repDataBean.getOrderDestWhName());
            tvAddressEnd1.setText(repDataBean.getOrderDestCName());

            // Only the help icon gets a listener in this branch, using code "9" as elsewhere.
            imgHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityManage.goToHelpCenterActivity(context, "9");
                }
            });

        }


        return view;
    }

    /**
     * 订阅方法
     */
    public void dingyue(String vin, String subscribeId, String simplifyId, final int position, final ImageView imgDingyue) {

        // Sends isSubscribed 1 with the current subscribeId, simplifyId and VIN; on success the
        // response data becomes the bean's new subscribeId, which cancledingyue later sends back.
        PostData postData = new PostData();
        postData.push("isSubscribed", 1);
        postData.push("subscribeId", subscribeId);
        postData.push("simplifyId", simplifyId);
        postData.push("vin", vin);
        postData.post();

        MyHttpUtil.myHttpPost("crm/orderSubscribe/updateSubscribe", postData, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String repData, String msg) {

                // Icon and bean are updated together; position indexes mDatas, so it must still
                // point at the same item when the reply arrives, which holds as long as the list
                // is only appended to.
                imgDingyue.setImageResource(R.mipmap.icon_dingyueselect);
                ((SearchResultBean.RepDataBean)mDatas.get(position)).setIsSubscribed( 1);
                ((SearchResultBean.RepDataBean)mDatas.get(position)).setSubscribeId(repData);
            }

            @Override
            public void MyOnFailure(String errorInfo) {


                // On failure neither the icon nor the bean changes, so they stay in step, and the
                // error text is shown as a long toast.
                Toast.makeText(context, errorInfo, Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * 取消订阅
     */
    public void cancledingyue(String vin, String subscribeId, String simplifyId, final int position, final ImageView imgDingyue) {
        // Sends isSubscribed 0 with the stored subscribeId; on success the flag becomes 0 and
        // subscribeId is cleared, so the next click takes the dingyue path and receives a fresh
        // id.
        PostData postData = new PostData();
        postData.push("isSubscribed", 0);
        postData.push("vin", vin);
        postData.push("subscribeId", subscribeId);
        postData.push("simplifyId", simplifyId);
        postData.post();

        MyHttpUtil.myHttpPost("crm/orderSubscribe/updateSubscribe", postData, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String repData, String msg) {
                // The icon is switched back and the bean at position is reset, mirroring the
                // success path of dingyue.
                imgDingyue.setImageResource(R.mipmap.icon_dingyueunselect);
                ((SearchResultBean.RepDataBean)mDatas.get(position)).setIsSubscribed(0);
                ((SearchResultBean.RepDataBean)mDatas.get(position)).setSubscribeId("");
            }

            @Override
            public void MyOnFailure(String errorInfo) {

                // A failed cancel leaves the row showing it is still subscribed and reports the
                // error text.
                Toast.makeText(context, errorInfo, Toast.LENGTH_LONG).show();
            }
        });
    }

}
