/*
 * Shows two fragment pages in a ViewPager and uses a RadioGroup as tabs, keeping the two in sync
 * in both directions. Checking a radio button finds that button's child index and moves the pager
 * to it, and selecting a page checks the button at the same index. This works only if every child
 * of the group is a RadioButton, in the same order as the fragments list.
 */
package com.calretor.plus.crm.lsv.mine;

import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;

import java.util.ArrayList;
import java.util.List;

public class PingJiaActivityLSV extends MyBaseAct {

    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.vp)
    ViewPager vp;
    private List<Fragment> fragments;

    @Override
    public void initView() {
        super.initView();

        addWaterMarkView(true);

        // Pans the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        fragments = new ArrayList<>();
        fragments.add(DaiPingJiaFragmentLSV.newInstance());
        fragments.add(YiPingJiaFragmentLSV.newInstance());

        vp.setAdapter(new MyFragmnetPageAdapter(getSupportFragmentManager()));
        // The limit equals the page count, so with two pages both fragments stay created while the
        // user switches between them.
        vp.setOffscreenPageLimit(fragments.size());
        //默认显示第一页
        ((RadioButton) rg.getChildAt(0)).setChecked(true);

        //监听RadioButton的选择事件
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Registered after the first button is checked, so that initial check does not fire
            // this listener.
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps the checked id to its child position. Example: checking the second button
                // moves the pager to page 1.
                for (int j = 0; j < radioGroup.getChildCount(); j++) {
                    if (((RadioButton) radioGroup.getChildAt(j)).getId() == i) {
                        vp.setCurrentItem(j);
                    }
                }
            }
        });

        //切换不同的页面
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Mirrors a swipe back onto the tabs by checking the button whose index matches the
            // new page.
            @Override
            public void onPageSelected(int i) {
                ((RadioButton) rg.getChildAt(i)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @Override
    public int getContentView() {
        return R.layout.activity_ping_jia;
    }

    /**
     * Reads the activity's fragments list, which initView fills before setting this adapter.
     * getCount and getItem therefore always refer to that same list.
     */
    public class MyFragmnetPageAdapter extends FragmentPagerAdapter {
        public MyFragmnetPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
