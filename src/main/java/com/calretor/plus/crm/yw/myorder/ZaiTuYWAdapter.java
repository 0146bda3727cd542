/*
 * Shows order rows, each with a car image, a title joined from category and model name, the VIN,
 * the current location, a time text and a two-state icon. The list is held by reference, so the
 * owning fragment and this adapter share one ArrayList; loadMoreDatas appends to it and redraws
 * every row. Tapping the icon posts to crm/orderSubscribe/updateSubscribe to turn the flag on or
 * off from its current value, and only a successful reply changes the stored flag, subscribeId and
 * icon.
 */
package com.calretor.plus.crm.yw.myorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomutils.glideutil.ImageLoadUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.yw.mode.DaiFayunBeanYW;

import java.util.ArrayList;
import java.util.List;

public class ZaiTuYWAdapter extends RecyclerView.Adapter<ZaiTuYWAdapter.MyViewHolder> {

  /**
   * Must be set before rows are bound, because onBindViewHolder attaches a row click only when a
   * listener exists at that moment.
   */
  private OnItemClickListener mListener;

  interface OnItemClickListener {
    void onItemClick(int position, View view);
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    mListener = listener;
  }

  private Context context;
  private ArrayList<DaiFayunBeanYW.RepDataBean> mDatas;

  public ZaiTuYWAdapter(Context context, ArrayList<DaiFayunBeanYW.RepDataBean> datas) {
    this.context = context;
    // No copy is made; when the caller changes the list, for example by clearing it, a notify call
    // must follow.
    mDatas = datas; 
  }

  public void loadMoreDatas(List<DaiFayunBeanYW.RepDataBean> datas) {
    mDatas.addAll(datas);
    notifyDataSetChanged();
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View holder = LayoutInflater.from(context).inflate(R.layout.item_zaitu_yw, parent, false);
    MyViewHolder myViewHolder = new MyViewHolder(holder);
    return myViewHolder;
  }

  @Override
  public void onBindViewHolder(final MyViewHolder holder, final int position) {
    
    if (mListener != null) {
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // position is the one captured at bind time; notifyDataSetChanged rebinds every row,
          // which renews it after the list changes.
          mListener.onItemClick(position, holder.itemView);
        }
      });
    }
    
    final DaiFayunBeanYW.RepDataBean repDataBean = mDatas.get(position);

    ImageLoadUtils.loadImageViewLoding(context, repDataBean.getCateUrl(), holder.imgCar, R.mipmap.icon_default_yw, R.mipmap.icon_default_yw);

    // Plain concatenation: category "X" and model "Y" show "X Y", and a null part shows as the
    // text null.
    holder.tvTitle.setText(repDataBean.getCateName()+" "+ repDataBean.getModelName());

    holder.tvVIN.setText(repDataBean.getVin());

    holder.leastAddress.setText(repDataBean.getCurrentLocation());

    holder.tv_time.setText(repDataBean.getOtd());

    // The tag keyed by img_dingyue records which bean this recycled icon now shows; both request
    // callbacks compare it by identity before changing the image, so a late reply cannot repaint a
    // row that now shows another item.
    holder.imgDingyue.setTag(R.id.img_dingyue, repDataBean);

    // A flag of 0 means off; any other value shows the selected icon and makes the next tap
    // cancel.
    if (repDataBean.getIsSubscribed() == 0) {
      holder.imgDingyue.setImageResource(R.mipmap.icon_dingyueunselect);
    } else {
      holder.imgDingyue.setImageResource(R.mipmap.icon_dingyueselect_yw);
    }
    
    holder.imgDingyue.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The flag is read at tap time, not bind time, so after a successful toggle the next tap
        // sends the opposite request without a rebind.
        if (repDataBean.getIsSubscribed() == 0) {
          dingyue(repDataBean.getVin(), repDataBean.getSubscribeId(), position, holder.imgDingyue, repDataBean.getSimplifyId() +"");
        } else {
          cancledingyue(repDataBean.getVin(), repDataBean.getSubscribeId(), position, holder.imgDingyue, repDataBean.getSimplifyId() +"");
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    return mDatas == null ? 0 : mDatas.size();
  }

  public class MyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_VIN)
    TextView tvVIN;
    @BindView(R.id.img_car)
    ImageView imgCar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.img_dingyue)
    ImageView imgDingyue;
    
    @BindView(R.id.leastAddress)
    TextView leastAddress;

    public MyViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * 标记
   *
   * @param vin
   */
  public void dingyue(String vin, String SubscribeId, final int pos, final ImageView imgDingyue, String simplifyId) {
    // The bean is kept so the callback can update it even after its row view is reused; simplifyId
    // arrives as text, for example 42 becomes "42".
    final DaiFayunBeanYW.RepDataBean bean = mDatas.get(pos);
    PostData data = new PostData();
    data.push("isSubscribed", 1);
    data.push("vin", vin);
    data.push("subscribeId", SubscribeId);
    data.push("simplifyId", simplifyId);
    data.post();
    MyHttpUtil.myHttpPost("crm/orderSubscribe/updateSubscribe", data, new MyNetCallBack(context) {
      @Override
      public void MyOnSuccess(String respData, String message) {
        if (imgDingyue.getTag(R.id.img_dingyue) == bean) {
          imgDingyue.setImageResource(R.mipmap.icon_dingyueselect_yw);
        }
        bean.setIsSubscribed(1);
        //respData为订阅新生成的subscribeId，用于后期取消订阅使用，将其赋值给bean
        bean.setSubscribeId(respData);
      }

      @Override
      public void MyOnFailure(String msg) {
        // On failure neither bean nor icon changes, so the row keeps its old state and can be
        // tapped again.
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
      }
    });
  }

  /**
   * 标记
   *
   * @param vin
   */
  public void cancledingyue(String vin, String SubscribeId, final int pos, final ImageView imgDingyue, String simplifyId) {
    // Mirrors dingyue with the flag 0, sending the subscribeId stored by the last successful
    // dingyue or by the loaded data.
    final DaiFayunBeanYW.RepDataBean bean = mDatas.get(pos);
    PostData data = new PostData();
    data.push("isSubscribed", 0);
    data.push("vin", vin);
    data.push("subscribeId", SubscribeId);
    data.push("simplifyId", simplifyId);
    data.post();
    MyHttpUtil.myHttpPost("crm/orderSubscribe/updateSubscribe", data, new MyNetCallBack(context) {
      @Override
      public void MyOnSuccess(String respData, String message) {
        if (imgDingyue.getTag(R.id.img_dingyue) == bean) {
          imgDingyue.setImageResource(R.mipmap.icon_dingyueunselect);
        }
        bean.setIsSubscribed(0);
        //respData为空，并将subscribeId赋值为空
        bean.setSubscribeId("");
      }

      @Override
      public void MyOnFailure(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
      }
    });
  }
}
