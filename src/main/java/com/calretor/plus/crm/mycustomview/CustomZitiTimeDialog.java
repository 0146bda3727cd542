/*
 * Shows a bottom-sheet dialog where the user first picks a date and then a pickup time slot, and
 * reports the result through MyOnClick. The constructor inflates the layout, embeds a
 * year-month-day picker inside llYear and shows the dialog at once. The picker's next button
 * copies the chosen date into the select fields and calls getTime, which posts that date to the
 * server. The returned slots fill times and the wheel, and the view switches to llTime. The sure
 * button passes the date fields, the wheel position and the slot value to the listener.
 */
package com.calretor.plus.crm.mycustomview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.ZitigetTimeBean;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.wheelview.WheelView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CustomZitiTimeDialog implements View.OnClickListener{
    private CustomZitiTimeDialog.MyOnClick myOnClick;
    private  Context context;
    private  LinearLayout llYear,llTime;
    /**
     * selectMon is zero-based like Calendar.MONTH, and selectTimePos indexes times and mTimes
     * together.
     */
    private  int selectYear,selectMon,selectDay,selectTimePos=0;
    private  String selectTime;
    private TimePickerView pvTime;
    private  WheelView mywheelTime;
    /**
     * mTimes holds the display name of each entry in times in the same order, so one wheel index
     * selects both a label and its slot.
     */
    private ArrayList<String> mTimes = new ArrayList<>();
    private ArrayList<ZitigetTimeBean.RepDataBean> times = new ArrayList<>();
    private  Dialog dialog;

    /**
     * Building the object shows the dialog right away. initTimePicker runs before the dialog is
     * created so the picker is already inside llYear. selectPos is only a starting wheel index and
     * is clamped once slots arrive.
     */
    public CustomZitiTimeDialog(Context context, int selectYear, int selectMon, int selectDay, int selectPos) {
        this.context = context;
        this.selectYear = selectYear;
        this.selectMon = selectMon;
        this.selectDay = selectDay;
        this.selectTimePos = selectPos;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_zititime_bottom, null);//获取布局文件
        mywheelTime = view.findViewById(R.id.mywheel_time);
        llYear = view.findViewById(R.id.ll_year);
        llTime = view.findViewById(R.id.ll_time);
        TextView tvBack = view.findViewById(R.id.tv_back);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        view.findViewById(R.id.ll_root).setOnClickListener(this);
        tvBack.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        initTimePicker();

        dialog = new Dialog(context, R.style.MycustomDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();//获取窗口

        WindowManager.LayoutParams layoutParams = window.getAttributes();//获取窗口的属性值
        window.setGravity(Gravity.BOTTOM);//设置窗口的方向
        DisplayMetrics dm = context.getResources().getDisplayMetrics();//获取当前设备信息
        double screenWidth = dm.widthPixels;//得到屏幕的宽
        // For example, a screen 1080 pixels wide gives 1047.6, which the int cast truncates to
        // 1047.
        layoutParams.width = (int) (screenWidth * 0.97);//宽为屏幕宽的0.97
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;//命令是高为布局文件决定
        layoutParams.windowAnimations = R.style.DialogAnimation;
        layoutParams.x = 0;
        layoutParams.y = 0;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new BitmapDrawable());
        dialog.show();

        // The callback reads times, so an index is only meaningful after getTime has filled that
        // list with the same slots the wheel shows.
        mywheelTime.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                selectTimePos = selectedIndex;
                selectTime = times.get(selectedIndex).getValue();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the root area closes the whole dialog without calling the listener.
            case R.id.ll_root:
                dialog.dismiss();
                break;
            // Going back only swaps the panels. The loaded slots and the current selection stay
            // until the next getTime call replaces them.
            case R.id.tv_back:
                llYear.setVisibility(View.VISIBLE);
                llTime.setVisibility(View.GONE);
                break;
            // The dialog stays open when no listener is set, because dismiss is inside this check.
            case R.id.tv_sure:
                if (myOnClick != null) {
                    myOnClick.myonclick(selectYear,selectMon,selectDay,selectTimePos,selectTime);
                    dialog.dismiss();
                }
                break;
        }
    }

    /**
     * 定义接口，用于方法回调
     */
    public interface MyOnClick {
        void myonclick(int selectYear,int selectMon,int selectDay,int selectTimePos,String selectTime);
    }
    public void setMyOnClick(CustomZitiTimeDialog.MyOnClick myOnClick) {
        this.myOnClick = myOnClick;
    }

    /**
     * The date fields must already hold the picker's choice. The next button calls returnData
     * before this for that reason.
     */
    public  void  getTime(){
        // Calendar months count from 0, so 1 is added. For example, selectMon 2 becomes "03" and
        // selectDay 5 becomes "05", both zero-padded to two digits.
        String mon = selectMon + 1 > 9 ? selectMon+1+"" : "0"+(selectMon+1);
        String day = selectDay > 9 ? selectDay +"" : "0"+selectDay;
        PostData postData = new PostData();
        postData.push("nowTime", selectYear + "-" + mon + "-" + day);
        postData.post();

        MyHttpUtil.myHttpPost("crm/self/getPickupTime", postData, new MyArrayNetCallBack(context) {

            @Override
            public void MyOnSuccess(String listResult, String msg) {
                ZitigetTimeBean zitigetTimeBean = new Gson().fromJson(listResult, ZitigetTimeBean.class);
                // An empty or missing list shows a toast and leaves the date panel visible, so the
                // user can pick another date.
                if(zitigetTimeBean.getRepData()==null||zitigetTimeBean.getRepData().size()<=0){
                    Toast.makeText(context,"没有合适时间段",Toast.LENGTH_LONG).show();
                    return;
                }
                llTime.setVisibility(View.VISIBLE);
                llYear.setVisibility(View.GONE);
                // The old slots are cleared first so that a second request does not append to the
                // first.
                times.clear();
                times.addAll(zitigetTimeBean.getRepData());
                mTimes = new ArrayList<>();
                for (int j = 0; j < times.size(); j++) {
                    mTimes.add(times.get(j).getName());
                }
                // The previous position is reused while it is still within the new list. selectTime is set here so that confirming
                // without scrolling still sends the preselected slot's value.
                if (selectTimePos >= times.size()) {
                    // For example, three slots and a previous position of 4 make the wheel open on
                    // index 2.
                    selectTimePos = times.size() - 1;
                }
                mywheelTime.setItems(mTimes, selectTimePos);
                selectTime = times.get(selectTimePos).getValue();
            }

            @Override
            public void MyOnFailure(String errorResult) {
                Toast.makeText(context,errorResult,Toast.LENGTH_LONG).show();
            }
        });
    }

    private void initTimePicker() {

        //选中时间
        Calendar selectedDate = Calendar.getInstance();
        // Only the year, month and day are set here. The time-of-day fields keep the current time.
        selectedDate.set(selectYear, selectMon, selectDay);
        //开始时间
        Calendar startDate = Calendar.getInstance();
        //结束时间
        Calendar endDate = Calendar.getInstance();
        // Month 11 is December because Calendar months are zero-based.
        endDate.set(2050, 11, 31);
        //时间选择器
        pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The library hands back a Date, and this handler splits it into the same
                // zero-based fields the constructor received.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                selectYear = calendar.get(Calendar.YEAR);
                selectMon = calendar.get(Calendar.MONTH);
                selectDay = calendar.get(Calendar.DAY_OF_MONTH);
            }
        }).setLayoutRes(R.layout.pickerview_customer_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvNext = v.findViewById(R.id.tv_next);
                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                tvNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData makes the picker fire onTimeSelect, so the select fields hold
                        // the visible date before getTime formats them.
                        pvTime.returnData();
                        getTime();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel on the date panel closes the whole dialog, not just the picker.
                        dialog.dismiss();
                    }
                });
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "", "", "").setDividerColor(Color.parseColor("#e6e6e6")).setContentTextSize(18).setDate(selectedDate).setRangDate(startDate, endDate).setDecorView(llYear).setOutSideColor(Color.TRANSPARENT).setOutSideCancelable(false).build();
        // The back key cannot dismiss the embedded picker, so it stays in llYear while the dialog
        // is open.
        pvTime.setKeyBackCancelable(false);
        pvTime.show(false);
    }
}
