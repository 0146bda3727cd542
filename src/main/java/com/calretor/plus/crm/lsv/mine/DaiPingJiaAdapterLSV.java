/*
 * Renders orders awaiting review, each row showing a VIN, a car name, a praise/negative radio
 * pair, a description field and chip rows built from dictionary items. setPingJiaItems gives every
 * row its own copies of the praise and negative dictionary lists, with praise chips preselected,
 * and keeps the dictionary so loadMoreDatas can do the same for later pages. Binding rebuilds the
 * chips from those per-row lists. Chip taps and text edits write straight back into the row
 * objects. Radio taps report the choice through OnRadioButtonClickListener and switch which chip
 * row is visible.
 */
package com.calretor.plus.crm.lsv.mine;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.PingJiaBean;
import com.calretor.plus.crm.mode.PingJiaDictItemsBean;
import com.calretor.plus.crm.mode.PingjiaDictItem;
import com.calretor.plus.crm.mycustomview.AutoRowViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DaiPingJiaAdapterLSV extends RecyclerView.Adapter<DaiPingJiaAdapterLSV.MyViewHolder> {
    /**
     * Holds the last dictionary passed to setPingJiaItems; until then it is empty, which makes
     * loadMorePingJiaItems a no-op.
     */
    private List<PingJiaDictItemsBean> pingJiaDictItemsBeans = new ArrayList<>();
    private Context context;
    /**
     * Assigned by reference, so the caller's list and this adapter share the same row objects and
     * edits.
     */
    private List<PingJiaBean.SelectRemarkOrderPageInfoBean.ListBean> mDatas;
    /**
     * Optional; radio taps still switch the layouts when it is null.
     */
    private OnRadioButtonClickListener mListener;

    public DaiPingJiaAdapterLSV(Context context, List<PingJiaBean.SelectRemarkOrderPageInfoBean.ListBean> list) {
        this.context = context;
        this.mDatas = list;
    }


    /**
     * Dictionary items are attached before the notify call so the new rows bind with their chip
     * lists. The caller may have cleared the list before (a refresh), so every row is redrawn.
     */
    public void loadMoreDatas(List<PingJiaBean.SelectRemarkOrderPageInfoBean.ListBean> newItems) {
        mDatas.addAll(newItems);
        loadMorePingJiaItems(newItems);
        notifyDataSetChanged();

    }

    /**
     * Copies each item field by field so every row owns separate PingjiaDictItem objects. Toggling
     * a chip in row 0 then leaves the same chip in row 1 and in the dictionary untouched. An empty
     * list gives an empty copy.
     */
    private ArrayList<PingjiaDictItem> cloneItems(ArrayList<PingjiaDictItem> from) {
        ArrayList<PingjiaDictItem> res = new ArrayList<>();
        for (PingjiaDictItem i : from) {
            PingjiaDictItem k = new PingjiaDictItem();
            k.setSelect(i.isSelect());
            k.setDictKey(i.getDictKey());
            k.setDictValue(i.getDictValue());
            k.setId(i.getId());
            k.setRemark(i.getRemark());
            res.add(k);
        }
        return res;
    }

    /**
     * Rebuilds both chip lists for every current row and discards any selections made so far. If
     * beans holds several entries with the same code, the last one wins. Codes other than Praise
     * and NegativeComment are ignored. With no beans, every row gets two empty lists, and binding
     * then skips chip building.
     */
    public void setPingJiaItems(List<PingJiaDictItemsBean> beans) {
        if (mDatas != null) {
            for (int i = 0; i < mDatas.size(); i++) {
                PingJiaBean.SelectRemarkOrderPageInfoBean.ListBean item = mDatas.get(i);

                ArrayList<PingjiaDictItem> haopingItems = new ArrayList<>();
                ArrayList<PingjiaDictItem> chapingItems = new ArrayList<>();

                for (PingJiaDictItemsBean bean : beans) {
                    // Clones again for each row inside the loop, so no two rows share item
                    // objects.
                    ArrayList<PingjiaDictItem> k = cloneItems(bean.getList());
                    if ("Praise".equals(bean.getCode())) {
                        for (PingjiaDictItem p : k) {
                            p.setSelect(true);
                        }
                        haopingItems = k;
                    } else if ("NegativeComment".equals(bean.getCode())) {
                        chapingItems = k;
                    }
                }
                item.setHaopingItems(haopingItems);
                item.setChapingItems(chapingItems);
            }
        }

        // Copied so later changes to the caller's list do not alter what loadMorePingJiaItems
        // applies to new pages.
        pingJiaDictItemsBeans = new ArrayList<>(beans);
        notifyDataSetChanged();
    }

    private void loadMorePingJiaItems(List<PingJiaBean.SelectRemarkOrderPageInfoBean.ListBean> newItems) {
        // Pages that arrive before the dictionary keep their current chip lists; a later
        // setPingJiaItems walks all of mDatas and fills them then.
        if (pingJiaDictItemsBeans == null || pingJiaDictItemsBeans.isEmpty()) {
            return;
        }

        if (newItems != null) {
            for (int i = 0; i < newItems.size(); i++) {
                PingJiaBean.SelectRemarkOrderPageInfoBean.ListBean item = newItems.get(i);
                ArrayList<PingjiaDictItem> haopingItems = new ArrayList<>();
                ArrayList<PingjiaDictItem> chapingItems = new ArrayList<>();

                // Uses the same Praise/NegativeComment split as setPingJiaItems but touches only
                // the appended rows, so existing rows keep their selections.
                for (PingJiaDictItemsBean bean : pingJiaDictItemsBeans) {
                    ArrayList<PingjiaDictItem> k = cloneItems(bean.getList());
                    if ("Praise".equals(bean.getCode())) {
                        for (PingjiaDictItem p : k) {
                            p.setSelect(true);
                        }
                        haopingItems = k;
                    } else if ("NegativeComment".equals(bean.getCode())) {
                        chapingItems = k;
                    }
                }
                item.setHaopingItems(haopingItems);
                item.setChapingItems(chapingItems);
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.item_ping_jia, parent, false);
        return new MyViewHolder(item);
    }

    private void initHaoping(final MyViewHolder holder, final int position) {
        // Guards against a position past the end of the list; nothing is built in that case.
        if (position >= mDatas.size()) {
            return;
        }

        final List<PingjiaDictItem> haopingItems = mDatas.get(position).getHaopingItems();
        // A missing or empty list leaves the chip group's previous children and visibility as they
        // were.
        if (haopingItems == null || haopingItems.isEmpty()) {
            return;
        }
        holder.autoRowViewGroup.removeAllViews();
        // The rebuilt chip row starts hidden; ensureHaopingLayout shows it only when the praise
        // radio is tapped.
        holder.autoRowViewGroup.setVisibility(View.GONE);
        for (int i = 0; i < haopingItems.size(); i++) {
            final PingjiaDictItem item = haopingItems.get(i);
            final View layout = LayoutInflater.from(context).inflate(R.layout.pingjia_autorow_item, null);
            TextView tv = layout.findViewById(R.id.autorow_tv);
            tv.setText(item.getDictValue());
            // Each praise chip is drawn with the selection stored on its item; praise items start
            // selected when copied.
            layout.setSelected(item.isSelect());
            // The tag is this same item object, so the click handler reads it back and flips its
            // select flag. This keeps the toggle in the row data across rebinds.
            layout.setTag(item);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean selected = !layout.isSelected();
                    PingjiaDictItem k = (PingjiaDictItem) layout.getTag();
                    k.setSelect(selected);
                    layout.setSelected(selected);
                    item.setSelect(selected);
                }
            });

            holder.autoRowViewGroup.addView(layout);
        }
    }

    private void initChaping(final MyViewHolder holder, final int position) {
        if (position >= mDatas.size()) {
            return;
        }

        final List<PingjiaDictItem> chapingITems = mDatas.get(position).getChapingItems();
        if (chapingITems == null || chapingITems.isEmpty()) {
            return;
        }
        holder.autoRowViewGroupET.removeAllViews();
        holder.autoRowViewGroupET.setVisibility(View.GONE);
        holder.chapingET.setVisibility(View.GONE);
        // The holder may still carry the watcher from an earlier bind. Detaching it before setText
        // stops the clearing below from writing an empty description into that earlier position.
        if (holder.chapingET.getTag() instanceof TextWatcher) {
            holder.chapingET.removeTextChangedListener((TextWatcher) holder.chapingET.getTag());
        }
        holder.chapingET.setText("");

        // The new watcher writes to the same chaPingDescribe field as the etDescChaPing watcher,
        // so whichever field was edited last holds the description.
        TxtWathcher txtWathcher = new TxtWathcher();
        txtWathcher.setPos(position);
        holder.chapingET.addTextChangedListener(txtWathcher);
        holder.chapingET.setTag(txtWathcher);

        for (int i = 0; i < chapingITems.size(); i++) {
            final PingjiaDictItem item = chapingITems.get(i);
            final View layout = LayoutInflater.from(context).inflate(R.layout.pingjia_autorow_item, null);

            TextView tv = layout.findViewById(R.id.autorow_tv);
            tv.setText(item.getDictValue());
            layout.setTag(item);
            layout.setSelected(item.isSelect());

            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean selected = !layout.isSelected();
                    PingjiaDictItem k = (PingjiaDictItem) layout.getTag();
                    k.setSelect(selected);
                    layout.setSelected(selected);
                    item.setSelect(selected);
                }
            });

            holder.autoRowViewGroupET.addView(layout);
        }

        // Trailing "add" entry that reveals the free-text field
        final View layout = LayoutInflater.from(context).inflate(R.layout.pingjia_autorow_add, null);
        // Only reveals the field; it is hidden again only by a later bind or by a radio tap
        // through the ensure methods.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.chapingET.setVisibility(View.VISIBLE);
            }
        });
        holder.autoRowViewGroupET.addView(layout);
    }

    private void ensureHaopingLayout(final MyViewHolder holder, final int position) {
        final List<PingjiaDictItem> haopingItems = mDatas.get(position).getHaopingItems();
        // For rows without praise chips, a praise tap leaves the visibility unchanged.
        if (haopingItems == null || haopingItems.isEmpty()) {
            return;
        }
        Log.d("devlog22", " ensureHaopingLayout pos " + position);

        holder.autoRowViewGroup.setVisibility(View.VISIBLE);
        holder.autoRowViewGroupET.setVisibility(View.GONE);
        holder.chapingET.setVisibility(View.GONE);
    }

    /**
     * Shows the negative chip row and keeps the free-text field hidden until its add entry is
     * tapped.
     */
    private void ensureChapingLayout(final MyViewHolder holder, final int position) {
        final List<PingjiaDictItem> chapingITems = mDatas.get(position).getChapingItems();
        if (chapingITems == null || chapingITems.isEmpty()) {
            return;
        }
        holder.autoRowViewGroup.setVisibility(View.GONE);
        holder.autoRowViewGroupET.setVisibility(View.VISIBLE);
        holder.chapingET.setVisibility(View.GONE);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tv_vin.setText(mDatas.get(position).getVin());
        if (!mDatas.get(position).getCarName().isEmpty() && !("".equals(mDatas.get(position).getCarName().isEmpty()))) {
            holder.tv_che_pai.setVisibility(View.VISIBLE);
            holder.tv_che_pai.setText(mDatas.get(position).getCarName());
        } else {
            holder.tv_che_pai.setVisibility(View.GONE);
        }
        // Level "0" maps to the negative radio; anything else, including null, maps to praise.
        // These are the same codes the radio listeners send.
        if ("0".equals(mDatas.get(position).getLevel())) {
            holder.etDescChaPing.setText(mDatas.get(position).getChaPingDescribe());
            holder.rbChaPing.setChecked(true);
        } else {
            holder.etDescChaPing.setText(mDatas.get(position).getChaPingDescribe());
            holder.rbHaoPing.setChecked(true);
        }

        // Both chip rows are rebuilt on every bind, and each stays hidden until a radio tap calls
        // the matching ensure method.
        initHaoping(holder, position);
        initChaping(holder, position);

        // These listeners are recreated on each bind and capture this bind's position.
        holder.rbHaoPing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onRadioButtonClick(position, "1");

                }
                holder.rlPingJiaDesc.setVisibility(View.GONE);
                ensureHaopingLayout(holder, position);
            }
        });
        holder.rbChaPing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onRadioButtonClick(position, "0");

                }
                holder.rlPingJiaDesc.setVisibility(View.GONE);
                ensureChapingLayout(holder, position);
            }
        });

        // The previous watcher is stored in the tag so it can be detached; otherwise every rebind
        // would add one more watcher writing to the row data.
        if (holder.etDescChaPing.getTag() instanceof TextWatcher) {
            holder.etDescChaPing.removeTextChangedListener((TextWatcher) holder.etDescChaPing.getTag());
        }
        TextWatcher descWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mDatas.get(position).setChaPingDescribe(editable.toString());
            }

        };
        holder.etDescChaPing.addTextChangedListener(descWatcher);
        holder.etDescChaPing.setTag(descWatcher);
    }

    @Override
    public int getItemCount() {
        // A null list reports no rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_vin;
        TextView tv_che_pai;
        RadioButton rbHaoPing;
        RadioButton rbChaPing;
        RelativeLayout rlPingJiaDesc;
        EditText etDescChaPing;
        AutoRowViewGroup autoRowViewGroup;
        AutoRowViewGroup autoRowViewGroupET;

        EditText chapingET;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_vin = itemView.findViewById(R.id.tv_vin);
            tv_che_pai = itemView.findViewById(R.id.tv_chepai);
            rbHaoPing = itemView.findViewById(R.id.rb_hao_ping);
            rbChaPing = itemView.findViewById(R.id.rb_cha_ping);
            rlPingJiaDesc = itemView.findViewById(R.id.rl_ping_jia_desc);
            etDescChaPing = itemView.findViewById(R.id.et_desc_cha_ping);
            autoRowViewGroup = itemView.findViewById(R.id.autorow);
            autoRowViewGroupET = itemView.findViewById(R.id.autorow_edit);
            chapingET = itemView.findViewById(R.id.chaping_et);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnRadioButtonClickListener(OnRadioButtonClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {

        // Every position is its own view type, so RecyclerView hands a recycled holder back only
        // to the same position index.
        return position;
    }

    /**
     * Receives "1" for praise and "0" for negative, the same codes onBindViewHolder reads from
     * getLevel.
     */
    interface OnRadioButtonClickListener {
        void onRadioButtonClick(int position, String label);
    }

    public class TxtWathcher implements TextWatcher {
        int pos;

        public void setPos(int p) {
            pos = p;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The position is fixed at bind time. If the list has since shrunk below it, for
            // example after a refresh cleared it, the check skips the write.
            if (pos < mDatas.size()) {
                mDatas.get(pos).setChaPingDescribe(editable.toString());
            }
        }
    }
}
