/*
 * Shows a list of order beans in a RecyclerView, using one of four row layouts chosen by each
 * bean's orderStatusCode and filled from that bean. All methods share mDatas, and every listener
 * keeps the position it was bound with and reads mDatas at that index. Subscribe, unsubscribe and
 * declare actions post to the server through MyHttpUtil, and on success they update the bean
 * captured when the request was made. They change a row's view only while a tag on that view still
 * holds the same bean, because a recycled view may by then show another row. Item clicks and
 * select-box taps go to listeners set from outside, and declaring also needs canSign.
 */
package com.calretor.plus.crm.yw.myorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.glideutil.ImageLoadUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.yw.customview.CustomerShouCheDialog_YW;
import com.calretor.plus.crm.yw.mode.MyOrderSearchBeanYW;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MyOrderSearchYWAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<MyOrderSearchBeanYW.RepDataBean> mDatas;


    /**
     * The four values equal the orderStatusCode values 0 to 3 that getItemViewType maps to them.
     * onCreateViewHolder and onBindViewHolder must handle the same four cases.
     */
    private static final int TYPE_DAIFAYUN = 0;
    private static final int TYPE_ZAITU = 1;
    private static final int TYPE_DAIQIANSHOU = 2;
    private static final int TYPE_YIQIANSHOU = 3;

    //为true时显示选择框并允许申报
    private boolean canSign;

    /**
     * Keeps the caller's list itself, not a copy, so loadMoreDatas appends to the caller's list. A
     * null list is replaced by a new empty one.
     */
    public MyOrderSearchYWAdapter(Context context, List<MyOrderSearchBeanYW.RepDataBean> mDatas, boolean canSign) {
        this.context = context;
        this.mDatas = mDatas == null ? new ArrayList<>() : mDatas;
        this.canSign = canSign;
    }

    public void loadMoreDatas(List<MyOrderSearchBeanYW.RepDataBean> datas) {
        // Appending leaves existing positions unchanged, so positions captured by bound listeners
        // still point at the same beans. A null datas makes addAll throw NullPointerException.
        // notifyDataSetChanged rebinds every visible row, not only the new ones.
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Any other code, for example 5, falls through to the last return, so that bean gets the
        // TYPE_DAIFAYUN layout and binding.
        if (mDatas.get(position).getOrderStatusCode() == 0) {
            return TYPE_DAIFAYUN;
        } else if (mDatas.get(position).getOrderStatusCode() == 1) {
            return TYPE_ZAITU;
        } else if (mDatas.get(position).getOrderStatusCode() == 2) {
            return TYPE_DAIQIANSHOU;
        } else if (mDatas.get(position).getOrderStatusCode() == 3) {
            return TYPE_YIQIANSHOU;
        }
        return TYPE_DAIFAYUN;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, which returns only these four values. Passing false
        // to inflate applies parent's layout params without attaching the view, because
        // RecyclerView adds it itself.
        if (viewType == TYPE_DAIFAYUN) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_daifayun_yw, parent, false);
            return new MyDaiFayunHolder(view);
        } else if (viewType == TYPE_ZAITU) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_zaitu_yw, parent, false);
            return new MyZaiTuHolder(view);
        } else if (viewType == TYPE_DAIQIANSHOU) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_daiqianshou_yw, parent, false);
            return new MyDaiqianshouHolder(view);
        } else if (viewType == TYPE_YIQIANSHOU) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_yiqianshou_yw, parent, false);
            return new MyYiqianshouHolder(view);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class rather than by viewType. The holder for a position was
        // created for that position's type, so the matching setType method runs.
        if (holder instanceof MyDaiFayunHolder) {
            setTypeDaiFayun((MyDaiFayunHolder) holder, position);
        } else if (holder instanceof MyZaiTuHolder) {
            setTypeZaiTu((MyZaiTuHolder) holder, position);
        } else if (holder instanceof MyDaiqianshouHolder) {
            setTypeDaiQianshou((MyDaiqianshouHolder) holder, position);
        } else if (holder instanceof MyYiqianshouHolder) {
            setTypeYiQianshou((MyYiqianshouHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class MyDaiFayunHolder extends RecyclerView.ViewHolder {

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

        public MyDaiFayunHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void setTypeDaiFayun(final MyDaiFayunHolder holder, final int position1) {

        // The row click is set up only if a listener exists at bind time, so a listener set later
        // reaches a row only when it is bound again. The click reports position1, the position at
        // bind time.
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(position1, holder.itemView);
                }
            });
        }
        final MyOrderSearchBeanYW.RepDataBean repDataBean = mDatas.get(position1);
        ImageLoadUtils.loadImageViewLoding(context, repDataBean.getCateUrl(),
                holder.imgCar, R.mipmap.icon_default_yw, R.mipmap.icon_default_yw);
        holder.tvVIN.setText(repDataBean.getVin());
        // Plain concatenation: a cateName of X with a null modelName shows "X null".
        holder.tvTitle.setText(repDataBean.getCateName() + " " + repDataBean.getModelName());


        holder.addressStart0.setText(repDataBean.getOrderSrcWhName());
        holder.addressStart1.setText(repDataBean.getOrderSrcCName());
        holder.addressEnd0.setText(repDataBean.getOrderDestWhName());
        holder.addressEnd1.setText(repDataBean.getOrderDestCName());

        // The bean is stored under the img_dingyue key so that dingyue and cancledingyue can tell,
        // when the reply arrives, whether this ImageView still shows the same bean.
        holder.imgDingyue.setTag(R.id.img_dingyue, repDataBean);
        // Any non-zero isSubscribed shows the subscribed icon.
        if (repDataBean.getIsSubscribed() == 0) {
            holder.imgDingyue.setImageResource(R.mipmap.icon_dingyueunselect);
        } else {
            holder.imgDingyue.setImageResource(R.mipmap.icon_dingyueselect_yw);
        }

        // isSubscribed is read at tap time, not at bind time. After a successful subscribe, the
        // next tap on this row sends the cancel request with the subscribeId the server returned.
        holder.imgDingyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (repDataBean.getIsSubscribed() == 0) {//没有订阅车辆 即原始状态
                    dingyue(repDataBean.getVin(), repDataBean.getSubscribeId(), position1, holder.imgDingyue,"" + repDataBean.getSimplifyId());
                } else {
                    cancledingyue(repDataBean.getVin(), repDataBean.getSubscribeId(), position1, holder.imgDingyue,"" + repDataBean.getSimplifyId());
                }
            }
        });
    }

    class MyZaiTuHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_VIN)
        TextView tvVIN;
        @BindView(R.id.img_car)
        ImageView imgCar;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.img_dingyue)
        ImageView imgDingyue;
        @BindView(R.id.leastAddress)
        TextView leastAddress;

        public MyZaiTuHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void setTypeZaiTu(final MyZaiTuHolder holder, final int position1) {
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(position1, holder.itemView);
                }
            });
        }
        // Works like setTypeDaiFayun, but shows the current location and the otd value instead of
        // the start and end addresses. The subscribe icon, its tag and its tap handling are the
        // same.
        final MyOrderSearchBeanYW.RepDataBean repDataBean = mDatas.get(position1);
        ImageLoadUtils.loadImageViewLoding(context, repDataBean.getCateUrl(),
                holder.imgCar, R.mipmap.icon_default_yw, R.mipmap.icon_default_yw);
        holder.tvTitle.setText(repDataBean.getCateName() + " " + repDataBean.getModelName());
        holder.tvVIN.setText(repDataBean.getVin());
        holder.leastAddress.setText(repDataBean.getCurrentLocation());
        holder.tv_time.setText(repDataBean.getOtd());
        holder.imgDingyue.setTag(R.id.img_dingyue, repDataBean);
        if (repDataBean.getIsSubscribed() == 0) {
            holder.imgDingyue.setImageResource(R.mipmap.icon_dingyueunselect);
        } else {
            holder.imgDingyue.setImageResource(R.mipmap.icon_dingyueselect_yw);
        }
        holder.imgDingyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (repDataBean.getIsSubscribed() == 0) {//没有订阅车辆 即原始状态
                    dingyue(repDataBean.getVin(), repDataBean.getSubscribeId(), position1, holder.imgDingyue,"" + repDataBean.getSimplifyId());
                } else {
                    cancledingyue(repDataBean.getVin(), repDataBean.getSubscribeId(), position1, holder.imgDingyue,"" + repDataBean.getSimplifyId());
                }
            }
        });
    }


    class MyDaiqianshouHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_select)
        ImageView imgSelect;
        @BindView(R.id.tv_VIN)
        TextView tvVIN;
        @BindView(R.id.tv_chepai)
        TextView tvChepai;
        @BindView(R.id.view_short)
        View viewShort;
        @BindView(R.id.ll_driver_tel)
        LinearLayout llDriverTel;
        @BindView(R.id.tv_driver_tel)
        TextView tvDriverTel;
        @BindView(R.id.view_stand)
        View viewStand;
        @BindView(R.id.tv_declare)
        TextView tvDeclare;

        public MyDaiqianshouHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void setTypeDaiQianshou(final MyDaiqianshouHolder holder, final int position) {
        holder.tvVIN.setText(mDatas.get(position).getVin());
        // When StringUtil treats the plate number as empty, GONE hides the view and removes its
        // space. Otherwise the view is shown and filled, which undoes a GONE left by an earlier
        // row on a recycled holder.
        if (StringUtil.isEmpty(mDatas.get(position).getCateNumber())) {

            holder.tvChepai.setVisibility(View.GONE);
        } else {
            holder.tvChepai.setVisibility(View.VISIBLE);
            holder.tvChepai.setText(mDatas.get(position).getCateNumber());
        }

        // INVISIBLE, unlike GONE, keeps the select box's space in the row.
        if (canSign) {
            holder.imgSelect.setVisibility(View.VISIBLE);

        } else {
            holder.imgSelect.setVisibility(View.INVISIBLE);
        }


        // The adapter only reads isSelect. Changing it is left to the onImgClick listener, which
        // must also get the row rebound, because the icon is set only here.
        if (mDatas.get(position).isSelect()) {
            holder.imgSelect.setImageResource(R.mipmap.icon_select_yw);
        } else {
            holder.imgSelect.setImageResource(R.mipmap.icon_unselect_yw);
        }

        // The tag holds this bean so carDeclare can check, on success, that this TextView still
        // shows the row it declared.
        holder.tvDeclare.setTag(mDatas.get(position));
        // Only an isDeclare of exactly 1 shows the declared state. Any other value shows the
        // undeclared icon, text and colour.
        if (mDatas.get(position).getIsDeclare() == 1) {
            holder.tvDeclare.setCompoundDrawablesWithIntrinsicBounds(null
                    , context.getResources().getDrawable(R.mipmap.icon_yishenbao), null, null);
            holder.tvDeclare.setText(context.getResources().getString(R.string.carNoArriveShenbaoed));
            holder.tvDeclare.setTextColor(context.getResources().getColor(R.color.textColorDescribeYW));
        } else {
            holder.tvDeclare.setCompoundDrawablesWithIntrinsicBounds(null
                    , context.getResources().getDrawable(R.mipmap.icon_weishenbao_yw), null, null);
            holder.tvDeclare.setText(context.getResources().getString(R.string.carNoArriveShenbao));
            holder.tvDeclare.setTextColor(context.getResources().getColor(R.color.selectTextColorYW));

        }


        if (mDatas.get(position).getDriverMobile() == null) {
            holder.tvDriverTel.setText("");
        } else {
            holder.tvDriverTel.setText(mDatas.get(position).getDriverMobile());
        }


        // The tap passes the bind-time position to the listener and does nothing when no listener
        // is set.
        holder.imgSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImgClickListener != null) {
                    onImgClickListener.onImgClick(position);
                }
            }
        });


        holder.tvDeclare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isDeclare is read from the bean at tap time, so once carDeclare sets it to 1,
                // further taps do nothing. Without canSign, only a no-permission toast appears.
                if (mDatas.get(position).getIsDeclare() == 0) {//未申报 可以申报
                    if (canSign) {//可申报
                        showCarDeclareDialog(position, holder.tvDeclare);
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.noPermission),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


    }


    class MyYiqianshouHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_VIN)
        TextView tvVIN;
        @BindView(R.id.tv_chepai)
        TextView tvChepai;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.view_sign)
        View viewSign;
        @BindView(R.id.tv_signperson)
        TextView tvSignperson;
        @BindView(R.id.tv_signtime)
        TextView tvSigntime;


        public MyYiqianshouHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void setTypeYiQianshou(MyYiqianshouHolder holder, int position) {
        MyOrderSearchBeanYW.RepDataBean repDataBean = mDatas.get(position);

        if (StringUtil.isEmpty(repDataBean.getCateNumber())) {
            holder.tvChepai.setVisibility(View.GONE);
        } else {
            holder.tvChepai.setVisibility(View.VISIBLE);
            holder.tvChepai.setText(repDataBean.getCateNumber());
        }
        // The detail link is shown only when isLose is exactly 1, and hidden otherwise so a
        // recycled holder does not keep it.
        if (1 == repDataBean.getIsLose()) {
            holder.tvDetail.setVisibility(View.VISIBLE);
        } else {
            holder.tvDetail.setVisibility(View.GONE);
        }
        holder.tvVIN.setText(repDataBean.getVin());

        // When StringUtil treats the receive time or user as empty, the label below is shown with
        // nothing after it.
        String signTime = "";
        if (!StringUtil.isEmpty(repDataBean.getReceiveTime())) {
            signTime = repDataBean.getReceiveTime();
        }
        String signPerson = "";
        if (!StringUtil.isEmpty(repDataBean.getReceiveUser())) {
            signPerson = repDataBean.getReceiveUser();
        }


        holder.tvSigntime.setText(context.getResources().getString(R.string.signTime) + signTime);
        holder.tvSignperson.setText(context.getResources().getString(R.string.signPerson) + signPerson);


        holder.tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ids go to the activity as strings made by concatenating with an empty
                // string. repDataBean was captured at bind time.
                ActivityManage.goToZhiXunDetailYWActivity(context, repDataBean.getReceiveId() + "",
                        repDataBean.getOrderId() + "", repDataBean.getVin(), repDataBean.getSimplifyId() + "");
            }
        });


    }


    /**
     * Null until setOnItemClickListener is called. It is read only when rows of the first two
     * types are bound.
     */
    private OnItemClickListener mListener;

    /**
     * 设置监听器
     * @param mListener 具体事件监听
     */
    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface OnItemClickListener {
        //点击事件
        void onItemClick(int position, View view);
    }


    /**
     * Sends isSubscribed 1 for this VIN. On success it updates the icon while it still shows that
     * row and stores the returned data as the new subscribeId, which cancledingyue sends later. On
     * failure only the server message is shown and the bean is left unchanged.
     */
    public void dingyue(final String vin, String dingyueId, final int position,
                        final ImageView imgDingyue, String simplifyId) {
        // The bean is captured before the request so the reply updates the row that was tapped,
        // whatever the ImageView shows by then.
        final MyOrderSearchBeanYW.RepDataBean bean = mDatas.get(position);
        PostData postData = new PostData();
        postData.push("isSubscribed", 1);
        postData.push("vin", vin);
        postData.push("subscribeId", dingyueId);
        postData.push("simplifyId", simplifyId);
        postData.post();
        MyHttpUtil.myHttpPost("crm/orderSubscribe/updateSubscribe", postData, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String successData, String successMessage) {
                // This is an identity check against the tag set at bind time. If the ImageView now
                // holds another bean, its icon is left alone and only the bean changes, so the row
                // shows its new state when next bound.
                if (imgDingyue.getTag(R.id.img_dingyue) == bean) {
                    imgDingyue.setImageResource(R.mipmap.icon_dingyueselect_yw);
                }
                // Writes to the item captured when the request was sent.
                bean.setIsSubscribed(1);
                bean.setSubscribeId(successData);
            }

            @Override
            public void MyOnFailure(String message) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Mirrors dingyue with isSubscribed 0. On success it shows the unselected icon if imgDingyue
     * still holds this bean, sets isSubscribed to 0 and empties subscribeId. On failure it only
     * shows the server message.
     */
    public void cancledingyue(String vin, String subscribeId, final int position, final ImageView imgDingyue,
                              String simplifyId) {
        final MyOrderSearchBeanYW.RepDataBean bean = mDatas.get(position);
        PostData postData = new PostData();
        postData.push("isSubscribed", 0);
        postData.push("vin", vin);
        postData.push("subscribeId", subscribeId);
        postData.push("simplifyId", simplifyId);
        postData.post();
        MyHttpUtil.myHttpPost("crm/orderSubscribe/updateSubscribe", postData, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String successData, String successMessage) {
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


    /**
     * 待签收条目选择框的点击回调
     */
    private OnImgClickListener onImgClickListener;

    public void setOnImgClickListener(OnImgClickListener onImgClickListener) {
        this.onImgClickListener = onImgClickListener;
    }

    interface OnImgClickListener {
        /**
         * Receives the bind-time position of a to-be-signed row whose select box was tapped.
         */
        void onImgClick(int position);

    }





    /////////////////////////上报车辆逻辑处理
    void showCarDeclareDialog(final int position, final TextView tvDeclare) {

        CustomerShouCheDialog_YW dialog = new CustomerShouCheDialog_YW();
        dialog.showSelectDialog(context,
                context.getResources().getString(R.string.suggestCallDriverAndConfirmNotArriver),
                context.getResources().getString(R.string.clickContinueThanks),
                context.getResources().getString(R.string.cancle),
                context.getResources().getString(R.string.continued));

        // Only the confirm callback is wired here. It reads vin and orderId from mDatas at confirm
        // time, using the position the dialog was opened for.
        dialog.setMyOnClick(new CustomerShouCheDialog_YW.MyOnClick() {
            @Override
            public void myonclick() {
                carDeclare(mDatas.get(position).getVin(), mDatas.get(position).getOrderId(), position, tvDeclare);
            }
        });


    }


    /**
     * 上报车辆申请
     */
    public void carDeclare(String vin, String orderID, final int position, final TextView tvDeclare) {
        // Posts the vin and orderId. The bean is captured before the call so the reply marks the
        // row that was declared.
        PostData postData = new PostData();
        postData.push("vin", vin);
        postData.push("orderId", orderID);

        postData.post();
        final MyOrderSearchBeanYW.RepDataBean bean = mDatas.get(position);
        MyHttpUtil.myHttpPost("crm/comment/carDeclare", postData, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String successData, String successMessage) {
                Toast.makeText(context, context.getResources().getString(R.string.shenbaoSucceed),
                        Toast.LENGTH_SHORT).show();
                // Marks the bean declared so the tap guard blocks resending. Only text and colour
                // change here, and only while tvDeclare still shows that row; the declared icon
                // appears when the row is next bound.
                bean.setIsDeclare(1);
                if (tvDeclare.getTag() == bean) {
                    tvDeclare.setText(context.getResources().getString(R.string.carNoArriveShenbaoed));
                    tvDeclare.setTextColor(context.getResources().getColor(R.color.textColorDescribeYW));
                }
            }

            @Override
            public void MyOnFailure(String message) {
                // On failure isDeclare stays at its old value, so the row can still be declared
                // from another tap.
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        });


    }


}
