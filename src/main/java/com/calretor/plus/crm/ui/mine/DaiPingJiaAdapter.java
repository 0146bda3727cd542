/*
 * Binds a RecyclerView of rows that each show a VIN, an optional car name, a praise/negative radio
 * pair and two groups of selectable tag views built from a shared tag dictionary. setPingJiaItems
 * stores that dictionary and gives every row its own copied praise and negative tag lists;
 * loadMoreDatas appends rows and gives them copies in the same way. Binding rebuilds both tag
 * groups hidden, and a radio click reveals the matching group and reports the choice through
 * OnRadioButtonClickListener. Tag clicks and both text fields write straight back into the row
 * beans, so those beans hold the user's selections and description.
 */
package com.calretor.plus.crm.ui.mine;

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

public class DaiPingJiaAdapter extends RecyclerView.Adapter<DaiPingJiaAdapter.MyViewHolder> {
    /**
     * Used by every LayoutInflater call here, so it must be a context that can inflate the item
     * layouts.
     */
    private Context context;
    private OnRadioButtonClickListener mListener;
    /**
     * The caller's own list is kept, not a copy, so rows appended here also appear in the caller's
     * list and later changes to that list show up here.
     */
    private List<PingJiaBean.SelectRemarkOrderPageInfoBean.ListBean> mDatas;
    /**
     * Kept so that rows loaded later can get the same tag lists; it stays empty until
     * setPingJiaItems is called.
     */
    private List<PingJiaDictItemsBean> pingJiaDictItemsBeans = new ArrayList<>();
    public DaiPingJiaAdapter(Context context, List<PingJiaBean.SelectRemarkOrderPageInfoBean.ListBean> datas) {
        this.context = context;
        this.mDatas = datas;
    }

    /**
     * Expects a non-null list that accepts addAll. With 10 rows and 5 new ones, start is 10 and
     * positions 10 to 14 are reported as inserted, after the new rows have been given their tag
     * lists.
     */
    public void loadMoreDatas(List<PingJiaBean.SelectRemarkOrderPageInfoBean.ListBean> newDates ){
        int start = mDatas.size();
        mDatas.addAll(newDates);
        loadMorePingJiaItems(newDates);
        notifyItemRangeInserted(start,newDates.size());
    }

    /**
     * Builds new item objects field by field, so changing one row's selection never changes
     * another row's selection or the dictionary's items.
     */
    private ArrayList<PingjiaDictItem> cloneItems(ArrayList<PingjiaDictItem> items){
        ArrayList<PingjiaDictItem> itemsResult = new ArrayList<PingjiaDictItem>();
        for(PingjiaDictItem item : items){
            PingjiaDictItem pingjiaDictItem = new PingjiaDictItem();
            pingjiaDictItem.setSelect(item.isSelect());
            pingjiaDictItem.setDictKey(item.getDictKey());
            pingjiaDictItem.setDictValue(item.getDictValue());
            pingjiaDictItem.setId(item.getId());
            pingjiaDictItem.setRemark(item.getRemark());

            itemsResult.add(pingjiaDictItem);
        }
        return itemsResult;
    }

    /**
     * Rebuilds the tag lists of every current row, then rebinds all of them. A dictionary entry
     * coded Praise or NegativeComment fills the matching list; entries with other codes are
     * skipped, and if a code repeats, the later entry wins. A code that is absent leaves an empty
     * list, which makes the matching init method return without building tags.
     */
    public void setPingJiaItems(List<PingJiaDictItemsBean> dictItemsList){
        if(mDatas != null) {
            for (int i = 0; i < mDatas.size(); i++) {
                PingJiaBean.SelectRemarkOrderPageInfoBean.ListBean bean = mDatas.get(i);
                ArrayList<PingjiaDictItem> haopingItems = new ArrayList<PingjiaDictItem>();
                ArrayList<PingjiaDictItem> chapingItems = new ArrayList<>();
                for (PingJiaDictItemsBean dict : dictItemsList) {
                    ArrayList<PingjiaDictItem> itemsResult = cloneItems(dict.getList());

                    //好评
                    if ("Praise".equals(dict.getCode())) {
                        haopingItems = itemsResult;
                        // Each row starts with all its praise tags selected; negative tags keep
                        // the selection flag copied from the dictionary.
                        for (PingjiaDictItem praise : itemsResult) { praise.setSelect(true); }
                        //差评
                    } else if ("NegativeComment".equals(dict.getCode())) {
                        chapingItems = itemsResult;
                    }
                }
                bean.setHaopingItems(haopingItems);
                bean.setChapingItems(chapingItems);
            }
        }
        // A new list is stored, so later additions to or removals from the caller's list do not
        // change the dictionary used for loaded rows.
        pingJiaDictItemsBeans = new ArrayList<>(dictItemsList);

        notifyDataSetChanged();
    }

    private void loadMorePingJiaItems(List<PingJiaBean.SelectRemarkOrderPageInfoBean.ListBean> newDates){
        // Does nothing until a dictionary has been set. Rows added before that get no tag lists
        // here; the next setPingJiaItems call fills them along with all other rows.
        if(pingJiaDictItemsBeans != null && !pingJiaDictItemsBeans.isEmpty() &&newDates != null ){
            for (int i = 0; i < newDates.size(); i++) {
                PingJiaBean.SelectRemarkOrderPageInfoBean.ListBean bean = newDates.get(i);
                ArrayList<PingjiaDictItem> haopingItems = new ArrayList<PingjiaDictItem>();
                ArrayList<PingjiaDictItem> chapingItems = new ArrayList<>();
                for (PingJiaDictItemsBean dict : pingJiaDictItemsBeans) {
                    ArrayList<PingjiaDictItem> itemsResult = cloneItems(dict.getList());

                    //好评
                    if ("Praise".equals(dict.getCode())) {
                        haopingItems = itemsResult;
                        for (PingjiaDictItem praise : itemsResult) { praise.setSelect(true); }
                        //差评
                    } else if ("NegativeComment".equals(dict.getCode())) {
                        chapingItems = itemsResult;
                    }
                }
                bean.setHaopingItems(haopingItems);
                bean.setChapingItems(chapingItems);
            }

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout parameters; attach is false because RecyclerView
        // attaches the view itself.
        View layout = LayoutInflater.from(context).inflate(
                R.layout.item_ping_jia, parent, false);
        MyViewHolder holder = new MyViewHolder(layout);
        return holder;
    }
    /**
     * Clears and refills the praise group and leaves it hidden; ensureHaopingLayout shows it when
     * the praise radio button is clicked. If the row has no praise tags, the group keeps whatever
     * it showed before.
     */
    private void initHaoping(MyViewHolder holder,int pos){
        if(pos >= mDatas.size()){
            return;
        }
        PingJiaBean.SelectRemarkOrderPageInfoBean.ListBean bean = mDatas.get(pos);

        final List<PingjiaDictItem> items = bean.getHaopingItems();
        if(items == null || items.isEmpty()){
            return;
        }

        holder.autoRowViewGroup.removeAllViews();
        holder.autoRowViewGroup.setVisibility(View.GONE);
        for(int i=0;i<items.size();i++){
            final PingjiaDictItem item = items.get(i);
            final View layout = LayoutInflater.from(context).inflate(R.layout.pingjia_autorow_item,null);
            TextView autorow_tv = layout.findViewById(R.id.autorow_tv);
            autorow_tv.setText(item.getDictValue());
            // The view follows the item. Praise items start selected when the row's tags are built.
            layout.setSelected(item.isSelect());

            // The item is stored as the tag, so the listener's itemCur and the captured item are
            // the same object and the flag is set on it.
            layout.setTag(item);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new state is derived from the view, not the item, so each click flips
                    // the view and the item together, from selected to unselected or back.
                    boolean isSelect = !layout.isSelected();
                    PingjiaDictItem itemCur = (PingjiaDictItem) layout.getTag();
                    itemCur.setSelect(isSelect);
                    layout.setSelected(isSelect);
                    item.setSelect(isSelect);
                }
            });
            holder.autoRowViewGroup.addView(layout);
        }

    }
    /**
     * Same rebuild as initHaoping for the negative group, with one extra entry at the end and a
     * free-text field. If the row has no negative tags, it returns before the text field's watcher
     * is replaced.
     */
    private void initChaping(MyViewHolder holder,int pos){
        if(pos >= mDatas.size()){
            return;
        }
        PingJiaBean.SelectRemarkOrderPageInfoBean.ListBean bean = mDatas.get(pos);

        final List<PingjiaDictItem> items = bean.getChapingItems();
        if(items == null || items.isEmpty()){
            return;
        }

        // Negative tags are not preselected. Their views show the item's stored selection.
        holder.autoRowViewGroupET .removeAllViews();
        holder.autoRowViewGroupET .setVisibility(View.GONE);
        holder.chapingET.setVisibility(View.GONE);
        // The old watcher is removed before the text is cleared, so clearing does not write an
        // empty description through it; the new watcher then writes edits to this row's position.
        holder.chapingET.removeTextChangedListener(holder.chapingWatcher);
        holder.chapingET.setText("");
        TxtWathcher watcher = new TxtWathcher();
        watcher.setPos(pos);
        holder.chapingET.addTextChangedListener(watcher);
        // The holder remembers the watcher so the next bind can remove it again.
        holder.chapingWatcher = watcher;
        for (int i = 0; i < items.size(); i++) {
            final PingjiaDictItem item = items.get(i);
            final View layout = LayoutInflater.from(context).inflate(R.layout.pingjia_autorow_item,null);

            TextView autorow_tv = layout.findViewById(R.id.autorow_tv);
            autorow_tv.setText(item.getDictValue());
            layout.setTag(item);
            layout.setSelected(item.isSelect());

            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isSelect = !layout.isSelected();
                    PingjiaDictItem itemCur = (PingjiaDictItem) layout.getTag();
                    itemCur.setSelect(isSelect);
                    layout.setSelected(isSelect);
                    item.setSelect(isSelect);
                }
            });
            holder.autoRowViewGroupET.addView(layout);
        }
        // Trailing "add" entry that reveals the free-text field
        final View  addLayout = LayoutInflater.from(context).inflate(R.layout.pingjia_autorow_add,null);
        addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reveals the field; what is typed there is saved by the watcher set up
                // above.
                holder.chapingET.setVisibility(View.VISIBLE);
            }
        });
        holder.autoRowViewGroupET.addView(addLayout);

    }

    /**
     * Indexes mDatas directly, so position must be within the list. Shows only the praise group
     * and hides the negative group and its text field; with no praise tags, visibility is left
     * unchanged.
     */
    private void ensureHaopingLayout(MyViewHolder holder,int pos){
        PingJiaBean.SelectRemarkOrderPageInfoBean.ListBean bean = mDatas.get(pos);

        final List<PingjiaDictItem> items = bean.getHaopingItems();
        if(items == null || items.isEmpty()){
            return;
        }
        Log.d("PingJiaDebug"," ensureHaopingLayout pos "+pos);
        holder.autoRowViewGroup.setVisibility(View.VISIBLE);
        holder.autoRowViewGroupET.setVisibility(View.GONE);
        holder.chapingET.setVisibility(View.GONE);
    }
    /**
     * Shows the negative group, including its add entry, while the free-text field stays hidden
     * until that entry is clicked.
     */
    private void ensureChapingLayout(MyViewHolder holder,int pos){
        PingJiaBean.SelectRemarkOrderPageInfoBean.ListBean bean = mDatas.get(pos);

        final List<PingjiaDictItem> items = bean.getChapingItems();
        if(items == null || items.isEmpty()){
            return;
        }

        holder.autoRowViewGroup.setVisibility(View.GONE);
        holder.autoRowViewGroupET.setVisibility(View.VISIBLE);
        holder.chapingET.setVisibility(View.GONE);
    }
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tv_vin.setText(mDatas.get(position).getVin());

        if(mDatas.get(position).getCarName().isEmpty()|| "".equals(mDatas.get(position).getCarName().isEmpty())){
            holder.tv_che_pai.setVisibility(View.GONE);
        }else{
            holder.tv_che_pai.setVisibility(View.VISIBLE);
            holder.tv_che_pai.setText(mDatas.get(position).getCarName());

        }
        // A level of "0" checks the negative button; any other value, null included, checks the
        // praise button. Both branches load the same stored description.
        if("0".equals(mDatas.get(position).getLevel())){
            holder.etDescChaPing.setText(mDatas.get(position).getChaPingDescribe());
            holder.rbChaPing.setChecked(true);
        }else{
            holder.etDescChaPing.setText(mDatas.get(position).getChaPingDescribe());
            holder.rbHaoPing.setChecked(true);
        }
        // Both groups are rebuilt hidden here; neither is shown until a radio button is clicked.
        initHaoping(holder,position);
        initChaping(holder,position);
        holder.rbHaoPing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    // Reports "1" for praise and "0" for negative, the same values compared with
                    // getLevel above.
                    mListener.onRadioButtonClick(position, "1");
                }
                holder.rlPingJiaDesc.setVisibility(View.GONE);

                ensureHaopingLayout(holder,position);
            }
        });
        holder.rbChaPing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    mListener.onRadioButtonClick(position, "0");
                }
                holder.rlPingJiaDesc.setVisibility(View.GONE);

                ensureChapingLayout(holder,position);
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

                // Each edit of this field is stored as the description of the row at the bound
                // position, the same field the free-text watcher writes.
                mDatas.get(position).setChaPingDescribe(s.toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnRadioButtonClickListener(OnRadioButtonClickListener listener) {
        mListener = listener;
    }

    // Each position gets its own view type, so holders are not shared between rows
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holds the views of one row together with the watcher currently attached to its free-text
     * field.
     */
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
        TxtWathcher chapingWatcher;
        public MyViewHolder(View view) {
            super(view);
            tv_vin = (TextView) view.findViewById(R.id.tv_vin);
            tv_che_pai = (TextView) view.findViewById(R.id.tv_chepai);
            rbHaoPing = (RadioButton) view.findViewById(R.id.rb_hao_ping);
            rbChaPing = (RadioButton) view.findViewById(R.id.rb_cha_ping);
            rlPingJiaDesc = (RelativeLayout) view.findViewById(R.id.rl_ping_jia_desc);
            etDescChaPing = (EditText) view.findViewById(R.id.et_desc_cha_ping);
            autoRowViewGroup = view.findViewById(R.id.autorow);
            autoRowViewGroupET = view.findViewById(R.id.autorow_edit);
            chapingET = view.findViewById(R.id.chaping_et);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Receives the row position and "1" for praise or "0" for negative each time a radio button is
     * clicked.
     */
    interface OnRadioButtonClickListener {
        void onRadioButtonClick(int position, String value);
    }

    /**
     * Writes the free-text field into the description of the row it was given; pos is 0 until
     * setPos is called.
     */
    public class TxtWathcher implements TextWatcher{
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
            // Positions at or beyond the current list size are ignored, so an out-of-range index
            // is never read.
            if(pos<mDatas.size()) {
                mDatas.get(pos).setChaPingDescribe(s.toString());
            }
        }
    }

}
