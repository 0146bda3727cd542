/*
 * Collects weekly windows in which a dealer address does not receive vehicles and posts them to
 * the server. It saves a new record, or updates an existing one when a record arrives in the
 * intent. The screen has seven weekday toggles and five start/end time rows. Ticking a day copies
 * the rows into every ticked, still-enabled day, and each time picked in the dialog goes both to
 * the row's TextView and to those days' TimeGroup objects. Add validates the batch, then disables
 * the ticked days and blanks the rows so the next batch can be entered. Commit validates again and
 * sends all seven days, together with the address picked from the autocomplete search.
 */
package com.calretor.plus.crm.common.dealerunreceive;

import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.common.dealerunreceive.event.DealerUnreceiveRefreshEvent;
import com.calretor.plus.crm.common.dealerunreceive.model.DealerAddressBean;
import com.calretor.plus.crm.common.dealerunreceive.model.DealerUnreceiveBean;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.UserUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DealerUnReceiveAddActivity extends MyBaseAct {

    private boolean isDetail;
    /**
     * Suggestion adapter rebuilt on every successful address search; the item-click handler reads
     * the picked text back from it.
     */
    private ArrayAdapter<String> addressAdapter;
    /**
     * Last time dialog opened, kept so selectTime can refuse to open a second one while it is
     * still showing.
     */
    private DealerTimeDialog customTimeDialog;
    /**
     * Address entry picked from the latest search suggestions. It stays null until a suggestion is
     * clicked and nothing clears it when the text is edited afterwards, so the LSV checks only
     * test that one was picked and that the input is not empty.
     */
    private DealerAddressBean addressBean;
    /**
     * Set from the user's dimension code in initDatas. When true, days cannot be ticked, time rows
     * cannot be opened and Add and Commit are refused until an address is chosen.
     */
    private boolean isLSV = false;

    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.et_input)
    AutoCompleteTextView et_input;
    @BindView(R.id.et_vehicle_searchbt)
    View et_vehicle_searchbt; //搜索按钮

    @BindView(R.id.tv_dealer_name)
    TextView tv_dealer_name;
    @BindView(R.id.dealer_address)
    View dealer_address;

    @BindView(R.id.mon_container)
    View mon_container;
    @BindView(R.id.tue_container)
    View tue_container;
    @BindView(R.id.wed_container)
    View wed_container;
    @BindView(R.id.thu_container)
    View thu_container;
    @BindView(R.id.fri_container)
    View fri_container;
    @BindView(R.id.sat_container)
    View sat_container;
    @BindView(R.id.sun_container)
    View sun_container;

    @BindView(R.id.img_mon)
    ImageView img_mon;
    @BindView(R.id.img_tue)
    ImageView img_tue;
    @BindView(R.id.img_wed)
    ImageView img_wed;
    @BindView(R.id.img_thu)
    ImageView img_thu;
    @BindView(R.id.img_fri)
    ImageView img_fri;
    @BindView(R.id.img_sat)
    ImageView img_sat;
    @BindView(R.id.img_sun)
    ImageView img_sun;

    @BindView(R.id.tv_time_1_start)
    TextView tv_time_1_start;
    @BindView(R.id.tv_time_1_end)
    TextView tv_time_1_end;

    @BindView(R.id.tv_time_2_start)
    TextView tv_time_2_start;
    @BindView(R.id.tv_time_2_end)
    TextView tv_time_2_end;

    @BindView(R.id.tv_time_3_start)
    TextView tv_time_3_start;
    @BindView(R.id.tv_time_3_end)
    TextView tv_time_3_end;

    @BindView(R.id.tv_time_4_start)
    TextView tv_time_4_start;
    @BindView(R.id.tv_time_4_end)
    TextView tv_time_4_end;

    @BindView(R.id.tv_time_5_start)
    TextView tv_time_5_start;
    @BindView(R.id.tv_time_5_end)
    TextView tv_time_5_end;

    @BindView(R.id.tv_btn_add)
    View tv_btn_add;
    @BindView(R.id.tv_btn_commit)
    View tv_btn_commit;
    /**
     * Seven entries built by initDays, index 0 for Monday through 6 for Sunday; commit relies on
     * this order when it maps indexes to the weekday keys.
     */
    private ArrayList<WeekOfDay> days = new ArrayList<>();
    /**
     * Null for a new entry; commit adds its id to the request only when it is set.
     */
    private DealerUnreceiveBean.ListBean bean;

    @Override
    public int getContentView() {
        return R.layout.activity_dealer_unreceive_add;
    }

    @Override
    public void initView() {
        super.initView();
        addWaterMarkView(true);

        initDatas();
    }

    /**
     * Row n of the time grid is index n in both lists, so every pos value used below (0-4)
     * addresses the same row in timeStartViews, timeEndViews and each day's timeGroups.
     */
    private ArrayList<TextView> timeStartViews = new ArrayList<>();
    private ArrayList<TextView> timeEndViews = new ArrayList<>();

    private void initTimeViews() {
        {
            timeStartViews.add(tv_time_1_start);
            timeStartViews.add(tv_time_2_start);
            timeStartViews.add(tv_time_3_start);
            timeStartViews.add(tv_time_4_start);
            timeStartViews.add(tv_time_5_start);
        }

        {
            timeEndViews.add(tv_time_1_end);
            timeEndViews.add(tv_time_2_end);
            timeEndViews.add(tv_time_3_end);
            timeEndViews.add(tv_time_4_end);
            timeEndViews.add(tv_time_5_end);
        }
    }

    /**
     * Builds the seven day entries in Monday-to-Sunday order, binds each to its container and
     * check icon, and gives each five empty time groups matching the five rows.
     */
    private void initDays() {
        for (int i = 0; i < 7; i++) {
            WeekOfDay day = new WeekOfDay();
            if (i == 0) {
                day.child = mon_container;
                day.checkIcon = img_mon;
            }
            if (i == 1) {
                day.child = tue_container;
                day.checkIcon = img_tue;
            }
            if (i == 2) {
                day.child = wed_container;
                day.checkIcon = img_wed;
            }
            if (i == 3) {
                day.child = thu_container;
                day.checkIcon = img_thu;
            }
            if (i == 4) {
                day.child = fri_container;
                day.checkIcon = img_fri;
            }
            if (i == 5) {
                day.child = sat_container;
                day.checkIcon = img_sat;
            }
            if (i == 6) {
                day.child = sun_container;
                day.checkIcon = img_sun;
            }
            //点击后改变checkbox背景
            day.child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Under LSV a day cannot be toggled before an address suggestion has been
                    // picked and while the input is empty.
                    if (isLSV && (addressBean == null || TextUtils.isEmpty(et_input.getText().toString()))) {
                        showToastMessage("请选择经销商地址");
                        return;
                    }
                    onDayCheckChanged(day);
                }
            });
            //此处初始化时间段
            ArrayList<TimeGroup> timeGroups = new ArrayList<>();

            // Five groups per day, one per visible row, each starting with empty hour and minute
            // strings, which mean unset.
            for (int i1 = 0; i1 < 5; i1++) {
                TimeGroup timeGroup = new TimeGroup();
                TimeItem left = new TimeItem();
                TimeItem right = new TimeItem();
                timeGroup.leftTimeItem = left;
                timeGroup.rightTimeItem = right;
                timeGroups.add(timeGroup);
            }
            day.timeGroups = timeGroups;
            days.add(day);
        }
    }

    /**
     * initDays and initTimeViews run first, so the day and row lists exist before any click
     * handler can read them.
     */
    private void initDatas() {
        initDays();
        initTimeViews();
        // 传入已有的不收车记录（"data"，与详情页相同）时提交带上它的id，修改该记录
        bean = (DealerUnreceiveBean.ListBean) getIntent().getSerializableExtra("data");
        UserUtils utils = new UserUtils(this);
        UserUtils.DimCode dimCode = utils.getDimCode();
        // isLSV comes from the dimension code, while the dealer name below and the dealer fields
        // in commit are chosen by comparing the customer code with "LSV"; the two tests are
        // separate.
        isLSV = UserUtils.DimCode.LSV.equals(dimCode);
        et_input.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Searches only on the release of Enter, so one key press sends one request;
                // returning false leaves the key to the view's normal handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        Log.d("hailong22", " KEYCODE_ENTER keyCode " + keyCode);
                        String s = et_input.getText().toString();
                        requestData(s);
                    }
                }
                return false;
            }
        });

        UserUtils userUtils = new UserUtils(this);
        myTitlebar.getTextMid().setText("新增不收车时间窗");
        String analogUserCode = null;
        // LSV customers see the unreceive dealer name, everyone else the SM name; commit picks the
        // dealer code and name by the same test.
        if ("LSV".equalsIgnoreCase(userUtils.getCustomerCode())) {
            analogUserCode = userUtils.getUnReceiveDealerName();
        } else {
            analogUserCode = userUtils.getSMName();
        }
        tv_dealer_name.setText(analogUserCode);
        // The search button and the Enter key both send the current input text as the address
        // filter.
        et_vehicle_searchbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = et_input.getText().toString();
                requestData(s);
            }
        });
    }

    /**
     * Freezes the batch just added. Disabling each ticked container takes that day out of
     * getCurrentSelectDays and into checkIfHasSelects, and stops it reacting to clicks, so its
     * time groups stay as they are until commit. The rows go back to their placeholder texts so
     * the next batch starts empty.
     */
    private void disableSelects() {
        for (WeekOfDay weekOfDay: days) {
            if (weekOfDay.select) {
                weekOfDay.child.setEnabled(false);
                weekOfDay.checkIcon.setImageResource(R.mipmap.cb_unselect);
            }
        }
        for (TextView timeView: timeStartViews) {
            timeView.setText("开始时间");
        }
        for (TextView timeView: timeEndViews) {
            timeView.setText("结束时间");
        }
    }

    /**
     * 切换某天的选中状态
     *
     * @param day 第几天
     */
    private void onDayCheckChanged(WeekOfDay day) {
        //此处修改    是否选中状态--必须要选中才能添加对应的时间段
        day.select = !day.select;
        if (day.select) {
            day.checkIcon.setImageResource(R.mipmap.icon_click);
        } else {
            day.checkIcon.setImageResource(R.mipmap.icon_unclick);
            // 取消选中时清空这一天的时间
            day.timeGroups = new ArrayList<>();
        }

        //此处判断某个day  是否是选中的状态，如果是选中状态就修改对应时间段的状态
        ArrayList<WeekOfDay> dayArrayList = getCurrentSelectDays();
        ArrayList<TimeGroup> currentTimeGroups = getCurrentTimeGroups();

        for (WeekOfDay weekOfDay : dayArrayList) {
            if (weekOfDay.select) { //设置该天的时间段
                weekOfDay.timeGroups = new ArrayList<>(currentTimeGroups);
            } else { // 没有选中的时候就清空这一天的时间
                weekOfDay.timeGroups = new ArrayList<>();
            }
        }

    }

    /**
     * Clears both ends of row pos. Only the first day being edited is written, but that reaches
     * every ticked, enabled day through the shared groups. With no such day nothing is cleared and
     * a toast asks for a date.
     */
    private void resetTime(int pos) {
        ArrayList<WeekOfDay> dayArrayList = getCurrentSelectDays();
        if (dayArrayList == null || dayArrayList.isEmpty()) {
            showToastMessage("请选择日期");
            return;
        }

        {
            TimeItem left = dayArrayList.get(0).timeGroups.get(pos).leftTimeItem;left.hour = "";
            left.minute = "";
            TimeItem right = dayArrayList.get(0).timeGroups.get(pos).rightTimeItem;right.hour = "";
            right.minute = "";
        }

        timeStartViews.get(pos).setText("开始时间");
        timeEndViews.get(pos).setText("结束时间");
    }

    /**
     * Each remove button clears the whole row of the same number, rows 1-5 mapping to pos 0-4.
     */
    @OnClick({R.id.tv_time_1_remove, R.id.tv_time_2_remove, R.id.tv_time_3_remove, R.id.tv_time_4_remove, R.id.tv_time_5_remove})
    public void removeClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time_1_remove:
                //清空
                resetTime(0);
                break;
            case R.id.tv_time_2_remove:
                //清空
                resetTime(1);
                break;
            case R.id.tv_time_3_remove:
                //清空
                resetTime(2);
                break;
            case R.id.tv_time_4_remove:
                //清空
                resetTime(3);
                break;
            case R.id.tv_time_5_remove:
                //清空
                resetTime(4);
                break;

            case R.id.tv_btn_commit:
                if (checkTime() == false) {
                    return;
                }
                if (checkTimeGroup()) {
                    commit();
                }
                break;
        }

    }

    @OnClick({R.id.tv_btn_add, R.id.tv_btn_commit})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_add:
                //判断结束时间是否比开始时间晚；
                if (isLSV && (addressBean == null || TextUtils.isEmpty(et_input.getText().toString()))) {
                    showToastMessage("请选择经销商地址");
                    return;
                }
                // Add uses checkTime in batch mode: it refuses when all seven days are ticked, and
                // needs a ticked, enabled day and at least one complete row.
                if (checkTime() == false) {
                    return;
                }
                // The batch is frozen only after its rows pass the order and overlap checks. The
                // address input and the search button are locked as well, so every later batch
                // keeps the same address.
                if (checkTimeGroup()) {
                    et_input.setEnabled(false);
                    et_vehicle_searchbt.setEnabled(false);
                    disableSelects();
                }
                break;
            case R.id.tv_btn_commit:
                //判断结束时间是否比开始时间晚；
                if (checkTime(true) == false) {
                    return;
                }
                if (checkTimeGroup()) {
                    if (isLSV && (addressBean == null || TextUtils.isEmpty(et_input.getText().toString()))) {
                        showToastMessage("请选择经销商地址");
                        return;
                    }
                    commit();
                }
                break;
        }

    }

    /**
     * Precondition for opening the time dialog. Under LSV an address must be chosen, and at least
     * one day must be ticked and still enabled, or a picked time would have no day to be stored
     * in.
     */
    private boolean checkOrder() {
        if (isLSV && (addressBean == null || TextUtils.isEmpty(et_input.getText().toString()))) {
            showToastMessage("请选择经销商地址");
            return false;
        }
        ArrayList<WeekOfDay> dayArrayList = getCurrentSelectDays();
        if (dayArrayList.isEmpty()) {
            showToastMessage("请选择日期");
            return false;
        }
        return true;
    }

    /**
     * 时间段选择时检查是否有未填日期或未填时间
     */
    private boolean checkTime() {
        return checkTime(false);
    }

    /**
     * check时间段是否都选择正确，没选择的时间是否有日期
     * @param isCommit 是否为提交时的检查
     */
    private boolean checkTime(boolean isCommit) {
        // Returns true when the state allows the action, and each failure shows its own toast.
        // Batch mode fails when all seven days are ticked, already added ones included; commit
        // mode needs at least one ticked day of any kind.
        if (isCommit == false) {
            boolean daySelect = true;
            for (WeekOfDay day : days) {
                if (day.select == false) {
                    daySelect = false;
                    break;
                }
            }

            if (daySelect) {
                showToastMessage("没有需要添加的日期");
                return false;
            }
        } else {
            boolean hasSelect = false;
            for (WeekOfDay day: days) {
                if (day.select) {
                    hasSelect = true;
                    break;
                }
            }
            if (!hasSelect) {
                showToastMessage("请选择日期");
                return false;
            }
        }

        // Batch mode: needs a day still open for editing, then scans the rows in order and stops
        // at the first whose start and end both differ from the placeholders. Example: row 1 empty
        // and row 2 at 08:00-09:00 gives hasComplete true at i = 1.
        if (!isCommit) {
            boolean hasSelect = false;
            for (WeekOfDay day : days) {
                if (day.select && day.child.isEnabled()) {
                    hasSelect = true;
                    break;
                }
            }

            Log.d("hailong22", " dayssss hasEnabledSelect " + hasSelect);
            if (!hasSelect) {
                showToastMessage("请选择日期");
                return false;
            }

            boolean hasComplete = false;
            for (int i = 0; i < timeStartViews.size(); i++) {
                TextView timeStartView = timeStartViews.get(i);
                CharSequence startViewText = timeStartView.getText();
                // The inner loop only acts at j == i, so each pass compares row i's start with row
                // i's own end.
                for (int j = 0; j < timeEndViews.size(); j++) {
                    TextView timeEndView = timeEndViews.get(j);
                    CharSequence endViewText = timeEndView.getText();
                    if (i == j) {
                        if (!"开始时间".equals(startViewText.toString()) && !"结束时间".equals(endViewText.toString())) {
                            hasComplete = true;
                        } else {
                            hasComplete = false;
                        }
                        break;
                    }
                }

                if (hasComplete) {
                    break;
                }
            }

            if (!hasComplete) {
                showToastMessage("请完善时间段");
                return false;
            }
        } else {
            // Commit mode: once a batch has been added the rows may be empty; otherwise the same
            // complete-row scan as in batch mode applies.
            ArrayList<WeekOfDay> list = checkIfHasSelects();
            if (list.isEmpty()) {
                boolean hasComplete = false;
                for (int i = 0; i < timeStartViews.size(); i++) {
                    TextView timeStartView = timeStartViews.get(i);
                    CharSequence startViewText = timeStartView.getText();
                    for (int j = 0; j < timeEndViews.size(); j++) {
                        TextView timeEndView = timeEndViews.get(j);
                        CharSequence endViewText = timeEndView.getText();
                        if (i == j) {
                            if (!"开始时间".equals(startViewText.toString()) && !"结束时间".equals(endViewText.toString())) {
                                hasComplete = true;
                            } else {
                                hasComplete = false;
                            }
                            break;
                        }
                    }

                    if (hasComplete) {
                        break;
                    }
                }

                if (!hasComplete) {
                    showToastMessage("请完善时间段");
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Validates the rows of the days being edited through the first ticked, enabled day, whose
     * groups are shared with the others. Times are compared as integers made by joining hour and
     * minute, e.g. 08:10 gives "0810", which is 810. A string that fails to parse counts as 0, and
     * groups with any empty part are skipped. With no day being edited, the check passes only if a
     * batch was already added.
     */
    private boolean checkTimeGroup() {
        ArrayList<WeekOfDay> currentSelectDays = getCurrentSelectDays();
        if (!currentSelectDays.isEmpty()) {
            WeekOfDay weekOfDay = currentSelectDays.get(0);
            //第一次判断：判断 时间段 开始时间 是否比结束时间晚
            for (TimeGroup timeGroup : weekOfDay.timeGroups) {
                if (TextUtils.isEmpty(timeGroup.leftTimeItem.hour) || TextUtils.isEmpty(timeGroup.leftTimeItem.minute) || TextUtils.isEmpty(timeGroup.rightTimeItem.hour) || TextUtils.isEmpty(timeGroup.rightTimeItem.minute)) {
                    continue;
                }
                int leftTimeItem = 0;
                {
                    try {
                        leftTimeItem = Integer.parseInt(timeGroup.leftTimeItem.hour + timeGroup.leftTimeItem.minute); //8:10  810  930
                    } catch (Exception e) {
                        leftTimeItem = 0;
                    }
                }
                int rightTimeItem = 0;
                {
                    try {
                        rightTimeItem = Integer.parseInt(timeGroup.rightTimeItem.hour + timeGroup.rightTimeItem.minute); //9:30 930  1130
                    } catch (Exception e) {
                        rightTimeItem = 0;
                    }
                }
                // Equal start and end pass this test; the dialog's check in checkSelectTimeRight
                // is what rejects them when they are picked.
                if (leftTimeItem > rightTimeItem) {
                    // The row number in the toast is the group's index plus one, matching the row
                    // on screen.
                    showToastMessage("时间段" + (weekOfDay.timeGroups.indexOf(timeGroup)+1) + "开始时间不能晚于结束时间");
                    return false;
                }
            }

            //第二次判断：判断 时间段 重合情况
            for (TimeGroup timeGroup : weekOfDay.timeGroups) {
                if (TextUtils.isEmpty(timeGroup.leftTimeItem.hour) || TextUtils.isEmpty(timeGroup.leftTimeItem.minute) || TextUtils.isEmpty(timeGroup.rightTimeItem.hour) || TextUtils.isEmpty(timeGroup.rightTimeItem.minute)) {
                    continue;
                }
                int pos1 = weekOfDay.timeGroups.indexOf(timeGroup);
                int leftTimeItem = 0;
                {
                    try {
                        leftTimeItem = Integer.parseInt(timeGroup.leftTimeItem.hour + timeGroup.leftTimeItem.minute); //8:10  810
                    } catch (Exception e) {
                        leftTimeItem = 0;
                    }
                }
                int rightTimeItem = 0;
                {
                    try {
                        rightTimeItem = Integer.parseInt(timeGroup.rightTimeItem.hour + timeGroup.rightTimeItem.minute); // 9:30 930
                    } catch (Exception e) {
                        rightTimeItem = 0;
                    }
                }
                for (TimeGroup timeGroup2 : weekOfDay.timeGroups) {
                    if (TextUtils.isEmpty(timeGroup2.leftTimeItem.hour) || TextUtils.isEmpty(timeGroup2.leftTimeItem.minute) || TextUtils.isEmpty(timeGroup2.rightTimeItem.hour) || TextUtils.isEmpty(timeGroup2.rightTimeItem.minute)) {
                        continue;
                    }
                    int pos2 = weekOfDay.timeGroups.indexOf(timeGroup2);

                    int leftTimeItem2 = 0;
                    {
                        try {
                            leftTimeItem2 = Integer.parseInt(timeGroup2.leftTimeItem.hour + timeGroup2.leftTimeItem.minute); //8:10  810
                        } catch (Exception e) {
                            leftTimeItem2 = 0;
                        }
                    }
                    int rightTimeItem2 = 0;
                    {
                        try {
                            rightTimeItem2 = Integer.parseInt(timeGroup2.rightTimeItem.hour + timeGroup2.rightTimeItem.minute); // 9:30 930
                        } catch (Exception e) {
                            rightTimeItem2 = 0;
                        }
                    }
                    // indexOf finds groups by identity, so equal positions mean the same row. Two
                    // ranges overlap when an end of one lies strictly inside the other or both ends
                    // are equal, so ranges that only touch, such as 810-930 and 930-1130, pass.
                    if (pos1 == pos2) {
                        //说明是同一个
                        continue;
                    }
                    //判断重合
                    if ((leftTimeItem > leftTimeItem2 && leftTimeItem < rightTimeItem2) || rightTimeItem > leftTimeItem2 && rightTimeItem < rightTimeItem2 ||  leftTimeItem2 > leftTimeItem && leftTimeItem2 < rightTimeItem || rightTimeItem2 > leftTimeItem && rightTimeItem2 < rightTimeItem || leftTimeItem == leftTimeItem2 && rightTimeItem == rightTimeItem2){
                        showToastMessage("时间段重合");
                        return false;
                    }

                }
            }

        } else {
            ArrayList<WeekOfDay> list = checkIfHasSelects();
            if (list.isEmpty()) {
                showToastMessage("请选择日期");
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the save request: the record id when editing, the address fields when a suggestion
     * was picked, the dealer code and name chosen by customer code, the dimension code in upper
     * case and one list per weekday.
     */
    private void commit() {
        UserUtils userUtils = new UserUtils(this);
        PostData pd = new PostData();
        if (bean != null) {
            pd.push("id",bean.getId());
        }
        {
            if (addressBean != null) {
                pd.push("dealerAddress", addressBean.getDealerAddress());
                pd.push("dealerAddressId", addressBean.getDealerAddressId());
                pd.push("warehouseCode", addressBean.getWarehouseCode());
                pd.push("warehouseName", addressBean.getWarehouseName());
            }
            String analogUserCode = userUtils.getCustomerCode();
            String dealerCode = null;
            String dealerName = null;
            if ("LSV".equalsIgnoreCase(analogUserCode)) {
                dealerCode = userUtils.getDealerCode();
                dealerName = userUtils.getUnReceiveDealerName();
            } else {
                dealerCode = userUtils.getSMCode();
                dealerName = userUtils.getSMName();
            }
            pd.push("dealerCode", dealerCode);
            pd.push("dealerName", dealerName);
            pd.push("dimCode", userUtils.getCustomerCode().toUpperCase());
            pd.push("dimName", userUtils.getDimName());
            // All seven days are sent. Added days carry their frozen groups and days being edited
            // carry the shared groups. Untouched or unticked days have no filled group, so they
            // produce an empty list.
            pd.pushArray("monday", getTimesByDay(0));
            pd.pushArray("tuesday", getTimesByDay(1));
            pd.pushArray("wednesday", getTimesByDay(2));
            pd.pushArray("thursday", getTimesByDay(3));
            pd.pushArray("friday", getTimesByDay(4));
            pd.pushArray("saturday", getTimesByDay(5));
            pd.pushArray("sunday", getTimesByDay(6));
        }
        pd.post();
        // On success the list screen is told to refresh through EventBus and this screen closes; a
        // failure only shows the server message and leaves all input in place.
        MyHttpUtil.myHttpPost("crm/dealer/unReceive/saveDealerAddressUnReceive", pd, new MyNetCallBack(this, true) {
            @Override
            public void MyOnSuccess(String result, String msg) {
                showToastMessage("提交成功");
                EventBus.getDefault().post(new DealerUnreceiveRefreshEvent());
                finish();
            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);
            }
        });

    }

    /**
     * Turns day pos's filled groups into "hour:minute-hour:minute" strings in row order, e.g.
     * 08/10 and 09/30 become "08:10-09:30". Groups with an empty part are skipped, so a day with
     * nothing filled gives an empty list. Null comes back only for an index beyond the seven days
     * or a null group list.
     */
    private ArrayList<String> getTimesByDay(int pos) {
        ArrayList<String> times = new ArrayList<>();
        if (pos >= days.size()) {
            return null;
        }
        ArrayList<TimeGroup> timeGroup = days.get(pos).timeGroups;
        if (timeGroup == null) {
            return null;
        }

        for (TimeGroup timeItem : timeGroup) {
            if (TextUtils.isEmpty(timeItem.leftTimeItem.hour) || TextUtils.isEmpty(timeItem.leftTimeItem.minute)) {
                continue;
            }
            if (TextUtils.isEmpty(timeItem.rightTimeItem.hour) || TextUtils.isEmpty(timeItem.rightTimeItem.minute)) {
                continue;
            }

            times.add(timeItem.leftTimeItem.hour+":"+timeItem.leftTimeItem.minute+"-"+timeItem.rightTimeItem.hour+":"+timeItem.rightTimeItem.minute);
        }

        return times;
    }

    /**
     * Days that are ticked and were frozen by Add, that is, batches already added.
     */
    private ArrayList<WeekOfDay> checkIfHasSelects() {
        ArrayList<WeekOfDay> list = new ArrayList<>();
        for (WeekOfDay weekOfDay: days) {
            if (weekOfDay.select && !weekOfDay.child.isEnabled()) {
                list.add(weekOfDay);
            }
        }
        return list;
    }

    /**
     * Days that are ticked and still enabled, that is, the batch being edited; time picks and row
     * checks apply only to these.
     */
    private ArrayList<WeekOfDay> getCurrentSelectDays() {
        ArrayList<WeekOfDay> currentSelectDays = new ArrayList<>();
        for (WeekOfDay day: days) {
            if (day.select && day.child.isEnabled()) {
                currentSelectDays.add(day);
            }
        }
        return currentSelectDays;
    }

    /**
     * Reads all five rows into new groups in row order. A row is parsed only when both its start
     * and end differ from the placeholders; "08:30" then splits into hour "08" and minute "30".
     */
    private ArrayList<TimeGroup> getCurrentTimeGroups() {
        ArrayList<TimeGroup> timeGroups = new ArrayList<>();
        for (int i = 0; i < timeStartViews.size(); i++) {
            TextView timeStartView = timeStartViews.get(i);
            CharSequence startViewText = timeStartView.getText();
            for (int j = 0; j < timeEndViews.size(); j++) {
                TextView timeEndView = timeEndViews.get(j);
                CharSequence endViewText = timeEndView.getText();
                if (i == j) {
                    boolean isComplete = !"开始时间".equals(startViewText.toString()) && !"结束时间".equals(endViewText.toString());
                    //获取开始时间
                    String tip = startViewText.toString();
                    TimeGroup group = new TimeGroup();
                    group.leftTimeItem = new TimeItem();
                    //获取结束时间
                    String tipEnd = endViewText.toString();
                    group.rightTimeItem = new TimeItem();

                    // 未填完整的时间段也保留一个空的时间段，保证下标与界面一致
                    if (isComplete) {
                        if (tip.contains(":")) {
                            String[] split = tip.split("[:]");
                            if (split.length > 1) {
                                group.leftTimeItem.hour = split[0];
                                group.leftTimeItem.minute = split[1];
                            }
                        }
                        if (tipEnd.contains(":")) {
                            String[] split = tipEnd.split("[:]");
                            if (split.length > 1) {
                                group.rightTimeItem.hour = split[0];
                                group.rightTimeItem.minute = split[1];
                            }
                        }
                    }
                    timeGroups.add(group);
                }
            }
        }

        return timeGroups;
    }

    /**
     * 将第pos行的开始（结束）时间解析为数字，如 08:30 解析为 830
     * @param isStart 是否为开始时间
     * @param pos 时间段位置
     */
    private int getParseTime(boolean isStart, int pos) {
        ArrayList<TextView> times = null;
        if (isStart) {
            times = new ArrayList<>(timeStartViews);
        } else {
            times = new ArrayList<>(timeEndViews);
        }
        int parseTime = 0;
        for(int i = 0; i < times.size(); i++) {
            TextView timeView = times.get(i);
            String tip = timeView.getText().toString();
            if (i == pos) {
                String hour = "";
                String minute = "";
                if (tip.contains(":")) {
                    String[] split = tip.split("[:]");
                    if (split.length > 1) {
                        hour = split[0];
                        minute = split[1];
                    }
                }
                try {
                    parseTime = Integer.parseInt(hour + minute);
                } catch (Exception e) {
                    parseTime = 0;
                }
                break;
            }
        }
        return parseTime;
    }

    /**
     * 当前选中的时间段selectHour，selectMinute与同行中的开始（结束）时间对比，看是否满足结束时间不能小于开始时间
     */
    private boolean checkSelectTimeRight(boolean isStart, int pos, String selectHour, String selectMinute) {
        int parseTime1 = 0;
        int parseTime2 = 0;
        if (isStart) {
            // 选择的开始时间，如果结束时间还没有选，则是允许的
            CharSequence charSequence = timeEndViews.get(pos).getText();
            if ("结束时间".equals(charSequence.toString())) {
                return true;
            }
            try {
                parseTime1 = Integer.parseInt(selectHour + selectMinute);
            } catch (Exception e) {
                parseTime1 = 0;
            }
            parseTime2 = getParseTime(false, pos);
        } else {
            // 选择的结束时间，如果开始时间还没有选，则是允许的
            CharSequence charSequence = timeStartViews.get(pos).getText();
            if ("开始时间".equals(charSequence.toString())) {
                return true;
            }
            try {
                parseTime2 = Integer.parseInt(selectHour + selectMinute);
            } catch (Exception e) {
                parseTime2 = 0;
            }
            parseTime1 = getParseTime(true, pos);
        }
        Log.d("hailong22", " hour " + selectHour + " minute " + selectMinute + " parseLeftTime " + parseTime1 + " parseRightTime " + parseTime2);
        if (parseTime1 == parseTime2) {
            showToastMessage("开始时间不能等于结束时间");
            return false;
        }
        if (parseTime1 > parseTime2) {
            showToastMessage("开始时间不能晚于结束时间");
            return false;
        }

        return true;
    }

    /**
     * Opens the time dialog for one end of row pos unless one is still showing. The dialog's check
     * callback gates each pick through checkSelectTimeRight. A confirmed pick is written to row
     * pos's group of every day being edited and shown in that row's TextView.
     */
    private void selectTime(final boolean isStart, final int pos, int type) {
        if (customTimeDialog != null && customTimeDialog.getDialog().isShowing()) {
            return;
        }
        customTimeDialog = new DealerTimeDialog();
        customTimeDialog.showSelectDialog(this);
        customTimeDialog.loadDatas();
        customTimeDialog.setMyOnClick(new DealerTimeDialog.MyOnClick() {

            @Override
            public boolean check(String hour, String minute) {
                return checkSelectTimeRight(isStart, pos, hour, minute);
            }

            @Override
            public void myonclick(String hour, String minute) {
                String str = hour + ":" + minute;
                ArrayList<WeekOfDay> dayArrayList = getCurrentSelectDays();
                TimeItem time;
                // Each day being edited holds five groups, because ticking filled its list from
                // the rows, so get(pos) with pos 0-4 is in range.
                for (WeekOfDay day : dayArrayList) {
                    TimeGroup timeGroup = day.timeGroups.get(pos);
                    if (isStart) {
                        time = timeGroup.leftTimeItem;
                    } else {
                        time = timeGroup.rightTimeItem;
                    }
                    time.hour = hour;
                    time.minute = minute;
                }

                //赋值
                if (isStart) {
                    for (int i = 0; i < timeStartViews.size(); i++) {
                        TextView tv = timeStartViews.get(i);
                        if (i == pos) {
                            tv.setText(str);
                        }
                    }
                } else {
                    for (int i = 0; i < timeEndViews.size(); i++) {
                        TextView tv = timeEndViews.get(i);
                        if (i == pos) {
                            tv.setText(str);
                        }
                    }
                }
            }
        });
    }

    /**
     * 还原时间段某一段的开始、结束时间
     * @param pos 时间段位置
     * @param isStart 还原时间段某一段的开始时间
     */
    private void resetTimeByPart(int pos, boolean isStart) {
        if (isStart) {
            CharSequence charSequence = timeStartViews.get(pos).getText();
            if ("开始时间".equals(charSequence.toString())) {
                return;
            }
        } else {
            CharSequence charSequence = timeEndViews.get(pos).getText();
            if ("结束时间".equals(charSequence.toString())) {
                return;
            }
        }
        ArrayList<WeekOfDay> dayArrayList = getCurrentSelectDays();
        if (dayArrayList != null && !dayArrayList.isEmpty()) {
            if (isStart) {
                {
                    TimeItem left = dayArrayList.get(0).timeGroups.get(pos).leftTimeItem;left.hour = "";
                    left.minute = "";
                }
                timeStartViews.get(pos).setText("开始时间");
            } else {
                {
                    TimeItem right = dayArrayList.get(0).timeGroups.get(pos).rightTimeItem;right.hour = "";
                    right.minute = "";
                }
                timeEndViews.get(pos).setText("结束时间");
            }

        } else {
            if (isStart) {
                timeStartViews.get(pos).setText("开始时间");
            } else {
                timeEndViews.get(pos).setText("结束时间");
            }

        }
    }

    /**
     * Each small delete button clears only its own end of a row, rows 1-5 mapping to pos 0-4.
     */
    @OnClick({R.id.tv_time_1_start_delete, R.id.tv_time_1_end_delete, R.id.tv_time_2_start_delete, R.id.tv_time_2_end_delete,
            R.id.tv_time_3_start_delete, R.id.tv_time_3_end_delete, R.id.tv_time_4_start_delete, R.id.tv_time_4_end_delete,
            R.id.tv_time_5_start_delete, R.id.tv_time_5_end_delete})
    public void onResetTimeClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time_1_start_delete:
                resetTimeByPart(0, true);
                break;
            case R.id.tv_time_1_end_delete:
                resetTimeByPart(0, false);
                break;
            case R.id.tv_time_2_start_delete:
                resetTimeByPart(1, true);
                break;
            case R.id.tv_time_2_end_delete:
                resetTimeByPart(1, false);
                break;
            case R.id.tv_time_3_start_delete:
                resetTimeByPart(2, true);
                break;
            case R.id.tv_time_3_end_delete:
                resetTimeByPart(2, false);
                break;
            case R.id.tv_time_4_start_delete:
                resetTimeByPart(3, true);
                break;
            case R.id.tv_time_4_end_delete:
                resetTimeByPart(3, false);
                break;
            case R.id.tv_time_5_start_delete:
                resetTimeByPart(4, true);
                break;
            case R.id.tv_time_5_end_delete:
                resetTimeByPart(4, false);
                break;
        }
    }

    @OnClick({R.id.tv_time_1_start, R.id.tv_time_1_end, R.id.tv_time_2_start, R.id.tv_time_2_end
            , R.id.tv_time_3_start, R.id.tv_time_3_end, R.id.tv_time_4_start, R.id.tv_time_4_end
            , R.id.tv_time_5_start, R.id.tv_time_5_end})
    public void TimeClick(View view) {
        // checkOrder must pass before any dialog opens, so a picked time always has a day to be
        // stored in.
        if (!checkOrder()) {
            return;
        }
        int pos = -1;
        boolean isStart = true;
        int type = -1;

        switch (view.getId()) {
            case R.id.tv_time_1_start:
                pos = 0;
                isStart = true;
                type = 0;
                break;
            case R.id.tv_time_1_end:
                pos = 0;
                isStart = false;
                type = 1;
                break;
            case R.id.tv_time_2_start:
                pos = 1;
                isStart = true;
                type = 2;
                break;
            case R.id.tv_time_2_end:
                pos = 1;
                isStart = false;
                type = 3;
                break;
            case R.id.tv_time_3_start:
                pos = 2;
                isStart = true;
                type = 4;
                break;
            case R.id.tv_time_3_end:
                pos = 2;
                isStart = false;
                type = 5;
                break;
            case R.id.tv_time_4_start:
                pos = 3;
                isStart = true;
                type = 6;
                break;
            case R.id.tv_time_4_end:
                pos = 3;
                isStart = false;
                type = 7;
                break;
            case R.id.tv_time_5_start:
                pos = 4;
                isStart = true;
                type = 8;
                break;
            case R.id.tv_time_5_end:
                pos = 4;
                isStart = false;
                type = 9;
                break;
        }
        // The annotation binds only these ten ids, so pos is always 0-4 here.
        selectTime(isStart, pos, type);
    }

    /**
     * One weekday: select is the tick state, child is the clickable container whose enabled flag
     * separates days being edited from added ones, and timeGroups holds the five rows' times.
     */
    private class WeekOfDay {
        boolean select;
        View child;
        ImageView checkIcon;
        ArrayList<TimeGroup> timeGroups = new ArrayList<>();
        @Override
        public String toString() {
            return "WeekOfDay{" +
                    "select=" + select +
                    ", child=" + child +
                    ", checkIcon=" + checkIcon +
                    ", timeGroups=" + timeGroups +
                    '}';
        }
    }

    /**
     * One row's range: the left item is the start and the right item the end.
     */
    private class TimeGroup {
        TimeItem leftTimeItem;
        TimeItem rightTimeItem;

        @Override
        public String toString() {
            return "TimeGroup{" +
                    "leftTimeItem=" + leftTimeItem +
                    ", rightTimeItem=" + rightTimeItem +
                    '}';
        }
    }

    /**
     * Hour and minute as picked; an empty string means that end is unset, and every check skips a
     * group with an empty part.
     */
    private class TimeItem {
        String hour = "";
        String minute = "";

        @Override
        public String toString() {
            return "TimeItem{" +
                    "hour='" + hour + '\'' +
                    ", minute='" + minute + '\'' +
                    '}';
        }
    }

    /**
     * Asks the server for dealer addresses matching the typed text. Under LSV the request carries
     * the dealer code and the dimension code; otherwise it carries the SM code and the customer
     * code, upper-cased.
     */
    private void requestData(String address) {
        final UserUtils userUtils = new UserUtils(this);
        PostData pd = new PostData();
        pd.push("address", address);
        if (isLSV) {
            //请求经销商地址列表，第一步
            pd.push("dealerCode", userUtils.getDealerCode());
            pd.push("dimCode", userUtils.getDimCode().toString().toUpperCase());
        } else {
            pd.push("dealerCode", userUtils.getSMCode());
            pd.push("dimCode", userUtils.getCustomerCode().toUpperCase());
        }

        pd.post();
        MyHttpUtil.myHttpPost("crm/dealer/unReceive/getDealerAddressList", pd, new MyNetCallBack(this, true) {
            @Override
            public void MyOnSuccess(String result, String msg) {
                Type type = new TypeToken<List<DealerAddressBean>>() {
                }.getType();

                final List<DealerAddressBean> objects = new Gson().fromJson(result, type);
                // A null list shows a not-found toast, while an empty list just closes the
                // dropdown below.
                if (objects == null) {
                    showToastMessage("未找到经销商地址");
                    return;
                }
                ArrayList<String> addresses = new ArrayList<>();
                // Suggestions are built in the order of objects; a picked suggestion is mapped back
                // to its entry in objects by its text.
                for (DealerAddressBean addressBean1: objects) {
                    addresses.add(addressBean1.getDealerAddress());
                }
                if (addresses.size() > 0) {
                    // Each search replaces the adapter and the item listener, so a click always
                    // maps against the latest objects list.
                    addressAdapter = new ArrayAdapter<String>(
                            DealerUnReceiveAddActivity.this, R.layout.dropdownn_2line,R.id.text3,addresses);
                    //设置提供建议的适配器
                    et_input.setAdapter(addressAdapter);
                    et_input.showDropDown();
                    et_input.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // i是过滤后下拉列表中的位置，按选中的地址文字找回对应的地址
                            addressBean = objects.get(addresses.indexOf(addressAdapter.getItem(i)));
                            // Moves the cursor to the end of the filled-in address text.
                            et_input.setSelection(et_input.getText().toString().length());
                        }
                    });
                } else {
                    et_input.dismissDropDown();
                }


            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);
                // A failed search closes any dropdown left from the previous result; addressBean
                // keeps its earlier value.
                et_input.dismissDropDown();
            }
        });

    }
}
