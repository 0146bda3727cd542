// Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView, not served by any registry):
// the settings TimePickerBuilder collects and TimePickerView reads (internal to the stand-in).
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public int layoutRes;
    public CustomListener customListener;
    /** 年、月、日、时、分、秒 各列是否显示 */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    /** 各列单位文字 */
    public String[] labels = new String[]{"年", "月", "日", "时", "分", "秒"};
    public int dividerColor = 0xFFD5D5D5;
    public int contentTextSize = 18; // sp
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public ViewGroup decorView;
    public int outSideColor = 0x60000000;
    public boolean outSideCancelable = true;
}
