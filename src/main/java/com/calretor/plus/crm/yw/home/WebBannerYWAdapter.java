/*
 * Supplies image rows for a banner. Each position shows the image at its URL in urlList, loaded
 * through ImageLoadUtils with banner_default used both while loading and on error. The list is
 * held by reference, so changes made by the caller take effect after a notify.
 */
package com.calretor.plus.crm.yw.home;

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

public class WebBannerYWAdapter extends RecyclerView.Adapter<WebBannerYWAdapter.MzViewHolder> {
    private ArrayList<String> urlList;
    private Context context;
    /**
     * This is stored through setOnBannerItemClickListener.
     */
    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;


    public WebBannerYWAdapter(Context context, ArrayList<String> urlList) {
        this.context = context;
        this.urlList = urlList;
    }

    //点击事件
    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    @Override
    public MzViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MzViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_yw, parent, false));
    }

    @Override
    public void onBindViewHolder(final MzViewHolder holder, final int position) {
        // The empty check keeps the modulo below from dividing by zero.
        if (urlList != null && !urlList.isEmpty()) {
            // The modulo keeps index inside the list; for example, with 3 URLs position 4 maps to
            // 1.
            final int index = position % urlList.size();
            String url = urlList.get(index);
            ImageLoadUtils.loadImageViewLoding(context, url, holder.imageView, R.mipmap.banner_default, R.mipmap.banner_default);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return urlList != null ? urlList.size() : 0;
    }

    class MzViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        MzViewHolder(View itemView) {
            super(itemView);
            // item_image_yw must contain an ImageView with id image, and the lookup runs once per
            // holder.
            imageView = (ImageView) itemView.findViewById(R.id.image);
        }
    }

}
