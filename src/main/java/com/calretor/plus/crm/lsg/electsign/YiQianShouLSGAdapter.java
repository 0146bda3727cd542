/*
 * Drives a RecyclerView list of signed-for orders in which each row shows a VIN and car name and
 * lets the user rate it as haoping (level "1") or chaping (level "0"), pick tags and submit.
 * setPingJiaItems and loadMoreDatas give each row its own copies of the dictionary tag lists.
 * initHaoping and initChaping turn those copies into tappable tag views whose select flags record
 * the user's choices. onBindViewHolder picks the layout from isComment and level, and wires click
 * handlers that switch visibilities, toggle tags, revert a draft, or call the server through
 * pingjia and getOrderRemarkInfo. A successful rating post sends a sticky MyReflashEventLSG on
 * EventBus, and feedback details are fetched on demand before the row is rebound.
 */
package com.calretor.plus.crm.lsg.electsign;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MyReflashEventLSG;
import com.calretor.plus.crm.mode.ConfirmPingJiaBean;
import com.calretor.plus.crm.mode.PingJiaBean;
import com.calretor.plus.crm.mode.PingJiaDictItemsBean;
import com.calretor.plus.crm.mode.PingjiaDictItem;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.AutoRowViewGroup;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描    述：已签收的列表
 */

public class YiQianShouLSGAdapter extends RecyclerView.Adapter<YiQianShouLSGAdapter.MyViewHolder> {

    private static final String TAG = "ratinglog22";

    private Context context;
    /**
     * Rows shown, in order. The list is the caller's own, and loadMoreDatas appends to it in
     * place, so the caller sees the added rows too.
     */
    private List<PingJiaBean.SelectRemarkOrderPageInfoBean.ListBean> mDatas;
    /**
     * Last dictionary passed to setPingJiaItems, kept so that rows added later by loadMoreDatas
     * get the same tag lists. It stays empty until then, and in that case new rows get no tag
     * lists assigned.
     */
    private List<PingJiaDictItemsBean> pingJiaDictItemsBeans = new ArrayList<>();

    private OnItemClickListener mListener;
    /**
     * Gates the haoping and chaping buttons. When it is false, a tap only shows a no-permission
     * toast.
     */
    private boolean isCanPingjia;
    /**
     * Read once at construction from the shared-preferences key USERID, with an empty string if it
     * is unset. It is sent as userId in both posts.
     */
    private final String mUserId;

    public YiQianShouLSGAdapter(Context context, List<PingJiaBean.SelectRemarkOrderPageInfoBean.ListBean> mDatas, boolean isCanPingjia) {
        this.context = context;
        this.mDatas = mDatas;
        this.isCanPingjia = isCanPingjia;
        mUserId = SharedPreferencesUtil.getInstance(context).getValueByKeyString("USERID", "");
    }

    /**
     * Appends a page, gives the new rows tag copies from the stored dictionary, then redraws. If
     * setPingJiaItems has not run yet, the new rows keep whatever tag lists they arrived with.
     */
    public void loadMoreDatas(List<PingJiaBean.SelectRemarkOrderPageInfoBean.ListBean> newDatas) {
        this.mDatas.addAll(newDatas);
        loadMorePingJiaItems(newDatas);
        notifyDataSetChanged();
    }

    /**
     * Assigns fresh per-row copies of the tag dictionary to every current row and stores the
     * dictionary for later pages. Each row needs its own copies because its select flags change
     * independently; with one shared list, a tap in one row would show up in all rows.
     */
    public void setPingJiaItems(List<PingJiaDictItemsBean> pingJiaDictItemsBeans) {
        if (null != this.mDatas) {
            for (int index = 0; index < this.mDatas.size(); index++) {
                PingJiaBean.SelectRemarkOrderPageInfoBean.ListBean daibaocheData = this.mDatas.get(index);
                ArrayList<PingjiaDictItem> haopingItems = new ArrayList<>();
                ArrayList<PingjiaDictItem> chapingItems = new ArrayList<>();
                // Only entries with code Praise or NegativeComment are used. If a code appears
                // twice the later entry wins, and if a code is absent the row gets an empty list
                // for it.
                for (PingJiaDictItemsBean dictItemsBean : pingJiaDictItemsBeans) {
                    ArrayList<PingjiaDictItem> pinJiaCopies = cloneItems(dictItemsBean.getList());
                    if ("Praise".equals(dictItemsBean.getCode())) {
                        haopingItems = pinJiaCopies;
                    } else if ("NegativeComment".equals(dictItemsBean.getCode())) {
                        chapingItems = pinJiaCopies;
                    }
                }
                daibaocheData.setHaopingItems(haopingItems);
                daibaocheData.setChapingItems(chapingItems);
            }
        }
        // Stored as a new list, so later adds to or removals from the caller's list do not affect
        // pages loaded afterwards.
        this.pingJiaDictItemsBeans = new ArrayList<>(pingJiaDictItemsBeans);
        this.notifyDataSetChanged();
    }

    private void loadMorePingJiaItems(List<PingJiaBean.SelectRemarkOrderPageInfoBean.ListBean> newDatas) {
        // Skipped when no dictionary has been stored yet or when newDatas is null.
        if (null != this.pingJiaDictItemsBeans && !this.pingJiaDictItemsBeans.isEmpty() && null != newDatas) {
            for (int index = 0; index < newDatas.size(); index++) {
                PingJiaBean.SelectRemarkOrderPageInfoBean.ListBean daibaocheData = newDatas.get(index);
                ArrayList<PingjiaDictItem> haopingItems = new ArrayList<>();
                ArrayList<PingjiaDictItem> chapingItems = new ArrayList<>();
                for (PingJiaDictItemsBean dictItemsBean : this.pingJiaDictItemsBeans) {
                    ArrayList<PingjiaDictItem> pinJiaCopies = cloneItems(dictItemsBean.getList());
                    if ("Praise".equals(dictItemsBean.getCode())) {
                        haopingItems = pinJiaCopies;
                    } else if ("NegativeComment".equals(dictItemsBean.getCode())) {
                        chapingItems = pinJiaCopies;
                    }
                }
                daibaocheData.setHaopingItems(haopingItems);
                daibaocheData.setChapingItems(chapingItems);
            }
        }
    }

    /**
     * Makes a field-by-field copy of each item, including its current select flag, so rows never
     * share item objects. items must not be null, because the for-each loop dereferences it.
     */
    private ArrayList<PingjiaDictItem> cloneItems(ArrayList<PingjiaDictItem> items) {
        ArrayList<PingjiaDictItem> pinJiaCopies = new ArrayList<>();
        for (PingjiaDictItem originItem : items) {
            PingjiaDictItem newItem = new PingjiaDictItem();
            newItem.setSelect(originItem.isSelect());
            newItem.setDictKey(originItem.getDictKey());
            newItem.setDictValue(originItem.getDictValue());
            newItem.setId(originItem.getId());
            newItem.setRemark(originItem.getRemark());
            pinJiaCopies.add(newItem);
        }
        return pinJiaCopies;
    }

    /**
     * Rebuilds the haoping tag row from the row's item list. Every tag starts selected, both on
     * the view and in the data, so a submit with no taps sends all haoping tags. The group is left
     * hidden until ensureHaopingLayout shows it after a haoping tap. Out-of-range positions and
     * empty lists leave the group untouched.
     */
    private void initHaoping(final MyViewHolder holder, int position) {

        if (position >= mDatas.size()) {
            return;
        }

        List<PingjiaDictItem> haopingItems = this.mDatas.get(position).getHaopingItems();
        if (null != haopingItems && !haopingItems.isEmpty()) {
            // Clearing first stops tags from piling up when a recycled holder is bound again.
            holder.autoRowViewGroup.removeAllViews();
            holder.autoRowViewGroup.setVisibility(View.GONE);
            for (int index = 0; index < haopingItems.size(); index++) {
                PingjiaDictItem item = haopingItems.get(index);
                // Inflated without a parent, so the view is attached only by the addView call
                // below.
                View root = LayoutInflater.from(context).inflate(R.layout.pingjia_autorow_item, null);
                TextView content = root.findViewById(R.id.autorow_tv);
                content.setText(item.getDictValue());
                root.setSelected(true);
                item.setSelect(true);
                root.setTag(item);
                final PingjiaDictItem finalItem = item;
                final View finalRoot = root;
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean isSelect = !finalRoot.isSelected();//点击以后，会反选状态
                        // The view's tag and finalItem are the same item, so both setSelect calls
                        // write one flag. pingjia reads that flag on submit.
                        PingjiaDictItem item = (PingjiaDictItem) finalRoot.getTag();
                        item.setSelect(isSelect);
                        finalRoot.setSelected(isSelect);
                        finalItem.setSelect(isSelect);
                    }
                });
                holder.autoRowViewGroup.addView(root);
            }
        }
    }

    /**
     * Builds the chaping tag row in the same way, except that every tag starts unselected. It then
     * appends an add view whose click reveals chapingET for free-text feedback. The group, the
     * text box and its text are reset first, so a recycled holder shows no earlier draft.
     * ensureChapingLayout later reveals the group.
     */
    private void initChaping(final MyViewHolder holder, int position) {

        if (position >= mDatas.size()) {
            return;
        }

        List<PingjiaDictItem> chapingItems = mDatas.get(position).getChapingItems();
        if (null != chapingItems && !chapingItems.isEmpty()) {
            holder.autoRowViewGroupET.removeAllViews();
            holder.autoRowViewGroupET.setVisibility(View.GONE);
            holder.chapingET.setVisibility(View.GONE);
            holder.chapingET.setText("");
            for (int index = 0; index < chapingItems.size(); index++) {
                PingjiaDictItem item = chapingItems.get(index);
                View root = LayoutInflater.from(context).inflate(R.layout.pingjia_autorow_item, null);
                TextView content = root.findViewById(R.id.autorow_tv);
                content.setText(item.getDictValue());
                item.setSelect(false);
                root.setTag(item);
                final PingjiaDictItem finalItem = item;
                final View finalRoot = root;
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean isSelect = !finalRoot.isSelected();//点击以后，会反选状态
                        PingjiaDictItem item = (PingjiaDictItem) finalRoot.getTag();
                        item.setSelect(isSelect);
                        finalRoot.setSelected(isSelect);
                        finalItem.setSelect(isSelect);
                    }
                });
                holder.autoRowViewGroupET.addView(root);
            }
            // The add view is always the last child, and revertDatas relies on this to skip it.
            View addEditText = LayoutInflater.from(context).inflate(R.layout.pingjia_autorow_add, null);
            addEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.chapingET.setVisibility(View.VISIBLE);
                }
            });
            holder.autoRowViewGroupET.addView(addEditText);
        }
    }

    /**
     * When the row has haoping items, shows the haoping tags and the confirm and cancel bar. When
     * it has none, only the description area is hidden, and the buttons bar keeps its earlier
     * visibility.
     */
    private void ensureHaopingLayout(MyViewHolder holder, int position) {
        List<PingjiaDictItem> haopingItems = mDatas.get(position).getHaopingItems();
        if (haopingItems != null && !haopingItems.isEmpty()) {
            Log.d(TAG, " ensureHaopingLayout pos " + position);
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
     * Shows the chaping tag row but keeps chapingET hidden until the add view is tapped, and hides
     * the description area if the row has no chaping items. The chaping click handler makes
     * chapingET visible just before calling this, so when items are present the text box ends up
     * hidden.
     */
    private void ensureChapingLayout(MyViewHolder holder, int position) {
        List<PingjiaDictItem> chapingItems = mDatas.get(position).getChapingItems();
        if (null != chapingItems && !chapingItems.isEmpty()) {
            holder.rlPingJiaDesc.setVisibility(View.VISIBLE);
            holder.autoRowViewGroup.setVisibility(View.GONE);
            holder.autoRowViewGroupET.setVisibility(View.VISIBLE);
            holder.chapingET.setVisibility(View.GONE);
        } else {
            holder.rlPingJiaDesc.setVisibility(View.GONE);
        }
    }

    /**
     * Puts a row back to its first draft, matching what initHaoping and initChaping set: every
     * haoping item and view selected, every chaping item and tag view unselected. The row's level
     * is left as it is.
     */
    private void revertDatas(MyViewHolder holder, int position) {
        List<PingjiaDictItem> haopingItems = mDatas.get(position).getHaopingItems();
        for (PingjiaDictItem item : haopingItems) {
            item.setSelect(true);
        }
        int count = holder.autoRowViewGroup.getChildCount();
        for (int index = 0; index < count; index++) {
            holder.autoRowViewGroup.getChildAt(index).setSelected(true);
        }
        List<PingjiaDictItem> chapingItems = mDatas.get(position).getChapingItems();
        for (PingjiaDictItem item : chapingItems) {
            item.setSelect(false);
        }
        // the last child is the "add" button, so it is skipped
        count = holder.autoRowViewGroupET.getChildCount();
        // For three tags plus the add view, count is 4 and indexes 0 to 2 are cleared. For an
        // empty group, count - 1 is -1 and the loop does nothing.
        for (int index = 0; index < count - 1; index++) {
            holder.autoRowViewGroupET.getChildAt(index).setSelected(false);
        }
    }

    @Override
    public YiQianShouLSGAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the RecyclerView parent without attaching, so the row keeps its layout
        // params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_yiqianshou_lsg, parent, false);
        MyViewHolder holder = new MyViewHolder(itemView);
        return holder;
    }

    /**
     * Used only for already rated chaping rows. It shows the server's dictValues as plain,
     * non-clickable tags in autoRowViewGroup, replacing the editable haoping tags that initHaoping
     * put there. It hides the chaping group, and it hides the tag group when dictValues is null or
     * empty.
     */
    private void initPingjiaTags(final MyViewHolder holder, int position) {
        holder.autoRowViewGroup.removeAllViews();
        holder.autoRowViewGroupET.setVisibility(View.GONE);
        PingJiaBean.SelectRemarkOrderPageInfoBean.ListBean detailData = mDatas.get(position);
        //首先判断是否要隐藏：
        if (null == detailData.getDictValues() || detailData.getDictValues().isEmpty()) {
            holder.autoRowViewGroup.setVisibility(View.GONE);
            return;
        }

        // An empty level counts as 0, and a non-numeric level throws NumberFormatException. Level
        // 1 hides the tags, level 0 lists them, and any other value leaves the group's visibility
        // as it was.
        int codeLevel = StringUtil.isEmpty(mDatas.get(position).getLevel()) ? 0 : Integer.parseInt(mDatas.get(position).getLevel());
        if (codeLevel == 1) {
            //好评：
            holder.autoRowViewGroup.setVisibility(View.GONE);
        } else if (codeLevel == 0) {
            //差评：
            holder.autoRowViewGroup.setVisibility(View.VISIBLE);
            for (int index = 0; index < detailData.getDictValues().size(); index++) {
                String dictValue = detailData.getDictValues().get(index);
                View root = LayoutInflater.from(context).inflate(R.layout.pingjia_autorow_item, null);
                TextView content = root.findViewById(R.id.autorow_tv);
                content.setText(dictValue);
                holder.autoRowViewGroup.addView(root);
            }
        }
    }

    /**
     * Fills the row and rebuilds its tag groups, then picks one of three layouts. An unrated row
     * (isComment "0") shows both enabled buttons with everything else hidden. A rated chaping row
     * (level "0") shows the disabled chaping button, the detail toggle and the server tags. Any
     * other rated row shows only the disabled haoping button. The button and text listeners are
     * replaced on every bind.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tvVin.setText(mDatas.get(position).getVin());

        // An empty car name hides the field instead of showing a blank.
        if (StringUtil.isEmpty(mDatas.get(position).getCarName())) {
            holder.tvChepai.setVisibility(View.GONE);
        } else {
            holder.tvChepai.setVisibility(View.VISIBLE);
            holder.tvChepai.setText(mDatas.get(position).getCarName());
        }

        // Both tag rows are rebuilt before the layout branch, so the branches only change
        // visibility. initPingjiaTags may then replace the haoping tags for rated chaping rows.
        initHaoping(holder, position);
        initChaping(holder, position);

        if ("0".equals(mDatas.get(position).getIsComment())) {//未评价
            holder.rbHaoPing.setVisibility(View.VISIBLE);
            holder.rbHaoPing.setEnabled(true);
            holder.rbHaoPing.setBackground(context.getResources().getDrawable(R.drawable.icon_haoping));
            holder.rbChaPing.setVisibility(View.VISIBLE);
            holder.rbChaPing.setEnabled(true);
            holder.rbChaPing.setBackground(context.getResources().getDrawable(R.drawable.icon_chaping));
            holder.rlPingJiaDesc.setVisibility(View.GONE);
            holder.llButton.setVisibility(View.GONE);
            holder.tvShow.setVisibility(View.GONE);
            holder.viewLine.setVisibility(View.GONE);
            holder.tvFeedBack.setVisibility(View.GONE);
        } else {//已评价
            holder.llButton.setVisibility(View.GONE);
            holder.viewLine.setVisibility(View.GONE);
            // Any rated row whose level is not exactly "0", including a null level, falls through
            // to the haoping layout.
            if ("0".equals(mDatas.get(position).getLevel())) {//差评
                holder.rbHaoPing.setVisibility(View.GONE);
                holder.rbChaPing.setVisibility(View.VISIBLE);
                holder.rbChaPing.setEnabled(false);
                holder.rbChaPing.setBackground(context.getResources().getDrawable(R.drawable.icon_chaping_click));
                holder.tvShow.setVisibility(View.VISIBLE);
                holder.tvFeedBack.setVisibility(View.VISIBLE);
                holder.chapingET.setVisibility(View.GONE);
                initPingjiaTags(holder, position);
                // isShowFeedback remembers whether the detail was expanded, so a rebind after
                // scrolling keeps it open or folded.
                if (mDatas.get(position).isShowFeedback()) {//展开
                    holder.tvShow.setText(context.getResources().getString(R.string.fold));
                    holder.tvShow.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.icon_shouqi), null);
                    holder.rlPingJiaDesc.setVisibility(View.VISIBLE);
                    holder.tvFeedBack.setText(mDatas.get(position).getFeedback());
                } else {
                    holder.tvShow.setText(context.getResources().getString(R.string.detail));
                    holder.tvShow.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.icon_zhankai), null);
                    holder.rlPingJiaDesc.setVisibility(View.GONE);
                }
            } else {//好评
                holder.rbHaoPing.setVisibility(View.VISIBLE);
                holder.rbHaoPing.setEnabled(false);
                holder.rbHaoPing.setBackground(context.getResources().getDrawable(R.drawable.icon_haoping_click));
                holder.rbChaPing.setVisibility(View.GONE);
                holder.rlPingJiaDesc.setVisibility(View.GONE);
                holder.tvShow.setVisibility(View.GONE);
            }
        }

        // Folding happens locally. Expanding always queries the server first and opens the detail
        // only when the query succeeds.
        holder.tvShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDatas.get(position).isShowFeedback()) {//展开改为折叠
                    holder.tvShow.setText(context.getResources().getString(R.string.detail));
                    holder.tvShow.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.icon_zhankai), null);
                    holder.rlPingJiaDesc.setVisibility(View.GONE);
                    mDatas.get(position).setShowFeedback(false);
                } else {
                    getOrderRemarkInfo(holder, position);
                }
            }
        });

        holder.rbHaoPing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A haoping tap records level "1" on the row right away. Nothing is sent until
                // tvSure is tapped.
                if (isCanPingjia) {
                    Log.d(TAG, " AAA haoping position " + position);
                    mDatas.get(position).setLevel("1");
                    holder.rbHaoPing.setBackground(context.getResources().getDrawable(R.drawable.icon_haoping_click));
                    holder.rbChaPing.setBackground(context.getResources().getDrawable(R.drawable.icon_chaping));
                    ensureHaopingLayout(holder, position);
                } else {//无权限
                    Toast.makeText(context, context.getResources().getString(R.string.noPermissionPingjia), Toast.LENGTH_SHORT).show();
                }
            }
        });
        holder.rbChaPing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCanPingjia) {
                    Log.d(TAG, " AAA chaping position " + position);
                    // Records level "0" and shows the text box, the description area and the
                    // buttons bar. ensureChapingLayout then adjusts the tag groups and may hide
                    // the box again.
                    mDatas.get(position).setLevel("0");
                    holder.rbHaoPing.setVisibility(View.VISIBLE);
                    holder.rbChaPing.setVisibility(View.VISIBLE);
                    holder.rbHaoPing.setBackground(context.getResources().getDrawable(R.drawable.icon_haoping));
                    holder.rbChaPing.setBackground(context.getResources().getDrawable(R.drawable.icon_chaping_click));
                    holder.rlPingJiaDesc.setVisibility(View.VISIBLE);
                    holder.chapingET.setVisibility(View.VISIBLE);
                    holder.tvFeedBack.setVisibility(View.GONE);
                    holder.viewLine.setVisibility(View.VISIBLE);
                    holder.llButton.setVisibility(View.VISIBLE);
                    ensureChapingLayout(holder, position);
                } else {//无权限
                    Toast.makeText(context, context.getResources().getString(R.string.noPermissionPingjia), Toast.LENGTH_SHORT).show();
                }
            }
        });

        holder.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text box content is copied into the row's feedback before submitting, even
                // for haoping. pingjia ignores it for level "1".
                mDatas.get(position).setFeedback(holder.chapingET.getText().toString());
                pingjia(mDatas.get(position));
            }
        });
        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel re-enables both buttons and resets the tag selections, but the level set
                // by the last tap stays on the row.
                holder.rbHaoPing.setEnabled(true);
                holder.rbChaPing.setEnabled(true);
                holder.rbChaPing.setBackground(context.getResources().getDrawable(R.drawable.icon_chaping));
                holder.rlPingJiaDesc.setVisibility(View.GONE);
                holder.chapingET.setText("");
                holder.viewLine.setVisibility(View.GONE);
                holder.llButton.setVisibility(View.GONE);
                revertDatas(holder, position);
            }
        });

        // The row click is wired only if a listener was set before this bind. Setting one later
        // affects only rows bound afterwards.
        if (null != mListener) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onItemClick(position, holder.itemView);
                }
            });
        }

    }

    /**
     * Builds one ConfirmPingJiaBean from the row and posts it to crm/orderRemark/remark. Level "1"
     * sends the selected haoping items with empty feedback. Any other level is sent as "0" with
     * the typed feedback and the selected chaping items, and it is refused with a toast when both
     * are empty. The adapter's data is not changed here.
     */
    private void pingjia(PingJiaBean.SelectRemarkOrderPageInfoBean.ListBean item) {
        List<ConfirmPingJiaBean> commitPingJiaItems = new ArrayList<>();
        String vin = item.getVin();
        int orderId = item.getOrderId();
        Log.d(TAG, " currentLevel is " + item.getLevel());
        String currentLevel;
        String feedbackText;
        if ("1".equals(item.getLevel())) {
            currentLevel = "1";
            feedbackText = "";
        } else {
            feedbackText = item.getFeedback();
            currentLevel = "0";
        }

        List<PingjiaDictItem> commitItems = new ArrayList<>();
        List<PingjiaDictItem> haopingItems = item.getHaopingItems();
        List<PingjiaDictItem> chapingItems = item.getChapingItems();
        // Starts at 1, meaning no chaping item is selected, and becomes 0 at the first selected
        // one.
        int canChapingPingjia = 1;
        for (PingjiaDictItem pingjiaDictItem : chapingItems) {
            if (pingjiaDictItem.isSelect()) {
                canChapingPingjia = 0;
                break;
            }
        }
        // Worked cases: empty text with no tag selected gives false, so a chaping submit is
        // blocked. Text "slow" with no tag, or empty text with one tag selected, gives true.
        boolean hasChapingText = (StringUtil.isEmpty(feedbackText) && canChapingPingjia != 0) ? false : true;
        if (currentLevel.equals("0") && !hasChapingText) {
            Toast.makeText(context, "差评评价不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        ConfirmPingJiaBean commitBean = new ConfirmPingJiaBean();
        commitBean.setLevel(currentLevel);
        commitBean.setVin(vin);
        // orderId is sent as a string, so 1024 becomes "1024".
        commitBean.setOrderid(orderId + "");
        commitBean.setFeedback(feedbackText);
        if (currentLevel.equals("1")) {
            for (PingjiaDictItem haopingItem : haopingItems) {
                if (haopingItem.isSelect()) {
                    commitItems.add(haopingItem);
                }
            }
        } else {
            for (PingjiaDictItem chapingItem : chapingItems) {
                if (chapingItem.isSelect()) {
                    commitItems.add(chapingItem);
                }
            }
        }
        commitBean.setDictList(commitItems);
        commitPingJiaItems.add(commitBean);

        PostData postData = new PostData();
        postData.put("userId", mUserId);
        postData.push("dealerCode", item.getDealerCode());
        postData.push("type",item.getType());
        // orderRemarks is an array that always holds exactly this one entry.
        postData.pushArray("orderRemarks", commitPingJiaItems);
        postData.post();
        Log.d(TAG, " electric sign postdata " + postData);
        MyHttpUtil.myHttpPost("crm/orderRemark/remark", postData, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String s, String message) {
                // On success the server message is toasted and a sticky refresh event is posted.
                // Because the event is sticky, a subscriber that registers after the post still
                // receives it.
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                //刷新
                EventBus.getDefault().postSticky(new MyReflashEventLSG());
            }

            @Override
            public void MyOnFailure(String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 差评后查询评价信息
     */
    private void getOrderRemarkInfo(final MyViewHolder holder, final int position) {
        // Queries the row's remark info by commentId. On success it stores the returned dictValues
        // on the row, marks the row expanded, and rebinds it with notifyItemChanged, whose bind
        // then draws the server tags. The feedback text shown is the row's own value, not one
        // taken from the response.
        PostData postData = new PostData();
        int commentId = mDatas.get(position).getCommentId();
        postData.put("userId", mUserId);
        postData.pushArray("commentId", commentId);
        postData.post();
        MyHttpUtil.myHttpPost("crm/sign/queryReceiveOrderRemarkInfo", postData, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String s, String message) {
                // Only dictValues is taken from the parsed response.
                PingJiaBean.SelectRemarkOrderPageInfoBean.ListBean bean = new Gson().fromJson(s, PingJiaBean.SelectRemarkOrderPageInfoBean.ListBean.class);
                mDatas.get(position).setDictValues(bean.getDictValues());
                holder.tvShow.setText(context.getResources().getString(R.string.fold));
                holder.tvShow.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.icon_shouqi), null);
                holder.rlPingJiaDesc.setVisibility(View.VISIBLE);
                holder.tvFeedBack.setText(mDatas.get(position).getFeedback());
                mDatas.get(position).setShowFeedback(true);
                // The rebind redoes the view changes above, reading isShowFeedback to keep the
                // detail open.
                notifyItemChanged(position);
            }

            @Override
            public void MyOnFailure(String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }

        });
    }


    @Override
    public int getItemCount() {
        // A null list shows as an empty list.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Callback for taps on a whole row, receiving the position bound at the time and the row view.
     */
    interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Holds one row's views. ButterKnife fills the annotated fields from itemView by id in the
     * constructor, so they can be used as soon as the holder exists.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_vin)
        TextView tvVin;
        @BindView(R.id.tv_chepai)
        TextView tvChepai;
        @BindView(R.id.tv_show)
        TextView tvShow;
        @BindView(R.id.rb_hao_ping)
        RadioButton rbHaoPing;
        @BindView(R.id.rb_cha_ping)
        RadioButton rbChaPing;
        @BindView(R.id.rl_ping_jia_desc)
        RelativeLayout rlPingJiaDesc;
        @BindView(R.id.tv_feedBack)
        TextView tvFeedBack;
        @BindView(R.id.ll_button)
        LinearLayout llButton;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_sure)
        TextView tvSure;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.autorow)
        AutoRowViewGroup autoRowViewGroup;
        /**
         * Chaping tag row, whose last child is the add view that reveals chapingET.
         */
        @BindView(R.id.autorow_edit)
        AutoRowViewGroup autoRowViewGroupET;
        @BindView(R.id.chaping_et)
        EditText chapingET;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
