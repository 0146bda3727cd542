/*
 * Renders rated orders in a RecyclerView. Each row shows the VIN, an optional car name, and either
 * a positive or a negative rating mark chosen from the level string. onBindViewHolder sets the
 * fixed parts of the row first, then initPingjiaTags rebuilds the tag views inside autorow, so tag
 * visibility is decided last. The adapter keeps the list passed to its constructor, and
 * loadMoreDatas appends to that same list and redraws every row.
 */
package com.calretor.plus.crm.yw.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.AutoRowViewGroup;
import com.calretor.plus.crm.yw.mode.YiPingJiaBeanYW;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 已评价列表的adapter YW
 * level 1 好评；0 差评，显示差评描述和评价标签
 */
public class YiPingJiaYWAdapter extends RecyclerView.Adapter<YiPingJiaYWAdapter.ViewHolder> {
    /**
     * The caller's list itself is stored, so appends made here are seen by the caller and the
     * caller's changes are seen here.
     */
    private ArrayList<YiPingJiaBeanYW.SelectRemarkOrderPageInfoBean.ListBean> mdatas;
    private Context context;

    public YiPingJiaYWAdapter(Context context, ArrayList<YiPingJiaBeanYW.SelectRemarkOrderPageInfoBean.ListBean> mdatas) {
        this.context = context;
        this.mdatas = mdatas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        // Inflating with the parent but without attaching gives the row the parent's layout
        // params; RecyclerView adds it to the parent later.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_adapter_yipingjia_yw, viewGroup, false);
        return new ViewHolder(inflate);
    }

    private void initPingjiaTags(ViewHolder holder, int position) {
        // Cleared first because holders are recycled; without this, tags from the last row bound
        // to this holder would remain.
        holder.autorow.removeAllViews();
        YiPingJiaBeanYW.SelectRemarkOrderPageInfoBean.ListBean listBean = mdatas.get(position);
        if (listBean.getDictValues() != null && !listBean.getDictValues().isEmpty()) {
            // An empty level counts as 0 (negative), and a non-numeric level makes parseInt throw
            // NumberFormatException. Example: "1" hides the tags, "" or "0" shows them, and "2"
            // leaves the visibility set in onBindViewHolder.
            int level = StringUtil.isEmpty(mdatas.get(position).getLevel()) ? 0 : Integer.parseInt(mdatas.get(position).getLevel());
            if (level == 1) {
                holder.autorow.setVisibility(View.GONE);
            } else if (level == 0) {
                holder.autorow.setVisibility(View.VISIBLE);
                for (int i = 0; i < listBean.getDictValues().size(); i++) {
                    String tag = listBean.getDictValues().get(i);
                    // Inflated without a parent, so the item's root layout attributes from XML are
                    // not applied when it is added to autorow.
                    View item = LayoutInflater.from(context).inflate(R.layout.pingjia_autorow_item, null);
                    TextView itemTv = (TextView) item.findViewById(R.id.autorow_tv);
                    itemTv.setText(tag);
                    holder.autorow.addView(item);
                }
            }
        } else {
            // With no tags the container is hidden even for level 0, overriding the VISIBLE set in
            // onBindViewHolder.
            holder.autorow.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.tvVin.setText(mdatas.get(position).getVin());
        // The car name is shown only when it is non-null and non-empty; otherwise it is hidden, so
        // a recycled holder does not keep an old plate.
        if (mdatas.get(position).getCarName() != null && !"".equals(mdatas.get(position).getCarName())) {
            viewHolder.tvChepai.setVisibility(View.VISIBLE);
            viewHolder.tvChepai.setText(mdatas.get(position).getCarName());
        } else {
            viewHolder.tvChepai.setVisibility(View.GONE);
        }

        // The negative mark only displays a state, so a tap on it does not change whether it is
        // checked.
        viewHolder.rbChaPing.setClickable(false);
        // Same parsing rule as initPingjiaTags. Levels other than 0 and 1 leave these four views
        // with whatever visibility the recycled holder last had.
        int level = StringUtil.isEmpty(mdatas.get(position).getLevel()) ? 0 : Integer.parseInt(mdatas.get(position).getLevel());
        if (level == 1) {
            viewHolder.rbHaoPing.setVisibility(View.VISIBLE);
            viewHolder.rbChaPing.setVisibility(View.GONE);
            viewHolder.rlPingJiaDesc.setVisibility(View.GONE);
            viewHolder.autorow.setVisibility(View.GONE);
        } else if (level == 0) {
            viewHolder.rbHaoPing.setVisibility(View.GONE);
            viewHolder.rbChaPing.setVisibility(View.VISIBLE);
            viewHolder.rlPingJiaDesc.setVisibility(View.VISIBLE);
            viewHolder.autorow.setVisibility(View.VISIBLE);
            viewHolder.tvDesChaping.setText(mdatas.get(position).getFeedback());
        }
        // Runs after the level branch, so the final visibility of the tag container depends on
        // whether the row has tags.
        initPingjiaTags(viewHolder, position);
    }

    //加载更多，追加到列表；空页不追加
    public void loadMoreDatas(List<YiPingJiaBeanYW.SelectRemarkOrderPageInfoBean.ListBean> ret) {
        if (ret != null) {
            mdatas.addAll(ret);
        }
        // Redraws the whole list rather than notifying an inserted range, so every visible row
        // binds again, even when ret is null.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return mdatas == null ? 0 : mdatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_vin)
        TextView tvVin;
        @BindView(R.id.tv_chepai)
        TextView tvChepai;
        @BindView(R.id.rb_hao_ping)
        RadioButton rbHaoPing;
        @BindView(R.id.rb_cha_ping)
        RadioButton rbChaPing;
        @BindView(R.id.rl_panding)
        RelativeLayout rlPanding;
        @BindView(R.id.tv_desc_cha_ping)
        TextView tvDesChaping;
        @BindView(R.id.rl_ping_jia_desc)
        RelativeLayout rlPingJiaDesc;
        @BindView(R.id.autorow)
        AutoRowViewGroup autorow;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields above from this row's view.
            ButterKnife.bind(this, view);
        }
    }

}
