/*
 * Hosts four child pages in a ViewPager kept in step with a RadioGroup, and keeps one sort flag
 * per page. A single sort button toggles that flag and hands it to the visible page. Tapping a
 * radio button moves the pager, and selecting a page checks the matching button and redraws the
 * sort icon for that page. On resume and when shown again, updateReceiveState writes the server
 * result into the cached PrimaryKeyBean, recomputes the static isHavePermissions and posts a
 * sticky MyReflashQuanXianEvent_YW. A MyChangeSignPageEvent_YW handler jumps the pager to a given
 * page.
 */
package com.calretor.plus.crm.yw.myorder;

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
import com.calretor.plus.crm.mode.PrimaryKeyBean;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.crm.yw.event.MyChangeSignPageEvent_YW;
import com.calretor.plus.crm.yw.event.MyReflashQuanXianEvent_YW;
import com.calretor.plus.crm.yw.myinterfaces.LoadDataBySortListener_YW;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderYWFragment extends MyBaseFra {


    /**
     * The values repeat ("0" and "1" each appear twice), so a constant only has meaning together
     * with the request field it is sent in; for example, YiQianShouYWFragment sends
     * STATE_YIQIANSHOU as "isReceive".
     */
    public static final String STATE_DAIFAYUN = "0"; //待发运
    public static final String STATE_ZAITU = "1"; //在途
    public static final String STATE_DAIQIANSHOU = "0"; //待签收
    public static final String STATE_YIQIANSHOU = "1"; //已签收
    public static final String STATE_ALL = "-1"; //全部

    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.img_changeSort)
    ImageView imgChangeSort;


    /**
     * The list order is the pager index, the RadioGroup child index and the index into sorts; all
     * of these must stay aligned.
     */
    private List<Fragment> Fragments;
    /**
     * Holds one entry per page, 1 or 0, filled in initView after Fragments so that both lists have
     * the same size.
     */
    private ArrayList<Integer> sorts = new ArrayList<>();

    /**
     * Updated only in onPageSelected. The sort button reads it, so it starts at 0 to match the
     * first radio button, which is checked in initView.
     */
    private int currentPosition = 0;

    /**
     * This field is static, so it is shared by every instance; the last successful
     * updateReceiveState wins, and a failed request leaves it unchanged.
     */
    public static boolean isHavePermissions = false;
    private PrimaryKeyBean primaryKeyBean;

    public static MyOrderYWFragment newInstance() {

        Bundle args = new Bundle();

        MyOrderYWFragment fragment = new MyOrderYWFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_order_yw;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        myTitlebar.getImgLeft().setVisibility(View.GONE);
        Fragments = new ArrayList<>();
        Fragments.add(DaiFaYunYWFragment.newInstance());
        Fragments.add(ZaiTuYWFragment.newInstance());
        Fragments.add(DaiQianShouYWFragment.newInstance());
        Fragments.add(YiQianShouYWFragment.newInstance());

        // The offscreen limit equals the page count, so all four pages stay attached. The sort
        // handler finds the visible page by indexing the child fragment manager's list with
        // currentPosition.
        vp.setAdapter(new MyFragmnetPageAdapter(getChildFragmentManager()));
        vp.setOffscreenPageLimit(Fragments.size());

        ((RadioButton) rg.getChildAt(0)).setChecked(true);

        // Every page starts at 1, which changeSortImg shows as ico_jiangxu_yw.
        for (int i = 0; i < Fragments.size(); i++) {
            sorts.add(1);
        }

        // Maps the checked id back to a child index, which assumes every child of rg is a
        // RadioButton in pager order.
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
                // Keeps currentPosition, the checked button and the sort icon in step when the
                // user swipes.
                currentPosition = i;
                ((RadioButton) rg.getChildAt(i)).setChecked(true);
                changeSortImg(i);
            }


            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        myTitlebar.getImgRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManage.goToMyOrderSearchYWActivity(getContext());
            }
        });

        imgChangeSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles only between 1 and 0; any other value stays as it is. Example: page 2 is
                // at 1, becomes 0, the icon switches to icon_shengxu_yw, and that page receives
                // loadDataBySort(0).
                if (sorts.get(currentPosition) == 1) {
                    sorts.set(currentPosition, 0);
                } else if (sorts.get(currentPosition) == 0) {
                    sorts.set(currentPosition, 1);
                }
                changeSortImg(currentPosition);


                // Acts only when i equals currentPosition. If the manager holds fewer fragments
                // than currentPosition+1, or the fragment does not implement
                // LoadDataBySortListener_YW, no reload happens.
                for (int i = 0; i < getChildFragmentManager().getFragments().size(); i++) {
                    if (currentPosition == i) {
                        Fragment fragment = getChildFragmentManager().getFragments().get(currentPosition);
                        if (fragment instanceof LoadDataBySortListener_YW) {
                            ((LoadDataBySortListener_YW) fragment).loadDataBySort(sorts.get(currentPosition));
                        }
                    }
                }

            }
        });

    }

    /**
     * 1 selects ico_jiangxu_yw; any other value selects icon_shengxu_yw.
     */
    public void changeSortImg(int position) {
        if (sorts.get(position) == 1) {
            imgChangeSort.setImageResource(R.mipmap.ico_jiangxu_yw);
        } else {
            imgChangeSort.setImageResource(R.mipmap.icon_shengxu_yw);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onResume does not run when a fragment is only shown through a transaction, so the state
        // is also refreshed here when the fragment becomes unhidden.
        if (!hidden) {
            updateReceiveState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateReceiveState();
    }

    /**
     * Posts an empty PostData. On success, the data string becomes the cached bean's canReceive
     * and is saved back under "PRIMARYKEYBEAN". On failure, the only action is a toast.
     */
    public void updateReceiveState() {
        PostData postData = new PostData();
        postData.post();
        MyHttpUtil.myHttpPost("crm/customer/selectCustomerCanReceive", postData, new MyNetCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String data, String msg) {

                primaryKeyBean = SharedPreferencesUtil.getInstance(getContext()).getObject("PRIMARYKEYBEAN", PrimaryKeyBean.class);
                if (primaryKeyBean != null) {
                    primaryKeyBean.setCanReceive(data);
                    SharedPreferencesUtil.getInstance(getContext()).putObject("PRIMARYKEYBEAN", primaryKeyBean);
                }
                // A missing bean maps the custType to "", which fails the first equals, so &&
                // stops before primaryKeyBean.getCanReceive() is called on null.
                if ("3".equals(primaryKeyBean == null ? "" : primaryKeyBean.getCustType()) &&
                        "1".equals(primaryKeyBean.getCanReceive())) {
                    isHavePermissions = true;
                } else {
                    isHavePermissions = false;
                }
                // Posted sticky on every success, even if the flag did not change, so subscribers
                // that register later still get the latest state.
                EventBus.getDefault().postSticky(new MyReflashQuanXianEvent_YW());
            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);
            }
        });
    }


    /**
     * Reads the outer Fragments list. FragmentPagerAdapter calls getItem only for positions that
     * have no fragment in the child manager yet.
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
     * Runs on the main thread; event.getPage() is used directly as a pager index in Fragments
     * order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void change(MyChangeSignPageEvent_YW event) {
        vp.setCurrentItem(event.getPage());
    }

}
