/*
 * Shows a paged list of applications fetched from crm/self/getStayApplyList, lets the user tick
 * rows and, when the account allows it, cancel the ticked ones in one request. initView reads the
 * stored account bean, builds the adapter over mdatas and starts an automatic refresh. Refresh and
 * load-more both go through loadDatas, which keeps pageNum, isLastpage and the selection counter
 * up to date. Row taps and the all-select icon keep selectedNum and the icon in step with each
 * row's select flag. A successful cancel posts events, and a refresh event reloads page one.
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
import com.calretor.plus.crm.events.MyChangeZitiEventLSG;
import com.calretor.plus.crm.events.MyZitiReflashEventLSG;
import com.calretor.plus.crm.mode.DaiShenheBean;
import com.calretor.plus.crm.mode.PrimaryKeyBean;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.CustomerDialog;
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

public class DaiShenHeFragmentLSG extends MyBaseFra {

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

    /**
     * Built in initView over mdatas, the same list this class reads for its selection and
     * bottom-bar decisions.
     */
    private DaiShenheAdapter mAdapter;
    /**
     * Rows shown in the list; each row's select flag is what isAllSelected and cancleShenhe read.
     */
    private ArrayList<DaiShenheBean.ListBean> mdatas = new ArrayList<>();
    /**
     * Page number sent to the server, starting at 1; it is raised before a load-more request and
     * lowered again if that request fails.
     */
    private int pageNum = 1;
    /**
     * Count of ticked rows shown in tvSelectedNum; it is kept by hand alongside the row flags
     * rather than recounted.
     */
    private int selectedNum = 0;
    /**
     * Last-page flag from the latest response; a load-more appends rows only while the previous
     * response said more pages remained.
     */
    private boolean isLastpage = false;
    private PrimaryKeyBean primaryKeyBean;
    private String smCode;
    /**
     * Decides whether the adapter lets rows be chosen and whether the bottom bar can appear.
     */
    private boolean isHavePermissions;

    /**
     * Builds the fragment with an empty argument bundle.
     */
    public static DaiShenHeFragmentLSG newInstance() {
        Bundle args = new Bundle();
        DaiShenHeFragmentLSG fragment = new DaiShenHeFragmentLSG();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_daishenhe;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // When nothing is stored this is null, and custType and smCode then fall back to empty
        // strings.
        primaryKeyBean = SharedPreferencesUtil.getInstance(getContext()).getObject("PRIMARYKEYBEAN", PrimaryKeyBean.class);
        String textStr = primaryKeyBean == null ? "" : primaryKeyBean.getCustType();
        smCode = primaryKeyBean != null ? primaryKeyBean.getSmCode() : "";
        // textStr is tested first, so a null primaryKeyBean never reaches getAccountGrade, because
        // "3" cannot equal "".
        if ("3".equals(textStr) && "V4".equals(primaryKeyBean.getAccountGrade())) {/*custType 3 with grade V4 may cancel applications*/
            isHavePermissions = true;
        } else {
            isHavePermissions = false;
        }
        // Hidden until a load succeeds; isShowBottom then shows it only with permission and at
        // least one row.
        rlBottom.setVisibility(View.GONE);
        mAdapter = new DaiShenheAdapter(mdatas, getContext(), isHavePermissions);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(manager);
        recycleview.setAdapter(mAdapter);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: on page 2 a swipe requests page 3; if it fails pageNum goes back to 2,
                // so the next swipe asks for page 3 again.
                pageNum++;
                loadDatas(true, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down always restarts from page 1, and loadDatas with isLoadMore false
                // clears the current rows and selection.
                pageNum = 1;
                loadDatas(false, false);
            }
        });

        mAdapter.setOnItemClickListener(new DaiShenheAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

            }
        });
        mAdapter.setOnImgClickListener(new DaiShenheAdapter.OnImgClickListener() {
            @Override
            public void onImgClick(int position) {
                // Flips one row's flag and moves selectedNum by one, then redraws the whole list
                // and sets the all-select icon from the result.
                if (mdatas.get(position).isSelect()) {//已经选中->点击后未选中
                    mdatas.get(position).setSelect(false);
                    selectedNum--;
                } else {
                    mdatas.get(position).setSelect(true);
                    selectedNum++;
                }
                mAdapter.notifyDataSetChanged();
                if (isAllSelected()) {//全部选中
                    imgAllSelect.setImageResource(R.mipmap.icon_select);
                } else {
                    imgAllSelect.setImageResource(R.mipmap.icon_unselect);
                }
                tvSelectedNum.setText("" + selectedNum);
            }
        });
        loading.setEmptyText(getString(R.string.noDataClickReload));
        ImageView emptyImg = loading.getEmptyImg();
        if (emptyImg != null) {
            emptyImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retrying from the empty view shows the loading dialog, unlike the swipe
                    // gestures, which have their own header or footer progress.
                    loadDatas(false, true);
                }
            });
        }
        // Triggers onRefresh, so the first page loads through the same path as a pull-down.
        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.img_allSelect, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_allSelect:
                // With every row ticked this clears them all, otherwise it ticks them all; an
                // empty list counts as all selected, so the tap just sets the count to 0.
                changeSelected(isAllSelected());
                break;
            case R.id.tv_sure:
                cancleShenhe();
                break;
        }
    }

    /**
     * isLoadMore picks append or replace, and showLoading is passed to MyNetCallBack. Each request
     * asks for ten rows for smCode with status T.
     */
    private void loadDatas(boolean isLoadMore, boolean showLoading) {
        PostData data = new PostData();
        data.push("pageNum", "" + pageNum);
        data.push("pageRows", "10");
        data.push("status", "T");
        data.push("smCode", smCode);
        data.post();
        MyHttpUtil.myHttpPost("crm/self/getStayApplyList", data, new MyNetCallBack(getContext(), showLoading) {
            @Override
            public void MyOnSuccess(String result, String desc) {
                DaiShenheBean daiShenheBean = new Gson().fromJson(result, DaiShenheBean.class);
                ArrayList<DaiShenheBean.ListBean> mdata = (ArrayList<DaiShenheBean.ListBean>) daiShenheBean.getList();
                // The total comes from the server, not from the rows held locally.
                tvTotal.setText(getString(R.string.liang_gong) + daiShenheBean.getTotal() + getString(R.string.liang));
                // The append path keeps existing selections; the icon is reset to unselected only
                // when some row, such as a newly added one, is unticked.
                if (isLoadMore) {
                    if (!isLastpage) {//已经是最后一页，无需加载
                        mAdapter.loadMoreDatas(mdata);
                    }
                    if (!isAllSelected()) {
                        imgAllSelect.setImageResource(R.mipmap.icon_unselect);
                    }
                    refreshLayout.finishLoadmore();
                } else {
                    // The replace path drops all rows and resets the counter, icon and isLastpage
                    // before adding the new page, then shows the empty or content view based on
                    // that page's size.
                    imgAllSelect.setImageResource(R.mipmap.icon_unselect);
                    selectedNum = 0;
                    tvSelectedNum.setText("" + selectedNum);
                    mdatas.clear();
                    isLastpage = false;
                    mAdapter.loadMoreDatas(mdata);
                    refreshLayout.finishRefresh();
                    if (mdata.size() == 0) {
                        showNoData();
                    } else {
                        showContent();
                    }

                }
                // Stored after the branch so the next load-more sees whether this page was the
                // last.
                isLastpage = daiShenheBean.isIsLastPage();
                isShowBottom();
            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);
                // A failed load-more undoes the pageNum increase; a failed refresh keeps the rows
                // but shows the empty view.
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

    public void isShowBottom() {
        if (isHavePermissions && mdatas.size() > 0) {
            rlBottom.setVisibility(View.VISIBLE);
        } else {
            rlBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true for an empty list, since no row fails the check.
     */
    public boolean isAllSelected() {
        for (int i = 0; i < mdatas.size(); i++) {
            if (!mdatas.get(i).isSelect()) {
                return false;
            }
        }
        return true;
    }


    /**
     * b is the current all-selected state: true clears every flag and sets the count to 0, false
     * sets every flag and the count to the row count.
     */
    public void changeSelected(boolean b) {
        if (b) {//全部选中->点击取消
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
        tvSelectedNum.setText("" + selectedNum);
        mAdapter.notifyDataSetChanged();
    }


    public void cancleShenhe() {//清除审核中

        // Collects the numeric ids of ticked rows; status ends up as the order status of the last
        // ticked row in list order.
        ArrayList<Integer> ids = new ArrayList<>();
        String status = null;
        for (int i = 0; i < mdatas.size(); i++) {
            if (mdatas.get(i).isSelect()) {
                ids.add(Integer.valueOf(mdatas.get(i).getId()));
                status = mdatas.get(i).getOrderStatus();
            }
        }
        // Nothing is sent and no dialog appears when no row is ticked.
        if (ids.size() == 0) {
            showToastMessage(getString(R.string.select_atleast_one));
            return;
        }
        // Copied into a final local so the dialog callback can read it.
        final String chosenStatus = status;
        CustomerDialog dialog = new CustomerDialog();
        dialog.showSelectDialog(getContext(), getString(R.string.isCancleApplication), getString(R.string.no), getString(R.string.yes));
        dialog.setMyOnClick(new CustomerDialog.MyOnClick() {
            @Override
            public void myonclick() {
                // All selected ids are sent with the order status of the chosen rows.
                cancle(ids, chosenStatus);
            }

            @Override
            public void mycancle() {
            }
        });
    }

    /**
     * Compares each string to the first and shows a toast at the first mismatch; an empty list
     * throws from list.get(0).
     */
    public boolean isSameStorage(ArrayList<String> list) {
        String storeid = list.get(0);
        for (int i = 0; i < list.size(); i++) {
            if (!storeid.equals(list.get(i))) {
                showToastMessage(getString(R.string.selectSameStorehouse));
                return false;
            }
        }
        return true;
    }

    /**
     * Sends status and ids, with the pickup, sms and time fields sent as empty strings.
     */
    public void cancle(ArrayList<Integer> ids, String status) {
        PostData data = new PostData();
        data.push("status", status);
        data.pushArray("ids", ids);
        data.push("liftCarName", "");
        data.push("liftCarIdcard", "");
        data.push("liftCarTel", "");
        data.push("smsCode", "");
        data.push("codeKey", "");
        data.push("applyEffectiveTime", "");
        data.post();
        MyHttpUtil.myHttpPost("crm/self/stayApplyOrCancel", data, new MyNetCallBack(getContext()) {

            @Override
            public void MyOnSuccess(String result, String desc) {
                // The change event carries 0; posting the refresh event as sticky lets subscribers
                // that register later still receive it.
                EventBus.getDefault().post(new MyChangeZitiEventLSG(0));
                EventBus.getDefault().postSticky(new MyZitiReflashEventLSG());
            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);
            }
        });
    }

    /**
     * Delivered on the main thread; reloads page one with the loading dialog, which resets the
     * rows and selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflash(MyZitiReflashEventLSG event) {
        pageNum = 1;
        loadDatas(false, true);
    }

}
