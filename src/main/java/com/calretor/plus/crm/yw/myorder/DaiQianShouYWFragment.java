/*
 * Shows the "pending sign" order list in a pull-to-refresh RecyclerView and lets the user
 * multi-select orders and confirm signing them. loadDatas fetches pages from
 * "crm/signOrder/getPendingOrder" and fills mDatas, the same list object the adapter was built
 * with, so selection flags set on its items show directly in the rows. selectedNum, the all-select
 * icon and the selected count text are kept in step by hand whenever flags change or a fresh page
 * 1 arrives. On confirm, the selected items are copied into SignIdYW beans and handed to
 * SignXieYiUtilsYW, whose callbacks either post refresh and page-change events or open the damage
 * registration screen with the selected items.
 */
package com.calretor.plus.crm.yw.myorder;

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
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.yw.event.MyChangeSignPageEvent_YW;
import com.calretor.plus.crm.yw.event.MyOrderReflashEvent_YW;
import com.calretor.plus.crm.yw.event.MyReflashQuanXianEvent_YW;
import com.calretor.plus.crm.yw.mode.DaiQianShouBeanYW;
import com.calretor.plus.crm.yw.mode.SignIdYW;
import com.calretor.plus.crm.yw.myinterfaces.LoadDataBySortListener_YW;
import com.calretor.plus.crm.yw.utils.SignXieYiUtilsYW;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DaiQianShouYWFragment extends MyBaseFra implements LoadDataBySortListener_YW {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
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
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    private DaiQianShouYWAdapter daiQianShouAdapter;
    /**
     * Backing list shared with the adapter by reference; every selection check and count here
     * reads this list.
     */
    private ArrayList<DaiQianShouBeanYW.ListBean> mDatas = new ArrayList<>();
    /**
     * 1-based page index of the last page requested; a failed load-more steps it back so a retry
     * asks for the same page.
     */
    private int pageNum = 1;
    private boolean isLastpage = false;
    /**
     * Sort value sent with every request; set by loadDataBySort and reused by refresh, load-more,
     * reload and event-driven reloads.
     */
    private int sortTag = 1;
    private int selectedNum = 0;//选中的多少条
    private ArrayList<DaiQianShouBeanYW.ListBean> mqianshouDatas;
    /**
     * Becomes true only at the end of initView, so setUserVisibleHint never touches refreshLayout
     * before the views are bound.
     */
    private boolean isFirstViewCreated;
    private ArrayList<SignIdYW> signIds;

    public static DaiQianShouYWFragment newInstance() {
        Bundle args = new Bundle();
        DaiQianShouYWFragment fragment = new DaiQianShouYWFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Auto-refreshes only on the first time the page becomes visible after its view is
            // built, then clears the flag so later tab switches keep the loaded list.
            if (isFirstViewCreated) {
                refreshLayout.autoRefresh();
                isFirstViewCreated = false;
            }
        }
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_daiqianshou_yw;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        rlBottom.setVisibility(View.GONE);
        mqianshouDatas = new ArrayList<>();
        daiQianShouAdapter = new DaiQianShouYWAdapter(getContext(), mDatas);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(manager);
        recycleview.setAdapter(daiQianShouAdapter);
        daiQianShouAdapter.setOnImgClickListener(new DaiQianShouYWAdapter.OnImgClickListener() {
            @Override
            public void onImgClick(int position) {
                // Toggles one row and moves selectedNum by one in the same direction, so the
                // counter stays equal to the number of flagged items as long as all changes go
                // through here or changeSelected.
                if (mDatas.get(position).isSelect()) {
                    mDatas.get(position).setSelect(false);
                    selectedNum--;
                } else {
                    mDatas.get(position).setSelect(true);
                    selectedNum++;
                }
                daiQianShouAdapter.notifyDataSetChanged();
                // The icon is recomputed by scanning every item rather than comparing selectedNum
                // to the size.
                if (isAllSelected()) {
                    imgAllSelect.setImageResource(R.mipmap.icon_select_yw);
                } else {
                    imgAllSelect.setImageResource(R.mipmap.icon_unselect_yw);
                }
                tvSelectedNum.setText("" + selectedNum);
            }
        });
        //加载
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadDatas(true, sortTag, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadDatas(false, sortTag, false);
            }
        });
        // Set after the listeners are attached so the first visible auto-refresh triggers
        // onRefresh with a ready adapter.
        isFirstViewCreated = true;

        loading.setEmptyText(getString(R.string.noDataClickReload));
        loading.setEmptyImage(R.mipmap.nodata_yw);
        setMyReloadClick(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // A reload from the empty/error view passes true so the network callback shows its
                // loading indicator, unlike pull gestures which already show the refresh header.
                loadDatas(false, sortTag, true);
            }
        });
    }

    /**
     * Requests page 1 when loadmore is false and pageNum+1 otherwise, 10 items per page. Example:
     * after two load-mores pageNum is 3; a pull-to-refresh resets it to 1.
     */
    public void loadDatas(boolean loadmore, int sort, boolean isShowLoading) {
        if (loadmore) {
            pageNum = pageNum + 1;
        } else {
            pageNum = 1;
        }
        PostData postData = new PostData();
        postData.push("pageNum", pageNum + "");
        postData.push("pageSize", "10");
        postData.push("sort", sort);
        //设置只查询待签收的单子
        postData.push("isReceive", "0");
        postData.push("isLose", "-1");
        // PostData is finalized here before it is passed to the HTTP call.
        postData.post();
        MyHttpUtil.myHttpPost("crm/signOrder/getPendingOrder", postData, new MyNetCallBack(getContext(), isShowLoading) {
            @Override
            public void MyOnSuccess(String result, String message) {
                DaiQianShouBeanYW bean = new Gson().fromJson(result, DaiQianShouBeanYW.class);
                // A null list in the response is replaced with an empty one so the code below can
                // add and size it.
                ArrayList<DaiQianShouBeanYW.ListBean> list = (ArrayList<DaiQianShouBeanYW.ListBean>) bean.getList();
                if (list == null) {
                    list = new ArrayList<>();
                }
                tvTotal.setText(getString(R.string.liang_gong) + bean.getTotal() + getString(R.string.liang));
                if (loadmore) {//加载
                    // isLastpage still holds the flag from the previous response here, so once the
                    // server has said the last page was reached, further load-more results are not
                    // appended.
                    if (!isLastpage) {
                        daiQianShouAdapter.loadMoreDatas(list);
                    }
                    // Newly loaded rows may break an "all selected" state, so the icon is reset;
                    // selectedNum is not changed here.
                    if (!isAllSelected()) {
                        imgAllSelect.setImageResource(R.mipmap.icon_unselect_yw);
                    }
                    refreshLayout.finishLoadmore();
                } else {
                    //Data
                    imgAllSelect.setImageResource(R.mipmap.icon_unselect_yw);
                    selectedNum = 0;
                    tvSelectedNum.setText("" + selectedNum);
                    mDatas.clear();
                    isLastpage = false;
                    daiQianShouAdapter.loadMoreDatas(list);
                    refreshLayout.finishRefresh();
                    //LoadView
                    if (list == null || list.size() == 0) {//显示缺省页
                        showNoData();
                    } else {
                        showContent();
                    }
                }
                // Updated after the branch above so the check in the load-more branch used the
                // previous response's value.
                isLastpage = bean.isIsLastPage();
                // Re-evaluated after every successful load because the bottom bar depends on
                // whether mDatas has items.
                isShowBottom();
            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);
                if (loadmore) {
                    // Undoes the increment made at the start. Example: pageNum 3 becomes 4 for the
                    // request; on failure it returns to 3.
                    pageNum = pageNum - 1;
                    refreshLayout.finishLoadmore(false);
                } else {
                    refreshLayout.finishRefresh(false);
                    showNoData();
                }
            }
        });
    }

    /**
     * The bottom selection bar shows only when the static permission flag on MyOrderYWFragment is
     * set and the list is non-empty.
     */
    public void isShowBottom() {
        if (MyOrderYWFragment.isHavePermissions && mDatas.size() > 0) {
            rlBottom.setVisibility(View.VISIBLE);
        } else {
            rlBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true for an empty list, since no unselected item is found.
     */
    public boolean isAllSelected() {
        for (int i = 0; i < mDatas.size(); i++) {
            if (!mDatas.get(i).isSelect()) {
                return false;
            }
        }
        return true;
    }

    //改变选中状态
    public void changeSelected(boolean isSelect) {
        if (isSelect) {//全不选
            for (int i = 0; i < mDatas.size(); i++) {
                mDatas.get(i).setSelect(false);
            }
            imgAllSelect.setImageResource(R.mipmap.icon_unselect_yw);
            selectedNum = 0;
        } else {//全选
            for (int i = 0; i < mDatas.size(); i++) {
                mDatas.get(i).setSelect(true);
            }
            imgAllSelect.setImageResource(R.mipmap.icon_select_yw);
            selectedNum = mDatas.size();
        }
        tvSelectedNum.setText("" + selectedNum);
        daiQianShouAdapter.notifyDataSetChanged();
    }

    //判断订单中是否有选中的
    public boolean hasSelected() {
        boolean isHas = false;
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isSelect()) {
                isHas = true;
            }
        }
        return isHas;
    }

    @OnClick({R.id.img_allSelect, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_allSelect://全选
                // Passing the current state makes one icon both select all and clear all.
                changeSelected(isAllSelected());
                break;
            case R.id.tv_sure://确认
                if (hasSelected()) {
                    //判断订单是否需要签署承诺书
                    checkXieYi();
                } else {
                    showToastMessage(R.string.atleastSelectoneDingdan);
                }
                break;
        }
    }

    /**
     * Builds a fresh signIds list from the flagged items each time, copying only the fields needed
     * for signing, then asks SignXieYiUtilsYW to check the selection and registers the callbacks
     * for its result.
     */
    public void checkXieYi() {
        SignXieYiUtilsYW util = SignXieYiUtilsYW.getInstance();
        //把选中的订单放到 List 里面
        signIds = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isSelect()) {
                SignIdYW signIdBean = new SignIdYW();
                signIdBean.setIsLose(mDatas.get(i).getIsLose());
                signIdBean.setOrderId(mDatas.get(i).getOrderId());
                signIdBean.setReceiveId(mDatas.get(i).getReceiveId());
                signIdBean.setVin(mDatas.get(i).getVin());
                signIdBean.setSimplifyId(mDatas.get(i).getSimplifyId());
                signIds.add(signIdBean);
            }
        }

        util.checkSign(getActivity(), signIds);
        util.setSignXieYiListener(new SignXieYiUtilsYW.SignXieYiListener() {
            @Override
            public void signSuccess() {
                //刷新订单列表，跳转到已签收
                EventBus.getDefault().post(new MyOrderReflashEvent_YW());
                EventBus.getDefault().post(new MyChangeSignPageEvent_YW(3));
            }

            @Override
            public void goZhiSunRegist() {
                //跳到 定损界面
                goToZhiSunRegist();
            }
        });
    }

    /**
     * Reuses mqianshouDatas, clearing it first so items from an earlier call are not passed again;
     * the selected items themselves, not copies, are handed to the next screen.
     */
    public void goToZhiSunRegist() {
        mqianshouDatas.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isSelect()) {
                mqianshouDatas.add(mDatas.get(i));
            }
        }
        ActivityManage.goToZhiSunRegistYWActivity(getContext(), mqianshouDatas, false);
    }

    @Override
    public void loadDataBySort(int sort) {
        sortTag = sort;
        loadDatas(false, sort, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflashMyorder(MyOrderReflashEvent_YW messageEvent) {
        loadDatas(false, sortTag, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflashMyQuanXian(MyReflashQuanXianEvent_YW messageEvent) {
        if (daiQianShouAdapter != null) {
            daiQianShouAdapter.notifyDataSetChanged();
        }
        //设置底部是否显示
        isShowBottom();
    }
}
