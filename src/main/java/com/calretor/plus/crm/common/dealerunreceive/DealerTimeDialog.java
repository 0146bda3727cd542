/*
 * Shows a dialog anchored to the bottom of the screen with two wheel pickers, one for an hour
 * (00–23) and one for a minute (00–59), and passes the chosen pair to a MyOnClick callback.
 * showSelectDialog inflates the layout, sizes the window and wires the buttons. loadDatas then
 * fills the wheels and tracks the selection, so it must run after showSelectDialog, which is where
 * the wheel fields are assigned. The wheel listeners update selectedHour and selectedMinute, and
 * the confirm handler reads them when tapped. The callback first validates the pair with check,
 * and only when that returns true does it receive the pair through myonclick, after which the
 * dialog closes.
 */
package com.calretor.plus.crm.common.dealerunreceive;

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

import java.util.ArrayList;
import java.util.List;

public class DealerTimeDialog {
    private Dialog dialog;
    private WheelView hourWheel;
    private WheelView minuteWheel;
    private TextView tvSure;
    private TextView tvCancel;





    /**
     * Display labels for the wheels, each a two-digit number followed by a one-character unit
     * suffix, filled by loadDatas.
     */
    private List<String> mHours;
    private List<String> mMinutes;
    private int hourIndex;
    private int minuteIndex;
    /**
     * Label currently shown on each wheel, suffix included; null until loadDatas runs.
     */
    private String selectedHour;
    private String selectedMinute;

    private Context context;

    private MyOnClick myOnClick;
    public void setMyOnClick(MyOnClick myOnClick) {
        this.myOnClick = myOnClick;
    }

    public DealerTimeDialog() {

    }

    /**
     * Builds and shows a new dialog on every call, replacing the previous dialog and view
     * references; the confirm and cancel listeners are attached after show.
     */
    public void showSelectDialog(final Context context) {
        this.context = context;
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_time_bottom, null);
        hourWheel = (WheelView) v.findViewById(R.id.mywheel_year);
        minuteWheel = (WheelView) v.findViewById(R.id.mywheel_month);
        tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
        tvSure = (TextView) v.findViewById(R.id.tv_sure);
        dialog = new Dialog(context, R.style.MycustomDialog);
        dialog.setContentView(v);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        //屏幕宽度的97%
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.97);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //添加动画
        lp.windowAnimations = R.style.DialogAnimation;
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        // An empty BitmapDrawable replaces the theme's window background, so the window draws
        // nothing behind the inflated layout.
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myOnClick != null) {
                    // Drops the last character, the unit suffix added in loadDatas, so "07时"
                    // becomes "07"; with no callback set the tap does nothing and the dialog stays
                    // open.
                    String hour = selectedHour.substring(0, selectedHour.length() - 1);
                    String minute = selectedMinute.substring(0, selectedMinute.length() - 1);
                    boolean isCorrect = myOnClick.check(hour,minute);
                    // When check rejects the pair the dialog stays open so another time can be
                    // picked.
                    if (isCorrect) {
                        myOnClick.myonclick(hour, minute);
                        dialog.dismiss();
                    }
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

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Requires showSelectDialog to have run first, because it writes to hourWheel and minuteWheel.
     */
    public void loadDatas() {

        mHours = new ArrayList<>();
        mMinutes = new ArrayList<>();

        // 加载小时和分钟的数据
        for (int i = 0; i<24;i++){
            String hour = String.valueOf(i);
            // Pads single digits to two characters, so 5 becomes "05" and matches the width of 23.
            if (i<10)hour = "0"+i;
            mHours.add(hour + "时");
        }
        for (int i = 0; i<60;i++){
            String minute = String.valueOf(i);
            if (i<10)minute = "0"+i;
            mMinutes.add(minute + "分");
        }


        // 设置默认选中项
        hourIndex = 0;
        // Seeds the selection with the first item, matching the wheels' initial index 0, so
        // confirming without scrolling yields "00" and "00".
        selectedHour = mHours.get(hourIndex);
        minuteIndex = 0;
        selectedMinute = mMinutes.get(minuteIndex);

        // 为轮子设置数据
        hourWheel.setItems(mHours, 0);
        minuteWheel.setItems(mMinutes, 0);

        // 设置选择监听
        hourWheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index, String item) {
                // Keeps the selection in step with the wheel; the index is stored, but the confirm
                // handler reads only the label.
                hourIndex = index;
                selectedHour = item;
            }
        });

        minuteWheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index, String item) {
                minuteIndex = index;
                selectedMinute = item;
            }
        });







    }

    /**
     * check runs first on each confirm and decides both whether myonclick is called and whether
     * the dialog closes; both methods receive the digits without their suffix.
     */
    public interface MyOnClick {
        void myonclick(String hour,String minute);

        boolean check(String hour, String minute);
    }


}
