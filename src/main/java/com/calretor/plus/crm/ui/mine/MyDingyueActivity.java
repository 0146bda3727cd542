/*
 * Hosts two order list pages, awaiting shipment and shipped, in a ViewPager tied to a RadioGroup
 * by child index. Each page is created to request only subscribed orders. Checking a tab moves the
 * pager, and selecting a page checks the tab, so each side keeps the other in sync.
 * currentPosition and the per-page sorts list decide which sort icon shows and which page a sort
 * tap affects. A tap flips the current page's value and passes it to that fragment if it
 * implements LoadDataBySortListener.
 */
package com.calretor.plus.crm.ui.mine;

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
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.myinterfaces.LoadDataBySortListener;
import com.calretor.plus.crm.ui.home.DaiFaYunFragment;
import com.calretor.plus.crm.ui.home.YiFaYunFragment;

import java.util.ArrayList;
import java.util.List;

//我的订阅：待发运、已发运两页，只显示已订阅的订单，每页单独记录排序
public class MyDingyueActivity extends MyBaseAct {

    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.img_changeSort)
    ImageView imgChangeSort;

    private List<Fragment> Fragments;
    private ArrayList<Integer> sorts = new ArrayList<>();//每一Fragment对应排序，1降序 0升序
    private int currentPosition = 0;//当前显示页面对应position

    @Override
    public int getContentView() {
        return R.layout.activity_my_dingyue;
    }

    @Override
    public void initView() {
        super.initView();
        addWaterMarkView(true);

        // true：列表只请求已订阅的订单
        Boolean isFromMyDingyue = true;
        // Page order here must match the RadioGroup child order, because both listeners treat
        // index i as the same page in each.
        Fragments = new ArrayList<>();
        Fragments.add(DaiFaYunFragment.newInstance(isFromMyDingyue));
        Fragments.add(YiFaYunFragment.newInstance(isFromMyDingyue));

        // 设置适配器
        vp.setAdapter(new MyFragmnetPageAdapter(getSupportFragmentManager()));
        // 设置vp的预加载
        vp.setOffscreenPageLimit(Fragments.size());
        // 默认选中第一项
        ((RadioButton) rg.getChildAt(0)).setChecked(true);

        // 每页默认降序
        for (int i = 0; i < Fragments.size(); i++) {
            // sorts must be filled before any tap or page change reads it by position; with two
            // pages it holds [1, 1].
            sorts.add(1);
        }

        // 监听RadioGroup的选项改变事件
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < group.getChildCount(); i++) {
                    // Finds the child index that carries the checked id. A page change that checks
                    // a tab also lands here and sets the page that is already shown.
                    if (((RadioButton) group.getChildAt(i)).getId() == checkedId) {
                        vp.setCurrentItem(i);
                    }
                }
            }
        });

        //监听当前Viewpager显示的页面
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Kept so that the sort tap knows which page's entry in sorts to flip.
                currentPosition = position;
                ((RadioButton) rg.getChildAt(position)).setChecked(true);
                // Each page keeps its own order, so switching pages redraws the icon from that
                // page's saved value.
                changeSortImg(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //设置点击排序点击事件
        imgChangeSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle: 1 becomes 0 and any other value becomes 1. For example, a tap on page 1
                // turns [1, 1] into [1, 0].
                if (sorts.get(currentPosition) == 1) {
                    sorts.set(currentPosition, 0);
                } else {
                    sorts.set(currentPosition, 1);
                }
                changeSortImg(currentPosition);

                //按新的排序刷新当前页面的列表
                Fragment fragment = Fragments.get(currentPosition);
                // Only fragments that implement the interface reload their list; for any other
                // fragment, the stored value and the icon still change.
                if (fragment instanceof LoadDataBySortListener) {
                    ((LoadDataBySortListener) fragment).loadDataBySort(sorts.get(currentPosition));
                }
            }
        });
    }

    /**
     * 改变当前排序的图标
     */
    public void changeSortImg(int position) {
        // 1 shows the descending icon; every other value shows the ascending icon.
        if (sorts.get(position) == 1) {
            //降序
            imgChangeSort.setImageResource(R.mipmap.icon_jiangxu);
        } else {
            //升序
            imgChangeSort.setImageResource(R.mipmap.icon_shengxu);
        }
    }

    /**
     * Serves the fragments straight from the activity's list, so getItem hands out the same
     * instances that the sort tap reaches through Fragments.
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
