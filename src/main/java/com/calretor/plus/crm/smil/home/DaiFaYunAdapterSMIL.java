/*
 * RecyclerView adapter that renders shipment rows (title, VIN, start warehouse and city,
 * destination port and country) and lets each row be subscribed or unsubscribed by tapping its
 * icon. The row list is the caller's own ArrayList, so the owning fragment and this adapter see
 * the same contents, and loadMoreDatas appends to it. onBindViewHolder fills a holder, tags the
 * icon with its row bean and sends taps to dingyue or cancledingyue. Both post to the same
 * updateSubscribe endpoint and, on success, update the bean and also the icon if it still shows
 * that bean.
 */
package com.calretor.plus.crm.smil.home;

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
import com.calretor.plus.crm.mode.DaiFayunSmilBean;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 待发运的适配器
 **/
public class DaiFaYunAdapterSMIL extends RecyclerView.Adapter<DaiFaYunAdapterSMIL.MyViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied: clearing or adding to it from outside changes what the
     * adapter shows, as long as notifyDataSetChanged follows.
     */
    private ArrayList<DaiFayunSmilBean.RepDataBean> mDatas;
    //RecycleView的Item的点击功能
    private OnItenClickListener mListener;

    public DaiFaYunAdapterSMIL(Context context, ArrayList<DaiFayunSmilBean.RepDataBean> orderList) {
        this.context = context;
        this.mDatas = orderList;
    }

    /**
     * Appends and redraws every row; with an empty list the contents stay the same but a full
     * redraw still happens.
     */
    public void loadMoreDatas(List<DaiFayunSmilBean.RepDataBean> orderList) {
        this.mDatas.addAll(orderList);
        this.notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        //绑定ViewHolder与自定义的View
        View view = LayoutInflater.from(context).inflate(R.layout.item_daifayun_smil, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The listener is read at bind time, so rows bound before setOnItemClickListener get no
        // item click until they are bound again.
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onItemClick(position, holder.itemView);
                }
            });
        }
        final DaiFayunSmilBean.RepDataBean repDataBean = mDatas.get(position);
        holder.tvTitle.setText(repDataBean.getCateName() + " " + repDataBean.getModelName());
        holder.tvVIN.setText(repDataBean.getVin());
        holder.addressStart0.setText(repDataBean.getSrcWhName());
        holder.addressStart1.setText(repDataBean.getSrcCityName());
        holder.addressEnd0.setText(repDataBean.getDestinationPortName());
        holder.addressEnd1.setText(repDataBean.getDestinationCountryName());

        // Only the exact string "1" counts as subscribed; "0", an empty string or null all show
        // the unselected icon, and a tap then subscribes.
        if ("1".equals(repDataBean.getIsSubscribed())){
            holder.imgDingyue.setImageResource(R.mipmap.icon_dingyueselect);
        }else {
            holder.imgDingyue.setImageResource(R.mipmap.icon_dingyueunselect);
        }
        // The tag records which bean this icon currently shows. The request callbacks compare
        // against it because a holder can be recycled for another row while a request is pending.
        holder.imgDingyue.setTag(repDataBean);
        holder.imgDingyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch is chosen at tap time from the bean, which the success callbacks
                // update, so repeated taps alternate between subscribe and cancel once each
                // request succeeds.
                if ("1".equals(repDataBean.getIsSubscribed())){
                    cancledingyue(repDataBean.getVin(),repDataBean.getSubscribeId(),repDataBean.getId()+"",position,holder.imgDingyue);
                }else {
                    dingyue(repDataBean.getVin(),repDataBean.getSubscribeId(),repDataBean.getId()+"",position,holder.imgDingyue);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        //如果还没有得到数据，那么就显示0个
        return mDatas == null ? 0 : mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_VIN)
        TextView tvVIN;
        @BindView(R.id.img_dingyue)
        ImageView imgDingyue;
        @BindView(R.id.img_car)
        ImageView imgCar;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.address_start0)
        TextView addressStart0;
        @BindView(R.id.address_start1)
        TextView addressStart1;
        @BindView(R.id.address_end0)
        TextView addressEnd0;
        @BindView(R.id.address_end1)
        TextView addressEnd1;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //RecycleView的Item的点击功能
    interface OnItenClickListener {
        void onItemClick(int postion,View view);
    }

    //RecycleView的Item的点击功能
    public void setOnItemClickListener(OnItenClickListener mListener) {
        this.mListener = mListener;
    }


    /**
     * 订阅
     * @param vin
     * @param subscribeId
     * @param orderSmilId
     * @param pos
     * @param imgDingyue
     */
    public void dingyue(String vin,String subscribeId,String orderSmilId, final int pos,final ImageView imgDingyue){
        PostData data = new PostData();
        data.push("isSubscribed",1);
        // The bean is looked up by pos when the request is sent, and the success callback marks
        // that same object even if its row has since scrolled away.
        final DaiFayunSmilBean.RepDataBean bean = mDatas.get(pos);
        data.push("vin",vin);
        data.push("subscribeId",subscribeId);
        data.push("orderSmilId",orderSmilId);
        data.post();
        MyHttpUtil.myHttpPost("crm/orderSubscribe/updateSubscribe", data, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String response, String errorMsgEN) {
                // Reference comparison: the icon changes only if this ImageView still shows the
                // same bean, so a recycled holder now showing another row keeps its icon.
                if (imgDingyue.getTag() == bean) {
                    imgDingyue.setImageResource(R.mipmap.icon_dingyueselect);
                }
                bean.setIsSubscribed("1");
                // The response body becomes the new subscribeId, which a later cancel sends back
                // to the server.
                bean.setSubscribeId(response);
            }

            @Override
            public void MyOnFailure(String errorMsgCN) {
                // On failure the bean and icon are left unchanged, so the row keeps showing its
                // previous state.
                Toast.makeText(context,errorMsgCN, Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * 取消订阅
     */
    public void cancledingyue(String vin,String subscribeId,String orderSmilId, final int pos,final ImageView imgDingyue){
        // Mirror of dingyue with isSubscribed=0, sent to the same endpoint with the same
        // parameters.
        PostData data = new PostData();
        data.push("isSubscribed",0);
        final DaiFayunSmilBean.RepDataBean bean = mDatas.get(pos);
        data.push("vin",vin);
        data.push("subscribeId",subscribeId);
        data.push("orderSmilId",orderSmilId);
        data.post();
        MyHttpUtil.myHttpPost("crm/orderSubscribe/updateSubscribe", data, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String response, String errorMsgEN) {
                if (imgDingyue.getTag() == bean) {
                    imgDingyue.setImageResource(R.mipmap.icon_dingyueunselect);
                }
                bean.setIsSubscribed("0");
                // With subscribeId cleared, a following subscribe sends an empty id rather than
                // the cancelled one.
                bean.setSubscribeId("");
            }

            @Override
            public void MyOnFailure(String errorMsgCN) {
                Toast.makeText(context,errorMsgCN, Toast.LENGTH_LONG).show();

            }
        });
    }
}
