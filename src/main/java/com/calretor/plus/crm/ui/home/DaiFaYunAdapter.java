/*
 * Shows vehicles as rows with a picture, name, VIN, customer, source and destination warehouse and
 * city, lock and exception markers, and a subscribe toggle. onBindViewHolder fills a row and tags
 * the subscribe icon with the row's bean. A tap on the icon calls dingyue or cancledingyue,
 * depending on the bean's current state. Those methods post to updateSubscribe and, on success,
 * update the bean and redraw the icon only if it is still tagged with that bean. An optional
 * item-click listener reaches only rows bound after it is set.
 */
package com.calretor.plus.crm.ui.home;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.DaiFaYunBean;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.glideutil.ImageLoadUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;

import java.util.ArrayList;
import java.util.List;

public class DaiFaYunAdapter extends RecyclerView.Adapter<DaiFaYunAdapter.MyViewHolder>{
    /**
     * Kept by reference, not copied; loadMoreDatas appends to this same list, and dingyue and
     * cancledingyue read beans from it by position.
     */
    private ArrayList<DaiFaYunBean.RepDataBean> mDatas;
    private Context context;
    public DaiFaYunAdapter(Context context, ArrayList<DaiFaYunBean.RepDataBean> datas){
        this.context = context;
        mDatas = datas;
    }

    public void loadMoreDatas(List<DaiFaYunBean.RepDataBean> list){
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_daifayun, viewGroup, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder viewHolder, final int i) {
        // The row click listener is attached only while a listener is registered, and it reports
        // the position captured at bind time.
        if(mListener != null){
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(i,viewHolder.itemView);
                }
            });
        }
        final DaiFaYunBean.RepDataBean repDataBean =mDatas.get(i);
        // The same default icon serves as both the loading placeholder and the error image for the
        // vehicle picture.
        ImageLoadUtils.loadImageViewLoding(context,repDataBean.getCateUrl(),viewHolder.imgCar,R.mipmap.icon_default,R.mipmap.icon_default);
        viewHolder.tvTitle.setText(repDataBean.getCateName());
        viewHolder.tvVIN.setText(repDataBean.getVin());
        viewHolder.tv_customname.setText(repDataBean.getCallOffRetailerName());
        viewHolder.addressStart0.setText(repDataBean.getOrderSrcWhName());
        viewHolder.addressStart1.setText(repDataBean.getOrderSrcCName());
        viewHolder.addressEnd0.setText(repDataBean.getOrderDestWhName());
        viewHolder.addressEnd1.setText(repDataBean.getOrderDestCName());
        String vin = repDataBean.getVin();
        if("1".equals(repDataBean.getIsLockedAe())){
            Log.d("devlog22"," vin is "+vin);
        }
        // The flags are compared as strings with "1" on the literal side, so a null or any other
        // value counts as unset. The help icon shows when either lock flag is set.
        if("1".equals(repDataBean.getIsLocked()) || "1".equals(repDataBean.getIsLockedAe())){
            viewHolder.imgHelp.setVisibility(View.VISIBLE);
        }else{
            viewHolder.imgHelp.setVisibility(View.GONE);
        }
        if("1".equals(repDataBean.getIsLocked())){
            viewHolder.imgLocked.setVisibility(View.VISIBLE);
        }else{
            viewHolder.imgLocked.setVisibility(View.GONE);
        }
        if("1".equals(repDataBean.getIsLockedAe())){
            viewHolder.imgAeException.setVisibility(View.VISIBLE);
        }else{
            viewHolder.imgAeException.setVisibility(View.GONE);
        }
        // Only 0 shows the unselected icon, and any other value is treated as subscribed.
        if(repDataBean.getIsSubscribed() ==0){
            viewHolder.imgDingyue.setImageResource(R.mipmap.icon_dingyueunselect);
        }else{
            viewHolder.imgDingyue.setImageResource(R.mipmap.icon_dingyueselect);
        }
        // The bean stored in the tag lets the network callbacks tell whether this icon still
        // belongs to the same entry after the row has been recycled.
        viewHolder.imgDingyue.setTag(repDataBean);
        viewHolder.imgDingyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read at tap time rather than bind time, so after a successful
                // subscribe the next tap cancels it.
                if(repDataBean.getIsSubscribed() ==0) {
                    dingyue(repDataBean.getVin(),repDataBean.getSubscribeId(),repDataBean.getSimplifyId(),i,viewHolder.imgDingyue);
                }else{
                    cancledingyue(repDataBean.getVin(),repDataBean.getSubscribeId(),repDataBean.getSimplifyId(),i,viewHolder.imgDingyue);
                }
            }
        });
        viewHolder.imgHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManage.goToHelpCenterActivity(context,"9");
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_VIN)
        TextView tvVIN;
        @BindView(R.id.img_locked)
        ImageView imgLocked;
        @BindView(R.id.img_ae_exception)
        ImageView imgAeException;
        @BindView(R.id.img_help)
        ImageView imgHelp;
        @BindView(R.id.img_dingyue)
        ImageView imgDingyue;
        @BindView(R.id.img_car)
        ImageView imgCar;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.img_jing)
        ImageView imgJing;
        @BindView(R.id.address_start0)
        TextView addressStart0;
        @BindView(R.id.address_start1)
        TextView addressStart1;
        @BindView(R.id.address_end0)
        TextView addressEnd0;
        @BindView(R.id.address_end1)
        TextView addressEnd1;
        @BindView(R.id.tv_customname)
        TextView tv_customname;
        public MyViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stays null until setOnItemClickListener is called, and onBindViewHolder checks it before
     * attaching row clicks.
     */
    private OnItenClickListener mListener;

    public void setOnItemClickListener(OnItenClickListener listener){
        mListener = listener;
    }
    /**
     * Implemented by the caller to receive the bound position and the row's item view when a row
     * is tapped.
     */
    interface OnItenClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * Sends a subscribe request with isSubscribed 1, the VIN and both ids. The bean is taken from
     * mDatas at pos before the request, so the callback updates that entry even if the list view
     * has scrolled. On success the response string becomes the bean's new subscribeId. On failure
     * the server message is shown and the bean is left unchanged.
     */
    public void dingyue( String vin,String subscribeId,String simplifyId,final int pos,final ImageView imgDingyue){
        PostData postData =  new PostData();
        postData.push("isSubscribed",1);
        postData.push("vin",vin);
        postData.push("subscribeId",subscribeId);
        postData.push("simplifyId",simplifyId);
        postData.post();
        final DaiFaYunBean.RepDataBean bean = mDatas.get(pos);
        MyHttpUtil.myHttpPost("crm/orderSubscribe/updateSubscribe", postData, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String rep, String msg) {
                // The identity check skips the icon when its holder now shows another entry, but
                // the bean is still updated so that entry draws correctly when it is bound again.
                if (imgDingyue.getTag() == bean) {
                    imgDingyue.setImageResource(R.mipmap.icon_dingyueselect);
                }
                bean.setIsSubscribed(1);
                bean.setSubscribeId(rep);
            }

            @Override
            public void MyOnFailure(String msg) {
                Toast.makeText(context,msg,Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Mirrors dingyue with isSubscribed 0. On success it marks the bean unsubscribed and empties
     * its subscribeId, and it redraws the icon only if the icon is still tagged with that bean.
     */
    public void cancledingyue(String vin,String subscribeId,String simplifyId,final int pos,final ImageView imgDingyue){
        PostData postData =  new PostData();
        postData.push("isSubscribed",0);
        postData.push("vin",vin);
        postData.push("subscribeId",subscribeId);
        postData.push("simplifyId",simplifyId);
        postData.post();
        final DaiFaYunBean.RepDataBean bean = mDatas.get(pos);
        MyHttpUtil.myHttpPost("crm/orderSubscribe/updateSubscribe", postData, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String rep, String msg) {
                if (imgDingyue.getTag() == bean) {
                    imgDingyue.setImageResource(R.mipmap.icon_dingyueunselect);
                }
                bean.setIsSubscribed(0);
                bean.setSubscribeId("");
            }

            @Override
            public void MyOnFailure(String msg) {
                Toast.makeText(context,msg,Toast.LENGTH_LONG).show();
            }
        });
    }
}
