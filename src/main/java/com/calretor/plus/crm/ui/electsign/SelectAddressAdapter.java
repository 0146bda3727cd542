/*
 * Renders address rows, marks the row whose id equals selectId, and forwards row taps to a
 * listener. The constructor stores the caller's list as is, so loadMore appends into that same
 * list. Both setSelectId and loadMore redraw every row.
 */
package com.calretor.plus.crm.ui.electsign;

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
import com.calretor.plus.crm.mode.SelectAddressBean;

import java.util.ArrayList;

public class SelectAddressAdapter extends RecyclerView.Adapter<SelectAddressAdapter.MyViewHolder> {
  private ArrayList<SelectAddressBean.RepDataBean> mdatas = new ArrayList<>();
  /**
   * Id of the marked row. The value -1 matches a row whose id is -1, such as the "all" entry
   * SelectAddressActivity adds.
   */
  private int selectId = -1;
  private Context mContext;

  public SelectAddressAdapter(Context mContext,
                              ArrayList<SelectAddressBean.RepDataBean> mdatas,
                              int selectId) {
    this.mContext = mContext;
    this.mdatas = mdatas;
    this.selectId = selectId;
  }

  public void setSelectId(int selectId) {
    this.selectId = selectId;
    notifyDataSetChanged();
  }

  public void loadMore(ArrayList<SelectAddressBean.RepDataBean> datas) {
    mdatas.addAll(datas);
    notifyDataSetChanged();
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_selectbrand, parent, false);
    return new MyViewHolder(convertView);
  }

  @Override
  public void onBindViewHolder(final MyViewHolder holder, final int position) {
    // The click handler is attached only while a row is bound. A listener must therefore be set
    // before binding, or rows already on screen get no handler until they are bound again.
    if (mListener != null) {
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          mListener.onItemClick(position, holder.itemView);
        }
      });
    }
    final SelectAddressBean.RepDataBean selectBrandBean = mdatas.get(position);
    // The brand image from the shared row layout is hidden on every row.
    holder.imgBrand.setVisibility(View.GONE);
    holder.tvBrand.setText(selectBrandBean.getSapName());
    // Compares ids, not positions, so the mark follows the id: after setSelectId(5), only rows
    // whose id is 5 show icon_select.
    if (selectId == selectBrandBean.getId()) {
      holder.imgSelect.setImageResource(R.mipmap.icon_select);
    } else {
      holder.imgSelect.setImageResource(R.mipmap.icon_unselect);
    }

  }

  @Override
  public int getItemCount() {
    return null == mdatas ? 0 : mdatas.size();
  }

  class MyViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.img_brand)
    ImageView imgBrand;
    @BindView(R.id.tv_brand)
    TextView tvBrand;

    public MyViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  interface OnItemClickListener {
    void onItemClick(int position, View view);
  }

  private SelectAddressAdapter.OnItemClickListener mListener;

  public void setOnItemClickListener(SelectAddressAdapter.OnItemClickListener listener) {
    mListener = listener;
  }

}
