/*
 * Shows the home screen: a banner, an unread-message badge and a WebView holding the dataOverview
 * dashboard, which is filtered by province, city and smCode. initView picks the base URLs from
 * MyAppContent.env, reads the saved UserBean and PrimaryKeyBean, and then loads the page. After
 * each finished page load, getUserData passes the user JSON into the page. initView,
 * pull-to-refresh and changeFilter share the three filter fields and build the same query URL from
 * them. EventBus handlers refresh the badge or apply a new filter. For dealers, a server check may
 * also open a sign-for reminder dialog.
 */
package com.calretor.plus.crm.lsg.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MyChangeMessageEvent;
import com.calretor.plus.crm.events.MyClickWebSkipAppEventLSG;
import com.calretor.plus.crm.events.MyFilterEventLSG;
import com.calretor.plus.crm.mode.HomeMessageNumBean;
import com.calretor.plus.crm.mode.MessageConfigBean;
import com.calretor.plus.crm.mode.MessageType;
import com.calretor.plus.crm.mode.PrimaryKeyBean;
import com.calretor.plus.crm.mode.SignForRemindBean;
import com.calretor.plus.crm.mode.UserBean;
import com.calretor.plus.crm.mybaseapp.MyAppContent;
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
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.TimeUtil;
import com.calretor.plus.summerchenlibrary.utils.UIUtil;
import com.calretor.plus.summerchenlibrary.utils.WebViewUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingDialog1;
import com.example.library.banner.BannerLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragmentLSG extends MyBaseFra {
    /**
     * The arguments bundle is empty, so the fragment takes no parameters.
     */
    public static HomeFragmentLSG newInstance() {
        Bundle args = new Bundle();
        HomeFragmentLSG fragment = new HomeFragmentLSG();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.recycler)
    BannerLayout recycler;
    @BindView(R.id.Rl_search)
    RelativeLayout Rl_search;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.tv_msgNum)
    NumImageView tv_msgNum;
    @BindView(R.id.img_filter)
    ImageView imgFilter;
    @BindView(R.id.myWeb)
    WebView myWeb;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private LoadingDialog1 loadingDialog1;
    private UserBean userBean;
    private SharedPreferencesUtil sharedPreferencesUtil;
    /**
     * Filter screen state from the last MyFilterEventLSG. It is passed back with isSelectAll so
     * the filter screen can reopen with the same choice.
     */
    private int index = 0;
    private boolean isSelectAll = false;
    /**
     * These three values fill the dashboard query string. They start empty, so the first load
     * sends all three parameters with empty values.
     */
    private String provinceName = "";
    private String cityName = "";
    private String smCode = "";
    private PrimaryKeyBean primaryKeyBean;
    private UserUtils userUtils;

    @Override
    public int getContentView() {
        return R.layout.fragment_home_lsg;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The base URLs are global fields of MyAppContent and are set here, before the dashboard
        // URL is built from BASEWEBURL below. "prod" and "dev" each pick their own host; any other
        // env value falls back to the test host.
        if (Objects.equals(MyAppContent.env, "prod")) {
            MyAppContent.BASEWEBURL = "https://assistant.crm-app.example/";
            MyAppContent.BASEURL = "https://assistant.crm-app.example/api/";
        } else if (Objects.equals(MyAppContent.env, "dev")) {
            MyAppContent.BASEWEBURL = "http://dev-crm.crm-app.example/";
            MyAppContent.BASEURL = "http://dev-crm.crm-app.example/api/";
        } else {
            MyAppContent.BASEWEBURL = "http://test-crm.crm-app.example/";
            MyAppContent.BASEURL = "http://test-crm.crm-app.example/api/";
        }
        userUtils = new UserUtils(getContext());
        primaryKeyBean = SharedPreferencesUtil.getInstance(getContext()).getObject("PRIMARYKEYBEAN", PrimaryKeyBean.class);
        UIUtil.setImmerseLayout(getActivity(), llTitle, true);
        loadingDialog1 = new LoadingDialog1();
        loadingDialog1.initDialog(getContext());
        sharedPreferencesUtil = SharedPreferencesUtil.getInstance(getContext());
        userBean = sharedPreferencesUtil.getObject("USERINFO", UserBean.class);
        // This local copy shadows the userUtils field created above; getUnReceiveOrder uses the
        // field.
        UserUtils userUtils = new UserUtils(getContext());
        // Dealers get no filter icon and are fixed to their own SM code. Other users start
        // unfiltered and can open the filter screen.
        if (UserUtils.CustType.DEALER.equals(userUtils.getCustType())) {
            imgFilter.setVisibility(View.INVISIBLE);
            smCode = userUtils.getSMCode();
        } else {
            imgFilter.setVisibility(View.VISIBLE);
            smCode = "";
        }
        initConvenientBanner();
        //获取消息条数
        getMessageNum();
        //向网页添加接口、跳转网页B端首页仪表盘
        myWeb.addJavascriptInterface(getActivity(), "android");
        WebViewUtil.initWeb(myWeb);
        // onPageStarted shows the loading dialog. onPageFinished hides it, ends the
        // pull-to-refresh spinner and sends the user data to the page.
        myWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                loadingDialog1.startDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 处理特定的自定义URL
                if (url.startsWith("crmapp://crm-app.example/waitTrans")) {
                    // Each custom link posts a sticky MyClickWebSkipAppEventLSG carrying two ints
                    // and returns true, so the WebView never tries to load the crmapp scheme.
                    // Because the event is sticky, a subscriber that registers later still
                    // receives it.
                    EventBus.getDefault().postSticky(new MyClickWebSkipAppEventLSG(1, 0));
                    return true;
                }
                if (url.startsWith("crmapp://crm-app.example/transing")) {
                    EventBus.getDefault().postSticky(new MyClickWebSkipAppEventLSG(1, 1));
                    return true;
                }
                if (url.startsWith("crmapp://crm-app.example/receive")) {
                    EventBus.getDefault().postSticky(new MyClickWebSkipAppEventLSG(1, 2));
                    return true;
                }
                if (url.startsWith("crmapp://crm-app.example/quality")) {
                    EventBus.getDefault().postSticky(new MyClickWebSkipAppEventLSG(2, 1));
                    return true;
                }
                if (url.startsWith("crmapp://crm-app.example/arrive")) {
                    EventBus.getDefault().postSticky(new MyClickWebSkipAppEventLSG(2, 0));
                    return true;
                }
                // Pages of other sites open in the browser, so the bridge and the user data stay
                // with the app's own pages.
                if (!url.startsWith(MyAppContent.BASEWEBURL)) {
                    // startActivity throws when no app can handle the URI. The exception is only
                    // logged, and the load is still consumed.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // Only pages under BASEWEBURL load inside this WebView.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // This runs after every finished load, including refreshes and filter reloads, so
                // each fresh copy of the page gets the user data again.
                getUserData();
                refreshLayout.finishRefresh();
                loadingDialog1.stopDialog();

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads with the current filter. With all three fields empty, the URL is
                // BASEWEBURL + "dataOverview?provinceName=&cityName=&smCode=".
                myWeb.loadUrl(MyAppContent.BASEWEBURL + "dataOverview?provinceName=" + provinceName + "&cityName=" + cityName + "&smCode=" + smCode);
            }
        });

        myWeb.loadUrl(MyAppContent.BASEWEBURL + "dataOverview?provinceName=" + provinceName + "&cityName=" + cityName + "&smCode=" + smCode);
        // When the app was opened from a notification, the flag is cleared and the reminder check
        // is skipped for this launch. Otherwise the unreceived-order check runs.
        if (MyBaseApplication.isNotification()) {
            MyBaseApplication.setNotification(false);
        } else {
            getUnReceiveOrder();
        }
    }

    /**
     * Asks the server for orders not yet received and adds SignForRemindDialogFragment when there
     * are any. It returns early for non-dealers, for a null or empty auth list, or when canReceive
     * is not "1". It also returns early when the time saved under "today_not_remind" + customerId
     * falls today; for example, customer 42 uses the key "today_not_remind42".
     */
    private void getUnReceiveOrder() {
        if (!UserUtils.CustType.DEALER.equals(userUtils.getCustType())) {
            return;
        }
        List<PrimaryKeyBean.CrmAuthListBean> crmAuthList = primaryKeyBean.getCrmAuthList();
        if (crmAuthList == null || crmAuthList.isEmpty()) {
            return;
        }
        if (!TextUtils.equals("1", primaryKeyBean.getCanReceive())) {
            return;
        }
        // Only the first auth entry's customer is used, for the skip key, for the request and for
        // the dialog.
        final int customerId = primaryKeyBean.getCrmAuthList().get(0).getCustomerId();
        long value = SharedPreferencesUtil.getInstance(getContext()).getValueByKeyLong("today_not_remind" + customerId, 0L);
        if (TimeUtil.isToday(value)) {
            return;
        }
        String dealerCode = userUtils.getDealerCode();
        PostData postData = new PostData();
        postData.push("customerId", customerId);
        postData.push("dealerCode", dealerCode);
        postData.push("type", primaryKeyBean.getType());
        postData.post();
        MyHttpUtil.myHttpPost("common/crm/customerLoginRemind/getUnReceiveOrder", postData, new MyArrayNetCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String response, String extra) {
                Gson gson = new Gson();
                SignForRemindBean signForRemindBean = gson.fromJson(response, SignForRemindBean.class);
                String unReceiveOrder = signForRemindBean.getRepData();
                // An empty or missing repData means there is nothing to sign for, so no dialog is
                // shown.
                if (TextUtils.isEmpty(unReceiveOrder)) {
                    return;
                }
                //页面已离开时不再弹出；已保存状态时仍加入，回到页面后显示
                if (!isAdded()) {
                    return;
                }
                // The SM code comes from UserUtils, not from the smCode field, which a filter
                // event may have replaced.
                String smCode = userUtils.getSMCode();
                getChildFragmentManager().beginTransaction()
                        .add(SignForRemindDialogFragment.newInstance(customerId, smCode, unReceiveOrder), "sign_remind")
                        .commitAllowingStateLoss();
            }

            @Override
            public void MyOnFailure(String response) {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the loading dialog opened in onPageStarted, in case a load is still running when
        // the fragment pauses.
        loadingDialog1.stopDialog();
    }

    //查看消息条数
    private void getMessageNum() {
        PostData postData = new PostData();
        postData.post();
        MyHttpUtil.myHttpPost("crm/message/getUnreadMessageCount", postData, new MyArrayNetCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String response, String extra) {
                Gson gson = new Gson();
                HomeMessageNumBean bean = gson.fromJson(response, HomeMessageNumBean.class);
                // repData is parsed as an int for the badge. A null bean or an empty repData
                // leaves the badge unchanged.
                if (bean != null && !StringUtil.isEmpty(bean.getRepData())) {
                    int num = Integer.parseInt(bean.getRepData());
                    tv_msgNum.setNum(num);
                }
            }

            @Override
            public void MyOnFailure(String response) {

            }
        });
    }

    /**
     * desc 初始化banner，设置轮播图
     */
    private void initConvenientBanner() {
        BannerUtils bannerUtils = new BannerUtils(getContext(), recycler);
        bannerUtils.setConvenientBanner();
    }

    /**
     * HomeFragmentLSG_ViewBinding routes clicks on these three views here. The message frame
     * fetches the categories before it opens anything. The filter icon passes the last index and
     * isSelectAll so the filter screen shows the current choice.
     */
    @OnClick({R.id.Rl_search, R.id.frameLayout, R.id.img_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Rl_search:
                ActivityManage.goToSearchActivityLSG(getContext());
                break;
            case R.id.frameLayout:
                loadDataFromService();//去服务端查询消息类别
                break;
            case R.id.img_filter:
                ActivityManage.goToFilterActivityLSG(getContext(), index, isSelectAll);
                break;
        }
    }

    /**
     * Each MyChangeMessageEvent re-queries the unread count. It is delivered on the main thread,
     * so the badge view can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeMessage(MyChangeMessageEvent myChangeMessageEvent) {
        getMessageNum();//查看消息条数
    }

    /**
     * Copies the new filter and reloads the dashboard. isSelectAll becomes true only when
     * province, city and dealer code are all empty; for example, province "A" with the others
     * empty gives false. A null event keeps the old filter but still reloads the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeFilter(MyFilterEventLSG myFilterEvent) {
        if (myFilterEvent != null) {
            provinceName = myFilterEvent.getProvinceName();
            cityName = myFilterEvent.getCityName();
            smCode = myFilterEvent.getCodedealerCode();
            index = myFilterEvent.getIndex();
            if (StringUtil.isEmpty(provinceName) && StringUtil.isEmpty(cityName) && StringUtil.isEmpty(smCode))
                isSelectAll = true;
            else
                isSelectAll = false;
        }
        myWeb.loadUrl(MyAppContent.BASEWEBURL + "dataOverview?provinceName=" + provinceName + "&cityName=" + cityName + "&smCode=" + smCode);
    }

    /**
     * Serialises the saved UserBean with Gson and calls the page function getFilterUserFromNative
     * with the JSON as an object literal argument. If userBean is null, Gson produces the text
     * null, so the page receives null.
     */
    public void getUserData() {
        Gson gson = new Gson();
        String userDataJson = gson.toJson(userBean);
        String methodName = "javascript:getFilterUserFromNative(" + userDataJson + ")";
        myWeb.loadUrl(methodName);
    }

    /**
     * Fetches the message categories and opens the message screen with one MessageType per entry.
     * imagesUrl becomes drawableTopUrl, which MessageActivityLSG downloads as the tab icon. A null
     * or empty repData opens nothing, and failures are ignored.
     */
    private void loadDataFromService() {
        PostData postData = new PostData();
        postData.post();
        MyHttpUtil.myHttpPost("common/crm/message/getMessageConfig", postData, new MyArrayNetCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String response, String extra) {
                Gson gson = new Gson();
                MessageConfigBean bean = gson.fromJson(response, MessageConfigBean.class);
                if (bean != null && bean.getRepData() != null && bean.getRepData().size() > 0) {
                    ArrayList<MessageType> list = new ArrayList<>();
                    for (int i = 0; i < bean.getRepData().size(); i++) {
                        MessageType type = new MessageType();
                        type.setImageType(bean.getRepData().get(i).getImageType());
                        type.setImageName(bean.getRepData().get(i).getImageName());
                        type.setDrawableTopUrl(bean.getRepData().get(i).getImagesUrl());
                        list.add(type);
                    }
                    ActivityManage.goToMessageActivityLSG(getContext(), list);
                }
            }

            @Override
            public void MyOnFailure(String response) {

            }
        });
    }
}
