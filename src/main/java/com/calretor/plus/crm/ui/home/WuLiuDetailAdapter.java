/*
 * Shows a shipment's tracking steps as a vertical timeline in a ListView, one row per
 * ShipmentInfoListBean held in mdatas. getView styles each row from three inputs: the bean's
 * unfinished flag, its node rank, and whether it is the last row. The tag given to the constructor
 * switches on bold text. Callers grow or shrink the shared list through the loadMore and remove
 * methods, each of which asks the list to redraw. A click on a row's unfold icon is passed to the
 * registered OnItemViewClickListener together with the row position.
 */
package com.calretor.plus.crm.ui.home;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.WuLiuDetailBean;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;

import java.util.ArrayList;

/**
 * Keeps no per-row view state of its own; every visual choice is worked out again from the bean on
 * each getView call.
 */
public class WuLiuDetailAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list passed in is used directly rather than copied, so changes made here through
     * loadMore and remove also show in the caller's list.
     */
    private ArrayList<WuLiuDetailBean.ShipmentInfoListBean> mdatas;
    /**
     * Only the value 1 has an effect: it turns on bold text for unfinished rows and for the last
     * row.
     */
    private int tag =0;
    private OnItemViewClickListener mListener;

    public WuLiuDetailAdapter(ArrayList<WuLiuDetailBean.ShipmentInfoListBean> mdatas, Context context,int tag) {
        this.mdatas = mdatas;
        this.context = context;
        this.tag = tag;
    }

    /**
     * Appends the new items and then marks whichever item is at index 0 as unfinished, so the top
     * row takes the highlighted style. The list must not be empty once the items are added, or
     * get(0) throws.
     */
    public void loadMore(ArrayList<WuLiuDetailBean.ShipmentInfoListBean> datas) {
        this.mdatas.addAll(datas);
        this.mdatas.get(0).setUnfinished(true);
        notifyDataSetChanged();
    }

    /**
     * Inserts the items at index, which must lie between 0 and the current size. Unlike the
     * single-argument loadMore, this marks no item as unfinished.
     */
    public void loadMore(int index, ArrayList<WuLiuDetailBean.ShipmentInfoListBean> datas) {
        this.mdatas.addAll(index, datas);
        notifyDataSetChanged();
    }

    /**
     * Matches items by the bean's equals. A null argument is ignored and causes no redraw.
     */
    public void remove(ArrayList<WuLiuDetailBean.ShipmentInfoListBean> datas) {
        if (datas == null) {
            return;
        }
        this.mdatas.removeAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mdatas == null ? 0 : mdatas.size();
    }

    @Override
    public WuLiuDetailBean.ShipmentInfoListBean getItem(int position) {
        return mdatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an id changes when items are inserted or removed before
        // it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a fresh row on every call and never reuses convertView. Because of this, bold
        // type or hidden views set for one row can never carry over into another.
        View view = LayoutInflater.from(context).inflate(R.layout.item_wuliudetail, parent, false);
        View viewup = view.findViewById(R.id.viewup);
        ImageView img_state = view.findViewById(R.id.img_state);
        View viewdown = view.findViewById(R.id.viewdown);
        TextView tv_state = view.findViewById(R.id.tv_state);
        TextView tv_address = view.findViewById(R.id.tv_address);
        TextView tv_date = view.findViewById(R.id.tv_date);
        TextView tv_time = view.findViewById(R.id.tv_time);
        ImageView iv_unfold = view.findViewById(R.id.iv_unfold);
        WuLiuDetailBean.ShipmentInfoListBean datasBean = mdatas.get(position);
        final int pos = position;
        // An unfinished row gets the large dot and the 13/14 text sizes. Otherwise nodeRank 0 gets
        // the hollow dot and size 12 text, and any other rank gets the filled dot with smaller,
        // lighter text.
        if (datasBean.isUnfinished()) {
            img_state.setImageResource(R.mipmap.icon_dotbig);
            tv_date.setTextColor(context.getResources().getColor(R.color.color_04));
            tv_time.setTextColor(context.getResources().getColor(R.color.color_04));
            tv_date.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_13));
            tv_time.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_13));
            tv_address.setTextColor(context.getResources().getColor(R.color.color_40));
            tv_state.setTextColor(context.getResources().getColor(R.color.color_40));
            tv_state.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_14));//设置字体大小
            if (tag == 1){
                tv_state.setTypeface(null, Typeface.BOLD);
                tv_date.setTypeface(null, Typeface.BOLD);
                tv_time.setTypeface(null,Typeface.BOLD);
                tv_address.setTypeface(null, Typeface.BOLD);
            }
        } else {
            if (datasBean.getNodeRank() == 0) {
                img_state.setImageResource(R.mipmap.ic_hollow_dot);
                tv_date.setTextColor(context.getResources().getColor(R.color.color_5e));
                tv_time.setTextColor(context.getResources().getColor(R.color.color_5e));
                tv_date.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_12));
                tv_time.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_12));
                tv_address.setTextColor(context.getResources().getColor(R.color.color_5e));
                tv_state.setTextColor(context.getResources().getColor(R.color.color_5e));
                tv_state.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_14));//设置字体大小
            } else {
                img_state.setImageResource(R.mipmap.ic_filled_dot);
                tv_date.setTextColor(context.getResources().getColor(R.color.color_98));
                tv_time.setTextColor(context.getResources().getColor(R.color.color_98));
                tv_date.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_11));
                tv_time.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_11));
                tv_address.setTextColor(context.getResources().getColor(R.color.color_98));
                tv_state.setTextColor(context.getResources().getColor(R.color.color_98));
                tv_state.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_12));//设置字体大小
            }
        }
        // Runs after the branch above, so the last row always ends up with the highlighted colours
        // and sizes whatever its flags say. Hiding viewdown leaves no connector below the final
        // step.
        if (position == mdatas.size() - 1) {
            tv_date.setTextColor(context.getResources().getColor(R.color.color_04));
            tv_time.setTextColor(context.getResources().getColor(R.color.color_04));
            tv_date.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_13));
            tv_time.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_13));
            tv_address.setTextColor(context.getResources().getColor(R.color.color_40));
            tv_state.setTextColor(context.getResources().getColor(R.color.color_40));
            tv_state.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_14));//设置字体大小
            viewdown.setVisibility(View.INVISIBLE);
            if (tag == 1){
                tv_state.setTypeface(null, Typeface.BOLD);
                tv_date.setTypeface(null, Typeface.BOLD);
                tv_time.setTypeface(null,Typeface.BOLD);
                tv_address.setTypeface(null, Typeface.BOLD);
            }
        }

        tv_state.setText(datasBean.getShipmentStatus());

        // A null part counts as an empty string, so the address line is hidden when all three
        // parts are null or empty.
        String address = (datasBean.getProvince() == null ? "" : datasBean.getProvince())
                + (datasBean.getCity() == null ? "" : datasBean.getCity())
                + (datasBean.getAddress() == null ? "" : datasBean.getAddress());
        if (StringUtil.isEmpty(address)) {
            tv_address.setVisibility(View.GONE);
        } else {
            tv_address.setVisibility(View.VISIBLE);
            tv_address.setText(address);
        }

        // Splits the time string at fixed offsets: characters 0 to 9 go to the date and everything
        // from index 11 onward goes to the time, so index 10 is skipped. For a 19-character value,
        // the date gets 10 characters and the time gets 8. A string shorter than 11 characters
        // makes substring throw.
        tv_date.setText(datasBean.getTime().substring(0, 10));
        tv_time.setText(datasBean.getTime().substring(11, datasBean.getTime().length()));

        // The unfold icon is shown only when srcWhCode is not empty, and its image follows the
        // bean's unfold flag. Toggling that flag and redrawing is left to the listener.
        if (TextUtils.isEmpty(datasBean.getSrcWhCode())) {
            iv_unfold.setVisibility(View.GONE);
        } else {
            iv_unfold.setVisibility(View.VISIBLE);
            if (datasBean.isUnfold()) {
                iv_unfold.setImageResource(R.mipmap.ic_unfold_details);
            } else {
                iv_unfold.setImageResource(R.mipmap.ic_pack_up_details);
            }
            iv_unfold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads mListener at click time, so a listener registered after the row was
                    // drawn still receives the click.
                    if (mListener != null){
                        mListener.onItemViewClick(view,pos);
                    }
                }
            });
        }
        return view;
    }
    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        mListener = listener;
    }
    public interface OnItemViewClickListener {
        void onItemViewClick(View view, int position);
    }

}
