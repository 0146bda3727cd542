/*
 * Feeds the list of already-rated orders into a RecyclerView, one row per ListBean, using the list
 * the fragment passes in. onBindViewHolder shows the VIN, the car name and a good or bad rating
 * taken from the bean's level. For a bad rating it also shows a detail toggle, and expanding it
 * calls getOrderRemarkInfo, which posts the comment id, copies the returned tag values onto the
 * bean, marks the bean expanded and rebinds the row. Each bean's showFeedback flag keeps the
 * expanded state across rebinds, and initPingjiaTags rebuilds the tag chips from dictValues on
 * every bind.
 */
package com.calretor.plus.crm.lsg.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.PingJiaBean;
import com.calretor.plus.crm.mode.YiPingJiaBean;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.AutoRowViewGroup;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 已评价页面的适配器
 */
public class YiPingJiaAdapterLSG extends RecyclerView.Adapter<YiPingJiaAdapterLSG.ViewHolder> {

    private Context context;
    /**
     * This is the fragment's mDatas object itself, not a copy, so the fragment's clear() and this
     * adapter's addAll act on the same list.
     */
    private ArrayList<YiPingJiaBean.SelectRemarkOrderPageInfoBean.ListBean> mdatas;
    private String mUserId;


    public YiPingJiaAdapterLSG(Context context, ArrayList<YiPingJiaBean.SelectRemarkOrderPageInfoBean.ListBean> mdatas) {
        this.context = context;
        this.mdatas = mdatas;
        // Read once from shared preferences, with an empty string as the default, and sent with
        // every detail request.
        mUserId = SharedPreferencesUtil.getInstance(context).getValueByKeyString("USERID", "");
    }

    @NonNull
    @Override
    public YiPingJiaAdapterLSG.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the parent's layout params
        // but leaves attaching the view to RecyclerView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_adapter_yipingjia_lsg, parent, false);
        return new YiPingJiaAdapterLSG.ViewHolder(inflate);
    }

    /**
     * 显示差评时下方用户选择评价的标签
     */
    private void initPingjiaTags(ViewHolder holder, int position) {
        // Rows are recycled, so chips left from the previously bound bean must be removed before
        // deciding what to show.
        holder.autorow.removeAllViews();
        YiPingJiaBean.SelectRemarkOrderPageInfoBean.ListBean bean = mdatas.get(position);
        if (bean.getDictValues() == null || bean.getDictValues().isEmpty()) {
            holder.autorow.setVisibility(View.GONE);
            return;
        }
        // An empty level counts as 0 (bad rating). "1" hides the tags, and "0" adds one chip per
        // dictValues entry. Any other number leaves autorow empty with its old visibility, and a
        // non-numeric level makes parseInt throw NumberFormatException.
        int currentLevel = StringUtil.isEmpty(mdatas.get(position).getLevel()) ? 0 : Integer.parseInt(mdatas.get(position).getLevel());
        if (currentLevel == 1) {
            holder.autorow.setVisibility(View.GONE);
        } else if (currentLevel == 0) {
            holder.autorow.setVisibility(View.VISIBLE);
            for (int i = 0; i < bean.getDictValues().size(); i++) {
                String str = bean.getDictValues().get(i);
                // Inflated without a parent, so the root layout params of pingjia_autorow_item are
                // not applied before addView.
                View inflate = LayoutInflater.from(context).inflate(R.layout.pingjia_autorow_item, null);
                TextView autorowTv = inflate.findViewById(R.id.autorow_tv);
                autorowTv.setText(str);
                holder.autorow.addView(inflate);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull YiPingJiaAdapterLSG.ViewHolder holder, int position) {
        holder.tvVin.setText(mdatas.get(position).getVin());
        if (mdatas.get(position).getCarName().isEmpty() || "".equals(mdatas.get(position).getCarName().isEmpty())) {
            holder.tvChepai.setVisibility(View.GONE);
        } else {
            holder.tvChepai.setVisibility(View.VISIBLE);
            holder.tvChepai.setText(mdatas.get(position).getCarName());
        }

        // The bad-rating button only displays state, and making it unclickable keeps taps from
        // changing it.
        holder.rbChaPing.setClickable(false);
        int currentLevel = StringUtil.isEmpty(mdatas.get(position).getLevel()) ? 0 : Integer.parseInt(mdatas.get(position).getLevel());
        if (currentLevel == 1) {//1代表好评,0代表差评
            holder.rbHaoPing.setVisibility(View.VISIBLE);
            holder.rbChaPing.setVisibility(View.GONE);
            holder.rlPingJiaDesc.setVisibility(View.GONE);
            holder.tvShow.setVisibility(View.GONE);
        } else if (currentLevel == 0) {
            holder.rbHaoPing.setVisibility(View.GONE);
            holder.rbChaPing.setVisibility(View.VISIBLE);
            holder.tvShow.setVisibility(View.VISIBLE);
            // The bean's flag, not the view, decides the expanded look, so a recycled row shows
            // its own bean's state.
            if (mdatas.get(position).isShowFeedback()) {//已展开显示详情
                holder.tvShow.setText(context.getResources().getString(R.string.fold));
                holder.tvShow.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.icon_shouqi), null);
                holder.rlPingJiaDesc.setVisibility(View.VISIBLE);
                holder.tvDesChaping.setText(mdatas.get(position).getFeedback());
            } else {//未展开
                holder.tvShow.setText(context.getResources().getString(R.string.detail));
                holder.tvShow.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.icon_zhankai), null);
                holder.rlPingJiaDesc.setVisibility(View.GONE);
            }
        }
        initPingjiaTags(holder, position);
        // Collapsing happens locally by clearing the flag. Expanding always goes to the server
        // first, and the row opens only in the success callback.
        holder.tvShow.setOnClickListener(view -> {
            if (mdatas.get(position).isShowFeedback()) {
                holder.tvShow.setText(context.getResources().getString(R.string.detail));
                holder.tvShow.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.icon_zhankai), null);
                holder.rlPingJiaDesc.setVisibility(View.GONE);
                mdatas.get(position).setShowFeedback(false);
            } else {//显示详情  ==>请求详情
                getOrderRemarkInfo(holder, position);
            }
        });
    }

    /**
     * Appends and redraws the whole list. The fragment also calls it right after clearing mDatas,
     * which turns it into a replace for a refresh.
     */
    public void loadMoreDatas(List<YiPingJiaBean.SelectRemarkOrderPageInfoBean.ListBean> newRemindOrderDatas) {
        mdatas.addAll(newRemindOrderDatas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mdatas == null ? 0 : mdatas.size();
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor and cleared by the matching
     * _ViewBinding unbind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_vin)
        TextView tvVin;
        @BindView(R.id.tv_chepai)
        TextView tvChepai;
        @BindView(R.id.rb_hao_ping)
        RadioButton rbHaoPing;
        @BindView(R.id.tv_show)
        TextView tvShow;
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
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 获取详情
     */
    private void getOrderRemarkInfo(ViewHolder holder, int position) {
        PostData postData = new PostData();
        // The bean object is kept rather than the position, so the callback can find the bean's
        // current index even if the list changed while the request was in flight.
        final YiPingJiaBean.SelectRemarkOrderPageInfoBean.ListBean bean = mdatas.get(position);
        int commentId = bean.getCommentId();
        postData.put("userId", mUserId);
        postData.pushArray("commentId", commentId);
        postData.post();
        MyHttpUtil.myHttpPost("crm/sign/queryReceiveOrderRemarkInfo", postData, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String data, String message) {
                PingJiaBean.SelectRemarkOrderPageInfoBean.ListBean listBean = new Gson().fromJson(data, PingJiaBean.SelectRemarkOrderPageInfoBean.ListBean.class);
                // indexOf returns -1 when a refresh has replaced the list in the meantime, and the
                // response is then dropped.
                int index = mdatas.indexOf(bean);
                if (index < 0) {
                    return;
                }
                // Only dictValues comes from the response. The feedback text shown below is read
                // from the bean already in the list.
                bean.setDictValues(listBean.getDictValues());
                // After recycling, the holder may show another bean, so it is updated directly
                // only when its adapter position still equals the bean's index. For example, a
                // bean at index 3 whose holder now sits at 5 is left to the rebind below.
                if (holder.getAdapterPosition() == index) {
                    holder.tvShow.setText(context.getResources().getString(R.string.fold));
                    holder.tvShow.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.icon_shouqi), null);
                    holder.rlPingJiaDesc.setVisibility(View.VISIBLE);
                    holder.tvDesChaping.setText(bean.getFeedback());
                }
                bean.setShowFeedback(true);
                // The rebind runs onBindViewHolder with showFeedback now true, which draws the
                // expanded state and the new tags whatever the holder check decided.
                notifyItemChanged(index);
            }

            @Override
            public void MyOnFailure(String reason) {
                // On failure the flag stays false, so the row remains collapsed and another tap
                // retries the request.
                Toast.makeText(context, reason, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
