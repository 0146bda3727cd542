/*
 * Binds a list of rows into a RecyclerView, each with a vin, an optional car name, two radio
 * buttons and two rows of selectable tags. setPingJiaItems and loadMoreDatas give each row its own
 * cloned copies of the "Praise" and "NegativeComment" dictionary items, and every Praise tag
 * starts selected. onBindViewHolder rebuilds both tag rows hidden. A radio click reports "1" or
 * "0" to the registered listener and reveals the matching row. Tag clicks flip the select flag on
 * the row's own item, and typed text is written back to that row's ChaPingDescribe, so the row
 * objects in mDatas hold all user input.
 */
package com.calretor.plus.crm.yw.mine;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.PingJiaDictItemsBean;
import com.calretor.plus.crm.mode.PingjiaDictItem;
import com.calretor.plus.crm.mycustomview.AutoRowViewGroup;
import com.calretor.plus.crm.yw.mode.PingJiaBeanYW;

import java.util.ArrayList;
import java.util.List;

public class DaiPingJiaYWAdapter extends RecyclerView.Adapter<DaiPingJiaYWAdapter.MyViewHolder> {

    /**
     * Copy of the last dictionary list passed to setPingJiaItems. It is empty until then, and
     * while it is empty loadMorePingJiaItems gives appended rows no tags.
     */
    private List<PingJiaDictItemsBean> pingJiaDictItemsBeans = new ArrayList<>();
    private int state = 1;
    /**
     * The list given to the constructor itself, not a copy, so loadMoreDatas appends into the
     * caller's list. It may be null, which getItemCount reports as zero rows.
     */
    private List<PingJiaBeanYW.SelectRemarkOrderPageInfoBean.ListBean> mDatas;
    private Context context;


    /**
     * Appends a page of rows and gives only the new rows their tag lists before notifying. The
     * insert starts at the old size: with 10 rows shown and 5 arriving, the reported range has
     * start 10 and count 5, covering positions 10 to 14.
     */
    public void loadMoreDatas(List<PingJiaBeanYW.SelectRemarkOrderPageInfoBean.ListBean> list) {
        int size = mDatas.size();
        mDatas.addAll(list);
        //size 代表开始追加的位置
        loadMorePingJiaItems(list);
        notifyItemRangeInserted(size, list.size());
    }

    /**
     * Copies the five fields of every item into new objects so each row owns its selection flags.
     * If rows shared the dictionary's objects, a tag click in one row would change the same tag in
     * every other row.
     */
    private ArrayList<PingjiaDictItem> cloneItems(ArrayList<PingjiaDictItem> src) {
        ArrayList<PingjiaDictItem> target = new ArrayList<>();
        for (PingjiaDictItem item : src) {
            PingjiaDictItem copy = new PingjiaDictItem();
            copy.setSelect(item.isSelect());
            copy.setDictKey(item.getDictKey());
            copy.setDictValue(item.getDictValue());
            copy.setId(item.getId());
            copy.setRemark(item.getRemark());
            target.add(copy);
        }
        return target;
    }

    /**
     * Rebuilds the tag lists of every row already in mDatas from the given dictionary groups, then
     * keeps a copy of the groups for later pages. Groups with other codes are ignored, and if a
     * code appears twice the later group wins. A row whose code is absent gets an empty list,
     * which makes initHaoping or initChaping leave that tag row untouched.
     */
    public void setPingJiaItems(List<PingJiaDictItemsBean> pingJiaDictItemsBeans) {
        if (mDatas != null) {
            for (int i = 0; i < mDatas.size(); i++) {
                PingJiaBeanYW.SelectRemarkOrderPageInfoBean.ListBean listBean = mDatas.get(i);
                ArrayList<PingjiaDictItem> tmpHaoPing = new ArrayList<>();
                ArrayList<PingjiaDictItem> tmpChaPing = new ArrayList<>();
                for (PingJiaDictItemsBean pingJiaDictItemsBean : pingJiaDictItemsBeans) {
                    ArrayList<PingjiaDictItem> items = cloneItems(pingJiaDictItemsBean.getList());
                    if ("Praise".equals(pingJiaDictItemsBean.getCode())) {
                        tmpHaoPing = items;
                        // Praise tags default to selected in every row. NegativeComment tags keep
                        // the flags cloned from the dictionary.
                        for (PingjiaDictItem praise : items) { praise.setSelect(true); }
                    } else if ("NegativeComment".equals(pingJiaDictItemsBean.getCode())) {
                        tmpChaPing = items;
                    }
                }
                listBean.setHaopingItems(tmpHaoPing);
                listBean.setChapingItems(tmpChaPing);
            }
        }
        this.pingJiaDictItemsBeans = new ArrayList<>(pingJiaDictItemsBeans);
        notifyDataSetChanged();
    }

    /**
     * Does the same per-row building as setPingJiaItems, but only for the appended rows. It does
     * nothing until dictionary groups are known.
     */
    private void loadMorePingJiaItems(List<PingJiaBeanYW.SelectRemarkOrderPageInfoBean.ListBean> moreDatas) {
        if (pingJiaDictItemsBeans == null || pingJiaDictItemsBeans.isEmpty() || moreDatas == null) {
            return;
        }

        for (int i = 0; i < moreDatas.size(); i++) {
            PingJiaBeanYW.SelectRemarkOrderPageInfoBean.ListBean listBean = moreDatas.get(i);
            ArrayList<PingjiaDictItem> tmpHaoPing = new ArrayList<>();
            ArrayList<PingjiaDictItem> tmpChaPing = new ArrayList<>();
            for (PingJiaDictItemsBean pingJiaDictItemsBean : pingJiaDictItemsBeans) {
                ArrayList<PingjiaDictItem> items = cloneItems(pingJiaDictItemsBean.getList());
                if ("Praise".equals(pingJiaDictItemsBean.getCode())) {
                    tmpHaoPing = items;
                    for (PingjiaDictItem praise : items) { praise.setSelect(true); }
                } else if ("NegativeComment".equals(pingJiaDictItemsBean.getCode())) {
                    tmpChaPing = items;
                }
            }
            listBean.setHaopingItems(tmpHaoPing);
            listBean.setChapingItems(tmpChaPing);
        }

    }

    public DaiPingJiaYWAdapter(Context context, List<PingJiaBeanYW.SelectRemarkOrderPageInfoBean.ListBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ping_jia_yw, parent, false);

        MyViewHolder myViewHolder = new MyViewHolder(view);

        return myViewHolder;
    }

    /**
     * Rebuilds the praise tag row for pos from that row's own items and leaves it hidden until
     * ensureHaopingLayout shows it on a radio click. Each tag's selected state mirrors the item's
     * flag, so toggles survive rebinding.
     */
    private void initHaoping(MyViewHolder holder, int pos) {
        if (pos >= mDatas.size()) {
            return;
        }
        List<PingjiaDictItem> haopingItems = mDatas.get(pos).getHaopingItems();
        if (haopingItems == null || haopingItems.isEmpty()) {
            return;
        }

        // Clearing first matters because the holder can be bound again for the same position, and
        // without it duplicate tags would stack up.
        holder.autoRowViewGroup.removeAllViews();
        holder.autoRowViewGroup.setVisibility(View.GONE);

        for (int i = 0; i < haopingItems.size(); i++) {
            PingjiaDictItem item = haopingItems.get(i);
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.pingjia_autorow_item, null);
            TextView textView = view.findViewById(R.id.autorow_tv);
            textView.setText(item.getDictValue());
            // The view follows the item. Praise items start selected when the row's tags are built.
            view.setSelected(item.isSelect());
            view.setTag(item);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new state is read from the view, and the tag holds the same item object,
                    // so the view and the item stay in step.
                    boolean s = !view.isSelected();
                    PingjiaDictItem it = (PingjiaDictItem) view.getTag();
                    it.setSelect(s);
                    view.setSelected(s);
                    item.setSelect(s);
                }
            });
            holder.autoRowViewGroup.addView(view);
        }
    }

    /**
     * Builds the negative tag row the same way and ends it with an add view that reveals the
     * free-text field. Everything starts hidden until ensureChapingLayout runs.
     */
    private void initChaping(MyViewHolder holder, int pos) {
        if (pos >= mDatas.size()) {
            return;
        }
        List<PingjiaDictItem> chapingItems = mDatas.get(pos).getChapingItems();
        if (chapingItems == null || chapingItems.isEmpty()) {
            return;
        }

        holder.autoRowViewGroupET.removeAllViews();
        holder.autoRowViewGroupET.setVisibility(View.GONE);
        holder.chapingET.setVisibility(View.GONE);

        // The previous watcher is detached before the text is cleared. Otherwise setText("") would
        // write an empty description into whichever row that watcher was bound to.
        holder.chapingET.removeTextChangedListener(holder.chapingWatcher);
        holder.chapingET.setText("");
        // A fresh watcher bound to this pos replaces it, and the holder keeps it so the next bind
        // can detach it.
        TxtWathcher watcher = new TxtWathcher();
        watcher.setPos(pos);
        holder.chapingET.addTextChangedListener(watcher);
        holder.chapingWatcher = watcher;

        for (int i = 0; i < chapingItems.size(); i++) {
            PingjiaDictItem item = chapingItems.get(i);
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.pingjia_autorow_item, null);
            TextView textView = view.findViewById(R.id.autorow_tv);
            textView.setText(item.getDictValue());
            view.setTag(item);
            view.setSelected(item.isSelect());

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean s = !view.isSelected();
                    PingjiaDictItem it = (PingjiaDictItem) view.getTag();
                    it.setSelect(s);
                    view.setSelected(s);
                    item.setSelect(s);
                }
            });
            holder.autoRowViewGroupET.addView(view);
        }

        // Added after the tags, so it always sits last in the row. Clicking it only makes
        // chapingET visible.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.pingjia_autorow_add, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.chapingET.setVisibility(View.VISIBLE);
            }
        });
        holder.autoRowViewGroupET.addView(view);
    }

    /**
     * Receives radio clicks. It stays null until setOnRadioButtonClickListener is called, and
     * until then clicks only change the layout.
     */
    private OnRadioButtonClickListener mListener;

    /**
     * Shows the praise tag row and hides the negative tag row and the free-text field. If this row
     * has no praise items, the visibility is left as it was.
     */
    private void ensureHaopingLayout(MyViewHolder holder, int pos) {
        List<PingjiaDictItem> haopingItems = mDatas.get(pos).getHaopingItems();
        if (haopingItems == null || haopingItems.isEmpty()) {
            return;
        }
        Log.d("tester22", " ensureHaopingLayout pos " + pos);
        holder.autoRowViewGroup.setVisibility(View.VISIBLE);
        holder.autoRowViewGroupET.setVisibility(View.GONE);
        holder.chapingET.setVisibility(View.GONE);
    }

    /**
     * Mirror of ensureHaopingLayout: only the negative tag row is shown, and chapingET stays
     * hidden until the add view is clicked.
     */
    private void ensureChapingLayout(MyViewHolder holder, int pos) {
        List<PingjiaDictItem> chapingItems = mDatas.get(pos).getChapingItems();
        if (chapingItems == null || chapingItems.isEmpty()) {
            return;
        }
        holder.autoRowViewGroup.setVisibility(View.GONE);
        holder.autoRowViewGroupET.setVisibility(View.VISIBLE);
        holder.chapingET.setVisibility(View.GONE);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.tv_vin.setText(mDatas.get(position).getVin());

        if (!mDatas.get(position).getCarName().isEmpty() && !"".equals(mDatas.get(position).getCarName().isEmpty())) {
            holder.tv_che_pai.setVisibility(View.VISIBLE);
            holder.tv_che_pai.setText(mDatas.get(position).getCarName());
        } else {
            holder.tv_che_pai.setVisibility(View.GONE);
        }
        // Level "0" checks the negative radio button, and any other value, null included, checks
        // the praise one. Both branches restore the saved description text.
        if ("0".equals(mDatas.get(position).getLevel())) {//差评
            holder.etDescChaPing.setText(mDatas.get(position).getChaPingDescribe());
            holder.rbChaPing.setChecked(true);
        } else {//好评
            holder.etDescChaPing.setText(mDatas.get(position).getChaPingDescribe());
            holder.rbHaoPing.setChecked(true);
        }

        // Both tag rows are rebuilt hidden, so after a rebind neither shows until a radio button
        // is clicked again.
        initHaoping(holder, position);
        initChaping(holder, position);

        // These listeners capture position, which is the adapter position at bind time.
        holder.rbHaoPing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Sends "1" here and "0" in the other listener. "0" is the value that the bind
                    // treats as negative when it reads getLevel.
                    mListener.onRadioButtonClick(position, "1");
                }
                holder.rlPingJiaDesc.setVisibility(View.GONE);
                ensureHaopingLayout(holder, position);
            }
        });
        holder.rbChaPing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onRadioButtonClick(position, "0");
                }
                holder.rlPingJiaDesc.setVisibility(View.GONE);
                ensureChapingLayout(holder, position);
            }
        });
        holder.etDescChaPing.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes to the same description field as TxtWathcher, so text from either field
                // overwrites the other.
                mDatas.get(position).setChaPingDescribe(s.toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Callback for the two radio buttons: position is the bound row, and state is "1" for the
     * praise button or "0" for the negative one.
     */
    interface OnRadioButtonClickListener {
        void onRadioButtonClick(int position, String state); //在这个方法中接收点击
    }

    public void setOnRadioButtonClickListener(OnRadioButtonClickListener listener) {
        mListener = listener;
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
        /**
         * The last TxtWathcher attached to chapingET, kept so initChaping can remove it before
         * rebinding.
         */
        TxtWathcher chapingWatcher;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_vin = (TextView) itemView.findViewById(R.id.tv_vin);
            tv_che_pai = (TextView) itemView.findViewById(R.id.tv_chepai);
            rbHaoPing = (RadioButton) itemView.findViewById(R.id.rb_hao_ping);
            rbChaPing = (RadioButton) itemView.findViewById(R.id.rb_cha_ping);
            rlPingJiaDesc = (RelativeLayout) itemView.findViewById(R.id.rl_ping_jia_desc);
            etDescChaPing = (EditText) itemView.findViewById(R.id.et_desc_cha_ping);
            autoRowViewGroup = itemView.findViewById(R.id.autorow);
            autoRowViewGroupET = itemView.findViewById(R.id.autorow_edit);
            chapingET = itemView.findViewById(R.id.chaping_et);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Writes chapingET text into the row at pos. The size check skips the write when pos no longer
     * fits in mDatas.
     */
    public class TxtWathcher implements TextWatcher {

        int pos;

        public void setPos(int pos) {
            this.pos = pos;
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (pos < mDatas.size()) {
                mDatas.get(pos).setChaPingDescribe(s.toString());
            }
        }
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the same
     * position and creates a new one for every other position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
