// Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView, not served by any registry):
// receives the date chosen on the wheels when TimePickerView.returnData() runs.
// Written from the app's callers; called members only.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
