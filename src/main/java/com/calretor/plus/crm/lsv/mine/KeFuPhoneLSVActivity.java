/*
 * Shows a paged list of service outlets fetched by POST from
 * "crm/serviceoutlets/allServiceOutlets", 15 rows per page. Pull-to-refresh and load-more are
 * driven by the shared pageNum and isNextPage fields. If the first row of a response has a scope
 * equal to the allCountry string, that row is taken out of the list, shown in the header views and
 * kept in serviceOutletsListBean. Tapping a list row or the header splits its linktel on "/" into
 * choices for CustomPhoneDialog. The picked number goes to dialPhone, which checks or requests
 * CALL_PHONE before placing the call.
 */
package com.calretor.plus.crm.lsv.mine;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.KeFuPhoneBean;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.KeFuOnlineUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.CustomPhoneDialog;
import com.calretor.plus.crm.mycustomview.CustomerNotificationSetDialog;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.summerchenlibrary.utils.LogUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.google.gson.Gson;
import com.permissionx.guolindev.PermissionX;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

public class KeFuPhoneLSVActivity extends MyBaseAct {
    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.ll_phone0)
    LinearLayout llPhone0;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.tv_service_tel)
    TextView tvServiceTel;
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    @BindView(R.id.ll_empty1)
    LinearLayout ll_empty1;
    @BindView(R.id.tv_kefu_online)
    TextView tvKefuOnline;

    /**
     * Page sent with each request: reset to 1 on refresh, raised before a load-more and lowered
     * again if that load-more fails.
     */
    private int pageNum = 1;
    /**
     * Decides whether a response's rows reach the adapter. Every refresh response sets it to true;
     * the server's isNext flag then replaces it. So a load-more response is appended only when the
     * previous response reported another page.
     */
    private boolean isNextPage = false;

    private ServiceLSVAdapter serviceAdapter;
    /**
     * The list that row clicks index into by position; a successful refresh clears it before new
     * rows are added.
     */
    private ArrayList<KeFuPhoneBean.RepDataBean.ServiceOutletsListBean> mDatas = new ArrayList<>();
    /**
     * Created in initView; row and header taps assume it already exists.
     */
    private CustomPhoneDialog customPhoneDialog;

    @Override
    public int getContentView() {
        return R.layout.activity_ke_fu_phone;
    }

    @Override
    public void initView() {
        super.initView();
        //添加图形水印
        addWaterMarkView(true);
        customPhoneDialog = new CustomPhoneDialog(this);
        // The number the user picks in the dialog is passed straight to dialPhone.
        customPhoneDialog.setMyOnClick(new CustomPhoneDialog.MyOnClick() {
            @Override
            public void myonclick(String phone) {
                dialPhone(phone);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Load-more advances the page before requesting it; refresh starts again from page 1 and
        // replaces the list.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNum++;
                loadDatas(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                loadDatas(false);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(manager);//创建布局管理
        serviceAdapter = new ServiceLSVAdapter(this, mDatas);
        recycleview.setAdapter(serviceAdapter);//设置Adapter
        //第一次加载数据
        loadDatas(false);

        serviceAdapter.setOnItemClickListener(new ServiceLSVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // An empty or null linktel returns before the dialog opens. Otherwise "111/222"
                // gives two choices, "111" and "222", and a value without "/" gives one.
                String tel = mDatas.get(position).getLinktel();
                ArrayList<String> phones = new ArrayList<>();
                if (StringUtil.isEmpty(tel)) {
                    return;
                }
                if (tel.contains("/")) {
                    String[] params = tel.split("/");
                    for (int i = 0; i < params.length; i++) {
                        phones.add(params[i]);
                    }
                } else {
                    phones.add(tel);
                }
                customPhoneDialog.showSelectDialog(phones);
            }
        });

        // Retry reuses the current pageNum as a refresh; it does not reset the page to 1.
        ll_empty1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新加载数据
                loadDatas(false);
            }
        });
    }

    //第一次加载数据，或者下拉刷新
    public void loadDatas(boolean isLoadMore) {
        // Request body carries the current page and a fixed page size of 15.
        PostData mPostData = new PostData();
        mPostData.push("pageNum", pageNum + "");
        mPostData.push("pageRows", "15");
        mPostData.post();

        MyHttpUtil.myHttpPost("crm/serviceoutlets/allServiceOutlets", mPostData, new MyArrayNetCallBack(KeFuPhoneLSVActivity.this) {
            @Override
            public void MyOnSuccess(String jsonString, String msg) {
                KeFuPhoneBean homeData = new Gson().fromJson(jsonString, KeFuPhoneBean.class);
                // Null when parsing gives no object or no repData; the code below treats that as
                // an empty page.
                ArrayList<KeFuPhoneBean.RepDataBean.ServiceOutletsListBean> datas = (homeData == null || homeData.getRepData() == null) ? null : (ArrayList) homeData.getRepData().getServiceOutletsList();

                // A load-more only stops the footer spinner. A refresh clears the old rows and
                // reopens the gate. It shows the header when the response had rows and the empty
                // view when it had none.
                if (isLoadMore) {
                    refreshLayout.finishLoadmore();
                } else {
                    mDatas.clear();
                    isNextPage = true;
                    if (datas == null || datas.size() == 0) {
                        llPhone0.setVisibility(View.GONE);
                        ll_empty1.setVisibility(View.VISIBLE);
                    } else {
                        llPhone0.setVisibility(View.VISIBLE);
                        ll_empty1.setVisibility(View.GONE);
                    }
                    refreshLayout.finishRefresh();
                }
                // A null list adds nothing. The first row is checked only when the gate is open.
                if (isNextPage && datas != null) {
                    if (datas.size() > 0) {
                        //把总经销商当作成顶部展示
                        if (datas.get(0).getScope().equals(getString(R.string.allCountry))) {
                            serviceOutletsListBean = datas.get(0);
                            tvServiceTel.setText(serviceOutletsListBean.getDealername() + ":" + serviceOutletsListBean.getLinktel());

                            // Without an end time the header shows only the start time; otherwise
                            // it shows "start-end".
                            if (StringUtil.isEmpty(serviceOutletsListBean.getEndTime())) {
                                tvServiceTime.setText(getString(R.string.serviceTime) + serviceOutletsListBean.getStartTime());
                            } else {
                                tvServiceTime.setText(getString(R.string.serviceTime) + serviceOutletsListBean.getStartTime() + "-" + serviceOutletsListBean.getEndTime());
                            }
                            // Removed so the header entry is not shown again in the list below.
                            datas.remove(0);
                        }
                    }
                    serviceAdapter.loadMoreDatas(datas);
                }

                // Without pageUtil, isNextPage keeps the value set above: true after a refresh,
                // unchanged after a load-more.
                if (homeData == null || homeData.getRepData() == null || homeData.getRepData().getPageUtil() == null) {
                    return;
                }

                // 设置是否还有下一页数据
                isNextPage = homeData.getRepData().getPageUtil().isIsNext();

            }

            @Override
            public void MyOnFailure(String errorMsg) {
                showToastMessage(errorMsg);
                // A failed load-more lowers pageNum so the next attempt asks for the same page
                // again. A failed refresh swaps the header for the empty view so the user can
                // retry.
                if (isLoadMore) {
                    pageNum--;
                    refreshLayout.finishLoadmore(false);
                } else {
                    refreshLayout.finishRefresh(false);
                    llPhone0.setVisibility(View.GONE);
                    ll_empty1.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 拔打电话
     */
    private void dialPhone(String phone) {
        // With CALL_PHONE already granted the call starts at once. Otherwise an explanation dialog
        // appears first, and only its confirm button requests the permission. The call then starts
        // only if the permission is granted, and cancelling does nothing.
        boolean res = PermissionX.isGranted(this, Manifest.permission.CALL_PHONE);

        if (!res) {
            CustomerNotificationSetDialog mMyVersionDialog = new CustomerNotificationSetDialog("用于app内用户快速拔打电话", "确认", "取消");
            mMyVersionDialog.showSelectDialog(KeFuPhoneLSVActivity.this);
            mMyVersionDialog.setMyOnClick(new CustomerNotificationSetDialog.MyOnClick() {
                @Override
                public void myOnClick() {
                    //申请用户权限
                    PermissionX.init(KeFuPhoneLSVActivity.this).permissions(Manifest.permission.CALL_PHONE).request((allGranted, grantedList, deniedList) -> {
                        if (allGranted) {
                            // Same call intent as the granted branch below, started from the
                            // permission result callback.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            showToastMessage(R.string.openPermission);
                        }
                    });
                }

                @Override
                public void myCancel() {
                }
            });
        } else {
            // Any exception from starting the call is only logged; the user sees no message.
            try {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                LogUtil.i("ImageSelect", "Please turn on camera permission");
            }

        }
    }

    /**
     * Header entry, null until a response's first row matches allCountry. While null, tapping the
     * header does nothing; a later refresh without such a row leaves the earlier value in place.
     */
    private KeFuPhoneBean.RepDataBean.ServiceOutletsListBean serviceOutletsListBean;

    /**
     * Bound to both views by KeFuPhoneLSVActivity_ViewBinding; switches on the clicked view's id.
     */
    @OnClick({R.id.ll_phone0, R.id.tv_kefu_online})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_phone0:

                // Same phone splitting as a list-row tap, applied to the header entry's linktel.
                if (serviceOutletsListBean == null) {
                    return;
                }
                String tel = serviceOutletsListBean.getLinktel();
                if (StringUtil.isEmpty(tel)) {
                    return;
                }
                ArrayList<String> phones = new ArrayList<>();
                if (tel.contains("/")) {
                    String[] params = tel.split("/");
                    for (int i = 0; i < params.length; i++) {
                        phones.add(params[i]);
                    }
                } else {
                    phones.add(tel);
                }
                customPhoneDialog.showSelectDialog(phones);
                break;
            case R.id.tv_kefu_online:
                // Hands off to KeFuOnlineUtils with this activity and an empty second argument.
                KeFuOnlineUtils.initKeFuOnline(this, "");
                break;
        }
    }
}
