/*
 * Adapts the list of detail rows to a RecyclerView, showing for each row a numbered title, a
 * parent/child location, an optional reason and the row's first image, which opens in an image
 * browser when tapped. The list passed to the constructor is stored by reference, so the activity
 * and the adapter work on one list; loadMoreDatas appends to it and refreshes every row.
 */
package com.calretor.plus.crm.lsg.electsign;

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
import com.calretor.plus.crm.mode.ZhiSunRegistDetailBean;
import com.calretor.plus.crm.mycustomutils.glideutil.ImageLoadUtils;
import com.calretor.plus.crm.mycustomutils.imagebrowser.ImageBrowserUtils;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;

import java.util.ArrayList;

public class ZhiXunDetilAdapterLSG extends RecyclerView.Adapter<ZhiXunDetilAdapterLSG.MyViewHolder> {
    /**
     * The caller's list itself, not a copy; changes made through loadMoreDatas are visible to
     * whoever passed it in.
     */
    private ArrayList<ZhiSunRegistDetailBean.RepDataBean> mDatas;
    private Context context;

    public ZhiXunDetilAdapterLSG(ArrayList<ZhiSunRegistDetailBean.RepDataBean> mDatas, Context context) {
        this.mDatas = mDatas;
        this.context = context;
    }

    /**
     * The parameter shadows the field, so this.mDatas is the shared list receiving the new rows;
     * an empty argument adds nothing but still triggers a full refresh.
     */
    public void loadMoreDatas(ArrayList<ZhiSunRegistDetailBean.RepDataBean> mDatas) {
        this.mDatas.addAll(mDatas);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zhixundetail_lsg, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ZhiSunRegistDetailBean.RepDataBean repDataBean = mDatas.get(position);
        // Titles count from 1: position 0 shows the label followed by 1, position 4 by 5.
        holder.tvTitle.setText("部位" + (position + 1));
        // When the location object is null the text is cleared, so a recycled holder does not keep
        // whatever an earlier row wrote.
        if(repDataBean.getMassLossReturnVo()!=null){
            holder.tvWeizhi.setText(repDataBean.getMassLossReturnVo().getParentName()+"/"+repDataBean.getMassLossReturnVo().getChildName());
        } else {
            holder.tvWeizhi.setText("");
        }
        // The reason view is hidden when empty, and text is only set when it is shown.
        if (StringUtil.isEmpty(repDataBean.getReason())) {
            holder.tvContent.setVisibility(View.GONE);
        } else {
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(repDataBean.getReason());
        }
        // Only the first image of a row is displayed; a row with no images hides the image view.
        if (repDataBean.getImgUrl().size() != 0) {
            holder.imgZhisun.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImageView(context,repDataBean.getImgUrl().get(0).getUrl(), holder.imgZhisun);
        } else {
            holder.imgZhisun.setVisibility(View.GONE);
        }
        // The listener is set again on every bind, replacing the one a recycled holder had, so it
        // always captures the current row's bean; a hidden image view cannot be tapped, so this
        // only runs for rows with at least one image.
        holder.imgZhisun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> imgs = new ArrayList<>();
                imgs.add(repDataBean.getImgUrl().get(0).getUrl());
                // Opens the browser on a one-element list starting at index 0, so only the first
                // image is viewable.
                ImageBrowserUtils.goToImageBrowserActivity(context, 0, imgs);
                imgs.clear();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving a count of 0.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Holds one row's views; its fields are filled by the ButterKnife bind call in the
     * constructor.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_weizhi)
        TextView tvWeizhi;
        @BindView(R.id.img_zhisun)
        ImageView imgZhisun;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
