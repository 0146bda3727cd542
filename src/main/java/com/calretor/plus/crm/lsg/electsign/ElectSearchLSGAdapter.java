/*
 * Drives a RecyclerView of vehicle rows in three forms chosen by each bean's dataType: rows with a
 * select box and an expandable declare action, rows with a registration state and detail and
 * confirm actions, and rows that take a praise or negative rating with selectable tags. All state
 * lives in the shared list of row beans: bind methods read flags such as isShowInfo,
 * isShowDeclare, isSelect, isComment and level, and click handlers write those flags back so a
 * later rebind draws the same state. Rating tags come from setPingJiaItems, which gives each row
 * its own copies, and loadMoreDatas reuses the stored dictionary for appended rows. Declare and
 * rating requests update the bean on success, and select and confirm taps go to the owner through
 * two listener interfaces.
 */
package com.calretor.plus.crm.lsg.electsign;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.ConfirmPingJiaBean;
import com.calretor.plus.crm.mode.ElectSearchLSGBean;
import com.calretor.plus.crm.mode.PingJiaDictItemsBean;
import com.calretor.plus.crm.mode.PingjiaDictItem;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.AutoRowViewGroup;
import com.calretor.plus.crm.mycustomview.CustomerDialog;
import com.calretor.plus.crm.mycustomview.CustomerNotificationSetDialog;
import com.calretor.plus.crm.mycustomview.CustomerShouCheDialog;
import com.calretor.plus.summerchenlibrary.utils.LogUtil;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.List;

public class ElectSearchLSGAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate item layouts, read resources and start calls; the phone permission request
     * casts it to FragmentActivity, so it must be one when a call is requested from a row.
     */
    private Context context;
    /**
     * Values returned by getItemViewType; they match the bean dataType values 0, 1 and 2 one to
     * one.
     */
    private static final int TYPE_DAODA = 0;
    private static final int TYPE_ZHIXUN = 1;
    private static final int TYPE_QIANSHOU = 2;
    /**
     * Row beans held by reference, not copied; loadMoreDatas appends to this same list, and click
     * handlers read it by the position captured at bind time.
     */
    private List<ElectSearchLSGBean.PageBean.ListBean> mDatas;
    /**
     * The last dictionary passed to setPingJiaItems, kept so rows added later by loadMoreDatas get
     * the same tag lists; it stays empty until that call.
     */
    private List<PingJiaDictItemsBean> pingJiaDictItemsBeans = new ArrayList<>();
    /**
     * When false, select boxes are hidden and declare, registration, confirm and rating taps show
     * a no-permission toast instead.
     */
    private boolean canSign;
    /**
     * Optional; both listeners are checked for null before use, so an owner that sets neither
     * simply gets no callbacks.
     */
    private OnImgClickListener onImgClickListener;
    private OnSureClickListener onSureClickListener;

    /**
     * The list may be null, which getItemCount treats as no rows; rating tags are not built here,
     * so setPingJiaItems has to run before rating rows can show tags.
     */
    public ElectSearchLSGAdapter(Context context, List<ElectSearchLSGBean.PageBean.ListBean> mDatas, boolean canSign) {
        this.context = context;
        this.mDatas = mDatas;
        this.canSign = canSign;
    }

    /**
     * Appends the next page, builds its tag lists from the stored dictionary, then refreshes the
     * whole list; rows loaded before any setPingJiaItems call keep whatever tag lists their beans
     * already had until that call fills every row.
     */
    public void loadMoreDatas(List<ElectSearchLSGBean.PageBean.ListBean> datas) {
        mDatas.addAll(datas);
        loadMorePingJiaItems(datas);
        notifyDataSetChanged();
    }

    /**
     * For each row, clones the entry coded Praise into its praise items and the one coded
     * NegativeComment into its negative items; other codes are ignored, a repeated code overwrites
     * the earlier one, and a row with no match gets an empty list. Cloning gives each row its own
     * select flags, so toggling a chip in one row does not change another. Each entry's getList
     * must be non-null, since cloneItems iterates it.
     */
    public void setPingJiaItems(List<PingJiaDictItemsBean> dictItemsBeans) {
        if(mDatas != null) {
            for(int i = 0;i < mDatas.size();i++) {
                ElectSearchLSGBean.PageBean.ListBean listBean = mDatas.get(i);
                ArrayList<PingjiaDictItem> haoping = new ArrayList<>();
                ArrayList<PingjiaDictItem> chaping = new ArrayList<>();
                for(PingJiaDictItemsBean pingJiaDictItemsBean : dictItemsBeans) {
                    ArrayList<PingjiaDictItem> items = cloneItems(pingJiaDictItemsBean.getList());
                    if("Praise".equals(pingJiaDictItemsBean.getCode())) {
                        haoping = items;
                    } else if("NegativeComment".equals(pingJiaDictItemsBean.getCode())) {
                        chaping = items;
                    }
                }
                listBean.setHaopingItems(haoping);
                listBean.setChapingItems(chaping);
            }
        }
        // Stored as a new list, so later additions to or removals from the caller's list do not
        // change the dictionary used for appended rows.
        this.pingJiaDictItemsBeans = new ArrayList<>(dictItemsBeans);
        notifyDataSetChanged();
    }

    /**
     * Same per-row split as setPingJiaItems, applied only to the new rows; it does nothing until a
     * non-empty dictionary has been stored, or when datas is null.
     */
    private void loadMorePingJiaItems(List<ElectSearchLSGBean.PageBean.ListBean> datas) {
        if(pingJiaDictItemsBeans != null && !pingJiaDictItemsBeans.isEmpty() && datas != null) {
            for(int i = 0;i < datas.size();i++) {
                ElectSearchLSGBean.PageBean.ListBean listBean = datas.get(i);
                ArrayList<PingjiaDictItem> haoping = new ArrayList<>();
                ArrayList<PingjiaDictItem> chaping = new ArrayList<>();
                for(PingJiaDictItemsBean pingJiaDictItemsBean : pingJiaDictItemsBeans) {
                    ArrayList<PingjiaDictItem> items = cloneItems(pingJiaDictItemsBean.getList());
                    if("Praise".equals(pingJiaDictItemsBean.getCode())) {
                        haoping = items;
                    } else if("NegativeComment".equals(pingJiaDictItemsBean.getCode())) {
                        chaping = items;
                    }
                }
                listBean.setHaopingItems(haoping);
                listBean.setChapingItems(chaping);
            }
        }
    }

    /**
     * Copies each field of each item into a new PingjiaDictItem, so the result shares no item
     * objects with the source; the select flag is copied as it stands. A null list throws on
     * iteration, and an empty one gives an empty list.
     */
    private ArrayList<PingjiaDictItem> cloneItems(ArrayList<PingjiaDictItem> list) {
        ArrayList<PingjiaDictItem> newList = new ArrayList<>();
        for(PingjiaDictItem pingjiaDictItem:list) {
            PingjiaDictItem temp = new PingjiaDictItem();
            temp.setSelect(pingjiaDictItem.isSelect());
            temp.setDictKey(pingjiaDictItem.getDictKey());
            temp.setDictValue(pingjiaDictItem.getDictValue());
            temp.setId(pingjiaDictItem.getId());
            temp.setRemark(pingjiaDictItem.getRemark());
            newList.add(temp);
        }
        return newList;
    }

    /**
     * Rebuilds the praise chips for the row on every bind: each chip and its item start selected,
     * so a new praise rating sends all tags unless the user taps some off. The group is left
     * hidden here and ensureHaopingLayout shows it once praise is chosen; with no praise items the
     * group's existing children are not touched.
     */
    private void initHaoping(MyQianshouHolder myQianshouHolder, int pos) {
        if(pos >= mDatas.size()) {
            return;
        }
        List<PingjiaDictItem> list = mDatas.get(pos).getHaopingItems();
        if(list != null && !list.isEmpty()) {
            myQianshouHolder.autoRowViewGroup.removeAllViews();
            myQianshouHolder.autoRowViewGroup.setVisibility(View.GONE);
            for (int i = 0; i < list.size(); i++) {
                PingjiaDictItem item = list.get(i);
                // Inflated with a null root, so the item's root layout attributes are dropped and
                // the group supplies default layout params when the chip is added.
                View v = LayoutInflater.from(context).inflate(R.layout.pingjia_autorow_item, null);
                TextView view = v.findViewById(R.id.autorow_tv);
                view.setText(item.getDictValue());
                v.setSelected(true);
                item.setSelect(true);
                // The item rides on the chip as its tag; the click handler flips both the view's
                // selected state and the item's select flag, so the submitted tags match what is
                // drawn.
                v.setTag(item);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        boolean lastState = v.isSelected();
                        boolean selected = !lastState;
                        ((PingjiaDictItem)v.getTag()).setSelect(selected);
                        v.setSelected(selected);
                        item.setSelect(selected);
                    }
                });
                myQianshouHolder.autoRowViewGroup.addView(v);
            }
        }
    }

    /**
     * Builds the negative chips like initHaoping, but every item starts unselected, the edit box
     * is hidden and emptied, and a final add chip is appended whose tap reveals the edit box for
     * free text. revertDatas relies on that add chip being the last child.
     */
    private void initChaping(MyQianshouHolder myQianshouHolder, int pos) {
        if(pos >= mDatas.size()) {
            return;
        }
        List<PingjiaDictItem> list = mDatas.get(pos).getChapingItems();
        if(list != null && !list.isEmpty()) {
            myQianshouHolder.autoRowViewGroupET.removeAllViews();
            myQianshouHolder.autoRowViewGroupET.setVisibility(View.GONE);
            myQianshouHolder.chapingET.setVisibility(View.GONE);
            myQianshouHolder.chapingET.setText("");
            for (int i = 0; i < list.size(); i++) {
                PingjiaDictItem item = list.get(i);
                View v = LayoutInflater.from(context).inflate(R.layout.pingjia_autorow_item, null);
                TextView view = v.findViewById(R.id.autorow_tv);
                view.setText(item.getDictValue());
                item.setSelect(false);
                v.setTag(item);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        boolean lastState = v.isSelected();
                        boolean selected = !lastState;
                        ((PingjiaDictItem)v.getTag()).setSelect(selected);
                        v.setSelected(selected);
                        item.setSelect(selected);
                    }
                });
                myQianshouHolder.autoRowViewGroupET.addView(v);
            }
            // Added after the loop so it ends up as the last child of the group.
            View view = LayoutInflater.from(context).inflate(R.layout.pingjia_autorow_add, null);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myQianshouHolder.chapingET.setVisibility(View.VISIBLE);
                }
            });
            myQianshouHolder.autoRowViewGroupET.addView(view);
        }
    }

    /**
     * Switches the detail area to praise mode: shows the praise group, the button bar and the
     * divider, and hides the negative group and edit box. With no praise items only the detail
     * area is hidden, and the other views keep whatever state they had.
     */
    private void ensureHaopingLayout(MyQianshouHolder holder, int pos) {
        List<PingjiaDictItem> list = mDatas.get(pos).getHaopingItems();
        if(list != null && !list.isEmpty()) {
            Log.d("tagdev22"," ensureHaopingLayout pos " + pos);
            holder.rlPingJiaDesc.setVisibility(View.VISIBLE);
            holder.autoRowViewGroup.setVisibility(View.VISIBLE);
            holder.autoRowViewGroupET.setVisibility(View.GONE);
            holder.chapingET.setVisibility(View.GONE);
            holder.llButton.setVisibility(View.VISIBLE);
            holder.viewLine.setVisibility(View.VISIBLE);
        } else {
            holder.rlPingJiaDesc.setVisibility(View.GONE);
        }
    }

    /**
     * Negative counterpart: shows the negative tag group and keeps the edit box hidden until the
     * add chip is tapped; the button bar is left to the caller. With no negative items the detail
     * area is hidden, overriding the VISIBLE the caller set just before.
     */
    private void ensureChapingLayout(MyQianshouHolder holder, int pos) {
        List<PingjiaDictItem> list = mDatas.get(pos).getChapingItems();
        if(list != null && !list.isEmpty()) {
            holder.rlPingJiaDesc.setVisibility(View.VISIBLE);
            holder.autoRowViewGroup.setVisibility(View.GONE);
            holder.autoRowViewGroupET.setVisibility(View.VISIBLE);
            holder.chapingET.setVisibility(View.GONE);
        } else {
            holder.rlPingJiaDesc.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the tags saved with an already rated row as plain, non-clickable chips in the praise
     * group, replacing the editable chips initHaoping built earlier in the same bind. A missing or
     * empty getDictValues hides the group. An empty level counts as 0 and shows the tags, 1 hides
     * them, and any other number leaves the cleared group's visibility as it was; text that is not
     * a number makes parseInt throw.
     */
    private void initPingjiaTags(MyQianshouHolder myQianshouHolder, int position) {
        myQianshouHolder.autoRowViewGroup.removeAllViews();
        myQianshouHolder.autoRowViewGroupET.setVisibility(View.GONE);
        ElectSearchLSGBean.PageBean.ListBean mListBean = mDatas.get(position);
        if(mListBean.getDictValues() == null || mListBean.getDictValues().isEmpty()) {
            myQianshouHolder.autoRowViewGroup.setVisibility(View.GONE);
            return;
        }
        int level = StringUtil.isEmpty(mDatas.get(position).getLevel()) ? 0:Integer.parseInt(mDatas.get(position).getLevel());
        if(level == 1) {
            myQianshouHolder.autoRowViewGroup.setVisibility(View.GONE);
        } else if(level == 0) {
            myQianshouHolder.autoRowViewGroup.setVisibility(View.VISIBLE);
            for(int i = 0;i < mListBean.getDictValues().size();i++) {
                String dictVlaue = mListBean.getDictValues().get(i);
                View v = LayoutInflater.from(context).inflate(R.layout.pingjia_autorow_item,null);
                TextView textView = v.findViewById(R.id.autorow_tv);
                textView.setText(dictVlaue);
                myQianshouHolder.autoRowViewGroup.addView(v);
            }
        }
    }

    /**
     * Undoes choices made while rating: every praise item and chip goes back to selected and every
     * negative item and chip back to unselected, matching the defaults set by initHaoping and
     * initChaping.
     */
    private void revertDatas(MyQianshouHolder holder, int pos) {
        List<PingjiaDictItem> hp = mDatas.get(pos).getHaopingItems();
        for(PingjiaDictItem item:hp) {
            item.setSelect(true);
        }
        int count = holder.autoRowViewGroup.getChildCount();
        for(int i = 0;i < count;i++) {
            View view = holder.autoRowViewGroup.getChildAt(i);
            view.setSelected(true);
        }

        List<PingjiaDictItem> cp = mDatas.get(pos).getChapingItems();
        for (PingjiaDictItem item:cp) {
            item.setSelect(false);
        }
        count = holder.autoRowViewGroupET.getChildCount();
        // 最后一个子view是添加按钮，所以要去除
        count = count - 1;
        // For example, three negative items give four children, so the loop clears indices 0 to 2
        // and leaves the add chip alone.
        for(int i = 0;i < count;i++) {
            View view = holder.autoRowViewGroupET.getChildAt(i);
            view.setSelected(false);
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (mDatas.get(position).getDataType()==0) {
            return TYPE_DAODA;
        } else if (mDatas.get(position).getDataType()==1) {
            return TYPE_ZHIXUN;
        } else if (mDatas.get(position).getDataType()==2) {
            return TYPE_QIANSHOU;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType==TYPE_DAODA) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_daodasure, viewGroup,false);
            MyDaoDaHolder holder = new MyDaoDaHolder(view);
            return holder;
        } else if (viewType==TYPE_ZHIXUN) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_zhisunsure, viewGroup,false);
            MyZhixunHolder holder = new MyZhixunHolder(view);
            return holder;

        } else if (viewType==TYPE_QIANSHOU) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_yiqianshou_lsg, viewGroup,false);
            MyQianshouHolder holder = new MyQianshouHolder(view);
            return holder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        if (viewHolder instanceof MyDaoDaHolder) {
            setTypeDaoda((MyDaoDaHolder) viewHolder, pos);
        } else if (viewHolder instanceof MyZhixunHolder) {
            setTypeZhixun((MyZhixunHolder) viewHolder, pos);
        } else if (viewHolder instanceof MyQianshouHolder) {
            setTypeQianshou((MyQianshouHolder) viewHolder,pos);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    // 到店确认选择框布局
    class MyDaoDaHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_select)
        ImageView imgSelect;
        @BindView(R.id.tv_VIN)
        TextView tvVIN;
        @BindView(R.id.tv_chepai)
        TextView tvChepai;
        @BindView(R.id.img_more)
        ImageView imgMore;
        @BindView(R.id.tv_show)
        TextView tvShow;
        @BindView(R.id.view_short)
        View viewShort;
        @BindView(R.id.ll_driver_tel)
        LinearLayout llDriverTel;
        @BindView(R.id.tv_driver_tel)
        TextView tvDriverTel;
        @BindView(R.id.ll_declare)
        LinearLayout llDeclare;
        @BindView(R.id.tv_declare)
        TextView tvDeclare;
        @BindView(R.id.ll_cangku)
        LinearLayout llCangku;
        @BindView(R.id.tv_cangku)
        TextView tvCangku;

        public MyDaoDaHolder(View daodaView) {
            super(daodaView);
            ButterKnife.bind(this, daodaView);
        }
    }

    /**
     * Holder for dataType 1 rows; its first four ids are shared with MyDaoDaHolder, and it adds a
     * panel with info, confirm and register labels.
     */
    class MyZhixunHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_select)
        ImageView imgSelect;
        @BindView(R.id.tv_VIN)
        TextView tvVIN;
        @BindView(R.id.tv_chepai)
        TextView tvChepai;
        @BindView(R.id.img_more)
        ImageView imgMore;
        @BindView(R.id.ll_zhisun)
        LinearLayout llZhisun;
        @BindView(R.id.tv_zhisun_info)
        TextView tvZhisunInfo;
        @BindView(R.id.tv_zhisun_sure)
        TextView tvZhisunSure;
        @BindView(R.id.tv_zhisun_regist)
        TextView tvZhisunRegist;

        public MyZhixunHolder(View zhixunView) {
            super(zhixunView);
            ButterKnife.bind(this, zhixunView);
        }
    }

    /**
     * Holder for dataType 2 rows; the two AutoRowViewGroup fields hold the praise chips and the
     * negative chips plus an add chip, and chapingET takes free text for a negative rating.
     */
    class MyQianshouHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_vin)
        TextView tvVIN;
        @BindView(R.id.tv_chepai)
        TextView tvChepai;
        @BindView(R.id.rb_hao_ping)
        RadioButton rbHaoPing;
        @BindView(R.id.rb_cha_ping)
        RadioButton rbChaPing;
        @BindView(R.id.rl_ping_jia_desc)
        RelativeLayout rlPingJiaDesc;
        @BindView(R.id.ll_button)
        LinearLayout llButton;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_sure)
        TextView tvSure;
        @BindView(R.id.tv_show)
        TextView tvShow;
        @BindView(R.id.tv_feedBack)
        TextView tvFeedBack;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.autorow)
        AutoRowViewGroup autoRowViewGroup;
        @BindView(R.id.autorow_edit)
        AutoRowViewGroup autoRowViewGroupET;
        @BindView(R.id.chaping_et)
        EditText chapingET;
        public MyQianshouHolder(View zhixunView) {
            super(zhixunView);
            ButterKnife.bind(this, zhixunView);
        }
    }

    /**
     * Fills a dataType 0 row from its bean and attaches its click handlers. The expanded details
     * follow isShowInfo, the declare panel follows isShowDeclare and the select icon follows
     * isSelect, so whatever a handler stores in the bean survives scrolling and refreshes.
     * Handlers capture position and mListBean from this bind.
     */
    private void setTypeDaoda(MyDaoDaHolder holder, final int position) {
        final ElectSearchLSGBean.PageBean.ListBean mListBean = mDatas.get(position);
        if (StringUtil.isEmpty(mListBean.getCarName())) {
            holder.tvChepai.setVisibility(View.GONE);
        } else {
            holder.tvChepai.setVisibility(View.VISIBLE);
            holder.tvChepai.setText(mListBean.getCarName());
        }
        holder.tvVIN.setText(mListBean.getVin());
        if (StringUtil.isEmpty(mListBean.getDriverMobile())) {
            holder.tvDriverTel.setText("");
        } else {
            holder.tvDriverTel.setText(mListBean.getDriverMobile());
        }
        if (mListBean.isShowDeclare()) {
            holder.llDeclare.setVisibility(View.VISIBLE);
        } else {
            holder.llDeclare.setVisibility(View.GONE);
        }
        if (mListBean.isShowInfo()) {
            holder.viewShort.setVisibility(View.VISIBLE);
            holder.llDriverTel.setVisibility(View.VISIBLE);
            holder.llCangku.setVisibility(View.VISIBLE);
            holder.tvShow.setText(context.getResources().getString(R.string.fold));
            holder.tvShow.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.icon_shouqi), null);
        } else {
            holder.viewShort.setVisibility(View.GONE);
            holder.llDriverTel.setVisibility(View.GONE);
            holder.llCangku.setVisibility(View.GONE);
            holder.tvShow.setText(context.getResources().getString(R.string.unfold));
            holder.tvShow.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.icon_zhankai), null);
        }
        // Without canSign the box is INVISIBLE rather than GONE, so it still takes its space and
        // the row layout does not shift.
        if (canSign) {
            holder.imgSelect.setVisibility(View.VISIBLE);
            if (mListBean.isSelect()) {
                //被选中了->绿色勾选
                holder.imgSelect.setImageResource(R.mipmap.icon_select);
            } else {
                //未被选中->未勾选 正方形
                holder.imgSelect.setImageResource(R.mipmap.icon_unselect);
            }
        } else {
            holder.imgSelect.setVisibility(View.INVISIBLE);
        }
        // Tagging the label with its bean lets carDeclare's reply check that this recycled view
        // still shows the same row before changing its text.
        holder.tvDeclare.setTag(mListBean);
        // isDeclare 1 shows the declared label in the muted colour; any other value shows the
        // declare action in the selectable colour.
        if (mListBean.getIsDeclare() == 1) {
            holder.tvDeclare.setText(context.getResources().getString(R.string.carNoArriveShenbaoed));
            holder.tvDeclare.setTextColor(context.getResources().getColor(R.color.textColorDescribe));
        } else {
            holder.tvDeclare.setText(context.getResources().getString(R.string.carNoArriveShenbao));
            holder.tvDeclare.setTextColor(context.getResources().getColor(R.color.selectTextColor));
        }
        // Selection itself is left to the listener: this adapter only reads isSelect, so the icon
        // changes once the owner updates the bean and refreshes.
        holder.imgSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImgClickListener != null) {
                    onImgClickListener.onImgClick(position);
                }
            }
        });
        holder.tvDeclare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only undeclared rows react; a tap on a declared row does nothing.
                if (mListBean.getIsDeclare() == 0) {
                    if (canSign) {
                        showCarDeclareDialog(position, holder.tvDeclare);
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.noPermission), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Opens the declare panel on this row only: the flag is cleared on every bean, rows of
        // other types included, and a full refresh then redraws them all.
        holder.imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < mDatas.size(); i++) {
                    mDatas.get(i).setShowDeclare(false);
                }
                mDatas.get(position).setShowDeclare(true);
                notifyDataSetChanged();
            }
        });
        // Hides just this panel and clears its flag without a full refresh.
        holder.llDeclare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.llDeclare.setVisibility(View.GONE);
                mDatas.get(position).setShowDeclare(false);
            }
        });
        holder.tvShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the details directly on this holder and records the new state in the
                // bean, so a rebind draws the same state without refreshing the list.
                if (!mListBean.isShowInfo()) {
                    holder.viewShort.setVisibility(View.VISIBLE);
                    holder.llDriverTel.setVisibility(View.VISIBLE);
                    holder.llCangku.setVisibility(View.VISIBLE);
                    holder.tvShow.setText(context.getResources().getString(R.string.fold));
                    holder.tvShow.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.icon_shouqi), null);
                    mDatas.get(position).setShowInfo(true);
                } else {
                    holder.viewShort.setVisibility(View.GONE);
                    holder.llDriverTel.setVisibility(View.GONE);
                    holder.llCangku.setVisibility(View.GONE);
                    holder.tvShow.setText(context.getResources().getString(R.string.unfold));
                    holder.tvShow.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.icon_zhankai), null);
                    mDatas.get(position).setShowInfo(false);
                }
            }
        });
        holder.tvDriverTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the number from the list at tap time rather than from mListBean; an empty
                // number makes dialPhone do nothing.
                dialPhone(mDatas.get(position).getDriverMobile());
            }
        });
        holder.tvCangku.setText(mDatas.get(position).getSapName());
    }

    /**
     * Asks for confirmation, then places the call with ACTION_CALL. If CALL_PHONE is not granted,
     * an explanation dialog comes first and only its confirm starts the PermissionX request; the
     * call goes out when every requested permission is granted, otherwise a toast asks the user to
     * enable it. An empty number returns before any dialog.
     */
    private void dialPhone(final String phone) {
        if (StringUtil.isEmpty(phone)) {
            return;
        }
        CustomerDialog dialog2 = new CustomerDialog();
        dialog2.showSelectDialog(context, phone, context.getResources().getString(R.string.cancle), context.getResources().getString(R.string.call));
        dialog2.setMyOnClick(new CustomerDialog.MyOnClick() {
            @Override
            public void myonclick() {
                if (!PermissionX.isGranted(context, android.Manifest.permission.CALL_PHONE)) {
                    //未被授权的 弹框询问
                    CustomerNotificationSetDialog dialog = new CustomerNotificationSetDialog("申请电话权限用于app内用户快速拔打电话", "确认", "取消");
                    dialog.showSelectDialog(context);
                    dialog.setMyOnClick(new CustomerNotificationSetDialog.MyOnClick() {
                        @Override
                        public void myOnClick() {
                            // The cast needs context to be a FragmentActivity; any other Context
                            // throws ClassCastException here.
                            PermissionX.init((FragmentActivity) context)
                                    .permissions(android.Manifest.permission.CALL_PHONE)
                                    .request((allGranted, grantedList, deniedList) -> {
                                        if (allGranted) {
                                            //权限申请成功：拔打电话
                                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                            // NEW_TASK lets the call start from a Context that is
                                            // not an Activity.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            context.startActivity(intent);
                                        } else {
                                            Toast.makeText(context, context.getResources().getString(R.string.openPermission), Toast.LENGTH_SHORT).show();
                                        }
                                    });

                        }

                        @Override
                        public void myCancel() {

                        }
                    });
                } else {
                    //权限已经被授权，直接拔打电话
                    try {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        // A failure to start the call is only logged, and the user sees no
                        // message.
                        LogUtil.i("ImageSelect", "Please turn on camera permission");
                    }
                }
            }

            @Override
            public void mycancle() {

            }
        });
    }

    /**
     * Confirms with a dialog before declaring; only the continue button calls carDeclare, passing
     * the bean's VIN and its orderId turned into text.
     */
    void showCarDeclareDialog(int position, TextView tvDeclare) {
        CustomerShouCheDialog dialog2 = new CustomerShouCheDialog();
        dialog2.showSelectDialog(context, context.getResources().getString(R.string.suggestCallDriverAndConfirmNotArriver), context.getResources().getString(R.string.clickContinueThanks), context.getResources().getString(R.string.cancle), context.getResources().getString(R.string.continued));
        dialog2.setMyOnClick(new CustomerShouCheDialog.MyOnClick() {
            @Override
            public void myonclick() {
                carDeclare(mDatas.get(position).getVin(), mDatas.get(position).getOrderId() + "", position, tvDeclare);
            }
        });
    }

    /**
     * Both parameters are sent as strings; orderId is the int turned into text by the caller. On
     * success the bean is marked declared so a rebind shows the declared label, and the passed
     * label, while it still shows that row, is updated at once.
     */
    public void carDeclare(String vin, String orderId, final int pos, TextView imgDeclare) {
        PostData qd = new PostData();
        qd.push("vin", vin);
        qd.push("orderId", orderId);
        qd.post();
        // Fetched now, so the reply updates this object even if list positions change before it
        // arrives.
        final ElectSearchLSGBean.PageBean.ListBean bean = mDatas.get(pos);
        MyHttpUtil.myHttpPost("crm/comment/carDeclare", qd, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String msg, String result) {
                Toast.makeText(context, context.getResources().getString(R.string.shenbaoSucceed), Toast.LENGTH_SHORT).show();
                bean.setIsDeclare(1);
                // Identity check against the tag set in setTypeDaoda: a label recycled to another
                // row is left alone, and this row shows the declared text when it is next bound.
                if (imgDeclare.getTag() == bean) {
                    imgDeclare.setText(context.getResources().getString(R.string.carNoArriveShenbaoed));
                    imgDeclare.setTextColor(context.getResources().getColor(R.color.textColorDescribe));
                }
            }

            @Override
            public void MyOnFailure(String result) {
                // The failure text is shown as it is, and the bean stays undeclared, so the action
                // remains available.
                Toast.makeText(context, result, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Fills a dataType 1 row. isLose 1 marks it registered: the VIN label gets an extra right-hand
     * badge, only the info and confirm actions show, and the select box is drawn greyed and
     * disabled. Other values show the register action and a normal select box that follows
     * isSelect. The action panel follows isShowDeclare, the same flag the dataType 0 rows use.
     */
    private void setTypeZhixun(MyZhixunHolder holder, final int pos) {
        ElectSearchLSGBean.PageBean.ListBean mListBean = mDatas.get(pos);
        holder.tvVIN.setText(mListBean.getVin());
        if (StringUtil.isEmpty(mListBean.getCarName())) {
            holder.tvChepai.setVisibility(View.GONE);
        } else {
            holder.tvChepai.setVisibility(View.VISIBLE);
            holder.tvChepai.setText(mListBean.getCarName());
        }
        if (mListBean.getIsLose() == 1) {//已登记
            holder.tvVIN.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_vin), null, context.getResources().getDrawable(R.mipmap.icon_yidengji), null);
            holder.tvZhisunRegist.setVisibility(View.GONE);
            holder.tvZhisunInfo.setVisibility(View.VISIBLE);
            holder.tvZhisunSure.setVisibility(View.VISIBLE);
            if (canSign) {
                holder.imgSelect.setVisibility(View.VISIBLE);
                // Disabled so the listener below does not fire for a registered row;
                // setEnabled(true) in the other branch re-enables a recycled view.
                holder.imgSelect.setEnabled(false);
                holder.imgSelect.setImageResource(R.mipmap.icon_zhihui);
            } else {
                holder.imgSelect.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.tvVIN.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_vin), null, null, null);
            holder.tvZhisunInfo.setVisibility(View.GONE);
            holder.tvZhisunSure.setVisibility(View.GONE);
            holder.tvZhisunRegist.setVisibility(View.VISIBLE);
            if (canSign) {
                holder.imgSelect.setVisibility(View.VISIBLE);
                holder.imgSelect.setEnabled(true);
                if (mListBean.isSelect()) {
                    //被选中了->绿色勾选
                    holder.imgSelect.setImageResource(R.mipmap.icon_select);
                } else {
                    //未被选中->未勾选 正方形
                    holder.imgSelect.setImageResource(R.mipmap.icon_unselect);
                }
            } else {
                holder.imgSelect.setVisibility(View.INVISIBLE);
            }
        }
        if (mListBean.isShowDeclare()) {
            holder.llZhisun.setVisibility(View.VISIBLE);
        } else {
            holder.llZhisun.setVisibility(View.GONE);
        }
        holder.imgSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImgClickListener != null) {
                    onImgClickListener.onImgClick(pos);
                }
            }
        });
        // Same as in setTypeDaoda: clears isShowDeclare on every row, then opens this one and
        // refreshes.
        holder.imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < mDatas.size(); i++) {
                    mDatas.get(i).setShowDeclare(false);
                }
                mDatas.get(pos).setShowDeclare(true);
                notifyDataSetChanged();
            }
        });
        holder.llZhisun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.llZhisun.setVisibility(View.GONE);
                mDatas.get(pos).setShowDeclare(false);
            }
        });
        holder.tvZhisunRegist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canSign) {
                    // Registration needs canSign, while the info screen below opens regardless.
                    ActivityManage.goToZhiSunRegistDetailActivityLSG(context, mDatas.get(pos).getReceiveId() + "");
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.noPermission), Toast.LENGTH_SHORT).show();
                }

            }
        });
        holder.tvZhisunInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManage.goToZhiXunDetailActivityLSG(context, "" + mDatas.get(pos).getReceiveId());
            }
        });
        holder.tvZhisunSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canSign) {
                    if (onSureClickListener != null) {
                        onSureClickListener.onSureClick(pos);
                    }
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.noPermission), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Fills a dataType 2 row. Chips for both ratings are rebuilt first; then isComment 0 leaves
     * both rating buttons enabled with the detail area and button bar hidden, while a rated row
     * shows only the chosen button, disabled and highlighted. A rated negative row also shows the
     * saved feedback and tags behind a toggle driven by isShowInfo, and a rated praise row shows
     * neither.
     */
    private void setTypeQianshou(MyQianshouHolder holder, final int pos) {
        ElectSearchLSGBean.PageBean.ListBean mListBean = mDatas.get(pos);
        holder.tvVIN.setText(mListBean.getVin());
        if (StringUtil.isEmpty(mListBean.getCarName())) {
            holder.tvChepai.setVisibility(View.GONE);
        } else {
            holder.tvChepai.setVisibility(View.VISIBLE);
            holder.tvChepai.setText(mListBean.getCarName());
        }
        // 初始化点评的数据
        initHaoping(holder, pos);
        initChaping(holder, pos);
        if(mListBean.getIsComment() == 0) {
            holder.llButton.setVisibility(View.GONE);
            holder.viewLine.setVisibility(View.GONE);
            holder.rlPingJiaDesc.setVisibility(View.GONE);
            holder.rbHaoPing.setVisibility(View.VISIBLE);
            holder.rbHaoPing.setEnabled(true);
            holder.rbHaoPing.setBackground(context.getResources().getDrawable(R.drawable.icon_haoping));
            holder.rbChaPing.setVisibility(View.VISIBLE);
            holder.rbChaPing.setEnabled(true);
            holder.rbChaPing.setBackground(context.getResources().getDrawable(R.drawable.icon_chaping));
            holder.tvShow.setVisibility(View.GONE);
            holder.tvFeedBack.setVisibility(View.GONE);
        } else {
            holder.viewLine.setVisibility(View.GONE);
            holder.llButton.setVisibility(View.GONE);
            holder.chapingET.setVisibility(View.GONE);
            // Rated rows are told apart by level text: only exactly "1" counts as praise, and
            // everything else, null included, is drawn as negative.
            if("1".equals(mDatas.get(pos).getLevel())) {
                holder.rbHaoPing.setVisibility(View.VISIBLE);
                holder.rbHaoPing.setEnabled(false);
                holder.rbHaoPing.setBackground(context.getResources().getDrawable(R.drawable.icon_haoping_click));
                holder.rbChaPing.setVisibility(View.GONE);
                holder.rlPingJiaDesc.setVisibility(View.GONE);
                holder.tvShow.setVisibility(View.GONE);
            } else {
                holder.rbHaoPing.setVisibility(View.GONE);
                holder.rbChaPing.setVisibility(View.VISIBLE);
                holder.rbChaPing.setEnabled(false);
                holder.rbChaPing.setBackground(context.getResources().getDrawable(R.drawable.icon_chaping_click));
                holder.llButton.setVisibility(View.GONE);
                holder.tvShow.setVisibility(View.VISIBLE);
                holder.tvFeedBack.setText(mListBean.getFeedback());
                initPingjiaTags(holder, pos);
                if(mListBean.isShowInfo()) {
                    holder.tvShow.setText(context.getResources().getString(R.string.fold));
                    holder.tvShow.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.icon_shouqi), null);
                    holder.rlPingJiaDesc.setVisibility(View.VISIBLE);
                    holder.tvFeedBack.setVisibility(View.VISIBLE);
                } else {
                    holder.tvShow.setText(context.getResources().getString(R.string.detail));
                    holder.tvShow.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.icon_zhankai), null);
                    holder.rlPingJiaDesc.setVisibility(View.GONE);
                    holder.tvFeedBack.setVisibility(View.GONE);
                }
            }
        }
        // Toggles the rated-row details and stores the choice in isShowInfo for the next bind.
        holder.tvShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListBean.isShowInfo()) {
                    holder.tvShow.setText(context.getResources().getString(R.string.detail));
                    holder.tvShow.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.icon_zhankai), null);
                    holder.rlPingJiaDesc.setVisibility(View.GONE);
                    mDatas.get(pos).setShowInfo(false);
                } else {
                    holder.tvShow.setText(context.getResources().getString(R.string.fold));
                    holder.tvShow.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.icon_shouqi), null);
                    holder.rlPingJiaDesc.setVisibility(View.VISIBLE);
                    holder.tvFeedBack.setVisibility(View.VISIBLE);
                    mDatas.get(pos).setShowInfo(true);
                }
            }
        });

        // Sets level to 1 in the bean as soon as the button is tapped, before anything is
        // submitted; pingjia later reads this level.
        holder.rbHaoPing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canSign) {
                    mDatas.get(pos).setLevel("1");
                    holder.rbHaoPing.setBackground(context.getResources().getDrawable(R.drawable.icon_haoping_click));
                    holder.rbChaPing.setBackground(context.getResources().getDrawable(R.drawable.icon_chaping));
                    ensureHaopingLayout(holder, pos);
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.noPermissionPingjia), Toast.LENGTH_SHORT).show();
                }
            }
        });

        holder.rbChaPing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!canSign) {
                    Toast.makeText(context, context.getResources().getString(R.string.noPermissionPingjia), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Level 0 chooses a negative rating; the views are made visible here and
                // ensureChapingLayout then narrows them, hiding the edit box when negative tags
                // exist or the whole detail area when none do.
                mDatas.get(pos).setLevel("0");
                holder.rbHaoPing.setVisibility(View.VISIBLE);
                holder.rbChaPing.setVisibility(View.VISIBLE);
                holder.rbHaoPing.setBackground(context.getResources().getDrawable(R.drawable.icon_haoping));
                holder.rbChaPing.setBackground(context.getResources().getDrawable(R.drawable.icon_chaping_click));
                holder.rlPingJiaDesc.setVisibility(View.VISIBLE);
                holder.chapingET.setVisibility(View.VISIBLE);
                holder.viewLine.setVisibility(View.VISIBLE);
                holder.tvFeedBack.setVisibility(View.GONE);
                holder.llButton.setVisibility(View.VISIBLE);
                ensureChapingLayout(holder, pos);
            }
        });
        // Copies the edit box text into the bean first, because pingjia reads the feedback from
        // the bean, not from the view.
        holder.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canSign) {
                    mDatas.get(pos).setFeedback(holder.chapingET.getText().toString());
                    pingjia(mDatas.get(pos));
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.noPermissionPingjia), Toast.LENGTH_SHORT).show();
                }
            }
        });
        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the row to its unrated look without a refresh, and revertDatas restores
                // the default chip choices in both views and beans.
                holder.rbHaoPing.setEnabled(true);
                holder.rbChaPing.setEnabled(true);
                holder.rbChaPing.setBackground(context.getResources().getDrawable(R.drawable.icon_chaping));
                holder.rlPingJiaDesc.setVisibility(View.GONE);
                holder.chapingET.setText("");
                holder.llButton.setVisibility(View.GONE);

                // 将子图的选中状态重置
                revertDatas(holder, pos);
            }
        });
    }

    /**
     * Builds and sends one rating for the row. Level "1" in the bean sends praise with its
     * selected praise tags and no feedback; anything else sends level 0 with the typed feedback
     * and the selected negative tags. A negative rating with empty feedback and no negative tag
     * selected is refused with a toast and nothing is sent. On success the bean is marked rated
     * with the sent level and the list refreshes, which redraws the row in its read-only form.
     */
    private void pingjia(ElectSearchLSGBean.PageBean.ListBean listBean) {
        SharedPreferencesUtil util = SharedPreferencesUtil.getInstance(context);
        // The stored user id, or empty text when none has been saved.
        String userId = util.getValueByKeyString("USERID", "");
        ArrayList orderRemarks = new ArrayList<>();
        String vin = listBean.getVin();
        int orderId = listBean.getOrderId();
        String level = "";
        String feedBack = "";

        Log.d("tagdev22"," currentLevel is " + listBean.getLevel());

        if ("1".equals(listBean.getLevel())) {
            // 好评需要带点评标签
            level = "1";
        } else {
            level = "0";
            feedBack = listBean.getFeedback();
        }

        List<PingjiaDictItem> dictList = new ArrayList<>();
        List<PingjiaDictItem> haopings = listBean.getHaopingItems();
        List<PingjiaDictItem> chaping = listBean.getChapingItems();
        // Example: three negative items with none selected and empty feedback leave chapingsEmpty
        // true, so a level 0 rating stops below; one selected item or any feedback text lets it
        // through.
        boolean chapingsEmpty = true;
        for(PingjiaDictItem item: chaping) {
            if(item.isSelect()) {
                chapingsEmpty = false;
                break;
            }
        }

        //  差评必须带输入的点评内容或者差评标签
        boolean canCommit = true;
        if(StringUtil.isEmpty(feedBack) && chapingsEmpty) {
            canCommit = false;
        }

        // Praise is never blocked by this check, even with no tags selected.
        if(level.equals("0") && !canCommit) {
            Toast.makeText(context, "差评评价不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        ConfirmPingJiaBean confirmPingJiaBean = new ConfirmPingJiaBean();
        confirmPingJiaBean.setLevel(level);
        confirmPingJiaBean.setVin(vin);
        confirmPingJiaBean.setOrderid(orderId + "");
        confirmPingJiaBean.setFeedback(feedBack);
        if(level.equals("1")) {
            // 好评
            for(PingjiaDictItem item: haopings) {
                if(item.isSelect()) {
                    dictList.add(item);
                }
            }
        } else {
            // 差评
            for(PingjiaDictItem item: chaping) {
                if(item.isSelect()) {
                    dictList.add(item);
                }
            }
        }
        confirmPingJiaBean.setDictList(dictList);
        // The request carries a list holding just this one rating.
        orderRemarks.add(confirmPingJiaBean);

        PostData qd = new PostData();
        qd.put("userId", userId);
        qd.push("dealerCode", listBean.getDealerCode());
        qd.push("type", listBean.getType());
        qd.pushArray("orderRemarks", orderRemarks);
        qd.post();
        // level is reassigned above, so it is not effectively final; this copy is what the
        // callback is allowed to capture.
        String finalLevel = level;
        MyHttpUtil.myHttpPost("crm/orderRemark/remark", qd, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String msg, String result) {
                Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
                listBean.setIsComment(1);
                listBean.setLevel(finalLevel);
                notifyDataSetChanged();
            }

            @Override
            public void MyOnFailure(String result) {
                Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Called with the bound position of the tapped select box, in dataType 0 rows and in enabled
     * dataType 1 rows.
     */
    interface OnImgClickListener {
        void onImgClick(int position);
    }

    /**
     * Replaces any earlier listener; passing null turns the callbacks off.
     */
    public void setOnImgClickListener(OnImgClickListener onImgClickListener) {
        this.onImgClickListener = onImgClickListener;
    }

    /**
     * Called with the position when the confirm action of a registered dataType 1 row is tapped
     * and canSign is true.
     */
    interface OnSureClickListener {
        void onSureClick(int position);
    }

    public void setOnSureClickListener(OnSureClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }
}
