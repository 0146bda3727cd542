/*
 * Shows a list of brands, each row with a logo, a name and a select mark that is ticked when the
 * row's id equals selectId. The caller gives the list and the first selection to the constructor,
 * then may append rows with loadMore or move the tick with setSelectId, and both redraw every row.
 * Clicks are reported only if a listener was set before the rows were bound, since binding
 * attaches it only when one is present. A row whose id is -1 hides its logo.
 */
package com.calretor.plus.crm.ui.home;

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
import com.calretor.plus.crm.mode.SelectBrandBean;
import com.calretor.plus.crm.mycustomutils.glideutil.ImageLoadUtils;

import java.util.ArrayList;

public class SelectBrandAdapter extends RecyclerView.Adapter<SelectBrandAdapter.MyViewHolder> {

    private ArrayList<SelectBrandBean.RepDataBean> mdatas = new ArrayList<>();

    private Context mContext;

    /**
     * Compared with each row's id, so a value that matches no id leaves every row unticked.
     */
    private int selectId=-1;

    private OnItemClickListener mListener; //使用接口回调的点击事件

    public SelectBrandAdapter(Context mContext, ArrayList<SelectBrandBean.RepDataBean> mdatas,int selectId) {
        this.mContext = mContext;
        // The caller's list is kept, not copied, so loadMore appends into that same list.
        this.mdatas = mdatas;
        this.selectId = selectId;
    }

    public void setSelectId(int selectId) {
        this.selectId = selectId;
        notifyDataSetChanged();
    }

    public void loadMore(ArrayList<SelectBrandBean.RepDataBean> mdatas) {
        this.mdatas.addAll(mdatas);
        notifyDataSetChanged();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_selectbrand, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured when this row was last bound.
                    mListener.onItemClick(position, holder.itemView);
                }
            });
        }
        SelectBrandBean.RepDataBean bean=mdatas.get(position);
        // Both branches set visibility because a recycled holder keeps whatever the previous row
        // left.
        if(bean.getId()==-1){
            holder.imgBrand.setVisibility(View.GONE);
        }else {
            holder.imgBrand.setVisibility(View.VISIBLE);
        }
        ImageLoadUtils.loadImageViewLoding(mContext, bean.getLogoUrl(), holder.imgBrand, R.mipmap.icon_default, R.mipmap.icon_default);
        holder.tvBrand.setText(bean.getBrandName());
        // Both branches set the icon for the same reason. For example, with selectId 5, only the
        // row with id 5 shows icon_select.
        if(selectId==bean.getId()){
            holder.imgSelect.setImageResource(R.mipmap.icon_select);
        }else {
            holder.imgSelect.setImageResource(R.mipmap.icon_unselect);
        }
    }

    @Override
    public int getItemCount() {
        // A null list, which the constructor accepts, counts as zero rows.
        return mdatas==null?0:mdatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_select)
        ImageView imgSelect;
        @BindView(R.id.img_brand)
        ImageView imgBrand;
        @BindView(R.id.tv_brand)
        TextView tvBrand;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}
