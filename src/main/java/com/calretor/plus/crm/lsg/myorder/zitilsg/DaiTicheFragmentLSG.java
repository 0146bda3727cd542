/*
 * Shows a paged, selectable list fetched from "crm/self/getStayApplyList" with status "W", and
 * lets a permitted user confirm a selection. initView reads the stored PrimaryKeyBean for smCode
 * and the permission flag, builds the adapter over mdatas and starts an automatic refresh.
 * Pull-to-refresh, load-more, a tap on the empty image and the MyZitiReflashEventLSG event all go
 * through loadDatas, with pageNum as the shared page cursor. Selection lives in each item's select
 * flag, mirrored by the selectedNum counter and the all-select icon. Confirming passes the
 * selected ids to SignXieYiUtilsZiTi, and its success posts the refresh event that reloads page
 * one.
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
import com.calretor.plus.crm.mode.DaiTicheBean;
import com.calretor.plus.crm.mode.PrimaryKeyBean;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.SignXieYiUtilsZiTi;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 待提车
 */
public class DaiTicheFragmentLSG extends MyBaseFra {

    /**
     * Read from shared preferences in initView. It may be null when nothing was stored, in which
     * case smCode is empty and no permission is granted.
     */
    private PrimaryKeyBean primaryKeyBean;
    private String smCode;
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

    private DaiTicheAdapter mAdapter;
    /**
     * Rows currently listed; the selection helpers below scan it and isShowBottom checks its size.
     */
    private ArrayList<DaiTicheBean.ListBean> mdatas = new ArrayList<>();

    /**
     * 1-based page requested next, at 10 rows per page.
     */
    private int pageNum = 1;
    /**
     * Last-page flag from the most recent successful response; a load-more response is appended
     * only when the previous response left it false.
     */
    private boolean isLastpage = false;
    /**
     * Count shown in tvSelectedNum; item taps and changeSelected keep it in step, and a refresh
     * resets it to 0.
     */
    private int selectedNum = 0;
    /**
     * Set once in initView and true only for custType "3" with account grade "V4"; it gates the
     * bottom bar and is passed to the adapter.
     */
    private boolean isHavePermissions;

    public static DaiTicheFragmentLSG newInstance() {
        Bundle bundle=new Bundle();
        DaiTicheFragmentLSG mf=new DaiTicheFragmentLSG();
        mf.setArguments(bundle);
        return mf;
    }

    @Override
    public void initView(View parent) {
        super.initView(parent);
        primaryKeyBean = SharedPreferencesUtil.getInstance(getContext()).getObject("PRIMARYKEYBEAN", PrimaryKeyBean.class);
        String custType = primaryKeyBean == null ? "" : primaryKeyBean.getCustType();
        smCode = primaryKeyBean != null ? primaryKeyBean.getSmCode() : "";
        // The equals on custType short-circuits, so getAccountGrade is reached only when
        // primaryKeyBean is non-null.
        isHavePermissions = "3".equals(custType) && "V4".equals(primaryKeyBean.getAccountGrade());
        // Stays hidden until a successful load calls isShowBottom.
        rlBottom.setVisibility(View.GONE);
        // Must run after isHavePermissions is set, because the adapter receives the flag at
        // construction, and before the listeners below, which need mAdapter.
        initRecyleView();
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. A failed load-more steps it back, so
                // the next attempt asks for the same page again.
                pageNum++;
                loadDatas(true, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                loadDatas(false, false);
            }
        });
        // Fires onRefresh, so page one loads without a user gesture.
        refreshLayout.autoRefresh();

        mAdapter.setOnItemClickListener(new DaiTicheAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
            }
        });

        mAdapter.setOnImgClickListener(new DaiTicheAdapter.OnImgClickListener() {
            @Override
            public void onImgClick(int position) {
                // Toggles the tapped row and moves selectedNum by one to match. For example, with
                // two of five selected, tapping an unselected row gives 3, and the icon stays
                // unselected because two rows remain off.
                if (mdatas.get(position).isSelect()) {
                    mdatas.get(position).setSelect(false);
                    selectedNum--;
                } else {
                    mdatas.get(position).setSelect(true);
                    selectedNum++;
                }
                mAdapter.notifyDataSetChanged();
                if (isAllSelected()) {
                    imgAllSelect.setImageResource(R.mipmap.icon_select);
                } else {
                    imgAllSelect.setImageResource(R.mipmap.icon_unselect);
                }
                tvSelectedNum.setText(selectedNum + "");
            }
        });
        loading.setEmptyText(getString(R.string.noDataClickReload));
        // The loading layout may not supply an empty image, so the reload tap is wired only when
        // one exists.
        ImageView iv_empty = loading.getEmptyImg();
        if (null != iv_empty) {
            iv_empty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {//点击加载重新加载
                    pageNum = 1;
                    loadDatas(false, true);
                }
            });
        }
    }

    private void initRecyleView() {
        // The boolean is passed by value, so the adapter keeps the flag as it was at this moment.
        final boolean havePermission = this.isHavePermissions;
        mAdapter = new DaiTicheAdapter(mdatas, getContext(), havePermission);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recycleview.setLayoutManager(layoutManager);
        recycleview.setAdapter(mAdapter);
    }

    //请求数据
    private void loadDatas(final boolean isLoadmore, boolean isEmptyClick) {
        // Requests pageNum with 10 rows, status "W" and smCode; isLoadmore chooses append versus
        // replace, and isEmptyClick is handed to MyNetCallBack.
        PostData postData = new PostData();
        postData.push("pageNum", pageNum + "");
        postData.push("pageRows", "10");
        postData.push("status", "W");
        postData.push("smCode", smCode);
        postData.post();
        MyHttpUtil.myHttpPost("crm/self/getStayApplyList", postData, new MyNetCallBack(getContext(), isEmptyClick) {
            @Override
            public void MyOnSuccess(String result, String desc) {
                DaiTicheBean daiTicheBean = new Gson().fromJson(result, DaiTicheBean.class);
                // The cast requires getList to return an ArrayList at runtime.
                ArrayList<DaiTicheBean.ListBean> list = (ArrayList<DaiTicheBean.ListBean>) daiTicheBean.getList();
                //设置数量
                tvTotal.setText(getString(R.string.liang_gong) + daiTicheBean.getTotal() + getString(R.string.liang));
                // isLastpage still holds the previous response's flag here and is updated only
                // near the end. For example, if page 2 answers with isLastPage true, its rows are
                // appended; a later load-more for page 3 then has its rows dropped.
                if (isLoadmore) {
                    if (!isLastpage) {
                        mAdapter.loadMoreDatas(list);
                    }
                    // Appended rows can break an all-selected state, so the icon may be cleared
                    // here but is never set to selected.
                    if (!isAllSelected()) {
                        imgAllSelect.setImageResource(R.mipmap.icon_unselect);
                    }
                    refreshLayout.finishLoadmore();
                } else {
                    // A refresh starts over: the count and icon are reset and the old rows cleared
                    // before the new page goes in.
                    imgAllSelect.setImageResource(R.mipmap.icon_unselect);
                    selectedNum = 0;
                    tvSelectedNum.setText(selectedNum + "");
                    mdatas.clear();
                    isLastpage = false;
                    mAdapter.loadMoreDatas(list);
                    refreshLayout.finishRefresh();
                    // An empty first page switches the loading layout to its no-data state.
                    if (list.size() == 0) {
                        showNoData();
                    } else {
                        showContent();
                    }
                }
                // Set after both branches, so the next load-more sees this response's flag.
                isLastpage = daiTicheBean.isIsLastPage();
                // Rechecked after every success because the list may have gone from empty to
                // non-empty or back.
                isShowBottom();
            }

            @Override
            public void MyOnFailure(String desc) {
                showToastMessage(desc);
                // The false argument ends the spinner as failed. A failed refresh also shows the
                // no-data state, while rows from earlier loads stay in mdatas.
                if (isLoadmore) {
                    pageNum--;
                    refreshLayout.finishLoadmore(false);
                } else {
                    refreshLayout.finishRefresh(false);
                    showNoData();
                }
            }
        });
    }

    @OnClick({R.id.img_allSelect, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_allSelect://全选
                // Passing the current state makes the button a toggle: if everything is selected
                // it clears all, otherwise it selects all. With an empty list isAllSelected is
                // true, so a tap only resets the icon and the count to 0.
                changeSelected(isAllSelected());
                break;
            case R.id.tv_sure://确定
                // Decided by scanning the item flags, not by selectedNum.
                if (hasSelected()) {
                    //检查签署协议
                    checkXieYi();
                } else {
                    showToastMessage(getString(R.string.select_atleast_one));
                }
                break;
        }
    }

    /**
     * 检查签署协议
     */
    private void checkXieYi() {
        // Collects the ids of selected rows, in list order, as Integers.
        ArrayList<Integer> selectList = new ArrayList<>();
        for (int i=0;i<mdatas.size();i++) {
            if (mdatas.get(i).isSelect()) {
                //遍历出已选择的可选择车辆数据
                selectList.add(Integer.valueOf(mdatas.get(i).getId()));
            }
        }
        SignXieYiUtilsZiTi mSignUtil = SignXieYiUtilsZiTi.getInstance();
        mSignUtil.checkSign(getContext(), selectList, false);
        // On success, posts the refresh event; reflash below receives it and reloads page one,
        // which also clears the selection.
        mSignUtil.setSignXieYiListener(new SignXieYiUtilsZiTi.SignXieYiListener() {
            @Override
            public void signSuccess() {
                //刷新
                EventBus.getDefault().post(new MyZitiReflashEventLSG());
            }
        });
    }

    public void isShowBottom() {
        // Shown only when the user has permission and at least one row is listed.
        if (isHavePermissions && mdatas.size() > 0) {
            rlBottom.setVisibility(View.VISIBLE);
        } else {
            rlBottom.setVisibility(View.GONE);
        }
    }

    /**
     * 是否全部选中
     */
    public boolean isAllSelected() {
        // Returns true for an empty list, since no row fails the check.
        for (int i = 0; i < mdatas.size(); i++) {
            if (!mdatas.get(i).isSelect()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 全选或全部取消
     *
     * @param isAllSelected 当前是否已全部选中
     */
    public void changeSelected(boolean isAllSelected) {
        // Sets every flag to the opposite of isAllSelected and sets selectedNum to 0 or to the row
        // count, so the counter matches the flags again after any mix of single taps.
        if (isAllSelected) {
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
     * 是否选择了某项
     */
    public boolean hasSelected() {
        // Does not stop at the first match; the result is true if any row is selected and false
        // for an empty list.
        boolean hasSelected = false;
        for (int i = 0; i < mdatas.size(); i++) {
            if (mdatas.get(i).isSelect()) {
                hasSelected = true;
            }
        }
        return hasSelected;
    }

    /**
     * Delivered on the main thread so it can touch views; it restarts at page one and reloads as a
     * replacing refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflash(MyZitiReflashEventLSG event) {
        pageNum = 1;
        loadDatas(false, true);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_daitiche;
    }
}
