/*
 * Sets up a home page with a banner, a search entry, a message badge and a ViewPager of three
 * fragments driven by a RadioGroup. The group and the pager keep each other in step through their
 * listeners, and currentPosition holds the page shown. Each page has its own flag in sorts. The
 * sort button flips the current page's flag, redraws the icon and, when that page implements
 * LoadDataBySortListener_SMIL, asks it to reload with the new flag. The unread count is fetched in
 * initView and again on each MyChangeMessageEventSMIL.
 */
package com.calretor.plus.crm.smil.home;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.HomeMessageNumBean;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.BannerUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.NumImageView;
import com.calretor.plus.crm.smil.event.MyChangeMessageEventSMIL;
import com.calretor.plus.crm.smil.myinterfaces.LoadDataBySortListener_SMIL;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.UIUtil;
import com.example.library.banner.BannerLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description:主页 SMIL
 * 轮播图、搜索、消息入口，以及待发运(W)/已发运(D)/已完成(F)三个页签
 */
public class HomeFragmentSMIL extends MyBaseFra {
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.recycler)
    BannerLayout recycler;
    @BindView(R.id.Rl_search)
    RelativeLayout Rl_search;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.tv_msgNum)
    NumImageView tv_msgNum;
    @BindView(R.id.img_changeSort)
    ImageView imgChangeSort;

    /**
     * Built in initView and read by the adapter; a page's index is also its index in sorts and
     * among rg's buttons.
     */
    private List<Fragment> Fragments;

    //每个页签的排序标志，在1和0之间切换
    private ArrayList<Integer> sorts = new ArrayList<>();

    /**
     * Changed only in onPageSelected; it starts at 0, the page first shown.
     */
    private int currentPosition = 0;

    public static HomeFragmentSMIL newInstance() {
        Bundle args = new Bundle();
        HomeFragmentSMIL fragment = new HomeFragmentSMIL();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_home_smil;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        UIUtil.setImmerseLayout(getActivity(), llTitle, true);
        initConvenientBanner();

        Fragments = new ArrayList<>();
        Fragments.add(DaiFaYunFragmentSMIL.newInstance(false));
        Fragments.add(YiFaYunFragmentSMIL.newInstance(false));
        Fragments.add(YiWanChengFragmentSMIL.newInstance());

        vp.setAdapter(new MyFragmnetPageAdapter(getChildFragmentManager()));
        // A limit equal to the page count keeps all three pages alive when another is selected.
        vp.setOffscreenPageLimit(Fragments.size());

        //默认选中第一个页签
        RadioButton radioButton = (RadioButton) rg.getChildAt(0);
        // Checked before the group's listener is attached, so this does not call setCurrentItem.
        radioButton.setChecked(true);

        for (int i = 0; i < Fragments.size(); i++) {
            // One flag per page, all starting at 1, which changeSortImg shows as the descending
            // icon; sorts must be filled before onPageSelected reads it.
            sorts.add(1);
        }

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Finds the checked button's child index and shows the page with that index; every
                // child of rg is cast to RadioButton.
                for (int i = 0; i < group.getChildCount(); i++) {
                    RadioButton radioButton = (RadioButton) group.getChildAt(i);
                    if (radioButton.getId() == checkedId) {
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
                RadioButton radioButton = (RadioButton) rg.getChildAt(position);
                // Checking the button makes the group listener ask for the page already shown, so
                // the two listeners do not keep calling each other.
                radioButton.setChecked(true);
                // Shows this page's own flag, since each page sorts separately.
                changeSortImg(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //刷新消息数量
        getMessageNum();
    }

    private void initConvenientBanner() {
        BannerUtils bannerUtils = new BannerUtils(getContext(), recycler);
        bannerUtils.setConvenientBanner();
    }

    /**
     * 获取未读消息数量
     */
    private void getMessageNum() {
        PostData postData = new PostData();
        postData.post();

        MyHttpUtil.myHttpPost("crm/message/getUnreadMessageCount", postData, new MyArrayNetCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String object, String msg) {
                HomeMessageNumBean messageNum = new Gson().fromJson(object, HomeMessageNumBean.class);
                // A missing body or an empty repData leaves the badge as it was, as does a failed
                // request.
                if (messageNum != null && !StringUtil.isEmpty(messageNum.getRepData())) {
                    // For example, repData "5" puts 5 on the badge.
                    int msgCount = Integer.parseInt(messageNum.getRepData());
                    tv_msgNum.setNum(msgCount);
                }
            }

            @Override
            public void MyOnFailure(String msg) {

            }
        });
    }

    @OnClick({R.id.Rl_search, R.id.frameLayout, R.id.img_changeSort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Rl_search:
                ActivityManage.goToSearchActivitySMIL(getContext());
                break;
            case R.id.frameLayout:
                ActivityManage.goToMessageActivitySMIL(getContext());
                break;
            case R.id.img_changeSort:
                // Flips 1 to 0 and 0 to 1; any other value would stay unchanged.
                if (sorts.get(currentPosition) == 1) {
                    sorts.set(currentPosition, 0);
                } else if (sorts.get(currentPosition) == 0) {
                    sorts.set(currentPosition, 1);
                }
                changeSortImg(currentPosition);
                //按当前页签重新排序加载
                Fragment fragment = Fragments.get(currentPosition);
                // A page without the interface gets only the new icon.
                if (fragment instanceof LoadDataBySortListener_SMIL) {
                    ((LoadDataBySortListener_SMIL) fragment).loadDataBySort(sorts.get(currentPosition));
                }
                break;
        }
    }

    public void changeSortImg(int position) {
        if (sorts.get(position) == 1) {
            //降序
            imgChangeSort.setImageResource(R.mipmap.icon_jiangxu);
        } else {
            //升序
            imgChangeSort.setImageResource(R.mipmap.icon_shengxu);
        }
    }

    /**
     * As an inner class it reads Fragments and hands out the instances built in initView rather
     * than new ones.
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

    /**
     * Delivered on the main thread; each event starts a fresh count request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeMessage(MyChangeMessageEventSMIL myChangeMessageEventSMIL) {
        getMessageNum();//刷新消息数量
    }
}
