/*
 * Shows vehicle entries (ListBean) in a RecyclerView, with the VIN, car name, a selection icon and
 * a hidden action strip holding register, info and confirm. A row with getIsLose() == 1 switches
 * to its registered state, which has a disabled selection icon, a VIN badge and info and confirm
 * instead of register. Per-row state lives in the beans: isSelect is only read here and must be
 * changed by the OnImgClickListener, while isShowDeclare is toggled by the adapter itself. The
 * permission flag given at construction decides whether the selection icon shows and whether the
 * actions proceed or show a toast.
 */
package com.calretor.plus.crm.lsg.electsign;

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
import com.calretor.plus.crm.mode.DaiQianShouBean;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;

import java.util.List;

public class ZhiSunSureAdapter extends RecyclerView.Adapter<ZhiSunSureAdapter.MyViewHolder> {

    private Context context;
    private List<DaiQianShouBean.PageBean.ListBean> mDatas;
    private OnItemClickListener mListener;
    private OnImgClickListener onImgClickListener;
    private OnSureClickListener onSureClickListener;
    /**
     * Fixed for the adapter's lifetime; it gates the selection icon's visibility and the register,
     * info and confirm actions.
     */
    private boolean isHavePermissions;

    /**
     * 构造方法
     */
    public ZhiSunSureAdapter(Context context, List<DaiQianShouBean.PageBean.ListBean> mDatas, boolean isHavePermissions) {
        this.context = context;
        this.mDatas = mDatas;
        this.isHavePermissions = isHavePermissions;
    }

    /**
     * 加载更多数据
     */
    public void loadMoreDatas(List<DaiQianShouBean.PageBean.ListBean> mDatas) {
        // Appends into the caller's list object and redraws every row.
        this.mDatas.addAll(mDatas);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zhisunsure, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tvVIN.setText(mDatas.get(position).getVin());
        // Both branches set visibility because a recycled holder may still carry the previous
        // row's state.
        if (StringUtil.isEmpty(mDatas.get(position).getCarName())) {
            holder.tvChepai.setVisibility(View.GONE);
        } else {
            holder.tvChepai.setVisibility(View.VISIBLE);
            holder.tvChepai.setText(mDatas.get(position).getCarName());
        }

        if (isHavePermissions) {
            holder.imgSelect.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space, so the row layout does not shift without
            // permission.
            holder.imgSelect.setVisibility(View.INVISIBLE);
        }


        // A registered row gets an extra badge to the right of the VIN, hides register and shows
        // info and confirm. Its selection icon is disabled, so its click listener does not fire,
        // and it gets a fixed image.
        if (mDatas.get(position).getIsLose() == 1) {//质损登记过
            holder.tvVIN.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_vin), null, context.getResources().getDrawable(R.mipmap.icon_yidengji), null);
            holder.tvZhisunRegist.setVisibility(View.GONE);
            holder.tvZhisunInfo.setVisibility(View.VISIBLE);
            holder.tvZhisunSure.setVisibility(View.VISIBLE);
            holder.imgSelect.setEnabled(false);
            holder.imgSelect.setImageResource(R.mipmap.icon_zhihui);

        } else {
            holder.tvVIN.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_vin), null, null, null);
            holder.tvZhisunInfo.setVisibility(View.GONE);
            holder.tvZhisunSure.setVisibility(View.GONE);
            holder.tvZhisunRegist.setVisibility(View.VISIBLE);
            // Re-enabled explicitly because this holder may last have shown a registered row.
            holder.imgSelect.setEnabled(true);
            if (mDatas.get(position).isSelect()) {
                holder.imgSelect.setImageResource(R.mipmap.icon_select);
            } else {
                holder.imgSelect.setImageResource(R.mipmap.icon_unselect);
            }
        }
        // Strip visibility is read from the bean so it survives rebinding and scrolling.
        if (mDatas.get(position).isShowDeclare()) {
            holder.llZhisun.setVisibility(View.VISIBLE);
        } else {
            holder.llZhisun.setVisibility(View.GONE);
        }

        //01点击选择图标回调
        holder.imgSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onImgClickListener != null) {
                    // The adapter does not flip isSelect itself; the listener must update the bean
                    // and refresh for the icon to change.
                    onImgClickListener.onImgClick(position);
                }
            }
        });

        //02点击更多，显示申报/取消
        holder.imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //显示申报/取消
                for (int i = 0; i < mDatas.size(); i++) {
                    mDatas.get(i).setShowDeclare(false);
                }
                mDatas.get(position).setShowDeclare(true);
                notifyDataSetChanged();
            }
        });

        //03点击申报/取消区域，取消其显示
        holder.llZhisun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The strip is hidden in place and its flag cleared without notify, so only this
                // row changes.
                holder.llZhisun.setVisibility(View.GONE);
                mDatas.get(position).setShowDeclare(false);
            }
        });

        //04点击申报
        holder.tvZhisunRegist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isHavePermissions) {
                    // receiveId is turned into a String by concatenation; navigation happens only
                    // with permission, otherwise a toast is shown.
                    ActivityManage.goToZhiSunRegistDetailActivityLSG(context, "" + mDatas.get(position).getReceiveId());
                } else {
                    Toast.makeText(context, "您没有权限进行问题登记", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //05点击信息
        holder.tvZhisunInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isHavePermissions) {
                    ActivityManage.goToZhiXunDetailActivityLSG(context, "" + mDatas.get(position).getReceiveId());
                } else {
                    Toast.makeText(context, "您无权限查看", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //06点击确认处理
        holder.tvZhisunSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm reaches the listener only when permission is held and a listener is set;
                // without permission the toast text comes from a string resource.
                if (isHavePermissions) {
                    if (onSureClickListener != null) {
                        onSureClickListener.onSureClick(position);
                    }
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.noPermissionConfirmChuli), Toast.LENGTH_SHORT).show();
                }
            }
        });


        //07Item整体点击事件
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(position, holder.itemView);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, though loadMoreDatas would still fail on it.
        return mDatas == null ? 0 : mDatas.size();
    }

    /*
     * 创建ViewHolder
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_select)
        ImageView imgSelect;
        @BindView(R.id.tv_VIN)
        TextView tvVIN;
        @BindView(R.id.tv_chepai)
        TextView tvChepai;
        @BindView(R.id.img_more)
        ImageView imgMore;
        @BindView(R.id.ll_zhisun)
        LinearLayout llZhisun;
        @BindView(R.id.tv_zhisun_info)
        TextView tvZhisunInfo;
        @BindView(R.id.tv_zhisun_sure)
        TextView tvZhisunSure;
        @BindView(R.id.tv_zhisun_regist)
        TextView tvZhisunRegist;
        public MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields above from the row's view ids.
            ButterKnife.bind(this, view);
        }
    }

    //——————————————点击事件——————————————
    //1   定义接口
    interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    interface OnImgClickListener {
        void onImgClick(int position);
    }

    interface OnSureClickListener {
        void onSureClick(int position);
    }
    //2   写set方法

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setOnImgClickListener(OnImgClickListener listener) {
        this.onImgClickListener = listener;
    }

    public void setOnSureClickListener(OnSureClickListener listener) {
        this.onSureClickListener = listener;
    }
}
