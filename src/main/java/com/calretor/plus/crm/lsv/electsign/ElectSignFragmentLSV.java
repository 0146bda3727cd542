/*
 * Hosts two pages, a DaiQianShouFragmentLSV and a YiQianShouFragmentLSV, in a ViewPager that stays
 * in step with a RadioGroup. Checking a radio button moves the pager to the same index, and
 * swiping the pager checks the button at that index. EventBus events also move the pager:
 * MyMessageSkipEvent selects page 0, and a MySignEventLSV of type SKIP selects page 1. The title
 * bar's right image opens the search screen.
 */
package com.calretor.plus.crm.lsv.electsign;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MyMessageSkipEvent;
import com.calretor.plus.crm.lsv.event.MySignEventLSV;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ElectSignFragmentLSV extends MyBaseFra {
    public static final String STATEDAIQIANSHOU="0";
    public static final String STATEYIQIANSHOU="1";
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    /**
     * Pages in tab order. Index j must match the j-th RadioGroup child for the two listeners to
     * stay in sync.
     */
    private List<Fragment> Fragments;

    public static ElectSignFragmentLSV newInstance() {
        Bundle bundle=new Bundle();
        ElectSignFragmentLSV fragmentEventSign = new ElectSignFragmentLSV();
        fragmentEventSign.setArguments(bundle);
        return fragmentEventSign;
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        myTitlebar.getImgLeft().setVisibility(View.GONE);

        Fragments = new ArrayList<>();
        Fragments.add(DaiQianShouFragmentLSV.newInstance());
        Fragments.add(YiQianShouFragmentLSV.newInstance());

        // The child fragment manager is used because the pages live inside this fragment.
        vp.setAdapter(new MyFragmnetPageAdapter(getChildFragmentManager()));
        // With a limit equal to the page count, both pages stay attached while off screen.
        vp.setOffscreenPageLimit(Fragments.size());

        // The first button is checked before the change listener is attached, so this initial
        // check does not call setCurrentItem.
        RadioButton radioButton = (RadioButton) rg.getChildAt(0);
        radioButton.setChecked(true);

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Finds the child index of the checked id and moves the pager there. Every child
                // of the group must be a RadioButton, or the cast fails.
                for (int j = 0; j < radioGroup.getChildCount(); j++) {
                    RadioButton radioButton = (RadioButton) radioGroup.getChildAt(j);
                    if (radioButton.getId() == i) {
                        vp.setCurrentItem(j);
                    }
                }
            }
        });

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Checking the button triggers onCheckedChanged, which sets the pager to the page
                // it is already showing.
                RadioButton radioButton = (RadioButton) rg.getChildAt(i);
                radioButton.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        myTitlebar.getImgRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManage.goToElectSearchActivityLSV(getContext());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void change(MyMessageSkipEvent event) {
        // Any MyMessageSkipEvent returns the pager to the first page.
        vp.setCurrentItem(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MySignEventLSV signEvent) {
        // A SKIP event switches to the second page; other event types are ignored here.
        if("SKIP".equals(signEvent.getEventType())){
            vp.setCurrentItem(1);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_electsign_lsv;
    }
    /**
     * Hands out the prebuilt instances from Fragments rather than creating new ones, so getItem
     * returns the same fragment for each position.
     */
    public class MyFragmnetPageAdapter extends FragmentPagerAdapter {

        public MyFragmnetPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return Fragments.get(position);
        }

        @Override
        public int getCount() {
            return Fragments.size();
        }
    }
}
