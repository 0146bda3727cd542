/*
 * Shows a list of image sources as RecyclerView rows, each holding one ImageView filled through
 * ImageLoadUtils. The adapter keeps the list passed to its constructor, and loadMore appends to
 * that same list before redrawing. A tap on an image is passed to an OnItemClickListener with the
 * row position, but only when a listener was set before that row was bound.
 */
package com.calretor.plus.crm.ui.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomutils.glideutil.ImageLoadUtils;

import java.util.ArrayList;

public class TouSuDetailAdapter extends RecyclerView.Adapter<TouSuDetailAdapter.ViewHolder> {

    private ArrayList<String> mdatas;
    private Context context;

    public TouSuDetailAdapter(ArrayList<String> mdatas, Context context) {
        this.mdatas = mdatas;
        this.context = context;
    }

    /**
     * Adds to the list given to the constructor, so the caller's list grows too.
     * notifyDataSetChanged rebinds every row, not just the new ones.
     */
    public void loadMore(ArrayList<String> list) {
        mdatas.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TouSuDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_addtousu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final TouSuDetailAdapter.ViewHolder holder, int position) {
        ImageLoadUtils.loadImageView(context, mdatas.get(position), holder.img_add);

        // The listener is checked at bind time. Rows bound before setOnItemClickListener get no
        // click handler until they are bound again.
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
        // A null list counts as zero rows.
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

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    interface OnItemClickListener {

        void onItemClick(int position, View view);
    }
}
