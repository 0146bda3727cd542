/*
 * Shows a RecyclerView list of order beans, each row with a car image, title, VIN, retailer name,
 * lock and help icons, a time or time-refresh area, and a subscribe toggle. onBindViewHolder fills
 * a MyViewHolder from the bean at that position. The subscribe icon's click calls dingyue or
 * cancledingyue, which post to the updateSubscribe endpoint and, on success, change the bean
 * itself. A request to fetch a missing time is not handled here but handed to
 * OnGetTimeClickListener.
 */
package com.calretor.plus.crm.ui.home;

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
import com.calretor.plus.crm.mode.PostTimeBean;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.glideutil.ImageLoadUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;

import java.util.ArrayList;
import java.util.List;

public class YiFaYunAdapter extends RecyclerView.Adapter<YiFaYunAdapter.MyViewHolder> {
    private Context context;
    /**
     * Held by reference and only ever appended to by loadMoreDatas. Because no item moves,
     * positions captured during binding keep pointing at the same bean.
     */
    private List<DaiFaYunBean.RepDataBean> mDatas;
    private OnItenClickListener mListener;
    private OnGetTimeClickListener getTimeClickListener;
    public YiFaYunAdapter(Context context, List<DaiFaYunBean.RepDataBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }
    /**
     * Adds the new items at the end and redraws the whole list. The constructor's list must be
     * non-null for this call to work.
     */
    public void loadMoreDatas(List<DaiFaYunBean.RepDataBean> moreDatas){
        this.mDatas.addAll(moreDatas);
        notifyDataSetChanged();
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_yifayun, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The item click handler is attached only if a listener is already set when the row is
        // bound. setOnItemClickListener therefore has to be called before rows are bound, or
        // existing rows will not respond until they are bound again.
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(position, holder.itemView);
                }
            });
        }
        final DaiFaYunBean.RepDataBean repDataBean = mDatas.get(position);
        ImageLoadUtils.loadImageViewLoding(context, repDataBean.getCateUrl(), holder.imgCar, R.mipmap.icon_default, R.mipmap.icon_default);
        holder.tvTitle.setText(repDataBean.getCateName());
        holder.tvVIN.setText(repDataBean.getVin());
        holder.imgAeException.setVisibility(View.GONE);
        holder.tv_customname.setText(repDataBean.getCallOffRetailerName());
        // Only the string "1" counts as locked. A null or any other value hides both the lock and
        // the help icons.
        if ("1".equals(repDataBean.getIsLocked())) {
            holder.imgLocked.setVisibility(View.VISIBLE);
            holder.imgHelp.setVisibility(View.VISIBLE);
        } else {
            holder.imgLocked.setVisibility(View.GONE);
            holder.imgHelp.setVisibility(View.GONE);
        }
        // When isShowGetTime is true, the refresh area replaces the time area. isFlush chooses
        // between a retry icon with a message (its wording depends on custType "6") and a spinner
        // with a loading message.
        if (repDataBean.isShowGetTime()){
            holder.llTime.setVisibility(View.GONE);
            holder.llReflash.setVisibility(View.VISIBLE);
            if (repDataBean.isFlush()){
                holder.imgReflash.setVisibility(View.VISIBLE);
                holder.proReflash.setVisibility(View.GONE);
                String text;
                if ("6".equals(repDataBean.getCustType())) {
                    text = "暂未获取交车时间";
                } else {
                    text = "暂未获取到达时间";
                }
                holder.tvReflash.setText(text);
            }else {
                holder.tvReflash.setText("正在获取时间...");
                holder.imgReflash.setVisibility(View.GONE);
                holder.proReflash.setVisibility(View.VISIBLE);
            }
            // A click switches the row to its loading look at once and sends a single-element list
            // holding this order's status, time, VIN and id. This look lives only in the view: on
            // the next bind the row is drawn again from isFlush.
            holder.llReflash.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.tvReflash.setText("正在获取时间...");
                    holder.imgReflash.setVisibility(View.GONE);
                    holder.proReflash.setVisibility(View.VISIBLE);
                    if (getTimeClickListener != null){
                        ArrayList<PostTimeBean> postTimeBeans = new ArrayList<>();
                        PostTimeBean timeBean = new PostTimeBean(repDataBean.getOrderStatus(),repDataBean.getOtdTime(),repDataBean.getVin());
                        timeBean.setOrderId(repDataBean.getOrderId());
                        postTimeBeans.add(timeBean);
                        getTimeClickListener.onGetTimeClick(postTimeBeans);
                    }
                }
            });
        } else {
            holder.llTime.setVisibility(View.VISIBLE);
            holder.llReflash.setVisibility(View.GONE);
            holder.tvOtdType.setText(repDataBean.getOtdType());
            holder.tv_time.setText(repDataBean.getOtdTime());
        }
        // Tags the icon with the bean it currently shows, so an answer from the server that
        // arrives later can tell whether a recycled view now shows a different order.
        holder.imgDingyue.setTag(repDataBean);
        if (repDataBean.getIsSubscribed() == 0) {
            //显示未选中
            holder.imgDingyue.setImageResource(R.mipmap.icon_dingyueunselect);
        } else {
            //显示选中
            holder.imgDingyue.setImageResource(R.mipmap.icon_dingyueselect);
        }
        holder.imgDingyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice uses the bean's state at click time, not at bind time, so a
                // successful toggle is already reflected the next time the icon is clicked.
                if (repDataBean.getIsSubscribed() == 0) {
                    dingyue(repDataBean.getVin(), repDataBean.getSubscribeId(), repDataBean.getSimplifyId(), position, holder.imgDingyue);
                } else {
                    //取消订阅
                    cancledingyue(repDataBean.getVin(), repDataBean.getSubscribeId(), repDataBean.getSimplifyId(), position, holder.imgDingyue);
                }
            }
        });
        holder.imgHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManage.goToHelpCenterActivity(context, "9");
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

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
        @BindView(R.id.img_ae_exception)
        ImageView imgAeException;
        @BindView(R.id.img_help)
        ImageView imgHelp;
        @BindView(R.id.img_dingyue)
        ImageView imgDingyue;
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
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //订阅
    public void dingyue(String vincode, String mId, String simplifyId, final int position, final ImageView imgDingyue) {
        PostData postData = new PostData();
        postData.push("isSubscribed", 1);
        postData.push("vin", vincode);
        postData.push("subscribeId", mId);
        postData.push("simplifyId", simplifyId);
        postData.post();
        // Takes the bean at the bind-time position when the request is sent. This is valid because
        // the list is only ever appended to.
        final DaiFaYunBean.RepDataBean bean = mDatas.get(position);
        MyHttpUtil.myHttpPost("crm/orderSubscribe/updateSubscribe", postData, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String rep, String msg) {
                if (imgDingyue.getTag() == bean) {
                    imgDingyue.setImageResource(R.mipmap.icon_dingyueselect);
                }
                bean.setIsSubscribed(1);
                bean.setSubscribeId(rep);//订阅id
            }

            @Override
            public void MyOnFailure(String errmsg) {
                Toast.makeText(context, errmsg, Toast.LENGTH_LONG).show();
            }
        });
    }

    //取消订阅
    public void cancledingyue(String vincode, String mId, String simplifyId, final int position, final ImageView imgDingyue) {
        PostData postData = new PostData();
        postData.push("isSubscribed", 0);
        postData.push("vin", vincode);
        postData.push("subscribeId", mId);
        postData.push("simplifyId", simplifyId);
        postData.post();
        final DaiFaYunBean.RepDataBean bean = mDatas.get(position);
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
            public void MyOnFailure(String errmsg) {
                Toast.makeText(context, errmsg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Package-private, while setOnItemClickListener is public, so only code in this package can
     * implement the listener it accepts.
     */
    interface OnItenClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItenClickListener listener) {
        mListener = listener;
    }

    /**
     * Receives a list holding one PostTimeBean per click. Fetching the time and updating the
     * beans' show and flush flags are left to the implementer.
     */
    interface OnGetTimeClickListener{
        void onGetTimeClick(ArrayList<PostTimeBean> mPostTimeBeans);
    }
    public void setOnGetTimeClickListener(OnGetTimeClickListener listener){
        getTimeClickListener = listener;
    }
}
