/*
 * Shows a list of image URLs in a RecyclerView, loading each URL into an item's ImageView through
 * ImageLoadUtils. The list passed to the constructor is kept by reference. loadMore appends into
 * that list, so the caller sees the new entries too. Clicks are reported through an optional
 * listener, which receives the item position.
 */
package com.calretor.plus.crm.yw.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomutils.glideutil.ImageLoadUtils;

import java.util.ArrayList;

public class TouSuDetailYWAdapter extends RecyclerView.Adapter<TouSuDetailYWAdapter.ViewHolder> {

    private ArrayList<String> mdatas;
    private Context context;

    public TouSuDetailYWAdapter(ArrayList<String> mdatas, Context context) {
        // The list is stored by reference, not copied, so the caller and the adapter share its
        // contents.
        this.mdatas = mdatas;
        this.context = context;
    }

    /**
     * notifyDataSetChanged rebinds every item, not just the ones that were appended.
     */
    public void loadMore(ArrayList<String> mdatas){
        this.mdatas.addAll(mdatas);
        notifyDataSetChanged();
    }

    @Override
    public TouSuDetailYWAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_adapter_addtousu_yw, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final TouSuDetailYWAdapter.ViewHolder holder, final int position) {
        ImageLoadUtils.loadImageView(context,mdatas.get(position),holder.img_add);

        // The listener is checked at bind time, so it must be set before items are bound. Items
        // already bound without a listener stay unclickable until they are bound again.
        if (mListener != null) {
            holder.img_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(position, holder.img_add);
                }
            });
        }

    }

    @Override
    public int getItemCount() {

        // A null list counts as zero items.
        return mdatas == null ? 0 : mdatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_add)
        ImageView img_add;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /***设置点击事件****/
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    private OnItemClickListener mListener;

    interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

}
