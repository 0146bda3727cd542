/*
 * Shows a scrolling list of vehicle items, each row carrying VIN, plate, remaining time, driver
 * phone, warehouse and declare or problem actions. Per-row UI state lives on the list beans
 * themselves: selection, whether the driver and warehouse section is unfolded, and whether the
 * declare panel is open. onBindViewHolder rebuilds every view from those flags each time, so a
 * recycled holder always matches its item. Taps either change a flag and redraw, hand the position
 * to a listener set from outside, or post to the server through MyHttpUtil, with confirmation
 * dialogs placed before the requests that declare or delete. Which buttons appear depends on the
 * item, on a list stored in SharedPreferences and on the current customer type.
 */
package com.calretor.plus.crm.ui.electsign;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.Beana;
import com.calretor.plus.crm.mode.DaiQianShouBean;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.UserUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.CustomerDialog;
import com.calretor.plus.crm.mycustomview.CustomerShouCheDialog;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 电子签
 */

public class DaiQianShouAdapter extends RecyclerView.Adapter<DaiQianShouAdapter.MyViewHolder> {

    private Context context;

    /**
     * The caller's list is kept as passed, not copied, so the caller and this adapter see the same
     * items and flags; loadMoreDatas appends to it, which needs a list that supports addAll.
     */
    private List<DaiQianShouBean.PageBean.ListBean> mDatas;

    private DaiQianShouAdapter.OnItemClickListener mListener;

    /**
     * Fixed at construction; it decides whether the select box is visible and whether tapping
     * declare opens the confirm dialog or only shows a no-permission toast.
     */
    private boolean isHavePermissions;

    private DaiQianShouAdapter.OnImgClickListener onImgClickListener;

    //客户信息
    private UserUtils userUtils;

    /**
     * The fields are package-visible because ButterKnife.bind fills them through the generated
     * binding class instead of reflection on private members.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_select)
        ImageView imgSelect;//选择框

        @BindView(R.id.tv_VIN)
        TextView tvVIN;

        @BindView(R.id.tv_remaining_days)
        TextView tvRemainingDays;//距离暂还签收天数

        @BindView(R.id.tv_zanhuanqianshou)
        TextView tvRegister;//暂还登记+签收

        @BindView(R.id.tv_chepai)
        TextView tvChepai;//车牌号

        @BindView(R.id.img_more)
        ImageView imgMore;//图片标识

        @BindView(R.id.tv_show)
        TextView tvShow;//展开

        @BindView(R.id.view_short)
        View viewShort;//短分割线

        @BindView(R.id.ll_driver_tel)
        LinearLayout llDriverTel;

        @BindView(R.id.tv_driver_tel)
        TextView tvDriverTel;//司机电话

        @BindView(R.id.ll_declare)
        LinearLayout llDeclare;//申报布局

        @BindView(R.id.tv_declare)
        TextView tvDeclare;//申报

        @BindView(R.id.ll_cangku)
        LinearLayout llCangku;

        @BindView(R.id.tv_cangku)
        TextView tvCangku;//仓库

        @BindView(R.id.bt_wtxq)
        Button btWtxq;//问题详情

        @BindView(R.id.bt_scwt)
        Button btScwt;//删除问题

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * A null list is tolerated only by getItemCount, which then reports zero rows.
     */
    public DaiQianShouAdapter(Context mContext, List<DaiQianShouBean.PageBean.ListBean> datas, boolean havePermissions) {
        context = mContext;
        mDatas = datas;
        isHavePermissions = havePermissions;
    }

    /**
     * Refreshes every row rather than notifying an inserted range, so all visible holders are
     * bound again.
     */
    public void loadMoreDatas(List<DaiQianShouBean.PageBean.ListBean> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public DaiQianShouAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; inflating
        // against the parent still applies its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_daiqianshou, parent, false);
        return new DaiQianShouAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The plate view is hidden when the name is empty, so rows without a plate take no space
        // for it.
        if (StringUtil.isEmpty(mDatas.get(position).getCarName())) {
            holder.tvChepai.setVisibility(View.GONE);
        } else {
            holder.tvChepai.setVisibility(View.VISIBLE);
            holder.tvChepai.setText(mDatas.get(position).getCarName());
        }
        holder.tvVIN.setText(mDatas.get(position).getVin());
        String showDays = mDatas.get(position).getRemainLessTime();
        holder.tvRemainingDays.setText(showDays);

        userUtils = new UserUtils(context);
        //设置权限
        Beana beana = SharedPreferencesUtil.getInstance(context).getObject("AUTOSIGNID", Beana.class);
        //是否显示暂还列表按钮 0不显示，1显示
        if (mDatas.get(position).getIsLose() == 1 && beana != null && beana.getRepData() != null
                && beana.getRepData().contains(userUtils.getCustomerCode())) {
            holder.tvRegister.setVisibility(View.VISIBLE);
            holder.btWtxq.setVisibility(View.VISIBLE);
            holder.tvDeclare.setVisibility(View.GONE);
            //代理才显示删除问题按钮
            if (UserUtils.CustType.DEALER.equals(userUtils.getCustType())) {
                holder.btScwt.setVisibility(View.VISIBLE);
            } else {
                holder.btScwt.setVisibility(View.GONE);
            }
        } else {
            holder.tvRegister.setVisibility(View.GONE);
            holder.btWtxq.setVisibility(View.GONE);
            holder.btScwt.setVisibility(View.GONE);
            holder.tvDeclare.setVisibility(View.VISIBLE);
        }

        holder.llDeclare.setVisibility(View.GONE);

        // INVISIBLE rather than GONE keeps the space of the select box, so the row layout is the
        // same with or without permission.
        if (isHavePermissions) {
            holder.imgSelect.setVisibility(View.VISIBLE);
        } else {
            holder.imgSelect.setVisibility(View.INVISIBLE);
        }

        // The unfolded state comes from the bean rather than from the holder, so a recycled holder
        // shows the state of the item it now displays.
        if (mDatas.get(position).isShowDriverMobile()) {
            holder.viewShort.setVisibility(View.VISIBLE);
            holder.llDriverTel.setVisibility(View.VISIBLE);
            holder.llCangku.setVisibility(View.VISIBLE);
            holder.tvShow.setText(context.getResources().getString(R.string.fold));
            holder.tvShow.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.icon_shouqi), null);
        } else {
            holder.viewShort.setVisibility(View.GONE);
            holder.llDriverTel.setVisibility(View.GONE);
            holder.llCangku.setVisibility(View.GONE);
            holder.tvShow.setText(context.getResources().getString(R.string.unfold));
            holder.tvShow.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.icon_zhankai), null);
        }

        if (mDatas.get(position).isSelect()) {
            holder.imgSelect.setImageResource(R.mipmap.icon_select);
        } else {
            holder.imgSelect.setImageResource(R.mipmap.icon_unselect);
        }
        // This overrides the GONE set a few steps above, so the panel ends up shown only for the
        // single item whose flag is true.
        if (mDatas.get(position).isShowDeclare()) {
            holder.llDeclare.setVisibility(View.VISIBLE);
        } else {
            holder.llDeclare.setVisibility(View.GONE);
        }
        // The bean is stored as a tag so that carDeclare's callback can check whether this view
        // still shows the same item when the response arrives.
        holder.tvDeclare.setTag(mDatas.get(position));
        //暂还申报
        if (mDatas.get(position).getIsDeclare() == 1) {
            holder.tvDeclare.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.mipmap.icon_yishenbao), null, null);
            holder.tvDeclare.setText(context.getResources().getString(R.string.carNoArriveShenbaoed));
            holder.tvDeclare.setTextColor(context.getResources().getColor(R.color.textColorDescribe));
        } else {
            holder.tvDeclare.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            holder.tvDeclare.setText(context.getResources().getString(R.string.carNoArriveShenbao));
            holder.tvDeclare.setTextColor(context.getResources().getColor(R.color.selectTextColor));
        }

        if (StringUtil.isEmpty(mDatas.get(position).getDriverMobile())) {
            holder.tvDriverTel.setText("");
        } else {
            holder.tvDriverTel.setText(mDatas.get(position).getDriverMobile());
        }

        if (StringUtil.isEmpty(mDatas.get(position).getSapName())) {
            holder.tvCangku.setText("");
        } else {
            holder.tvCangku.setText(mDatas.get(position).getSapName());
        }

        // The select box only reports the position; the selection flag itself is changed by
        // whoever implements the listener.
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
                // Only items with isDeclare 0 react, so a declared item or any other value ignores
                // the tap.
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
                // Clearing the flag on every item before setting this one keeps at most one
                // declare panel open; the full refresh redraws every row with the new flags.
                for (int i = 0; i < mDatas.size(); i++) {
                    mDatas.get(i).setShowDeclare(false);
                }
                mDatas.get(position).setShowDeclare(true);
                notifyDataSetChanged();
            }
        });

        // Views are toggled in place without a notify call, and the flag is written to the bean so
        // a later rebind draws the same state.
        holder.tvShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDatas.get(position).isShowDriverMobile()) {
                    holder.viewShort.setVisibility(View.GONE);
                    holder.llDriverTel.setVisibility(View.GONE);
                    holder.llCangku.setVisibility(View.GONE);
                    holder.tvShow.setText(context.getResources().getString(R.string.unfold));
                    holder.tvShow.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.icon_zhankai), null);
                    mDatas.get(position).setShowDriverMobile(false);
                } else {
                    holder.viewShort.setVisibility(View.VISIBLE);
                    holder.llDriverTel.setVisibility(View.VISIBLE);
                    holder.llCangku.setVisibility(View.VISIBLE);
                    holder.tvShow.setText(context.getResources().getString(R.string.fold));
                    holder.tvShow.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.icon_shouqi), null);
                    mDatas.get(position).setShowDriverMobile(true);
                }
            }
        });

        // Tapping the open panel hides it and clears its flag without refreshing other rows.
        holder.llDeclare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.llDeclare.setVisibility(View.GONE);
                mDatas.get(position).setShowDeclare(false);
            }
        });

        // The row click is attached only when a listener already exists at bind time; a listener
        // set later reaches a row only after that row is bound again.
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(position, holder.itemView);
                }
            });
        }

        //问题详情
        holder.btWtxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receive id is turned into a String by concatenation before it is passed on.
                ActivityManage.goToZhiXunDetailActivity(context, mDatas.get(position).getReceiveId() + "");
            }
        });

        //删除问题
        holder.btScwt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting takes two requests: this first post sends the receive id to
                // autoSignTime, and its returned message becomes the text of the confirm dialog;
                // the delete request is sent only if the user confirms.
                PostData postData = new PostData();
                postData.push("receiveid", mDatas.get(position).getReceiveId());
                postData.post();
                MyHttpUtil.myHttpPost("crm/sign/autoSignTime", postData, new MyNetCallBack(context) {
                    @Override
                    public void MyOnSuccess(final String msg, String data) {
                        CustomerDialog dialog = new CustomerDialog();
                        dialog.showSelectDialog(context, msg, "返回", "确认删除");
                        dialog.setMyOnClick(new CustomerDialog.MyOnClick() {
                            @Override
                            public void mycancle() {

                            }

                            @Override
                            public void myonclick() {
                                // The current position's receive id is read again at confirm time
                                // and passed to the delete request together with the holder to
                                // update.
                                loadDatas(mDatas.get(position).getReceiveId(), position, holder);
                            }
                        });
                    }

                    @Override
                    public void MyOnFailure(String info) {
                        Toast.makeText(context, info, Toast.LENGTH_LONG).show();
                    }
                });
            }
        });

    }

    /**
     * 申报
     *
     * @param vin
     * @param orderId
     * @param pos
     * @param imgDeclare
     */
    public void carDeclare(String vin, String orderId, final int pos, final TextView imgDeclare) {
        PostData postData = new PostData();
        postData.push("vin", vin);
        postData.push("orderId", orderId);
        postData.post();
        final DaiQianShouBean.PageBean.ListBean bean = mDatas.get(pos);
        MyHttpUtil.myHttpPost("crm/comment/carDeclare", postData, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String msg, String data) {
                Toast.makeText(context, context.getResources().getString(R.string.shenbaoSucceed), Toast.LENGTH_SHORT).show();
                bean.setIsDeclare(1);
                if (imgDeclare.getTag() == bean) {
                    imgDeclare.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.mipmap.icon_yishenbao), null, null);
                    imgDeclare.setText(context.getResources().getString(R.string.carNoArriveShenbaoed));
                    imgDeclare.setTextColor(context.getResources().getColor(R.color.textColorDescribe));
                }
            }

            @Override
            public void MyOnFailure(String info) {
                Toast.makeText(context, info, Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Sends the delete request for the given receive id; on success it toasts the server message,
     * writes the item's remaining time back into the row, and posts the message String to the
     * default EventBus for any subscriber of that type.
     */
    private void loadDatas(int receiveid, final int position, final MyViewHolder holder) {
        PostData postData = new PostData();
        postData.push("receiveid", receiveid);
        postData.post();
        MyHttpUtil.myHttpPost("crm/sign/deleteLose", postData, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String msg, String data) {
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                String showDays = mDatas.get(position).getRemainLessTime();
                holder.tvRemainingDays.setText(showDays);
                EventBus.getDefault().post(msg);
            }

            @Override
            public void MyOnFailure(String info) {
                Toast.makeText(context, info, Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * 未到车申报
     *
     * @param position
     * @param tvDeclare
     */
    void showCarDeclareDialog(final int position, final TextView tvDeclare) {
        CustomerShouCheDialog dialog = new CustomerShouCheDialog();
        dialog.showSelectDialog(context, context.getResources().getString(R.string.suggestCallDriverAndConfirmNotArriver),
                context.getResources().getString(R.string.clickContinueThanks), context.getResources().getString(R.string.cancle), context.getResources().getString(R.string.continued));
        dialog.setMyOnClick(new CustomerShouCheDialog.MyOnClick() {
            @Override
            public void myonclick() {
                carDeclare(mDatas.get(position).getVin(), mDatas.get(position).getOrderId() + "", position, tvDeclare);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Gets the bound position and the whole row view when a row is tapped.
     */
    interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(DaiQianShouAdapter.OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Gets the position of the row whose select box was tapped.
     */
    interface OnImgClickListener {
        void onImgClick(int position);
    }

    /**
     * Tapping the select box does nothing while no listener is set, because the click handler
     * checks for null.
     */
    public void setOnImgClickListener(DaiQianShouAdapter.OnImgClickListener listener) {
        onImgClickListener = listener;
    }
}
