/*
 * Shows order records as list rows, each with a title, a code from getVin and start and end place
 * names. The adapter stores the caller's list reference, not a copy, so the owning screen can
 * clear that list and then append through loadMoreDatas to replace the rows. Row holders bind
 * their view fields when they are built. A click listener, if present at bind time, receives the
 * row position and row view.
 */
package com.calretor.plus.crm.smil.home;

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
import com.calretor.plus.crm.mode.DaiFayunSmilBean;

import java.util.List;

public class YiWanChengAdapterSMIL extends RecyclerView.Adapter<YiWanChengAdapterSMIL.MyViewHolder> {

    private Context context;
    private List<DaiFayunSmilBean.RepDataBean> mDatas;

    private OnItenClickListener mListener;


    public YiWanChengAdapterSMIL(Context context, List<DaiFayunSmilBean.RepDataBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    /**
     * Appends to the stored list, so that list must be non-null; a null list passed to the
     * constructor makes addAll throw here. notifyDataSetChanged redraws every row, even for an
     * append.
     */
    public void loadMoreDatas(List<DaiFayunSmilBean.RepDataBean> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_daifayun_smil, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        // imgDingyue is hidden once per created holder, and nothing in binding shows it again. The
        // placeholder title is always replaced in onBindViewHolder.
        myViewHolder.imgDingyue.setVisibility(View.GONE);
        myViewHolder.tvTitle.setText("hahahha");
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // The listener is read at bind time. A listener set later reaches a row only once that row
        // is bound again, and a recycled view bound with no listener keeps any handler it got
        // earlier.
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(position, holder.itemView);
                }
            });
        }

        DaiFayunSmilBean.RepDataBean repDataBean = mDatas.get(position);
        // A null category or model name shows as the text null, because Java string concatenation
        // turns null into "null".
        holder.tvTitle.setText(repDataBean.getCateName()+" "+ repDataBean.getModelName());
        holder.tvVIN.setText(repDataBean.getVin());
        holder.addressStart0.setText(repDataBean.getSrcWhName());
        holder.addressStart1.setText(repDataBean.getSrcCityName());


        holder.addressEnd0.setText(repDataBean.getDestinationPortName());
        holder.addressEnd1.setText(repDataBean.getDestinationCountryName());


    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows, so nothing is bound from it. loadMoreDatas still needs a
        // real list.
        return mDatas == null ? 0 : mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_VIN)
        TextView tvVIN;
        @BindView(R.id.img_dingyue)
        ImageView imgDingyue;
        @BindView(R.id.img_car)
        ImageView imgCar;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.address_start0)
        TextView addressStart0;
        @BindView(R.id.address_start1)
        TextView addressStart1;
        @BindView(R.id.address_end0)
        TextView addressEnd0;
        @BindView(R.id.address_end1)
        TextView addressEnd1;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the owning screen to turn a tapped row's position into data from its own copy
     * of the list reference.
     */
    interface OnItenClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItenClickListener listener) {
        mListener = listener;
    }
}
