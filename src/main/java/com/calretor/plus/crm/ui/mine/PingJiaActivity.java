/*
 * Hosts the awaiting evaluation and evaluated pages in a ViewPager, with a RadioGroup whose
 * buttons move the pager. A page listener checks the matching button, so tabs and pages stay
 * matched by index. Both fragments are built once in initView and stay alive while offscreen.
 */
package com.calretor.plus.crm.ui.mine;

import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.lsg.mine.YiPingJiaFragmentLSG;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价页面：待评价、已评价两页，RadioGroup 与 ViewPager 按下标互相联动。
 * 两个 fragment 都从本页面的 intent 读取 isFromElect、vins、orderIds。
 */
public class PingJiaActivity extends MyBaseAct {

    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * The order must match the RadioGroup child order, because index i is both the page and the
     * button.
     */
    private List<Fragment> fragments;

    @Override
    public int getContentView() {
        return R.layout.activity_pingjia;
    }

    @Override
    public void initView() {
        super.initView();
        addWaterMarkView(true);
        // 软键盘弹出时平移窗口，差评描述输入框不被遮挡
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        fragments = new ArrayList<>();
        fragments.add(DaiPingJiaFragment.newInstance());
        fragments.add(YiPingJiaFragmentLSG.newInstance());

        vp.setAdapter(new MyFragmnetPageAdapter(getSupportFragmentManager()));
        // 两页都保留，提交评价后切到已评价页时不必重建
        vp.setOffscreenPageLimit(fragments.size());
        //默认显示第一页
        ((RadioButton) rg.getChildAt(0)).setChecked(true);

        //监听RadioButton的选择事件
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < group.getChildCount(); i++) {
                    // Maps the checked button id to its child index. A page change that checks a
                    // button also arrives here and sets the page that is already shown.
                    if (((RadioButton) group.getChildAt(i)).getId() == checkedId) {
                        vp.setCurrentItem(i);
                    }
                }
            }
        });

        //切换页面时同步选中的tab（DaiPingJiaFragment 提交成功后会切到已评价页）
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Every selection, whether swiped or set from code, checks the button at the same
            // index, so a button must exist for each page index.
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
     * Gives the pager the prebuilt fragments by position. getCount follows the list size, so
     * adding a page also needs another button.
     */
    public class MyFragmnetPageAdapter extends FragmentPagerAdapter {
        public MyFragmnetPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
