/*
 * Hosts the three sign tabs in a ViewPager with a RadioGroup as the tab bar and keeps the two in
 * step both ways. Checking a radio button moves the pager to that button's child index, and
 * selecting a page checks the button at the same index. EventBus subscribers let other screens
 * switch the page, and the title bar's right image opens the search activity. The order of the
 * RadioGroup children must match the order of Fragments, since both sides use the same index.
 */
package com.calretor.plus.crm.lsg.electsign;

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
import com.calretor.plus.crm.events.MyChangeSignPageLsgEvent;
import com.calretor.plus.crm.events.MyMessageSkipLSGEvent;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页-电子签收
 *
 */
public class ElectSignLSGFragment extends MyBaseFra {


    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Page fragments in tab order: index 0 DaoDaSureFragment, 1 ZhiSunSureFragment, 2
     * YiQianShouLSGFragment.
     */
    private List<Fragment> Fragments;
    private int currentPosition = 0;

    public static ElectSignLSGFragment newInstance() {
        Bundle bundle = new Bundle();
        ElectSignLSGFragment fragment = new ElectSignLSGFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_electsign_lsg;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        myTitlebar.getImgLeft().setVisibility(View.GONE);
        Fragments = new ArrayList<>();
        Fragments.add(DaoDaSureFragment.newInstance());
        Fragments.add(ZhiSunSureFragment.newInstance());
        Fragments.add(YiQianShouLSGFragment.newInstance());


        vp.setAdapter(new MyFragmnetPageAdapter(getChildFragmentManager()));
        // A limit equal to the page count, 3, keeps every page's fragment once created instead of
        // dropping pages far from the current one.
        vp.setOffscreenPageLimit(Fragments.size());


        ((RadioButton) rg.getChildAt(0)).setChecked(true);

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Finds the index of the checked button; for example, checking the third child
                // moves the pager to page 2.
                for (int i = 0; i < group.getChildCount(); i++) {
                    RadioButton rb = (RadioButton) group.getChildAt(i);
                    if (rb.getId() == checkedId) {
                        vp.setCurrentItem(i);

                    }
                }
            }
        });


        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                ((RadioButton) rg.getChildAt(position)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        myTitlebar.getImgRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManage.goToElectSearchLSGActivity(getContext());
            }
        });
    }



    /**
     * 电签/已签收  切换
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void change(MyChangeSignPageLsgEvent event) {
        // Moves to the page index the event carries; ElectSearchLSGFragment posts 1 after an
        // agreement signing and 2 after affirmMassLoss, and the page listener then checks the
        // matching radio button.
        vp.setCurrentItem(event.getPage());
    }

    /**
     * 切换到第一页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void change2(MyMessageSkipLSGEvent event) {
        // Always returns to the first tab, DaoDaSureFragment.
        vp.setCurrentItem(0);
    }


    /**
     * Serves pages directly from Fragments by position, so the page count always equals the list
     * size.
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
