/*
 * Hosts the two electronic-sign tabs, pending (DaiQianShouFragment) and signed
 * (YiQianShouFragment), in a ViewPager that is kept in step with a RadioGroup in both directions.
 * Each tab has its own sort flag and selected address id, held in lists indexed by page position
 * and read through currentPosition. The sort icon flips the current tab's flag and asks that child
 * to reload through LoadDataBySortListener. The title bar opens search and, for dealers, the
 * address picker. EventBus events switch tabs after a sign or a message jump, and store an address
 * chosen in the picker.
 */
package com.calretor.plus.crm.ui.electsign;

import android.os.Bundle;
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
import com.calretor.plus.crm.events.MyChangeElectEvent;
import com.calretor.plus.crm.events.MyMessageSkipEvent;
import com.calretor.plus.crm.events.MySelectAddressEvent;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.SignXieYiUtils;
import com.calretor.plus.crm.mycustomutils.UserUtils;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.crm.myinterfaces.LoadDataBySortListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电子签
 */
public class ElectSignFragment extends MyBaseFra {
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.img_changeSort)
    ImageView imgChangeSort;
    /**
     * Page fragments in tab order; their indexes match the radio buttons and the entries in sorts
     * and addressIds.
     */
    private List<Fragment> Fragments;
    public static final String STATEDAIQIANSHOU = "0";
    public static final String STATEYIQIANSHOU = "1";
    /**
     * Per-tab sort flag, 1 or 0, filled with 1 for each page in initView.
     */
    private ArrayList<Integer> sorts = new ArrayList<>();
    private int currentPosition = 0;
    /**
     * Per-tab address id, -1 until an address event arrives for that tab.
     */
    private ArrayList<Integer> addressIds = new ArrayList<>();

    public static ElectSignFragment newInstance() {
        Bundle args = new Bundle();
        ElectSignFragment fragment = new ElectSignFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_electsign;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        myTitlebar.getImgLeft().setVisibility(View.GONE);
        myTitlebar.getImgRight2().setVisibility(View.GONE);
        UserUtils userUtils = new UserUtils(getContext());
        // The address-picker icon stays hidden except for dealer users.
        boolean isDealer = userUtils.getCustType().equals(UserUtils.CustType.DEALER);
        if (isDealer) {
            myTitlebar.getImgRight2().setVisibility(View.VISIBLE);
        }
        SignXieYiUtils.getInstance().checkIsShow(getActivity());
        Fragments = new ArrayList<>();
        Fragments.add(DaiQianShouFragment.newInstance("", STATEDAIQIANSHOU));
        Fragments.add(YiQianShouFragment.newInstance(""));
        vp.setAdapter(new MyFragmnetPageAdapter(getChildFragmentManager()));
        // A limit equal to the page count keeps both tabs alive while swiping, so their loaded
        // lists survive tab changes.
        vp.setOffscreenPageLimit(Fragments.size());
        ((RadioButton) rg.getChildAt(0)).setChecked(true);

        // One sort flag and one address slot per page, so index i always refers to page i.
        for (int i = 0; i < Fragments.size(); i++) {
            sorts.add(1);
            addressIds.add(-1);
        }
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button's index to a page, which relies on buttons and pages
                // sharing the same order.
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

            // currentPosition is updated first because the sort, address and icon code all read
            // it.
            @Override
            public void onPageSelected(int position) {
                // 改变当前位置的值
                currentPosition = position;
                ((RadioButton) rg.getChildAt(position)).setChecked(true);
                // 改变图片的方向
                changeSortImg(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 右上角搜索
        myTitlebar.getImgRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManage.goToElectSearchActivity(getContext());
            }
        });

        // 右上角地址选择
        myTitlebar.getImgRight2().setOnClickListener(new View.OnClickListener() {  //地址选择器
            @Override
            public void onClick(View v) {
                // Passes the current tab's address id and position; the choice comes back as a
                // MySelectAddressEvent.
                ActivityManage.goToSelectAddressActivity(getContext(), "SMC", addressIds.get(currentPosition), currentPosition);
            }
        });

        // 改变数据显示的顺序
        // 按顺序加载
        imgChangeSort.setOnClickListener(new View.OnClickListener() {
            // Flips only a flag that is exactly 1 or 0, then updates the icon and reloads the
            // current tab with the new flag.
            @Override
            public void onClick(View v) {
                //根据值改变图片  0 升序  1 降序
                if (sorts.get(currentPosition) == 1) {
                    sorts.set(currentPosition, 0);
                } else if (sorts.get(currentPosition) == 0) {
                    sorts.set(currentPosition, 1);
                }
                // 改变当前的显示
                changeSortImg(currentPosition);
                // The child is taken from the fragment manager's list at index currentPosition; if
                // that fragment does not implement LoadDataBySortListener, nothing reloads.
                for (int i = 0; i < getChildFragmentManager().getFragments().size(); i++) {
                    if (currentPosition == i) {
                        Fragment fragment = getChildFragmentManager().getFragments().get(currentPosition);
                        if (fragment instanceof LoadDataBySortListener) {
                            ((LoadDataBySortListener) fragment).loadDataBySort(sorts.get(currentPosition));
                        }
                    }
                }
            }
        });
    }

    // 改变顺序图标
    public void changeSortImg(int position) {
        //根据值改变图片  0 升序  1 降序
        if (sorts.get(position) == 1) {
            // Any value other than 1 shows the ascending icon.
            imgChangeSort.setImageResource(R.mipmap.icon_jiangxu);
        } else {
            imgChangeSort.setImageResource(R.mipmap.icon_shengxu);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void change(MyChangeElectEvent event) {
        // Page 1 is the signed tab; ElectSearchFragment posts this event after a successful sign.
        vp.setCurrentItem(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void change(MyMessageSkipEvent event) {
        // Page 0 is the pending tab.
        vp.setCurrentItem(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeAddress(MySelectAddressEvent event) {
        // Only picks of type SMC, the type this fragment requests, are kept, and they are stored
        // for the tab that is showing when the event arrives.
        if ("SMC".equals(event.getType())) {
            addressIds.set(currentPosition, event.getAddress_id());
        }
    }

    /**
     * Returns the prebuilt fragments from Fragments rather than creating a new one for each
     * position.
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
