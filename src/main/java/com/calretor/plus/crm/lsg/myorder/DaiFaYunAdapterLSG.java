/*
 * Fills a RecyclerView of order rows from a list of beans and sends subscribe or unsubscribe
 * requests when a row's subscribe icon is tapped. The list is the caller's own object and
 * loadMoreDatas appends to it in place, so caller and adapter always see the same items. Holders
 * are reused across positions, so each bind resets every visibility, image and listener for the
 * new item. The subscribe icon carries its bean as a tag, so a late server reply changes the icon
 * only while that icon still shows the same bean.
 */
package com.calretor.plus.crm.lsg.myorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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

public class DaiFaYunAdapterLSG extends RecyclerView.Adapter<DaiFaYunAdapterLSG.MyViewHolder> {

    /**
     * Same list object the caller passed in. It is appended to by loadMoreDatas, and getItemCount
     * treats null as empty.
     */
    private ArrayList<DaiFaYunBean.RepDataBean> mDatas;
    private Context context;
    /**
     * Optional row-click callback. It is only attached in onBindViewHolder, so rows bound before
     * setOnItemClickListener get no click handler until they are bound again.
     */
    private OnItemClickListener mListener;

    public DaiFaYunAdapterLSG(Context context, ArrayList<DaiFaYunBean.RepDataBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    /**
     * Appends and redraws the whole list. To replace content, the caller clears the shared list
     * first. A null argument throws from addAll.
     */
    public void loadMoreDatas(List<DaiFaYunBean.RepDataBean> newDatas) {
        mDatas.addAll(newDatas);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing the parent still
        // gives the row layout params from the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_daifayun, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position this row was bound at, captured when the listener was
                    // created.
                    mListener.onItemClick(position,holder.itemView);
                }
            });
        }
        DaiFaYunBean.RepDataBean repDataBean = mDatas.get(position);
        ImageLoadUtils.loadImageViewLoding(context, repDataBean.getCateUrl(),
                holder.imgCar, R.mipmap.icon_default_lsg, R.mipmap.icon_default_lsg);
        // Title is category name and model name joined by one space.
        holder.tvTitle.setText(repDataBean.getCateName() + " " + repDataBean.getModelName());
        holder.tvVIN.setText(repDataBean.getVin());
        holder.tv_customname.setText(repDataBean.getCallOffRetailerName());
        holder.addressStart0.setText(repDataBean.getOrderSrcWhName());
        holder.addressStart1.setText(repDataBean.getOrderSrcCName());
        holder.addressEnd0.setText(repDataBean.getOrderDestWhName());
        holder.addressEnd1.setText(repDataBean.getOrderDestCName());
        holder.imgHelp.setVisibility(View.GONE);

        // Strip shown only for a count of exactly 1; for example 0 or 2 both hide it. Both
        // branches set visibility so a recycled row never keeps the previous item's state.
        if (repDataBean.getGmacLockCount() == 1) {
            holder.llGmacLock.setVisibility(View.VISIBLE);
        }else {
            holder.llGmacLock.setVisibility(View.GONE);
        }

        // isLocked is compared as the string "1"; null or any other value hides the lock icon.
        if ("1".equals(repDataBean.getIsLocked())) {
            holder.imgLocked.setVisibility(View.VISIBLE);
        }else {
            holder.imgLocked.setVisibility(View.GONE);
        }

        // 0 shows the unselected icon; any other value shows the selected one.
        if (repDataBean.getIsSubscribed() == 0) {
            holder.imgDingyue.setImageResource(R.mipmap.icon_dingyueunselect);
        } else {
            holder.imgDingyue.setImageResource(R.mipmap.icon_dingyueselect);
        }
        // dingyue and cancledingyue compare this tag by reference when the reply arrives, to tell
        // whether the icon still belongs to this bean.
        holder.imgDingyue.setTag(repDataBean);

        holder.imgDingyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is read from the bean at tap time. After a successful request updates
                // the bean, the next tap goes the other way without a rebind.
                if (repDataBean.getIsSubscribed() == 0) {
                    /*
                     * 订阅
                     * */
                    dingyue(repDataBean.getVin(), repDataBean.getSubscribeId(), repDataBean.getSimplifyId(), position, holder.imgDingyue);

                } else {
                    //取消订阅
                    cancledingyue(repDataBean.getVin(), repDataBean.getSubscribeId(), repDataBean.getSimplifyId(), position, holder.imgDingyue);
                }
            }
        });

        holder.tvGmacLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both lock links open the help center with the same argument, "19".
                ActivityManage.goToHelpCenterActivity(context, "19");
            }
        });

        holder.tvGmacHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManage.goToHelpCenterActivity(context, "19");
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * 定义接口
     */
    interface OnItemClickListener {
        /**
         * Receives the bound position and the row view.
         */
        void onItemClick(int poisiton, View view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener=listener;
    }

    /**
     * ButterKnife.bind fills the annotated fields through the generated binding class. The
     * returned unbinder is not kept.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_VIN)
        TextView tvVIN;
        @BindView(R.id.img_locked)
        ImageView imgLocked;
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
        @BindView(R.id.img_help)
        ImageView imgHelp;
        @BindView(R.id.ll_gmac_lock)
        LinearLayout llGmacLock;
        @BindView(R.id.tv_gmac_lock)
        TextView tvGmacLock;
        @BindView(R.id.tv_gmac_help)
        TextView tvGmacHelp;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Sends isSubscribed=1 to updateSubscribe. On success the bean, and the icon while it still
     * shows that bean, are changed in place without a redraw, and msg is kept as the new subscribe id. On failure only a toast
     * shows and the row is left as it was.
     */
    public void dingyue(String vin, String subId, String simplifyId, final int postion, final ImageView imageView) {
        PostData p = new PostData();
        p.push("isSubscribed", 1);
        p.push("vin", vin);
        p.push("subscribeId", subId);
        p.push("simplifyId", simplifyId);
        p.post();
        // The bean is taken by position now, so the reply updates the item that sat at that
        // position when the icon was tapped.
        final DaiFaYunBean.RepDataBean bean = mDatas.get(postion);
        MyHttpUtil.myHttpPost("crm/orderSubscribe/updateSubscribe", p, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String msg, String response) {
                // Reference comparison: if the icon was recycled for another bean, it is left
                // alone and only the bean's data changes.
                if (imageView.getTag() == bean) {
                    imageView.setImageResource(R.mipmap.icon_dingyueselect);
                }
                bean.setIsSubscribed(1);
                bean.setSubscribeId(msg);
            }

            @Override
            public void MyOnFailure(String response) {
                Toast.makeText(context, response, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Mirrors dingyue with isSubscribed=0. On success the icon returns to the unselected image if
     * it still shows the bean, and the bean is set back to 0 with an empty subscribe id. On
     * failure only a toast shows.
     */
    public void cancledingyue(String vin, String subId, String simplifyId, final int postion, final ImageView imageView) {
        PostData p = new PostData();
        p.push("isSubscribed", 0);
        p.push("vin", vin);
        p.push("subscribeId", subId);
        p.push("simplifyId", simplifyId);
        p.post();
        final DaiFaYunBean.RepDataBean bean = mDatas.get(postion);
        MyHttpUtil.myHttpPost("crm/orderSubscribe/updateSubscribe", p, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String msg, String response) {
                if (imageView.getTag() == bean) {
                    imageView.setImageResource(R.mipmap.icon_dingyueunselect);
                }
                bean.setIsSubscribed(0);
                bean.setSubscribeId("");
            }

            @Override
            public void MyOnFailure(String response) {
                Toast.makeText(context, response, Toast.LENGTH_LONG).show();
            }
        });
    }
}
