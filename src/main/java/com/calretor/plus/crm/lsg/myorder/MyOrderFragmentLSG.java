/*
 * Hosts four order-list pages in a ViewPager and uses a RadioGroup as the tab bar, keeping the
 * checked button and the visible page in step in both directions. A list of sort flags, one per
 * page and indexed by page position, drives the sort icon. When the user toggles the icon, the
 * current page's flag is passed to that page. EventBus handlers switch pages from elsewhere and
 * record the brand picked in the brand selector, and that brand id is sent back when the selector
 * is opened again. initView builds the page list and the flags, so it must run before any click or
 * event is handled.
 */
package com.calretor.plus.crm.lsg.myorder;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MyChangeHomeEventLSG;
import com.calretor.plus.crm.events.MyChangeMyOrderEventLSG;
import com.calretor.plus.crm.events.MySelectBrandEvent;
import com.calretor.plus.crm.lsg.myorder.zitilsg.DaiZitiFragmentLSG;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.UserUtils;
import com.calretor.plus.crm.myinterfaces.LoadDataBySortListener;
import com.calretor.plus.summerchenlibrary.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderFragmentLSG extends MyBaseFra {

    public static final String STATEWEIFAYUN = "0";
    public static final String STATEYIFAYUN = "1";
    public static final String STATEYIDAODA = "3";
    public static final String STATEDAIZITI = "-1";
    private List<Fragment> Fragments;
    private ArrayList<Integer> sorts = new ArrayList<>();     //每个Fragment的排序方式，1降序，0升序
    private int currentPosition = 0; //当前界面位置
    private int brand_id = -1;//品牌id,默认为-1

    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.img_changeSort)
    ImageView imgChangeSort;
    @BindView(R.id.ll_brand)
    LinearLayout llBrand;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.img_right)
    ImageView imgRight;

    /**
     * Creates the fragment with an empty argument bundle, so no values are passed in.
     */
    public static MyOrderFragmentLSG newInstance() {
        //Fragment传值使用Bundle，不要用构造传递
        Bundle args = new Bundle();
        MyOrderFragmentLSG fragment = new MyOrderFragmentLSG();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getContentView() {
        return R.layout.fragment_myorder_lsg;
    }

    @Override
    public void initView(View fragmentRootView) {
        super.initView(fragmentRootView);
        UIUtil.setImmerseLayout(getActivity(), llTitle, true);

        UserUtils userUtils = new UserUtils(getContext());
        // The brand row is shown only for the ZHUJICHANG customer type; INVISIBLE still keeps its
        // space in the title bar.
        boolean isMainStore = UserUtils.CustType.ZHUJICHANG.equals(userUtils.getCustType());
        if (isMainStore) {
            llBrand.setVisibility(View.VISIBLE);
        } else {
            llBrand.setVisibility(View.INVISIBLE);
        }

        Fragments = new ArrayList<>();

        // Both the awaiting-load and loaded pages get false for this flag. The order of adds fixes
        // each page's index and its matching radio button, so index 2 is YiDaoDa and index 3 is
        // DaiZiti.
        Boolean isDealer = false;
        Fragments.add(DaiFaYunFragmentLSG.newInstance(isDealer));  //待装车
        Fragments.add(YiFaYunFragmentLSG.newInstance(isDealer));//已装车
        Fragments.add(YiDaoDaFragmentLSG.newInstance()); //已交车
        Fragments.add(DaiZitiFragmentLSG.newInstance()); //待自提
        vp.setAdapter(new MyFragmnetPageAdapter(getChildFragmentManager()));
        // A limit equal to the page count keeps all the pages alive, so none is rebuilt when
        // swiping.
        vp.setOffscreenPageLimit(Fragments.size());

        ((RadioButton) rg.getChildAt(0)).setChecked(true);

        // One flag per page, so sorts.get(position) is valid for every page index.
        for (int i = 0; i < Fragments.size(); i++) {
            sorts.add(1);
        }//初始都为降序


        // Finds the checked button's index among the group's children and shows the page at that
        // index; every child is cast to RadioButton, so the group must contain only radio buttons.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (((RadioButton) group.getChildAt(i)).getId() == checkedId) {
                        vp.setCurrentItem(i);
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
                //滑页时也更改父fragment的指示标志
                currentPosition = i;
                ((RadioButton) rg.getChildAt(i)).setChecked(true);
                // A tap on a tab also lands here through setCurrentItem, so currentPosition
                // follows both swipes and taps and the sort toggle always acts on the visible
                // page.
                changeSortImg(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Serves pages straight from the Fragments list, which initView fills before the adapter is
     * set.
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

    @OnClick({R.id.img_changeSort, R.id.ll_brand, R.id.img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_changeSort:
                // Flips the current page's flag between 1 (descending) and 0 (ascending); for
                // example, 1 becomes 0 and the icon switches to the ascending image.
                if (sorts.get(currentPosition) == 1) {
                    sorts.set(currentPosition, 0);
                } else if (sorts.get(currentPosition) == 0) {
                    sorts.set(currentPosition, 1);
                }

                changeSortImg(currentPosition);

                //遍历判断是否符合条件(实现LoadDataBySortListener接口的fragment)，若是，加载数据
                for (int i = 0; i < getChildFragmentManager().getFragments().size(); i++) {
                    // Only the child-manager entry at currentPosition is used, and the loop bound
                    // keeps that index inside the list; if the entry implements
                    // LoadDataBySortListener it reloads with the new flag, otherwise only the icon
                    // changes.
                    if (currentPosition == i) {
                        Fragment f = getChildFragmentManager().getFragments().get(currentPosition);
                        if (f instanceof LoadDataBySortListener)
                            ((LoadDataBySortListener) f).loadDataBySort(sorts.get(currentPosition));
                    }
                }
                break;
            case R.id.ll_brand:
                // Sends the last chosen brand id, which stays -1 until changeBrand has received
                // one.
                ActivityManage.goToSelectBrandActivity(getContext(), "LSG", brand_id);

                break;
            case R.id.img_right:
                ActivityManage.goToSearchActivityLSG(getContext());
                break;
        }
    }


    /**
     * Any flag other than 1 shows the ascending icon.
     */
    public void changeSortImg(int i) {
        if (sorts.get(i) == 1) {//降序
            imgChangeSort.setImageResource(R.mipmap.icon_jiangxu);
        } else {
            imgChangeSort.setImageResource(R.mipmap.icon_shengxu);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void change(MyChangeHomeEventLSG touSuDetailChangeHomeEvent) {
        // Jumps to page 2, the third page added in initView.
        vp.setCurrentItem(2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void change1(MyChangeMyOrderEventLSG event) {
        // The index comes from the event unchanged.
        vp.setCurrentItem(event.getFragmentIndex());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeBrand(MySelectBrandEvent event) {
        // Only events tagged LSG apply; the brand id arrives as a string and is parsed to int, so
        // a non-numeric id throws NumberFormatException.
        if ("LSG".equals(event.getType())) {
            brand_id = Integer.parseInt(event.getBrand_id());
            tvBrand.setText(event.getBrand_name());
        }
    }
}
