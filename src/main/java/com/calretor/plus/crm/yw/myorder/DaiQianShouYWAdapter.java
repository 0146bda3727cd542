/*
 * Shows a list of orders awaiting receipt. Each row can be selected and can report a car that has
 * not arrived. onBindViewHolder fills a row from one ListBean and wires two taps. The select icon
 * is passed outward through OnImgClickListener, and the declare label starts a flow of its own.
 * That flow runs from showCarDeclareDialog, after confirmation, to carDeclare. carDeclare posts
 * the declaration and, on success, marks the bean and the label as declared. Both rows and taps
 * read the static MyOrderYWFragment.isHavePermissions flag, and the adapter and its callbacks
 * share the bean list.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.yw.customview.CustomerShouCheDialog_YW;
import com.calretor.plus.crm.yw.mode.DaiQianShouBeanYW;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;

import java.util.List;

public class DaiQianShouYWAdapter extends RecyclerView.Adapter<DaiQianShouYWAdapter.MyViewHolder> {
    private Context context;
    /**
     * Kept as the caller's own list, so loadMoreDatas and position lookups act on the list the
     * caller holds.
     */
    private List<DaiQianShouBeanYW.ListBean> mDatas;

    //声明接口
    private OnItemClickListener mListener;
    private OnImgClickListener onImgClickListener;

    public DaiQianShouYWAdapter(Context context, List<DaiQianShouBeanYW.ListBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    /**
     * Adds the new beans after the existing ones and redraws every row.
     */
    public void loadMoreDatas(List<DaiQianShouBeanYW.ListBean> newDatas) {
        //新数据
        mDatas.addAll(newDatas);
        //刷新数据
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_daiqianshou_yw, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        //绑定数据

        if (StringUtil.isEmpty(mDatas.get(position).getCarName())) {
            // An empty plate name uses GONE, so the label takes no space. The other branch must
            // set VISIBLE again because a recycled holder may have been hidden.
            holder.tvChepai.setVisibility(View.GONE);
        } else {
            holder.tvChepai.setVisibility(View.VISIBLE);
            holder.tvChepai.setText(mDatas.get(position).getCarName());
        }
        holder.tvVIN.setText(mDatas.get(position).getVin());
        // Without permission the checkbox is INVISIBLE, so it keeps its space and the row layout
        // does not shift.
        if (MyOrderYWFragment.isHavePermissions) {
            holder.imgSelect.setVisibility(View.VISIBLE);
        } else {
            holder.imgSelect.setVisibility(View.INVISIBLE);
        }
        if (mDatas.get(position).isSelect()) {
            holder.imgSelect.setImageResource(R.mipmap.icon_select_yw);
        } else {
            holder.imgSelect.setImageResource(R.mipmap.icon_unselect_yw);
        }
        // The label is tagged with its bean so carDeclare's callback can check that the view still
        // shows that row.
        holder.tvDeclare.setTag(mDatas.get(position));
        // Only 1 shows the declared look. Every other value shows the undeclared look, but a tap
        // acts only when the value is exactly 0.
        if (mDatas.get(position).getIsDeclare() == 1) {
            holder.tvDeclare.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.mipmap.icon_yishenbao), null, null);
            holder.tvDeclare.setText(context.getResources().getString(R.string.carNoArriveShenbaoed));
            holder.tvDeclare.setTextColor(context.getResources().getColor(R.color.textColorDescribeYW));
        } else {
            holder.tvDeclare.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.mipmap.icon_weishenbao_yw), null, null);
            holder.tvDeclare.setText(context.getResources().getString(R.string.carNoArriveShenbao));
            holder.tvDeclare.setTextColor(context.getResources().getColor(R.color.selectTextColorYW));
        }

        // A null number is written as empty text so a recycled holder does not keep the previous
        // driver's number.
        if (mDatas.get(position).getDriverMobile() == null) {
            holder.tvDriverTel.setText("");
        } else {
            holder.tvDriverTel.setText(mDatas.get(position).getDriverMobile());
        }

        // Selection state is not changed here. The listener receives the position and must update
        // the bean and refresh the list itself.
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
                // Declared rows ignore taps. An undeclared row needs the permission flag as it is
                // at tap time before the dialog opens.
                if (mDatas.get(position).getIsDeclare() == 0) {
                    if (MyOrderYWFragment.isHavePermissions) {
                        showCarDeclareDialog(position, holder.tvDeclare);
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.noPermission), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * On success the row is marked declared and tvDeclare, while it still shows that row, gets the
     * same icon, text and colour that onBindViewHolder uses for isDeclare 1. Keep both places in
     * step. On failure nothing changes.
     */
    public void carDeclare(final String vin, String orderId, final int position, final TextView tvDeclare) {
        PostData postData = new PostData();
        postData.push("vin", vin);
        postData.push("orderId", orderId);
        postData.post();
        // The bean is captured before the request, so success marks this row even if the view is
        // reused.
        final DaiQianShouBeanYW.ListBean bean = mDatas.get(position);
        MyHttpUtil.myHttpPost("crm/comment/carDeclare", postData, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String response, String s) {
                Toast.makeText(context, context.getResources().getString(R.string.shenbaoSucceed), Toast.LENGTH_SHORT).show();
                bean.setIsDeclare(1);
                // Without this check, a view recycled to another row would wrongly show the
                // declared look.
                if (tvDeclare.getTag() == bean) {
                    tvDeclare.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.mipmap.icon_yishenbao), null, null);
                    tvDeclare.setText(context.getResources().getString(R.string.carNoArriveShenbaoed));
                    tvDeclare.setTextColor(context.getResources().getColor(R.color.textColorDescribeYW));
                }
            }

            @Override
            public void MyOnFailure(String errorMsg) {
                Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Opens a confirm dialog with cancel and continue buttons. Only the continue callback reaches
     * carDeclare, so cancelling sends nothing.
     */
    void showCarDeclareDialog(final int position, final TextView tvDeclare) {
        CustomerShouCheDialog_YW customerShouCheDialog_yw = new CustomerShouCheDialog_YW();
        customerShouCheDialog_yw.showSelectDialog(context, context.getResources().getString(R.string.suggestCallDriverAndConfirmNotArriver),
                context.getResources().getString(R.string.clickContinueThanks), context.getResources().getString(R.string.cancle), context.getResources().getString(R.string.continued));
        customerShouCheDialog_yw.setMyOnClick(new CustomerShouCheDialog_YW.MyOnClick() {
            @Override
            public void myonclick() {
                // orderId is converted to text by concatenation. The bean is read again from the
                // list at confirm time.
                carDeclare(mDatas.get(position).getVin(), mDatas.get(position).getOrderId() + "", position, tvDeclare);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter shows zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    class MyViewHolder extends RecyclerView.ViewHolder {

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

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * item的点击事件接口
     **/
    interface OnItemClickListener {
        public void onItemClick(int position, View view);
    }

    /**
     * Reports only the tapped position. The receiver decides what selection means.
     */
    interface OnImgClickListener {
        public void onImgClick(int position);
    }

    /**
     * 对外方法*
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Any earlier listener is replaced. Passing null stops taps on the select icon from going
     * anywhere.
     */
    public void setOnImgClickListener(OnImgClickListener onImgClickListener) {
        this.onImgClickListener = onImgClickListener;
    }
}
