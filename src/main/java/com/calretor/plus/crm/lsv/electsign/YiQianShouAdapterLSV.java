/*
 * Shows DaiQianShouLSVBean list entries in a RecyclerView, one row per ListBean in the list given
 * to the constructor. loadMoreDatas appends to that same list object and redraws every row, so
 * caller and adapter share one list. onBindViewHolder turns each entry's fields into text and
 * visibility, and routes a row click to the listener set by setOnItemClickListener, if there is
 * one.
 */
package com.calretor.plus.crm.lsv.electsign;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.DaiQianShouLSVBean;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;

import java.util.List;

public class YiQianShouAdapterLSV extends RecyclerView.Adapter<YiQianShouAdapterLSV.MyViewHolder> {
    private Context context;
    private List<DaiQianShouLSVBean.PageBean.ListBean> mDatas ;
    public YiQianShouAdapterLSV(Context context, List<DaiQianShouLSVBean.PageBean.ListBean> mbeans){
        this.context = context;
        this.mDatas = mbeans;
    }

    /**
     * Appends to the constructor's list rather than replacing it. A caller that wants fresh
     * content clears its own reference first, as the fragment does on refresh.
     */
    public void loadMoreDatas(List<DaiQianShouLSVBean.PageBean.ListBean> mbeans){
        mDatas.addAll(mbeans);
        notifyDataSetChanged();
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_yiqianshou_lsv, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * 设置item事件的监听接口*/
    interface OnItenClickListener{
        void onItemClick(int position, View v);
    }
    private OnItenClickListener mListener;
    public void setOnItemClickListener(OnItenClickListener mListener){
        this.mListener = mListener;
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The selection image is hidden on every row, since this adapter keeps no selection state.
        holder.imgSelect.setVisibility(View.GONE);
        if (StringUtil.isEmpty(mDatas.get(position).getCarName())){
            holder.tvChepai.setVisibility(View.GONE);
        }else {
            holder.tvChepai.setVisibility(View.VISIBLE);
            holder.tvChepai.setText(mDatas.get(position).getCarName());
        }
        holder.tvVIN.setText(mDatas.get(position).getVin());
        // Only the exact string "1" from getRetStorage shows imgYituiche; null or any other value
        // hides it.
        if ("1".equals(mDatas.get(position).getRetStorage())){
            holder.imgYituiche.setVisibility(View.VISIBLE);
        }else {
            holder.imgYituiche.setVisibility(View.GONE);
        }
        // When StringUtil.isEmpty reports the value empty, an empty string is appended instead, so
        // only the label from resources is shown.
        String signTime = "";
        if (!StringUtil.isEmpty(mDatas.get(position).getReceiveTime())){
            signTime = mDatas.get(position).getReceiveTime();
        }
        String signPerson = "";
        if (!StringUtil.isEmpty(mDatas.get(position).getReceiveUser())){
            signPerson = mDatas.get(position).getReceiveUser();
        }

        holder.tvSigntime.setText(context.getResources().getString(R.string.signTime)+signTime);
        holder.tvSignperson.setText(context.getResources().getString(R.string.signPerson)+signPerson);
        // The test is inverted from retStorage: "1" hides ivWithoutLicense, and every other value,
        // null included, shows it.
        if ("1".equals(mDatas.get(position).getVehicleQc())){
            holder.ivWithoutLicense.setVisibility(View.GONE);
        }else {
            holder.ivWithoutLicense.setVisibility(View.VISIBLE);
        }
        // The listener is read when the row is bound, so one set later reaches only rows bound
        // after that. A click reports the position captured at bind time.
        if (mListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onItemClick(position, holder.itemView);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 :mDatas.size();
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
        @BindView(R.id.view_sign)
        View viewSign;
        @BindView(R.id.tv_signperson)
        TextView tvSignperson;
        @BindView(R.id.tv_signtime)
        TextView tvSigntime;
        @BindView(R.id.img_yituiche)
        ImageView imgYituiche;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
