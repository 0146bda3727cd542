/*
 * Shows a list of location children in a RecyclerView, with one row per entry that shows its name
 * and a hidden right-side image. Rows are inflated from the provinces item layout, and
 * MyViewHolder binds their views through ButterKnife. setData swaps the whole list and redraws. A
 * listener set with setOnItemClickListener receives the tapped row's position.
 */
package com.calretor.plus.crm.lsg.home;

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
import com.calretor.plus.crm.mode.LocationBean;

import java.util.ArrayList;

public class CityAdapterLSG extends RecyclerView.Adapter<CityAdapterLSG.MyViewHolder> {


    private Context context;
    private ArrayList<LocationBean.RepDataBean.ChildrenBean> mDatas;
    private OnItemClickListener mListener;

    public CityAdapterLSG(Context context, ArrayList<LocationBean.RepDataBean.ChildrenBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    /**
     * Keeps the caller's list itself rather than a copy, and notifyDataSetChanged makes every
     * visible row rebind against it.
     */
    public void setData(ArrayList<LocationBean.RepDataBean.ChildrenBean> mData){
        this.mDatas = mData;
        notifyDataSetChanged();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mItem = LayoutInflater.from(context).inflate(R.layout.item_provinces_lsg, parent, false);
        MyViewHolder holder = new MyViewHolder(mItem);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvProvinces.setText(mDatas.get(position).getName());

        // The image is always hidden but still takes its space in the row, since INVISIBLE, unlike
        // GONE, keeps layout room.
        holder.ivImgRight.setVisibility(View.INVISIBLE);

        // A click handler is attached only if a listener was set before this row was bound, and it
        // reports the position as it was at bind time.
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives, and
        // onBindViewHolder is only asked for positions below this count.
        return mDatas == null ? 0 : mDatas.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_provinces)
        TextView tvProvinces; //省市区
        @BindView(R.id.iv_img_right)
        ImageView ivImgRight;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    interface OnItemClickListener {
        void onItemClick(int postion);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }


}
