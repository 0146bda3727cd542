/*
 * Shows a list of orders waiting to ship and lets the user subscribe to or unsubscribe from each
 * row. onCreateViewHolder inflates a row, and the holder's ButterKnife binding fills its view
 * fields. onBindViewHolder then copies one bean's VIN, title, addresses and subscription icon into
 * it. Tapping the icon calls dingyue or cancledingyue, chosen by the bean's current isSubscribed.
 * Each posts the same update endpoint and, on success, writes the new state back into that bean.
 * The bean list is the only state the adapter and its callbacks share.
 */
package com.calretor.plus.crm.yw.myorder;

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
import com.calretor.plus.crm.yw.mode.DaiFayunBeanYW;

import java.util.ArrayList;
import java.util.List;

/**
 * 待发运列表
 */
public class DaiFayunYWAdapter extends RecyclerView.Adapter<DaiFayunYWAdapter.MyViewHolder> {

    private Context context;
    /**
     * Holds the caller's list itself, so loadMoreDatas appends to the same list the caller passed
     * in.
     */
    private ArrayList<DaiFayunBeanYW.RepDataBean> mDatas;
    //声明接口
    private OnItemClickListener mListener;

    public DaiFayunYWAdapter(Context context, ArrayList<DaiFayunBeanYW.RepDataBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    /**
     * Appends to the end and redraws the whole list, so earlier rows keep their positions.
     */
    public void loadMoreDatas(List<DaiFayunBeanYW.RepDataBean> newDatas) {
        //新数据
        mDatas.addAll(newDatas);
        //刷新数据
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_daifayun_yw, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        //实现接口中的 onItemClick()方法
        if (mListener != null) {
            // The item click listener is attached only if one was set before this row was bound,
            // so call setOnItemClickListener before the list is shown.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(position, holder.itemView);
                }
            });
        }

//绑定数据
        final DaiFayunBeanYW.RepDataBean repDataBean = mDatas.get(position);
        // The same default icon is used while loading and when the image fails, so a row never
        // shows a blank picture.
        ImageLoadUtils.loadImageViewLoding(context, repDataBean
                .getCateUrl(), holder.imgCar, R.mipmap.icon_default_yw, R.mipmap.icon_default_yw);
        holder.tvVIN.setText(repDataBean.getVin());
        // Joins the category and model with one space, for example "X" and "Y" become "X Y".
        holder.tvTitle.setText(repDataBean.getCateName() + " " + repDataBean.getModelName());
        holder.addressStart0.setText(repDataBean.getOrderSrcWhName());
        holder.addressStart1.setText(repDataBean.getOrderSrcCName());
        holder.addressEnd0.setText(repDataBean.getOrderDestWhName());
        holder.addressEnd1.setText(repDataBean.getOrderDestCName());
        // Tags the icon with its current bean so a later network callback can tell whether this
        // recycled view still shows that row.
        holder.imgDingyue.setTag(R.id.img_dingyue, repDataBean);
        // Only 0 counts as unsubscribed. Any other value, such as 1, gets the selected icon.
        if (repDataBean.getIsSubscribed() == 0) {
            holder.imgDingyue.setImageResource(R.mipmap.icon_dingyueunselect);
        } else {
            holder.imgDingyue.setImageResource(R.mipmap.icon_dingyueselect_yw);
        }
        holder.imgDingyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice reads the bean at tap time, not at bind time, so after a successful
                // subscribe the next tap cancels.
                if (repDataBean.getIsSubscribed() == 0) {
                    // simplifyId is turned into text by concatenation before it is posted.
                    dingyue(repDataBean.getVin(), repDataBean.getSubscribeId(), position, holder.imgDingyue
                            , repDataBean.getSimplifyId() + "");
                } else {
                    cancledingyue(repDataBean.getVin(), repDataBean.getSubscribeId(), position, holder.imgDingyue
                            , repDataBean.getSimplifyId() + "");
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // With no list the adapter reports zero rows instead of failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_VIN)
        TextView tvVIN;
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

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * item的点击事件接口
     **/
    interface OnItemClickListener {
        public void onItemClick(int position, View view);
    }

    /**
     * 对外方法*
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * 订阅 / 0 取消
     *
     * @param vin
     * @param position
     * @param imgDingyue
     */
    public void dingyue(String vin, String subuId, final int position, final ImageView imgDingyue, String simplifyId) {
        // The bean is taken before the request, so the callback updates this row's object even if
        // the holder is rebound meanwhile.
        final DaiFayunBeanYW.RepDataBean bean = mDatas.get(position);
        PostData postData = new PostData();
        postData.push("isSubscribed", 1);
        postData.push("vin", vin);
        postData.push("subscribeId", subuId);
        postData.push("simplifyId", simplifyId);
        postData.post();
        // On success the bean, and the icon while it still shows that row, are updated, so a later
        // rebind shows the same state. The first callback argument becomes the new subscribeId. On failure nothing
        // changes and the server message is shown.
        MyHttpUtil.myHttpPost("crm/orderSubscribe/updateSubscribe", postData, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String simplifyId, String s) {
                if (imgDingyue.getTag(R.id.img_dingyue) == bean) {
                    imgDingyue.setImageResource(R.mipmap.icon_dingyueselect_yw);
                }
                bean.setIsSubscribed(1);
                bean.setSubscribeId(simplifyId);
            }

            @Override
            public void MyOnFailure(String errorMsg) {
                Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Mirror of dingyue with isSubscribed 0. On success it resets the icon if the tag still
     * matches, sets the flag to 0 and clears subscribeId to an empty string. On failure it only
     * shows the server message.
     */
    public void cancledingyue(String vin, String subuId, final int position, final ImageView imgDingyue, String simplifyId) {
        final DaiFayunBeanYW.RepDataBean bean = mDatas.get(position);
        PostData postData = new PostData();
        postData.push("isSubscribed", 0);
        postData.push("vin", vin);
        postData.push("subscribeId", subuId);
        postData.push("simplifyId", simplifyId);
        postData.post();
        MyHttpUtil.myHttpPost("crm/orderSubscribe/updateSubscribe", postData, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String simplifyId, String s) {
                if (imgDingyue.getTag(R.id.img_dingyue) == bean) {
                    imgDingyue.setImageResource(R.mipmap.icon_dingyueunselect);
                }
                bean.setIsSubscribed(0);
                bean.setSubscribeId("");
            }

            @Override
            public void MyOnFailure(String errorMsg) {
                Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();
            }
        });

    }

}
