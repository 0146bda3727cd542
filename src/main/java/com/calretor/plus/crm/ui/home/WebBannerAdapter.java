/*
 * Feeds image URLs to a BannerLayout carousel. Each bound row loads one URL into the ImageView
 * from item_image. A tap reports that URL's index through an optional BannerLayout item listener.
 * The list comes from the constructor, and the listener may be set at any time.
 */
package com.calretor.plus.crm.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomutils.glideutil.ImageLoadUtils;
import com.example.library.banner.BannerLayout;

import java.util.ArrayList;

public class WebBannerAdapter extends RecyclerView.Adapter<WebBannerAdapter.MzViewHolder> {

    private Context context;
    private ArrayList<String> urlList;
    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;

    public WebBannerAdapter(Context context, ArrayList<String> urlList) {
        this.context = context;
        this.urlList = urlList;
    }

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    @Override
    public MzViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { //实例化将 xml转换为view
        return new MzViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final MzViewHolder holder, int position) {
        // A null or empty list leaves the holder as it is and also avoids a modulo by zero below.
        if (urlList != null && urlList.isEmpty() == false) {  //当集合不为空
            // Wraps the position into the list, so position 7 with 3 URLs gives index 1. Because
            // getItemCount returns the list size, i equals position here.
            final int i = position % urlList.size();
            String url = urlList.get(i);
            ImageView imageView = holder.imageView;
            ImageLoadUtils.loadImageViewLoding(context, url, imageView, R.mipmap.banner_default, R.mipmap.banner_default);
            imageView.setOnClickListener(new View.OnClickListener() {  //给图片添加点击事件
                @Override
                public void onClick(View view) {
                    // The listener field is read at click time, so a listener set after binding
                    // still receives taps.
                    if (onBannerItemClickListener != null) {
                        onBannerItemClickListener.onItemClick(i);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() { //获取总数
        if (urlList != null) {
            return urlList.size();
        }
        // A null list yields zero items, so onBindViewHolder is never asked for a row.
        return 0;
    }

    class MzViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        MzViewHolder(View itemView) {
            super(itemView);
            // The cast needs a view with id image in item_image that is an ImageView; otherwise
            // creating the holder fails.
            imageView = (ImageView) itemView.findViewById(R.id.image);
        }
    }
}
