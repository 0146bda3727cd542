/*
 * Shows two order-list fragments in a ViewPager and keeps a RadioGroup tab row in step with the
 * pager both ways: checking a radio button moves the pager, and swiping checks the matching
 * button. Each page has its own sort flag in sorts, starting at 1. Tapping imgChangeSort flips the
 * flag for the current page, swaps the icon, and asks the current fragment to reload through
 * LoadDataBySortListener. initView must build Fragments before the adapter is set and must fill
 * sorts before any listener reads it.
 */
package com.calretor.plus.crm.ui.mine.lsg;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.lsg.myorder.DaiFaYunFragmentLSG;
import com.calretor.plus.crm.lsg.myorder.YiFaYunFragmentLSG;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.myinterfaces.LoadDataBySortListener;

import java.util.ArrayList;
import java.util.List;

public class MyDingyueActivityLSG extends MyBaseAct {


    @BindView(R.id.rg)
    RadioGroup rg;

    @BindView(R.id.vp)
    ViewPager vp;

    @BindView(R.id.img_changeSort)
    ImageView imgChangeSort;


    /**
     * Page list that the adapter reads by position, so it has to be filled before vp.setAdapter
     * runs.
     */
    private List<Fragment> Fragments;
    /**
     * One sort flag per page, indexed like Fragments; only 1 and 0 are ever stored.
     */
    private ArrayList<Integer> sorts = new ArrayList<>();
    /**
     * Index of the page on screen, written only by onPageSelected; it stays 0 until the first page
     * change.
     */
    private int currentPosition = 0;


    @Override
    public void initView() {
        super.initView();
        addWaterMarkView(true);
        Boolean isClickRefresh = true;
        Fragments = new ArrayList<>();


        Fragments.add(DaiFaYunFragmentLSG.newInstance(isClickRefresh));
        Fragments.add(YiFaYunFragmentLSG.newInstance(isClickRefresh));


        vp.setAdapter(new MyFragmnetPageAdapter(getSupportFragmentManager()));
        // With two pages this limit keeps both fragments alive, so switching tabs doesn't rebuild
        // either list.
        vp.setOffscreenPageLimit(Fragments.size());
        ((RadioButton) rg.getChildAt(0)).setChecked(true);


        // Starts every page at flag 1, so changeSortImg shows icon_jiangxu before the first
        // toggle.
        for (int i = 0; i < Fragments.size(); i++) {
            sorts.add(1);
        }
        //这里用的是radiogroup里面的check事件通过遍历来获取当前的位置是第几个；
        //如果是有多层嵌套就不能使用这种方式来实现了
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Finds the index of the checked child by comparing ids, so button order in the
                // layout must match page order. ViewPager ignores a move to the page already
                // shown, so this and onPageSelected don't keep calling each other.
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (((RadioButton) group.getChildAt(i)).getId() == checkedId) {
                        //这里获取到当前的页面基于0的position值，其余的就根据业务需求来实现了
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
                // Redraws the icon from the new page's own flag, so each tab shows its own order.
                changeSortImg(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Toggles 1→0 or 0→1 for the current page only; other pages keep their flags.
        imgChangeSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //在sorts集合中 记录当前页面的排列顺序正则还是降序
                if (sorts.get(currentPosition) == 1) {
                    sorts.set(currentPosition, 0);
                } else if (sorts.get(currentPosition) == 0) {
                    sorts.set(currentPosition, 1);
                }
                //改变当前排序的图标
                changeSortImg(currentPosition);


                //刷新列表
                for (int d = 0; d < getSupportFragmentManager().getFragments().size(); d++) {
                    // Only the entry at index currentPosition of the fragment manager's list is
                    // used, and only when that list has more than currentPosition entries; the
                    // flag is passed only if that fragment implements LoadDataBySortListener.
                    if (currentPosition == d) {
                        Fragment fragment = getSupportFragmentManager().getFragments().get(currentPosition);
                        if (fragment instanceof LoadDataBySortListener) {
                            ((LoadDataBySortListener) fragment).loadDataBySort(sorts.get(currentPosition));
                        }
                    }
                }


            }
        });


    }


    /**
     * Flag 1 selects icon_jiangxu; any other value selects icon_shengxu.
     */
    public void changeSortImg(int currentposition) {
        //改变当前排序的图标
        if (sorts.get(currentposition) == 1) {
            imgChangeSort.setImageResource(R.mipmap.icon_jiangxu);
        } else {
            imgChangeSort.setImageResource(R.mipmap.icon_shengxu);
        }

    }


    @Override
    public int getContentView() {
        return R.layout.activity_mydingyue;
    }


    /**
     * Serves pages straight from Fragments, so the page count is always Fragments.size(), which is
     * 2 here.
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
