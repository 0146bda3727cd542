/*
 * Backs a list of damage-part rows: each row shows a numbered title, a chosen location, a
 * description and the first image from one RepDataBean. Location taps, image taps and text edits
 * are forwarded to one shared OnMyClickListener together with the row position. The caller owns
 * the edits, since the adapter never writes them back into the beans. The list can be grown with
 * loadMoreData or replaced with reflashData, and both redraw through notifyDataSetChanged.
 */
package com.calretor.plus.crm.lsg.electsign;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.ZhiSunRegistDetailBean;
import com.calretor.plus.crm.mycustomutils.glideutil.ImageLoadUtils;
import com.calretor.plus.summerchenlibrary.utils.LogUtil;

import java.util.ArrayList;

public class ZhiSunRegistDetailAdapterLSG extends BaseAdapter {
    private Context context;
    /**
     * getCount tolerates null, but getItem, getView and loadMoreData index or append to it
     * directly, so it must be non-null before rows are shown or more are added.
     */
    private ArrayList<ZhiSunRegistDetailBean.RepDataBean> mDatas;


    public ZhiSunRegistDetailAdapterLSG(ArrayList<ZhiSunRegistDetailBean.RepDataBean> mDatas, Context context) {
        this.mDatas = mDatas;
        this.context = context;
    }

    /**
     * 加载更多数据
     */
    public void loadMoreData(ArrayList<ZhiSunRegistDetailBean.RepDataBean> mRepDataBeans) {
        // Appends into the same list object that was passed in, so the caller's list grows too.
        mDatas.addAll(mRepDataBeans);
        notifyDataSetChanged();
    }

    public void reflashData(ArrayList<ZhiSunRegistDetailBean.RepDataBean> mRepDataBeans) {
        // Swaps the reference without copying, so later loadMoreData calls append into this new
        // list.
        this.mDatas = mRepDataBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so the listeners and
        // text watcher below are only ever tied to this position.
        View inflate = View.inflate(context, R.layout.item_zhisunregistdetail_lsg, null);
        //01控件初始化
        TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
        LinearLayout llPosition = (LinearLayout) inflate.findViewById(R.id.ll_position);
        final TextView tvPosition = (TextView) inflate.findViewById(R.id.tv_position);
        final ImageView img_arrow = (ImageView) inflate.findViewById(R.id.img_arrow);
        final EditText etDescribe = (EditText) inflate.findViewById(R.id.et_describe);
        final ImageView imgAdd = (ImageView) inflate.findViewById(R.id.img_add);

        final ZhiSunRegistDetailBean.RepDataBean repDataBean = mDatas.get(position);
        //02回显数据
        tvTitle.setText("部位" + (position + 1));
        // Without a chosen location the arrow stays visible and tvPosition keeps its layout text;
        // with one, it shows parent and child names joined by "/", e.g. "A/B".
        if (repDataBean.getMassLossReturnVo() != null) {
            //隐藏切换角标
            img_arrow.setVisibility(View.GONE);
            tvPosition.setText(repDataBean.getMassLossReturnVo().getParentName() + "/" + repDataBean.getMassLossReturnVo().getChildName());//回显位置
        }
        // The text is filled before the watcher is attached, so showing the saved reason does not
        // fire editonClick.
        etDescribe.setText(repDataBean.getReason());//具体描述
        // getImgUrl() must not be null here; only the first image of the list is displayed.
        if (repDataBean.getImgUrl().size() != 0) {
            LogUtil.i("ZhiSun","img:"+repDataBean.getImgUrl().get(0).getUrl());
            ImageLoadUtils.loadImageView(context, repDataBean.getImgUrl().get(0).getUrl(), imgAdd);//回显图片
        }

        //03监听位置点击事件
        llPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMyClickListener != null) {
                    // The row's own arrow and location views are handed over so the listener can
                    // update them directly after a choice.
                    onMyClickListener.positionClick(position, img_arrow, tvPosition);
                }
            }
        });

        //04监听图片添加事件
        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMyClickListener != null) {
                    onMyClickListener.imgonClick(position, imgAdd);
                }
            }
        });

        //05监听EditText事件
        etDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onMyClickListener != null) {
                    // Fires after every change with the whole current text; appending "" turns the
                    // Editable into a String.
                    onMyClickListener.editonClick(position, s + "");
                }
            }
        });


        return inflate;
    }


    /**
     * 整个ListView中的点击回调
     */
    public interface OnMyClickListener {
        //位置点击的回调
        public void positionClick(int position, ImageView imgArrow, TextView tvPosition);

        //图片添加的回调
        public void imgonClick(int posotion, ImageView imgAdd);

        //描述文字的回调
        public void editonClick(int posotion, String editString);
    }

    /**
     * Shared by all rows; while it is null, taps and edits are silently dropped.
     */
    private OnMyClickListener onMyClickListener;


    public void setOnMyClickListener(OnMyClickListener onMyClickListener) {
        this.onMyClickListener = onMyClickListener;
    }
}
