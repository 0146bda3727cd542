/*
 * Displays a list of damage entries, one row each, with a numbered title, a "parent/child"
 * location, an optional reason and up to three thumbnails that open an image browser when tapped.
 * The adapter keeps the list handed to its constructor and grows it through loadMoreDatas.
 * onBindViewHolder reads the entry for each position, fills the row and attaches click handlers.
 * Those handlers call viewLargerImage, which builds the full URL list of that entry and opens the
 * browser at the tapped index.
 */
package com.calretor.plus.crm.ui.electsign;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.ZhiSunRegistDetailBean;
import com.calretor.plus.crm.mycustomutils.glideutil.ImageLoadUtils;
import com.calretor.plus.crm.mycustomutils.imagebrowser.ImageBrowserUtils;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;

import java.util.ArrayList;

public class ZhiXunDetilAdapter extends RecyclerView.Adapter<ZhiXunDetilAdapter.MyViewHolder> {
    private  Context context;
    /**
     * Held by reference, so callers and loadMoreDatas share one list; getItemCount tolerates null,
     * but loadMoreDatas needs a non-null list.
     */
    private ArrayList<ZhiSunRegistDetailBean.RepDataBean> mDatas;
    public ZhiXunDetilAdapter( ArrayList<ZhiSunRegistDetailBean.RepDataBean> mDatas,Context context){
        this.mDatas =mDatas;
        this.context = context;
    }

    /**
     * Appends to the end, then redraws every row because there is no range-specific notification.
     */
    public void loadMoreDatas(ArrayList<ZhiSunRegistDetailBean.RepDataBean> datas){
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zhixundetail, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final ZhiSunRegistDetailBean.RepDataBean repDataBean =  mDatas.get(position);
        // The title is the resource string followed by the one-based position, so position 0 shows
        // the string followed by "1" and position 4 shows it followed by "5".
        holder.tvTitle.setText(context.getResources().getString(R.string.zhisunbuwei)+(position+1));
        // Both branches set the text, so a recycled row never keeps the location from its previous
        // entry.
        if(repDataBean.getMassLossReturnVo() != null) {
            holder.tvWeizhi.setText(repDataBean.getMassLossReturnVo().getParentName() + "/" + repDataBean.getMassLossReturnVo().getChildName());
        }else{
            holder.tvWeizhi.setText("");
        }
        // An empty or missing reason hides the text view, and a present one shows it again,
        // because a recycled row may have hidden it earlier.
        if(StringUtil.isEmpty(repDataBean.getReason())){
            holder.tvContent.setVisibility(View.GONE);
        }else{
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(repDataBean.getReason());
        }
        // The second and third thumbnails are hidden first and then shown only for indices that
        // exist, and images past the third are ignored. For example, with two URLs imgZhisun and
        // imgZhisun1 load while imgZhisun2 stays hidden. The first thumbnail is never hidden here;
        // its visibility follows llZhisun.
        if(repDataBean.getImgUrl() != null && !repDataBean.getImgUrl().isEmpty()) {
            holder.llZhisun.setVisibility(View.VISIBLE);
            holder.imgZhisun1.setVisibility(View.GONE);
            holder.imgZhisun2.setVisibility(View.GONE);
            for (int i = 0; i < repDataBean.getImgUrl().size(); i++) {
                if (i == 0) {
                    ImageLoadUtils.loadImageView(context, repDataBean.getImgUrl().get(0).getUrl(), holder.imgZhisun);
                } else if (1 == i) {
                    holder.imgZhisun1.setVisibility(View.VISIBLE);
                    ImageLoadUtils.loadImageView(context, repDataBean.getImgUrl().get(1).getUrl(), holder.imgZhisun1);
                } else if (2 == i) {
                    holder.imgZhisun2.setVisibility(View.VISIBLE);
                    ImageLoadUtils.loadImageView(context, repDataBean.getImgUrl().get(2).getUrl(), holder.imgZhisun2);
                }
            }
        }else{
            holder.llZhisun.setVisibility(View.GONE);
        }
        // Listeners go on all three images whatever their visibility, and the index passed becomes
        // the starting image in the browser.
        holder.imgZhisun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewLargerImage(0,repDataBean);
            }
        });
        holder.imgZhisun1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewLargerImage(1,repDataBean);
            }
        });
        holder.imgZhisun2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewLargerImage(2,repDataBean);
            }
        });
    }

    /**
     * Builds the URL list from every image of the entry, in order, so the browser can page through
     * all of them starting at position.
     */
    private  void viewLargerImage(int position,ZhiSunRegistDetailBean.RepDataBean bean){
        ArrayList<String> imagesPath = new ArrayList<>();
        for (ZhiSunRegistDetailBean.RepDataBean.ImgUrlBean  imgUrlBean:bean.getImgUrl()) {
            imagesPath.add(imgUrlBean.getUrl());
        }
        ImageBrowserUtils.goToImageBrowserActivity(context,position,imagesPath);
        imagesPath.clear();
    }
    @Override
    public int getItemCount() {
        // Reports zero rows when no list was supplied, so the view can bind before data arrives.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, from the layout ids named in
     * each annotation.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_weizhi)
        TextView tvWeizhi;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ll_zhisun)
        View llZhisun;
        @BindView(R.id.img_zhisun)
        ImageView imgZhisun;
        @BindView(R.id.img_zhisun1)
        ImageView imgZhisun1;
        @BindView(R.id.img_zhisun2)
        ImageView imgZhisun2;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
