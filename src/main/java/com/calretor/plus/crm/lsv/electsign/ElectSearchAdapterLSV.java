/*
 * Shows DaiQianShouLSVBean list entries in a RecyclerView, one item_yiqianshou_lsv row per entry.
 * Each row switches between two sets of visible views depending on whether the entry's isReceive
 * is 1. Received rows show receiver and time. Other rows show a selection image, a status label
 * picked by signOrderStatus, and a driver phone number that dials after a confirm dialog and a
 * CALL_PHONE permission check. Item taps and selection-image taps are passed to listeners set by
 * the owner.
 */
package com.calretor.plus.crm.lsv.electsign;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.DaiQianShouLSVBean;
import com.calretor.plus.crm.mycustomview.CustomerDialog;
import com.calretor.plus.crm.mycustomview.CustomerNotificationSetDialog;
import com.calretor.plus.summerchenlibrary.utils.LogUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.permissionx.guolindev.PermissionX;

import java.util.List;

public class ElectSearchAdapterLSV extends RecyclerView.Adapter<ElectSearchAdapterLSV.MyViewHolder> {


    /**
     * The list passed to the constructor is stored as is. loadMoreDatas appends to this same list,
     * so the caller's list grows with it.
     */
    private List<DaiQianShouLSVBean.PageBean.ListBean> mDatas;
    private Context context;

    /**
     * Appends the next page after the existing entries and redraws all rows. Earlier positions
     * stay the same, so select flags stored on those beans carry over.
     */
    public void loadMoreDatas(List<DaiQianShouLSVBean.PageBean.ListBean> moreDatas) {
        mDatas.addAll(moreDatas);
        notifyDataSetChanged();
    }

    private OnItemClickListener mListener;
    private OnImgClickListener onImgClickListener;
    /**
     * Fixed at construction. It decides whether unreceived rows show the selection image (VISIBLE)
     * or keep its space blank (INVISIBLE).
     */
    private boolean isHavePermissions;

    public ElectSearchAdapterLSV(Context context, List<DaiQianShouLSVBean.PageBean.ListBean> datas, boolean isHavePermissions) {
        this.context = context;
        this.mDatas = datas;
        this.isHavePermissions = isHavePermissions;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(context).
                inflate(R.layout.item_yiqianshou_lsv, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Rows are recycled, so every view whose visibility depends on the entry is set in both
        // branches. Otherwise a view hidden for an earlier entry would stay hidden for this one.
        if (StringUtil.isEmpty(mDatas.get(position).getCarName())) {
            holder.tvChepai.setVisibility(View.GONE);
        } else {
            holder.tvChepai.setVisibility(View.VISIBLE);
            holder.tvChepai.setText(mDatas.get(position).getCarName());
        }
        holder.tvVIN.setText(mDatas.get(position).getVin());

        String createTime = mDatas.get(position).getCreateTime();
        if (TextUtils.isEmpty(createTime)) {
            holder.tvArriveDate.setVisibility(View.GONE);
        } else {
            holder.tvArriveDate.setVisibility(View.VISIBLE);
            holder.tvArriveDate.setText(createTime);
        }
        // The license marker is hidden only when vehicleQc is the string 1. Any other value,
        // including null, shows it.
        if ("1".equals(mDatas.get(position).getVehicleQc())) {
            holder.ivWithoutLicense.setVisibility(View.GONE);
        } else {
            holder.ivWithoutLicense.setVisibility(View.VISIBLE);
        }


        /*
         * 是否签收，如果签收隐藏选择框
         */
        if (mDatas.get(position).getIsReceive() == Integer.valueOf("1")) {
            //已经签收清单
            holder.imgSelect.setVisibility(View.GONE);
            // In received rows the receiver and time views are shown, while the status labels and
            // the driver phone row are hidden.
            holder.tvSignperson.setVisibility(View.VISIBLE);
            holder.tvSigntime.setVisibility(View.VISIBLE);
            holder.tvYituiku.setVisibility(View.GONE);
            holder.tvTuikuzhong.setVisibility(View.GONE);
            holder.tvShicheweidao.setVisibility(View.GONE);
            holder.llDriverTel.setVisibility(View.GONE);

            // A type of 1 picks the green VIN and car name icons, and any other value picks the
            // plain ones. The unreceived branch repeats the same choice.
            if (mDatas.get(position).getType().equals("1")) {
                holder.tvVIN.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_vin_green), null, null, null);
                holder.tvChepai.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_banche_green), null, null, null);
            } else {
                holder.tvVIN.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_vin), null, null, null);
                holder.tvChepai.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_banche), null, null, null);
            }

            /**签收时间*/
            holder.tvSigntime.setText(context.getResources().getString(R.string.signTime) + mDatas.get(position).getReceiveTime());

            /*签收人*/
            holder.tvSignperson.setText(context.getResources().getString(R.string.signPerson) + mDatas.get(position).getReceiveUser());

            // The returned-vehicle image shows only when retStorage is the string 1.
            if ("1".equals(mDatas.get(position).getRetStorage())) {
                holder.imgYituiche.setVisibility(View.VISIBLE);
            } else {
                holder.imgYituiche.setVisibility(View.GONE);
            }

        } else {
            //待签收清单------
            holder.tvSignperson.setVisibility(View.GONE);
            holder.tvSigntime.setVisibility(View.GONE);
            holder.imgYituiche.setVisibility(View.GONE);
            // The driver phone row is made visible here because received rows hide it and the row
            // may be recycled from one.
            holder.llDriverTel.setVisibility(View.VISIBLE);

            // Without permission the image is INVISIBLE, not GONE, so the row keeps its layout.
            // Its click listener is still set below.
            if (isHavePermissions) {
                holder.imgSelect.setVisibility(View.VISIBLE);
            } else {
                holder.imgSelect.setVisibility(View.INVISIBLE);
            }
            // The image only reflects the bean's select flag, which the adapter itself never
            // changes. Whoever handles onImgClick must update the bean and refresh the row.
            if (mDatas.get(position).isSelect()) {
                holder.imgSelect.setImageResource(R.mipmap.icon_select);
            } else {
                holder.imgSelect.setImageResource(R.mipmap.icon_unselect);
            }

            // All three labels are hidden first, then at most one is shown. signOrderStatus 1, 2
            // and 3 each map to one label; 0, null or any other value leaves all three hidden.
            holder.tvYituiku.setVisibility(View.GONE);
            holder.tvShicheweidao.setVisibility(View.GONE);
            holder.tvTuikuzhong.setVisibility(View.GONE);
            if (!"0".equals(mDatas.get(position).getSignOrderStatus())) {
                if ("1".equals(mDatas.get(position).getSignOrderStatus())) {
                    holder.tvShicheweidao.setVisibility(View.VISIBLE);
                } else if ("2".equals(mDatas.get(position).getSignOrderStatus())) {
                    holder.tvYituiku.setVisibility(View.VISIBLE);   //已退库
                } else if ("3".equals(mDatas.get(position).getSignOrderStatus())) {
                    holder.tvTuikuzhong.setVisibility(View.VISIBLE);  //退库中
                }
            }

            if (mDatas.get(position).getType().equals("1")) {
                holder.tvVIN.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_vin_green), null, null, null);
                holder.tvChepai.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_banche_green), null, null, null);
            } else {
                holder.tvVIN.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_vin), null, null, null);
                holder.tvChepai.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_banche), null, null, null);
            }

            // The listener captures the position of this bind and is replaced on every bind of an
            // unreceived row.
            holder.imgSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onImgClickListener != null) {
                        onImgClickListener.onImgClick(position);
                    }
                }
            });


            // An empty number clears both the text and the click listener, so a recycled row
            // cannot dial an earlier entry's number.
            if (StringUtil.isEmpty(mDatas.get(position).getDriverMobile())) {
                holder.tvDriverTel.setText("");
                holder.tvDriverTel.setOnClickListener(null);
            } else {
                holder.tvDriverTel.setText(mDatas.get(position).getDriverMobile());
                holder.tvDriverTel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialPhone(mDatas.get(position).getDriverMobile());
                    }
                });
            }

        }

        // The item listener is attached only if one was set before this row was bound. Rows bound
        // earlier get it only when they are bound again.
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(position, holder.itemView);//将position和itemView传递出去
                }
            });
        }
    }

    /**
     * 拨打电话
     *
     * @param phoneNum
     */
    private void dialPhone(String phoneNum) {
        // Dialing can pass through two dialogs. The first shows the number with cancel and call
        // buttons. On call, if CALL_PHONE is not granted, a second dialog explains the request,
        // and only its confirm button starts the runtime permission request.
        CustomerDialog customerDialog = new CustomerDialog();
        customerDialog.showSelectDialog(context, phoneNum, context.getResources().getString(R.string.cancle), context.getResources().getString(R.string.call));
        customerDialog.setMyOnClick(new CustomerDialog.MyOnClick() {
            @Override
            public void myonclick() {
                // 判断电话权限是否打开
                if (!PermissionX.isGranted(context, Manifest.permission.CALL_PHONE)) {
                    CustomerNotificationSetDialog customerNotificationSetDialog = new CustomerNotificationSetDialog(
                            "申请电话权限用于app内用户快速拔打电话",
                            "确认",
                            "取消");
                    customerNotificationSetDialog.showSelectDialog(context);
                    customerNotificationSetDialog.setMyOnClick(new CustomerNotificationSetDialog.MyOnClick() {
                        @Override
                        public void myOnClick() { //确认后申请权限
                            // PermissionX.init takes a FragmentActivity, so this path needs the
                            // adapter's context to be one.
                            PermissionX.init((FragmentActivity) context)
                                    .permissions(Manifest.permission.CALL_PHONE)
                                    .request((allGranted, grantedList, deniedList) ->
                                    {
                                        // allGranted covers the single CALL_PHONE permission. On
                                        // grant the call starts at once, without showing the first
                                        // dialog again.
                                        if (allGranted) {
                                            // 设置路由意图
                                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
                                            // NEW_TASK lets startActivity work when the context is
                                            // not an Activity.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            context.startActivity(intent);
                                        } else {
                                            Toast.makeText(context, context.getResources().getString(R.string.openPermission), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                        }

                        // Cancelling the explanation dialog does nothing, so no call is made.
                        @Override
                        public void myCancel() {
                        }
                    });


                } else { //有电话权限
                    // Permission is already held, so the call starts directly. If startActivity
                    // throws, the failure is only logged and the user sees no message.
                    try {
                        // 设置路由意图
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        LogUtil.i("CALL_PHONE", "Please turn on phone permission");
                    }
                }
            }

            // Cancelling the first dialog does nothing.
            @Override
            public void mycancle() {

            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_select)
        ImageView imgSelect;
        @BindView(R.id.tv_VIN)
        TextView tvVIN;
        @BindView(R.id.iv_without_license)
        ImageView ivWithoutLicense;
        @BindView(R.id.tv_chepai)
        TextView tvChepai;
        @BindView(R.id.tv_arrive_date)
        TextView tvArriveDate;
        @BindView(R.id.view_sign)
        View viewSign;
        @BindView(R.id.tv_signperson)
        TextView tvSignperson;
        @BindView(R.id.tv_signtime)
        TextView tvSigntime;
        @BindView(R.id.tv_yituiku)
        TextView tvYituiku;
        @BindView(R.id.img_yituiche)
        ImageView imgYituiche;
        @BindView(R.id.tv_tuikuzhong)
        TextView tvTuikuzhong;
        @BindView(R.id.tv_shicheweidao)
        TextView tvShicheweidao;
        @BindView(R.id.ll_driver_tel)
        LinearLayout llDriverTel;
        @BindView(R.id.tv_driver_tel)
        TextView tvDriverTel;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Runs in the constructor, so all fields are set before onBindViewHolder first reads
            // them.
            ButterKnife.bind(this, itemView);
        }
    }


    //item点击接口
    interface OnItemClickListener {
        /**
         * Receives the position captured when the row was bound, along with the row's root view.
         */
        void onItemClick(int position, View view);
    }

    /**
     * Must be set before rows are bound for every row to get it.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    //图片点击接口
    interface OnImgClickListener {
        /**
         * Only unreceived rows attach this callback to the selection image. It receives the
         * position captured at bind time.
         */
        void onImgClick(int position);
    }

    /**
     * Can be set at any time, because each click reads the field when the click happens.
     */
    public void setOnImgClickListener(OnImgClickListener listener) {
        this.onImgClickListener = listener;
    }


}
