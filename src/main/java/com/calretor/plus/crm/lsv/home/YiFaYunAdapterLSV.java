/*
 * Binds a list of vehicle order records to RecyclerView rows showing a picture, title, VIN,
 * retailer, lock state, arrival time and a subscription toggle. Each bind reads one record and
 * uses its showGetTime and flush flags to choose between the time panel and a retry panel. A retry
 * tap hands the row's order status and VIN to the get-time listener; in YiFaYunFragmentLSV that
 * listener fetches the times and rewrites the records. Subscription taps post to the server; on
 * success the callback updates the record found by VIN, and changes the icon only if it still
 * carries that VIN.
 */
package com.calretor.plus.crm.lsv.home;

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
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.glideutil.ImageLoadUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;

import java.util.ArrayList;
import java.util.List;

//========================================已发运适配器================================================
public class YiFaYunAdapterLSV extends RecyclerView.Adapter<YiFaYunAdapterLSV.MyViewHolder> {

    /**
     * Used for inflating rows, loading images, opening the help screen and showing toasts.
     */
    private Context context;
    /**
     * Stored by reference: YiFaYunFragmentLSV passes its own list and also clears and edits it
     * directly, so both sides see the same records.
     */
    private List<DaiFaYunBean.RepDataBean> mDatas;
    /**
     * Read during binding, so it only takes effect on rows bound after it is set.
     */
    private OnItenClickListener mListener;
    /**
     * Receives single-row time requests from the retry panel. When it is null, a retry tap only
     * shows the spinner.
     */
    private OnGetTimeClickListener getTimeClickListener;

    public YiFaYunAdapterLSV(Context context, List<DaiFaYunBean.RepDataBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    //加载更多
    public void loadMoreDatas(List<DaiFaYunBean.RepDataBean> mDatas) {
        // Appends the records, then redraws every row. The fragment also calls this right after
        // clearing the list, which replaces the contents on refresh.
        this.mDatas.addAll(mDatas);
        this.notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates against the parent to get its layout params, but leaves attaching to the
        // RecyclerView (false).
        View view = LayoutInflater.from(context).inflate(R.layout.item_yifayun, viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The click keeps the position passed to this bind; notifyDataSetChanged rebinds every
        // row, which renews it.
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onItemClick(position, holder.itemView);
                }
            });
        }
        final DaiFaYunBean.RepDataBean repDataBean = mDatas.get(position);

        //加载车辆图片
        ImageLoadUtils.loadImageViewLoding(context, repDataBean.getCateUrl(), holder.imgCar,
                R.mipmap.icon_default, R.mipmap.icon_default);

        holder.tvTitle.setText(repDataBean.getCateName() + " " + repDataBean.getModelName());

        holder.tvVIN.setText(repDataBean.getVin());

        holder.tv_customname.setText(repDataBean.getCallOffRetailerName());

        // Only the string "1" counts as locked, and the help icon is shown and hidden together
        // with the lock icon.
        if ("1".equals(repDataBean.getIsLocked())) {
            holder.imgLocked.setVisibility(View.VISIBLE);
            holder.imgHelp.setVisibility(View.VISIBLE);
        } else {
            holder.imgLocked.setVisibility(View.GONE);
            holder.imgHelp.setVisibility(View.GONE);
        }

        //显示到达时间或者等待获取到达时间
        if (repDataBean.isShowGetTime()){
            // When showGetTime is true, no arrival time is shown yet and the retry panel replaces
            // the time panel. flush then picks between the failed state (retry icon plus "arrival
            // time not yet obtained") and the loading state (spinner).
            holder.llTime.setVisibility(View.GONE);
            holder.llReflash.setVisibility(View.VISIBLE);
            //展示获取时间的布局
            if (repDataBean.isFlush()){
                //展示失败
                holder.imgReflash.setVisibility(View.VISIBLE);
                holder.proReflash.setVisibility(View.GONE);
                holder.tvReflash.setText("暂未获取到达时间");
            }else {
                holder.tvReflash.setText("正在获取时间...");
                holder.imgReflash.setVisibility(View.GONE);
                holder.proReflash.setVisibility(View.VISIBLE);
            }
            // The tap first resets the panel to loading, then sends a one-item list with this
            // record's order status and VIN. The outcome arrives later as changed record fields
            // plus a redraw, not through this holder.
            holder.llReflash.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.tvReflash.setText("正在获取时间...");
                    holder.imgReflash.setVisibility(View.GONE);
                    holder.proReflash.setVisibility(View.VISIBLE);
                    if (getTimeClickListener!=null){
                        ArrayList<PostTimeBean1> temp = new ArrayList<>();
                        temp.add(new PostTimeBean1(repDataBean.getOrderStatus(),repDataBean.getVin()));
                        getTimeClickListener.onGetTimeClick(temp);
                    }
                }
            });
        }else {
            // Arrival time already known: shows the stored OTD type and time and hides the retry
            // panel.
            holder.llTime.setVisibility(View.VISIBLE);
            holder.llReflash.setVisibility(View.GONE);
            holder.tvOtdType.setText(repDataBean.getOtdType());
            holder.tv_time.setText(repDataBean.getOtdTime());
        }


        //订阅
        holder.imgDingyue.setTag(R.id.img_dingyue, repDataBean.getVin());
        // Any value other than 0 counts as subscribed. The VIN tag set just above lets the network
        // callbacks check whether this icon, possibly reused for another record, still belongs to
        // the same VIN.
        if (repDataBean.getIsSubscribed() == 0) {
            //未订阅
            holder.imgDingyue.setImageResource(R.mipmap.icon_dingyueunselect);
        } else {
            //订阅
            holder.imgDingyue.setImageResource(R.mipmap.icon_dingyueselect);
        }
        holder.imgDingyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The choice is read from the record at tap time, and the success callbacks update
                // that record. A second tap after a successful subscribe therefore sends an
                // unsubscribe.
                if (repDataBean.getIsSubscribed() == 0) {
                    //调用订阅接口
                    YiFaYunAdapterLSV.this.dingyue(
                            repDataBean.getVin(),
                            repDataBean.getSubscribeId(),
                            repDataBean.getSimplifyId(),
                            position, holder.imgDingyue);
                } else {
                    //调用取消订阅接口
                    YiFaYunAdapterLSV.this.cancledingyue(
                            repDataBean.getVin(),
                            repDataBean.getSubscribeId(),
                            repDataBean.getSimplifyId(),
                            position, holder.imgDingyue);
                }
            }
        });
        holder.imgHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManage.goToHelpCenterActivity(context,"9");
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Holds the row's view references, filled by ButterKnife from the annotated ids when the
     * holder is created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_help)
        ImageView imgHelp;
        @BindView(R.id.img_locked)
        ImageView imgLocked;
        @BindView(R.id.img_dingyue)
        ImageView imgDingyue;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_customname)
        TextView tv_customname;
        @BindView(R.id.img_jing)
        ImageView imgJing;
        @BindView(R.id.tv_VIN)
        TextView tvVIN;
        @BindView(R.id.img_car)
        ImageView imgCar;
        @BindView(R.id.tv_title)
        TextView tvTitle;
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
     * Subscribes this VIN with the row's current ids. On success the server's repData becomes the
     * new subscribeId and the icon on the passed view flips. The row is found again by VIN when the
     * response arrives.
     */
    public void dingyue(final String vin, final String subscribeId, final String simplifyId, final int position, final ImageView imgDingyue) {
        // Sends isSubscribed 1 with the row's current subscribeId and simplifyId, to the same
        // endpoint that unsubscribing uses.
        PostData postParams = new PostData();
        postParams.push("isSubscribed", 1);
        postParams.push("vin", vin);
        postParams.push("subscribeId", subscribeId);
        postParams.push("simplifyId", simplifyId);
        postParams.post();
        MyHttpUtil.myHttpPost("crm/orderSubscribe/updateSubscribe", postParams, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String repData, String repMsg) {
                //更新UI
                if (vin != null && vin.equals(imgDingyue.getTag(R.id.img_dingyue))) {
                    // Reached only when the icon is still tagged with this VIN. The callback may
                    // arrive after scrolling has recycled the view for another record.
                    imgDingyue.setImageResource(R.mipmap.icon_dingyueselect);
                }
                // The record is looked up by VIN, not by position, so the update lands in whatever
                // list is current when the response arrives. With duplicate VINs, only the first
                // match changes.
                DaiFaYunBean.RepDataBean bean = findByVin(vin);
                if (bean != null) {
                    bean.setIsSubscribed(1);
                    // The response's repData becomes the subscribeId, so a later unsubscribe sends
                    // the id the server just returned.
                    bean.setSubscribeId(repData);
                }
            }

            @Override
            public void MyOnFailure(String errorMsg) {
                // On failure the icon and record keep their previous state, and only the message
                // is shown.
                Toast.makeText(context,errorMsg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Mirror of dingyue: posts isSubscribed 0 with the current ids to the same endpoint, and on
     * success resets the icon and the record.
     */
    public void cancledingyue(final String vin, final String subscribeId, final String simplifyId, final int position, final ImageView imageView) {
        PostData postParams = new PostData();
        postParams.push("isSubscribed", 0);
        postParams.push("vin", vin);
        postParams.push("subscribeId", subscribeId);
        postParams.push("simplifyId", simplifyId);
        postParams.post();
        MyHttpUtil.myHttpPost("crm/orderSubscribe/updateSubscribe", postParams, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String repData, String repMsg) {
                //更新UI
                if (vin != null && vin.equals(imageView.getTag(R.id.img_dingyue))) {
                    // Same recycled-view guard as in dingyue: only an icon still tagged with this
                    // VIN is switched back.
                    imageView.setImageResource(R.mipmap.icon_dingyueunselect);
                }
                DaiFaYunBean.RepDataBean bean = findByVin(vin);
                if (bean != null) {
                    bean.setIsSubscribed(0);
                    // The subscribeId is cleared, so the next subscribe from this record sends an
                    // empty id.
                    bean.setSubscribeId("");
                }
            }

            @Override
            public void MyOnFailure(String errorMsg) {
                Toast.makeText(context,errorMsg, Toast.LENGTH_LONG).show();
            }

        });
    }


    /**
     * Scans the shared list in order and returns the first record whose VIN equals the argument,
     * skipping null entries. It returns null for a null list, a null VIN or no match.
     */
    private DaiFaYunBean.RepDataBean findByVin(String vin) {
        if (mDatas == null || vin == null) {
            return null;
        }
        for (DaiFaYunBean.RepDataBean bean : mDatas) {
            if (bean != null && vin.equals(bean.getVin())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Must be set before rows are bound, because onBindViewHolder only wires row taps when a
     * listener exists.
     */
    public void setOnItemClickListener(OnItenClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the bind-time position and the row's root view.
     */
    interface OnItenClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnGetTimeClickListener(OnGetTimeClickListener getTimeClickListener) {
        this.getTimeClickListener = getTimeClickListener;
    }

    /**
     * Receives order status and VIN pairs; the retry panel always sends exactly one.
     */
    interface OnGetTimeClickListener {
        void onGetTimeClick(ArrayList<PostTimeBean1> temp);
    }

}
