/*
 * Shows the complaint-and-suggestion list in a full-screen fragment, with title-bar actions for
 * searching and adding an entry. The search icon is always wired. The add icon is visible only
 * when the stored PrimaryKeyBean has custType "3". The list fragment is added only if the
 * container is still empty, so a recreated activity keeps its restored fragment.
 */
package com.calretor.plus.crm.yw.mine;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.PrimaryKeyBean;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;

/**
 * 投诉建议页面
 */
public class TouSuYWActivity extends MyBaseAct {

    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.frLayout)
    FrameLayout frLayout;

    public static final String TUSU = "STATETUSU";//投诉
    public static final String JIANYI = "STATEJIANYI";//建议


    @Override
    public int getContentView() {
        return R.layout.activity_tou_su_yw;
    }

    @Override
    public void initView() {
        super.initView();

        myTitlebar.getImgRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManage.goToTouSuSearchYWActivity(TouSuYWActivity.this);
            }
        });

        // A missing stored bean and any other custType both fall to the GONE branch.
        PrimaryKeyBean keyBean = SharedPreferencesUtil.getInstance(this).getObject("PRIMARYKEYBEAN", PrimaryKeyBean.class);

        if (keyBean != null && "3".equals(keyBean.getCustType())) {
            myTitlebar.getImgRight2().setVisibility(View.VISIBLE);
        } else {
            myTitlebar.getImgRight2().setVisibility(View.GONE);
        }

        // Attached whatever the visibility, but a GONE view cannot be tapped.
        myTitlebar.getImgRight2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManage.goToAddTouSuYWActivity(TouSuYWActivity.this);
            }
        });


        // A new instance is built on every initView call, but it is attached only when the
        // container holds no fragment yet.
        TuSuJianYiYWFragment tuSuJianyiFragment = TuSuJianYiYWFragment.newInstance("Activity");//投诉建议Fragment

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();

        if (fm.findFragmentById(R.id.frLayout) == null) {
            fragmentTransaction.add(R.id.frLayout, tuSuJianyiFragment);
        }

        // Committed in both cases; when the add is skipped the transaction is empty.
        fragmentTransaction.commit();

    }


}
