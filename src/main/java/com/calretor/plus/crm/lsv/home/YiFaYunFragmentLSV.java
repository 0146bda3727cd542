/*
 * Shows a paged, pull-to-refresh list of orders through YiFaYunAdapterLSV. Requests use status 1,
 * the chosen sort and an optional brand, and, when opened from the subscriptions screen, ask only
 * for subscribed orders. Each page load replaces or appends records in a list shared with the
 * adapter. It then asks a second endpoint for the arrival times of that page's VINs and writes
 * them into the matching records before redrawing. Reloads also come from the first visible
 * moment, the empty-state image, EventBus refresh and brand events, and the sort callback.
 */
package com.calretor.plus.crm.lsv.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MySelectBrandEvent;
import com.calretor.plus.crm.lsv.event.MySignEventLSV;
import com.calretor.plus.crm.lsv.myinterfaces.LoadDataBySortListener_LSV;
import com.calretor.plus.crm.mode.DaiFaYunBean;
import com.calretor.plus.crm.mode.GetOtdTimeBean;
import com.calretor.plus.crm.mode.PostTimeBean1;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YiFaYunFragmentLSV extends MyBaseFra implements LoadDataBySortListener_LSV {


    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;

    /**
     * Same list object given to the adapter: this fragment clears it and edits its records, and
     * the adapter appends to it.
     */
    private ArrayList<DaiFaYunBean.RepDataBean> mDatas;
    private YiFaYunAdapterLSV yiFaYunAdapterLSV;
    /**
     * Last requested page, starting at 1. A load-more increments it before the request, and a
     * failed load-more rolls it back.
     */
    private int pageNum = 1;
    private String status = "0";
    private boolean isFromMyDingyue = false;
    /**
     * Set once the view is ready. The first time the page becomes visible, it triggers one auto
     * refresh and is then cleared.
     */
    private boolean isFirstViewCreated;

    private int sortTag = 1;
    /**
     * Empty means no brand filter; the brand event maps "-1" to this value.
     */
    private String brand_id = "";

    /**
     * isFromMyDingyue travels in the arguments, which initView reads, so instances should be
     * created here.
     */
    public static YiFaYunFragmentLSV newInstance(Boolean isFromMyDingyue) {
        Bundle bundle = new Bundle();
        YiFaYunFragmentLSV yiFaYunFragmentLSV = new YiFaYunFragmentLSV();
        bundle.putBoolean("isFromMyDingyue", isFromMyDingyue);
        yiFaYunFragmentLSV.setArguments(bundle);
        return yiFaYunFragmentLSV;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both conditions are needed: the hint can arrive before initView, when refreshLayout is
        // not bound yet and the flag is still false.
        if (isVisibleToUser && isFirstViewCreated) {
            refreshLayout.autoRefresh();
            isFirstViewCreated = false;
        }
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_yifayun;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        //是否从我的订阅跳转来的
        isFromMyDingyue = getArguments().getBoolean("isFromMyDingyue");

        if (isFromMyDingyue == true) {
            sortTag = 1;
        } else {
            sortTag = 1;
        }

        // Pull up fetches the next page and pull down reloads page 1. Both run without a dialog
        // and use the current sortTag.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadDatas(true, false, sortTag);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadDatas(false, false, sortTag);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(manager);
        mDatas = new ArrayList<>();
        yiFaYunAdapterLSV = new YiFaYunAdapterLSV(getContext(), mDatas);
        recycleview.setAdapter(yiFaYunAdapterLSV);

        yiFaYunAdapterLSV.setOnItemClickListener(new YiFaYunAdapterLSV.OnItenClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Reads the tapped record from the same list the adapter binds, and passes its VIN
                // and retailer to the detail screen.
                ActivityManage.goToWuLiuDetailActivityLSV(getContext(),
                        mDatas.get(position).getVin(), mDatas.get(position).getCallOffRetailer());
            }
        });

        yiFaYunAdapterLSV.setOnGetTimeClickListener(new YiFaYunAdapterLSV.OnGetTimeClickListener() {
            @Override
            public void onGetTimeClick(ArrayList<PostTimeBean1> temp) {
                // Retry taps from a single row go through the same time request as whole pages.
                YiFaYunFragmentLSV.this.getTime(temp);
            }
        });

        isFirstViewCreated = true;
        loading.setEmptyText(getString(R.string.noDataClickReload));
        ImageView imageView = loading.getEmptyImg();
        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the empty-state image reloads page 1 with a progress dialog.
                    loadDatas(false, true, sortTag);
                }
            });
        }
    }

    /**
     * isLoadMore chooses between appending the next page and replacing everything from page 1;
     * showDialog only controls the callback's progress dialog. For example, two load-mores after a
     * refresh request pages 2 and 3. If the page 3 request fails, pageNum goes back to 2.
     */
    public void loadDatas(final boolean isLoadMore, boolean showDialog, int sort) {
        if (isLoadMore == true) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        PostData postData = new PostData();
        postData.put("front", false);
        postData.push("pageNum", "" + pageNum);
        postData.push("pageRows", "10");
        postData.push("sort", sort);
        postData.push("brandId", brand_id);
        postData.push("status", "1");
        postData.push("appVersion", "1.9.2");
        // The subscription filter is added only when the fragment was opened from the
        // subscriptions screen.
        if (isFromMyDingyue == true) {
            postData.push("isSubscribed", "1");
        }
        postData.post();
        MyHttpUtil.myHttpPost("crm/crmOrder/getOrderInfoByApp", postData, new MyArrayNetCallBack(getContext(), showDialog) {
            @Override
            public void MyOnSuccess(String arrayData, String repMsg) {

                DaiFaYunBean t = new Gson().fromJson(arrayData, DaiFaYunBean.class);

                ArrayList<DaiFaYunBean.RepDataBean> repData = (ArrayList<DaiFaYunBean.RepDataBean>) t.getRepData();
                // An absent list is treated as an empty page, so the branches below never see
                // null.
                if (repData == null) {
                    repData = new ArrayList<>();
                }
                if (isLoadMore == true) {
                    yiFaYunAdapterLSV.loadMoreDatas(repData);
                    refreshLayout.finishLoadmore();
                } else {
                    //刷新
                    mDatas.clear();
                    // After the clear, appending this page makes it the whole list. An empty first
                    // page calls showNoData instead of showContent.
                    yiFaYunAdapterLSV.loadMoreDatas(repData);
                    refreshLayout.finishRefresh();
                    if (repData.size() == 0) {
                        showNoData();
                    } else {
                        showContent();
                    }
                }
                // Only this page's VINs are sent for arrival times; records loaded earlier keep
                // the times they already have.
                if (repData != null && repData.size() > 0) {

                    //获取时间
                    ArrayList<PostTimeBean1> temp = new ArrayList<>();
                    for (int i = 0; i < repData.size(); i++) {
                        temp.add(new PostTimeBean1(repData.get(i).getOrderStatus(), repData.get(i).getVin()));
                    }
                    YiFaYunFragmentLSV.this.getTime(temp);

                }
            }

            @Override
            public void MyOnFailure(String errorMsg) {
                showToastMessage(errorMsg);
                if (isLoadMore == true) {
                    // Undoes the increment, so the next load-more asks for the same page again.
                    pageNum--;
                    refreshLayout.finishLoadmore(false);
                } else {
                    refreshLayout.finishRefresh(false);
                    // A failed refresh calls showNoData while the list keeps its earlier records.
                    showNoData();
                }
            }

        });
    }

    //获取时间
    public void getTime(final ArrayList<PostTimeBean1> vins) {
        // Posts the order status and VIN pairs as one array and merges the answer into the shared
        // list by VIN. This works both for a whole page and for a single retried row.
        PostData postData = new PostData();
        postData.pushArray("vins", vins);
        postData.post();
        MyHttpUtil.myHttpPost("crm/crmOrder/getOtdTime", postData, new MyArrayNetCallBack(getContext(), false) {
            @Override
            public void MyOnSuccess(String arrayData, String repMsg) {
                GetOtdTimeBean getOtdTimeBean = new Gson().fromJson(arrayData, GetOtdTimeBean.class);
                if (getOtdTimeBean != null && getOtdTimeBean.getRepData() != null && getOtdTimeBean.getRepData().size() != 0) {
                    for (int i = 0; i < getOtdTimeBean.getRepData().size(); i++) {
                        for (int j = 0; j < mDatas.size(); j++) {
                            // Every returned VIN is compared with every record, so duplicate VINs
                            // in the list all receive the same time.
                            if (getOtdTimeBean.getRepData().get(i).getVin().equals(mDatas.get(j).getVin())) {
                                mDatas.get(j).setOtdTime(getOtdTimeBean.getRepData().get(i).getOtdTime());
                                mDatas.get(j).setOtdType(getOtdTimeBean.getRepData().get(i).getOtdType());
                                // The time and type are copied in both cases. If flush is false,
                                // the time is usable and the row switches to the time panel. If
                                // flush is true, the retry panel stays and shows the failed state.
                                if (!getOtdTimeBean.getRepData().get(i).isFlush()) {
                                    mDatas.get(j).setShowGetTime(false);
                                } else {
                                    mDatas.get(j).setFlush(true);
                                }
                            }
                        }
                    }
                }
                // Redraws even when nothing matched, so any row whose request finished leaves the
                // loading state only if its record changed.
                yiFaYunAdapterLSV.notifyDataSetChanged();
            }

            @Override
            public void MyOnFailure(String errorMsg) {
                //全部展示获取失败
                for (int i = 0; i < mDatas.size(); i++) {
                    // A failed request marks every record as failed, including ones that already
                    // have times. Those rows look different only while showGetTime is still true.
                    mDatas.get(i).setFlush(true);
                }
                yiFaYunAdapterLSV.notifyDataSetChanged();
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MySignEventLSV event) {
        // Only the "REFLASH" event type reloads page 1, with a dialog, keeping the current sort
        // and brand.
        if ("REFLASH".equals(event.getEventType())) {
            loadDatas(false, true, sortTag);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectBrand(MySelectBrandEvent event) {
        if ("LSV".equals(event.getType())) {
            // "-1" is stored as an empty brandId, meaning no filter; any other id is sent as it
            // is. Either way page 1 is reloaded.
            if ("-1".equals(event.getBrand_id())) {
                brand_id = "";
            } else {
                brand_id = event.getBrand_id();
            }
            loadDatas(false, false, sortTag);
        }
    }


    @Override
    public void loadDataBySort(int sortedTag) {
        // Stores the sort so later refreshes, load-mores and event reloads keep using it.
        this.sortTag = sortedTag;
        loadDatas(false, true, sortedTag);
    }

}
