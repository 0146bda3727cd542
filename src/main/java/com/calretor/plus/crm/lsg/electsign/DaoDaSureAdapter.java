/*
 * Shows one card per vehicle in a RecyclerView, with its VIN, plate, driver phone and warehouse
 * name, and lets the user select a row, expand its details, call the driver or send a declaration
 * for the vehicle. The list of ListBean objects holds both the data and each row's UI state
 * (select, showDriverMobile, showDeclare, isDeclare); onBindViewHolder draws from those flags and
 * the click handlers change them. A tap on the declaration text goes through showCarDeclareDialog
 * to carDeclare, which posts to the server and marks the bean declared. A tap on the phone number
 * goes through dialPhone, which confirms, obtains CALL_PHONE through PermissionX and starts an
 * ACTION_CALL intent.
 */
package com.calretor.plus.crm.lsg.electsign;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.calretor.plus.crm.mode.DaiQianShouBean;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.CustomerDialog;
import com.calretor.plus.crm.mycustomview.CustomerNotificationSetDialog;
import com.calretor.plus.crm.mycustomview.CustomerShouCheDialog;
import com.calretor.plus.summerchenlibrary.utils.LogUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.permissionx.guolindev.PermissionX;

import java.util.List;

/**
 * @desc :到达确认
 */

public class DaoDaSureAdapter extends RecyclerView.Adapter<DaoDaSureAdapter.MyViewHolder> {
    private Context context;
    private List<DaiQianShouBean.PageBean.ListBean> mDatas;
    /**
     * Governs whether the select icon and warehouse row are shown at bind time, and whether a
     * declaration tap opens the dialog or only shows a no-permission toast.
     */
    private boolean isHavePermissions;

    /**
     * Keeps the caller's list itself rather than a copy, so the selection and expand flags set
     * here are visible to the caller too; loadMoreDatas needs this list to be non-null and
     * mutable.
     */
    public DaoDaSureAdapter(Context context, List<DaiQianShouBean.PageBean.ListBean> mDatas, boolean isHavePermissions) {
        this.context = context;
        this.mDatas = mDatas;
        this.isHavePermissions = isHavePermissions;
    }

    /**
     * 加载更多
     */
    public void loadMoreDatas(List<DaiQianShouBean.PageBean.ListBean> datas) {
        // Appends the next page to the shared list and redraws every row, not just the new range.
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 加载item的布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_daodasure, parent, false);
        // The MyViewHolder constructor binds all row views, so the holder is ready for
        // onBindViewHolder.
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        //设置数据
        if (StringUtil.isEmpty(mDatas.get(position).getCarName())) {
            holder.tvChepai.setVisibility(View.GONE);
        } else {
            holder.tvChepai.setVisibility(View.VISIBLE);
            holder.tvChepai.setText(mDatas.get(position).getCarName());
        }
        holder.tvVIN.setText(mDatas.get(position).getVin());
        holder.llDeclare.setVisibility(View.GONE);
        // INVISIBLE keeps the select icon's space, so rows line up whether or not the user has
        // permission.
        if (isHavePermissions) {
            holder.imgSelect.setVisibility(View.VISIBLE);
            holder.llCangku.setVisibility(View.VISIBLE);
        } else {
            holder.imgSelect.setVisibility(View.INVISIBLE);
            holder.llCangku.setVisibility(View.GONE);
        }
        // The expanded state lives in the bean, so a row scrolled away and back redraws as it was
        // left; tvShow then shows the fold label with the collapse icon, or unfold with the expand
        // icon.
        if (mDatas.get(position).isShowDriverMobile()) {
            holder.viewShort.setVisibility(View.VISIBLE);
            holder.llCangku.setVisibility(View.VISIBLE);
            holder.llDriverTel.setVisibility(View.VISIBLE);
            holder.tvShow.setText(context.getResources().getString(R.string.fold));
            holder.tvShow.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    context.getResources().getDrawable(R.mipmap.icon_shouqi), null);
        } else {
            holder.viewShort.setVisibility(View.GONE);
            holder.llDriverTel.setVisibility(View.GONE);
            holder.llCangku.setVisibility(View.GONE);
            holder.tvShow.setText(context.getResources().getString(R.string.unfold));
            holder.tvShow.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    context.getResources().getDrawable(R.mipmap.icon_zhankai), null);
        }
        if (mDatas.get(position).isSelect()) {
            holder.imgSelect.setImageResource(R.mipmap.icon_select);
        } else {
            holder.imgSelect.setImageResource(R.mipmap.icon_unselect);
        }
        if (mDatas.get(position).isShowDeclare()) {
            holder.llDeclare.setVisibility(View.VISIBLE);
        } else {
            holder.llDeclare.setVisibility(View.GONE);
        }
        // Tags the view with its bean so carDeclare's callback can tell whether this TextView
        // still shows that row after recycling.
        holder.tvDeclare.setTag(mDatas.get(position));
        // Only isDeclare == 1 counts as declared; every other value shows the undeclared text and
        // highlight colour.
        if (mDatas.get(position).getIsDeclare() == 1) {
            holder.tvDeclare.setText(context.getResources().getString(R.string.carNoArriveShenbaoed));
            holder.tvDeclare.setTextColor(context.getResources().getColor(R.color.textColorDescribe));
        } else {
            holder.tvDeclare.setText(context.getResources().getString(R.string.carNoArriveShenbao));
            holder.tvDeclare.setTextColor(context.getResources().getColor(R.color.selectTextColor));
        }
        if (StringUtil.isEmpty(mDatas.get(position).getDriverMobile())) {
            holder.tvDriverTel.setText("");
            // Clearing the listener keeps a recycled view from dialing a previous row's number
            // when this row has none.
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
        holder.tvCangku.setText(mDatas.get(position).getSapName());
        //设置点击事件
        holder.imgSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is left to the outside listener; nothing changes here when no listener
                // is set.
                if (onImgClickListener != null) {
                    onImgClickListener.onImgClick(position);
                }
            }
        });
        holder.tvDeclare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only rows with isDeclare == 0 react, so a declared row ignores taps and no
                // second request is sent.
                if (mDatas.get(position).getIsDeclare() == 0) {
                    if (isHavePermissions) {
                        showCarDeclareDialog(position, holder.tvDeclare);
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.noPermission), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        holder.imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only one row shows its declaration panel at a time. For example, if row 0's
                // panel is open and row 2's more icon is tapped, every flag is cleared, row 2's is
                // set, and the full redraw hides row 0's panel and shows row 2's.
                for (int i = 0; i < mDatas.size(); i++) {
                    mDatas.get(i).setShowDeclare(false);
                }
                mDatas.get(position).setShowDeclare(true);
                notifyDataSetChanged();
            }
        });
        holder.tvShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the views directly without a redraw, and flips the bean flag so the next
                // bind draws the same state.
                if (mDatas.get(position).isShowDriverMobile()) {
                    holder.viewShort.setVisibility(View.GONE);
                    holder.llDriverTel.setVisibility(View.GONE);
                    holder.llCangku.setVisibility(View.GONE);
                    holder.tvShow.setText(context.getResources().getString(R.string.unfold));
                    holder.tvShow.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            context.getResources().getDrawable(R.mipmap.icon_zhankai), null);
                    mDatas.get(position).setShowDriverMobile(false);
                } else {
                    holder.viewShort.setVisibility(View.VISIBLE);
                    holder.llDriverTel.setVisibility(View.VISIBLE);
                    holder.llCangku.setVisibility(View.VISIBLE);
                    holder.tvShow.setText(context.getResources().getString(R.string.fold));
                    holder.tvShow.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            context.getResources().getDrawable(R.mipmap.icon_shouqi), null);
                    mDatas.get(position).setShowDriverMobile(true);
                }
            }
        });
        holder.llDeclare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the panel in place and clears the flag so a later bind keeps it hidden.
                holder.llDeclare.setVisibility(View.GONE);
                mDatas.get(position).setShowDeclare(false);
            }
        });
        // 如果设置了回调，则设置点击事件
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(position, holder.itemView);
                }
            });
        }
    }

    /**
     * 通知并拨打电话
     *
     * @param phoneNum
     */
    private void dialPhone(String phoneNum) {
        // The first dialog asks for confirmation. On confirm, a missing CALL_PHONE grant leads to
        // an explanation dialog and then a PermissionX request; with the grant in place the call
        // starts at once.
        CustomerDialog dialog = new CustomerDialog();
        dialog.showSelectDialog(context, phoneNum, context.getResources().getString(R.string.cancle), context.getResources().getString(R.string.call));
        dialog.setMyOnClick(new CustomerDialog.MyOnClick() {
            @Override
            public void myonclick() {
                // A grant made earlier skips both the explanation and the request and goes
                // straight to the call.
                if (!PermissionX.isGranted(context, Manifest.permission.CALL_PHONE)) {
                    CustomerNotificationSetDialog dialog = new CustomerNotificationSetDialog("申请电话权限用于app内用户快速拔打电话", "确认", "取消");
                    dialog.showSelectDialog(context);
                    dialog.setMyOnClick(new CustomerNotificationSetDialog.MyOnClick() {
                        @Override
                        public void myOnClick() {
                            // The cast needs the adapter's context to be a FragmentActivity; any
                            // other context throws ClassCastException here.
                            PermissionX.init((FragmentActivity) context)
                                    .permissions(Manifest.permission.CALL_PHONE)
                                    .request((allGranted, grantedList, deniedList) -> {
                                        if (allGranted) {
                                            //有全部权限立即拨打电话
                                            Intent phoneIntent =
                                                    new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
                                            //启动
                                            phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            // The call intent carries FLAG_ACTIVITY_NEW_TASK, so
                                            // it can be started from the stored Context.
                                            context.startActivity(phoneIntent);
                                        } else {
                                            //权限申请被拒绝，执行接下来的操作
                                            Toast.makeText(context, context.getResources().getString(R.string.openPermission), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                        }

                        @Override
                        public void myCancel() {

                        }
                    });
                } else {
                    // Failures in starting the call, such as a revoked permission or no activity
                    // to handle the intent, are only logged.
                    try {
                        //用intent启动拨打电话
                        Intent phoneIntent =
                                new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
                        //启动
                        phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(phoneIntent);
                    } catch (Exception e) {
                        LogUtil.i("CALL_PHONE", "Please turn on phone permission");
                    }
                }
            }

            @Override
            public void mycancle() {

            }
        });
    }

    /**
     * 车辆申报
     *
     * @param vin
     * @param orderId
     */
    public void carDeclare(String vin, String orderId, int position, TextView tv_declare) {
        // On success the row is marked declared (isDeclare = 1), and the passed TextView, if it
        // still shows that row, is restyled the way onBindViewHolder draws a declared row, with
        // no full refresh. On failure only the message is shown and the row stays undeclared.
        PostData postData = new PostData();
        postData.push("vin", vin);
        postData.push("orderId", orderId);
        postData.post();
        // Takes the bean before the request, so the success callback updates the row that was
        // tapped even if the list shifts in the meantime.
        final DaiQianShouBean.PageBean.ListBean bean = mDatas.get(position);
        // The callback acts on the MyNetCallBack result: MyOnSuccess marks the row declared, and
        // MyOnFailure only shows the server's message for longer.
        MyHttpUtil.myHttpPost("crm/comment/carDeclare", postData, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String t, String message) {
                Toast.makeText(context, context.getResources().getString(R.string.shenbaoSucceed), Toast.LENGTH_SHORT).show();
                bean.setIsDeclare(1);
                // Identity check against the tag from onBindViewHolder. If the view has since been
                // recycled for another row, its text is left alone, and the bean's new flag shows
                // up on the next bind.
                if (tv_declare.getTag() == bean) {
                    tv_declare.setText(context.getResources().getString(R.string.carNoArriveShenbaoed));
                    tv_declare.setTextColor(context.getResources().getColor(R.color.textColorDescribe));
                }
            }

            @Override
            public void MyOnFailure(String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 车辆未到展示弹窗
     *
     * @param position
     * @param tv_declare
     */
    void showCarDeclareDialog(int position, TextView tv_declare) {
        // Calls carDeclare only when the user continues; cancelling leaves the row undeclared and
        // unchanged.
        CustomerShouCheDialog dialog = new CustomerShouCheDialog();
        dialog.showSelectDialog(context, context.getResources().getString(R.string.suggestCallDriverAndConfirmNotArriver), context.getResources().getString(R.string.clickContinueThanks),
                context.getResources().getString(R.string.cancle), context.getResources().getString(R.string.continued));
        dialog.setMyOnClick(new CustomerShouCheDialog.MyOnClick() {
            @Override
            public void myonclick() {
                // The order id is turned into a string by concatenation, and position is used as
                // given to this dialog to find the row.
                carDeclare(mDatas.get(position).getVin(), mDatas.get(position).getOrderId() + "", position, tv_declare);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, but loadMoreDatas would still throw on it.
        return mDatas == null ? 0 : mDatas.size();
    }

    /*********************** 点击事件 *******************************/

    /**
     * item的点击事件对象
     */
    private OnItemClickListener mListener;

    /**
     * 外部activity通过这个方法设置item
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Read in onBindViewHolder, so it must be set before rows are bound to take effect on
        // them.
        mListener = listener;
    }

    /**
     * item点击监听
     */
    interface OnItemClickListener {
        /**
         * 点击事件
         *
         * @param position 位置
         */
        void onItemClick(int position, View view);
    }

    /**************************imgitem点击事件************************/
    private OnImgClickListener onImgClickListener;

    /**
     * 外部activity通过这个方法设置item
     *
     * @param listener
     */
    public void setOnImgClickListener(OnImgClickListener listener) {
        // Checked when the select icon is tapped, so it can be set or replaced at any time.
        onImgClickListener = listener;
    }

    /**
     * item点击监听
     */
    interface OnImgClickListener {
        /**
         * 点击事件
         *
         * @param position 位置
         */
        void onImgClick(int position);
    }

    /**
     * viewhold(优化列表)
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Package-private so the binding class can assign these fields; they are null until
         * ButterKnife.bind runs and again after unbind.
         */
        @BindView(R.id.img_select)
        ImageView imgSelect;
        @BindView(R.id.tv_VIN)
        TextView tvVIN;
        @BindView(R.id.tv_chepai)
        TextView tvChepai;
        @BindView(R.id.img_more)
        ImageView imgMore;
        @BindView(R.id.tv_show)
        TextView tvShow;
        @BindView(R.id.view_short)
        View viewShort;
        @BindView(R.id.ll_driver_tel)
        LinearLayout llDriverTel;
        @BindView(R.id.tv_driver_tel)
        TextView tvDriverTel;
        @BindView(R.id.ll_declare)
        LinearLayout llDeclare;
        @BindView(R.id.tv_declare)
        TextView tvDeclare;
        @BindView(R.id.ll_cangku)
        LinearLayout llCangku;
        @BindView(R.id.tv_cangku)
        TextView tvCangku;

        public MyViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the row view; a missing id throws here, at holder
            // creation.
            ButterKnife.bind(this, view);
        }
    }

}
