/*
 * Shows a paged list of order remark records from "crm/sign/queryReceiveOrderRemark", ten rows per
 * request. The comment switch, sort toggle, month picker and chosen dealer are kept in fields, and
 * every request reads them. Pull-to-refresh, load-more, filter changes, the empty-view retry and
 * two EventBus events all call loadDatas. Its callback either replaces or appends the adapter's
 * rows and records whether the server reported the last page. When the stored customer may
 * evaluate, each non-empty refresh also fetches the praise and negative-comment dictionary for the
 * adapter.
 */
package com.calretor.plus.crm.lsg.electsign;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MyReflashEventLSG;
import com.calretor.plus.crm.events.MySelectAddressEvent;
import com.calretor.plus.crm.mode.PingJiaBaseBean;
import com.calretor.plus.crm.mode.PingJiaBean;
import com.calretor.plus.crm.mode.PingJiaDictItemsBean;
import com.calretor.plus.crm.mode.PrimaryKeyBean;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.CustomTimeDialog;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YiQianShouLSGFragment extends MyBaseFra {

    @BindView(R.id.tv_all_time)
    TextView tvAllTime;
    @BindView(R.id.tv_change_sort)
    TextView tvChangeSort;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.switch_btn)
    Switch switch_btn;

    @BindView(R.id.tv_address)
    TextView tvAddress;//车店
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.view_address)
    View viewAddress;

    private YiQianShouLSGAdapter yiQianShouLSGAdapter;

    /**
     * This is the same list object handed to the adapter; a refresh clears it before adding the
     * new page through the adapter.
     */
    ArrayList<PingJiaBean.SelectRemarkOrderPageInfoBean.ListBean> mDatas;

    /**
     * Sent as dealerCode; it stays empty until an address event arrives with an id other than -1.
     */
    private String sapCode = "";
    /**
     * -1 means no dealer is chosen; the value is passed to the address screen when it opens.
     */
    private int address_id = -1;
    private PingJiaBean pingJiaBean;

    private ArrayList<String> vins = new ArrayList<>();
    /**
     * Set once in initView from the stored customer data; it is fixed into the adapter and gates
     * the dictionary request.
     */
    private boolean isCanPingjia;

    /**
     * One-based page index: load-more raises it before requesting, a failed load-more lowers it
     * again, and any other load resets it to 1.
     */
    private int pageNum = 1;
    /**
     * Copied from each successful response, so a load-more sees the flag from the previous page.
     */
    private boolean isLastpage = false;
    private boolean isOpenSwitch = false;
    private int sortTag = 1;//0正序  1倒序
    private PrimaryKeyBean primaryKeyBean;
    private String smCode;
    /**
     * Either the year and month joined by a hyphen, or empty for all time; selectYear and
     * selectMonth are passed back to the dialog to preselect it.
     */
    String selectTime = "";
    String selectYear = "";
    String selectMonth = "";

    public static YiQianShouLSGFragment newInstance() {
        Bundle args = new Bundle();
        YiQianShouLSGFragment fragment = new YiQianShouLSGFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_yiqianshou_lsg;
    }

    /**
     * Asks for the dictionary entries of the codes "Praise" and "NegativeComment" and hands them
     * to the adapter; a null repData leaves the adapter as it was, and a failure only shows a
     * toast.
     */
    private void getPingjiaDictItems() {
        PostData postData = new PostData();
        List<String> list = new ArrayList<>();
        list.add("Praise");
        list.add("NegativeComment");
        postData.pushArray("codes", list);
        postData.post();
        MyHttpUtil.myHttpPost("common/crm/dict/listByCode", postData, new MyArrayNetCallBack(getContext(), false) {
            @Override
            public void MyOnSuccess(String data, String message) {
                List<PingJiaDictItemsBean> pingJiaDictItemsBeans = new Gson().fromJson(data, PingJiaBaseBean.class).getRepData();
                if (pingJiaDictItemsBeans != null) {
                    yiQianShouLSGAdapter.setPingJiaItems(pingJiaDictItemsBeans);
                }
            }

            @Override
            public void MyOnFailure(String message) {
                showToastMessage(message);
            }
        });

    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The stored object may be absent, in which case custType and smCode both fall back to an
        // empty string.
        primaryKeyBean = SharedPreferencesUtil.getInstance(getContext()).getObject("PRIMARYKEYBEAN", PrimaryKeyBean.class);
        String custType = primaryKeyBean == null ? "" : primaryKeyBean.getCustType();
        smCode = primaryKeyBean == null ? "" : primaryKeyBean.getSmCode();
        // The && short-circuits, so getCanReceive is reached only when custType is "3", which
        // needs a non-null primaryKeyBean.
        if ("3".equals(custType) && "1".equals(primaryKeyBean.getCanReceive())) {
            isCanPingjia = true;
            llAddress.setVisibility(View.VISIBLE);
            viewAddress.setVisibility(View.VISIBLE);
        } else {
            isCanPingjia = false;
            llAddress.setVisibility(View.GONE);
            viewAddress.setVisibility(View.GONE);
        }
        // This also issues the first loadDatas call.
        changeSortImg();

        mDatas = new ArrayList<>();
        yiQianShouLSGAdapter = new YiQianShouLSGAdapter(getContext(), mDatas, isCanPingjia);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(yiQianShouLSGAdapter);
        yiQianShouLSGAdapter.setOnItemClickListener(new YiQianShouLSGAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
            }
        });
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request, so the request asks for the next page; on
                // failure the callback lowers it again.
                pageNum++;
                loadDatas(true, isOpenSwitch, sortTag,false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull gestures pass false for isShowLoading, while the user actions below pass
                // true.
                loadDatas(false, isOpenSwitch, sortTag,false);
            }
        });
        switch_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Any switch change restarts from page 1 with the new comment filter.
                if (b) {
                    isOpenSwitch = true;
                } else {
                    isOpenSwitch = false;
                }
                loadDatas(false, isOpenSwitch, sortTag,true);
            }
        });

        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManage.goToSelectAddressActivity(getContext(), "LSG", address_id, 2);
            }
        });
        tvChangeSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips between 1 (descending) and 0 (ascending); changeSortImg then updates the
                // label and reloads.
                sortTag = sortTag == 1 ? 0 : 1;
                changeSortImg();
            }
        });

        tvAllTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final CustomTimeDialog customTimeDialog = new CustomTimeDialog();
                customTimeDialog.showSelectDialog(getContext());
                customTimeDialog.loadDatas(selectYear, selectMonth);
                customTimeDialog.setMyOnClick(new CustomTimeDialog.MyOnClick() {
                    @Override
                    public void myonclick(String selectY, String selectM) {
                        selectYear = selectY;
                        selectMonth = selectM;
                        // Both parts are needed for a month filter; if either is empty, the filter
                        // is cleared and the label shows all time again.
                        if (!StringUtil.isEmpty(selectYear) && !StringUtil.isEmpty(selectMonth)) {
                            selectTime = selectYear + "-" + selectMonth;
                            tvAllTime.setText(selectTime);
                        } else {
                            selectTime = "";
                            tvAllTime.setText(getString(R.string.allTime));
                        }
                        loadDatas(false, isOpenSwitch, sortTag,true);

                    }
                });
            }
        });

        //空布局点击事件
        loading.setEmptyText(getString(R.string.noDataClickReload));
        ImageView emptyImgReload = loading.getEmptyImg();
        // getEmptyImg can return null, in which case the empty view offers no reload tap.
        if (emptyImgReload != null)
            emptyImgReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadDatas(false, isOpenSwitch, sortTag,true);
                }
            });
    }

    /**
     * Sets the arrow icon and label for the current sortTag, then always reloads from page 1 with
     * the loading overlay.
     */
    public void changeSortImg() {
        if (sortTag == 1) {
            tvChangeSort.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_sign_jiangxu), null);
            tvChangeSort.setText(getString(R.string.downByTime));
        } else {
            tvChangeSort.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_sign_shengxu), null);
            tvChangeSort.setText(getString(R.string.upByTime));
        }
        loadDatas(false, isOpenSwitch, sortTag,true);
    }

    /**
     * isLoadMore keeps the current pageNum and appends rows, while any other call restarts at page
     * 1 and replaces them; isComment selects the comment filter value and sortFlg the order.
     */
    public void loadDatas(final boolean isLoadMore, final boolean isComment, int sortFlg,boolean isShowLoading) {
        if (!isLoadMore) {
            pageNum = 1;
        }
        PostData postData = new PostData();
        postData.pushArray("vins", vins);
        postData.push("pageNum", pageNum + "");
        postData.push("pageSize", "10");
        if (isComment) {
            // With the switch on, comment is sent as 0; with it off, an empty string is sent
            // instead.
            postData.push("comment", 0);
        } else {
            postData.push("comment", "");
        }
        postData.push("sortFlg", sortFlg);//0正序  1倒序
        postData.push("selectTime", selectTime);
        postData.push("smCode", smCode);
        postData.push("dealerCode", sapCode);
        postData.post();
        MyHttpUtil.myHttpPost("crm/sign/queryReceiveOrderRemark", postData, new MyNetCallBack(getContext(),isShowLoading) {
            @Override
            public void MyOnSuccess(String data, String message) {
                pingJiaBean = new Gson().fromJson(data, PingJiaBean.class);
                ArrayList<PingJiaBean.SelectRemarkOrderPageInfoBean.ListBean> list =(ArrayList<PingJiaBean.SelectRemarkOrderPageInfoBean.ListBean>) pingJiaBean.getSelectRemarkOrderPageInfo().getList();
                // If the previous response was the last page, the new rows are dropped, but the
                // load-more indicator is still finished.
                if (isLoadMore) {
                    if (!isLastpage) {
                        yiQianShouLSGAdapter.loadMoreDatas(list);
                    }
                    refreshLayout.finishLoadmore();
                } else {
                    showContent();
                    mDatas.clear();
                    // The flag is reset here and then overwritten from this response after the
                    // branch.
                    isLastpage = false;
                    yiQianShouLSGAdapter.loadMoreDatas(list);
                    refreshLayout.finishRefresh();
                    // An empty first page shows the no-data view and skips the dictionary request.
                    if (list.size() == 0) {
                        showNoData();
                    } else {
                        if (isCanPingjia) {
                            getPingjiaDictItems();
                        }
                    }
                }
                isLastpage = pingJiaBean.getSelectRemarkOrderPageInfo().isIsLastPage();
            }

            @Override
            public void MyOnFailure(String message) {
                showToastMessage(message);
                if (isLoadMore) {
                    // Example: if loading page 3 fails, pageNum goes back to 2, so the next
                    // load-more asks for page 3 again.
                    pageNum--;
                    refreshLayout.finishLoadmore(false);
                } else {
                    refreshLayout.finishRefresh(false);
                    // A failed refresh shows the no-data view and keeps whatever rows the adapter
                    // already holds.
                    showNoData();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflash(MyReflashEventLSG myReflashEventLSG) {
        // Reloads from page 1 with the current filters whenever this event is posted.
        loadDatas(false, isOpenSwitch, sortTag,true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectAddress(MySelectAddressEvent mySelectAddressEvent) {
        // Matches the "LSG" type and position 2 that the address click passes to
        // goToSelectAddressActivity, so events for other screens are ignored.
        if ("LSG".equals(mySelectAddressEvent.getType()) && mySelectAddressEvent.getCurrentPosition() == 2) {
            address_id = mySelectAddressEvent.getAddress_id();
            // An id of -1 clears the dealer filter even if the event carries a code.
            sapCode = address_id == -1 ? "" : mySelectAddressEvent.getSpaCode();
            tvAddress.setText(mySelectAddressEvent.getSapName());
            loadDatas(false, isOpenSwitch, sortTag,true);
        }
    }

}
