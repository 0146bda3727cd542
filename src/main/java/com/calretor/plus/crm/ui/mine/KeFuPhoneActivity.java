/*
 * Shows a paged list of service outlets fetched from the server, with a national hotline header
 * and an empty view, and lets the user pick and dial one of an outlet's phone numbers. The first
 * load and pull-to-refresh go through loadDatas as a fresh, non-append load of page 1, while
 * load-more raises pageNum and appends. The success callback passes rows to the adapter and
 * updates isNextPage from the response. Taps on a row or on the header split its linktel into
 * numbers for CustomPhoneDialog, whose choice goes to dialPhone, which asks for CALL_PHONE first
 * when it is not granted.
 */
package com.calretor.plus.crm.ui.mine;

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

/**
 * 服务网点
 */
public class KeFuPhoneActivity extends MyBaseAct {
    /**
     * Page sent with each request, starting at 1; raised before a load-more and lowered again if
     * that load fails, so the next attempt asks for the same page.
     */
    private int pageNum = 1;
    /**
     * Whether the server reported a further page; load-more rows are appended only while this is
     * true.
     */
    private boolean isNextPage = false;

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
    /**
     * Rows behind the list; cleared on each fresh load, and onItemClick reads the tapped row from
     * it by adapter position.
     */
    private ArrayList<KeFuPhoneBean.RepDataBean.ServiceOutletsListBean> mDatas = new ArrayList<>();
    private ServiceAdapter serviceAdapter;
    /**
     * Entry shown in the header; null until a fresh load's first row has scope "全国", and header
     * taps do nothing while it is null.
     */
    private KeFuPhoneBean.RepDataBean.ServiceOutletsListBean serviceOutletsListBean;
    private CustomPhoneDialog customPhoneDialog;
    @BindView(R.id.tv_kefu_online)
    TextView tvKefuOnline;

    @Override
    public int getContentView() {
        return R.layout.activity_ke_fu_phone;
    }

    @Override
    public void initView() {
        super.initView();
        addWaterMarkView(true);
        // The dialog only hands back the chosen number; dialing, including the permission check,
        // happens in dialPhone.
        customPhoneDialog = new CustomPhoneDialog(this);
        customPhoneDialog.setMyOnClick(new CustomPhoneDialog.MyOnClick() {
            @Override
            public void myonclick(String phone) {
                dialPhone(phone);
            }
        });
    }

    /**
     * Posts pageNum with a fixed page size of 15. With isLoadMore false it clears mDatas, sets the
     * empty or list view and finishes the refresh spinner; with true it only finishes the
     * load-more spinner and appends.
     */
    public void loadDatas(boolean isLoadMore) {
        PostData data = new PostData();
        data.push("pageNum", "" + pageNum);
        data.push("pageRows", "15");
        data.post();
        MyHttpUtil.myHttpPost(
                "crm/serviceoutlets/allServiceOutlets",
                data,
                new MyArrayNetCallBack(this) {
                    @Override
                    public void MyOnSuccess(String response, String message) {
                        KeFuPhoneBean bean = new Gson().fromJson(response, KeFuPhoneBean.class);
                        // A null bean or repData yields a null list, which shows the empty view on
                        // a fresh load and appends nothing on a load-more.
                        ArrayList<KeFuPhoneBean.RepDataBean.ServiceOutletsListBean> serviceOutletsList = (bean == null || bean.getRepData() == null) ? null : (ArrayList<KeFuPhoneBean.RepDataBean.ServiceOutletsListBean>) bean.getRepData().getServiceOutletsList();
                        if (isLoadMore) {
                            refreshLayout.finishLoadmore();
                        } else {
                            mDatas.clear();
                            // A fresh load always appends its rows, whatever the previous page
                            // reported.
                            isNextPage = true;
                            if (serviceOutletsList == null || serviceOutletsList.size() == 0) {
                                llPhone0.setVisibility(View.GONE);
                                ll_empty1.setVisibility(View.VISIBLE);

                            } else {
                                llPhone0.setVisibility(View.VISIBLE);
                                ll_empty1.setVisibility(View.GONE);
                            }
                            refreshLayout.finishRefresh();
                        }
                        // Example: after page 2 reports no next page, a further load-more still
                        // sends a request, but its rows are skipped here.
                        if (isNextPage == true && serviceOutletsList != null) {
                            if (serviceOutletsList.size() > 0) {
                                // A leading "全国" entry on the first page is moved into the header
                                // and removed from the list, so it is not also shown as a row.
                                if (!isLoadMore && "全国".equals(serviceOutletsList.get(0).getScope())) {
                                    serviceOutletsListBean = serviceOutletsList.get(0);
                                    tvServiceTel.setText(serviceOutletsListBean.getDealername() + ":" + serviceOutletsListBean.getLinktel());
                                    if (StringUtil.isEmpty(serviceOutletsListBean.getEndTime())) {
                                        tvServiceTime.setText("服务时间：" + serviceOutletsListBean.getStartTime());
                                    } else {
                                        tvServiceTime.setText("服务时间：" + serviceOutletsListBean.getStartTime() + "-" + serviceOutletsListBean.getEndTime());
                                    }
                                    serviceOutletsList.remove(0);
                                }
                            }
                            // Appends after any header row was removed, so a first page holding
                            // only the "全国" row adds no list rows but keeps the header visible.
                            serviceAdapter.loadMoreDatas(serviceOutletsList);

                        }

                        // Set after appending, so it decides the next load-more, not this one; a
                        // missing pageUtil keeps the previous value.
                        if (bean != null && bean.getRepData() != null && bean.getRepData().getPageUtil() != null) {
                            isNextPage = bean.getRepData().getPageUtil().isIsNext();
                        }


                    }

                    @Override
                    public void MyOnFailure(String message) {
                        showToastMessage(message);
                        if (isLoadMore) {
                            // Undoes the increment from onLoadmore: a failed request for page 3
                            // sets pageNum back to 2, and the next load-more asks for page 3
                            // again.
                            pageNum = pageNum - 1;
                            refreshLayout.finishLoadmore(false);
                        } else {
                            // A failed fresh load shows the empty view, whose click repeats the
                            // load.
                            refreshLayout.finishRefresh(false);
                            llPhone0.setVisibility(View.GONE);
                            ll_empty1.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Places an ACTION_CALL to phoneNum. Without CALL_PHONE it first shows an explanation dialog
     * and requests the permission only when the user confirms; cancelling does nothing.
     */
    private void dialPhone(String phoneNum) {
        if (!PermissionX.isGranted(KeFuPhoneActivity.this, Manifest.permission.CALL_PHONE)) {
            CustomerNotificationSetDialog customerNotificationSetDialog = new CustomerNotificationSetDialog(
                    "申请电话权限用于app内用户快速拔打电话", "确认", "取消");
            customerNotificationSetDialog.showSelectDialog(KeFuPhoneActivity.this);
            customerNotificationSetDialog.setMyOnClick(new CustomerNotificationSetDialog.MyOnClick() {
                @Override
                public void myOnClick() {
                    PermissionX.init(KeFuPhoneActivity.this)
                            .permissions(Manifest.permission.CALL_PHONE)
                            .request((allGranted, grantedList, deniedList) -> {
                                if (allGranted) {
                                    //授权成功后的操作
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } else {
                                    // On denial only a toast appears and no call is placed.
                                    showToastMessage(R.string.openPermission);
                                }
                            });
                }

                @Override
                public void myCancel() {

                }
            });
        } else {
            // Any exception from starting the call is logged and otherwise ignored.
            try {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                LogUtil.i("ImageSelect", "Please turn on camera permission");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Refresh resets to page 1 and reloads; load-more raises pageNum before requesting it.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageNum = pageNum + 1;
                loadDatas(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadDatas(false);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recycleview.setLayoutManager(linearLayoutManager);
        // The adapter has to exist before the first loadDatas, since its success callback appends
        // through serviceAdapter.
        serviceAdapter = new ServiceAdapter(this, mDatas);
        recycleview.setAdapter(serviceAdapter);

        loadDatas(false);

        serviceAdapter.setOnItemClickListener(new ServiceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Numbers are stored slash-separated, so "111/222" becomes two choices in the
                // dialog; an empty linktel opens nothing.
                String linktel = mDatas.get(position).getLinktel();
                //客服电话列表
                ArrayList<String> list = new ArrayList<>();
                if (StringUtil.isEmpty(linktel)) {
                    return;
                }
                String[] ss = linktel.split("/");

                for (int i = 0; i < ss.length; i++) {
                    list.add(ss[i]);
                }
                customPhoneDialog.showSelectDialog(list);
            }
        });
        // Tapping the empty view repeats a fresh, non-append load.
        ll_empty1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadDatas(false);
            }
        });
    }

    @OnClick({R.id.ll_phone0, R.id.tv_kefu_online})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_kefu_online:
                KeFuOnlineUtils.initKeFuOnline(this,"");
                break;
            case R.id.ll_phone0:
                // No header entry has loaded yet, so there is nothing to dial.
                if (serviceOutletsListBean == null) {
                    return;
                }
                String linktel = serviceOutletsListBean.getLinktel();
                //客服电话列表
                ArrayList<String> list = new ArrayList<>();
                if (StringUtil.isEmpty(linktel)) {
                    return;
                }
                // Same slash split as a row tap.
                String[] ss = linktel.split("/");
                for (int i = 0; i < ss.length; i++) {
                    list.add(ss[i]);
                }

                customPhoneDialog.showSelectDialog(list);
                break;
        }
    }
}
