/*
 * Shows a paged list of service outlets from the crm/serviceoutlets/allServiceOutlets endpoint and
 * lets the user phone them. onCreate binds the views and wires pull-to-refresh and load-more to
 * loadDatas, with pageNum and isNextPage carrying the paging state from call to call. A successful
 * response may move its first outlet into the fixed header row (llPhone0) and append the rest
 * through the adapter. Tapping the header or a list row splits that outlet's linktel on '/' and
 * opens CustomPhoneDialog_YW. The number chosen there goes to dialPhone, which checks or requests
 * CALL_PHONE before placing the call.
 */
package com.calretor.plus.crm.yw.mine;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.KeFuOnlineUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.CustomerNotificationSetDialog;
import com.calretor.plus.crm.yw.customview.CustomPhoneDialog_YW;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.crm.yw.mode.KeFuPhoneBeanYW;
import com.calretor.plus.summerchenlibrary.utils.LogUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.google.gson.Gson;
import com.permissionx.guolindev.PermissionX;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 客服电话 - 服务电话
 */
public class KeFuPhoneYWActivity extends MyBaseAct {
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
     * Given mDatas in onCreate; row clicks read mDatas at the position the adapter reports.
     */
    private ServiceYWAdapter serviceAdapter;
    /**
     * 1-based page index sent as pageNum: onRefresh resets it to 1, onLoadmore increments it
     * before requesting, and a failed load-more decrements it so the same page is asked for again.
     */
    private int pageNum = 1;
    /**
     * Gates appending a response's rows. Every successful refresh sets it true, and each success
     * then overwrites it with the server's pageUtil isNext, so a load-more after the last page
     * appends nothing.
     */
    private boolean isNextPage = false;
    /**
     * Outlet shown in the header row; null until some page's first item has scope "全国", and header
     * clicks do nothing while it is null.
     */
    private KeFuPhoneBeanYW.RepDataBean.ServiceOutletsListBean serviceOutletsListBean;
    private ArrayList<KeFuPhoneBeanYW.RepDataBean.ServiceOutletsListBean> mDatas = new ArrayList<>();
    /**
     * One number picker serves both header and list clicks; initView gives it a callback that
     * dials the chosen number.
     */
    private CustomPhoneDialog_YW customPhoneDialogYW;

    @Override
    public void initView() {
        super.initView();
        customPhoneDialogYW = new CustomPhoneDialog_YW(this);
        customPhoneDialogYW.setMyOnClick(new CustomPhoneDialog_YW.MyOnClick() {
            @Override
            public void myonclick(String phone) {
                dialPhone(phone);
            }
        });
    }

    /**
     * Posts the current pageNum with 15 rows per page. isLoadMore chooses which indicator to
     * finish and whether the list is reset, so callers must set pageNum before calling.
     */
    public void loadDatas(boolean isLoadMore) {
        PostData postData = new PostData();
        postData.push("pageNum", pageNum + "");
        postData.push("pageRows", "15");
        postData.post();
        MyHttpUtil.myHttpPost("crm/serviceoutlets/allServiceOutlets", postData, new MyArrayNetCallBack(this) {
            @Override
            public void MyOnSuccess(String array, String rep) {
                KeFuPhoneBeanYW keFuBean = new Gson().fromJson(array, KeFuPhoneBeanYW.class);
                // A missing body or repData gives null here, which the refresh branch treats as an
                // empty page.
                List<KeFuPhoneBeanYW.RepDataBean.ServiceOutletsListBean> mdatas = (keFuBean != null && keFuBean.getRepData() != null) ? keFuBean.getRepData().getServiceOutletsList() : null;
                if (isLoadMore) {
                    refreshLayout.finishLoadmore();
                } else {
                    // A refresh drops the old rows and forces isNextPage true so this first page
                    // is always appended.
                    mDatas.clear();
                    isNextPage = true;
                    // An empty first page hides the header row and shows the empty view, which
                    // reloads when tapped.
                    if (mdatas == null || mdatas.size() == 0) {
                        llPhone0.setVisibility(View.GONE);
                        ll_empty1.setVisibility(View.VISIBLE);
                    } else {
                        llPhone0.setVisibility(View.VISIBLE);
                        ll_empty1.setVisibility(View.GONE);
                    }
                    refreshLayout.finishRefresh();
                }
                // Example: a refresh returns 15 outlets, the first scoped "全国"; it fills the
                // header, is removed, and the other 14 are appended.
                if (isNextPage && mdatas != null) {
                    // Only a page's first item is checked, load-more pages included, so a later
                    // page can replace the header outlet.
                    if (mdatas.size() > 0 && mdatas.get(0).getScope().equals("全国")) {
                        serviceOutletsListBean = mdatas.get(0);
                        tvServiceTel.setText(serviceOutletsListBean.getDealername() + ":" + serviceOutletsListBean.getLinktel());
                        // With no end time only the start time is shown; otherwise it reads
                        // start-end.
                        if (StringUtil.isEmpty(serviceOutletsListBean.getEndTime())) {
                            tvServiceTime.setText("服务时间：" + serviceOutletsListBean.getStartTime());
                        } else {
                            tvServiceTime.setText("服务时间：" + serviceOutletsListBean.getStartTime() + "-" + serviceOutletsListBean.getEndTime());
                        }
                        // Removed so the header outlet is not listed a second time.
                        mdatas.remove(0);
                    }
                    // The adapter receives a new list holding the remaining rows, not mdatas
                    // itself.
                    serviceAdapter.loadMoreDatas(new ArrayList<>(mdatas));
                }
                // Updated after appending, so it governs the next load-more rather than this
                // response.
                if (keFuBean != null && keFuBean.getRepData() != null && keFuBean.getRepData().getPageUtil() != null) {
                    isNextPage = keFuBean.getRepData().getPageUtil().isIsNext();
                }

            }

            @Override
            public void MyOnFailure(String error) {
                showToastMessage(error);
                if (isLoadMore) {
                    // Undoes the increment from onLoadmore so the next pull requests the same
                    // page.
                    pageNum--;
                    refreshLayout.finishLoadmore(false);
                } else {
                    // A failed refresh shows the empty view, which the user can tap to retry.
                    refreshLayout.finishRefresh(false);
                    llPhone0.setVisibility(View.GONE);
                    ll_empty1.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * 拨打电话（直接拨打电话）
     */
    private void dialPhone(String phoneNum) {
        // With CALL_PHONE already granted the call starts at once; otherwise a rationale dialog
        // appears, and the system request runs only after the user confirms it.
        if (PermissionX.isGranted(this, Manifest.permission.CALL_PHONE)) {
            try {

                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                startActivity(intent);

            } catch (Exception e) {
                LogUtil.i("ImageSelect", "Please turn on camera permission");
            }


        } else {
            CustomerNotificationSetDialog customerNotificationSetDialog = new CustomerNotificationSetDialog("申请电话权限用于app内用户快速拔打电话", "确认", "取消");
            customerNotificationSetDialog.showSelectDialog(KeFuPhoneYWActivity.this);
            customerNotificationSetDialog.setMyOnClick(new CustomerNotificationSetDialog.MyOnClick() {
                @Override
                public void myOnClick() {
                    // Dials only if this request grants the permission; a denial shows a toast and
                    // nothing more.
                    PermissionX.init(KeFuPhoneYWActivity.this).permissions(Manifest.permission.CALL_PHONE).request((allGranted, grantedList, deniedList) -> {
                        if (allGranted) {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            showToastMessage("请开启权限");
                        }
                    });

                }

                @Override
                public void myCancel() {

                }
            });
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Refresh restarts paging at page 1; load-more moves to the next page before fetching.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageNum++;
                loadDatas(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadDatas(false);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(linearLayoutManager);
        // Created before the first loadDatas, because the success callback appends through it.
        serviceAdapter = new ServiceYWAdapter(this, mDatas);
        recycleview.setAdapter(serviceAdapter);
        loadDatas(false);
        serviceAdapter.setOnItemClickListener(new ServiceYWAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Example: linktel "A/B" offers two choices, A and B; an empty linktel opens no
                // dialog.
                String linktel = mDatas.get(position).getLinktel();
                ArrayList<String> phones = new ArrayList<>();
                if (StringUtil.isEmpty(linktel)) {
                    return;
                }
                String[] parts = linktel.split("/");
                for (int i = 0; i < parts.length; i++) {
                    phones.add(parts[i]);
                }
                customPhoneDialogYW.showSelectDialog(phones);
            }
        });
        // The empty view reloads as a refresh, so the list is rebuilt from the response.
        ll_empty1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDatas(false);
            }
        });
    }


    @Override
    public int getContentView() {
        return R.layout.activity_ke_fu_phone_yw;
    }


    /**
     * The header row opens the number picker for the promoted outlet; the online entry calls
     * KeFuOnlineUtils with an empty second argument.
     */
    @OnClick({R.id.ll_phone0, R.id.tv_kefu_online})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_kefu_online:
                KeFuOnlineUtils.initKeFuOnline(this, "");
                break;
            case R.id.ll_phone0:
                if (serviceOutletsListBean == null) {
                    return;
                }
                String linktel = serviceOutletsListBean.getLinktel();
                // Null or empty numbers open no dialog, the same as for list rows.
                if (StringUtil.isEmpty(linktel)) {
                    return;
                }
                ArrayList<String> phones = new ArrayList<>();
                String[] parts = linktel.split("/");
                for (int i = 0; i < parts.length; i++) {
                    phones.add(parts[i]);
                }
                customPhoneDialogYW.showSelectDialog(phones);
                break;
        }
    }
}
