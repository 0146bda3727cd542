/*
 * Builds the home screen: a title bar, an image banner, a scrolling list of text items, a
 * message-count badge, and three child fragments in a ViewPager that is switched by a radio group.
 * initView makes the radio group and the pager follow each other. It also keeps one sort flag per
 * page in sorts, indexed by currentPosition. Several separate HTTP posts fill the badge and the
 * scrolling items, and for dealers they can show a reminder dialog. Clicking the sort icon flips
 * the current page's flag and asks that page's fragment to reload. The @Subscribe methods refresh
 * the badge, jump to the third page, or record a chosen brand.
 */
package com.calretor.plus.crm.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.calretor.plus.crm.events.MyChangeElectEvent;
import com.calretor.plus.crm.events.MyChangeMessageEvent;
import com.calretor.plus.crm.events.MySelectBrandEvent;
import com.calretor.plus.crm.mode.HomeMessageNumBean;
import com.calretor.plus.crm.mode.HomeZixunInfoBean;
import com.calretor.plus.crm.mode.MessageConfigBean;
import com.calretor.plus.crm.mode.MessageType;
import com.calretor.plus.crm.mode.PrimaryKeyBean;
import com.calretor.plus.crm.mode.SignForRemindBean;
import com.calretor.plus.crm.mybaseapp.MyBaseApplication;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.BannerUtils;
import com.calretor.plus.crm.mycustomutils.UserUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.NumImageView;
import com.calretor.plus.crm.mycustomview.SignForRemindDialogFragment;
import com.calretor.plus.crm.mycustomview.autoscrollupview.AdvertisementObject;
import com.calretor.plus.crm.mycustomview.autoscrollupview.BaseAutoScrollUpTextView;
import com.calretor.plus.crm.mycustomview.autoscrollupview.MainScrollUpAdvertisementView;
import com.calretor.plus.crm.myinterfaces.LoadDataBySortListener;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.TimeUtil;
import com.calretor.plus.summerchenlibrary.utils.UIUtil;
import com.example.library.banner.BannerLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description:主页
 */

public class HomeFragment extends MyBaseFra {
    /**
     * Passed to UIUtil.setImmerseLayout in initView, together with the activity.
     */
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;

    public static final String STATEWEIFAYUN="0";
    public static final String STATEYIFAYUN="1";
    public static final String STATEYIQIANSHOU="2";
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.recycler)
    BannerLayout recycler;
    @BindView(R.id.Rl_search)
    RelativeLayout Rl_search;
    @BindView(R.id.tv_msgNum)
    NumImageView tv_msgNum;
    @BindView(R.id.img_changeSort)
    ImageView imgChangeSort;
    @BindView(R.id.ll_brand)
    LinearLayout llBrand;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.autoscrollupview)
    MainScrollUpAdvertisementView autoScrollupview;
    /**
     * The three pages, in the same order as the radio buttons. The adapter reads them by position,
     * and their count sets both the offscreen limit and the size of sorts.
     */
    private List<Fragment> Fragments;

    //每个页签的排序标志，在1和0之间切换
    private ArrayList<Integer> sorts = new ArrayList<>();

    /**
     * Changed only in onPageSelected. It starts at 0 to match the first radio button, which is
     * checked during initView.
     */
    private int currentPosition = 0;
    private UserUtils userUtils;

    /**
     * Stays -1 until a MySelectBrandEvent of type "SMC" arrives. It is passed to the brand picker
     * so the picker can show the current choice.
     */
    private int brand_id=-1;

    /**
     * Kept so the item click listener can read getIsLand for the clicked position. This relies on
     * mDataList and repData matching index for index.
     */
    private HomeZixunInfoBean homeZixunInfoBean;

    /**
     * Loaded from shared preferences in initView. getUnReceiveOrder reads its cust type, auth
     * list, receive flag and type.
     */
    private PrimaryKeyBean primaryKeyBean;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    /**
     * The arguments bundle is empty, so the fragment takes all its state from shared preferences,
     * the network and events.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * primaryKeyBean must be read before the end of this method, because getUnReceiveOrder depends
     * on it. The banner and the information request start before the pager is set up.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        UIUtil.setImmerseLayout(getActivity(),llTitle,true);
        userUtils = new UserUtils(getContext());
        initConvenientBanner();
        initZixunMessage();
        primaryKeyBean = SharedPreferencesUtil.getInstance(getContext()).getObject("PRIMARYKEYBEAN", PrimaryKeyBean.class);
        // Only cust type "2" shows the brand selector. INVISIBLE still keeps its space in the
        // layout, so the title row does not shift.
        if("2".equals(primaryKeyBean.getCustType())){
            llBrand.setVisibility(View.VISIBLE);
        }else{
            llBrand.setVisibility(View.INVISIBLE);
        }
        Fragments = new ArrayList<>();
        Fragments.add(DaiFaYunFragment.newInstance(false));
        Fragments.add(YiFaYunFragment.newInstance(false));
        Fragments.add(YiWanChengFragment.newInstance());

        vp.setAdapter(new MyFragmnetPageAdapter(getChildFragmentManager()));
        // With the limit equal to the page count (3), every page stays alive. The sort click then
        // finds each page among the child fragments.
        vp.setOffscreenPageLimit(Fragments.size());

        //默认选中第一个页签
        RadioButton radioButton = (RadioButton) rg.getChildAt(0);
        // This is checked before the radio listener is attached, so it does not trigger a page
        // change here.
        radioButton.setChecked(true);

        // Every page starts at 1, which changeSortImg shows as icon_jiangxu.
        for (int i = 0; i < Fragments.size(); i++) {
            sorts.add(1);
        }

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Turns the checked id into a child index. This assumes the radio buttons are in
                // the same order as the pages.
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
                // Runs for swipes as well as taps. It keeps the radio button, currentPosition and
                // the sort icon in step with the visible page.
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
        // When the app was opened from a notification, the flag is cleared and the reminder check
        // is skipped this one time.
        if(MyBaseApplication.isNotification()){
            MyBaseApplication.setNotification(false);
        }else{
            getUnReceiveOrder();
        }
    }

    /**
     * Asks for unreceived items and shows SignForRemindDialogFragment. It stops early for
     * non-dealers, an empty auth list, a receive flag other than "1", or a dismissal stored for
     * today.
     */
    private void getUnReceiveOrder(){
        if(!UserUtils.CustType.DEALER.equals(userUtils.getCustType())){
            return;
        }
        List<PrimaryKeyBean.CrmAuthListBean> crmAuthList = primaryKeyBean.getCrmAuthList();
        if(crmAuthList==null||crmAuthList.isEmpty()){
            return;
        }
        //是否能收车
        if(!TextUtils.equals("1",primaryKeyBean.getCanReceive())){
            return;
        }
        // Only the first auth entry's customer id is used. It is also the suffix of the preference
        // key, so id 42 is read under "today_not_remind42".
        int customerId = primaryKeyBean.getCrmAuthList().get(0).getCustomerId();
        Long timeMillis = SharedPreferencesUtil.getInstance(getContext()).getValueByKeyLong("today_not_remind"+customerId, 0L);
        boolean today = TimeUtil.isToday(timeMillis);
        if(today){
            return;
        }
        String dealerCode = userUtils.getDealerCode();
        PostData postData = new PostData();
        postData.push("customerId",customerId);
        postData.push("dealerCode",dealerCode);
        postData.push("type",primaryKeyBean.getType());
        // post() is called on the payload before each request in this class.
        postData.post();

        MyHttpUtil.myHttpPost("crm/customerLoginRemind/getUnReceiveOrder", postData, new MyArrayNetCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String object, String msg) {
                SignForRemindBean signForRemindBean = new Gson().fromJson(object, SignForRemindBean.class);
                String repData = signForRemindBean.getRepData();
                // An empty repData means there is nothing to remind about, so no dialog is shown.
                if(TextUtils.isEmpty(repData)){
                    return;
                }
                //页面已离开时不再弹出；已保存状态时仍加入，回到页面后显示
                if (!isAdded()) {
                    return;
                }
                String smCode = userUtils.getSMCode();
                // The dialog is added under the tag "sign_remind" and receives the customer id, SM
                // code and repData text.
                getChildFragmentManager().beginTransaction().add(SignForRemindDialogFragment.newInstance(customerId,smCode,repData),"sign_remind").commitAllowingStateLoss();
            }

            @Override
            public void MyOnFailure(String msg) {

            }
        });

    }

    /**
     * Reads repData as an integer count and sets it on the badge. It runs once from initView and
     * again for each MyChangeMessageEvent.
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
     * Setting up and running the banner is left to BannerUtils.
     */
    private void initConvenientBanner() {
        BannerUtils bannerUtils=new BannerUtils(getContext(),recycler);
        bannerUtils.setConvenientBanner();
    }

    /**
     * Fills mDataList from findInformationList and starts the auto-scrolling view. The view is
     * configured and started only when the response holds at least one item.
     */
    private void initZixunMessage() {
        PostData postData = new PostData();
        postData.post();

        MyHttpUtil.myHttpPost("crm/appimages/findInformationList", postData, new MyArrayNetCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String object, String msg) {
                homeZixunInfoBean = new Gson().fromJson(object, HomeZixunInfoBean.class);
                //重新加载时替换旧的条目，与本次返回一一对应
                mDataList.clear();
                // An empty response leaves mDataList cleared but does not restart the view.
                if (homeZixunInfoBean.getRepData() == null || homeZixunInfoBean.getRepData().size() == 0) {
                    return;
                }

                for (int i = 0; i < homeZixunInfoBean.getRepData().size(); i++) {
                    AdvertisementObject advertisementObject=new AdvertisementObject();
                    advertisementObject.imageName=homeZixunInfoBean.getRepData().get(i).getImageName();
                    advertisementObject.skipUrl=homeZixunInfoBean.getRepData().get(i).getSkipUrl();
                    mDataList.add(advertisementObject);
                }
                autoScrollupview.setOnItemClickListener(new BaseAutoScrollUpTextView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The list is read at click time, so a reload between the display and the
                        // click changes what opens.
                        String skipUrl=mDataList.get(position).skipUrl;
                        if(StringUtil.isEmpty(skipUrl)){
                            return;
                        }
                        // For items whose isLand is "1", the token goes onto the URL as a query
                        // parameter. For example, "page?id=3" becomes "page?id=3&crmtoken=" plus
                        // the token, and "page" becomes "page?crmtoken=" plus the token.
                        if("1".equals(homeZixunInfoBean.getRepData().get(position).getIsLand())){
                            //需要登录时附加token
                            if(skipUrl.contains("?")){
                                skipUrl=skipUrl+"&crmtoken="+userUtils.getToken();
                            }else {
                                skipUrl=skipUrl+"?crmtoken="+userUtils.getToken();
                            }
                        }
                        ActivityManage.goToMyCommonWebViewActivity(getContext(), skipUrl, false,false);
                    }
                });
                autoScrollupview.setData(mDataList);
                autoScrollupview.setTextSize(14);
                // The interval 2000 is set before start(), so the first scroll already uses it.
                autoScrollupview.setTimer(2000);
                autoScrollupview.start();
            }

            @Override
            public void MyOnFailure(String msg) {

            }
        });
    }

    /**
     * Shared by the fetch callback, which refills it, and the click listener, which reads it. It
     * is created with the fragment, so it is never null inside those callbacks.
     */
    private ArrayList<AdvertisementObject> mDataList = new ArrayList<>();


    /**
     * Serves the pages straight from Fragments. The adapter is not told of changes, so the list
     * must keep its three entries once it is set.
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

    @Override
    public int getContentView() {
        return R.layout.fragment_home;
    }

    @OnClick({R.id.Rl_search, R.id.frameLayout,R.id.img_changeSort,R.id.ll_brand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Rl_search:
                ActivityManage.goToSearchActivity(getContext());
                break;
            case R.id.frameLayout:
                loadDataFromService();
                break;
            case R.id.img_changeSort:
                // Flips the current page's flag. For example, sorts [1,1,1] at position 1 becomes
                // [1,0,1], the icon switches to icon_shengxu, and page 1 reloads with 0.
                if(sorts.get(currentPosition) == 1){
                    sorts.set(currentPosition,0);
                }else if(sorts.get(currentPosition) == 0){
                    sorts.set(currentPosition,1);
                }
                changeSortImg(currentPosition);
                // Only i == currentPosition acts, so the fragment is reached only when the child
                // manager holds more than currentPosition fragments. The manager's list order is
                // taken as the page order.
                for(int i =0;i<getChildFragmentManager().getFragments().size();i++){
                    if(currentPosition == i){
                        Fragment fragment = getChildFragmentManager().getFragments().get(currentPosition);
                        if(fragment instanceof LoadDataBySortListener){
                            LoadDataBySortListener loadDataBySortListener = (LoadDataBySortListener)fragment;
                            loadDataBySortListener.loadDataBySort(sorts.get(currentPosition));
                        }
                    }
                }
                break;
            case R.id.ll_brand:
                // The type "SMC" sent here is the only type that changeBrand accepts back.
                ActivityManage.goToSelectBrandActivity(getContext(),"SMC",brand_id);
                break;

        }
    }

    /**
     * A flag of 1 shows icon_jiangxu. Any other value, including 0, shows icon_shengxu.
     */
    public void changeSortImg(int position){
        if(sorts.get(position) ==1){
            imgChangeSort.setImageResource(R.mipmap.icon_jiangxu);
        }else {
            imgChangeSort.setImageResource(R.mipmap.icon_shengxu);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeMessage(MyChangeMessageEvent myChangeMessageEvent) {
        getMessageNum();//刷新消息数量
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void change(MyChangeElectEvent myChangeElectEvent) {
        // Index 2 is the third page. Its radio button becomes checked through onPageSelected.
        vp.setCurrentItem(2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeBrand(MySelectBrandEvent mySelectBrandEvent) {
        String cust_type=mySelectBrandEvent.getType();
       // Events of any other type are ignored. This lets other screens share MySelectBrandEvent
       // without changing this fragment's brand.
       if("SMC".equals(cust_type)) {
           brand_id = Integer.parseInt(mySelectBrandEvent.getBrand_id());
           tvBrand.setText(mySelectBrandEvent.getBrand_name());
       }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the auto-scrolling view, which start() set running in the information callback.
        autoScrollupview.stop();
    }
    /**
     * Runs on a frameLayout click. It fetches the message configuration, turns each entry into a
     * MessageType carrying its image type, name and image URL, and opens the message screen with
     * that list. If the response is empty, nothing opens.
     */
    private void loadDataFromService() {
        PostData postData = new PostData();
        postData.post();
        MyHttpUtil.myHttpPost("common/crm/message/getMessageConfig", postData, new MyArrayNetCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String object, String msg) {

                MessageConfigBean messageNumBean = new Gson().fromJson(object, MessageConfigBean.class);
                if (messageNumBean == null || messageNumBean.getRepData() == null || messageNumBean.getRepData().size() <= 0) {
                    return;
                }
                ArrayList<MessageType> newList = new ArrayList<>();

                for (int i = 0; i < messageNumBean.getRepData().size(); i++) {
                    MessageType messageType = new MessageType();
                    messageType.setImageType(messageNumBean.getRepData().get(i).getImageType());
                    messageType.setImageName(messageNumBean.getRepData().get(i).getImageName());
                    messageType.setDrawableTopUrl(messageNumBean.getRepData().get(i).getImagesUrl());
                    newList.add(messageType);
                }
                ActivityManage.goToMessageActivity(getContext(), newList);
            }

            @Override
            public void MyOnFailure(String msg) {

            }
        });
    }

}
