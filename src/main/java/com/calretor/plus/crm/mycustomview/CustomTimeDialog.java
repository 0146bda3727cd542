/*
 * Picks a year and month in a bottom dialog with two WheelView columns. The year wheel offers the
 * current year and the nine before it, plus a final "all time" entry. The month wheel lists only
 * the months up to now when the current year is chosen. showSelectDialog(context) must run before
 * loadDatas, because loadDatas uses the context and wheel fields it sets. Choices are kept as
 * display strings with the year or month suffix attached. Confirm strips the suffixes, zero-pads
 * the month and passes both to myonclick, or passes two empty strings for "all time".
 */
package com.calretor.plus.crm.mycustomview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.wheelview.WheelView;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 功能描述：底部时间弹框
 */
public class CustomTimeDialog {
    private Context context;
    private WheelView mywheelYear;
    private WheelView mywheelMonth;
    private List<String> mYears;
    private List<String> mMonths;
    /**
     * Display strings: a number followed by the R.string.year or R.string.month text, or the "all
     * time" text for the year.
     */
    private String selectedYear, selectedMonth;
    private Dialog dialog;
    private TextView tvCancel, tvSure;
    private MyOnClick myOnClick;
    private int nowYear;
    private int nowMonth;
    /**
     * Zero-based index of the chosen month, kept across year changes so the same month can be
     * reselected.
     */
    private int monthIndex;

    //回调接口
    public void setMyOnClick(MyOnClick myOnClick) {
        this.myOnClick = myOnClick;
    }

    public interface MyOnClick {
        void myonclick(String year, String month);
    }

    //实现要回调的方法
    public void showSelectDialog(Context context) {
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_time_bottom, null);
        mywheelYear = view.findViewById(R.id.mywheel_year);
        mywheelMonth = view.findViewById(R.id.mywheel_month);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvSure = view.findViewById(R.id.tv_sure);

        dialog = new Dialog(context, R.style.MycustomDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        attributes.width = (int) (context.getResources().getDisplayMetrics().widthPixels*0.97);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.windowAnimations = R.style.DialogAnimation;
        attributes.x = 0;
        attributes.y = 0;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new BitmapDrawable());
        // The dialog is shown before its listeners and wheel items are set; loadDatas fills the
        // wheels afterwards.
        dialog.show();

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myOnClick != null) {
                    // "All time" sends empty strings for both year and month, whatever month was
                    // last selected.
                    if (CustomTimeDialog.this.context.getResources().getString(R.string.allTime).equals(selectedYear)){//如果选中的是全部时间
                        selectedYear = "";
                        selectedMonth = "";
                    }else {
                        // Nothing chosen yet falls back to the current year and month in the same
                        // suffixed form.
                        if (StringUtil.isEmpty(selectedYear)) {
                            selectedYear = nowYear + CustomTimeDialog.this.context.getResources().getString(R.string.year);
                        }
                        if (StringUtil.isEmpty(selectedMonth)) {
                            selectedMonth = nowMonth + CustomTimeDialog.this.context.getResources().getString(R.string.month);
                        }
                        //加到页面上的数据要是 2019年06月样式的，，传递的数据年要是纯数据，月要是2位数
                        selectedYear = selectedYear.substring(0,selectedYear.length()-1);
                        selectedMonth = String.format("%02d",Integer.parseInt(selectedMonth.substring(0,selectedMonth.length()-1)));
                    }
                    // The callback and the dismiss both sit inside the listener check, so without
                    // a listener the confirm button leaves the dialog open.
                    myOnClick.myonclick(selectedYear,selectedMonth);
                    dialog.dismiss();
                }

            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Clears and refills the single mMonths list, which the month wheel also received earlier,
     * with entries 1 to size plus the month suffix; loadDatas must have created mMonths first.
     */
    public List<String> getmMonths(int size) {
        mMonths.clear();
        for (int i = 0; i < size; i++) {
            mMonths.add((i + 1) + context.getResources().getString(R.string.month));
        }
        return mMonths;
    }


    /**
     * 滚轮日期选择器
     *
     * @param year：默认年
     * @param month：默认月
     */
    public void loadDatas(String year, String month) {
        Calendar calendar = Calendar.getInstance();
        //当前系统时间
        nowYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12.
        nowMonth = calendar.get(Calendar.MONTH) + 1;

        mYears = new ArrayList<>();
        mMonths = new ArrayList<>();

        //年滚轮加入数据，数据是当前年及前9年
        for (int i = 0; i < 10; i++) {
            // With nowYear 2024, i = 0 gives 2015 and i = 9 gives 2024, so years ascend to the
            // current one. "All time" then sits at index 10 of 11, and the current year at size -
            // 2.
            mYears.add(nowYear - 10 + (i + 1) + context.getResources().getString(R.string.year));
        }
        //增加一个：全部时间
        mYears.add(context.getResources().getString(R.string.allTime));

        // If either argument is empty, "all time" is selected and the month wheel is filled but
        // hidden; selectedMonth is not set in this branch.
        if (StringUtil.isEmpty(year) || StringUtil.isEmpty(month)) {
            selectedYear = context.getResources().getString(R.string.allTime);
            mywheelYear.setItems(mYears, mYears.size() - 1);//赋值YEAR滚轮，选中状态为全部时间
            mywheelMonth.setItems(getmMonths(nowMonth), 0);//赋值MONTH滚轮，选中第一个月
            mywheelMonth.setVisibility(View.INVISIBLE);
        } else if (year.equals("" + nowYear)) {//选中的是今年
            selectedYear = year + context.getResources().getString(R.string.year);
            selectedMonth = month + context.getResources().getString(R.string.month);
            mywheelYear.setItems(mYears, mYears.size() - 2);//赋值YEAR滚轮，选中状态为当前年
            // month must parse as an integer; "06" gives 6 and index 5, which must lie within the
            // nowMonth entries listed.
            monthIndex = Integer.parseInt(month)-1;
            mywheelMonth.setItems(getmMonths(nowMonth), monthIndex);//赋值MONTH滚轮，选中状态为传入的月
        } else {//选中的是其他年
            selectedYear = year + context.getResources().getString(R.string.year);
            selectedMonth = month + context.getResources().getString(R.string.month);
            // Searches the suffixed year strings; if the year is outside the ten listed, nothing
            // matches and the year wheel gets no items here.
            for (int i = 0; i < mYears.size(); i++) {//遍历YEAR滚轮list得到要选中的下标
                if (mYears.get(i).equals(year + context.getResources().getString(R.string.year))) {
                    mywheelYear.setItems(mYears, i);//赋值YEAR滚轮，选中状态为非当前年的哪一年
                    break;
                }
            }
            monthIndex = Integer.parseInt(month)-1;
            // Past years show all 12 months.
            mywheelMonth.setItems(getmMonths(12), monthIndex);//赋值MONTH滚轮，选中状态为选中的月
        }

        mywheelYear.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index, String item) {
                if (context.getResources().getString(R.string.allTime).equals(item)) {
                    mywheelMonth.setVisibility(View.INVISIBLE);
                } else {
                    mywheelMonth.setVisibility(View.VISIBLE);
                }
                // For the current year the index is clamped to the last listed month, e.g.
                // nowMonth 6 and monthIndex 9 become 5.
                if (index == mYears.size() - 2) {//当前年滚轮下标为倒数第二个
                    CustomTimeDialog.this.monthIndex = CustomTimeDialog.this.monthIndex > (nowMonth-1) ? (nowMonth-1) : CustomTimeDialog.this.monthIndex;
                    mywheelMonth.setItems(getmMonths(nowMonth), CustomTimeDialog.this.monthIndex);
                } else {
                    mywheelMonth.setItems(getmMonths(12), CustomTimeDialog.this.monthIndex);
                }
                // Rebuilt from monthIndex so that selectedMonth matches the month reselected
                // above.
                selectedMonth = (CustomTimeDialog.this.monthIndex + 1) + context.getResources().getString(R.string.month);
                selectedYear = item;
            }
        });

        mywheelMonth.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index, String item) {
                // Keeps monthIndex in step with the month wheel, so a later year change can
                // restore the same month.
                CustomTimeDialog.this.monthIndex = index;
                selectedMonth = item;
            }
        });
    }

}
