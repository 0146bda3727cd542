/*
 * Shows order rows in a RecyclerView and lets the user toggle a subscription on each row. The
 * adapter reads from the list it was given, and the fragment shown here also clears and refills
 * that list, so both work on one list object. Binding fills each row from its bean and shows the
 * lock and help icons when isLocked is "1". It also wires the subscribe icon to dingyue or
 * cancledingyue, which post to the server. On success they update the bean, and they update the
 * icon only if that view still shows the same bean.
 */
package com.calretor.plus.crm.lsv.home;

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
import com.calretor.plus.crm.mode.DaiFaYunBean;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.glideutil.ImageLoadUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;

import java.util.ArrayList;
import java.util.List;

public class DaiFaYunAdapterLSV extends RecyclerView.Adapter<DaiFaYunAdapterLSV.MyViewHolder> {
    private Context context;
    /**
     * The caller's list is stored as is, so changes the caller makes to it appear after the next
     * notify call.
     */
    private ArrayList<DaiFaYunBean.RepDataBean> mDatas;
    private OnItenClickListener mListener;


    public DaiFaYunAdapterLSV(Context context, ArrayList<DaiFaYunBean.RepDataBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    /**
     * Appends to the end and redraws the whole list; to replace the content, callers clear the
     * shared list first and then call this.
     */
    public void loadMoreDatas(List<DaiFaYunBean.RepDataBean> repDataBeanList) {
        mDatas.addAll(repDataBeanList);
        this.notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_daifayun, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The row click is wired only if a listener was set before binding; rows bound earlier get
        // no listener until they are rebound.
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the position captured when this row was bound.
                    mListener.onItemClick(position, holder.itemView);
                }
            });
        }

        DaiFaYunBean.RepDataBean repDataBean = mDatas.get(position);
        ImageLoadUtils.loadImageViewLoding(context, repDataBean.getCateUrl(), holder.imgCar, R.mipmap.icon_default, R.mipmap.icon_default);
        // Category name and model name joined by one space; Java string concatenation prints a
        // null part as "null".
        holder.tvTitle.setText(repDataBean.getCateName() + " " + repDataBean.getModelName());
        holder.tvVIN.setText(repDataBean.getVin());
        holder.tv_customname.setText(repDataBean.getCallOffRetailerName());
        holder.addressStart0.setText(repDataBean.getOrderSrcWhName());
        holder.addressStart1.setText(repDataBean.getOrderSrcCName());
        holder.addressEnd0.setText(repDataBean.getOrderDestWhName());
        holder.addressEnd1.setText(repDataBean.getOrderDestCName());
        // Putting the literal first keeps a null isLocked from throwing; any value other than "1"
        // hides both icons.
        if ("1".equals(repDataBean.getIsLocked())) {
            holder.imgLocked.setVisibility(View.VISIBLE);
            holder.imgHelp.setVisibility(View.VISIBLE);
        } else {
            holder.imgLocked.setVisibility(View.GONE);
            holder.imgHelp.setVisibility(View.GONE);
        }
        // 0 shows the unselected icon; any other value shows the selected one.
        if (repDataBean.getIsSubscribed() == 0) {
            holder.imgDingyue.setImageResource(R.mipmap.icon_dingyueunselect);
        } else {
            holder.imgDingyue.setImageResource(R.mipmap.icon_dingyueselect);
        }
        // The tag records which bean this recycled view currently shows, so a late network reply
        // can tell whether the view still belongs to that row.
        holder.imgDingyue.setTag(repDataBean);
        holder.imgDingyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State is read at click time, not bind time, so after a successful toggle the
                // next click goes the other way.
                if (repDataBean.getIsSubscribed() == 0) {
                    dingyue(repDataBean.getVin(), repDataBean.getSubscribeId(), repDataBean.getSimplifyId(), position, holder.imgDingyue);
                } else {
                    cancledingyue(repDataBean.getVin(), repDataBean.getSubscribeId(), repDataBean.getSimplifyId(), position, holder.imgDingyue);
                }
            }
        });
        holder.imgHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManage.goToHelpCenterActivity(context,"9");
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return mDatas == null ? 0 : mDatas.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_customname)
        TextView tv_customname;
        @BindView(R.id.tv_VIN)
        TextView tvVIN;
        @BindView(R.id.img_locked)
        ImageView imgLocked;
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

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItenClickListener listener) {
        mListener = listener;
    }

    interface OnItenClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * Sends a subscribe request with isSubscribed 1 for one row; the vin, subscribeId and
     * simplifyId come from the click handler in onBindViewHolder.
     */
    public void dingyue(String vin, String subscribeId, String simplifyId, int pos, ImageView imgDingyue) {
        PostData postData = new PostData();
        postData.push("isSubscribed", 1);
        // The bean is captured now, so the callback updates this exact object even if the view has
        // since been recycled for another row.
        final DaiFaYunBean.RepDataBean bean = mDatas.get(pos);
        postData.push("vin", vin);
        postData.push("subscribeId", subscribeId);
        postData.push("simplifyId", simplifyId);
        postData.post();
        MyHttpUtil.myHttpPost("crm/orderSubscribe/updateSubscribe", postData, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String data, String msg) {
                // Compares object identity with the tag: if the view was rebound to another bean
                // while the request ran, its icon is left alone.
                if (imgDingyue.getTag() == bean) {
                    imgDingyue.setImageResource(R.mipmap.icon_dingyueselect);
                }
                bean.setIsSubscribed(1);
                // The server's reply data becomes the new subscribeId, which cancledingyue later
                // sends back.
                bean.setSubscribeId(data);
            }

            @Override
            public void MyOnFailure(String msg) {
                // On failure only a toast appears; the bean and icon keep their old state, so the
                // next click tries the same action again.
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Mirror of dingyue with isSubscribed 0; on success it shows the unselected icon and sets
     * subscribeId to an empty string.
     */
    public void cancledingyue(String vin, String subscribeId, String simplifyId, int pos, ImageView imgDingyue) {
        PostData postData = new PostData();
        postData.push("isSubscribed", 0);
        final DaiFaYunBean.RepDataBean bean = mDatas.get(pos);
        postData.push("vin", vin);
        postData.push("subscribeId", subscribeId);
        postData.push("simplifyId", simplifyId);
        postData.post();
        MyHttpUtil.myHttpPost("crm/orderSubscribe/updateSubscribe", postData, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String data, String msg) {
                // Same identity check as in dingyue, so a recycled view showing another row keeps
                // its icon.
                if (imgDingyue.getTag() == bean) {
                    imgDingyue.setImageResource(R.mipmap.icon_dingyueunselect);
                }
                bean.setIsSubscribed(0);
                bean.setSubscribeId("");
            }

            @Override
            public void MyOnFailure(String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            }
        });
    }
}
