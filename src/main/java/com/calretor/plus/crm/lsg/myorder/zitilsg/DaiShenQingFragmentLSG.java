/*
 * Shows a paged, pull-to-refresh list of rows waiting to be applied for, and lets a permitted user
 * multi-select rows and move on to an input screen. Rows come from the crm/self/getStayApplyList
 * endpoint, requested with status P and the stored smCode. initView reads the stored
 * PrimaryKeyBean, builds the adapter over mdatas, wires the refresh, load-more and selection
 * listeners, and then starts an automatic refresh. loadDatas is the only method that makes a
 * request; it resets selection and paging on a refresh and appends rows on a load-more. Selection
 * lives in each row's select flag, with selectedNum kept alongside as the count shown in
 * tvSelectedNum.
 */
package com.calretor.plus.crm.lsg.myorder.zitilsg;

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
import com.calretor.plus.crm.events.MyZitiReflashEventLSG;
import com.calretor.plus.crm.mode.DaiShenQingBean;
import com.calretor.plus.crm.mode.PrimaryKeyBean;
import com.calretor.plus.crm.mode.ZitiAppleOrCancleBean;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DaiShenQingFragmentLSG extends MyBaseFra {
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

    private DaiShenqingAdapter mAdapter;
    /**
     * Backing list handed to the adapter at construction; isAllSelected, changeSelected and
     * goToInputInfo read the select flags directly from it.
     */
    private ArrayList<DaiShenQingBean.ListBean> mdatas = new ArrayList<>();
    /**
     * 1-based page index sent as pageNum: reset to 1 on refresh, advanced before a load-more and
     * rolled back if that load fails.
     */
    private int pageNum = 1;
    /**
     * Running count of selected rows: tap toggles move it by one, changeSelected sets it outright,
     * and a refresh resets it to 0.
     */
    private int selectedNum = 0;
    /**
     * Copied from each response's isLastPage; a load-more appends the new rows only while the
     * previous response did not report the last page.
     */
    private boolean isLastpage = false;
    /**
     * True only for custType "3" with account grade "V4"; passed to the adapter and checked again
     * by isShowBottom.
     */
    private boolean isHavePermissions;
    private String smCode;
    private PrimaryKeyBean primaryKeyBean;

    public static DaiShenQingFragmentLSG newInstance() {
        Bundle bundle = new Bundle();
        DaiShenQingFragmentLSG fragment = new DaiShenQingFragmentLSG();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override

    public int getContentView() {
        return R.layout.fragment_daishenqing;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The bean may be null when nothing is stored, in which case custType and smCode stay "".
        primaryKeyBean = SharedPreferencesUtil.getInstance(getContext()).getObject("PRIMARYKEYBEAN", PrimaryKeyBean.class);
        String custType = "";
        if (primaryKeyBean == null) {
            custType = "";
        } else {
            custType = primaryKeyBean.getCustType();
        }
        smCode = "";
        if (primaryKeyBean != null) {
            smCode = primaryKeyBean.getSmCode();
        }
        // getAccountGrade is reached only when custType is "3", which needs a non-null bean, so a
        // missing bean short-circuits to no permission.
        if ("3".equals(custType) && "V4".equals(primaryKeyBean.getAccountGrade())) {
            isHavePermissions = true;
        } else {
            isHavePermissions = false;
        }

        // Hidden until a load result calls isShowBottom.
        rlBottom.setVisibility(View.GONE);
        mAdapter = new DaiShenqingAdapter(mdatas, getContext(), isHavePermissions);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recycleview.setLayoutManager(manager);
        recycleview.setAdapter(mAdapter);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; MyOnFailure undoes it if the request
                // fails.
                pageNum++;
                loadDatas(true, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadDatas(false, false);
            }
        });

        mAdapter.setOnItemClickListener(new DaiShenqingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
            }
        });
        mAdapter.setOnImgClickListener(new DaiShenqingAdapter.OnImgClickListener() {
            @Override
            public void onImgClick(int position) {

                // Toggles the row and moves the count by one; e.g. with 2 selected, tapping a
                // selected row gives 1 and the all-select icon turns to unselected.
                if (mdatas.get(position).isSelect()) {
                    mdatas.get(position).setSelect(false);
                    selectedNum--;
                } else {
                    mdatas.get(position).setSelect(true);
                    selectedNum++;
                }

                mAdapter.notifyDataSetChanged();
                if (isAllSelected())
                    imgAllSelect.setImageResource(R.mipmap.icon_select);
                else
                    imgAllSelect.setImageResource(R.mipmap.icon_unselect);

                tvSelectedNum.setText(selectedNum + "");

            }
        });

        loading.setEmptyText(getString(R.string.noDataClickReload));
        ImageView imageView = loading.getEmptyImg();
        if (imageView != null) {
            //设置缺省页刷新按钮
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retries as a refresh with a progress dialog, using the current pageNum.
                    loadDatas(false, true);
                }
            });
        }

        // Fires onRefresh, so the first load goes out with pageNum 1.
        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.img_allSelect, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_allSelect:
                // Passing the current all-selected state makes the tap a toggle: if every row is
                // selected all are cleared, otherwise all are selected.
                changeSelected(isAllSelected());
                break;
            case R.id.tv_sure:
                goToInputInfo();
                break;
        }
    }

    /**
     * 获取待申请的自提吗列表
     */
    private void loadDatas(boolean isLoadMore, boolean showDialog) {
        // Asks for 10 rows per page; smCode is "" when no PrimaryKeyBean was stored.
        PostData postData = new PostData();
        postData.push("pageNum", pageNum + "");
        postData.push("pageRows", "10");
        postData.push("status", "P");
        postData.push("smCode", smCode);
        postData.post();

        // showDialog decides whether the callback shows a progress dialog; both callbacks update
        // views directly.
        MyHttpUtil.myHttpPost("crm/self/getStayApplyList", postData, new MyNetCallBack(getContext(), showDialog) {
            @Override
            public void MyOnSuccess(String json, String msg) {
                Gson gson = new Gson();
                DaiShenQingBean bean = gson.fromJson(json, DaiShenQingBean.class);


                ArrayList<DaiShenQingBean.ListBean> datas = (ArrayList<DaiShenQingBean.ListBean>) bean.getList();
                tvTotal.setText(getString(R.string.liang_gong) + bean.getTotal() + getString(R.string.liang));
                // A load-more keeps existing selections, so the all-select icon is recomputed now
                // that unselected rows may have arrived.
                if (isLoadMore) {
                    if (!isLastpage) {
                        mAdapter.loadMoreDatas(datas);
                    }
                    imgAllSelect.setImageResource(isAllSelected() ? R.mipmap.icon_select : R.mipmap.icon_unselect);
                    refreshLayout.finishLoadmore();
                } else {
                    // A refresh clears the selection icon, the count and the list before adding
                    // the new rows, and shows the empty page when none came back.
                    imgAllSelect.setImageResource(R.mipmap.icon_unselect);
                    selectedNum = 0;
                    tvSelectedNum.setText(selectedNum + "");
                    mdatas.clear();
                    isLastpage = false;
                    mAdapter.loadMoreDatas(datas);
                    refreshLayout.finishRefresh();
                    if (datas.size() == 0) {
                        showNoData();
                    } else {
                        showContent();
                    }
                }

                // Stored after both branches so the next load-more can consult it.
                isLastpage = bean.isIsLastPage();

                isShowBottom();

            }

            @Override
            public void MyOnFailure(String errorMsg) {
                showToastMessage(errorMsg);
                // A failed load-more rolls the page back, e.g. page 3 fails → pageNum 2, so the
                // next load-more asks for 3 again; a failed refresh shows the empty page.
                if (isLoadMore) {
                    pageNum--;
                    refreshLayout.finishLoadmore(false);
                } else {
                    refreshLayout.finishRefresh(false);
                    showNoData();
                }
            }
        });
    }

    /**
     * 根据权限和列表数据判断是否显示底部栏
     */
    public void isShowBottom() {
        // The bottom bar needs both the permission and at least one row in mdatas.
        if (isHavePermissions && mdatas.size() > 0) {
            rlBottom.setVisibility(View.VISIBLE);
        } else {
            rlBottom.setVisibility(View.GONE);
        }
    }

    /**
     * 判断当前的列表是否都被选中
     */
    public boolean isAllSelected() {
        // Returns true for an empty list, so an all-select tap on no rows takes the clear branch
        // and just sets the count to 0.
        for (int i = 0; i < mdatas.size(); i++) {
            if (!mdatas.get(i).isSelect()) {
                return false;
            }
        }

        return true;
    }

    /**
     * 改变所有item的选中状态，以及刷新ui
     */
    public void changeSelected(boolean isAllSelect) {
        // The count is set outright, e.g. selecting all of 7 rows gives 7 and clearing gives 0.
        if (isAllSelect) {
            for (int i = 0; i < mdatas.size(); i++) {
                mdatas.get(i).setSelect(false);
            }
            imgAllSelect.setImageResource(R.mipmap.icon_unselect);
            selectedNum = 0;
        } else {
            for (int i = 0; i < mdatas.size(); i++) {
                mdatas.get(i).setSelect(true);
            }
            imgAllSelect.setImageResource(R.mipmap.icon_select);
            selectedNum = mdatas.size();
        }
        tvSelectedNum.setText(selectedNum + "");
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 进入录入信息页面
     */
    public void goToInputInfo() {
        ArrayList<String> houseNames = new ArrayList<>();
        ArrayList<Integer> ids = new ArrayList<>();
        String status = null;
        // status ends up as the order status of the last selected row in list order.
        for (int i = 0; i < mdatas.size(); i++) {
            if (mdatas.get(i).isSelect()) {
                ids.add(mdatas.get(i).getId());
                houseNames.add(mdatas.get(i).getWarehouseName());
                status = mdatas.get(i).getOrderStatus();
            }
        }

        // This guard means isSameStorage never receives an empty list, where its get(0) would
        // fail.
        if (houseNames.size() == 0) {
            showToastMessage(getString(R.string.select_atleast_one));
            return;
        }

        // Proceeds only when every selected row has the same warehouse; otherwise isSameStorage
        // has already shown a toast.
        if (isSameStorage(houseNames)) {
            ZitiAppleOrCancleBean bean = new ZitiAppleOrCancleBean();
            bean.setHouseName(houseNames.get(0));
            bean.setIds(ids);
            bean.setStatus(status);
            ActivityManage.goToInputInfoActivity(getContext(), bean);
        }
    }

    /**
     * 判断当前选中的自提吗的仓库是不是一样的
     */
    public boolean isSameStorage(ArrayList<String> houseNames) {
        // Compares every name with the first and stops at the first mismatch with a toast; the
        // list must be non-empty.
        String houseName = houseNames.get(0);
        for (int i = 0; i < houseNames.size(); i++) {
            if (!houseName.equals(houseNames.get(i))) {
                showToastMessage(getString(R.string.selectSameStorehouse));
                return false;
            }
        }
        return true;
    }

    /**
     * 接受 待申请自提码EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflash( MyZitiReflashEventLSG bean){
        // Runs on the main thread when a MyZitiReflashEventLSG is posted, reloading from page 1 as
        // a refresh with a progress dialog.
        pageNum = 1;
        loadDatas(false, true);
    }
}
