/*
 * Shows a paged list of orders found for the VIN search text passed in its arguments, and lets the
 * user pick one order to sign for or to report for damage registration. initView sets up the
 * adapter over the shared mDatas list and hooks refresh, load-more, reload, row and commit clicks;
 * each of these leads into loadDatas, which posts the search and fills or extends the list. A
 * row's image click records selectPosition and toggles a single selection; the bottom commit then
 * hands that row to the signing helper, which either reports success over EventBus or asks for
 * damage registration. reflashMyorder reloads page one when a refresh event arrives.
 */
package com.calretor.plus.crm.yw.myorder;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.PrimaryKeyBean;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.yw.event.MyChangeSignPageEvent_YW;
import com.calretor.plus.crm.yw.event.MyOrderReflashEvent_YW;
import com.calretor.plus.crm.yw.mode.DaiQianShouBeanYW;
import com.calretor.plus.crm.yw.mode.MyOrderSearchBeanYW;
import com.calretor.plus.crm.yw.mode.SignIdYW;
import com.calretor.plus.crm.yw.utils.SignXieYiUtilsYW;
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

public class MyOrderSearchYWFragment extends MyBaseFra {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    /**
     * The search text sent as "vin"; loadDatas overwrites it on every call, so later refreshes
     * reuse the latest value.
     */
    private String searchVins = "";
    private MyOrderSearchYWAdapter myOrderSearchAdapter;
    /**
     * The list handed to the adapter; a refresh clears it, and row indices from the adapter index
     * into it.
     */
    private ArrayList<MyOrderSearchBeanYW.RepDataBean> mDatas;
    private ArrayList<DaiQianShouBeanYW.ListBean> mqianshouDatas;

    /**
     * One-based page number; see loadDatas for how it moves.
     */
    private int pageNum = 1;
    private boolean isLastpage = false;
    /**
     * Index of the row whose image was last tapped; checkXieYi and goToZhiSunRegist read the order
     * from this row.
     */
    private int selectPosition;
    private boolean canSign = false;
    private ArrayList<SignIdYW> signIds = new ArrayList<>();

    /**
     * Stores the search text under "vins", the key initView reads back, so the fragment should be
     * created here so that getArguments is not null.
     */
    public static MyOrderSearchYWFragment newInstance(String searchVines) {
        Bundle bundle = new Bundle();
        bundle.putString("vins", searchVines);
        MyOrderSearchYWFragment fragment = new MyOrderSearchYWFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_myordersearch_yw;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        PrimaryKeyBean bean = SharedPreferencesUtil.getInstance(getContext()).getObject("PRIMARYKEYBEAN", PrimaryKeyBean.class);

        // A missing bean gives an empty type, so the && stops before bean.getCanReceive is called
        // on null; signing is enabled only for type "3" with canReceive "1".
        String st = bean == null ? "" : bean.getCustType();
        if ("3".equals(st) && "1".equals(bean.getCanReceive())) {
            canSign = true;
        } else {
            canSign = false;
        }
        searchVins = getArguments().getString("vins");
        mDatas = new ArrayList<>();
        mqianshouDatas = new ArrayList<>();
        myOrderSearchAdapter = new MyOrderSearchYWAdapter(getContext(), mDatas, canSign);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recycleview.setLayoutManager(layoutManager);
        recycleview.setAdapter(myOrderSearchAdapter);

        myOrderSearchAdapter.setOnImgClickListener(new MyOrderSearchYWAdapter.OnImgClickListener() {
            @Override
            public void onImgClick(int position) {
                selectPosition = position;

                // Keeps at most one row selected: tapping the selected row deselects it and hides
                // the bottom bar; tapping another row clears every row and then selects it. For
                // example, if row 2 is selected and row 5 is tapped, row 2 is cleared, row 5 is
                // selected and the bar stays visible.
                if (mDatas.get(position).isSelect()) {//选中状态
                    mDatas.get(position).setSelect(false);
                    rlBottom.setVisibility(View.GONE);
                } else {
                    for (int i = 0; i < mDatas.size(); i++) {
                        mDatas.get(i).setSelect(false);
                    }
                    mDatas.get(position).setSelect(true);
                    rlBottom.setVisibility(View.VISIBLE);
                }

                myOrderSearchAdapter.notifyDataSetChanged();
            }
        });

        myOrderSearchAdapter.setOnItemClickListener(new MyOrderSearchYWAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                ActivityManage.goToWuLiuDetailYWActivity(getContext(), mDatas.get(position).getVin(), mDatas.get(position).getOrderId());
            }
        });

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadDatas(true, searchVins);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadDatas(false, searchVins);
            }
        });

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkXieYi();
            }
        });

        loading.setEmptyText(getString(R.string.noDataClickReload));
        loading.setEmptyImage(R.mipmap.nodata_yw);//更换无数据的图片
        setMyReloadClick(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadDatas(false, searchVins);
            }
        });
    }

    /**
     * 获取订单列表的接口
     *
     * @param isLoadmore 是否是加载更多
     */
    public void loadDatas(final boolean isLoadmore, String searchVins) {
        this.searchVins = searchVins;

        // pageNum changes before the request is sent and is rolled back if a load-more fails.
        if (isLoadmore) {//加载更多
            pageNum++;
        } else {//从新加载，为了实现下啦刷新
            pageNum = 1;
        }

        PostData myPostData = new PostData();
        myPostData.push("pageNum", pageNum + "");
        // Ten rows are requested per page; for example, page 3 covers rows 21 to 30.
        myPostData.push("pageRows", "10");
        myPostData.push("vin", this.searchVins);
        myPostData.post();

        MyHttpUtil.myHttpPost("crm/crmOrder/getOrderInfoByAppVin", myPostData, new MyArrayNetCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String data, String tag) {
                MyOrderSearchBeanYW myOrderListBean = new Gson().fromJson(data, MyOrderSearchBeanYW.class);
                ArrayList<MyOrderSearchBeanYW.RepDataBean> datas = (ArrayList<MyOrderSearchBeanYW.RepDataBean>) myOrderListBean.getRepData();
                // A missing repData is treated as an empty page, so a refresh with no results
                // shows the no-data view instead of failing.
                if (datas == null) {
                    datas = new ArrayList<>();
                }
                if (isLoadmore) {
                    myOrderSearchAdapter.loadMoreDatas(datas);
                    refreshLayout.finishLoadmore();
                } else {
                    // A refresh empties the list and hides the bottom bar, because the old
                    // selection no longer refers to a row in the new results.
                    mDatas.clear();
                    rlBottom.setVisibility(View.GONE);
                    myOrderSearchAdapter.loadMoreDatas(datas);
                    refreshLayout.finishRefresh();
                    if (datas == null || datas.size() == 0) {
                        showNoData();
                    } else {
                        showContent();
                    }
                }
            }

            @Override
            public void MyOnFailure(String failureMsg) {
                showToastMessage(failureMsg);
                if (isLoadmore) {
                    // Undoes the increment made before the request, so the next load-more asks for
                    // the same page again: for example, page 2 becomes 3, the request fails, and
                    // it is set back to 2.
                    pageNum--;
                    refreshLayout.finishLoadmore(false);
                } else {
                    refreshLayout.finishRefresh(false);
                    // On a failed refresh the no-data view is shown, and its reload click calls
                    // loadDatas again.
                    showNoData();
                }
            }
        });

    }


    /**
     * 判断时候需要签署协议
     */
    public void checkXieYi() {

        final SignXieYiUtilsYW signXieYiUtils = SignXieYiUtilsYW.getInstance();
        //要签署的车辆
        signIds = new ArrayList<>();
        SignIdYW signIdYW = new SignIdYW();
        signIdYW.setIsLose(mDatas.get(selectPosition).getIsLose());
        // Integer.parseInt throws NumberFormatException if the order id is not numeric, and
        // mDatas.get throws if selectPosition is no longer a valid index.
        signIdYW.setOrderId(Integer.parseInt(mDatas.get(selectPosition).getOrderId()));
        signIdYW.setReceiveId(mDatas.get(selectPosition).getReceiveId());
        signIdYW.setVin(mDatas.get(selectPosition).getVin());
        signIdYW.setSimplifyId(mDatas.get(selectPosition).getSimplifyId());
        signIds.add(signIdYW);
        // The list always holds just the one selected order. The listener is attached after
        // checkSign returns, so it only receives callbacks that arrive afterwards.
        signXieYiUtils.checkSign(getActivity(), signIds);
        signXieYiUtils.setSignXieYiListener(new SignXieYiUtilsYW.SignXieYiListener() {
            @Override
            public void signSuccess() {
                //刷新订单列表，跳转到已签收
                EventBus.getDefault().post(new MyOrderReflashEvent_YW());
                EventBus.getDefault().post(new MyChangeSignPageEvent_YW(3));
            }

            @Override
            public void goZhiSunRegist() {
                goToZhiSunRegist();
            }
        });
    }

    /**
     * 去质损登记
     */
    public void goToZhiSunRegist() {
        mqianshouDatas.clear();
        DaiQianShouBeanYW.ListBean bean = new DaiQianShouBeanYW.ListBean();
        // Copies the selected row into a fresh one-item list, with its cateNumber used as carName,
        // so the damage screen only ever receives this single order.
        bean.setCarName(mDatas.get(selectPosition).getCateNumber());
        bean.setVin(mDatas.get(selectPosition).getVin());
        bean.setIsLose(mDatas.get(selectPosition).getIsLose());
        bean.setOrderId(Integer.parseInt(mDatas.get(selectPosition).getOrderId()));
        bean.setReceiveId(mDatas.get(selectPosition).getReceiveId());
        bean.setSimplifyId(mDatas.get(selectPosition).getSimplifyId());

        mqianshouDatas.add(bean);

        ActivityManage.goToZhiSunRegistYWActivity(getContext(), mqianshouDatas, false);
    }

    /**
     * Runs on the main thread, because it touches views; it reloads page one with the current
     * search text and hides the bottom bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflashMyorder(MyOrderReflashEvent_YW myOrderReflashEvent_YW) {
        loadDatas(false, searchVins);
        rlBottom.setVisibility(View.GONE);
    }
}
