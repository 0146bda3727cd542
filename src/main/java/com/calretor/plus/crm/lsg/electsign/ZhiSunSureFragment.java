/*
 * Shows a paged list of orders fetched from crm/sign/getMassLossOrder, lets the user select some
 * or all of them, and posts the chosen ones with the device's coordinates to
 * crm/sign/affirmMassLoss. Every filter change (sort order, switch, month, dealer address) and
 * each pull-to-refresh calls loadDatas with isLoadMore false, which resets to page 1 and replaces
 * the list; load-more raises pageNum and appends. Selection lives in each item's select flag, and
 * the click handlers keep selectedNum in step with it. signIds is filled from those flags, or from
 * one row, just before the confirm dialog opens, and a successful confirmation posts an event that
 * the reflash subscriber answers with a reload.
 */
package com.calretor.plus.crm.lsg.electsign;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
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
import com.calretor.plus.crm.mycustomutils.MyLocationUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.CustomTimeDialog;
import com.calretor.plus.crm.mycustomview.CustomerDialog;
import com.calretor.plus.crm.mycustomview.CustomerNotificationSetDialog;
import com.calretor.plus.crm.ui.base.MainActivityLSG;
import com.calretor.plus.summerchenlibrary.utils.LogUtil;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.google.gson.Gson;
import com.permissionx.guolindev.PermissionX;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZhiSunSureFragment extends MyBaseFra {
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
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_change_sort) // 排序
            TextView tvChangeSort;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.switch_btn)
    Switch switch_btn;
    @BindView(R.id.tv_total)
    TextView tvTotal; // 总共
    @BindView(R.id.tv_all_time)
    TextView tvAllTime; // 全部时间
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.view_address)
    View viewAddress;

    /**
     * Built in initView over mDatas and the permission flag; the fragment later changes item flags
     * directly and calls notifyDataSetChanged.
     */
    private ZhiSunSureAdapter zhiSunSureAdapter;
    /**
     * Rows currently shown, also handed to the adapter's constructor; each item's select flag is
     * the selection state read by isAllSelected, hasSelected and getSignIds.
     */
    private ArrayList<DaiQianShouBean.PageBean.ListBean> mDatas; // 所有的数据
    /**
     * Payload for the next confirmation; it is cleared and rebuilt either from one tapped row or
     * from all selected rows before showUnZhiSunSure runs.
     */
    private ArrayList<SignId> signIds = new ArrayList<>();
    /**
     * One-based page index; reset to 1 by any non-load-more request and decremented back if a
     * load-more request fails.
     */
    private int pageNum = 1;
    /**
     * Taken from the previous response, so a load-more response is appended only while the page
     * before it was not the last one.
     */
    private boolean isLastpage = false; // 是否最后一页
    /**
     * Sent as the sort parameter; the sort button toggles it between 1 and 0.
     */
    private int sortTag = 1;
    /**
     * Count shown in tvSelectedNum; kept in step by the row click handler, reset to 0 on refresh
     * and recomputed by changeSelected.
     */
    private int selectedNum = 0;
    /**
     * When true the request sends isLose "1", otherwise "-1".
     */
    private boolean isOpenSwitch = false; // 默认不开关
    private PrimaryKeyBean primaryKeyBean;
    /**
     * Empty means no month filter; otherwise it holds the picked year and month joined with a
     * hyphen.
     */
    String selectTime = "";
    String selectYear = "";
    String selectMonth = "";
    /**
     * Read once from the stored PrimaryKeyBean; empty when nothing is stored.
     */
    private String smCode;
    /**
     * True only for custType "3" with canReceive "1"; it controls the address row, is passed to
     * the adapter and is required for the bottom bar to show.
     */
    private boolean isHavePermissions;

    /**
     * Sent as dealerCode; stays empty until an address with an id other than -1 is picked.
     */
    private String sapCode = "";
    /**
     * -1 means no address chosen; the value is passed back to the address picker so it can show
     * the current choice.
     */
    private int address_id = -1;

    public static ZhiSunSureFragment newInstance() {
        Bundle args = new Bundle();
        ZhiSunSureFragment fragment = new ZhiSunSureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_zhisunsure;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        // The stored bean may be missing, so custType and smCode fall back to empty strings.
        primaryKeyBean = SharedPreferencesUtil.getInstance(getContext()).getObject("PRIMARYKEYBEAN", PrimaryKeyBean.class);
        String custType = "";
        if (primaryKeyBean != null) {
            custType = primaryKeyBean.getCustType();
        }
        if (primaryKeyBean != null) {
            smCode = primaryKeyBean.getSmCode();
        } else {
            smCode = "";
        }
        // 如果等于车商，且有跨区域签收权限，那么则显示地址 -> 跨区域
        if ("3".equals(custType) && "1".equals(primaryKeyBean.getCanReceive())) {
            isHavePermissions = true;
            llAddress.setVisibility(View.VISIBLE);
            viewAddress.setVisibility(View.VISIBLE);
        } else {
            isHavePermissions = false;
            llAddress.setVisibility(View.GONE);
            viewAddress.setVisibility(View.GONE);
        }

        // changeSortImg also triggers the first data load.
        changeSortImg();
        mDatas = new ArrayList<>();
        zhiSunSureAdapter = new ZhiSunSureAdapter(this.getContext(), mDatas, isHavePermissions);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(zhiSunSureAdapter);
        zhiSunSureAdapter.setOnImgClickListener(new ZhiSunSureAdapter.OnImgClickListener() {
            @Override
            public void onImgClick(int pos) {
                // Toggling flips the item's flag and moves selectedNum by one in the same
                // direction, so the counter matches the number of flagged rows without rescanning
                // the list.
                if (mDatas.get(pos).isSelect()) {// 已经选中
                    mDatas.get(pos).setSelect(false);
                    selectedNum--;
                } else {
                    mDatas.get(pos).setSelect(true);
                    selectedNum++;
                }
                zhiSunSureAdapter.notifyDataSetChanged();
                // The all-select icon is re-derived after every toggle, so it turns on when the
                // last unlossed row is picked and off when any of those rows is cleared.
                if (isAllSelected()) {
                    imgAllSelect.setImageResource(R.mipmap.icon_select);
                } else {
                    imgAllSelect.setImageResource(R.mipmap.icon_unselect);
                }
                tvSelectedNum.setText("" + selectedNum);
            }
        });
        zhiSunSureAdapter.setOnSureClickListener(new ZhiSunSureAdapter.OnSureClickListener() {
            @Override
            public void onSureClick(int pos) {
                // The single-row confirm sends only this row, so earlier bulk selections are
                // dropped from signIds, though their select flags stay set.
                signIds.clear();
                SignId signId = new SignId();
                signId.setIsLose(mDatas.get(pos).getIsLose());
                signId.setOrderId(mDatas.get(pos).getOrderId());
                signId.setReceiveId(mDatas.get(pos).getReceiveId());
                signId.setVin(mDatas.get(pos).getVin());
                signIds.add(signId);
                showUnZhiSunSure(getString(R.string.isSureChuli));
            }
        });
        zhiSunSureAdapter.setOnItemClickListener(new ZhiSunSureAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {
            }
        });
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request; MyOnFailure lowers it again, so a failed
                // page 3 leaves pageNum at 2 and the next pull retries page 3.
                pageNum++;
                loadDatas(true, isOpenSwitch, sortTag, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadDatas(false, isOpenSwitch, sortTag, false);
            }
        });
        // 排序
        tvChangeSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only 1 and 0 are toggled; changeSortImg then updates the label and reloads from
                // page 1.
                if (sortTag == 1) {
                    sortTag = 0;
                } else if (sortTag == 0) {
                    sortTag = 1;
                }
                changeSortImg();
            }
        });

        switch_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isOpenSwitch = true;
                } else {
                    isOpenSwitch = false;
                }
                // Switching the filter always restarts from page 1 with the loading indicator
                // shown.
                loadDatas(false, isOpenSwitch, sortTag, true);
            }
        });
        tvAllTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomTimeDialog customTimeDialog = new CustomTimeDialog();
                customTimeDialog.showSelectDialog(getContext());
                customTimeDialog.loadDatas(selectYear, selectMonth);
                customTimeDialog.setMyOnClick(new CustomTimeDialog.MyOnClick() {
                    @Override
                    public void myonclick(String year, String month) {
                        selectYear = year;
                        selectMonth = month;
                        // Clearing either part in the picker drops the month filter entirely and
                        // restores the all-time label.
                        if (StringUtil.isEmpty(selectYear) || StringUtil.isEmpty(selectMonth)) {
                            selectTime = "";
                            tvAllTime.setText(getString(R.string.allTime));
                        } else {
                            selectTime = selectYear + "-" + selectMonth;
                            tvAllTime.setText(selectTime);
                        }
                        loadDatas(false, isOpenSwitch, sortTag, true);
                    }
                });
            }
        });

        loading.setEmptyText(getString(R.string.noDataClickReload));
        ImageView emptyImg = loading.getEmptyImg();
        if (emptyImg != null) {
            emptyImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the empty-state image retries the first page with the loading
                    // indicator.
                    loadDatas(false, isOpenSwitch, sortTag, true);
                }
            });
        }
    }

    public void changeSortImg() {
        // sortTag 1 shows the downByTime label and icon; any other value shows upByTime.
        if (sortTag == 1) {
            tvChangeSort.setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.mipmap.icon_sign_jiangxu), null);
            tvChangeSort.setText(getString(R.string.downByTime));
        } else {
            tvChangeSort.setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.mipmap.icon_sign_shengxu), null);
            tvChangeSort.setText(getString(R.string.upByTime));
        }
        // Every sort change, including the first call from initView, triggers a fresh first-page
        // request.
        loadDatas(false, isOpenSwitch, sortTag, true);
    }

    public void loadDatas(boolean isLoadMore, boolean isOpenSwitch, int sortTag, boolean isShowloading) {
        // Any request that is not load-more starts again at page 1.
        if (!isLoadMore) {
            pageNum = 1;
        }
        PostData postData = new PostData();
        postData.push("pageNum", "" + pageNum);
        postData.push("pageSize", "10");
        postData.push("sort", sortTag);
        postData.push("selectTime", selectTime);
        postData.push("smCode", smCode);
        postData.push("dealerCode", sapCode);
        // The isLose flag is sent as a string, "1" with the switch on and "-1" with it off.
        if (isOpenSwitch) {
            postData.push("isLose", "1");
        } else {
            postData.push("isLose", "-1");
        }
        postData.post();
        MyHttpUtil.myHttpPost("crm/sign/getMassLossOrder", postData, new MyNetCallBack(getContext(), isShowloading) {
            @Override
            public void MyOnSuccess(String response, String message) {

                DaiQianShouBean daiQianShouBean = new Gson().fromJson(response, DaiQianShouBean.class);
                // The response's page holds both the rows and the total shown in tvTotal, and that
                // total is updated on every successful load.
                ArrayList<DaiQianShouBean.PageBean.ListBean> mData = (ArrayList<DaiQianShouBean.PageBean.ListBean>) daiQianShouBean.getPage().getList();
                tvTotal.setText(getString(R.string.liang_gong) + daiQianShouBean.getPage().getTotal() + getString(R.string.liang));
                if (isLoadMore) {
                    // isLastpage still holds the previous response's value here; it is replaced
                    // only after this branch.
                    if (!isLastpage) {
                        zhiSunSureAdapter.loadMoreDatas(mData);
                    }
                    // New rows arrive unselected, so an icon that showed all selected is switched
                    // off when unlossed rows were added.
                    if (!isAllSelected()) {
                        imgAllSelect.setImageResource(R.mipmap.icon_unselect);
                    }
                    refreshLayout.finishLoadmore();
                } else {
                    // A refresh wipes the selection: icon, counter and mDatas are reset before the
                    // new first page is handed to loadMoreDatas.
                    showContent();
                    imgAllSelect.setImageResource(R.mipmap.icon_unselect);
                    selectedNum = 0;
                    tvSelectedNum.setText(selectedNum + "");
                    mDatas.clear();
                    isLastpage = false;
                    zhiSunSureAdapter.loadMoreDatas(mData);
                    refreshLayout.finishRefresh();
                    // An empty first page switches the loading layout to its no-data state.
                    if (mData.size() == 0) {
                        showNoData();
                    }
                }
                // Read after both branches, so the next load-more knows whether this page was the
                // last.
                isLastpage = daiQianShouBean.getPage().isIsLastPage();
                // Bottom bar visibility depends on the row count just loaded.
                isShowBottom();
            }

            @Override
            public void MyOnFailure(String message) {
                showToastMessage(message);
                // A failed load-more undoes the page increment and keeps the rows already shown; a
                // failed refresh shows the no-data state.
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
     * 获取已经选中的
     */
    public void getSignIds() {
        // Rebuilt from scratch on each call, so signIds holds exactly the rows whose select flag
        // is set, in list order.
        signIds.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isSelect()) {
                SignId signId = new SignId();
                signId.setIsLose(mDatas.get(i).getIsLose());
                signId.setOrderId(mDatas.get(i).getOrderId());
                signId.setReceiveId(mDatas.get(i).getReceiveId());
                signId.setVin(mDatas.get(i).getVin());
                signIds.add(signId);
            }
        }
    }

    /**
     * 无损确认
     */
    public void unZhiSunSure(String lat, String lon) {
        PostData postData = new PostData();
        // All collected signIds go in one request, along with the coordinates, which can be empty
        // strings when location permission was refused.
        postData.pushArray("signIds", signIds);
        postData.push("orderLongitude", lon);
        postData.push("orderLatitude", lat);
        postData.push("signFrom", "2");
        postData.post();
        MyHttpUtil.myHttpPost("crm/sign/affirmMassLoss", postData, new MyArrayNetCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String response, String message) {
                // MyReflashEventLSG is the type the reflash subscriber below handles by reloading
                // the first page.
                EventBus.getDefault().post(new MyReflashEventLSG());
                EventBus.getDefault().post(new MyChangeSignPageLsgEvent(2));
            }

            @Override
            public void MyOnFailure(String message) {
                showToastMessage(message);
            }
        });

    }

    /**无损确认 提示框
     * @param message
     */
    private void showUnZhiSunSure(String message) {
        CustomerDialog customerDialog = new CustomerDialog();
        customerDialog.showSelectDialog(getContext(), message, getString(R.string.no), getString(R.string.yes));
        customerDialog.setMyOnClick(new CustomerDialog.MyOnClick() {
            @Override
            public void myonclick() {
                // Confirming needs coordinates: cached values from MainActivityLSG are used when
                // present, otherwise a fresh location fix is requested.
                if (PermissionX.isGranted(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                    //已拥有权限 这里执行相应逻辑代码
                    try {
                        // Only the latitude is checked for emptiness; when it is set, the cached
                        // longitude is sent alongside it.
                        if (TextUtils.isEmpty(MainActivityLSG.mLatitudeLSG)) {
                            getLatAndLon();
                        } else {
                            unZhiSunSure(MainActivityLSG.mLatitudeLSG, MainActivityLSG.mLongitudeLSG);
                        }
                    } catch (Exception e) {
                        LogUtil.i("ACCESS_FINE_LOCATION", "Please turn on location permission");
                    }
                } else {
                    // Without the permission an explanation dialog comes first; the system request
                    // starts only from its confirm button, and cancelling it submits nothing.
                    CustomerNotificationSetDialog dialog = new CustomerNotificationSetDialog("申请定位权限用于获取定位信息，提供服务"
                            , "确认"
                            , "取消"
                    );
                    dialog.showSelectDialog(getContext());
                    dialog.setMyOnClick(new CustomerNotificationSetDialog.MyOnClick() {
                        @Override
                        public void myOnClick() {
                            //之前没拥有授权 这里动态申请权限
                            PermissionX.init(ZhiSunSureFragment.this)
                                    .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                                    .request((allGranted, grantedList, deniedList) -> {
                                        // A refused permission still submits the confirmation,
                                        // with empty latitude and longitude.
                                        if (allGranted) {
                                            //允许执行相应逻辑代码
                                            if (TextUtils.isEmpty(MainActivityLSG.mLatitudeLSG)) {
                                                getLatAndLon();
                                            } else {
                                                unZhiSunSure(MainActivityLSG.mLatitudeLSG, MainActivityLSG.mLongitudeLSG);
                                            }
                                        } else {
                                            //拒绝授权则不带经纬度提交
                                            unZhiSunSure("", "");
                                        }
                                    });
                        }

                        @Override
                        public void myCancel() {
                        }
                    });
                }
            }

            @Override
            public void mycancle() {

            }
        });
    }

    // 获取经纬度
    private void getLatAndLon() {
        // A new locator is made per call; it is stopped inside the first result callback before
        // the confirmation is sent.
        MyLocationUtils myLocationUtils = new MyLocationUtils(getContext());
        myLocationUtils.startLocation();
        myLocationUtils.setLocationResult(new MyLocationUtils.LocationResult() {
            @Override
            public void getLocationResult(String latitude, String longitude, String address) {
                myLocationUtils.stopLocation();
                unZhiSunSure(latitude, longitude);
                Log.i("x_log", "mLatitude=" + latitude + "mLongitude=" + longitude);
            }
        });
    }

    @OnClick({R.id.img_allSelect, R.id.tv_address, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address: // 跨区域
                // Passes the current address_id and position 1; selectAddress accepts only events
                // that come back with type "LSG" and position 1.
                ActivityManage.goToSelectAddressActivity(this.getContext(), "LSG", address_id, 1);
                break;
            case R.id.tv_sure: // 确认
                // getSignIds must run before the dialog because unZhiSunSure sends whatever
                // signIds holds when the user confirms.
                if (hasSelected()) {
                    // 获取选中的数据
                    getSignIds();
                    showUnZhiSunSure("是否无问题确认");
                } else {
                    showToastMessage(R.string.atleastSelectoneDingdan);
                }
                break;
            case R.id.img_allSelect: // 全选
                // Passing the current all-selected state makes the button a toggle: clear
                // everything if all unlossed rows are picked, otherwise select them.
                changeSelected(isAllSelected());
                break;
        }
    }

    public void isShowBottom() {
        boolean isShowBottom = false;
        // The bottom bar needs both the cross-region permission and at least one row.
        if (isHavePermissions && mDatas.size() > 0) {
            isShowBottom = true;
        }
        if (isShowBottom) {
            rlBottom.setVisibility(View.VISIBLE);
        } else {
            rlBottom.setVisibility(View.GONE);
        }
    }

    /**
     * 是否全选了
     */
    public boolean isAllSelected() {
        boolean isAllSelected = true;
        for (int i = 0; i < mDatas.size(); i++) {
            // Rows with isLose other than 0 are ignored, so a list of only such rows counts as all
            // selected; an empty list also returns true.
            if (!mDatas.get(i).isSelect() && mDatas.get(i).getIsLose() == 0) {
                isAllSelected = false;
                break;
            }
        }
        return isAllSelected;
    }

    /**
     * 改变选中状态
     */
    public void changeSelected(boolean isAllSelected) {
        // Clearing resets every row, including rows with isLose other than 0, and sets the counter
        // to 0.
        if (isAllSelected) {
            for (int i = 0; i < mDatas.size(); i++) {
                mDatas.get(i).setSelect(false);
            }
            imgAllSelect.setImageResource(R.mipmap.icon_unselect);
            selectedNum = 0;
        } else {
            // Starts at the row count and subtracts each row that cannot be selected; with 5 rows
            // of which 2 have isReceive or isLose other than 0, selectedNum ends at 3.
            selectedNum = mDatas.size();
            for (int i = 0; i < mDatas.size(); i++) {
                // Only rows with isReceive 0 and isLose 0 are flagged; the others keep whatever
                // flag they already had.
                if (mDatas.get(i).getIsReceive() == Integer.valueOf("0") && mDatas.get(i).getIsLose() == 0) {
                    mDatas.get(i).setSelect(true);
                } else {
                    selectedNum--;
                }
            }
            imgAllSelect.setImageResource(R.mipmap.icon_select);
        }
        tvSelectedNum.setText(selectedNum + "");
        // The whole list is redrawn because any number of rows may have changed.
        zhiSunSureAdapter.notifyDataSetChanged();
    }

    /**
     * 选择了数据
     */
    public boolean hasSelected() {
        // Returns at the first flagged row; an empty list returns false, which makes the confirm
        // button show the at-least-one toast.
        boolean hasSelected = false;
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isSelect()) {
                hasSelected = true;
                break;
            }
        }
        return hasSelected;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflash(MyReflashEventLSG event) {
        // Reloads page 1 with the current filters, for example after a confirmation in this
        // fragment posts this event.
        loadDatas(false, isOpenSwitch, sortTag, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectAddress(MySelectAddressEvent event) {
        if ("LSG".equals(event.getType())) {
            // Position 1 matches the value this fragment passes to the address picker, so
            // selections made for other positions are ignored here.
            if (event.getCurrentPosition() == 1) {
                address_id = event.getAddress_id();
                // An address_id of -1 clears the dealer filter by sending an empty dealerCode; any
                // other id takes the event's code.
                sapCode = address_id == -1 ? "" : event.getSpaCode();
                tvAddress.setText(event.getSapName());
                loadDatas(false, isOpenSwitch, sortTag, true);
            }
        }

    }
}
