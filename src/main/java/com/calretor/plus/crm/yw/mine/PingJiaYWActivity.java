/*
 * Shows two review-list fragments in a ViewPager and keeps a RadioGroup of tabs in step with it.
 * initView builds the fragment list, hands it to an inner FragmentPagerAdapter, then wires two
 * listeners: checking a tab moves the pager to the same index, and selecting a page checks the
 * radio button at that index. Both directions rely on the RadioGroup's children being RadioButtons
 * in the same order as the fragments list.
 */
package com.calretor.plus.crm.yw.mine;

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

public class PingJiaYWActivity extends MyBaseAct {

    @BindView(R.id.rg)
    RadioGroup rg;

    @BindView(R.id.vp)
    ViewPager vp;


    private List<Fragment> fragments;

    @Override
    public int getContentView() {
        return R.layout.activity_ping_jia_yw;
    }

    @Override
    public void initView() {
        super.initView();
        // Pans the window instead of resizing it when the soft keyboard opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        fragments = new ArrayList<>();
        fragments.add(DaiPingJiaYWFragment.newInstance());
        fragments.add(YiPingJiaYWFragment.newInstance());


        vp.setAdapter(new MyFragmnetPageAdapter(getSupportFragmentManager()));
        // The limit equals the fragment count (2 here), so both pages stay alive and switching
        // tabs does not recreate their views.
        vp.setOffscreenPageLimit(fragments.size());

        ((RadioButton) rg.getChildAt(0)).setChecked(true);


        // Attached after the first button is checked, so that initial check does not call
        // setCurrentItem.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Maps checkedId to a child index by linear search; child i stands for fragment i.
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (((RadioButton) group.getChildAt(i)).getId() == checkedId) {
                        vp.setCurrentItem(i);
                    }
                }
            }
        });


        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }


            // Checking the button fires onCheckedChanged, which sets the pager to the page it
            // already shows, so the two listeners settle after one round.
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) rg.getChildAt(position)).setChecked(true);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    /**
     * Reads the activity's fragments list, so that list must be filled before setAdapter is
     * called.
     */
    public class MyFragmnetPageAdapter extends FragmentPagerAdapter {

        public MyFragmnetPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Returns the instance built in initView; FragmentPagerAdapter asks for it only when
            // no fragment is attached for that position.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }


}
