/*
 * Renders rows from DaiQianShouBean list entries, showing the VIN, an optional car name, receive
 * time, receive user and an optional detail link. The adapter keeps the list given to its
 * constructor. loadMoreDatas appends to that list in place and redraws every row. onBindViewHolder
 * sets each view's visibility and text on every bind, and forwards row taps to an
 * OnItenClickListener when one is set.
 */
package com.calretor.plus.crm.ui.electsign;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.DaiQianShouBean;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;

import java.util.List;

public class YiQianShouAdapter extends RecyclerView.Adapter<YiQianShouAdapter.MyViewHolder> {
  /**
   * Stored as given, not copied, so the caller and loadMoreDatas work on the same entries.
   */
  private List<DaiQianShouBean.PageBean.ListBean> mDatas;
  private Context context;

  public YiQianShouAdapter(Context context, List<DaiQianShouBean.PageBean.ListBean> mDatas) {
    this.context = context;
    this.mDatas = mDatas;
  }

  /**
   * Needs the constructor to have received a non-null list. getItemCount tolerates null, but
   * addAll here does not.
   */
  public void loadMoreDatas(List<DaiQianShouBean.PageBean.ListBean> mDatas) {
    this.mDatas.addAll(mDatas);
    notifyDataSetChanged();
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View convertView = LayoutInflater.from(context).inflate(R.layout.item_yiqianshou, parent, false);
    return new MyViewHolder(convertView);
  }

  @Override
  public void onBindViewHolder(MyViewHolder holder, final int position) {
    // The selection icon and register view are hidden on every row of this list.
    holder.imgSelect.setVisibility(View.GONE);
    holder.tvRegister.setVisibility(View.GONE);
    // Visibility is set in both branches because a recycled holder may still carry the previous
    // row's state. A row with no car name hides the plate view instead of showing blank text.
    if (StringUtil.isEmpty(mDatas.get(position).getCarName())) {
      holder.tvChepai.setVisibility(View.GONE);
    } else {
      holder.tvChepai.setVisibility(View.VISIBLE);
      holder.tvChepai.setText(mDatas.get(position).getCarName());
    }
    // The detail link shows only when isLose equals 1; any other value hides it.
    if (1 == mDatas.get(position).getIsLose()) {
      holder.tvDetail.setVisibility(View.VISIBLE);
    } else {
      holder.tvDetail.setVisibility(View.GONE);
    }
    holder.tvVIN.setText(mDatas.get(position).getVin());
    // When StringUtil reports the time or user empty, an empty string is used, so the label shows
    // only its prefix resource.
    String time = "";
    if (!StringUtil.isEmpty(mDatas.get(position).getReceiveTime())) {
      time = mDatas.get(position).getReceiveTime();
    }
    String person = "";
    if (!StringUtil.isEmpty(mDatas.get(position).getReceiveUser())) {
      person = mDatas.get(position).getReceiveUser();
    }
    Drawable draSignperson;
    Drawable draSigntime;
    // forceSign of 1 picks the blue icons for both labels; any other value picks the green ones.
    if (1 == mDatas.get(position).getForceSign()) {
      draSignperson = context.getResources().getDrawable(R.mipmap.icon_signperson_blue);
      draSigntime = context.getResources().getDrawable(R.mipmap.icon_signtime_blue);
    } else {
      draSignperson = context.getResources().getDrawable(R.mipmap.icon_signperson_green);
      draSigntime = context.getResources().getDrawable(R.mipmap.icon_signtime_green);
    }
    holder.tvSignperson.setCompoundDrawablesWithIntrinsicBounds(draSignperson, null, null, null);
    holder.tvSigntime.setCompoundDrawablesWithIntrinsicBounds(draSigntime, null, null, null);

    holder.tvSigntime.setText(context.getResources().getString(R.string.signTime) + time);
    holder.tvSignperson.setText(context.getResources().getString(R.string.signPerson) + person);

    // Attached only if a listener was set before this bind; setting one later affects only rows
    // bound afterwards.
    if (mListener != null) {
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          mListener.onItemClick(position, holder.itemView);
        }
      });
    }

    holder.tvDetail.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Opens the detail screen with receiveId turned into a string by concatenation, using the
        // position captured when the row was bound.
        ActivityManage.goToZhiXunDetailActivity(context, "" + mDatas.get(position).getReceiveId());
      }
    });
  }

  @Override
  public int getItemCount() {
    return null == mDatas ? 0 : mDatas.size();
  }

  class MyViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.tv_VIN)
    TextView tvVIN;
    @BindView(R.id.tv_chepai)
    TextView tvChepai;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.view_sign)
    View viewSign;
    @BindView(R.id.tv_signperson)
    TextView tvSignperson;
    @BindView(R.id.tv_signtime)
    TextView tvSigntime;

    public MyViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  interface OnItenClickListener {
    void onItemClick(int position, View view);
  }

  private OnItenClickListener mListener;

  public void setOnItemClickListener(OnItenClickListener listener) {
    mListener = listener;
  }
}
