/*
 * Shows order rows in a RecyclerView and lets the user subscribe to or unsubscribe from each row
 * by its VIN. Rows come from a list that the caller passes in and keeps. The adapter uses that
 * list itself, with no copy, so the caller's later edits change what is shown. Each bind picks,
 * from the bean's showGetTime and isFlush flags, either the OTD type and time or a refresh area
 * with an icon or a spinner. Tapping the refresh area hands a one-element list to the get-time
 * listener, which is expected to update the beans and notify. Subscription taps post to the
 * server, and the bean and icon are updated only on success.
 */
package com.calretor.plus.crm.lsg.myorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.DaiFaYunBean;
import com.calretor.plus.crm.mode.PostTimeBean1;
import com.calretor.plus.crm.mycustomutils.glideutil.ImageLoadUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;

import java.util.ArrayList;
import java.util.List;

public class YiFaYunAdapterLSG extends RecyclerView.Adapter<YiFaYunAdapterLSG.MyViewHolder> {
    private Context context;
    /**
     * The same list object as the caller's; loadMoreDatas appends to it, and the caller can clear
     * it and then append to replace all rows.
     */
    private List<DaiFaYunBean.RepDataBean> mDatas;
    private OnItemClickListener mListener;
    private OnGetTimeClickListener getTimeClickListener;

    public YiFaYunAdapterLSG(Context context, List<DaiFaYunBean.RepDataBean> datas) {
        this.context = context;
        this.mDatas = datas;
    }

    /**
     * Expects mDatas to be non-null, since addAll is called on it directly. notifyDataSetChanged
     * redraws every row, not just the appended range.
     */
    public void loadMoreDatas(List<DaiFaYunBean.RepDataBean> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent is
        // passed only for its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_yifayun, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The item click handler is attached only if a listener is already set at bind time, so
        // setting one later reaches only rows bound afterwards.
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(position, holder.itemView);
                }
            });
        }
        DaiFaYunBean.RepDataBean bean = mDatas.get(position);
        ImageLoadUtils.loadImageViewLoding(context, bean.getCateUrl(), holder.imgCar, R.mipmap.icon_default_lsg, R.mipmap.icon_default_lsg);
        holder.tvTitle.setText(bean.getCateName()+" "+bean.getModelName());
        holder.tvVIN.setText(bean.getVin());
        holder.tv_customname.setText(bean.getCallOffRetailerName());
        // The help icon is hidden on every row.
        holder.imgHelp.setVisibility(View.GONE);
        // The lock icon shows only when isLocked is exactly the string "1"; any other value,
        // including null, hides it.
        if ("1".equals(bean.getIsLocked())) {
            holder.imgLocked.setVisibility(View.VISIBLE);
        } else {
            holder.imgLocked.setVisibility(View.GONE);
        }
        // showGetTime replaces the time line with the refresh area. Within it, isFlush true shows
        // the refresh icon with a "please refresh to fetch again" prompt, and false shows the
        // spinner with "fetching time...".
        if (bean.isShowGetTime()) {
            holder.llTime.setVisibility(View.GONE);
            holder.llReflash.setVisibility(View.VISIBLE);
            if (bean.isFlush()) {
                //显示刷新按钮
                holder.imgReflash.setVisibility(View.VISIBLE);
                holder.proReflash.setVisibility(View.GONE);
                holder.tvReflash.setText("请刷新重新获取");
            } else {
                holder.tvReflash.setText("正在获取时间...");
                holder.imgReflash.setVisibility(View.GONE);
                holder.proReflash.setVisibility(View.VISIBLE);
            }
            // A tap switches the row to the spinner state at once, then sends one PostTimeBean1
            // made from this row's orderStatus and VIN. With no get-time listener set, only the
            // visuals change.
            holder.llReflash.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.tvReflash.setText("正在获取时间...");
                    holder.imgReflash.setVisibility(View.GONE);
                    holder.proReflash.setVisibility(View.VISIBLE);
                    if (getTimeClickListener != null) {
                        ArrayList<PostTimeBean1> list = new ArrayList<>();
                        list.add(new PostTimeBean1(bean.getOrderStatus(), bean.getVin()));
                        getTimeClickListener.onGetTimeClick(list);
                    }
                }
            });
        } else {
            //不显示重新获取，显示时间
            holder.llTime.setVisibility(View.VISIBLE);
            holder.llReflash.setVisibility(View.GONE);
            holder.tvOtdType.setText(bean.getOtdType());
            holder.tv_time.setText(bean.getOtdTime());
        }
        // Only 0 counts as not subscribed; any other value shows the selected icon, and a tap then
        // cancels.
        if (bean.getIsSubscribed() == 0) {
            //未订阅
            holder.imgDingyue.setImageResource(R.mipmap.icon_dingyueunselect);
        } else {
            holder.imgDingyue.setImageResource(R.mipmap.icon_dingyueselect);
        }
        // The bean is stored as the icon's tag so the network callbacks can check by identity that
        // this recycled ImageView still shows the same row before changing its image.
        holder.imgDingyue.setTag(bean);
        holder.imgDingyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean.getIsSubscribed() == 0) {
                    //未订阅,点击就订阅
                    dingyue(bean.getVin(), bean.getSubscribeId(), bean.getSimplifyId(), position, holder.imgDingyue);
                } else {
                    cancledingyue(bean.getVin(), bean.getSubscribeId(), bean.getSimplifyId(), position, holder.imgDingyue);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Subscribes with isSubscribed 1. On success the returned string becomes the row's
     * subscribeId, which the cancel call later sends back. The icon, if it still shows that row,
     * is set directly without a notify. On failure the state and icon stay unchanged and the server message is shown.
     */
    public void dingyue(String vin, String subscribeId, String simplifyId, int pos, final ImageView imgDingyue) {
        PostData sendData = new PostData();
        sendData.push("isSubscribed", 1);
        sendData.push("vin", vin);
        sendData.push("subscribeId", subscribeId);
        sendData.push("simplifyId", simplifyId);
        sendData.post();
        final DaiFaYunBean.RepDataBean bean = mDatas.get(pos);
        MyHttpUtil.myHttpPost("crm/orderSubscribe/updateSubscribe", sendData, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String s, String message) {
                if (imgDingyue.getTag() == bean) {
                    imgDingyue.setImageResource(R.mipmap.icon_dingyueselect);
                }
                bean.setIsSubscribed(1);
                bean.setSubscribeId(s);
            }

            @Override
            public void MyOnFailure(String message) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Cancels a subscription the same way dingyue subscribes, but sends isSubscribed 0 together
     * with the subscribeId saved by an earlier subscribe. On success the bean goes back to 0 with
     * an empty subscribeId, and the icon turns unselected if it still shows this row. On failure
     * nothing changes and the server message is shown.
     */
    public void cancledingyue(String vin, String subscribeId, String simplifyId, int pos, final ImageView imgDingyue) {
        PostData sendData = new PostData();
        sendData.push("isSubscribed", 0);
        sendData.push("vin", vin);
        sendData.push("subscribeId", subscribeId);
        sendData.push("simplifyId", simplifyId);
        sendData.post();
        final DaiFaYunBean.RepDataBean bean = mDatas.get(pos);
        MyHttpUtil.myHttpPost("crm/orderSubscribe/updateSubscribe", sendData, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String s, String message) {
                if (imgDingyue.getTag() == bean) {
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

    /**
     * The fields are package-private so the binding class in this package can assign them;
     * ButterKnife.bind fills them all when the holder is created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_VIN)
        TextView tvVIN;
        @BindView(R.id.img_car)
        ImageView imgCar;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.img_jing)
        ImageView imgJing;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_customname)
        TextView tv_customname;
        @BindView(R.id.img_locked)
        ImageView imgLocked;
        @BindView(R.id.img_dingyue)
        ImageView imgDingyue;
        @BindView(R.id.img_help)
        ImageView imgHelp;
        @BindView(R.id.tv_otdType)
        TextView tvOtdType;
        @BindView(R.id.ll_time)
        LinearLayout llTime;
        @BindView(R.id.ll_reflash)
        LinearLayout llReflash;
        @BindView(R.id.tv_reflash)
        TextView tvReflash;
        @BindView(R.id.img_reflash)
        ImageView imgReflash;
        @BindView(R.id.pro_reflash)
        ProgressBar proReflash;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the position captured when the row was bound, plus the item view.
     */
    interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Receives the orderStatus and VIN pairs whose OTD times should be fetched.
     */
    interface OnGetTimeClickListener {
        void onGetTimeClick(ArrayList<PostTimeBean1> list);
    }

    public void setOnGetTimeClickListener(OnGetTimeClickListener listener) {
        this.getTimeClickListener = listener;
    }
}
