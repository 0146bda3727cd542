/*
 * Sets up a screen whose body is a TuSuJianYiFragment. initView hooks the title bar's right icon
 * to ActivityManage.goToTouSuSearchActivity. It shows the second right icon only for stored
 * customer type "3" and hooks that icon to goToAddTouSuActivity. It then adds the fragment to
 * frLayout.
 */
package com.calretor.plus.crm.ui.mine;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.PrimaryKeyBean;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;

public class TouSuActivity extends MyBaseAct {

    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.frLayout)
    FrameLayout frLayout;

    @Override
    public int getContentView() {
        return R.layout.activity_tou_su;
    }

    @Override
    public void initView() {
        super.initView();
        addWaterMarkView(true);
        //查询意见
        myTitlebar.getImgRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManage.goToTouSuSearchActivity(TouSuActivity.this);
            }
        });

        // Reads the PrimaryKeyBean saved under "PRIMARYKEYBEAN". Any customer type other than "3",
        // null included, hides the second icon.
        if ("3".equals(SharedPreferencesUtil.getInstance(this).getObject("PRIMARYKEYBEAN", PrimaryKeyBean.class).getCustType())) {
            myTitlebar.getImgRight2().setVisibility(View.VISIBLE);
        } else {
            myTitlebar.getImgRight2().setVisibility(View.GONE);
        }

        //添加意见
        myTitlebar.getImgRight2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManage.goToAddTouSuActivity(TouSuActivity.this);
            }
        });
        //布局
        if (getSupportFragmentManager().findFragmentById(R.id.frLayout) == null) {
            TuSuJianYiFragment fragment = TuSuJianYiFragment.newInstance("Activity");
            getSupportFragmentManager().beginTransaction().add(R.id.frLayout, fragment).commit();
        }

    }

}
