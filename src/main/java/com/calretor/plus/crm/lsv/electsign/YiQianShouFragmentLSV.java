/*
 * Lists records fetched page by page from crm/sign/getCustomerSignOrder, always asking for
 * isReceive 1 and retStorage 0, with pull-to-refresh, load-more, a sort toggle and a sign-way
 * filter. initView wires the adapter, refresh listeners and filter dialog, then starts an
 * automatic refresh and fetches the filter options. Every reload goes through loadDatas, which
 * reads the shared pageNum, isLastpage, sortTag and signWayKey fields and updates them from the
 * response. mDatas is the very list the adapter holds, so clearing it here empties the adapter
 * too.
 */
package com.calretor.plus.crm.lsv.electsign;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.lsv.event.MySignEventLSV;
import com.calretor.plus.crm.mode.DaiQianShouLSVBean;
import com.calretor.plus.crm.mode.SelectOptionBean;
import com.calretor.plus.crm.mode.SelectStateLSVBean;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.UserUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.CustomSelectStateDialog;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YiQianShouFragmentLSV extends MyBaseFra {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.ll_signStyle)
    LinearLayout llSignStyle;
    @BindView(R.id.tv_signStyle)
    TextView tvSignStyle;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.img_sort)
    ImageView imgSort;

    /**
     * Shared with the adapter: the adapter appends to this exact list, and the item click handler
     * reads rows back from it by position.
     */
    private ArrayList<DaiQianShouLSVBean.PageBean.ListBean> mDatas;
    private YiQianShouAdapterLSV yiQianShouAdapter;
    /**
     * Sent as pageNum. It is reset to 1 on refresh and incremented on load-more, then decremented
     * again if that load fails.
     */
    private int pageNum = 1;
    /**
     * Copied from the last response's page. While it is true, load-more responses are not
     * appended.
     */
    private boolean isLastpage = false;
    private int sortTag = 1; //0降序，1升序

    private CustomSelectStateDialog customSelectStyleDialog;
    private ArrayList<SelectStateLSVBean> signStyles = new ArrayList<>();
    /**
     * Sent as signWay. It starts as "ALL" and is replaced by the key of the option picked in the
     * dialog.
     */
    private String signWayKey = "ALL";


    public static YiQianShouFragmentLSV newInstance() {
        Bundle bundle = new Bundle();
        YiQianShouFragmentLSV yiQianShouFragment = new YiQianShouFragmentLSV();
        yiQianShouFragment.setArguments(bundle);
        return yiQianShouFragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_yiqianshou_lsv;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mDatas = new ArrayList<>();
        yiQianShouAdapter = new YiQianShouAdapterLSV(getContext(), mDatas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(yiQianShouAdapter);
        //点击车辆查看物流详情
        yiQianShouAdapter.setOnItemClickListener(new YiQianShouAdapterLSV.OnItenClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The position indexes mDatas, which is the adapter's own list, so both refer to
                // the same row.
                ActivityManage.goToWuLiuDetailActivityLSV(getContext(), mDatas.get(position).getVin(), new UserUtils(getContext()).getDealerCode());
            }
        });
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


        customSelectStyleDialog = new CustomSelectStateDialog(getContext());
        customSelectStyleDialog.setMyOnClick(new CustomSelectStateDialog.MyOnClick() {
            @Override
            public void myonclick(int position) {
                // Stores the picked option's key as the filter, shows its value in the header, and
                // reloads from page 1 with the loading indicator.
                signWayKey = signStyles.get(position).getKey();
                tvSignStyle.setTextColor(getResources().getColor(R.color.textElecticVINColor));
                tvSignStyle.setText(signStyles.get(position).getValue());
                loadDatas(false, sortTag, true);
            }

            @Override
            public void mydismissClick() {
                // Closing without a pick restores the header colour that onViewClicked set to
                // black, and leaves signWayKey unchanged.
                tvSignStyle.setTextColor(getResources().getColor(R.color.textElecticVINColor));
            }
        });

        loading.setEmptyText(getString(R.string.noDataClickReload));
        ImageView noDataImageView = loading.getEmptyImg();
        if (noDataImageView != null) {
            noDataImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadDatas(false,sortTag, true);
                }
            });
        }

        refreshLayout.autoRefresh();
        // Runs alongside the first page load. Until it succeeds, signStyles stays empty and
        // tapping the sign-way header only shows a toast.
        getSelectOptions();
    }

    /**
     * isLoadmore chooses between appending the next page and replacing the list with page 1. Every
     * caller here passes the sortTag field, and showLoading is handed on to MyNetCallBack.
     */
    public void loadDatas(boolean isLoadmore, final int sortTag, boolean showLoading) {
        if (isLoadmore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        PostData postData = new PostData();
        postData.push("pageNum", "" + pageNum);
        // Fixed page size of 10, so page n covers rows 10·(n−1)+1 to 10·n; for example, page 3 is
        // rows 21 to 30.
        postData.push("pageSize", "10");
        postData.push("sort", sortTag);
        postData.push("isReceive", "1");
        postData.push("retStorage", "0");
        postData.push("signWay", signWayKey);
        postData.post();
        MyHttpUtil.myHttpPost("crm/sign/getCustomerSignOrder", postData, new MyNetCallBack(getContext(), showLoading) {
            @Override
            public void MyOnSuccess(String response, String message) {
                DaiQianShouLSVBean daiQianShouBean = new Gson().fromJson(response, DaiQianShouLSVBean.class);
                if (daiQianShouBean != null && daiQianShouBean.getPage() != null) {
                    ArrayList<DaiQianShouLSVBean.PageBean.ListBean> lists = (ArrayList<DaiQianShouLSVBean.PageBean.ListBean>) daiQianShouBean.getPage().getList();
                    if (isLoadmore) {
                        if (!isLastpage) {
                            yiQianShouAdapter.loadMoreDatas(lists);
                        }
                        refreshLayout.finishLoadmore();
                    } else {
                        showContent();
                        // Clearing mDatas also empties the adapter's list, and loadMoreDatas then
                        // fills it with page 1, so a refresh replaces rows rather than appending
                        // them.
                        mDatas.clear();
                        isLastpage = false;
                        yiQianShouAdapter.loadMoreDatas(lists);
                        refreshLayout.finishRefresh();
                        if (lists.size() == 0) {
                            showNoData();
                        }
                    }
                    // Set after the rows are handled, so the check above always sees the value
                    // from the previous response.
                    isLastpage = daiQianShouBean.getPage().isIsLastPage();
                } else {
                    // A response without a page counts as failure. Load-more rolls pageNum back so
                    // the same page is requested next time, while refresh shows the no-data state.
                    if (isLoadmore) {
                        pageNum--;
                        refreshLayout.finishLoadmore(false);
                    } else {
                        refreshLayout.finishRefresh(false);
                        showNoData();
                    }
                }
            }

            @Override
            public void MyOnFailure(String errorMsg) {
                showToastMessage(errorMsg);
                // Same rollback as above. For example, a failure at pageNum 3 returns it to 2, so
                // the next load-more asks for 3 again.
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

    //获取下拉框选项
    public void getSelectOptions(){
        PostData postData = new PostData();
        postData.post();
        MyHttpUtil.myHttpPost("crm/common/getSelectOptions", postData, new MyNetCallBack(getContext(), false) {
            @Override
            public void MyOnSuccess(String response, String message) {
                SelectOptionBean optionBean = new Gson().fromJson(response, SelectOptionBean.class);
                // The list is cleared before the null checks. A response without sign ways leaves
                // it empty, while the dialog keeps whatever it was last given.
                signStyles.clear();
                if (optionBean != null && optionBean.getSignWay() != null){
                    for (int i = 0;i<optionBean.getSignWay().size();i++){
                        SelectStateLSVBean selectStateLSVBean = new SelectStateLSVBean();
                        selectStateLSVBean.setKey(optionBean.getSignWay().get(i).getKey());
                        selectStateLSVBean.setValue(optionBean.getSignWay().get(i).getValue());
                        signStyles.add(selectStateLSVBean);
                    }
                    customSelectStyleDialog.loadDatas(signStyles);
                }
            }

            @Override
            public void MyOnFailure(String errorMsg) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MySignEventLSV event) {
        // Only "REFLASH" events reload page 1, and other types are ignored. ThreadMode.MAIN
        // delivers the call on the main thread, so views may be touched here.
        if ("REFLASH".equals(event.getEventType())) {
            loadDatas(false, sortTag, true);
        }
    }

    @OnClick({R.id.ll_signStyle, R.id.ll_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_signStyle:
                if (signStyles.size()==0){
                    showToastMessage("没有相关数据");
                    return;
                }
                tvSignStyle.setTextColor(getResources().getColor(R.color.textColorBlack));
                customSelectStyleDialog.showDialog(signWayKey);
                break;
            case R.id.ll_sort:
                // Toggles sortTag between 1 and 0, sets the label and icon for the new order, then
                // reloads from page 1 so rows from different orders are never mixed.
                if (sortTag == 1) {
                    tvSort.setText("按时间降序");
                    imgSort.setImageResource(R.mipmap.icon_jiangxu);
                    sortTag = 0;
                } else {
                    tvSort.setText("按时间升序");
                    imgSort.setImageResource(R.mipmap.icon_shengxu);
                    sortTag = 1;
                }
                loadDatas(false, sortTag, true);
                break;
        }
    }
}
