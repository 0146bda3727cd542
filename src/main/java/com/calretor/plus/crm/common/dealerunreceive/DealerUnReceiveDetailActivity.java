/*
 * Lets a user view and edit the receiving time ranges of one dealer address, with up to five
 * ranges per weekday, and submit them to the server. The list row arrives as the intent extra
 * "data". requestDetail fetches the stored schedule, and fillData parses it into seven WeekOfDay
 * records of five TimeGroup slots each, then selects Monday. Only one day is selected at a time:
 * the five start and five end TextViews show that day's slots, and picks, deletes and removals
 * write into it. Leaving a day or committing first runs checkTime and checkBeforeCommit, and
 * commit sends all seven days as "HH:mm-HH:mm" strings.
 */
package com.calretor.plus.crm.common.dealerunreceive;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.common.dealerunreceive.event.DealerUnreceiveRefreshEvent;
import com.calretor.plus.crm.common.dealerunreceive.model.DealerUnreceiveBean;
import com.calretor.plus.crm.common.dealerunreceive.model.DealerUnreceiveDetailBean;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.UserUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The bound views form a fixed grid: seven day containers with check icons, and five slots that
 * each have a start view and an end view. Their positions become the day and slot indices used
 * throughout.
 */
public class DealerUnReceiveDetailActivity extends MyBaseAct {

    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;

    @BindView(R.id.tv_dealer_name)
    TextView tv_dealer_name;
    @BindView(R.id.tv_dim_name)
    TextView tv_dim_name;
    @BindView(R.id.et_input)
    AutoCompleteTextView et_input;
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

    @BindView(R.id.tv_btn_commit)
    View tv_btn_commit;


    /**
     * Detail returned by the server, or built by createTest. fillData reads its per-day range
     * lists, and commit sends back its warehouse code and name.
     */
    private DealerUnreceiveDetailBean dealerUnreceiveDetailBean;


    /**
     * One end of a time range. hour and minute are kept as the strings shown on screen, and an
     * empty hour means the end is unset; getTimesByDay, checkBeforeCommit and onDayCheckChanged
     * all treat it that way. left is true for a start and false for an end.
     */
    private class TimeItem {
        private boolean left =true;
        private String hour ="";
        private String minute ="";
        /**
         * startSelect and endSelect are set once this end is picked through the time dialog.
         */
        private boolean startSelect;
        private boolean endSelect;
    }

    /**
     * One of a day's five slots: a start item and an end item that together form a range such as
     * 08:00-12:00.
     */
    private class TimeGroup {
        private TimeItem leftTimeItem;
        private TimeItem rightTimeItem;
    }

    /**
     * Row passed in as the intent extra "data". It supplies the id, dimension code and address
     * fields sent in both requests, and is null when no such extra is present.
     */
    private DealerUnreceiveBean.ListBean bean;

    /**
     * State of one weekday. child is the clickable container, checkIcon shows whether the day is
     * selected, tag is its index in days (0 for Monday through 6 for Sunday), and timeGroups holds
     * its five slots.
     */
    private class WeekOfDay{
        private View child;
        private ImageView checkIcon;
        private boolean select;
        private ArrayList<TimeGroup> timeGroups =new ArrayList<>();
        private int tag;
    }

    /**
     * Holds seven entries in Monday-to-Sunday order, so days.get(tag) returns the day with that
     * tag.
     */
    private ArrayList<WeekOfDay> days =new ArrayList<>();
    /**
     * Index i of these two lists is slot i of every day; the view order is fixed in initTimeViews.
     */
    private ArrayList<TextView> timeStartViews =new ArrayList<>();
    private ArrayList<TextView> timeEndViews =new ArrayList<>();

    /**
     * True when the user's dimension code is UserUtils.DimCode.LSV; set in initDatas.
     */
    private boolean isLSV =false;

    /**
     * When true, initView uses createBean and createTest instead of intent data and the network
     * request.
     */
    private boolean TEST =false;


    @Override
    public int getContentView() {
        return R.layout.activity_dealer_unreceive_detail;
    }

    @Override
    public void initView() {
        // Order matters: initDatas builds days and reads bean before requestDetail puts bean
        // fields into the request and fillData writes into the days.
        super.initView();
        addWaterMarkView(true);
        if(TEST)createBean();
        initDatas();
        // With TEST set, the fixed schedule from createTest is loaded locally. Otherwise the
        // schedule comes from the server, and fillData runs in the success callback.
        if(TEST){
            createTest();
        }else{
            requestDetail();
        }
    }


    /**
     * Slot i uses tv_time_(i+1)_start and tv_time_(i+1)_end, so the order of these adds is what
     * maps a slot index to its views in every other method.
     */
    private void initTimeViews(){

        timeStartViews.add(tv_time_1_start);
        timeStartViews.add(tv_time_2_start);
        timeStartViews.add(tv_time_3_start);
        timeStartViews.add(tv_time_4_start);
        timeStartViews.add(tv_time_5_start);

        timeEndViews.add(tv_time_1_end);
        timeEndViews.add(tv_time_2_end);
        timeEndViews.add(tv_time_3_end);
        timeEndViews.add(tv_time_4_end);
        timeEndViews.add(tv_time_5_end);


    }

    private void initDays(){
        // Builds one record per weekday, mapping index i to the Monday..Sunday container and icon
        // in that order.
        for (int i = 0; i < 7; i++) {
            final WeekOfDay day =new WeekOfDay();
            if(i==0){
                day.child =mon_container;
                day.checkIcon =img_mon;
            }
            if(i==1){
                day.child =tue_container;
                day.checkIcon =img_tue;
            }
            if(i==2){
                day.child =wed_container;
                day.checkIcon =img_wed;
            }
            if(i==3){
                day.child =thu_container;
                day.checkIcon =img_thu;
            }
            if(i==4){
                day.child =fri_container;
                day.checkIcon =img_fri;
            }
            if(i==5){
                day.child =sat_container;
                day.checkIcon =img_sat;
            }
            if(i==6){
                day.child =sun_container;
                day.checkIcon =img_sun;
            }

            // A tap on the day's container asks to switch to that day; onDayCheckChanged may
            // refuse if the current day's slots fail validation.
            day.child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDayCheckChanged(day);
                }
            });

            ArrayList<TimeGroup> list =new ArrayList<>();
            // Every day gets exactly five empty slots, matching the five pairs of time views, so a
            // slot index is valid for both timeGroups and the view lists.
            for (int j = 0; j < 5; j++) {
                TimeGroup group =new TimeGroup();
                TimeItem leftTime =new TimeItem();
                TimeItem rightTime =new TimeItem();
                // Marks the end item; start items keep the default true.
                rightTime.left =false;
                group.leftTimeItem =leftTime;
                group.rightTimeItem =rightTime;
                list.add(group);
            }
            day.tag =i;
            day.timeGroups =list;
            days.add(day);
        }
    }

    /**
     * Builds a fixed list row for the TEST path. It runs before initDatas, which replaces it only
     * if the intent carries a "data" extra.
     */
    private void createBean(){
        bean =new DealerUnreceiveBean.ListBean();
        bean.setDealerName("ABC");
        bean.setId("22");
        bean.setDimCode("45");
        bean.setDimName("4RT");
    }

    private void createTest(){
        // Gives each weekday two ranges in the server's "HH:mm-HH:mm" form and passes them through
        // fillData, the same path a server response takes.
        dealerUnreceiveDetailBean =new DealerUnreceiveDetailBean();
        List<String> monday =new ArrayList<>();
        monday.add("02:02-04:20");
        monday.add("06:32-09:30");
        dealerUnreceiveDetailBean.setMonday(monday);

        List<String> tuesday =new ArrayList<>();
        tuesday.add("01:02-02:20");
        tuesday.add("03:32-04:30");
        dealerUnreceiveDetailBean.setTuesday(tuesday);

        List<String> wednesday =new ArrayList<>();
        wednesday.add("02:02-04:20");
        wednesday.add("05:32-09:30");
        dealerUnreceiveDetailBean.setWednesday(wednesday);


        List<String> thursday =new ArrayList<>();
        thursday.add("02:02-05:20");
        thursday.add("06:32-11:30");
        dealerUnreceiveDetailBean.setThursday(thursday);


        List<String> friday =new ArrayList<>();
        friday.add("02:02-04:20");
        friday.add("06:32-09:30");
        dealerUnreceiveDetailBean.setFriday(friday);


        List<String> saturday =new ArrayList<>();
        saturday.add("02:02-04:20");
        saturday.add("06:32-09:30");
        dealerUnreceiveDetailBean.setSaturday(saturday);

        List<String> sunday =new ArrayList<>();
        sunday.add("03:02-04:20");
        sunday.add("07:32-09:30");
        dealerUnreceiveDetailBean.setSunday(sunday);

        fillData();
    }

    private void initDatas() {

        // The days and view lists must exist before anything fills or selects them.
        initDays();
        initTimeViews();

        if(getIntent() != null && getIntent().getExtras() != null) {
            // Only a DealerUnreceiveBean.ListBean is accepted; any other extra leaves bean as it
            // was.
            Serializable data = getIntent().getExtras().getSerializable("data");
            if(data != null && data instanceof DealerUnreceiveBean.ListBean) {
                bean = (DealerUnreceiveBean.ListBean) data;
                tv_dealer_name.setText(String.valueOf(bean.getDealerName()));
            }
        }
        UserUtils.DimCode dimCode =new UserUtils(this).getDimCode();
        isLSV = UserUtils.DimCode.LSV.equals(dimCode);
        UserUtils userUtils =new UserUtils(this);
        // When bean is null, the dim name and address fields keep their layout text.
        if(bean!=null){
            tv_dim_name.setText(bean.getDimName());
            et_input.setText(bean.getDealerAddress());
        }
    }

    private void fillData(){
        // Copies each day's server list into its slots. Each entry is split on '-' and then on
        // ':'. For example, "06:32-09:30" at position 1 of Monday's list sets slot 1's start to
        // "06"/"32" and its end to "09"/"30". A null list leaves that day's slots empty, entries
        // beyond the fifth are ignored, and an entry without '-' is skipped. A side without ':'
        // stays empty while the other side is still filled.
        for (int i = 0; i < days.size(); i++) {
            WeekOfDay day = days.get(i);
            List<String> times =dealerUnreceiveDetailBean.getMonday();
            if(i==0){
                times= dealerUnreceiveDetailBean.getMonday();
            }else if(i==1){
                times= dealerUnreceiveDetailBean.getTuesday();
            }else if(i==2){
                times= dealerUnreceiveDetailBean.getWednesday();
            }else if(i==3){
                times= dealerUnreceiveDetailBean.getThursday();
            }else if(i==4){
                times= dealerUnreceiveDetailBean.getFriday();
            }else if(i==5){
                times= dealerUnreceiveDetailBean.getSaturday();
            }else if(i==6){
                times= dealerUnreceiveDetailBean.getSunday();
            }
            if(times==null)continue;
            for (int j = 0; j < day.timeGroups.size(); j++) {
                TimeGroup group = day.timeGroups.get(j);
                if(j>=times.size())break;
                String item = times.get(j);
                String[] split = item.split("[-]");
                if(split==null||split.length<2)continue;
                String left = split[0];
                String right = split[1];
                String[] parsedLeft = left.split("[:]");
                if(parsedLeft!=null&&parsedLeft.length>=2){
                    group.leftTimeItem.hour =parsedLeft[0];
                    group.leftTimeItem.minute =parsedLeft[1];
                }
                String[] parsedRight = right.split("[:]");
                if(parsedRight!=null&&parsedRight.length>=2){
                    group.rightTimeItem.hour =parsedRight[0];
                    group.rightTimeItem.minute =parsedRight[1];
                }
            }
        }

        // Selects Monday with initLoad true. The normal path would return at once because no day
        // is selected yet, and this way the loaded data is not validated.
        WeekOfDay weekOfDay = days.get(0);
        onDayCheckChanged(weekOfDay,true);
    }

    private void requestDetail() {
        // Asks the server for the stored schedule of this dealer address. On success the JSON is
        // parsed into the detail bean and fillData shows it. A null parse result or a failure
        // shows a toast and closes the screen, since there is nothing to edit.
        UserUtils userUtils =new UserUtils(this);
        PostData postData =new PostData();
        // The dealer code comes from the logged-in user. id and dimCode come from bean and are
        // sent only when bean exists; dimCode is upper-cased here and in commit.
        postData.push("dealerCode", userUtils.getDealerCode());
        if(bean!=null){
            postData.push("id", bean.getId());
            postData.push("dimCode", bean.getDimCode().toUpperCase());
        }
        postData.post();
        MyHttpUtil.myHttpPost("crm/dealer/unReceive/getDealerAddress",postData,new MyNetCallBack(this,true) {
            @Override
            public void MyOnSuccess(String result, String message) {
                dealerUnreceiveDetailBean = new Gson().fromJson(result, DealerUnreceiveDetailBean.class);
                if(dealerUnreceiveDetailBean ==null){
                    showToastMessage("获取详情失败");
                    finish();
                    return;
                }

                fillData();
            }

            @Override
            public void MyOnFailure(String error) {
                showToastMessage(error);
                finish();
            }
        });
    }



    private void disableSelects(){
        for (WeekOfDay day:days){
            if(!day.select)continue;
            day.child.setEnabled(false);
            day.checkIcon.setImageResource(R.mipmap.icon_zhihui);
        }

        for (TextView textView:timeStartViews)textView.setText("开始时间");
        for (TextView textView:timeEndViews)textView.setText("结束时间");
    }
    /**
     * Used by day taps, so a switch made by the user always goes through the checks below.
     */
    private void onDayCheckChanged(WeekOfDay changeDay){
        onDayCheckChanged(changeDay,false);
    }
    private void onDayCheckChanged(WeekOfDay changeDay,boolean initLoad){
       // Moves the single selection to changeDay and shows its slots. For a tap, the switch is
       // refused when no day is selected, when the tapped day is already selected, or when the
       // current day fails checkTime or checkBeforeCommit, so a day with overlapping or reversed
       // ranges cannot be left. initLoad skips all of this for the first selection made by
       // fillData.
       if(!initLoad){
           ArrayList<WeekOfDay> selectDays = getCurrentSelectDays();
           if(selectDays==null||selectDays.isEmpty())return;


           if(selectDays.get(0).tag ==changeDay.tag){
               Log.d("dealerlog22"," same tag" );
               return;
           }

           if(!checkTime())return;

           if(!checkBeforeCommit())return;
       }

        // Every day is cleared first, so at most one day is selected afterwards and
        // getCurrentSelectDays returns that day alone.
        for (WeekOfDay day:days){
            day.select =false;
            day.child.setEnabled(true);
            day.checkIcon.setImageResource(R.mipmap.icon_unclick);
        }
        changeDay.select =true;
        changeDay.checkIcon.setImageResource(R.mipmap.icon_click);

        // Views are reset to placeholders before writing, so a slot without a start or end shows
        // the placeholder instead of the previous day's value.
        for (TextView textView:timeStartViews)textView.setText("开始时间");
        for (TextView textView:timeEndViews)textView.setText("结束时间");
        // days.get(changeDay.tag) is changeDay itself, since tag equals the list index.
        WeekOfDay selectDay = days.get(changeDay.tag);
        for (int i = 0; i < selectDay.timeGroups.size(); i++) {
            TimeItem leftTime = selectDay.timeGroups.get(i).leftTimeItem;
            // An empty hour marks an unset end. A set end is shown as hour:minute; for example,
            // "06" and "32" show as 06:32.
            if(TextUtils.isEmpty(leftTime.hour)){
                timeStartViews.get(i).setText("开始时间");
            }else{
                timeStartViews.get(i).setText(leftTime.hour+":"+leftTime.minute);
            }

            TimeItem rightTime = changeDay.timeGroups.get(i).rightTimeItem;
            if(TextUtils.isEmpty(rightTime.hour)){
                timeEndViews.get(i).setText("结束时间");
            }else{
                timeEndViews.get(i).setText(rightTime.hour+":"+rightTime.minute);
            }
        }

    }
    private void resetTimeByPart(int part,boolean lef){
        // Clears only the start (lef true) or only the end of slot part on the selected day. A
        // view already showing its placeholder means that side is unset, so nothing happens. With
        // no selected day only the text is reset, since there is no data to clear.
        if(lef&&"开始时间".equals(timeStartViews.get(part).getText().toString()))return;
        if(!lef&&"结束时间".equals(timeEndViews.get(part).getText().toString()))return;
        ArrayList<WeekOfDay> selectDays = getCurrentSelectDays();
        if(selectDays==null||selectDays.isEmpty()){
            if(lef){
                timeStartViews.get(part).setText("开始时间");
            }else{
                timeEndViews.get(part).setText("结束时间");
            }
            return;
        }
        WeekOfDay firstDay = selectDays.get(0);

        if(lef){
            TimeItem leftTime = firstDay.timeGroups.get(part).leftTimeItem;
            leftTime.hour ="";
            leftTime.minute ="";
            timeStartViews.get(part).setText("开始时间");
        }else{
            TimeItem rightTime = firstDay.timeGroups.get(part).rightTimeItem;
            rightTime.hour ="";
            rightTime.minute ="";
            timeEndViews.get(part).setText("结束时间");
        }
    }

    private void resetTime(int part){
        // Clears both ends of slot part on the selected day, so getTimesByDay no longer sends that
        // range. Without a selected day, a toast asks the user to pick one.
        ArrayList<WeekOfDay> selectDays = getCurrentSelectDays();
       if(selectDays==null||selectDays.isEmpty()){
           showToastMessage("请选择日期");
           return;
       }
        WeekOfDay firstDay = selectDays.get(0);
        TimeItem leftTime = firstDay.timeGroups.get(part).leftTimeItem;
        leftTime.hour ="";
        leftTime.minute ="";

        TimeItem rightTime = firstDay.timeGroups.get(part).rightTimeItem;
        rightTime.hour ="";
        rightTime.minute ="";

        timeStartViews.get(part).setText("开始时间");
        timeEndViews.get(part).setText("结束时间");
    }





    @OnClick({R.id.tv_time_1_start_delete,R.id.tv_time_1_end_delete,R.id.tv_time_2_start_delete,R.id.tv_time_2_end_delete,R.id.tv_time_3_start_delete,R.id.tv_time_3_end_delete,
    R.id.tv_time_4_start_delete,R.id.tv_time_4_end_delete,R.id.tv_time_5_start_delete,R.id.tv_time_5_end_delete})
    public void onResetTimeClick(View view){
        // Delete buttons sit next to each time view. The switch maps the button to its slot (0-4)
        // and side; for example, tv_time_3_end_delete gives slot 2 and the end side. Then only
        // that side is cleared.
        int part =-1;
        boolean startSelect =true;
        switch (view.getId()) {
            case R.id.tv_time_1_start_delete:
                part=0;
                startSelect=true;
                break;
            case R.id.tv_time_1_end_delete:
                part=0;
                startSelect=false;
                break;
            case R.id.tv_time_2_start_delete:
                part=1;
                startSelect=true;
                break;
            case R.id.tv_time_2_end_delete:
                part=1;
                startSelect=false;
                break;
            case R.id.tv_time_3_start_delete:
                part=2;
                startSelect=true;
                break;
            case R.id.tv_time_3_end_delete:
                part=2;
                startSelect=false;
                break;
            case R.id.tv_time_4_start_delete:
                part=3;
                startSelect=true;
                break;
            case R.id.tv_time_4_end_delete:
                part=3;
                startSelect=false;
                break;
            case R.id.tv_time_5_start_delete:
                part=4;
                startSelect=true;
                break;
            case R.id.tv_time_5_end_delete:
                part=4;
                startSelect=false;
                break;
            default:
                return;
        }
        resetTimeByPart(part,startSelect);

    }

    @OnClick({R.id.tv_time_1_remove,R.id.tv_time_2_remove,R.id.tv_time_3_remove,R.id.tv_time_4_remove,R.id.tv_time_5_remove,R.id.tv_btn_commit})
    public void Click(View view){
        // Remove buttons clear a whole slot through resetTime. The commit button submits only
        // after a day is selected and its ranges pass checkBeforeCommit.
        int part =-1;
        switch (view.getId()) {
            case R.id.tv_time_1_remove:
                part=0;
                resetTime(part);
                break;

            case R.id.tv_time_2_remove:
                part=1;
                resetTime(part);
                break;

            case R.id.tv_time_3_remove:
                part=2;
                resetTime(part);
                break;

            case R.id.tv_time_4_remove:
                part=3;
                resetTime(part);
                break;

            case R.id.tv_time_5_remove:
                part=4;
                resetTime(part);
                break;

            case R.id.tv_btn_commit:
                if(!checkTime())return;
                if(!checkBeforeCommit())return;
                commit();
                break;

        }
    }

    private boolean checkTime(){
        return checkTime(false);
    }

    private boolean checkTime(boolean showMsg){
        // Returns true when some day is both selected and enabled; otherwise it shows the
        // pick-a-date toast and returns false.
        boolean checked =false;

        for (WeekOfDay day:days){
            if(!day.select||!day.child.isEnabled())continue;
            checked =true;
            break;
        }

        if(!checked){
            showToastMessage("请选择日期");
            return false;
        }
        return true;
    }

    // Times are compared as HHmm integers built from hour and minute strings.
    private boolean checkBeforeCommit(){
        // Validates the selected day's complete slots in two passes; a slot missing any of its
        // four strings is ignored. Pass one rejects a start later than its end: for example,
        // 13:05-09:30 in the first slot gives 1305 > 930 and a toast naming slot 1. An equal start
        // and end passes here, and a part that fails to parse counts as 0.
        ArrayList<WeekOfDay> selectDays = getCurrentSelectDays();
        if(selectDays==null||selectDays.isEmpty())return false;
        WeekOfDay selectDay = selectDays.get(0);
        boolean ok1 =true;
        for (TimeGroup timeGroup:selectDay.timeGroups){
           if(TextUtils.isEmpty(timeGroup.leftTimeItem.hour)||TextUtils.isEmpty(timeGroup.leftTimeItem.minute))continue;
           if(TextUtils.isEmpty(timeGroup.rightTimeItem.hour))continue;
            if(TextUtils.isEmpty(timeGroup.rightTimeItem.minute))continue;
            int parseLeftTime =0;
            try {
                parseLeftTime =Integer.parseInt(timeGroup.leftTimeItem.hour+timeGroup.leftTimeItem.minute);
            }catch (Exception e){

            }
            int parseRightTime =0;
            try {
                parseRightTime =Integer.parseInt(timeGroup.rightTimeItem.hour+timeGroup.rightTimeItem.minute);
            }catch (Exception e){

            }
            if(parseLeftTime>parseRightTime){
                int index =selectDay.timeGroups.indexOf(timeGroup);
                showToastMessage("时间段"+(index+1)+"开始时间不能晚于结束时间");
                ok1 =false;
                break;
            }
        }

        if(!ok1)return false;



        // Pass two compares each complete slot with every other complete slot. A pair fails when
        // an end of one lies strictly inside the other, or when both ranges are identical. Ranges
        // that only touch pass: 08:00-10:00 and 10:00-12:00 give 1000 > 1000, which is false.
        // 08:00-10:00 and 09:30-11:00 fail, since 1000 lies between 930 and 1100.
        boolean ok2 =true;
        for (TimeGroup timeGroup:selectDay.timeGroups){
            if(TextUtils.isEmpty(timeGroup.leftTimeItem.hour)||TextUtils.isEmpty(timeGroup.leftTimeItem.minute))continue;
            if(TextUtils.isEmpty(timeGroup.rightTimeItem.hour))continue;
            if(TextUtils.isEmpty(timeGroup.rightTimeItem.minute))continue;
            // Indices here and below are 1-based; only their equality is used, to skip comparing a
            // slot with itself.
            int index =selectDay.timeGroups.indexOf(timeGroup);
            index++;
            int parseLeftTime =0;
            try {
                parseLeftTime =Integer.parseInt(timeGroup.leftTimeItem.hour+timeGroup.leftTimeItem.minute);
            }catch (Exception e){

            }
            int parseRightTime =0;
            try {
                parseRightTime =Integer.parseInt(timeGroup.rightTimeItem.hour+timeGroup.rightTimeItem.minute);
            }catch (Exception e){

            }
            for (TimeGroup anotherTimeGroup:selectDay.timeGroups){
                if(TextUtils.isEmpty(anotherTimeGroup.leftTimeItem.hour)||TextUtils.isEmpty(anotherTimeGroup.leftTimeItem.minute))continue;
                if(TextUtils.isEmpty(anotherTimeGroup.rightTimeItem.hour))continue;
                if(TextUtils.isEmpty(anotherTimeGroup.rightTimeItem.minute))continue;

                int anotherIndex =selectDay.timeGroups.indexOf(anotherTimeGroup);
                anotherIndex++;
                if(index==anotherIndex)continue;
                int anotherParseLeftTime =0;
                try {
                    anotherParseLeftTime =Integer.parseInt(anotherTimeGroup.leftTimeItem.hour+anotherTimeGroup.leftTimeItem.minute);
                }catch (Exception e){

                }
                int anotherParseRightTime =0;
                try {
                    anotherParseRightTime =Integer.parseInt(anotherTimeGroup.rightTimeItem.hour+anotherTimeGroup.rightTimeItem.minute);
                }catch (Exception e){

                }
                if(parseLeftTime>anotherParseLeftTime&&parseLeftTime<anotherParseRightTime){
                    ok2 =false;
                }
                if(parseRightTime>anotherParseLeftTime&&parseRightTime<anotherParseRightTime){
                    ok2 =false;
                }
                if(anotherParseLeftTime>parseLeftTime&&anotherParseLeftTime<parseRightTime){
                    ok2 =false;
                }
                if(anotherParseRightTime>parseLeftTime&&anotherParseRightTime<parseRightTime){
                    ok2 =false;
                }
                if(parseLeftTime==anotherParseLeftTime&&parseRightTime==anotherParseRightTime){
                    ok2 =false;
                }
                // The first overlap found ends both loops with a single toast.
                if(!ok2){
                    showToastMessage("时间段重合");
                    break;
                }
            }
            if(!ok2)break;
        }
        if(!ok2)return false;

        return true;
    }

    private void commit(){
        // Submits the whole week for this dealer address. Fields from bean and from the detail
        // bean are sent only when those objects exist, and dimName comes from the logged-in user.
        // Each weekday is sent as an array built by getTimesByDay, so all seven days go out, not
        // only the one shown.
        UserUtils userUtils =new UserUtils(this);
        PostData postData =new PostData();
        if(bean!=null){
            postData.push("id", bean.getId());
        }
        if(bean!=null){
            postData.push("dealerAddress", bean.getDealerAddress());
            postData.push("dealerAddressId", bean.getDealerAddressId());
            postData.push("dealerCode", bean.getDealerCode());
            postData.push("dealerName", bean.getDealerName());
            postData.push("dimCode", bean.getDimCode().toUpperCase());
        }
       if(dealerUnreceiveDetailBean!=null){
           postData.push("warehouseCode", dealerUnreceiveDetailBean.getWarehouseCode());
           postData.push("warehouseName", dealerUnreceiveDetailBean.getWarehouseName());
       }

        postData.push("dimName", userUtils.getDimName());
        postData.pushArray("monday",getTimesByDay(0));
        postData.pushArray("tuesday",getTimesByDay(1));
        postData.pushArray("wednesday",getTimesByDay(2));
        postData.pushArray("thursday",getTimesByDay(3));
        postData.pushArray("friday",getTimesByDay(4));
        postData.pushArray("saturday",getTimesByDay(5));
        postData.pushArray("sunday",getTimesByDay(6));
        postData.post();
        MyHttpUtil.myHttpPost("crm/dealer/unReceive/saveDealerAddressUnReceive",postData,new MyNetCallBack(this,true) {
            @Override
            public void MyOnSuccess(String result, String message) {
                showToastMessage("提交成功");
                // Listeners for DealerUnreceiveRefreshEvent are told to reload after the save, and
                // then the screen closes. On failure only a toast is shown and the screen stays
                // open.
                EventBus.getDefault().post(new DealerUnreceiveRefreshEvent());
                finish();
            }

            @Override
            public void MyOnFailure(String error) {
                showToastMessage(error);
            }
        });

    }

    private ArrayList<String> getTimesByDay(int day){
        // Builds one day's ranges in the same "HH:mm-HH:mm" form that fillData parses; for
        // example, start "06"/"32" and end "09"/"30" give "06:32-09:30". Slots with any empty part
        // are left out, so a day with no complete slot yields an empty list. A day index of 7 or
        // more yields null.
        ArrayList<String> time =new ArrayList<>();
        if(day>=days.size())return null;
        ArrayList<TimeGroup> timeGroups = days.get(day).timeGroups;
        if(timeGroups==null)return null;
        for (TimeGroup timeGroup:timeGroups){
            if(TextUtils.isEmpty(timeGroup.leftTimeItem.hour)||TextUtils.isEmpty(timeGroup.leftTimeItem.minute))continue;
            if(TextUtils.isEmpty(timeGroup.rightTimeItem.hour))continue;
            if(TextUtils.isEmpty(timeGroup.rightTimeItem.minute))continue;
            time.add(timeGroup.leftTimeItem.hour+":"+timeGroup.leftTimeItem.minute+"-"+timeGroup.rightTimeItem.hour+":"+timeGroup.rightTimeItem.minute);
        }
        return time;
    }
    private ArrayList<WeekOfDay> getCurrentSelectDays(){
        // Returns the days that are selected and whose container is enabled. After
        // onDayCheckChanged this is one day, or none before the first selection; the result is
        // never null.
        ArrayList<WeekOfDay> list = new ArrayList<>();
        for (WeekOfDay day:days){
            if(!day.select||!day.child.isEnabled())continue;
            list.add(day);
        }
        return list;
    }

    private int getParseTime(boolean left, int part){
        // Reads the time shown in slot part's start or end view and returns it as an HHmm integer;
        // for example, "09:30" gives 930. A placeholder has no ':', so the empty string fails to
        // parse and 0 is returned.
        ArrayList<TextView> textViews;
        if(left){
            textViews =new ArrayList<>(timeStartViews);
        }else{
            textViews =new ArrayList<>(timeEndViews);
        }

        int parseTime =0;
        for (int i = 0; i < textViews.size(); i++) {
            TextView textView = textViews.get(i);
            String hour ="";
            String minute ="";
            String currentText = textView.getText().toString();
            if(i!=part)continue;
           if(currentText.contains(":")){
               String[] split = currentText.split("[:]");
               if(split!=null&&split.length>1){
                   hour =split[0];
                   minute =split[1];
               }
           }
            try {
                parseTime =Integer.parseInt(hour+minute);
            }catch (Exception e){

            }
           break;
        }
        return parseTime;
    }

    private boolean checkSelectTimeRight(boolean left, int part,String hour,String minute){
        // Called by the time dialog before it accepts a pick. The new value for one side of slot
        // part is compared with the value shown on the other side, and if the other side still
        // shows its placeholder, any value is accepted. Equal times and a start later than the end
        // are refused with a toast. For example, picking end 08:00 while the start shows 09:30
        // gives 800 < 930 and returns false.
        int parseLeftTime =0;
        int parseRightTime =0;
        if(left){
            if("结束时间".equals(timeEndViews.get(part).getText().toString()))return true;
            try {
                parseLeftTime =Integer.parseInt(hour+minute);
            }catch (Exception e){

            }
            parseRightTime =getParseTime(false,part);
        }else{
            if("开始时间".equals(timeStartViews.get(part).getText().toString()))return true;
            try {
                parseRightTime =Integer.parseInt(hour+minute);
            }catch (Exception e){

            }
            parseLeftTime =getParseTime(true,part);
        }

        Log.d("dealerlog22"," hour "+hour +" minute "+minute+" parseLeftTime "+ parseLeftTime +" parseRightTime "+parseRightTime);

        if(parseLeftTime ==parseRightTime){
            showToastMessage("开始时间不能等于结束时间");
            return false;
        }

        if(parseLeftTime >parseRightTime){
            showToastMessage("开始时间不能晚于结束时间");
            return false;
        }
        return true;
    }

    /**
     * Holds the dialog currently or last shown, so a second tap while it is showing does not open
     * another one.
     */
    private DealerTimeDialog customTimeDialog;

    private void selectTime(final boolean left, final int part,int all){
        // Opens the hour/minute picker for one side of slot part. The check callback gates each
        // pick through checkSelectTimeRight. An accepted pick is written into that slot of each
        // selected day, flagged as picked, and shown in the matching view as hour:minute.
        if(customTimeDialog!=null&& customTimeDialog.getDialog().isShowing())return;
        customTimeDialog = new DealerTimeDialog();
        customTimeDialog.showSelectDialog(this);
        customTimeDialog.loadDatas();
        customTimeDialog.setMyOnClick(new DealerTimeDialog.MyOnClick() {
            @Override
            public void myonclick(String hour, String minute) {
                String timePoint =hour+":"+minute;
                ArrayList<WeekOfDay> selectDays = getCurrentSelectDays();
                for (WeekOfDay day:selectDays){
                    TimeGroup timeGroup = day.timeGroups.get(part);
                    TimeItem timeItem =null;
                    if(left){
                        timeItem = timeGroup.leftTimeItem;
                    }else{
                        timeItem = timeGroup.rightTimeItem;
                    }
                    timeItem.hour =hour;
                    timeItem.minute=minute;
                    if(left){
                        timeItem.startSelect =true;
                    }else{
                        timeItem.endSelect =true;
                    }
                }
                if(left){
                    for (int i = 0; i < timeStartViews.size(); i++) {
                        TextView textView = timeStartViews.get(i);
                        if(i==part)textView.setText(timePoint);
                    }
                }else{
                    for (int i = 0; i < timeEndViews.size(); i++) {
                        TextView textView = timeEndViews.get(i);
                        if(i==part)textView.setText(timePoint);
                    }
                }
            }

            @Override
            public boolean check(String hour, String minute) {
                return checkSelectTimeRight(left,part,hour,minute);
            }
        });

    }

    @OnClick({R.id.tv_time_1_start,R.id.tv_time_1_end,R.id.tv_time_2_start,R.id.tv_time_2_end,R.id.tv_time_3_start,R.id.tv_time_3_end,
    R.id.tv_time_4_start,R.id.tv_time_4_end,R.id.tv_time_5_start,R.id.tv_time_5_end})
    public void TimeClick(View view){
        // Maps a tapped time view to its side and slot. all numbers the ten views in order as
        // slot*2, plus 1 for an end; for example, tv_time_3_end gives slot 2 and all 5.
        int part =-1;
        int all =-1;
        boolean left =true;
        switch (view.getId()) {

            case R.id.tv_time_1_start:
                left =true;
                part=0;
                all=0;
                break;
            case R.id.tv_time_1_end:
                left =false;
                part=0;
                all=1;
                break;
            case R.id.tv_time_2_start:
                left =true;
                part=1;
                all=2;
                break;
            case R.id.tv_time_2_end:
                left =false;
                part=1;
                all=3;
                break;
            case R.id.tv_time_3_start:
                left =true;
                part=2;
                all=4;
                break;
            case R.id.tv_time_3_end:
                left =false;
                part=2;
                all=5;
                break;
            case R.id.tv_time_4_start:
                left =true;
                part=3;
                all=6;
                break;
            case R.id.tv_time_4_end:
                left =false;
                part=3;
                all=7;
                break;
            case R.id.tv_time_5_start:
                left =true;
                part=4;
                all=8;
                break;
            case R.id.tv_time_5_end:
                left =false;
                part=4;
                all=9;
                break;
        }
        selectTime(left,part,all);

    }


}
