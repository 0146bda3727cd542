/*
 * Shows the list of vehicles waiting to be signed off, one row per item, and runs the actions on
 * each row: expand extra details, report a car as not arrived, request a return to storage, call
 * the driver and open the detail screen. The adapter owns the shared list mDatas. Click handlers
 * and network callbacks change flags and status strings on its items and then call
 * notifyDataSetChanged, so onBindViewHolder redraws each row from that item state. Expanding a row
 * or requesting a return first needs a server reply, or location and permission prompts, before
 * the item changes. Checkbox taps and row taps are passed to listeners that the host sets.
 */
package com.calretor.plus.crm.lsv.electsign;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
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
import com.calretor.plus.crm.lsv.MainActivityLSV;
import com.calretor.plus.crm.mode.DaiQianShouLSVBean;
import com.calretor.plus.crm.mode.SelectOrderExtendInfoBean;
import com.calretor.plus.crm.mode.SignId;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.MyLocationUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.CustomerDialog;
import com.calretor.plus.crm.mycustomview.CustomerNotificationSetDialog;
import com.calretor.plus.crm.mycustomview.CustomerShouCheDialog;
import com.calretor.plus.summerchenlibrary.utils.LogUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.ToastUtil;
import com.google.gson.Gson;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量签收下面的数据展示
 */
public class DaiQianShouAdapterLSV extends RecyclerView.Adapter<DaiQianShouAdapterLSV.MyViewHolder> {
    /**
     * The list is stored as given, not copied, so loadMoreDatas and every status change write into
     * the caller's list; getItemCount treats a null list as empty.
     */
    private List<DaiQianShouLSVBean.PageBean.ListBean> mDatas;
    private Context context;
    private OnItemClickListener mListener;
    private OnImgClickListener onImgClickListener;
    /**
     * Fixed when the adapter is built; it controls whether the checkbox is visible and whether
     * declaring and requesting a return are allowed.
     */
    private boolean isHavePermissions;//是否有操作权限

    public DaiQianShouAdapterLSV(Context context, List<DaiQianShouLSVBean.PageBean.ListBean> mDatas, boolean isHavePermissions) {
        this.context = context;
        this.mDatas = mDatas;
        this.isHavePermissions = isHavePermissions;
    }

    //追加数据
    public void loadMoreDatas(List<DaiQianShouLSVBean.PageBean.ListBean> datas) {
        // Appends to the end and redraws the whole list, not just the new range.
        this.mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //这个方法的作用：用这个方法加载Item的布局，封装到viewHolder里面，并做返回
        View view = LayoutInflater.from(context).inflate(R.layout.item_daiqianshou_lsv, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        //车牌
        if (StringUtil.isEmpty(mDatas.get(position).getCarName())) {
            holder.tvChepai.setVisibility(View.GONE);
        } else {
            holder.tvChepai.setVisibility(View.VISIBLE);
            holder.tvChepai.setText(mDatas.get(position).getCarName());
        }
        //vin码
        holder.tvVIN.setText(mDatas.get(position).getVin());
        //到店时间
        holder.tvArriveDate.setText(mDatas.get(position).getCreateTime());
        //批量操作按钮是否显示
        if (isHavePermissions) {
            holder.imgSelect.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the checkbox's space, so rows line up whether or
            // not the user has permission.
            holder.imgSelect.setVisibility(View.INVISIBLE);
        }
        //中间部分隐藏展开
        if (mDatas.get(position).isShowDriverMobile()) {
            //中间部分
            if (mDatas.get(position).getType().equals("1")) {
                holder.llTime.setVisibility(View.VISIBLE);
            } else {
                holder.llTime.setVisibility(View.GONE);
            }
            holder.viewShort.setVisibility(View.VISIBLE);
            holder.llDriverTel.setVisibility(View.VISIBLE);
            holder.tvShow.setText(context.getResources().getString(R.string.fold));
            // The arrow icon is drawn to the right of the fold/unfold text and switches with the
            // expanded state.
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_shouqi);
            holder.tvShow.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            holder.viewShort.setVisibility(View.GONE);
            holder.llDriverTel.setVisibility(View.GONE);
            holder.llTime.setVisibility(View.GONE);
            holder.tvShow.setText(context.getResources().getString(R.string.unfold));
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_zhankai);
            holder.tvShow.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
        //勾选正常
        if (mDatas.get(position).isSelect()) {
            holder.imgSelect.setImageResource(R.mipmap.icon_select);
        } else {
            holder.imgSelect.setImageResource(R.mipmap.icon_unselect);
        }
        //申报状态展示窗口
        if (mDatas.get(position).isShowDeclare()) {
            holder.llDeclare.setVisibility(View.VISIBLE);
        } else {
            holder.llDeclare.setVisibility(View.GONE);
        }
        //下面未到已报
        holder.tvShicheWeidao.setVisibility(View.GONE);
        holder.tvZanhuanQianshou.setVisibility(View.GONE);
        holder.tvTuikuzhong.setVisibility(View.GONE);
        holder.tvDeclare.setVisibility(View.VISIBLE);
        holder.tvDeclare.setText(context.getResources().getString(R.string.carNoArriveShenbao));
        holder.tvDeclare.setTextColor(context.getResources().getColor(R.color.selectTextColor));
        holder.tvZhisunInfo.setVisibility(View.GONE);
        holder.tvTuiku.setVisibility(View.GONE);
        // Each status branch only overrides the defaults above; statuses "2" and "3" hide the
        // declare text and show the info link plus the return-to-storage text, which is labelled
        // differently and coloured differently for each.
        if ("0".equals(mDatas.get(position).getSignOrderStatus())) {
            //车未到

        } else if ("1".equals(mDatas.get(position).getSignOrderStatus())) {
            //已到，已报
            holder.tvShicheWeidao.setVisibility(View.VISIBLE);
            holder.tvDeclare.setText(context.getResources().getString(R.string.carNoArriveShenbaoed));
            holder.tvDeclare.setTextColor(context.getResources().getColor(R.color.textColorDescribe));
        } else if ("2".equals(mDatas.get(position).getSignOrderStatus())) {
            //暂缓签收
            holder.tvZanhuanQianshou.setVisibility(View.VISIBLE);
            holder.tvDeclare.setVisibility(View.GONE);
            holder.tvZhisunInfo.setVisibility(View.VISIBLE);
            holder.tvTuiku.setVisibility(View.VISIBLE);
            holder.tvTuiku.setText("退库申请");
            holder.tvTuiku.setTextColor(context.getResources().getColor(R.color.dotSelectColor));
        } else if ("3".equals(mDatas.get(position).getSignOrderStatus())) {
            //退库中
            holder.tvTuikuzhong.setVisibility(View.VISIBLE);
            holder.tvDeclare.setVisibility(View.GONE);
            holder.tvZhisunInfo.setVisibility(View.VISIBLE);
            holder.tvTuiku.setVisibility(View.VISIBLE);
            holder.tvTuiku.setText("已申请退库");
            holder.tvTuiku.setTextColor(context.getResources().getColor(R.color.textColorDescribe));
        }
        //司机电话
        if (StringUtil.isEmpty(mDatas.get(position).getDriverMobile())) {
            //没有电话
            holder.tvDriverTel.setText("");
            holder.tvDriverTel.setOnClickListener(null);
        } else {
            holder.tvDriverTel.setText(mDatas.get(position).getDriverMobile());
            holder.tvDriverTel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //打电话
                    dialPhone(mDatas.get(position).getDriverMobile());
                }
            });
        }
        //免确认签收时间
        if (StringUtil.isEmpty(mDatas.get(position).getAutoSignRemaining())) {
            holder.llTime.setVisibility(View.GONE);
        } else {
            holder.tvTime.setText(mDatas.get(position).getAutoSignRemaining());
        }
        // Only the exact string "1" hides the no-plate icon; null or any other value shows it.
        if ("1".equals(mDatas.get(position).getVehicleQc())) {
            //有牌车
            holder.ivWithoutLicense.setVisibility(View.GONE);
        } else {
            //无牌车
            holder.ivWithoutLicense.setVisibility(View.VISIBLE);
        }
        // The adapter does not change the selection itself; the host gets the position and decides
        // what to do.
        holder.imgSelect.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (onImgClickListener != null) {
                    onImgClickListener.onImgClick(position);
                }
            }
        });
        holder.tvDeclare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //车未到
                if ("0".equals(mDatas.get(position).getSignOrderStatus())) {
                    if (isHavePermissions) {
                        showCarDeclareDialog(position);
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.noPermission), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        holder.tvTuiku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A return can be requested only for status "2". If fine location is not granted,
                // an explanation dialog comes first, then the system request. If it is granted,
                // coordinates come from MainActivityLSV or from a new location fix. If it is
                // denied, the request is sent with empty coordinates.
                if ("2".equals(mDatas.get(position).getSignOrderStatus())) {
                    //暂缓签收，去退库
                    if (isHavePermissions) {
                        //退库
                        if (!PermissionX.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                            CustomerNotificationSetDialog dialog = new CustomerNotificationSetDialog("申请定位权限用于获取定位信息，提供服务", "确认", "取消");
                            dialog.showSelectDialog(context);
                            dialog.setMyOnClick(new CustomerNotificationSetDialog.MyOnClick() {
                                @Override
                                public void myOnClick() {
                                    // The context is cast to FragmentActivity, so this path needs
                                    // the adapter to have been built with such an activity.
                                    PermissionX.init((FragmentActivity) context).permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                                            .request((allGranted, grantedList, deniedList) -> {
                                                if (allGranted) {
                                                    // Only the cached latitude is checked; when it is
                                                    // present, the cached longitude is sent as it is.
                                                    if (TextUtils.isEmpty(MainActivityLSV.mLatitude)) {
                                                        getLatAndLon(position);
                                                    } else {
                                                        gotoTuiku(position, MainActivityLSV.mLatitude, MainActivityLSV.mLongitude);
                                                    }
                                                } else {
                                                    gotoTuiku(position, "", "");
                                                }
                                            });
                                }

                                // Cancelling the explanation dialog ends the flow without a
                                // request.
                                @Override
                                public void myCancel() {
                                }
                            });
                        } else {
                            // Exceptions thrown while the location fix starts or while the request
                            // is sent are caught and logged, and the tap then does nothing
                            // visible.
                            try {
                                if (TextUtils.isEmpty(MainActivityLSV.mLatitude)) {
                                    getLatAndLon(position);
                                } else {
                                    //退库
                                    gotoTuiku(position, MainActivityLSV.mLatitude, MainActivityLSV.mLongitude);
                                }
                            } catch (Exception e) {
                                LogUtil.i("ACCESS_FINE_LOCATION", "Please turn on location permission");
                            }
                        }
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.noPermission), Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
        holder.imgMore.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Clearing every item first keeps the declare popup open on at most the one row
                // tapped.
                for (int i = 0; i < mDatas.size(); i++) {
                    mDatas.get(i).setShowDeclare(false);
                }
                mDatas.get(position).setShowDeclare(true);
                notifyDataSetChanged();
            }
        });
        holder.tvShow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Collapsing is local only. Expanding waits for the server, and the flag is set
                // only in the success callback, so a failed request leaves the row collapsed.
                if (mDatas.get(position).isShowDriverMobile()) {
                    //上面部分显示，需要隐藏
                    mDatas.get(position).setShowDriverMobile(false);
                    notifyDataSetChanged();
                } else {
                    //上面部分没有显示，需要显示，请求接口，获取上面展示的数据
                    selectOrderExtendInfo(position);
                }
            }
        });
        holder.llDeclare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The view is hidden directly and the flag cleared without a redraw, so the data
                // and the screen agree at once.
                holder.llDeclare.setVisibility(View.GONE);
                mDatas.get(position).setShowDeclare(false);
            }
        });
        holder.tvZhisunInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // receiveId is turned into a string by concatenation before the detail screen is
                // opened.
                ActivityManage.goToZhiXunDetailActivityLSV(context, mDatas.get(position).getReceiveId() + "");
            }
        });

        //item点击事件
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //这里回调设置的点击事件,并把当前位置传出去
                    mListener.onItemClick(position, holder.itemView);
                }
            });
        }
    }

    //向后端查询中间部分数据
    private void selectOrderExtendInfo(int position) {
        PostData postData = new PostData();
        postData.push("vin", mDatas.get(position).getVin());
        postData.push("receiveId", mDatas.get(position).getReceiveId());
        postData.push("orderId", mDatas.get(position).getOrderId());
        // In every request method here, fields are pushed and post() is called before the data
        // goes to MyHttpUtil.
        postData.post();
        MyHttpUtil.myHttpPost("crm/sign/selectOrderExtendInfo", postData, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String result, String msg) {
                // The extension info is parsed from the result string; the row is marked expanded
                // even if both returned fields are empty.
                SelectOrderExtendInfoBean bean = new Gson().fromJson(result, SelectOrderExtendInfoBean.class);
                mDatas.get(position).setShowDriverMobile(true);
                // Only non-empty server values overwrite the item, so an empty reply keeps any
                // phone number or remaining time already held.
                if (!StringUtil.isEmpty(bean.getDriverMobile())) {
                    mDatas.get(position).setDriverMobile(bean.getDriverMobile());
                }
                if (!StringUtil.isEmpty(bean.getAutoSignRemaining())) {
                    mDatas.get(position).setAutoSignRemaining(bean.getAutoSignRemaining());
                }
                notifyDataSetChanged();
            }

            @Override
            public void MyOnFailure(String msg) {
                // On failure the message is shown and the row stays collapsed.
                ToastUtil.getToast(context, msg);
            }
        });
    }

    /**
     * @param phoneNum 打电话：1.首先弹出一个用适当文本框提示用户是否确认拔打电话
     *                 2.判断是否有拔打电话的权限
     *                 3.有权限则直接拔打电话，没有重新申请设置权限，在看情况是否拔打电话
     **/

    private void dialPhone(String phoneNum) {
        // Calling takes up to three steps: a confirm dialog showing the number, then, if
        // CALL_PHONE is not granted, an explanation dialog and the system request, then the
        // ACTION_CALL intent.
        CustomerDialog customerDialog = new CustomerDialog();
        customerDialog.showSelectDialog(context,
                phoneNum, context.getResources().getString(R.string.cancle),
                context.getResources().getString(R.string.call));
        customerDialog.setMyOnClick(new CustomerDialog.MyOnClick() {
            @Override
            public void myonclick() {
                //点击确定
                if (!PermissionX.isGranted(context, Manifest.permission.CALL_PHONE)) {
                    CustomerNotificationSetDialog dialog = new CustomerNotificationSetDialog("用于app内用户快速拔打电话", "确认", "取消");
                    dialog.showSelectDialog(context);
                    dialog.setMyOnClick(new CustomerNotificationSetDialog.MyOnClick() {
                        @Override
                        public void myOnClick() {
                            PermissionX.init((FragmentActivity) context).permissions(Manifest.permission.CALL_PHONE)
                                    .request((allGranted, grantedList, deniedList) -> {
                                        if (allGranted) {
                                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
                                            // NEW_TASK is set because the call screen is started
                                            // from an adapter context, which need not be an
                                            // activity.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            context.startActivity(intent);
                                        } else {
                                            // When the permission is denied, a toast asks the user
                                            // to turn the permission on, and no call is made.
                                            Toast.makeText(context, context.getResources()
                                                    .getString(R.string.openPermission), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                        }

                        @Override
                        public void myCancel() {
                        }
                    });
                } else {
                    // The catch covers a failing startActivity, for example when no app handles
                    // the call; it only logs.
                    try {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        LogUtil.i("ImageSelect", "Please turn on camera permission");
                    }
                }
            }

            @Override
            public void mycancle() {
                //点击取消
            }
        });
    }

    //申报
    public void carDeclare(int position) {
        // Public so the host can declare a row too. On success the status becomes "1" locally,
        // which on redraw shows the reported text and badge without reloading the list.
        PostData postData = new PostData();
        postData.push("vin", mDatas.get(position).getVin());
        postData.push("orderId", mDatas.get(position).getOrderId());
        postData.push("receiveId", mDatas.get(position).getReceiveId());

        postData.post();
        MyHttpUtil.myHttpPost("crm/comment/carDeclare", postData, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String result, String msg) {
                Toast.makeText(context, context.getResources().getString(R.string.shenbaoSucceed), Toast.LENGTH_SHORT).show();
                mDatas.get(position).setSignOrderStatus("1");
                notifyDataSetChanged();
            }

            @Override
            public void MyOnFailure(String msg) {
                // Failures show the server message for longer and leave the status unchanged.
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    //弹出申报的dialog
    void showCarDeclareDialog(int position) {
        // Only the continue button is handled; cancel just closes the dialog.
        CustomerShouCheDialog dialog = new CustomerShouCheDialog();
        dialog.showSelectDialog(context, context.getResources().getString(R.string.suggestCallDriverAndConfirmNotArriver), context.getResources().getString(R.string.clickContinueThanks), context.getResources().getString(R.string.cancle), context.getResources().getString(R.string.continued));
        dialog.setMyOnClick(new CustomerShouCheDialog.MyOnClick() {
            @Override
            public void myonclick() {
                //点击继续，申报
                carDeclare(position);
            }
        });
    }

    /**
     * 获取定位信息
     */
    private void getLatAndLon(int pos) {
        // A new location helper is made for each request; it is stopped in the first result
        // callback before the return request is sent, so later fixes from it are not handled.
        MyLocationUtils myLocationUtils = new MyLocationUtils(context);
        myLocationUtils.startLocation();
        myLocationUtils.setLocationResult(new MyLocationUtils.LocationResult() {
            @Override
            public void getLocationResult(String latitude, String Longitude, String cityName) {
                myLocationUtils.stopLocation();
                gotoTuiku(pos, latitude, Longitude);
                Log.i("x_log", "mLatitude=" + latitude + "mLongitude=" + Longitude);
            }
        });
    }

    //申请退库
    private void gotoTuiku(int i, String latitude, String Longitude) {
        // The return request always carries a one-item signIds array built from six fields of the
        // chosen item.
        List<SignId> list = new ArrayList<>();
        SignId signId = new SignId();
        signId.setIsLose(mDatas.get(i).getIsLose());
        signId.setOrderId(mDatas.get(i).getOrderId());
        signId.setReceiveId(mDatas.get(i).getReceiveId());
        signId.setVin(mDatas.get(i).getVin());
        signId.setIsReceive(mDatas.get(i).getIsReceive());
        signId.setForceSign(mDatas.get(i).getForceSign());
        list.add(signId);
        PostData postData = new PostData();
        postData.pushArray("signIds", list);
        // Longitude and latitude are pushed exactly as given, which can be empty strings when
        // location permission was denied.
        postData.push("orderLongitude", Longitude);
        postData.push("orderLatitude", latitude);
        postData.push("signFrom", "2");
        postData.post();
        MyHttpUtil.myHttpPost("crm/sign/backStorage", postData, new MyArrayNetCallBack(context){
            @Override
            public void MyOnSuccess(String result, String msg) {
                // On success the item moves to status "3" locally, so the row switches to the
                // returning badge and the "已申请退库" label.
                mDatas.get(i).setSignOrderStatus("3");
                notifyDataSetChanged();
            }

            @Override
            public void MyOnFailure(String msg) {
                // On failure the server message is shown and the status stays "2", so the user can
                // try again.
                ToastUtil.getToast(context,msg);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * The fields are package-private so that the generated binding class can assign them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        //绑定控件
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
        @BindView(R.id.view_short)
        View viewShort;
        @BindView(R.id.ll_driver_tel)
        LinearLayout llDriverTel;
        @BindView(R.id.tv_driver_tel)
        TextView tvDriverTel;
        @BindView(R.id.tv_declare)
        TextView tvDeclare;
        @BindView(R.id.tv_shicheweidao)
        TextView tvShicheWeidao;
        @BindView(R.id.tv_zanhuanqianshou)
        TextView tvZanhuanQianshou;
        @BindView(R.id.img_more)
        ImageView imgMore;
        @BindView(R.id.tv_show)
        TextView tvShow;

        @BindView(R.id.ll_declare)
        LinearLayout llDeclare;
        @BindView(R.id.tv_zhisun_info)
        TextView tvZhisunInfo;
        @BindView(R.id.tv_tuikuzhong)
        TextView tvTuikuzhong;
        @BindView(R.id.img_tel)
        ImageView imgTel;
        @BindView(R.id.ll_time)
        LinearLayout llTime;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_tuiku)
        TextView tvTuiku;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills every annotated field through the generated binding; a layout without one of
            // the ids fails here, when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }

    //下面 item点击事件
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Read during each bind, so it reaches only rows bound after it is set.
        this.mListener = listener;
    }

    interface OnItemClickListener {
        void onItemClick(int pos, View view);
    }

    /**
     * The listener is checked for null at tap time, so it can be set or replaced at any time.
     */
    public void setOnImgClickListener(OnImgClickListener onImgClickListener) {
        this.onImgClickListener = onImgClickListener;
    }

    /**
     * Receives the position the row had when it was last bound.
     */
    interface OnImgClickListener {
        void onImgClick(int position);
    }
}
