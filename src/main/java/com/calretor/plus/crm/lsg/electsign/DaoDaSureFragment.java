/*
 * Shows a paged list of orders awaiting confirmation and lets the user tick rows and submit them
 * for signing. loadDatas posts the page number, sort order, month filter, smCode and dealer code
 * to crm/sign/getNotarizeOrder and fills mDatas, the list handed to the adapter. A refresh
 * replaces the rows and resets the selection, while a load-more appends to them. Row ticks,
 * select-all and the selected counter all read and write the select flag on mDatas items. The
 * confirm button turns the ticked rows into SignId objects for SignXieYiUtilsLSG, and EventBus
 * refresh and address events reload from page one.
 */
package com.calretor.plus.crm.lsg.electsign;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MyChangeSignPageLsgEvent;
import com.calretor.plus.crm.events.MyReflashEventLSG;
import com.calretor.plus.crm.events.MySelectAddressEvent;
import com.calretor.plus.crm.mode.DaiQianShouBean;
import com.calretor.plus.crm.mode.PrimaryKeyBean;
import com.calretor.plus.crm.mode.SignId;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.SignXieYiUtilsLSG;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*#############################################################################
 *文件说明:  待点击确认列表
 #############################################################################*/
public class DaoDaSureFragment extends MyBaseFra {

    /**
     * These views are bound by DaoDaSureFragment_ViewBinding and are null after its unbind, so
     * none of them may be touched once the view is released.
     */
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
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.view_address)
    View viewAddress;

    private DaoDaSureAdapter daoDaSureAdapter;
    /**
     * Rows currently shown, in the order the server returned them; selection lives in each item's
     * select flag, which selectedNum counts.
     */
    private ArrayList<DaiQianShouBean.PageBean.ListBean> mDatas;
    private ArrayList<DaiQianShouBean.PageBean.ListBean> mqianshouDatas;
    /**
     * Last-page flag from the most recent response; it is checked before a load-more page is
     * appended.
     */
    private boolean isLastpage = false; //是否是最后一页
    private int sortTag = 1;//1-降序 0-升序
    /**
     * Count of ticked rows shown in tvSelectedNum; the row toggle and select-all keep it in step,
     * and a refresh resets it to 0.
     */
    private int selectedNum = 0;
    /**
     * Month filter sent as selectTime: empty for all time, otherwise the year and month joined by
     * a hyphen.
     */
    String selectTime = "";
    String selectYear = "";
    String selectMonth = "";
    /**
     * Dealer code sent as dealerCode; it is set from the address picker and emptied when
     * address_id comes back as -1.
     */
    private String sapCode = "";
    /**
     * Chosen address id, or -1 for none; it is passed back to the address picker whenever the
     * picker is opened.
     */
    private int address_id = -1;
    private PrimaryKeyBean primaryKeyBean;
    private boolean isHavePermissions;//是否有申请签车协议的权限
    private String smCode;


    /**
     * Creates the fragment with an empty argument bundle, so no state is passed in.
     */
    public static DaoDaSureFragment newInstance() {
        Bundle args = new Bundle();
        DaoDaSureFragment fragment = new DaoDaSureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_daodasure;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // Reads the cached login bean, which may be absent; the next lines handle that case.
        primaryKeyBean = SharedPreferencesUtil.getInstance(getContext()).getObject("PRIMARYKEYBEAN", PrimaryKeyBean.class);

        String custType = primaryKeyBean == null ? "" : primaryKeyBean.getCustType();
        // When no bean is stored, both values fall back to empty strings, so the custType check
        // fails first and getCanReceive is never reached with a null bean.
        smCode = primaryKeyBean == null ? "" : primaryKeyBean.getSmCode();
        // custType=3 且 canReceive=1 说明经销商有申请协议这个权限
        if ("3".equals(custType) && "1".equals(primaryKeyBean.getCanReceive())) {
            isHavePermissions = true;
            llAddress.setVisibility(View.VISIBLE);
            viewAddress.setVisibility(View.VISIBLE);

        } else {
            isHavePermissions = false;
            llAddress.setVisibility(View.GONE);
            viewAddress.setVisibility(View.GONE);
        }

        // The bottom bar stays hidden until a successful load calls isShowBottom.
        rlBottom.setVisibility(View.GONE);
        //先改变order排序的图片
        changeSortImg();


        mDatas = new ArrayList<>();
        mqianshouDatas = new ArrayList<>();

        // The adapter is given mDatas itself and the permission flag before any row has loaded;
        // rows are added later through loadMoreDatas.
        daoDaSureAdapter = new DaoDaSureAdapter(getActivity(), mDatas, isHavePermissions);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(daoDaSureAdapter);

        //设置条目图片点击监听
        daoDaSureAdapter.setOnImgClickListener(new DaoDaSureAdapter.OnImgClickListener() {
            // Toggles one row's flag and moves selectedNum by one in the same direction. It then
            // repaints the list and sets the select-all icon from a full scan of mDatas.
            @Override
            public void onImgClick(int position) {
                //如果是选中状态，就变成未选中状态 如果是未选中状态，就变成选中状态
                if (mDatas.get(position).isSelect()) {
                    mDatas.get(position).setSelect(false);
                    selectedNum--;
                } else {
                    mDatas.get(position).setSelect(true);
                    selectedNum++;
                }
                daoDaSureAdapter.notifyDataSetChanged();
                //判断是否都选中的改变底部按钮的状态
                if (isAllSelected()) {
                    imgAllSelect.setImageResource(R.mipmap.icon_select);
                } else {
                    imgAllSelect.setImageResource(R.mipmap.icon_unselect);
                }

                tvSelectedNum.setText(selectedNum + "");

            }
        });
        //设置条目的单机事件
        daoDaSureAdapter.setOnItemClickListener(new DaoDaSureAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View itemView) {
            }
        });

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            // Both gestures pass false for showLoading, unlike the sort, time-filter and
            // empty-view reloads, which pass true.
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //加载更多
                loadDatas(true, sortTag, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新
                loadDatas(false, sortTag, false);
            }
        });
        // changeSortImg above has already issued the page-1 request.

        tvChangeSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips between 1 (descending) and 0 (ascending); changeSortImg then updates the
                // label and reloads page one with the new order.
                sortTag = sortTag == 1 ? 0 : 1;
                changeSortImg();


            }
        });

        tvAllTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap and seeded with the current year and month.
                CustomTimeDialog customTimeDialog = new CustomTimeDialog();
                customTimeDialog.showSelectDialog(getContext());
                customTimeDialog.loadDatas(selectYear, selectMonth);
                customTimeDialog.setMyOnClick(new CustomTimeDialog.MyOnClick() {
                    @Override
                    public void myonclick(String selectYear, String selectMonth) {
                        DaoDaSureFragment.this.selectYear = selectYear;
                        DaoDaSureFragment.this.selectMonth = selectMonth;
                        // If either part is empty, the filter is cleared and the label returns to
                        // all time; either way the reload starts at page one with the loading view
                        // shown.
                        if (StringUtil.isEmpty(DaoDaSureFragment.this.selectYear) || StringUtil.isEmpty(DaoDaSureFragment.this.selectMonth)) {
                            selectTime = "";
                            tvAllTime.setText(getString(R.string.allTime));
                        } else {
                            selectTime = DaoDaSureFragment.this.selectYear + "-" + DaoDaSureFragment.this.selectMonth;
                            tvAllTime.setText(selectTime);
                        }
                        loadDatas(false, sortTag, true);
                    }
                });


            }
        });

        loading.setEmptyText(getString(R.string.noDataClickReload));
        ImageView emptyImg = loading.getEmptyImg();
        // getEmptyImg can return null, so the retry tap is wired only when the empty image exists.
        if (null != emptyImg) {
            emptyImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //处理没数据时候的点击
                    loadDatas(false, sortTag, true);
                }
            });
        }

    }

    /**
     * Sets the sort button's icon and text for sortTag, then reloads page one, so every call,
     * including the first one in initView, sends a request.
     */
    public void changeSortImg() {
        if (sortTag == 1) {
            tvChangeSort.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_sign_jiangxu), null);
            tvChangeSort.setText(getString(R.string.downByTime));
        } else {
            tvChangeSort.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_sign_shengxu), null);
            tvChangeSort.setText(getString(R.string.upByTime));
        }

        loadDatas(false, sortTag, true);

    }

    /**
     * Page last requested. It starts at 1 and is moved before each request, so it is already
     * advanced while a load-more is in flight.
     */
    private int pageNum = 1;

    /**
     * Requests one page of 10 rows; isLoadMore fetches the next page and appends it, otherwise
     * page 1 is fetched and replaces the list. The sortTag parameter shadows the field and is the
     * value actually sent. showLoading goes straight to MyNetCallBack.
     */
    public void loadDatas(boolean isLoadMore, int sortTag, boolean showLoading) {
        // Example: after pages 1 and 2 have loaded, a load-more asks for page 3, and any refresh
        // resets the counter to 1.
        if (isLoadMore) {
            pageNum = pageNum + 1;
        } else {
            pageNum = 1;
        }
        PostData postData = new PostData();
        postData.push("pageNum", pageNum + "");
        postData.push("pageSize", 10 + "");
        postData.push("sort", sortTag);
        postData.push("selectTime", selectTime);
        postData.push("smCode", smCode);
        postData.push("dealerCode", sapCode);
        postData.post();


        MyHttpUtil.myHttpPost("crm/sign/getNotarizeOrder", postData, new MyNetCallBack(getContext(), showLoading) {
            @Override
            public void MyOnSuccess(String result, String msg) {
                DaiQianShouBean daiQianShouBean = new Gson().fromJson(result,
                        DaiQianShouBean.class);
                // The response's page object supplies the rows, the total shown in tvTotal, and
                // the last-page flag.
                ArrayList<DaiQianShouBean.PageBean.ListBean> lists = (ArrayList<DaiQianShouBean.PageBean.ListBean>) daiQianShouBean.getPage().getList();

                tvTotal.setText(getString(R.string.liang_gong) + daiQianShouBean.getPage().getTotal() + getString(R.string.liang));

                //加载更多
                if (isLoadMore) {
                    // isLastpage still holds the previous response's flag at this point, because
                    // it is updated only after this branch; rows are appended only if the previous
                    // page was not the last.
                    if (!isLastpage) {
                        daoDaSureAdapter.loadMoreDatas(lists);
                    }
                    // After appending, the select-all icon is cleared if any row is now unticked;
                    // this branch never switches the icon on.
                    if (!isAllSelected()) {
                        imgAllSelect.setImageResource(R.mipmap.icon_unselect);
                    }
                    refreshLayout.finishLoadmore();
                } else {
                    // A refresh drops all ticks: the icon and counter are reset before the old
                    // rows are cleared and the new page is added.
                    showContent();
                    imgAllSelect.setImageResource(R.mipmap.icon_unselect);
                    selectedNum = 0;
                    tvSelectedNum.setText(selectedNum + "");
                    mDatas.clear();
                    isLastpage = false;
                    daoDaSureAdapter.loadMoreDatas(lists);
                    refreshLayout.finishRefresh();
                    if (lists.size() == 0) {
                        showNoData();
                    }
                }

                // Stored after both branches, so the next load-more is judged against this
                // response.
                isLastpage = daiQianShouBean.getPage().isIsLastPage();

                // Runs after the list has changed, so the bar reflects the new row count.
                isShowBottom();
            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);
                // A failed load-more steps pageNum back, for example from 3 to 2, so the next
                // attempt requests the same page. A failed refresh shows the empty view instead.
                if (isLoadMore) {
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
     * Click handler for the three views wired in the binding class; the switch chooses the action
     * by view id.
     */
    @OnClick({R.id.img_allSelect, R.id.tv_sure, R.id.tv_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                // Opens the picker with type LSG and position 0, the same pair that selectAddress
                // filters on when the result event comes back.
                ActivityManage.goToSelectAddressActivity(getContext(), "LSG", address_id, 0);
                break;
            // Passing isAllSelected makes the button a toggle: if every row is ticked, all are
            // cleared; otherwise changeSelected ticks the eligible rows.
            case R.id.img_allSelect:
                //改变选中的状态
                changeSelected(isAllSelected());
                break;
            // Confirming needs at least one ticked row; otherwise a toast is shown and nothing is
            // sent.
            case R.id.tv_sure:
                //校验是否选中
                if (hasSelected()) {
                    //先查询下这些协议的签署情况
                    checkXieYi();
                } else {
                    showToastMessage(R.string.select_atleast_one);
                }
                break;
        }
    }

    /**
     * The bottom bar needs both the signing permission and at least one row.
     */
    public void isShowBottom() {
        boolean isshow = (isHavePermissions && mDatas.size() > 0);
        if (isshow) {
            rlBottom.setVisibility(View.VISIBLE);
        } else {
            rlBottom.setVisibility(View.GONE);
        }

    }

    /**
     * Returns true when every row is ticked, and also when mDatas is empty, because the loop then
     * finds nothing unticked.
     */
    public boolean isAllSelected() {
        for (int i = 0; i < mDatas.size(); i++) {
            if (!mDatas.get(i).isSelect()) {
                return false;
            }
        }
        return true;
    }

    /**
     * When allSelected is true, every row is unticked and the counter zeroed. Otherwise the
     * counter is rebuilt from zero by ticking only rows whose isReceive is 0, and other rows keep
     * their flag. Example: three unticked rows with isReceive 0, 1 and 0 end with the first and
     * third ticked and a count of 2, while the icon shows selected.
     */
    public void changeSelected(boolean allSelected) {
        if (allSelected) {
            for (int i = 0; i < mDatas.size(); i++) {
                mDatas.get(i).setSelect(false);
            }
            imgAllSelect.setImageResource(R.mipmap.icon_unselect);
            selectedNum = 0;
        } else {
            selectedNum = 0;
            for (int i = 0; i < mDatas.size(); i++) {
                // Integer.valueOf(0).equals tolerates a null isReceive, which counts as not
                // eligible.
                if (Integer.valueOf(0).equals(mDatas.get(i).getIsReceive())) {
                    mDatas.get(i).setSelect(true);
                    selectedNum++;
                }
            }

            imgAllSelect.setImageResource(R.mipmap.icon_select);
        }
        tvSelectedNum.setText(selectedNum + "");


        daoDaSureAdapter.notifyDataSetChanged();

    }

    /**
     * True if any row is ticked; the loop scans every row without stopping at the first match.
     */
    public boolean hasSelected() {
        boolean hasSelected = false;
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isSelect()) {
                hasSelected = true;
            }
        }

        return hasSelected;
    }

    private ArrayList<SignId> signIds;

    /**
     * Copies isLose, orderId, receiveId, vin and isReceive from each ticked row, in list order,
     * into a new SignId, then hands the list to the shared SignXieYiUtilsLSG instance. The success
     * listener is attached after checkSign has been called.
     */
    public void checkXieYi() {

        final SignXieYiUtilsLSG signXieYiUtil = SignXieYiUtilsLSG.getInstance();
        signIds = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isSelect()) {
                SignId signId = new SignId();
                signId.setIsLose(mDatas.get(i).getIsLose());
                signId.setOrderId(mDatas.get(i).getOrderId());
                signId.setReceiveId(mDatas.get(i).getReceiveId());
                signId.setVin(mDatas.get(i).getVin());
                signId.setIsReceive(mDatas.get(i).getIsReceive());
                signIds.add(signId);
            }
        }

        signXieYiUtil.checkSign(getActivity(), signIds);
        signXieYiUtil.setSignXieYiListener(new SignXieYiUtilsLSG.SignXieYiListener() {
            @Override
            public void signSuccess() {
                // The reflash event also reaches this fragment's reflash method, which reloads
                // page one; the page-change event carries 1.
                EventBus.getDefault().post(new MyReflashEventLSG());
                EventBus.getDefault().post(new MyChangeSignPageLsgEvent(1));
            }
        });
    }

    /**
     * Runs on the main thread because it touches views; any posted MyReflashEventLSG reloads page
     * one with the loading view shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflash(MyReflashEventLSG myReflashEvent) {
        loadDatas(false, sortTag, true);
    }

    /**
     * Ignores address events meant for other screens: the type must be LSG and the position 0,
     * matching the values sent in onViewClicked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectAddress(MySelectAddressEvent myBankSelectEvent) {
        if (!"LSG".equals(myBankSelectEvent.getType())) {
            return;
        }
        if (myBankSelectEvent.getCurrentPosition() != 0) {
            return;
        }
        this.address_id = myBankSelectEvent.getAddress_id();
        // An address_id of -1 means no dealer filter, so dealerCode goes out empty; the reload
        // starts at page one without the loading view.
        sapCode = address_id == -1 ? "" : myBankSelectEvent.getSpaCode();
        tvAddress.setText(myBankSelectEvent.getSapName());

        loadDatas(false, sortTag, false);
    }
}
