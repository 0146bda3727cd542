/*
 * Feeds a RecyclerView with one card per damage record. Each card shows a numbered title, a
 * parent/child location, an optional reason text, and the first photo if there is one. The record
 * list is shared with the caller; loadMoreDatas appends to it in place and triggers a full redraw.
 * Tapping the photo opens the image browser on that single photo.
 */
package com.calretor.plus.crm.yw.home;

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
import com.calretor.plus.crm.mycustomutils.glideutil.ImageLoadUtils;
import com.calretor.plus.crm.mycustomutils.imagebrowser.ImageBrowserUtils;
import com.calretor.plus.crm.yw.mode.ZhiSunRegistDetailBeanYW;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;

import java.util.ArrayList;

public class ZhiXunDetilYWAdapter extends RecyclerView.Adapter<ZhiXunDetilYWAdapter.MyViewHolder> {


    private Context context;
    private ArrayList<ZhiSunRegistDetailBeanYW.RepDataBean> mDatas;

    public ZhiXunDetilYWAdapter(ArrayList<ZhiSunRegistDetailBeanYW.RepDataBean> list, Context context) {
        this.context = context;
        this.mDatas = list;

    }

    /**
     * Needs the constructor's list to be non-null. Appended records go after the existing ones, so
     * titles keep numbering on from the previous count.
     */
    public void loadMoreDatas(ArrayList<ZhiSunRegistDetailBeanYW.RepDataBean> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zhixundetail_yw, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        ZhiSunRegistDetailBeanYW.RepDataBean repDataBean = mDatas.get(position);
        // Numbering is 1-based from the adapter position, so position 0 shows "质损部位1" and position
        // 2 shows "质损部位3".
        holder.tvTitle.setText("质损部位" + (position + 1));
        // Without a location object the text is set to "" explicitly, because a recycled holder
        // may still show the previous record's location.
        if (repDataBean.getMassLossReturnVo() != null) {
            holder.tvWeizhi.setText(repDataBean.getMassLossReturnVo().getParentName() + "/" + repDataBean.getMassLossReturnVo().getChildName());
        } else {
            holder.tvWeizhi.setText("");
        }
        // Both branches set visibility, because a recycled holder may carry GONE or VISIBLE from
        // the record it showed before.
        if (StringUtil.isEmpty(repDataBean.getReason())) {
            holder.tvContent.setVisibility(View.GONE);
        } else {
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(repDataBean.getReason());
        }
        // getImgUrl() must be non-null here; only the first URL is loaded, even when the record
        // has several.
        if (repDataBean.getImgUrl().size() != 0) {
            holder.imgZhisun.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImageView(context, repDataBean.getImgUrl().get(0).getUrl(), holder.imgZhisun);
        } else {
            holder.imgZhisun.setVisibility(View.GONE);
        }
        // The listener is set on every row, but a GONE view receives no clicks, so it only fires
        // when the branch above found at least one URL for index 0.
        holder.imgZhisun.setOnClickListener(new View.OnClickListener() {
            @Override
            public  void onClick(View v) {
                ArrayList<String> photoUrlList = new ArrayList<>();
                photoUrlList.add(repDataBean.getImgUrl().get(0).getUrl());
                //图片浏览器
                ImageBrowserUtils.goToImageBrowserActivity(context, 0, photoUrlList);
                photoUrlList.clear();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Its fields are package-private so the binding class in the same package can assign them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_weizhi)
        TextView tvWeizhi;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.img_zhisun)
        ImageView imgZhisun;

        public MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from this row's view; without it the fields stay null and
            // onBindViewHolder throws on the first setText.
            ButterKnife.bind(this, view);

        }
    }
}
