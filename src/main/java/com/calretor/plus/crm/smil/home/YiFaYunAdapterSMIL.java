/*
 * Adapts the list of shipped orders to a RecyclerView. Each row shows a title, VIN, current
 * location and a subscribe icon. Tapping the icon posts a subscribe or unsubscribe request, and on
 * success the bean and icon are updated. Tapping the row hands its position to the listener
 * registered through setOnItemClickListener. The data list is the same object the caller passes
 * in, so paging code adds to it through loadMoreDatas.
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

import java.util.List;

/**
 * 已发运界面adapter
 */

public class YiFaYunAdapterSMIL extends RecyclerView.Adapter<YiFaYunAdapterSMIL.MyViewHolder> {

    /**
     * Same list reference the caller passed to the constructor; getItemCount counts a null list as
     * empty.
     */
    private List<DaiFayunSmilBean.RepDataBean> mDatas;
    private Context context;

    public YiFaYunAdapterSMIL(Context context, List<DaiFayunSmilBean.RepDataBean> repData) {
        this.context = context;
        this.mDatas = repData;
    }


    /**
     * Appends to the shared list and redraws every row; the fragment also uses this after clearing
     * the list to replace its contents.
     */
    public void loadMoreDatas(List<DaiFayunSmilBean.RepDataBean> repData) {
        mDatas.addAll(repData);
        notifyDataSetChanged();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_yifayun_smil, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The row click handler is attached only if a listener was set before this row was bound.
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onItemClick(position, holder.itemView);
                }
            });
        }


        final DaiFayunSmilBean.RepDataBean bean = mDatas.get(position);


        holder.tvTitle.setText(bean.getCateName() + " " + bean.getModelName());
        holder.tvVIN.setText(bean.getVin());
        holder.leastAddress.setText(bean.getCurrentLocation());


        //订阅状态
        if ("1".equals(bean.getIsSubscribed())) {
            holder.imgDingyue.setImageResource(R.mipmap.icon_dingyueselect);
        } else {
            holder.imgDingyue.setImageResource(R.mipmap.icon_dingyueunselect);
        }

        //点击改变订阅状态
        holder.imgDingyue.setTag(bean);
        holder.imgDingyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Chooses the request from the bean's current state, so repeated taps toggle once
                // each earlier request has updated the bean.
                if ("1".equals(bean.getIsSubscribed()))
                    cancledingyue(bean.getVin(), bean.getSubscribeId(), bean.getId() + "", position, holder.imgDingyue);
                else
                    dingyue(bean.getVin(), bean.getSubscribeId(), bean.getId() + "", position, holder.imgDingyue);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }


    /**
     * 订阅
     */
    public void dingyue(String vin, String subscribeId, String orderSmilId, final int position, final ImageView imgDingyue) {

        // Sends isSubscribed=1 with the VIN, current subscribeId and order id, then updates the
        // bean and icon only when the call succeeds.
        PostData postData = new PostData();
        final DaiFayunSmilBean.RepDataBean bean = mDatas.get(position);
        postData.push("isSubscribed", 1);
        postData.push("vin", vin);
        postData.push("subscribeId", subscribeId);
        postData.push("orderSmilId", orderSmilId);
        postData.post();
        MyHttpUtil.myHttpPost("crm/orderSubscribe/updateSubscribe", postData, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String json, String msg) {
                if (imgDingyue.getTag() == bean)
                    imgDingyue.setImageResource(R.mipmap.icon_dingyueselect);
                bean.setIsSubscribed("1");
                // The success payload is kept as the new subscribeId, and the unsubscribe request
                // later sends it back.
                bean.setSubscribeId(json);
            }

            @Override
            public void MyOnFailure(String message) {
                // On failure the bean and icon stay as they were, so the row still shows the
                // previous state.
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 取消订阅
     */
    public void cancledingyue(String vin, String subscribeId, String orderSmilId, final int position, final ImageView imgDingyue) {

        // Mirror of dingyue: sends isSubscribed=0 and, on success, marks the bean unsubscribed and
        // clears its subscribeId.
        PostData postData = new PostData();
        final DaiFayunSmilBean.RepDataBean bean = mDatas.get(position);
        postData.push("isSubscribed", 0);
        postData.push("vin", vin);
        postData.push("subscribeId", subscribeId);
        postData.push("orderSmilId", orderSmilId);
        postData.post();
        MyHttpUtil.myHttpPost("crm/orderSubscribe/updateSubscribe", postData, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String json, String msg) {
                if (imgDingyue.getTag() == bean)
                    imgDingyue.setImageResource(R.mipmap.icon_dingyueunselect);
                bean.setIsSubscribed("0");
                bean.setSubscribeId("");
            }

            @Override
            public void MyOnFailure(String message) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        });
    }


    /*自定义myViewHolder*/
    class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * These fields are filled when the constructor calls ButterKnife.bind, before any
         * onBindViewHolder uses them.
         */
        @BindView(R.id.img_car)
        ImageView imgCar;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_VIN)
        TextView tvVIN;
        @BindView(R.id.leastAddress)
        TextView leastAddress;
        @BindView(R.id.img_dingyue)
        ImageView imgDingyue;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }


    /**
     * 下面是自定义的点击监听事件
     */
    private OnItenClickListener mListener;

    /*设置注册监听事件*/
    public void setOnItemClickListener(OnItenClickListener mListener) {
        // Register this before the rows are bound, because onBindViewHolder attaches click
        // handlers only while mListener is non-null.
        this.mListener = mListener;
    }

    // 定义回调接口
    interface OnItenClickListener {
        void onItemClick(int position, View view);
    }

}
