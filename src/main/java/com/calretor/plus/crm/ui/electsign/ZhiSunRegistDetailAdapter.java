/*
 * Renders one list row per damage record, showing a numbered title, a "parent/child" location text
 * when present, an editable description and up to three image slots. Each call to getView builds a
 * fresh row and binds it from the record at that position. Clicks on the location area, clicks on
 * each image slot and every edit of the description go to the one registered OnMyClickListener,
 * tagged with the row index. The route value "standard" shows the second and third image slots;
 * any other value hides them. The backing list is either replaced or appended to, and each change
 * is followed by notifyDataSetChanged.
 */
package com.calretor.plus.crm.ui.electsign;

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

import java.util.ArrayList;

/**
 * 质损详情
 */
public class ZhiSunRegistDetailAdapter extends BaseAdapter {
    /**
     * The one listener for every row event; while it is null, clicks and edits are ignored.
     */
    private OnMyClickListener onMyClickListener;
    /**
     * The constructor stores the caller's list reference, so loadMoreData appends into that same
     * list and the caller sees the added rows.
     */
    private ArrayList<ZhiSunRegistDetailBean.RepDataBean> mDatas;

    private Context context;

    /**
     * Only the exact value "standard" shows image slots 1 and 2; a null or any other route hides
     * them, because "standard".equals(null) is false.
     */
    private String mDimCodeRoute = "";//质损部位录入支持录入的图片数量
    public ZhiSunRegistDetailAdapter(ArrayList<ZhiSunRegistDetailBean.RepDataBean> datas, Context context, String dimCodeRoute) {
        mDatas = datas;
        this.context = context;
        mDimCodeRoute = dimCodeRoute;
    }

    /**
     * Appends in place, so the adapter must already hold a non-null list.
     */
    public void loadMoreData(ArrayList<ZhiSunRegistDetailBean.RepDataBean> datas) {
        this.mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Swaps in the new list reference; later calls to loadMoreData append to this list.
     */
    public void reflashData(ArrayList<ZhiSunRegistDetailBean.RepDataBean> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows instead of throwing.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids change when rows shift.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so the text watcher and click listeners below are
        // attached to this row only and never pile up on a reused view.
        View view = View.inflate(context, R.layout.item_zhisunregistdetail, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        LinearLayout ll_position = (LinearLayout) view.findViewById(R.id.ll_position);
        final TextView tv_position = (TextView) view.findViewById(R.id.tv_position);
        final ImageView img_arrow = (ImageView) view.findViewById(R.id.img_arrow);
        EditText et_describe = (EditText) view.findViewById(R.id.et_describe);
        final ImageView img_add = (ImageView) view.findViewById(R.id.img_add);
        final ImageView img_add1 = (ImageView) view.findViewById(R.id.img_add1);
        final ImageView img_add2 = (ImageView) view.findViewById(R.id.img_add2);
        ZhiSunRegistDetailBean.RepDataBean bean = mDatas.get(position);

        if ("standard".equals(mDimCodeRoute)) {
            img_add1.setVisibility(View.VISIBLE);
            img_add2.setVisibility(View.VISIBLE);
        } else {
            img_add1.setVisibility(View.GONE);
            img_add2.setVisibility(View.GONE);
        }
        // Appends the 1-based index to the title string, e.g. position 0 gets the suffix 1 and
        // position 2 gets 3.
        tvTitle.setText(context.getResources().getString(R.string.zhisunbuwei) + (position + 1));
        // With a location record, the arrow is hidden and the text reads parentName/childName;
        // without one, both keep their layout defaults.
        if (bean.getMassLossReturnVo() != null) {
            img_arrow.setVisibility(View.GONE);
            tv_position.setText(bean.getMassLossReturnVo().getParentName() + "/" + bean.getMassLossReturnVo().getChildName());
        }
        // The text is set before the watcher is attached, so filling in a row does not fire
        // editonClick.
        et_describe.setText(bean.getReason());
        // Image index 0, 1 and 2 go to img_add, img_add1 and img_add2, and any further URLs are
        // ignored; with two URLs, the first two slots load and img_add2 keeps its layout image.
        // Slots 1 and 2 are still loaded when they are hidden.
        if (bean.getImgUrl() != null && bean.getImgUrl().size() > 0) {
            for (int i = 0; i < bean.getImgUrl().size(); i++) {
                if (i == 0) {
                    ImageLoadUtils.loadImageView(context, bean.getImgUrl().get(0).getUrl(), img_add);
                } else if (1 == i) {
                    ImageLoadUtils.loadImageView(context, bean.getImgUrl().get(1).getUrl(), img_add1);
                } else if (2 == i) {
                    ImageLoadUtils.loadImageView(context, bean.getImgUrl().get(2).getUrl(), img_add2);
                }
            }
        }

        // The arrow and text views are handed over so the listener can update this row directly
        // after the user picks a location.
        ll_position.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after the rows are
                // shown still receives events.
                if (null != onMyClickListener) {
                    onMyClickListener.positionClick(position, img_arrow, tv_position);
                }
            }
        });

        // Each image slot reports its own fixed index (0, 1 or 2) together with its view, so the
        // listener knows which slot to fill.
        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onMyClickListener) {
                    onMyClickListener.imgonClick(position, 0, img_add);
                }
            }
        });

        img_add1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onMyClickListener) {
                    onMyClickListener.imgonClick(position, 1, img_add1);
                }
            }
        });

        img_add2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onMyClickListener) {
                    onMyClickListener.imgonClick(position, 2, img_add2);
                }
            }
        });

        et_describe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (null != onMyClickListener) {
                    // Fires on every change with the whole current text, turned from Editable into
                    // a String by the concatenation.
                    onMyClickListener.editonClick(position, s + "");
                }
            }
        });
        return view;
    }

    public void setOnMyClickListener(OnMyClickListener onMyClickListener) {
        this.onMyClickListener = onMyClickListener;
    }

    /**
     * Callbacks receive the row index as curItem; image callbacks also get the slot index from 0
     * to 2.
     */
    public interface OnMyClickListener {
        // 返回编辑框上面的文字内容
        void positionClick(int curItem, ImageView img_arrow, TextView tv_position);

        //编辑框的内容
        void editonClick(int curItem, String mStringTrim);

        //上传图片
        void imgonClick(int curItem, int itemImage, ImageView img_add);
    }

}
