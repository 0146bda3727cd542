/*
 * Lists sign orders whose VIN matches a search term passed in at creation, fetching them a page at
 * a time from crm/sign/getCustomerSignOrder into mDatas, which backs an ElectSearchAdapter and is
 * reloaded by pull-to-refresh, load-more and MyReflashEvent. Rows can be ticked one at a time, and
 * the constraint button turns the ticked row into SignId records and hands them to SignXieYiUtils
 * for the agreement check. When a search returns nothing and the user can sign, a chain of dialogs
 * lets them type a VIN and run the same check for a car that is not listed. After a successful
 * sign, MyReflashEvent and MyChangeElectEvent are posted. The damage-registration path forwards
 * either the ticked rows or a bean built from the typed VIN.
 */
package com.calretor.plus.crm.ui.electsign;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MyChangeElectEvent;
import com.calretor.plus.crm.events.MyReflashEvent;
import com.calretor.plus.crm.mode.DaiQianShouBean;
import com.calretor.plus.crm.mode.SignId;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.SignXieYiUtils;
import com.calretor.plus.crm.mycustomutils.UserUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.CustomerInputVinDialog;
import com.calretor.plus.crm.mycustomview.CustomerShouCheDialog;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电子签的vin搜索
 */
public class ElectSearchFragment extends MyBaseFra {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_allSelect)
    ImageView imgAllSelect;
    @BindView(R.id.tv_allSelect)
    TextView tvAllSelect;
    @BindView(R.id.tv_selected)
    TextView tvSelected;
    @BindView(R.id.tv_selected_num)
    TextView tvSelectedNum;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_constraint)
    TextView tvConstraint;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Built in initView over mDatas; row selection is stored on the beans in mDatas through
     * setSelect, and every handler here reads it back from there.
     */
    private ElectSearchAdapter electSearchAdapter;
    private ArrayList<DaiQianShouBean.PageBean.ListBean> mDatas;
    /**
     * VIN search term, set from the "vins" argument in initView and overwritten by each loadDatas
     * call, so refresh, load-more and reflash all repeat the last search.
     */
    private String searchVins = "";
    /**
     * 1-based page to request; load-more increments it before calling loadDatas, and a failed
     * load-more decrements it again.
     */
    private int pageNum = 1;
    /**
     * Last-page flag from the previous response; while it is true, later load-more results are
     * dropped instead of appended.
     */
    private boolean isLastpage = false;
    /**
     * Sign permission read once in initView; it sets the adapter's mode and decides whether the
     * bottom bar can appear.
     */
    private boolean isHavePermissions;
    private UserUtils userUtils;
    /**
     * Rows forwarded to the damage-registration screen; cleared and refilled on each
     * goToZhiSunRegist call.
     */
    private ArrayList<DaiQianShouBean.PageBean.ListBean> mqianshouDatas;
    /**
     * Sort flag sent with every request; nothing in this class changes it from 1.
     */
    private int sortTag = 1;
    /**
     * SignId list from the latest checkXieYi call; goToZhiSunRegist reads its first entry, so a
     * check must have run before that path is taken.
     */
    private ArrayList<SignId> signIds;


    /**
     * Stores the search term under "vins"; initView reads it back under the same key.
     */
    public static ElectSearchFragment newInstance(String vins) {
        Bundle args = new Bundle();
        args.putString("vins", vins);
        ElectSearchFragment fragment = new ElectSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_daiqianshou;
    }

    /**
     * Reuses the pending-orders layout but hides the select-all, count, total and confirm widgets,
     * so the constraint button is the only action left.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        userUtils = new UserUtils(getContext());
        isHavePermissions = userUtils.canSign();
        imgAllSelect.setVisibility(View.GONE);
        tvAllSelect.setVisibility(View.GONE);
        tvSelected.setVisibility(View.GONE);
        tvSelectedNum.setVisibility(View.GONE);
        tvTotal.setVisibility(View.GONE);
        tvSure.setVisibility(View.GONE);
        tvConstraint.setVisibility(View.VISIBLE);
        searchVins = getArguments().getString("vins");
        mDatas = new ArrayList<>();
        mqianshouDatas = new ArrayList<>();
        electSearchAdapter = new ElectSearchAdapter(
                getContext(),
                mDatas,
                isHavePermissions);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(electSearchAdapter);
        // Enforces single selection: tapping a ticked row unticks it, and tapping an unticked row
        // ticks it only when no other row is ticked. With row 0 ticked, a tap on row 2 shows a
        // toast and leaves row 2 unticked, while a tap on row 0 clears it.
        electSearchAdapter.setOnImgClickListener(new ElectSearchAdapter.OnImgClickListener() {
            @Override
            public void onImgClick(int position) {
                if (mDatas.get(position).isSelect()) {
                    mDatas.get(position).setSelect(false);
                } else {
                    if (isSingeSelected()) {
                        showToastMessage(R.string.onlySelectOneDingdan);
                        return;
                    } else {
                        mDatas.get(position).setSelect(true);
                    }
                }
                electSearchAdapter.notifyDataSetChanged();
            }
        });

        electSearchAdapter.setOnItemClickListener(new ElectSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
            }
        });

        // Load-more advances pageNum and appends, and refresh resets to page 1 and replaces.
        // initView makes no request itself, so the first load needs a loadDatas call, a refresh
        // gesture or a MyReflashEvent.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNum++;
                loadDatas(true, searchVins, sortTag);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                loadDatas(
                        false,
                        searchVins,
                        sortTag);
            }
        });
    }

    /**
     * With b true the page is appended (load-more); with b false the list is replaced by page 1
     * (refresh or a new search).
     * searchVin replaces the stored search term, so later refreshes and load-mores reuse it. Pages
     * are fixed at 10 rows.
     */
    public void loadDatas(final boolean b, String searchVin, int sortFlag) {
        // A replace always starts from page 1, even after load-more has advanced pageNum.
        if (!b) {
            pageNum = 1;
        }
        searchVins = searchVin;
        PostData data = new PostData();
        data.push("pageNum", pageNum + "");
        data.push("pageSize", "10");
        data.push("weChatOrPc", "1");
        data.push("isSearch", "1");
        data.push("sort", sortFlag);
        data.push("vin", searchVins);
        data.push("dealerCode", "");
        data.push("smCode", userUtils.getSMCode());

        data.post();
        MyHttpUtil.myHttpPost("crm/sign/getCustomerSignOrder", data, new MyNetCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String success, String total) {
                // A null bean or a missing page is treated as an empty page, so on a refresh the
                // list is cleared and the empty-result handling runs.
                DaiQianShouBean daiQianShouBean = new Gson().fromJson(success, DaiQianShouBean.class);
                ArrayList<DaiQianShouBean.PageBean.ListBean> dates;
                if (daiQianShouBean != null && daiQianShouBean.getPage() != null) {
                    dates = (ArrayList<DaiQianShouBean.PageBean.ListBean>) daiQianShouBean.getPage().getList();
                } else {
                    dates = new ArrayList<>();
                }
                // On append, the page is added only if the previous response was not the last
                // page; the flag is then updated from this response further down.
                if (b) {
                    if (!isLastpage) {
                        electSearchAdapter.loadMoreDatas(dates);
                    }
                    refreshLayout.finishLoadmore();
                } else {
                    // Clears the list the adapter was constructed with before handing it the first
                    // page, and resets isLastpage so load-more works again.
                    mDatas.clear();
                    isLastpage = false;
                    electSearchAdapter.loadMoreDatas(dates);
                    refreshLayout.finishRefresh();
                    // An empty first page means the VIN matched nothing. Users who can sign are
                    // offered to add the car, and others get an error toast. canSign is asked
                    // again here instead of reusing isHavePermissions.
                    if (dates.size() == 0) {
                        showNoData();
                        // 没有数据了
                        if (userUtils.canSign()) {
                            showShouCheDialog();
                        } else {
                            showToastMessage(R.string.errorVin);
                        }
                    } else {
                        showContent();
                    }
                }
                if (daiQianShouBean != null && daiQianShouBean.getPage() != null) {
                    isLastpage = daiQianShouBean.getPage().isIsLastPage();
                }
                // Bottom bar visibility is recomputed after every successful load, whether it
                // appended or replaced.
                isShowBottom();
            }

            @Override
            public void MyOnFailure(String error) {
                showToastMessage(error);
                // Undoing the increment makes the next load-more ask for the same page again: if
                // page 3 fails, pageNum returns to 2 and the next attempt requests 3. A failed
                // refresh shows the empty view but leaves the old rows in mDatas.
                if (b) {
                    pageNum--;
                    refreshLayout.finishLoadmore(false);
                } else {
                    refreshLayout.finishRefresh(false);
                    showNoData();
                }
            }
        });
    }

    //没有任何搜索数据的弹窗
    void showShouCheDialog() {
        CustomerShouCheDialog shouCheDialog = new CustomerShouCheDialog();
        shouCheDialog.showSelectDialog(
                getContext(),
                getString(R.string.noSearchYouCar),
                getString(R.string.isAdd),
                getString(R.string.no),
                getString(R.string.yes));
        shouCheDialog.setMyOnClick(new CustomerShouCheDialog.MyOnClick() {
            @Override
            public void myonclick() {
                showInputDialog();
            }
        });
    }

    //输入vin码
    void showInputDialog() {
        CustomerInputVinDialog inputVinDialog = new CustomerInputVinDialog();
        inputVinDialog.showSelectDialog(
                getContext());
        inputVinDialog.setMyOnClick(new CustomerInputVinDialog.MyOnClick() {
            @Override
            public void myonclick(String vin) {
                checkXieYi(vin);
            }
        });
    }


    /**
     * The constraint button signs the ticked row; with nothing ticked, only a toast is shown.
     */
    @OnClick({R.id.tv_constraint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_constraint:
                if (hasSelected()) {
                    //检查协议
                    checkXieYi();
                } else {
                    showToastMessage(R.string.pleaseSelectOnedingdan);
                }
                break;
        }
    }

    /**
     * Shows the bottom bar only when the user may sign and at least one loaded row has a receive
     * flag matching 0 or null; otherwise the bar is hidden, including when the list is empty.
     */
    public void isShowBottom() {
        boolean isShow = false;
        if (isHavePermissions && mDatas.size() > 0) {
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).getIsReceive() == Integer.valueOf("0") || mDatas.get(i).getIsReceive() == null) {
                    isShow = true;
                }
            }
        }
        if (isShow) {
            rlBottom.setVisibility(View.VISIBLE);
        } else {
            rlBottom.setVisibility(View.GONE);
        }
    }


    /**
     * True when any row is ticked; checked before ticking so that at most one row is selected.
     */
    public boolean isSingeSelected() {
        boolean isSelected = false;
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isSelect()) {
                isSelected = true;
            }
        }
        return isSelected;
    }

    /**
     * Same scan as isSingeSelected, used by the constraint button to require a selection.
     */
    public boolean hasSelected() {
        boolean isSelected = false;
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isSelect()) {
                isSelected = true;
            }
        }
        return isSelected;
    }

    /**
     * Copies the fields the sign check needs from each ticked row into a SignId, then runs the
     * check with the flag true; the listener is registered after checkSign returns.
     */
    public void checkXieYi() {
        SignXieYiUtils signXieYiUtils = SignXieYiUtils.getInstance();
        signIds = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isSelect()) {
                SignId signId = new SignId();
                signId.setIsLose(mDatas.get(i).getIsLose());
                signId.setOrderId(mDatas.get(i).getOrderId());
                signId.setReceiveId(mDatas.get(i).getReceiveId());
                signId.setVin(mDatas.get(i).getVin());
                signId.setIsReceive(mDatas.get(i).getIsReceive());
                signId.setForceSign(mDatas.get(i).getForceSign());
                signIds.add(signId);
            }
        }
        signXieYiUtils.checkSign(getActivity(), signIds, true);
        signXieYiUtils.setSignXieYiListener(new SignXieYiUtils.SignXieYiListener() {
            @Override
            public void signSuccess() {
                // 需要刷新当前界面的数据
                EventBus.getDefault().post(new MyReflashEvent());  //签收成功，刷新当前界面
                EventBus.getDefault().post(new MyChangeElectEvent());  //签收成功，跳转到已签收
            }

            @Override
            public void goZhiSunRegist() {
                // This branch forwards the ticked list rows rather than a typed VIN.
                goToZhiSunRegist(true);
            }
        });
    }

    /**
     * Manual-VIN variant: one SignId carrying only the typed VIN, a null receive flag and
     * forceSign 1, checked with the flag false; its damage-registration branch builds a new row
     * instead of using the list.
     */
    public void checkXieYi(String vin) {
        SignXieYiUtils signXieYiUtils = SignXieYiUtils.getInstance();
        signIds = new ArrayList<>();
        SignId signId = new SignId();
        signId.setVin(vin);
        signId.setIsReceive(null);
        signId.setForceSign(1);
        signIds.add(signId);
        signXieYiUtils.checkSign(getActivity(), signIds, false);
        signXieYiUtils.setSignXieYiListener(new SignXieYiUtils.SignXieYiListener() {
            @Override
            public void signSuccess() {
                // 需要刷新当前界面的数据
                EventBus.getDefault().post(new MyReflashEvent());  //签收成功，刷新当前界面
                EventBus.getDefault().post(new MyChangeElectEvent());  //签收成功，跳转到已签收
            }

            @Override
            public void goZhiSunRegist() {
                goToZhiSunRegist(false);
            }
        });
    }


    /**
     * With isSelectYes, each ticked row takes the receive id and force-sign value of the first
     * SignId before being forwarded; otherwise a fresh bean is built from that entry's VIN. Both
     * branches read only the first SignId, which fits the single selection enforced above.
     */
    public void goToZhiSunRegist(boolean isSelectYes) {
        mqianshouDatas.clear();
        if (isSelectYes) {
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).isSelect()) {
                    mDatas.get(i).setReceiveId(signIds.get(0).getReceiveId());
                    mDatas.get(i).setForceSign(signIds.get(0).getForceSign());
                    mqianshouDatas.add(mDatas.get(i));
                }
            }
        } else {
            DaiQianShouBean.PageBean.ListBean listBean = new DaiQianShouBean.PageBean.ListBean();
            listBean.setReceiveId(signIds.get(0).getReceiveId());
            listBean.setForceSign(signIds.get(0).getForceSign());
            listBean.setVin(signIds.get(0).getVin());
            mqianshouDatas.add(listBean);
        }
        ActivityManage.goToZhiSunRegistActivity(getContext(), mqianshouDatas, false);
    }

    /**
     * Runs on the main thread because it updates views; reloads page 1 with the stored search term
     * and sort flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflash(MyReflashEvent event) {
        loadDatas(false,
                searchVins,
                sortTag);
    }

}
