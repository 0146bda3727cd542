/*
 * Renders rows from a list of ListBean entries owned by the caller, showing the VIN, an optional
 * car name and one of two radio buttons chosen by the entry's numeric level. Level 1 shows only
 * rbHaoPing. Level 0 shows rbChaPing, the feedback text and a row of tag views built from
 * getDictValues. onBindViewHolder sets the level-based visibilities first and then calls
 * initPingjiaTags, which rebuilds the tag row and may hide it again. loadMoreDatas appends to the
 * shared list and refreshes all rows.
 */
package com.calretor.plus.crm.lsv.mine;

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
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.YiPingJiaBean;
import com.calretor.plus.crm.mycustomview.AutoRowViewGroup;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class YiPingJiaAdapterLSV extends RecyclerView.Adapter<YiPingJiaAdapterLSV.ViewHolder> {
    /**
     * Kept by reference from the constructor, so appends in loadMoreDatas also change the caller's
     * list.
     */
    private ArrayList<YiPingJiaBean.SelectRemarkOrderPageInfoBean.ListBean> mdatas;
    private Context context;

    public YiPingJiaAdapterLSV(Context context, ArrayList<YiPingJiaBean.SelectRemarkOrderPageInfoBean.ListBean> mdatas) {
        this.context = context;
        this.mdatas = mdatas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        // Inflated against the list, so the item root's layout params are applied.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_adapter_yipingjia, viewGroup, false);
        return new ViewHolder(inflate);
    }

    private void initPingjiaTags(ViewHolder holder, int position) {
        // Clearing first stops a recycled holder from collecting tags from the entries it showed
        // before.
        holder.autorow.removeAllViews();
        YiPingJiaBean.SelectRemarkOrderPageInfoBean.ListBean listBean = mdatas.get(position);
        // A null or empty tag list hides the row whatever the level. For example, level "0" with
        // tags [a, b] shows two tag views, level "1" hides the row, and level "0" with no tags
        // also hides it.
        if (listBean.getDictValues() != null && !listBean.getDictValues().isEmpty()) {
            // A null or empty level counts as 0. A non-numeric level makes Integer.parseInt throw
            // NumberFormatException during binding.
            int level = StringUtil.isEmpty(mdatas.get(position).getLevel()) ? 0 : Integer.parseInt(mdatas.get(position).getLevel());
            // A level other than 0 or 1 leaves the row's visibility as onBindViewHolder set it,
            // and the row gets no tags.
            if (level == 1) {
                holder.autorow.setVisibility(View.GONE);
            } else if (level == 0) {
                holder.autorow.setVisibility(View.VISIBLE);
                for (int i = 0; i < listBean.getDictValues().size(); i++) {
                    String tag = listBean.getDictValues().get(i);
                    // Inflated with no parent, so the root layout params from the item XML are
                    // dropped, and addView gives the item the group's default params.
                    View item = LayoutInflater.from(context).inflate(R.layout.pingjia_autorow_item, null);
                    TextView itemTv = (TextView) item.findViewById(R.id.autorow_tv);
                    itemTv.setText(tag);
                    holder.autorow.addView(item);
                }
            }
        } else {
            holder.autorow.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.tvVin.setText(mdatas.get(position).getVin());
        // The car name shows only when it is non-null and non-empty. Otherwise the view is hidden
        // so a recycled row does not show old text.
        if (mdatas.get(position).getCarName() != null && !"".equals(mdatas.get(position).getCarName())) {
            viewHolder.tvChepai.setVisibility(View.VISIBLE);
            viewHolder.tvChepai.setText(mdatas.get(position).getCarName());
        } else {
            viewHolder.tvChepai.setVisibility(View.GONE);
        }

        // rbChaPing is made non-clickable so taps cannot change its checked state; rbHaoPing is
        // left as it is.
        viewHolder.rbChaPing.setClickable(false);
        // Parsed in the same way as in initPingjiaTags, so both methods agree on the level. A
        // non-numeric value throws here first.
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
            // Feedback text is written only at level 0. At level 1 its container is hidden, so any
            // stale text is not visible.
            viewHolder.tvDesChaping.setText(mdatas.get(position).getFeedback());
        }
        // This call has to come after the level branch because it can override the autorow
        // visibility set there. For example, level 0 with no tags ends with autorow set to GONE.
        initPingjiaTags(viewHolder, position);
    }

    public void loadMoreDatas(List<YiPingJiaBean.SelectRemarkOrderPageInfoBean.ListBean> ret) {
        mdatas.addAll(ret);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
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
            // Fills the annotated fields from this row view; every id must exist in
            // item_adapter_yipingjia with the matching view type.
            ButterKnife.bind(this, view);
        }
    }

    @OnClick({R.id.iv_pingjiadesc, R.id.ll_pingjia_tags})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pingjiadesc:
                break;
            case R.id.ll_pingjia_tags:
                break;
        }
    }


}
