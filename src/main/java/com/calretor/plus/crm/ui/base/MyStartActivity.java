/*
 * Supplies activity_start as the layout for this base-activity subclass and adds no other
 * behavior.
 */
package com.calretor.plus.crm.ui.base;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;

public class MyStartActivity extends MyBaseAct {

    @Override
    public int getContentView() {
        return R.layout.activity_start;
    }
}
