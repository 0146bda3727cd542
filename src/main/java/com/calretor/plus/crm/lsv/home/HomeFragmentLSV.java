package com.calretor.plus.crm.lsv.home;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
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
import com.calretor.plus.crm.events.MyChangeMessageEvent;
import com.calretor.plus.crm.events.MySelectBrandEvent;
import com.calretor.plus.crm.lsv.myinterfaces.LoadDataBySortListener_LSV;
import com.calretor.plus.crm.mode.HomeMessageNumBean;
import com.calretor.plus.crm.mode.MessageConfigBean;
import com.calretor.plus.crm.mode.MessageType;
import com.calretor.plus.crm.mode.PrimaryKeyBean;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.BannerUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.NumImageView;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.UIUtil;
import com.example.library.banner.BannerLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description:主页 LSV
 * 轮播图、搜索、消息入口，以及待发运/已发运/已完成三个页签
 */
public class HomeFragmentLSV extends MyBaseFra {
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
    @BindView(R.id.ll_brand)
    LinearLayout llBrand;
    @BindView(R.id.tv_brand)
    TextView tvBrand;

    private List<Fragment> Fragments;

    //每个页签的排序标志，在1和0之间切换
    private ArrayList<Integer> sorts = new ArrayList<>();

    private int currentPosition = 0;

    private int brand_id = -1;

    private PrimaryKeyBean primaryKeyBean;

    public static HomeFragmentLSV newInstance() {
        Bundle args = new Bundle();
        HomeFragmentLSV fragment = new HomeFragmentLSV();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_home_lsv;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        UIUtil.setImmerseLayout(getActivity(), llTitle, true);
        initConvenientBanner();
        primaryKeyBean = SharedPreferencesUtil.getInstance(getContext()).getObject("PRIMARYKEYBEAN", PrimaryKeyBean.class);
        //主机厂可以按品牌筛选
        if (primaryKeyBean != null && "2".equals(primaryKeyBean.getCustType())) {
            llBrand.setVisibility(View.VISIBLE);
        } else {
            llBrand.setVisibility(View.INVISIBLE);
        }
        Fragments = new ArrayList<>();
        Fragments.add(DaiFaYunFragmentLSV.newInstance(false));
        Fragments.add(YiFaYunFragmentLSV.newInstance(false));
        Fragments.add(YiWanChengFragmentLSV.newInstance());

        vp.setAdapter(new MyFragmnetPageAdapter(getChildFragmentManager()));
        vp.setOffscreenPageLimit(Fragments.size());

        //默认选中第一个页签
        RadioButton radioButton = (RadioButton) rg.getChildAt(0);
        radioButton.setChecked(true);

        for (int i = 0; i < Fragments.size(); i++) {
            sorts.add(1);
        }

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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
                radioButton.setChecked(true);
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
                if (messageNum != null && !StringUtil.isEmpty(messageNum.getRepData())) {
                    int msgCount = Integer.parseInt(messageNum.getRepData());
                    tv_msgNum.setNum(msgCount);
                }
            }

            @Override
            public void MyOnFailure(String msg) {

            }
        });
    }

    /**
     * 获取消息类别，进入消息页面
     */
    private void loadDataFromService() {
        PostData postData = new PostData();
        postData.post();
        MyHttpUtil.myHttpPost("common/crm/message/getMessageConfig", postData, new MyArrayNetCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String object, String msg) {
                MessageConfigBean messageConfigBean = new Gson().fromJson(object, MessageConfigBean.class);
                if (messageConfigBean == null || messageConfigBean.getRepData() == null || messageConfigBean.getRepData().size() <= 0) {
                    return;
                }
                ArrayList<MessageType> newList = new ArrayList<>();
                for (int i = 0; i < messageConfigBean.getRepData().size(); i++) {
                    MessageType messageType = new MessageType();
                    messageType.setImageType(messageConfigBean.getRepData().get(i).getImageType());
                    messageType.setImageName(messageConfigBean.getRepData().get(i).getImageName());
                    messageType.setDrawableTopUrl(messageConfigBean.getRepData().get(i).getImagesUrl());
                    newList.add(messageType);
                }
                ActivityManage.goToMessageActivityLSV(getContext(), newList);
            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);
            }
        });
    }

    @OnClick({R.id.Rl_search, R.id.frameLayout, R.id.img_changeSort, R.id.ll_brand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Rl_search:
                ActivityManage.goToSearchActivityLSV(getContext());
                break;
            case R.id.frameLayout:
                loadDataFromService();
                break;
            case R.id.img_changeSort:
                if (sorts.get(currentPosition) == 1) {
                    sorts.set(currentPosition, 0);
                } else if (sorts.get(currentPosition) == 0) {
                    sorts.set(currentPosition, 1);
                }
                changeSortImg(currentPosition);
                //按当前页签重新排序加载
                Fragment fragment = Fragments.get(currentPosition);
                if (fragment instanceof LoadDataBySortListener_LSV) {
                    ((LoadDataBySortListener_LSV) fragment).loadDataBySort(sorts.get(currentPosition));
                }
                break;
            case R.id.ll_brand:
                ActivityManage.goToSelectBrandActivity(getContext(), "LSV", brand_id);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeMessage(MyChangeMessageEvent myChangeMessageEvent) {
        getMessageNum();//刷新消息数量
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeBrand(MySelectBrandEvent mySelectBrandEvent) {
        //列表页签自己按品牌重新加载，这里只记录当前品牌
        if ("LSV".equals(mySelectBrandEvent.getType())) {
            brand_id = Integer.parseInt(mySelectBrandEvent.getBrand_id());
            tvBrand.setText(mySelectBrandEvent.getBrand_name());
        }
    }
}
