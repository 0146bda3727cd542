/*
 * Draws each subscribed order as a card with the vehicle image, VIN, model title, source and
 * destination names, and a status icon chosen from the order status code. The card's subscribe
 * icon toggles the row's subscription through dingyue or cancledingyue. Both post to the same
 * endpoint and, on success, update the row bean and redraw the icon only while that recycled icon
 * still shows the same bean. The list is shared with the activity, which appends pages through
 * loadMoreDatas, and row taps go to the listener set by setOnItemClickListener.
 */
package com.calretor.plus.crm.yw.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomutils.glideutil.ImageLoadUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.yw.mode.HomeOrderBeanYW;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：我的订阅的adapter
 */
public class MyDingyueYWAdapter extends RecyclerView.Adapter<MyDingyueYWAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<HomeOrderBeanYW.RepDataBean> mDatas;

    /**
     * Stores the caller's list, not a copy, so the activity's clear and this adapter's appends act
     * on one list.
     */
    public MyDingyueYWAdapter(Context context, ArrayList<HomeOrderBeanYW.RepDataBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    /**
     * Appends and then redraws every row, so an empty list only refreshes the current rows.
     */
    public void loadMoreDatas(List<HomeOrderBeanYW.RepDataBean> datas){
        mDatas.addAll(datas);
        notifyDataSetChanged();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_home_yw, parent, false);
        MyViewHolder holder=new MyViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The row click handler is attached only if a listener is already set at bind time; a row
        // bound before setOnItemClickListener gets no handler until it is bound again.
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when this holder was bound.
                    mListener.onItemClick(position, holder.itemView);
                }
            });
        }


        final HomeOrderBeanYW.RepDataBean bean = mDatas.get(position);
        // The default icon serves both as the placeholder and as the error image.
        ImageLoadUtils.loadImageViewLoding(context, bean.getCateUrl(), holder.imgCar, R.mipmap.icon_default_yw, R.mipmap.icon_default_yw);
        holder.tvVIN.setText(bean.getVin());
        holder.tvTitle.setText(bean.getCateName() + " " + bean.getModelName());
        holder.addressStart0.setText(bean.getOrderSrcWhName());
        holder.addressStart1.setText(bean.getOrderSrcCName());
        holder.addressEnd0.setText(bean.getOrderDestWhName());
        holder.addressEnd1.setText(bean.getOrderDestCName());
        // Codes 0 to 2 show the subscribe icon and 3 hides it; any other code leaves the status
        // image and subscribe icon visibility from whichever row this holder showed before.
        switch (mDatas.get(position).getOrderStatusCode()){
            case 0:
                holder.imgOrderStatus.setImageResource(R.mipmap.icon_daifayun_yw);
                holder.imgDingyue.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.imgOrderStatus.setImageResource(R.mipmap.icon_zaitu_yw);
                holder.imgDingyue.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.imgOrderStatus.setImageResource(R.mipmap.icon_daiqianshou_yw);
                holder.imgDingyue.setVisibility(View.VISIBLE);

                break;
            case 3:
                holder.imgOrderStatus.setImageResource(R.mipmap.icon_yiqianshou_yw);
                holder.imgDingyue.setVisibility(View.GONE);
                break;
        }
        // Tags the recycled icon with the bean it now shows. The request callbacks compare against
        // this tag by identity, so a reply that arrives after the holder is rebound to another row
        // leaves the icon alone.
        holder.imgDingyue.setTag(R.id.img_dingyue, bean);
        // The icon follows isSubscribed: 0 shows the unselected image and any other value shows
        // the selected one.
        if (bean.getIsSubscribed() == 0) {

            holder.imgDingyue.setImageResource(R.mipmap.icon_dingyueunselect);
        } else {
            //已订阅
            holder.imgDingyue.setImageResource(R.mipmap.icon_dingyueselect_yw);
        }
        holder.imgDingyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the bean's flag at tap time, and the success callbacks rewrite it, so
                // successive successful taps alternate between subscribing and cancelling; a
                // failed request leaves the flag unchanged, so the next tap repeats the same
                // action.
                if (bean.getIsSubscribed() == 0) {
                    dingyue(bean.getVin(), bean.getSubscribeId(), bean.getSimplifyId(), position, holder.imgDingyue);
                } else {
                    cancledingyue(bean.getVin(), bean.getSubscribeId(), bean.getSimplifyId(), position, holder.imgDingyue);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than throwing.
        return mDatas == null ? 0 : mDatas.size();
    }



    /**
     * Fields are filled by ButterKnife.bind in the constructor, so they are ready as soon as
     * onCreateViewHolder creates the holder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_VIN)
        TextView tvVIN;
        @BindView(R.id.img_order_status)
        ImageView imgOrderStatus;
        @BindView(R.id.img_dingyue)
        ImageView imgDingyue;
        @BindView(R.id.img_car)
        ImageView imgCar;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.view1)
        View view1;
        @BindView(R.id.address_start0)
        TextView addressStart0;
        @BindView(R.id.address_start1)
        TextView addressStart1;
        @BindView(R.id.address_end0)
        TextView addressEnd0;
        @BindView(R.id.address_end1)
        TextView addressEnd1;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }

    /**
     * 条目点击的接口
     */
    public interface OnItemClickListener {
        void onItemClick(int pos, View v);//点击条目回调的方法
    }

    private OnItemClickListener mListener;//点击事件监听接口引用

    //设置点击监听的方法，提供给外界使用的
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }


    /**
     * Subscribes through the same endpoint as cancledingyue, with isSubscribed=1. On success the
     * row, and the icon while it still shows that row, are updated in place without notify. The result body is stored as the row's
     * subscribeId.
     */
    public void dingyue(String vin, String subscribeId, String simplifyId, final int pos, final ImageView imgDingyue) {
        // pos must be a valid index into mDatas at call time, or get throws before any request is
        // sent.
        final HomeOrderBeanYW.RepDataBean bean = mDatas.get(pos);
        PostData postData = new PostData();
        postData.push("isSubscribed", 1);
        postData.push("vin", vin);
        postData.push("subscribeId", subscribeId);
        postData.push("simplifyId", simplifyId);
        postData.post();
        // The request carries the subscribeId and simplifyId the row held when tapped.
        MyHttpUtil.myHttpPost("crm/orderSubscribe/updateSubscribe", postData, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String result, String message) {
                //订阅成功
                if (imgDingyue.getTag(R.id.img_dingyue) == bean) {
                    imgDingyue.setImageResource(R.mipmap.icon_dingyueselect_yw);
                }
                // Updates the row captured when the request was made.
                bean.setIsSubscribed(1);
                bean.setSubscribeId(result);
            }

            @Override
            public void MyOnFailure(String message) {
                // On failure neither the row nor the icon changes; only a long toast with the
                // returned message appears.
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Cancels through the same endpoint as dingyue with isSubscribed=0. On success the row flag
     * becomes 0 and its subscribeId is emptied, and the icon switches to the unselected image only
     * while it still shows this row.
     */
    public void cancledingyue(String vin, String subscribeId, String simplifyId, final int pos, final ImageView imgDingyue) {
        // As in dingyue, pos must be a valid index into mDatas when this is called.
        final HomeOrderBeanYW.RepDataBean bean = mDatas.get(pos);
        PostData postData = new PostData();
        postData.push("isSubscribed", 0);
        postData.push("vin", vin);
        postData.push("subscribeId", subscribeId);
        postData.push("simplifyId", simplifyId);
        postData.post();
        MyHttpUtil.myHttpPost("crm/orderSubscribe/updateSubscribe", postData, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String result, String message) {
                //取消订阅
                if (imgDingyue.getTag(R.id.img_dingyue) == bean) {
                    imgDingyue.setImageResource(R.mipmap.icon_dingyueunselect);
                }
                bean.setIsSubscribed(0);
                bean.setSubscribeId("");
            }

            @Override
            public void MyOnFailure(String message) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
