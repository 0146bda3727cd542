/*
 * Renders each DaiQianShouBeanYW.ListBean as a row. The plate is hidden when empty, the detail
 * link appears only when isLose is 1, and the VIN, sign time and sign person are shown, the last
 * two prefixed with string resources. The list passed to the constructor is used as is, and
 * loadMoreDatas appends to it. YiQianShouYWFragment replaces the content by clearing that same
 * list and then calling loadMoreDatas. Tapping the detail link opens the detail activity with the
 * row's ids and VIN.
 */
package com.calretor.plus.crm.yw.myorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.yw.mode.DaiQianShouBeanYW;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;

import java.util.List;

public class YiQianShouYWAdapter extends RecyclerView.Adapter<YiQianShouYWAdapter.MyViewHolder> {

    private Context context;
    /**
     * This is the caller's list instance, not a copy, so changes made by the owner show up on the
     * next notify.
     */
    private List<DaiQianShouBeanYW.ListBean> mDatas;
    private OnItenClickListener mListener;

    public YiQianShouYWAdapter(Context context, List<DaiQianShouBeanYW.ListBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }


    /**
     * Appends and then redraws every row; addAll throws if datas is null.
     */
    public void loadMoreDatas(List<DaiQianShouBeanYW.ListBean> datas) {
        mDatas.addAll(datas);
        this.notifyDataSetChanged();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_yiqianshou_yw, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        //车牌
        if (StringUtil.isEmpty(mDatas.get(position).getCarName())) {
            holder.tvChepai.setVisibility(View.GONE);
        } else {
            holder.tvChepai.setVisibility(View.VISIBLE);
            holder.tvChepai.setText(mDatas.get(position).getCarName());
        }


        //接收单详情
        if (1 == mDatas.get(position).getIsLose()) {
            holder.tvDetail.setVisibility(View.VISIBLE);
        } else {
            holder.tvDetail.setVisibility(View.GONE);
        }
        //VIN
        holder.tvVIN.setText(mDatas.get(position).getVin());

        // An empty value becomes "", so the label prefix is still shown with nothing after it.
        String signTime = StringUtil.isEmpty(mDatas.get(position).getReceiveTime()) ? "" : mDatas.get(position).getReceiveTime();
        String signPerson = StringUtil.isEmpty(mDatas.get(position).getReceiveUser()) ? "" : mDatas.get(position).getReceiveUser();
        holder.tvSigntime.setText(context.getResources().getString(R.string.signTime) + signTime);
        holder.tvSignperson.setText(context.getResources().getString(R.string.signPerson) + signPerson);

        // The listener is replaced on each bind and reads the row at the position bound here; the
        // numeric ids are passed as strings by concatenating them with "".
        holder.tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManage.goToZhiXunDetailYWActivity(
                        context,
                        mDatas.get(position).getReceiveId() + "",
                        mDatas.get(position).getOrderId() + "",
                        mDatas.get(position).getVin(),
                        mDatas.get(position).getSimplifyId() + ""

                );
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * The fields are filled by ButterKnife.bind through the generated MyViewHolder binding.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {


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

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    interface OnItenClickListener {
        public void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItenClickListener listener) {
        mListener = listener;
    }
}
